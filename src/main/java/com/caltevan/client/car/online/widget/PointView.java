/*
 * Map-centre pickup widget: it holds a marker popup and a frame that holds one address panel,
 * either a choice view or a reset view. setViewState builds that panel, and most public methods
 * pass their call on to whichever panel exists, doing nothing when none does. The popup has two
 * forms: a plain text bubble (middlePopup) and a guide card (middleAddressLayout). setPopupText
 * chooses between them by making guideMarkView visible or invisible. startOnAnimation and
 * startOffAnimation read that visibility and the shared popupOff flag to show or hide the matching
 * form with an animation.
 */
package com.caltevan.client.car.online.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OnlineOrderInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public class PointView extends LinearLayout{

    //layout
    public Activity activity;
    /**
     * Holds the single address panel created by setViewState.
     */
    public FrameLayout locationFrame;
    /**
     * After setViewState, at most one of choiceAddressView and resetAddressView is non-null;
     * delegates try the choice view first.
     */
    public OnlineChoiceAddressView choiceAddressView;
    public OnlineResetAddressView resetAddressView;
    public ProgressBar loadingBar;

    //popup
    public TextView middleText;
    public View middleLine;
    public TextView rememberText;
    public LinearLayout middleBackground;
    public ShadowLayout middlePopup, middleAddressLayout;
    /**
     * True once startOffAnimation has hidden the popup; startOnAnimation plays the show animation
     * only while it is true, then resets it.
     */
    public boolean popupOff = false;
    public AddressGuideMarkView guideMarkView;

    public OnPointActionListener pointActionListener;
    public OnlineChoiceAddressView.OnClickPoint choiceClickListener;
    public OnlineResetAddressView.OnClickPoint resetClickListener;


    public interface OnPointActionListener {
        void onActionMarkerPoint();
        void onActionWalkNavGuide();
    }

    /**
     * This and the other delegates that test only choiceAddressView do nothing while the reset
     * view is active.
     */
    public void isWifiUnOpened(boolean isUnOpened){
        if(choiceAddressView == null){
            return;
        }
        choiceAddressView.setOldFloatLayoutParam(isUnOpened);
    }

    public void hideStartDistance(){
        if(choiceAddressView != null){
            choiceAddressView.hideStartDistance();
        }
    }

    /**
     * Goes to whichever address panel exists; if setViewState has not created one, nothing
     * happens.
     */
    public void setStartDistance(double distance){
        if(choiceAddressView != null){
            choiceAddressView.setStartDistance(distance);
        }else if(resetAddressView != null){
            resetAddressView.setStartDistance(distance);
        }
    }

    public void setMapOrderViewGone(boolean isNotWorkTime){
        if(choiceAddressView != null){
            choiceAddressView.setMapOrderViewGone(isNotWorkTime);
        }
    }

    public void hideRunningOrder(){
        if(choiceAddressView != null){
            choiceAddressView.hideRunningOrder();
        }
    }

    public void setRunningOrderDetail(OrderDetailResult result){
        if(choiceAddressView != null){
            choiceAddressView.setRunningOrderDetail(result);
        }
    }

    public void setRunningOrder(OnlineOrderInfo info){
        if(choiceAddressView != null){
            choiceAddressView.setRunningOrder(info);
        }
    }

    /**
     * These three getters need the choice view created by setViewState(0), because they call it
     * directly.
     */
    public GirdAdvertWidget getGawContent(){
        return choiceAddressView.getGawContent();
    }

    public GridMenuView getGmvContent(){
        return choiceAddressView.getGmvContent();
    }

    public InfiniteBanner getIbContent(){
        return choiceAddressView.getIbContent();
    }

    public void setOutside(boolean isOutside){
        if(choiceAddressView != null){
            choiceAddressView.setOutside(isOutside);
        }else if(resetAddressView != null){
            resetAddressView.setOutside(isOutside);
        }
    }

    public void setHelpOld(boolean isButNotOpen, String openNum){
        if(choiceAddressView == null){
            return;
        }
        choiceAddressView.setHelpOld(isButNotOpen, openNum);
    }

    /**
     * Returns early without a choice view, so the middle background changes only alongside the
     * choice view's warning: grey while shown, blue otherwise.
     */
    public void showLocationWarn(boolean isShow){
        if(choiceAddressView == null){
            return;
        }
        choiceAddressView.showLocationWarn(isShow);
        middleBackground.setBackgroundResource(isShow ? R.drawable.car_shape_grey_33
                : R.drawable.car_shape_blue_g_33);
    }

    public void setNoticeViewTextColor(int color){
        if(choiceAddressView != null){
            choiceAddressView.setNoticeViewTextColor(color);
        }
    }

    public void setNoticeViewNextIcon(boolean isShowNext){
        if(choiceAddressView != null){
            choiceAddressView.setNoticeViewNextIcon(isShowNext);
        }
    }

    public void setNoticeViewBgRes(int res){
        if(choiceAddressView != null){
            choiceAddressView.setNoticeViewBgRes(res);
        }
    }

    public void setOrderViewBgRes(int res){
        if(choiceAddressView != null){
            choiceAddressView.setOrderViewBgRes(res);
        }
    }

    /**
     * Without walk guidance, the guide card is made INVISIBLE, which sends later start and stop
     * animations to the plain bubble. The reason line appears only when isNowUsing is set, and the
     * main text is then aligned to the start. With guidance, the guide card is made VISIBLE. The
     * guide image and label are shown only when beforeAddr is not empty, and the top tag is hidden
     * unless isNowUsing or isUsedOnline.
     */
    public void setPopupText(String text, boolean isNowUsing, boolean isUsedOnline, boolean canWalkGuide,
                             String beforeAddr, String guideIcon){
        if(!canWalkGuide){
            guideMarkView.setVisibility(View.INVISIBLE);
            if(isNowUsing){
                middleText.setGravity(Gravity.START);
                rememberText.setText(isUsedOnline ? "您曾经使用过的上车点"
                        : "为您推荐附近合适的上车地点");
                rememberText.setVisibility(VISIBLE);
            } else {
                middleText.setGravity(Gravity.CENTER);
                rememberText.setVisibility(GONE);
            }
            middleText.setText(text);
        }else{
            guideMarkView.setVisibility(View.VISIBLE);
            // 步行引导栏显示
            boolean isGuide = !TextUtil.isEmptyString(beforeAddr);
            if(isGuide){
                // Crops the guide icon to the centre with 4dp rounded corners; the default icon is
                // shown while loading and when loading fails.
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(Dip.dip2px(4)))
                        .placeholder(R.mipmap.car_icon_guide_default)
                        .error(R.mipmap.car_icon_guide_default)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(activity)
                        .load(guideIcon)
                        .apply(options)
                        .into(guideMarkView.getGuideImageView());
            }
            guideMarkView.updateTopTagTextView(isUsedOnline ? "曾经使用过" : "推荐上车点")
                    .updateTopTagGone(!(isNowUsing || isUsedOnline))
                    .updateGuideTextView(isGuide ? "步行引导" : "")
                    .updateGuideBoxGone(!isGuide)
                    .updateActionTagGone(false)
                    .updateAddressView(text);
        }
    }

    /**
     * Plain centred tip: with canWalkGuide, isNowUsing and isUsedOnline all false, the guide card
     * is hidden and the reason line is gone.
     */
    public void setPopupTip(String text){
        setPopupText(text, false, false, false, "", "");
    }

    public void setResList(boolean isResult){
        if(choiceAddressView == null){
            return;
        }
        choiceAddressView.setResList(isResult);
    }

    /**
     * Brings the popup back first. The choice panel also receives isHistory, while the reset panel
     * gets only the address. Any running loading spinner is hidden once a real address arrives.
     */
    public void setStartText(String address, boolean isHistory){
        startOnAnimation();
        if(choiceAddressView != null){
            choiceAddressView.setStartText(address);
            choiceAddressView.showStartOften(isHistory);
        }else if(resetAddressView != null){
            resetAddressView.setStartText(address);
        }

        if(loadingBar.getVisibility() == VISIBLE){
            loadingBar.setVisibility(GONE);
        }
    }

    /**
     * addressType 2 shows the loading spinner, and any other type hides it. addressType 1 is the
     * only value that sets the reset panel's flag; for example, 1 gives true and the spinner
     * hidden.
     */
    public void setStartHint(String address, int addressType){
        startOnAnimation();
        if(choiceAddressView != null){
            choiceAddressView.setStartHint(address);
        }else if(resetAddressView != null){
            resetAddressView.setStartHint(address, addressType == 1);
        }

        if(addressType == 2){
            loadingBar.setVisibility(VISIBLE);
        }else if(loadingBar.getVisibility() == VISIBLE){
            loadingBar.setVisibility(GONE);
        }
    }

    public void setEndText(String text){
        if(choiceAddressView != null){
            choiceAddressView.setEndText(text);
        }
    }

    public void setEndHint(String text){
        if(choiceAddressView != null){
            choiceAddressView.setEndHint(text);
        }
    }

    /**
     * model is read only when a choice panel exists.
     */
    public void setCityNo(TargetModel model){
        if(choiceAddressView != null){
            choiceAddressView.setCityNo(model.getHailingCityNo(), model.isGiftInsuredEmpty());
        }
    }

    public void onStopNoticeTimer(){
        if(choiceAddressView == null){
            return;
        }
        choiceAddressView.onStopNoticeTimer();
    }

    public void setShowLimitAddressTips(boolean isShowTips){
        if(choiceAddressView != null){
            choiceAddressView.setShowLimitAddressTips(isShowTips);
        }else if(resetAddressView != null){
            resetAddressView.setShowLimitAddressTips(isShowTips);
        }
    }

    public void setNoticeText(List<NoticeInfo> noticeList){
        if(choiceAddressView != null){
            choiceAddressView.setNoticeText(noticeList);
        }
    }

    public void setOnPointActionListener(OnPointActionListener pointActionListener) {
        this.pointActionListener = pointActionListener;
    }

    public void setBannerList(boolean isLaunchList){
        if(choiceAddressView == null){
            return;
        }
        choiceAddressView.setBannerList(isLaunchList);
    }

    public PointView(Context context) {
        super(context);
    }

    public PointView(Activity activity,
                     OnlineChoiceAddressView.OnClickPoint choiceClickListener,
                     OnlineResetAddressView.OnClickPoint resetClickListener) {
        super(activity);
        this.activity = activity;
        this.choiceClickListener = choiceClickListener;
        this.resetClickListener = resetClickListener;
        LayoutInflater.from(activity).inflate(R.layout.include_car_online_wait, this, true);
        middleText = findViewById(R.id.online_map_address_middle_text);
        middleLine = findViewById(R.id.online_map_address_middle_line);
        middleBackground = findViewById(R.id.online_map_address_middle_bg);
        RelativeLayout markLayout = findViewById(R.id.online_map_address_middle_root);
        rememberText = findViewById(R.id.online_map_address_remember_text);
        middlePopup = findViewById(R.id.online_map_address_middle_popup);
        middleAddressLayout = findViewById(R.id.car_map_middle_address_layout);
        guideMarkView = findViewById(R.id.car_map_guide_view);
        locationFrame = findViewById(R.id.online_map_address_location_frame);
        loadingBar = findViewById(R.id.online_map_address_middle_loading);
        RxViewUtils.clicks(guideMarkView.getGuideImageView(), o -> {
            if(pointActionListener != null){
                pointActionListener.onActionWalkNavGuide();
            }
        });
        RxViewUtils.clicks(guideMarkView, o -> {
            if(pointActionListener != null){
                pointActionListener.onActionMarkerPoint();
            }
        });
    }

    /**
     * Empties the frame, then builds a fresh panel: 0 makes a choice view and drops the reset
     * view, 2 does the reverse. Any other value only empties the frame and leaves both fields as
     * they were.
     */
    public void setViewState(int viewState){
        locationFrame.removeAllViews();
        switch (viewState){
            case 0:{
                resetAddressView = null;
                choiceAddressView = new OnlineChoiceAddressView(activity, choiceClickListener);
                locationFrame.addView(choiceAddressView);
                break;
            }
            case 2:{
                choiceAddressView = null;
                resetAddressView = new OnlineResetAddressView(activity, resetClickListener);
                locationFrame.addView(resetAddressView);
                break;
            }
        }
    }

    /**
     * Sets the middle line's bottom margin as a fraction of its PercentFrameLayout parent, which
     * the cast requires. requestLayout makes the new margin take effect.
     */
    public void setPercentFrame(float percent){
        if(middleLine == null){
            middleLine = findViewById(R.id.online_map_address_middle_line);
        }
        ((PercentFrameLayout.LayoutParams) middleLine.getLayoutParams()).getPercentLayoutInfo().bottomMarginPercent = percent;
        middleLine.requestLayout();
    }

    public void startAnimation(){
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.image_hand_anim);
        middleLine.startAnimation(animation);
    }

    /**
     * Picks the popup form from guideMarkView's visibility: it shows that form and hides the other
     * right away. The show animation plays only if startOffAnimation hid the popup before;
     * otherwise it returns after swapping visibility.
     */
    public void startOnAnimation(){
        Animation animation;
        if(guideMarkView.getVisibility() == View.VISIBLE){
            middlePopup.clearAnimation();
            middlePopup.setVisibility(GONE);
            middleAddressLayout.setVisibility(VISIBLE);
            if(!popupOff){
                return;
            }
            popupOff = false;
            animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_on);
            middleAddressLayout.startAnimation(animation);
        }else{
            middleAddressLayout.clearAnimation();
            middleAddressLayout.setVisibility(GONE);
            middlePopup.setVisibility(VISIBLE);
            if(!popupOff){
                return;
            }
            popupOff = false;
            animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_on);
            middlePopup.startAnimation(animation);
        }
    }

    /**
     * Does nothing if the popup is already off. Otherwise it plays the hide animation on the form
     * chosen by guideMarkView's visibility, and that form becomes GONE only when the animation
     * ends.
     */
    public void startOffAnimation(){
        Animation animation;
        if(guideMarkView.getVisibility() == View.VISIBLE){
            if(popupOff){
                return;
            }
            animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_off);
            middleAddressLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    middleAddressLayout.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }else {
            if(popupOff){
               return;
            }
            animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_off);
            middlePopup.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    middlePopup.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        // Reached only when a hide animation was started, so the next startOnAnimation will
        // animate the popup back in.
        popupOff = true;
    }
}
