/*
 * Holds only OnPopupListener, whose single onProtocol callback is for viewing the protocol from
 * this popup.
 */
package com.caltevan.client.car.intercity.widget

class IntercityMustPopup {

    /*****************************************************************************
     * 定义接口
     *****************************************************************************/
    /*设置回调*/
    interface OnPopupListener {
        /*查看协议*/
        fun onProtocol()
    }
}
