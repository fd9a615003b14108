/*
 * Accepts an insertion only when the whole inserted text is 1 to 18 ASCII letters, digits or
 * asterisks.
 */
package com.caltevan.base.util.fliter

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class IdCardNoFilter : InputFilter {

  override fun filter(
      source: CharSequence?,
      start: Int,
      end: Int,
      dest: Spanned?,
      dstart: Int,
      dend: Int
  ): CharSequence? {
    val p = Pattern.compile("[a-zA-Z*0-9]{1,18}")
    val m = p.matcher(source.toString())
    // Returning "" drops the inserted text, while null keeps it as typed.
    if (!m.matches()) return ""
    return null
  }
}
