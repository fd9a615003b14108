/*
 * Permission callback with two outcomes: onGranted when allowed, onRefuse when refused.
 */
package com.caltevan.base.data.bean

interface OnPermissionListener {

    fun onGranted()

    fun onRefuse()
}
