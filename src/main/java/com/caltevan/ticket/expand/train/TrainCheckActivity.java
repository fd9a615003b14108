/*
 * Shows a screen asking a passenger to verify a phone number with 12306 by sending an SMS code,
 * then polls for the result. initCreate reads phone, captcha, userName, accountNo and passengerNo
 * from the intent extras and stores the last two on the presenter. It then fills the code and two
 * highlighted tip texts and wires the copy and refresh buttons. Refresh sends a status query
 * through the presenter's model with a CheckVerifyPhoneCallback, and the answer arrives in
 * notifyVerifyResult. Every way out of the screen calls setResult(mPageType) before finish().
 */
package com.caltevan.ticket.expand.train;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.CheckStatus;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainCheckPhoneBinding;
import com.caltevan.ticket.data.entity.train.VerifyPhoneResult;
import com.caltevan.ticket.expand.train.presenter.CheckVerifyPhoneCallback;
import com.caltevan.ticket.expand.train.presenter.TrainCheckPhonePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainCheckActivity extends BaseTicketActivity
        implements TrainCheckPhonePresenter.TrainView {

    /**
     * Filled only from intent extras; without extras they stay null, and string concatenation in
     * the tip builders writes the text "null" into the tips.
     */
    public String captcha;
    public String phone;
    public String userName;

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainCheckPhonePresenter(mContext,this,new TrainModel());
    }

    @Override
    public final void initCreate() {
        // Must run before any binding access below, since every later call casts and reads
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_check_phone);
        setDefaultStatusBar(false);
        ((ActivityTrainCheckPhoneBinding)mDataBinding)
                .trainCheckPhoneTitle.setStatusBar(mContext);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            phone = bundle.getString("phone");
            captcha = bundle.getString("captcha");
            userName = bundle.getString("userName");

            ((TrainCheckPhonePresenter) mPresenter).accountNo = bundle.getString("accountNo");
            ((TrainCheckPhonePresenter) mPresenter).passengerNo = bundle.getString("passengerNo");
        }

        setCaptcha(captcha);

        setTipTopText(((ActivityTrainCheckPhoneBinding)mDataBinding)
                .trainCheckPhoneTipTop,userName,phone);

        setTipBottomText(((ActivityTrainCheckPhoneBinding)mDataBinding)
                .trainCheckPhoneTipBottom,phone,captcha);


        RxViewUtils.clicks(((ActivityTrainCheckPhoneBinding)mDataBinding)
                .trainCheckPhoneCopy,unused -> copyPhone());

        RxViewUtils.clicks(((ActivityTrainCheckPhoneBinding)mDataBinding)
                .trainCheckStateRefresh,unused -> verifyPhone());

        ((ActivityTrainCheckPhoneBinding)mDataBinding).trainCheckPhoneTitle
                .setOnBackListener(() -> {
            setResult(mPageType);
            finish();
        });
    }

    /**
     * 查询12306手机号核验状态
     */
    private void verifyPhone() {
        TrainCheckPhonePresenter presenter = (TrainCheckPhonePresenter) mPresenter;
        // Three entries: the account, the passenger (sent under the key passengerId), and the
        // current user token.
        HashMap<String, String> map = new HashMap<>(3);
        map.put("accountNo", presenter.accountNo);
        map.put("passengerId", presenter.passengerNo);
        map.put("userCode", BaseApplication.getInstance().getUserToken());
        // Shows loading before the request starts; the callback is given the presenter so the
        // result can come back to this view.
        presenter.mView.loading();
        presenter.mModel
                .checkVerifyPhone(map, new CheckVerifyPhoneCallback(presenter));
    }

    private void copyPhone() {
        // Passes the captcha to TextUtil.copyContent twice, in both the second and third argument
        // slots.
        TextUtil.copyContent(mContext,captcha,captcha);
        toast("验证码已复制");
    }

    @Override
    public final void notifyVerifyResult(VerifyPhoneResult result) {
        // Only CHECKED closes the screen with the page result; any other status just relabels the
        // state as pending and reports a refresh.
        if(result.getStatus() == CheckStatus.CHECKED){
            ((ActivityTrainCheckPhoneBinding)mDataBinding)
                    .trainCheckPhoneState.setText("已核验");
            toast("已核验");
            setResult(mPageType);
            finish();
        }else{
            ((ActivityTrainCheckPhoneBinding)mDataBinding).trainCheckPhoneState.setText("待核验");
            toast("已刷新");
        }
    }

    /**
     * 设置高亮
     * @param tv TextView
     * @param content 原内容
     * @param words 高亮内容
     */
    public final void setHighlightedText(TextView tv, String content, String... words) {
        int normalColor = ContextCompat.getColor(mContext,R.color.grey);
        int highlightColor = ContextCompat.getColor(mContext,R.color.blue_3);

        // The two tip builders always pass at least "12306", so they always take the span branch;
        // the plain branch serves other callers.
        if (words.length > 0) {
            if(normalColor > 0){
                tv.setTextColor(normalColor);
            }
            SpannableString sp = new SpannableString(content);
            for (String s : words) {
                // Only the first occurrence is coloured. The tip builders only pass words that
                // appear in content. Example: phone "555" and captcha "42" give "使用555发送42到12306",
                // which spans 2–5, 7–9 and 10–15.
                int start = content.indexOf(s);
                int end = start + s.length();
                sp.setSpan(new ForegroundColorSpan(highlightColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(sp);
        } else {
            tv.setTextColor(normalColor);
            tv.setText(content);
        }
    }

    private void setTipTopText(TextView textView,String userName,String phone){
        // userName and phone are concatenated in as-is, so they are substrings of content and
        // highlighting them finds them.
        String content = "请通知"+userName+"，使用"+phone+"在30分钟内向\n12306发送下方短信验证完成核验";
        List<String> highlightWords = new ArrayList<>();
        if(!TextUtil.isEmptyString(userName)){
            highlightWords.add(userName);
        }
        if(!TextUtil.isEmptyString(phone)){
            highlightWords.add(phone);
        }
        // Always appended, so the array holds one to three words depending on which inputs were
        // non-empty.
        highlightWords.add("12306");
        int size = highlightWords.size();
        String[] highlights = new String[size];
        // Copies the list into an array to feed the varargs parameter.
        for(int i = 0;i < size ; i++){
            highlights[i] = highlightWords.get(i);
        }
        setHighlightedText(textView,content,highlights);
    }

    private void setTipBottomText(TextView textView,String phone,String captcha){
        String content = "使用"+phone+"发送"+captcha+"到12306";
        List<String> highlightWords = new ArrayList<>();
        if(!TextUtil.isEmptyString(phone)){
            highlightWords.add(phone);
        }

        if(!TextUtil.isEmptyString(captcha)){
            highlightWords.add(captcha);
        }
        highlightWords.add("12306");
        int size = highlightWords.size();
        String[] highlights = new String[size];
        for(int i = 0;i < size ; i++){
            highlights[i] = highlightWords.get(i);
        }
        setHighlightedText(textView,content,highlights);
    }

    /**
     * Shows the raw code in its own view, separate from the tip text that also embeds it.
     */
    private void setCaptcha(String captcha) {
        ((ActivityTrainCheckPhoneBinding)mDataBinding).trainCheckPhoneCaptcha.setText(captcha);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setResult(mPageType);
            finish();
        }
        // Returning true marks every key event as handled, including keys other than back.
        return true;
    }
}
