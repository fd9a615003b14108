/*
 * Launch screen that decides where the app goes next. create goes full screen, stores the device
 * IP, and, when the network is up, refreshes the logged-in user and fetches a sign token if none
 * is stored; one second later timeoutTask sends message 3. That message does one of four things:
 * forwards a "Msg" extra given with action MAIN to Main, sends a first launch to Navigation, shows
 * a cached advert, or else opens Main. The advert rotation, page taps and startup timeout all
 * reach one main-thread handler as messages 1, 2 and 3.
 */
package com.caltevan.ticket.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.TicketConstant;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.SignResult;
import com.caltevan.ticket.data.entity.ticket.StartAdvertModel;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.adapter.AdvertisementAdapter;
import com.caltevan.ticket.util.LocalCache;
import com.caltevan.ticket.util.NetWorkTool;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.sign.MD5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Splash extends BaseActivity {
    private ScheduledExecutorService scheduler;
    private ViewPager viewPager;
    private TextView skipButton;

    /**
     * Index of the page to show; the scheduler thread advances it and message 1 applies it to the
     * pager on the main thread.
     */
    private int pageIndex;
    private Splash.SkipCountdown countdown;
    /**
     * Image URLs and their adverts sit at matching positions, so the page position carried by
     * message 2 picks its advert out of adverts; isAdvertisementCache fills both.
     */
    private List<String> pidUrls = new ArrayList<>();
    private List<StartAdvertModel> adverts = new ArrayList<>();
    /**
     * Advert display time in milliseconds. It is showSecond times 1000, or 3000 when showSecond is
     * zero or negative, and stays 0 when no advert is cached.
     */
    private int advertDuration;
    private AdvertisementAdapter advertAdapter;

    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(3);
        }
    };

    /**
     * Message 1 moves the pager to pageIndex, 2 carries a tapped page position in obj, and 3 is
     * the startup timeout. AdvertisementAdapter is given this handler, so page taps arrive here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                viewPager.setCurrentItem(pageIndex);
            } else if(msg.what==2){
                int position = (int) msg.obj;
                if(position<adverts.size()){
                    StartAdvertModel advertisement = adverts.get(position);
                    if (advertisement!=null) {
                        // Only an advert with a jump URL leaves the screen; a tap on any other is
                        // ignored, and the rotation and countdown keep running.
                        if (!TextUtil.isEmptyString(advertisement.getJumpUrl())) {
                            handler.removeCallbacks(countdown);
                            scheduler.shutdown();
                            countdown = null;
                            handler = null;
                            reportAdClick(advertisement.getAdNo());

                            Intent intent = new Intent(Splash.this, Main.class);
                            intent.setAction("MAIN");

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("StartAdvertModel", advertisement);
                            intent.putExtra("bundle", bundle);

                            startActivity(intent);
                            finish();
                        }
                    }
                }
            } else if(msg.what==3){
                handler.removeCallbacks(timeoutTask);
                timeoutTask = null;
                // A start with action MAIN and a non-empty "Msg" extra goes straight to Main with
                // that text. A MAIN start without one, or any other start, takes the first-launch
                // and advert path.
                if(getIntent().getAction()!=null && getIntent().getAction().equals("MAIN")){
                    String content = (String) getIntent().getSerializableExtra("Msg");
                    if(!TextUtil.isEmptyString(content)){
                        openMainWithMsg(content);
                    } else{
                        showExpirePopup();
                    }
                } else{
                    showExpirePopup();
                }
            }
        }
    };

    private int secondsLeft = 11;
    /**
     * Each run lowers secondsLeft, updates the label and, while more than 1 remains, reposts
     * itself a second later; on reaching 1 it stops the rotation and opens Main. For 3000 ms the
     * label reads 3, then 2 after one second, then 1 after two seconds, when Main opens.
     */
    class SkipCountdown implements Runnable {
        @Override
        public void run() {
            secondsLeft--;
            skipButton.setText(secondsLeft+ " 跳过");
            if (secondsLeft > 1){
                handler.postDelayed(countdown, 1000);
            }else {
                scheduler.shutdown();
                startActivity(new Intent(Splash.this, Main.class));
                finish();
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        setContentView(R.layout.splash);
        skipButton = (TextView) findViewById(R.id.splash_button_time);
        viewPager = (ViewPager) findViewById(R.id.splash_view_pager);

        MyApplication.getInstance().setContext(this);
        TicketConstant.IP= NetWorkTool.getIp(this);
        MyApplication.getInstance().initWidth();
        if(NetWorkTool.isNetAvailable(this)){
            refreshUserInfo();
            registerResultReceiver();
        }
        // Routing runs one second later whether or not the requests above have answered; their
        // callbacks only update the app-wide user info and the sign token.
        handler.postDelayed(timeoutTask, 1000);
    }

    /**
     * Asks for a sign token only when none is stored. The body holds the channel code, an empty
     * dotCode, the current time in milliseconds, and an MD5 over the literal "dotCode", that
     * timestamp and a fixed key. A successful reply is saved as the token; a failed one leaves it
     * empty, so a later call asks again.
     */
    private void registerResultReceiver(){
        String token = MyApplication.getInstance().getSignToken();
        if(TextUtil.isEmptyString(token)){
            Map<String, String> map = new HashMap<>();
            map.put("channelCode", "gzhtrip_android");
            map.put("dotCode", "");
            String timestamp = String.valueOf(System.currentTimeMillis());
            map.put("timeStamp", timestamp);
            map.put("md5", MD5.sign("dotCode" + timestamp + "YOUR_SIGN_KEY"));
            NetTicket.sign(new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    handleSignResult((SignResult) result);
                }
                public void handleSignResult(SignResult result){
                    if(result.isSucceed()){
                        MyApplication.getInstance().setSignToken(result.getToken());
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three exits of the advert stop the rotation before they leave; this stops it when
        // the screen finishes any other way, such as the back key while the advert shows. The
        // pending timeout and countdown are dropped too, so neither opens a screen afterwards.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==0){
            startActivity(new Intent(this, Main.class));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openMainWithMsg(String content){
        Intent main = new Intent(this, Main.class);
        main.setAction("MAIN");
        main.putExtra("Msg", content);
        startActivity(main);
        finish();
    }

    /**
     * An empty "code" cache entry marks a first launch: Navigation opens and "code" is set to "1",
     * so later launches skip it and reach the advert check. That check either shows the advert or
     * opens Main.
     */
    private void showExpirePopup(){
        if(TextUtil.isEmptyString(LocalCache.getSimpleString(this, "code"))){
            startActivity(new Intent(this, Navigation.class));
            LocalCache.writeSimpleString(this, "code", "1");
            finish();
        } else{/**检查缓存图片*/
            if(isAdvertisementCache()){
                showAdvertisement();
            } else{
                startActivity(new Intent(this, Main.class));
                finish();
            }
        }
    }



    /**
     * Runs only for a logged-in user with a non-empty token; a successful reply replaces the app's
     * user info, and a failed one leaves it as it was.
     */
    private void refreshUserInfo(){
        UserInfoResult info = MyApplication.getInstance().getUserInfo();
        if(info.isLogin()){
            if(!TextUtil.isEmptyString(info.getUserToken())){
                NetTicket.getUserInfo(false, info.getUserToken(), new SingleCallBack() {
                    @Override
                    public void onResult(Object result) {
                        handleUserInfo((UserInfoResult) result);
                    }
                    public void handleUserInfo(UserInfoResult result){
                        if(result.isSucceedWithOutMsg()){
                            MyApplication.getInstance().updateUserInfo(result);
                        }
                    }
                });
            }
        }
    }

    private void reportAdClick(String adNo){
        NetTicket.addAdClickNumber(adNo, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleAdClickResult((BaseTrainResult) result);
            }
            public void handleAdClickResult(BaseTrainResult result){

            }
        });
    }

    /***************************图片轮播***************************/
    /**
     * 读取缓存中广告数据
     */
    public boolean isAdvertisementCache(){
        // Reads the stored advert. One with a jump URL adds its image and itself to the two lists
        // and sets advertDuration (showSecond 5 gives 5000 ms), which makes the check below true.
        GreenDaoManager manager = GreenDaoManager.getInstance(this);
        StartAdvertModel advert = (StartAdvertModel) manager.getObject(manager.getDaoSession().getStartAdvertModelDao());
        if(advert!=null && !TextUtil.isEmptyString(advert.getJumpUrl())){
            adverts.add(advert);
            pidUrls.add(advert.getPidUrl());
            int second = advert.getShowSecond();
            if(second>0){
                advertDuration = second * 1000;
            } else{
                advertDuration = 3000;
            }
        }
        if(pidUrls.size()>0 && advertDuration>0){
            return true;
        }
        return false;
    }

    /**
     * 轮播广告图和倒计时
     */
    private void showAdvertisement(){
        advertAdapter = new AdvertisementAdapter(this, pidUrls, handler);
        viewPager.setAdapter(advertAdapter);

        skipButton.setVisibility(View.VISIBLE);
        startRotation();

        countdown = new SkipCountdown();
        // The label starts at the whole seconds of the duration, e.g. 3000 ms shows "3 跳过", and
        // the first tick comes one second later.
        secondsLeft = advertDuration/1000;
        skipButton.setText(secondsLeft + " 跳过");
        handler.postDelayed(countdown, 1000);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdown);
                scheduler.shutdown();
                Intent intent = new Intent(Splash.this, Main.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * 广告图片轮询
     */
    private void startRotation(){
        // Time per page is the duration split over the images, divided as ints before the float
        // multiply: 3000 ms over 2 images gives 1500, and over 7 gives 428.
        long pageMillis = (long) (advertDuration/pidUrls.size() * 1.0f);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new Splash.PagerRotator(), pageMillis, pageMillis, TimeUnit.MILLISECONDS);
    }

    //轮询任务
    private class PagerRotator implements Runnable {
        @Override
        public void run() {
            // Wraps to 0 after the last image, so with one image the index stays 0. The page
            // change is sent as message 1 because the pager may only be changed on the main
            // thread.
            pageIndex = (pageIndex + 1) % pidUrls.size();
            handler.sendEmptyMessage(1);
        }
    }
}
