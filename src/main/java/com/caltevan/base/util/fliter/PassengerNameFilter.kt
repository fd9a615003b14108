/*
 * Accepts an insertion only when every character is a CJK ideograph, whitespace, underscore,
 * middle dot, comma or ASCII letter.
 */
package com.caltevan.base.util.fliter

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class PassengerNameFilter : InputFilter {

  override fun filter(
      source: CharSequence?,
      start: Int,
      end: Int,
      dest: Spanned?,
      dstart: Int,
      dend: Int
  ): CharSequence? {
    val p = Pattern.compile("^[\\u4e00-\\u9fa5\\s_·,a-zA-Z]+$")
    val m = p.matcher(source.toString())
    // "" discards the whole chunk, so one bad character rejects an entire paste.
    if (!m.matches()) return ""
    return null
  }
}
