/*
 * A FrameLayout that adds no behavior of its own; its three constructors only pass context,
 * attributes and default style to FrameLayout.
 */
package com.caltevan.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DispatchFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
