/*
 * Lets the user pick train passengers and add or edit them, either from the local passenger list
 * or from a 12306 account's list. initCreate reads the account, block value and already-selected
 * passengers from the launching intent. refreshAccountView then asks the presenter to load the
 * matching list, and the presenter redraws the adapter through notifyPassengerList. Row taps
 * rebuild presenter.selectedPassengers, and static helpers show student, seat and real-name popups
 * or open add and login screens. Their results come back through onActivityResult, and
 * returnChoiceResult or doBack hands the choice and account back to the caller with mPageType as
 * the result code.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import enums.ConfigKey;
import route.PageType;

import viewclick.ClickObservables;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.CheckStatus;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.PassengerDraft;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.adapter.ContactPopupAdapter;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainContactBinding;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.expand.train.presenter.TrainContactPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;


import titlebar.TitleMenuClickListener;

import query.QueryResult;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import actions.AccountButtonListener;
import actions.AddPassengerClickAction;
import actions.BuyClickHandler;
import actions.ContactItemClickListener;
import actions.DescriptionClickAction;
import actions.TitleBackListener;

import passengeractions.DeletePassengerListener;

import trainactions.AdultTicketPopupListener;
import trainactions.BuyAdultTicketListener;
import trainactions.BuyStudentTicketListener;
import trainactions.RecyclerTouchListener;
import trainactions.SeatUnsupportedListener;

import clickactions.ReportMapClickListener;

/**
 * 说明：乘车人选择及编辑联系人
 */
public class TrainContactActivity extends BaseTicketActivity<TrainContactPresenter, ActivityTrainContactBinding> implements TrainContactPresenter.TrainView {

    public static final int DEFAULT_VALUE = 0;
    public ContactPopupAdapter contactAdapter;
    /**
     * Starts at 0, but initCreate replaces it with the "block" extra, or 5 if that extra is
     * missing, whenever an "otherAccount" extra is present.
     */
    public int block = DEFAULT_VALUE;


    /**
     * 学生页面标识
     */
    public boolean isStudentDate, isStudentCanBuy;

    /**
     * Set only after a login result arrives in onActivityResult; doBack reports the account to the
     * caller only when this is true.
     */
    public boolean accountChanged = false;//12306账号已变更

