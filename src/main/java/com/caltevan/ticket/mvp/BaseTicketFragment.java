/*
 * Base fragment for ticket screens that creates its presenter in onCreate and implements the
 * shared ticket view contract. Popups are TextPopups with black text and a labelled right button,
 * shown only while the host activity is alive. Web and protocol pages open through intents to
 * WebActivity or RichActivity carrying the page type, title, URL, biz type or protocol code, all
 * started via customStartSingleActivity.
 */
package com.caltevan.ticket.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import enums.BusProtocolType;

import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.mvp.IFragment;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.widget.SearchButton;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.main.WebActivity;
import com.caltevan.ticket.main.widget.BaseTicketView;

public abstract class BaseTicketFragment<P extends BaseTicketPresenter<?, ?>, D extends ViewDataBinding> extends IFragment implements BaseTicketView {

    public P mPresenter;
    public D mDataBinding;
    public String mAdCode;

    public BaseTicketFragment(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is created here rather than in the constructor, so subclasses can use it only
        // from onCreate onward; mDataBinding is not set in this class.
        mPresenter = initPresenter();
    }

    public abstract P initPresenter();

    @Override
    public void showPopup(String message) {
        // Skips the popup when there is no host activity or it is finishing, so no popup is
        // attached to a closing screen.
        if (mContext != null&&!mContext.isFinishing()) {
            TextPopup mPopupMessage = new TextPopup(mContext);
            mPopupMessage.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), message);
            mPopupMessage.setLayoutMode(0);

            mPopupMessage.rightButton.setText(getResources().getString(R.string.know));
            mPopupMessage.togglePopup();
        }
    }

    @Override
    public void showPopup(String message, String confirm) {
        if (mContext != null&&!mContext.isFinishing()) {
            TextPopup mPopupMessage = new TextPopup(mContext);
            mPopupMessage.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), message);
            mPopupMessage.setLayoutMode(0);

            // Same as the one-argument form except that the button label comes from the caller.
            mPopupMessage.rightButton.setText(confirm);
            mPopupMessage.togglePopup();
        }
    }

    public void customStartSingleWeb(String title, String url, String bizType) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType", bizType);
        customStartSingleActivity(intent);
    }

    /**
     * Builds the same intent as customStartSingleWeb and starts it with customStartSingleActivity
     * too, so the two behave the same.
     */
    public void customStartWeb(String title, String url, String bizType) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType", bizType);
        customStartSingleActivity(intent);
    }

    public void initButtonColor(SearchButton mSearchButton){
        // The button's colour is applied by ButtonColorCallback from the home config cache the
        // presenter supplies.
        mPresenter.getHomeConfigCache(new ButtonColorCallback(mSearchButton));
    }

    /**
     * Takes the protocol code and biz type from the enum; the overload below takes them as raw
     * strings and sends the same three extras.
     */
    public void jumpToProtocol(BusProtocolType type) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", type.getProtocolCode());
        intent.putExtra("bizType", type.getBizType());
        intent.putExtra("type", ProtocolListType.PROTOCOL.getValue());
        customStartSingleActivity(intent);
    }

    public void jumpToProtocol(String code, String bizType) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", code);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", ProtocolListType.PROTOCOL.getValue());
        customStartSingleActivity(intent);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Meets the view contract by always opening the page through customStartSingleWeb.
     */
    @Override
    public void notifyWeb(String title, String url, String bizType) {
        customStartSingleWeb(title,url,bizType);
    }

}
