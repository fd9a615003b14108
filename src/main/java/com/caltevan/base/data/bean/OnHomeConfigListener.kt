/*
 * Single-method callback that passes a HomeConfigResultG to its implementer.
 */
package com.caltevan.base.data.bean

import com.caltevan.base.data.dao.HomeConfigResultG

interface OnHomeConfigListener {

    fun onConfig(config: HomeConfigResultG)
}