    /**
     * 新增乘车人
     */
    public static void showPassenger(TrainContactActivity activity) {
        // Request code 1 opens the generic add screen when there is no account, and code 2 opens
        // the account-specific one. onActivityResult branches on the result code, not on this
        // request code.
        Intent intent;
        int code = 1;
        if (activity.mPresenter.isNoAccount()) {
            intent = new Intent(activity.mContext, AddPassengerActivity.class);
            intent.putExtra("bizNo", BizType.TRAIN.getCode());
            intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
        } else {
            code = 2;
            intent = new Intent(activity.mContext, TrainAddContactActivity.class);//新增乘车人
            intent.putExtra("accountNo", activity.mPresenter.contact.getAccountNo());
            intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
        }
        activity.customStartActivity(intent, code);
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_train_contact);
        Intent intent = getIntent();
        // Without an "otherAccount" extra, none of the account, block, preselection or student
        // flags are read, so presenter.contact keeps whatever the presenter started with.
        if (intent != null && intent.hasExtra("otherAccount")) {
            mPresenter.contact = (TrainDetail.AccountInfo) intent.getSerializableExtra("otherAccount");
            block = intent.getIntExtra("block", 5);

            // 已选择的乘车人
            List<Passenger> passengerList = (List<Passenger>) intent.getSerializableExtra("checkedContact");
            if (passengerList != null && passengerList.size() > 0) {
                mPresenter.selectedPassengers.addAll(passengerList);
            }
            isStudentDate = intent.getBooleanExtra("isStudentDate", false);
            isStudentCanBuy = intent.getBooleanExtra("isStudentCanBuy", false);
        }
        // Runs before the adapter exists, so the first load depends on notifyPassengerList finding
        // contactAdapter set by the time the presenter calls back.
        refreshAccountView();
        mDataBinding.trainOtherRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given presenter.passengerList, the same list that toggleContactChecked
        // reads and updates by position.
        contactAdapter = new ContactPopupAdapter(mContext, mPresenter.passengerList);
        contactAdapter.setBizType(BizType.TRAIN);
        mDataBinding.trainOtherRecycleView.setAdapter(contactAdapter);
        contactAdapter.setOnItemChildClickListener(new ContactItemClickListener(16, this));
        mDataBinding.trainOtherRecycleView.addOnItemTouchListener(
                new RecyclerTouchListener(this));
        mDataBinding.trainOtherRecycleView.setAdapter(contactAdapter);
        // 列表底部说明
        View view = getLayoutInflater().inflate(R.layout.widget_train_contact_foot_view, null);
        // throttleFirst of one second makes only the first tap in any one-second window act, so a
        // double tap cannot fire the handler twice.
        ClickObservables.clicks((TextImage) view.findViewById(R.id.train_contact_description))
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(new DescriptionClickAction(17, this));
        contactAdapter.addFooterView(view);
        ClickObservables.clicks(mDataBinding.trainContactNext).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new ReportMapClickListener(15, this));

        mDataBinding.trainContactTitle.setMenuText("确定", R.color.black);
        mDataBinding.trainContactTitle.setOnMenuListener(new TitleMenuClickListener(13, this));
        // 添加乘车人
        ClickObservables.clicks(mDataBinding.trainOtherAdd).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new AddPassengerClickAction(17, this));

        mDataBinding.trainContactTitle.setOnBackListener(new TitleBackListener(16, this));
    }

    /**
     * 学生票乘车人限制规则提示
     */
    public static void showStudentRuleTip(TrainContactActivity activity, int position) {
        TextPopup popupUtil = new TextPopup(activity);
        // position must index presenter.passengerList, because the passenger's name is read from
        // it to build the prompt.
        String message = "【" + activity.mPresenter.passengerList.get(position).getName() + "】为学生，以下场景学生不可取票；\n1.超过学生优惠每年4次限制\n2.乘车区间不在优惠区间\n是否确认购买学生票";
        popupUtil.setContentWithColor(ContextCompat.getColor(activity.mContext, R.color.black), message);
        popupUtil.setLayoutMode(1);
        popupUtil.setButtonTexts("购买成人票", "购买学生票");
        popupUtil.leftText.setTextColor(ContextCompat.getColor(activity.mContext, R.color.blue_3));
        popupUtil.rightListener = new BuyStudentTicketListener(activity, position);
        // The left button buys an adult ticket and the right button a student ticket for the same
        // position.
        popupUtil.leftListener = new BuyAdultTicketListener(activity, position);
        popupUtil.togglePopup();
    }

    /**
     * 展示学生票提示
     */
    public static void showStudentFullPriceTip(TrainContactActivity activity, int position) {
        TrainContactPresenter presenter = activity.mPresenter;
        String name = ConfigKey.STUDENT_MONTH_DESC.getName();
        // 查询学生票说明配置
        Property nameProperty = ConfigTrainBeanDao.Properties.Name;
        WhereCondition condition = nameProperty.eq(name);
        QueryResult result = presenter.mConfigDao.query(condition);
        // When no config row matches the STUDENT_MONTH_DESC name, monthDesc is empty and the popup
        // text starts with the comma, e.g. ",是否购买全价成人票".
        String monthDesc = result.count > 0 ? ((ConfigTrainBean) result.get(0)).getValue() : "";
        String content = "是否购买全价成人票";
        String combo = monthDesc + "," + content;
        TextPopup popup = new TextPopup(activity);
        popup.setContentWithColor(ContextCompat.getColor(activity.mContext, R.color.black), combo);
        popup.setLayoutMode(1);
        popup.setButtonTexts("返回", "购买成人票");
        int color = ContextCompat.getColor(activity.mContext, R.color.grey);
        popup.leftText.setTextColor(color);
        // Only the right "购买成人票" button gets a listener here, with 0 as its second argument; the
        // left "返回" button has none set in this method.
        popup.rightListener = new AdultTicketPopupListener(position, 0, activity);
        popup.togglePopup();
    }

    /**
     * 购买不支持座席
     *
     * @param position 乘车人位置
     */
    public static void showUnsupportedSeatTip(TrainContactActivity activity, int position) {
        String top = "学生票只支持购买硬座、硬卧、二等座、无座等座席优惠。当前选择了不支持的座席。请返回修改座席，或购买全价成人票。";
        TextPopup popup = new TextPopup(activity);
        popup.setContentWithColor(ContextCompat.getColor(activity.mContext, R.color.black), top);
        popup.setLayoutMode(1);
        popup.setButtonTexts("返回修改坐席", "购买成人票");
        // The left button lets the user go back and change the seat; the right one goes on with
        // SeatUnsupportedListener for this passenger.
        popup.leftListener = new BuyClickHandler(20, activity);
        popup.rightListener = new SeatUnsupportedListener(activity, position);
        popup.togglePopup();
    }

    /**
     * All three accessors return the same mPresenter, typed as the base presenter class, for code
     * that holds only the activity.
     */
    public static BaseTicketPresenter presenterOf(TrainContactActivity activity) {
        return activity.mPresenter;
    }

    public static BaseTicketPresenter presenterFor(TrainContactActivity activity) {
        return activity.mPresenter;
    }

    public static BaseTicketPresenter presenterFrom(TrainContactActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public final TrainContactPresenter initPresenter() {
        return new TrainContactPresenter(this, this, new TrainModel());
    }

    /**
     * 选择乘车人
     *
     * @param position 选中乘车人位置
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void toggleContactChecked(int position, boolean isChecked) {
        // Flips the tapped row's selection first, so the loop below already sees its new state.
        // Example: A is selected and B is tapped with isChecked true. B becomes selected with its
        // student flag set, and selectedPassengers becomes [A, B]. If the tap deselects a row
        // instead, its student flag stays as it was and the row just drops out of the list.
        boolean selected = mPresenter.passengerList.get(position).isSelected();
        mPresenter.passengerList
                .get(position).setSelected(!selected);
        // selectedPassengers is rebuilt from scratch in list order. Only the tapped passenger gets
        // its student flag set to isChecked.
        mPresenter.selectedPassengers.clear();
        for (int i = 0; i < mPresenter.passengerList.size(); i++) {
            if (mPresenter.passengerList.get(i).isSelected()) {
                if (i == position) {
                    mPresenter.passengerList.get(i).setStudentTicket(isChecked);
                }
                mPresenter.selectedPassengers.add(mPresenter.passengerList.get(i));
            }
        }
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新账号类型
     */
    public final void refreshAccountView() {
        // The account header and the list source both follow presenter.isNoAccount(): without an
        // account the local list loads; with one, the list for contact's account number loads.
        if (mPresenter.isNoAccount()) {
            mDataBinding.trainOtherAccount.setNoAccount();
        } else {
            mDataBinding.trainOtherAccount
                    .setAccount(mPresenter.contact.getAccountName());
        }
        // The header button listener is set again on every refresh, including after a login
        // changes the account.
        mDataBinding.trainOtherAccount.setOnButtonListener(new AccountButtonListener(20, this));
        if (mPresenter.isNoAccount()) {
            mPresenter.loadPassengerList();
        } else {
            mPresenter.loadAccountPassengerList(mPresenter.contact.getAccountNo());
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyPassengerList() {
        contactAdapter.notifyDataSetChanged();
    }


    /**
     * 返回数据
     */
    public final void returnChoiceResult() {
        // The class named on this intent does not route it; setResult hands it to the caller as
        // result data, under result code mPageType rather than RESULT_OK.
        Intent intent = new Intent(mContext,
                TrainShiftDetailActivity.class);
        intent.putExtra("choiceList",
                mPresenter.selectedPassengers);
        intent.putExtra("mobileTicketInfo",mPresenter.contact);
        setResult(mPageType, intent);
        finish();
    }

    /**
     * 弹出12306登陆
     */
    public static void startLoginMobile(TrainContactActivity activity) {
        Intent intent = new Intent(activity.mContext,
                TrainLoginMobileActivity.class);
        // Request code and pageType are both 5, and onActivityResult treats result code 5 carrying
        // a "data" extra as a login result.
        intent.putExtra("pageType", 5);
        activity.customStartActivity(intent, 5);
    }

    /**
     * 显示当前乘车人需要校验真实性对话
     *
     * @param position 乘车人位置
     */
    public static void showRealNameTip(TrainContactActivity activity, int position) {
        TextPopup popupUtil = new TextPopup(activity);
        String content = "根据铁路部门要求，请完善身份信息和手机号，并完成真实性核验";
        String left = "取消";
        String right = "去核验";
        popupUtil.setContentWithColor(ContextCompat.getColor(activity.mContext, R.color.black), content);
        popupUtil.setLayoutMode(1);
        popupUtil.setButtonTexts(left, right);
        // Only the right "去核验" button is wired, to DeletePassengerListener for this position with
        // mode 1; the left "取消" button has no listener set here.
        popupUtil.rightListener = new DeletePassengerListener(activity, position, 1);
        popupUtil.togglePopup();
    }

    /**
     * 编辑联系人信息
     *
     * @param position 点击位置
     */
    public final void editContact(int position) {
        Intent intent;
        String value;
        String key;
        // The target screen, the passenger extra name and the key for the second extra all depend
        // on the mode: "bizNo" with the train code when there is no account, "accountNo" with the
        // account number when there is one.
        if (mPresenter.isNoAccount()) {
            intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("contactInfo", (Serializable) mPresenter.passengerList.get(position));
            value = BizType.TRAIN.getCode();
            key = "bizNo";
        } else {
            intent = new Intent(mContext, TrainEditActivity.class);
            intent.putExtra("passenger", (Serializable) mPresenter.passengerList.get(position));
            value = mPresenter.contact.getAccountNo();
            key = "accountNo";
        }
        intent.putExtra(key, value);
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
        customStartActivity(intent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogF.e("onActivityResult", "" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // accountChanged is set as soon as a login result code arrives, even if the "data" extra
        // turns out to be null. Only a non-null result replaces contact, with a new account marked
        // verified, and reloads that account's passengers.
        if (resultCode == 5 && data != null && data.getExtras() != null) { //登录结果
            accountChanged = true;
            Login12306Result result = (Login12306Result) data.getExtras()
                    .getSerializable("data");
            if (result != null) {
                mPresenter.contact = new TrainDetail.AccountInfo();
                mPresenter.contact.setAccountName(result.getAccountName());
                mPresenter.contact.setAccountNo(result.getAccountNo());
                mPresenter.contact.setVerified(YesNo.TRUE);
                mPresenter.contact.setMobile(result.getMobile());
                refreshAccountView();
            }
        } else if (resultCode == PageType.TRAIN_PASSENGER_CHOICE.getCode()) {//添加乘车人
            if (mPresenter.isNoAccount()) {
                PassengerDraft passengerDraft = null;
                if (data != null && data.hasExtra("passenger")) {
                    passengerDraft = (PassengerDraft) data.getSerializableExtra(
                            "passenger");
                }
                // A passenger whose phone is still unchecked is sent to TrainCheckActivity with
                // its captcha and ids instead of reloading. The list is reloaded only when no
                // draft came back or its status is something else.
                if (passengerDraft != null && passengerDraft.getCheckStatus() == CheckStatus.PHONE_NOT_CHECK) {
                    Intent intent = new Intent(mContext, TrainCheckActivity.class);
                    intent.putExtra("captcha", passengerDraft.getCaptcha());
                    intent.putExtra("phone", passengerDraft.getPhone());
                    intent.putExtra("userName", passengerDraft.getUserName());
                    // Without an account, contact may be null, so an empty account number is sent
                    // in that case.
                    intent.putExtra("accountNo", mPresenter.contact == null ? "" : mPresenter.contact.getAccountNo());
                    intent.putExtra("passengerNo", passengerDraft.getPassengerNo());
                    intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
                    customStartActivity(intent, 1);
                } else {
                    mPresenter.loadPassengerList();
                }
            } else {
                AddPassengerResult passengerResult = null;
                if (data != null && data.hasExtra("passengerOther")) {
                    passengerResult = (AddPassengerResult) data.getSerializableExtra("passengerOther");
                    LogF.e("AddPassengerResult", "刷新" + JasonParsons.parseToString(passengerResult));
                }
                if (passengerResult != null && passengerResult.getCheckStatus() == CheckStatus.PHONE_NOT_CHECK) {
                    Intent intent = new Intent(mContext, TrainCheckActivity.class);
                    intent.putExtra("captcha", passengerResult.getCaptcha());
                    intent.putExtra("phone", passengerResult.getPhone());
                    intent.putExtra("userName", passengerResult.getUserName());
                    intent.putExtra("accountNo", mPresenter.contact == null ? "" : mPresenter.contact.getAccountNo());
                    intent.putExtra("passengerNo", passengerResult.getPassengerNo());
                    intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
                    customStartActivity(intent, 1);
                } else {
                    // Reloads the current account's passengers when nothing came back or no phone
                    // check is needed.
                    mPresenter.loadAccountPassengerList(mPresenter.contact.getAccountNo());
                }
            }
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // doBack already calls finish(), and the key event is still passed on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Without an account change no result is set, so the caller receives the default cancelled
     * result and its current account stays as it was.
     */
    public final void doBack() {
        if (accountChanged) {
            Intent intent = new Intent(mContext, TrainShiftDetailActivity.class);
            if (mPresenter.contact != null) {
                intent.putExtra("mobileTicketInfo", mPresenter.contact);
            }
            LogF.e("onActivityResult", "doBack:" + mPageType);
            setResult(mPageType, intent);
        }
        finish();
    }
}
