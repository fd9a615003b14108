/*
 * Runs the map's delay callback, then reposts itself after delayMillis until the listener is
 * cleared.
 */
package com.caltevan.client.widget.tmap

class DelayTask(
    private val map: TxOnlineMap
) : Runnable {
    override fun run() {
        if(map.delayListener!=null){
            map.delayListener?.delay()
            map.handler?.postDelayed(this, map.delayMillis)
        }
    }
}
