/*
 * A broadcast receiver that, for every broadcast it receives, creates a WeChat API instance for
 * the context and registers the app id with it.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

    IWXAPI api = WXAPIFactory.createWXAPI(context, null);

    // 将该app注册到微信
    api.registerApp("YOUR_WECHAT_APP_ID");
  }
}
