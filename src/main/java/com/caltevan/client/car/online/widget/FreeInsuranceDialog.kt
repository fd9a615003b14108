/*
 * Opens the free-insurance rules screen for one city instead of drawing a dialog. The city number
 * travels as the "cityNo" intent extra.
 */
package com.caltevan.client.car.online.widget

import android.content.Context
import android.content.Intent
import com.caltevan.client.car.online.FreeInsureActivity

/**
 * 免费保障说明：打开所在城市（cityNo）的免费保规则页（FreeInsureActivity）。
 */
class FreeInsuranceDialog(private val context: Context, private val cityNo: String) {

    fun show() {
        val intent = Intent(context, FreeInsureActivity::class.java)
        intent.putExtra("cityNo", cityNo)
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it, Android throws.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
