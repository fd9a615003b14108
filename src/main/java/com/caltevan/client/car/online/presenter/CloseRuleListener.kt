/*
 * Declares a one-method callback, onClose, that takes no arguments.
 */
package com.caltevan.client.car.online.presenter

interface CloseRuleListener {
    fun onClose()
}
