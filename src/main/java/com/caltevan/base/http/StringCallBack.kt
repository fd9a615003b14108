package com.caltevan.base.http

/**
 * <ul>
 * <li>Description: 返回String的回调接口 </li>
 * </ul>
 */
interface  StringCallBack{
    /**
     * Receives the result as text; the type rules out null.
     */
    fun callBack(text:String)
}
