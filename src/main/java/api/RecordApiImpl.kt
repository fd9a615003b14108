/*
 * Forwards analytics events to MobclickAgent as a bare tag, a tag with the caller's map, or a
 * submit event whose map is built here. That map always holds the five keys userNo, source,
 * cityName, distance and cost, with an empty string for any null input, so every submit event has
 * the same shape.
 */
package api

import android.content.Context
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.sdk.BstRecordApi
import com.umeng.analytics.MobclickAgent

/**
 * 埋点：友盟统计
 */
class RecordApiImpl : BstRecordApi {

    override fun umRecord(context: Context, tag: String) {
        MobclickAgent.onEvent(context, tag)
    }

    override fun umRecord(context: Context, tag: String, map: MutableMap<String, Any>) {
        MobclickAgent.onEventObject(context, tag, map)
    }

    override fun umRecordSubmit(
        context: Context, tag: String, userInfoResultG: UserInfoResultG?,
        source: String?, cityName: String?, distance: String?, cost: String?
    ) {
        val map = HashMap<String, Any>(6)
        map["userNo"] = userInfoResultG?.userNo ?: ""
        map["source"] = source ?: ""
        map["cityName"] = cityName ?: ""
        map["distance"] = distance ?: ""
        map["cost"] = cost ?: ""
        MobclickAgent.onEventObject(context, tag, map)
    }
}
