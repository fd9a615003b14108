/*
 * Handles the click and dismiss broadcasts sent by CustomNotificationService's pending intents.
 * Both actions tell UTrack to clear the previous message. If the app is not running, a click
 * launches it through its launch intent and passes the raw message along. If the app is running,
 * the message is parsed into a PushMessage and the click opens a web page, the login screen, a
 * Main page, or the activity class of the push's custom type.
 */
package com.caltevan.ticket.service.upush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltevan.ticket.data.entity.PushMessage;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.ticket.Web;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.TextUtil;
import com.google.gson.JsonSyntaxException;
import com.umeng.message.UTrack;

public class NotificationBroadcast extends BroadcastReceiver{

    private static final String TAG = NotificationBroadcast.class.getName();

    /*扩展字段定义，区分用户的操作类型*/
    public static final String EXTRA_KEY_MSG="MSG";
    public static final String EXTRA_KEY_ACTION="ACTION";
    public static final int ACTION_DISMISS=11;
    public static final int ACTION_CLICK=10;

    /**
     * Default for a missing action extra. It matches neither case, so such a broadcast does
     * nothing.
     */
    public static final int EXTRA_ACTION_NOT_EXIST=-1;


    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent!=null){

            String message=intent.getStringExtra(EXTRA_KEY_MSG);


            LogF.e(TAG,"onReceive/message="+message);

            int action=intent.getIntExtra(EXTRA_KEY_ACTION,EXTRA_ACTION_NOT_EXIST);

            switch(action){
                case ACTION_CLICK:
                    try {


                        UTrack.getInstance(context).setClearPrevMessage(true);

                        // Liveness is checked by package name through AppUtil, and the result
                        // chooses between a cold launch and in-app routing.
                        boolean isAppAlive=AppUtil.isAppAlive(context,"com.caltevan.gz.ticket");
                        if(!isAppAlive){
                            /** app未启动的唤起方式*/
                            Intent mIntent = context.getPackageManager()
                                    .getLaunchIntentForPackage("com.caltevan.gz.ticket");

                            // If the package has no launch intent, mIntent is null here and
                            // setFlags throws into the outer catch. Otherwise NEW_TASK, which is
                            // required when starting from a receiver, opens the app with the raw
                            // message under "Msg".
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            mIntent.setAction("MAIN");
                            mIntent.putExtra("Msg",message);
                            context.startActivity(mIntent);
                        }else {
                            //获取跳转界面
                            if(!TextUtil.isEmptyString(message)) {
                                try {
                                    // Malformed JSON is caught just below. Other failures, such as
                                    // a missing body, fall to the outer catch and are printed.
                                    PushMessage pushMessage=JasonParsons.parseToObject(message,PushMessage.class);
                                    // GO_WEB opens Web with the push's title and url and type 1.
                                    if(pushMessage.getBody().getAfter_open()== PushOpenType.GO_WEB){
                                        Intent mIntent = new Intent(context, Web.class);
                                        mIntent.putExtra("title",pushMessage.getBody().getTitle());
                                        mIntent.putExtra("url",pushMessage.getBody().getUrl());
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mIntent.putExtra("type",1);
                                        context.startActivity(mIntent);

                                    }else {
                                        PushCustomType customType=PushCustomType.valuesOf(pushMessage.getBody().getCustom());
                                        // A type that needs login while the user is logged out
                                        // goes to Login. It carries the intended jump page under
                                        // "type", with isUPush set.
                                        if(!MyApplication.getInstance().getUserInfo().isLogin() && customType.getNeedLogin()){
                                            Intent mIntent = new Intent(context, Login.class);
                                            mIntent.putExtra("isUPush",true);
                                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mIntent.putExtra("type",customType.getJumpPage());
                                            context.startActivity(mIntent);
                                        }else {

                                            // Jump pages 2, 3 and 5 open as pages of Main via the
                                            // "page" extra, followed by
                                            // CacheActivity.finishActivity() as in backToMain. Any
                                            // other page starts the custom type's own class.
                                            if (customType.getJumpPage() == 2 || customType.getJumpPage() == 3 || customType.getJumpPage() == 5) {
                                                Intent mIntent = new Intent(context, Main.class);
                                                mIntent.putExtra("page", customType.getJumpPage());
                                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(mIntent);
                                                CacheActivity.finishActivity();
                                            } else {
                                                Intent mIntent = new Intent(context, customType.getCls());
                                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(mIntent);
                                            }
                                        }
                                    }
                                }catch (JsonSyntaxException e){
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ACTION_DISMISS:
                    try {
                        // Dismissal only clears the previous message. No screen is opened.
                        UTrack.getInstance(context).setClearPrevMessage(true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

    }
}
