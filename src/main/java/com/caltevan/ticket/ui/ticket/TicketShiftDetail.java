/*
 * Runs the booking screen for one coach shift. It fetches the shift detail over the network, lets
 * the user choose passengers, a contact phone and an insurance product, keeps a running total
 * price, and locks the order before opening a payment screen. create binds the views, prefills the
 * phone, starts the detail request and wires throttled click handlers. bindDetail then fills the
 * shared fields (shiftDetail, purchase limits, child rules, the insurance list) that most later
 * methods read. Choices return through onActivityResult, and the public notifyDataChanged
 * recomputes the price and insurance row together.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.LockResult;
import com.caltevan.ticket.data.entity.ticket.ShiftDetailResult;
import com.caltevan.ticket.data.entity.ticket.TicketInsuranceModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.service.networks.CallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.NoticeDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.ui.widget.popup.PriceDetailPopup;
import com.caltevan.ticket.ui.widget.view.TicketShiftDetailInfoView;
import com.caltevan.ticket.ui.widget.view.TicketShiftDetailOrderView;
import com.caltevan.ticket.ui.widget.view.TicketShiftDetailPassenger;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPhone;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalCache;
import com.caltevan.ticket.util.NetWorkTool;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Most methods read shiftDetail without a null check, so they expect the detail request to have
 * succeeded and bindDetail to have run. Until then, only the back handling and the phone input do
 * anything useful.
 */
public class TicketShiftDetail extends BaseActivity {
    @BindView(R.id.title_ticket_shift_detail)
    Title titleView;
    @BindView(R.id.ticket_shift_detail_info)
    TicketShiftDetailInfoView infoView;
    @BindView(R.id.ticket_shift_detail_passenger)
    public TicketShiftDetailPassenger passengerView;
    @BindView(R.id.ticket_shift_detail_add_phone)
    TrainDetailAddPhone addPhoneView;
    @BindView(R.id.click_shift_safe)
    ChoiceText insuranceView;
    @BindView(R.id.ticket_shift_detail_submit)
    TicketShiftDetailOrderView submitView;
    @BindView(R.id.layout_shift_ticket_scroll)
    ScrollView scrollView;
    @BindView(R.id.click_shift_notice)
    ChoiceText noticeView;
    /**
     * shift is the list entry passed in through the intent and is used to request the detail; date
     * is handed to infoView when the detail is bound.
     */
    private TicketShiftModel shift;
    private DateModel date;

    private double totalPrice;
    private PriceDetailPopup priceDetailPopup;
    private DeletePopup lockPopup, againBuyPopup;
    private NoticeDialog noticeDialog;

    /**
     * Set only when a lock succeeds, just before openPayPage reads its order number.
     */
    private LockResult lockResult;
    /**
     * Starts at 5 and is replaced by the server value in bindDetail. The passenger limit is the
     * smaller of this and the remaining seat count.
     */
    private int maxSellNum = 5;
    /**
     * Filled in bindDetail from a comma-separated server string and passed to the contact picker
     * as "cardLimit".
     */
    private List<IdType> allowedIdTypes = new ArrayList<>();
    /**
     * Cleared in bindDetail when the shift does not allow child riders. While false,
     * countChildRiders returns 0, so every passenger is priced at the full fare.
     */
    private boolean childAllowed = true;
    private ShiftDetailResult shiftDetail;
    /**
     * After bindDetail this list always ends with a locally built placeholder entry, so a size
     * above 1 means at least one real product exists; several checks rely on that.
     */
    private List<TicketInsuranceModel> insuranceProducts;
    /**
     * A clone of the selected entry rather than the list element itself, replaced wholesale when
     * the insurance screen returns.
     */
    private TicketInsuranceModel checkedInsurance;
    /**
     * Index of the selected entry, sent to the insurance screen as "checkedPosition" and read back
     * from its "position" result.
     */
    public int insurancePosition;
    /**
     * Becomes true in bindDetail; from then on, back presses ask for confirmation instead of
     * closing at once.
     */
    private boolean detailLoaded = false;
    private DeletePopup exitPopup;

    /**
     * ButterKnife.bind must follow setContentView, and both must precede initData and
     * registerResultReceiver, because those touch the bound views.
     */
    @Override protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.ticket_shift_detail);
        ButterKnife.bind(this);
        initStatusBar();
        initData();
        registerResultReceiver();
    }

    /**
     * Despite its name, this wires click handlers only. throttleFirst keeps the first tap in each
     * one-second window, so a quick double tap on submit sends a single lock request.
     */
    private void registerResultReceiver() {
        RxView.clicks(insuranceView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object click) {
                        // Request code 13 is the one onActivityResult handles as the insurance
                        // result, reading "position", "data" and "checked" back.
                        Intent intent = new Intent(TicketShiftDetail.this, Insurance.class);
                        intent.putExtra("checkedPosition", insurancePosition);
                        intent.putExtra("insurance", (Serializable) insuranceProducts);
                        startActivityForResult(intent, 13);
                    }
                });
        RxView.clicks(submitView.getSubmitView()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object click) {
                        submitOrder();
                    }
                });
        RxView.clicks(noticeView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object click) {
                        showNotice();
                    }
                });

        RxView.clicks(titleView.getBackView()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object aVoid) {
                        // Matches the hardware back key in onKeyDown, except that this path does
                        // not first close an open price popup.
                        if (detailLoaded) {
                            showExpirePopup();
                        } else {
                            SoftInput.hideSoftInput(TicketShiftDetail.this,
                                    addPhoneView.getInputPhoneView());
                            finish();
                        }
                    }
                });
    }

    /**
     * The popup is built once; its text and listener are set only on the first call, and later
     * calls only toggle whether it is shown. Confirming goes through back(), which still closes
     * the price popup first if it is open.
     */
    private void showExpirePopup() {
        View pView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        if (exitPopup == null) {
            exitPopup = new DeletePopup(pView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            exitPopup.setContent(getResources().getString(R.string.exit_shift_detail));
            exitPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override public void onClickEnsure(View view) {
                    back();
                }
            });
        }
        if (exitPopup.isShowing()) {
            exitPopup.dismiss();
        } else {
            exitPopup.showAtLocation(pView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Finishing always hides the soft keyboard from the phone input first, so it does not linger
     * over the previous screen.
     */
    public void back() {
        if (priceDetailPopup != null && priceDetailPopup.isShowing()) {
            priceDetailPopup.dismiss();
        } else {
            SoftInput.hideSoftInput(TicketShiftDetail.this, addPhoneView.getInputPhoneView());
            finish();
        }
    }

    /**
     * The key event is still passed to the superclass after the custom handling, whatever branch
     * ran.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (priceDetailPopup != null && priceDetailPopup.isShowing()) {
                priceDetailPopup.dismiss();
            } else {
                if (detailLoaded) {
                    showExpirePopup();
                } else {
                    SoftInput.hideSoftInput(TicketShiftDetail.this, addPhoneView.getInputPhoneView());
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Validates in order: at least one passenger, a non-empty phone, then a valid mobile number.
     * Each failure shows a toast and stops before any network call.
     */
    private void submitOrder() {
        ArrayList<TicketPassengerModel> ticketPassengerModels = passengerView.getContacts();
        if (ticketPassengerModels == null || ticketPassengerModels.size() == 0) {
            Toast.showShortToast(this, getResources().getString(R.string.at_least_one_passenger));
            return;
        }
        String phone = addPhoneView.getInputText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, getResources().getString(R.string.fill_phone_number));
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, getResources().getString(R.string.toast_input_phone_is_wrong));
        } else {
            // The current time is formatted as "yyyy-MM-dd HH:mm:ss", and ":00" is appended to the
            // departure time before the two are compared.
            long timeExpend = DateUtil.getTimeExpend(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    shiftDetail.getDrvTime() + ":00");
            // 2 * 60 * 60 * 1000 is 7,200,000, which is two hours when read as milliseconds. A
            // departure within that window, or one already past, asks the user to confirm before
            // locking.
            if (timeExpend <= 2 * 60 * 60 * 1000) {
                showLockConfirm(phone);
            } else {
                lockOrder(phone);
            }
        }
    }

    /**
     * A new popup is built on each call, and its ensure button carries the phone through to
     * lockOrder.
     */
    private void showLockConfirm(final String phone) {
        View pView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        lockPopup =
                new DeletePopup(pView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        lockPopup.setEnsureButtonText(getResources().getString(R.string.pay_continue));
        lockPopup.setContent(getResources().getString(R.string.ensure_lock_time));
        lockPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
            @Override public void onClickEnsure(View view) {
                lockOrder(phone);
            }
        });
        if (lockPopup.isShowing()) {
            lockPopup.dismiss();
        } else {
            lockPopup.showAtLocation(pView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * The phone is cached under "ticket_phone" before the request, so initData prefills it next
     * time even if the lock fails. An analytics event is recorded for each attempt.
     */
    private void lockOrder(final String phone) {
        LocalCache.writeSimpleString(TicketShiftDetail.this, "ticket_phone", phone);
        MobclickAgent.onEvent(this, Count.Count_Shift_Pay);
        NetTicket.lock(shiftDetail, passengerView.getContacts(), getInsuranceFlag().getValue(),
                phone, getInsuranceProductNo(), childAllowed, new SingleCallBack() {
                    @Override public void onResult(Object result) {
                        LockResult lockResult = (LockResult) result;
                        // The result is stored in the field before openPayPage, which reads the
                        // order number from that field.
                        if (lockResult.isSucceedWithOutMsg()) {
                            TicketShiftDetail.this.lockResult = lockResult;
                            openPayPage();
                        } else if ("1020013".equals(lockResult.getErrorCode())) {
                            showAgainBuyPopup();
                        } else if ("3009".equals(lockResult.getErrorCode())) {
                            // 3009: nothing is shown
                        } else if ("B00038".equals(lockResult.getErrorCode())) {
                            showErrorPopup(lockResult.getErrorMessage());
                        } else if (!TextUtil.isExpire(lockResult.getErrorCode())) {
                            Toast.showShortToast(context, lockResult.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Returns the product number of the first entry whose checked flag is set, or "" when there
     * are no passengers, no selection, or no real product. It reads the list flags, not
     * checkedInsurance.
     */
    private String getInsuranceProductNo() {
        ArrayList<TicketPassengerModel> ticketPassengerModels = passengerView.getContacts();
        if (ticketPassengerModels != null
                && ticketPassengerModels.size() > 0
                && checkedInsurance != null
                && insuranceProducts.size() > 1) {
            for (TicketInsuranceModel insurance : insuranceProducts) {
                if (insurance.getChecked().isType()) {
                    return insurance.getProductNo();
                }
            }
        }
        return "";
    }

    /**
     * Opens Pay with request code 1, which is also the request code whose result codes 11 and 14
     * and contact lookup onActivityResult handles.
     */
    private void openPayPage() {
        Intent intent = new Intent(context, Pay.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "TicketShiftDetail");
        bundle.putString("orderId", lockResult.getOrderNo());
        bundle.putString("shuttlesIds", "");
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * A single-button notice that only dismisses itself. It reuses the lockPopup field, replacing
     * whatever popup that field held.
     */
    private void showErrorPopup(String tip) {
        View pView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        lockPopup =
                new DeletePopup(pView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        lockPopup.setEnsureButtonText("我知道了");
        lockPopup.setOneButton();
        lockPopup.setContent(tip);
        lockPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
            @Override public void onClickEnsure(View view) {
                lockPopup.dismiss();
            }
        });
        if (lockPopup.isShowing()) {
            lockPopup.dismiss();
        } else {
            lockPopup.showAtLocation(pView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Confirming dismisses the popup, calls backToMain(8) and closes this screen, hiding the
     * keyboard first.
     */
    private void showAgainBuyPopup() {
        View pView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        againBuyPopup =
                new DeletePopup(pView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        againBuyPopup.setContent(getResources().getString(R.string.again_buy_ticket));
        againBuyPopup.setEnsureButtonText(getResources().getString(R.string.back_order_list));
        againBuyPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
            @Override public void onClickEnsure(View view) {
                againBuyPopup.dismiss();
                backToMain(8);
                SoftInput.hideSoftInput(TicketShiftDetail.this, addPhoneView.getInputPhoneView());
                finish();
            }
        });
        if (againBuyPopup.isShowing()) {
            againBuyPopup.dismiss();
        } else {
            // Unlike the other popups, this one is placed with Gravity.CENTER.
            againBuyPopup.showAtLocation(pView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * TRUE only when the shift offers insurance, at least one passenger is chosen, and the
     * selected entry has a non-empty product number. The placeholder entry built in bindDetail
     * never gets a product number here, so choosing it yields FALSE.
     */
    private BooleanType getInsuranceFlag() {
        // 是否购买保险
        ArrayList<TicketPassengerModel> ticketPassengerModels = passengerView.getContacts();
        BooleanType insFlag = BooleanType.FALSE;
        if (shiftDetail.getIsIns().isType()
                && ticketPassengerModels != null
                && ticketPassengerModels.size() > 0
                && checkedInsurance != null
                && !TextUtil.isEmptyString(checkedInsurance.getProductNo())) {
            insFlag = BooleanType.TRUE;
        }
        return insFlag;
    }

    /**
     * The phone is prefilled from the value cached by the last lock attempt, falling back to the
     * logged-in user's phone, and is left empty for guests.
     */
    private void initData() {
        String phoneNumber = LocalCache.getSimpleString(this, "ticket_phone");
        if (!TextUtil.isEmptyString(phoneNumber)) {
            addPhoneView.setInputText(phoneNumber);
        } else {
            UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
            if (userInfo.isLogin()) {
                addPhoneView.setInputText(userInfo.getPhone());
            }
        }

        // The caller must supply a "bundle" extra holding the serializable "shift" and the
        // parcelable "date".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        shift = (TicketShiftModel) bundle.getSerializable("shift");
        date = bundle.getParcelable("date");
        loadShiftDetail(shift);
    }

    /**
     * Without a network, or when the reply fails or is not successful, nothing is bound.
     * detailLoaded then stays false and back simply closes the screen.
     */
    private void loadShiftDetail(TicketShiftModel shift) {
        if (!NetWorkTool.isNetAvailable(this)) {
            Toast.showShortToast(this, "网络中断，请检查设备的网络连接");
            return;
        }
        NetTicket.getSignSchedule(shift, new CallBack() {
            @Override public void onSuccess(Object params) {
                ShiftDetailResult msg = (ShiftDetailResult) params;
                if (msg.isSucceed()) {
                    shiftDetail = msg;
                    bindDetail();
                }
            }

            @Override public void onFailure(String error) {

            }
        });
    }

    /**
     * Reveals the content, derives the booking rules from the reply, sets the passenger limit and
     * remaining-seat tip, and builds the insurance list with its selection. It runs once per
     * successful detail request.
     */
    private void bindDetail() {
        scrollView.setVisibility(View.VISIBLE);
        submitView.setVisibility(View.VISIBLE);
        detailLoaded = true;
        String allowedIdType = shiftDetail.getAllowIdCardType();
        String allowedRiderType = shiftDetail.getAllowTicketType();
        if (!TextUtil.isEmptyString(allowedIdType)) {
            // For example, "1,2" is split into two values, each mapped through IdType.valuesOf.
            // The list is cleared first only in this branch; a single value without a comma is
            // appended directly.
            if (allowedIdType.contains(",")) {
                String[] idTypes = allowedIdType.split(",");
                if (idTypes != null && idTypes.length > 0) {
                    allowedIdTypes.clear();
                    for (String idType : idTypes) {
                        allowedIdTypes.add(IdType.valuesOf(idType));
                    }
                }
            } else {
                allowedIdTypes.add(IdType.valuesOf(allowedIdType));
            }
        }

        // Children are disallowed when the allowed-rider string is non-empty but lacks the child
        // type, or when the schedule type is SHIFT_BST. An empty string leaves childAllowed as it
        // was.
        if ((!TextUtil.isEmptyString(allowedRiderType) && !allowedRiderType.contains(
                TicketPassengerType.CHILD.getType()))
                || shiftDetail.getScheduleType() == ScheduleType.SHIFT_BST) {
            childAllowed = false;
        }

        if (!TextUtil.isEmptyString(shiftDetail.getStartStationNo())) {
            infoView.setStartStation();
        }

        if (!TextUtil.isEmptyString(shiftDetail.getTargetStationNo())) {
            infoView.setEndStation();
        }

        insuranceProducts = shiftDetail.getInsProducts();
        infoView.setData(shiftDetail, date);
        maxSellNum = shiftDetail.getMaxSellNumInt();
        // The limit is the smaller of remaining seats and the purchase cap. For example, 3 seats
        // with a cap of 5 gives 3, while 10 seats gives 5.
        passengerView.setLimit(
                (shiftDetail.getSeatAmountInt() < maxSellNum) ? shiftDetail.getSeatAmountInt()
                        : maxSellNum);
        // The same rule as above, applied to the extra-child type, decides whether passengers may
        // bring a child. When they can, the cap comes from the server's child seat amount.
        if ((!TextUtil.isEmptyString(allowedRiderType) && !allowedRiderType.contains(
                TicketPassengerType.EXTRA_CHILD.getType()))
                || shiftDetail.getScheduleType() == ScheduleType.SHIFT_BST) {
            passengerView.setCarryChild(0);
        } else {
            passengerView.setCarryChild(shiftDetail.getChildSAmountInt());
        }

        // 有提示信息时显示并弹出
        if (!TextUtil.isEmptyString(shiftDetail.getTip())) {
            noticeView.setVisibility(View.VISIBLE);
            showNotice();
        }

        int seatAmount = shiftDetail.getSeatAmountInt();
        // 如果当前余票量不少于最大购买票数，提示限购多少张
        if (seatAmount >= maxSellNum) {
            SpannableStringBuilder builder =
                    new SpannableStringBuilder("限购" + maxSellNum + "张");
            ForegroundColorSpan priceSpan =
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.price));
            // The span covers only the single character at index 2, right after the two-character
            // prefix.
            builder.setSpan(priceSpan, 2,
                    3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            passengerView.getTipView().setText(builder);
        } else {
            // 否则提示余票量
            SpannableStringBuilder builder =
                    new SpannableStringBuilder("仅剩" + seatAmount + "张");
            ForegroundColorSpan priceSpan =
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.price));
            // The span runs from index 2 to 2 plus the digit count. For 12 seats it covers indices
            // 2 to 4, both digits.
            builder.setSpan(priceSpan, 2,
                    ("" + seatAmount).length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            passengerView.getTipView().setText(builder);
        }

        if (insuranceProducts == null) {
            insuranceProducts = new ArrayList<>();
        }
        // The placeholder entry has no product number, so selecting it means buying no insurance.
        // It is checked only when no server product arrived checked.
        TicketInsuranceModel empty = new TicketInsuranceModel();
        empty.setProductName("不购买");
        empty.setLabel("出票慢");
        BooleanType checkedFlag = BooleanType.TRUE;
        for (TicketInsuranceModel insurance : insuranceProducts) {
            if (insurance.getChecked().isType()) {
                // 如果任一保险被选中，则空保险必然不被选中
                checkedFlag = BooleanType.FALSE;
            }
        }
        empty.setChecked(checkedFlag);
        insuranceProducts.add(empty);
        int index = 0;
        // Picks the first checked entry. For example, with [A unchecked, B checked] plus the
        // placeholder, B is cloned and the position becomes 1; with nothing checked, the
        // placeholder at the last index is chosen.
        for (TicketInsuranceModel insurance : insuranceProducts) {
            if (insurance.getChecked().isType()) {
                checkedInsurance = insurance.clone();
                insurancePosition = index;
                break;
            }
            index++;
        }
    }

    /**
     * The dialog is created once with the tip text available at that moment and reused afterwards.
     */
    private void showNotice() {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this, shiftDetail.getTip());
        }
        noticeDialog.showDialog();
    }

    /**
     * Formats totalPrice through TextUtil.subZeroAndDot with a leading " ¥", so resetPrice must
     * run first to make the figure current.
     */
    public void setTotalPrice() {
        submitView.setTotalPrice(" ¥" + TextUtil.subZeroAndDot(totalPrice));
    }

    /**
     * Refuses to add a passenger at the limit. When the limit is below the purchase cap, the seat
     * count is the binding constraint and the string resource is shown; otherwise the cap-reached
     * text is shown. Guests are sent to Login instead of the picker.
     */
    public void addContact(int type, int requestCode) {
        ArrayList<TicketPassengerModel> chosenContactList = passengerView.getContacts();
        if (chosenContactList.size() >= passengerView.getLimit()) {
            if (passengerView.getLimit() < maxSellNum) {
                Toast.showShortToast(context, R.string.ticket_limit);
            } else {
                Toast.showShortToast(context, "超过限购人数，无法继续添加");
            }
            return;
        }
        UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getUserToken())) {
            startContactPicker(chosenContactList, type);
        } else {
            IntentUtil.startActivityForResult(this, Login.class, 1, requestCode);
        }
    }

    /**
     * Hands the picker the current selection and every constraint it must enforce: allowed ID
     * types, whether children are allowed, the passenger limit, the remaining seats and the
     * purchase cap. Its reply arrives with request code 0.
     */
    private void startContactPicker(ArrayList<TicketPassengerModel> list, int type) {
        MobclickAgent.onEvent(this, Count.Count_Shift_Contact);
        Intent intent = new Intent(this, ChoiceContact.class);
        intent.putExtra("type", type);
        intent.putExtra("checkedContact", list);
        intent.putExtra("cardLimit", (Serializable) allowedIdTypes);
        intent.putExtra("typeLimit", childAllowed);
        intent.putExtra("limit", passengerView.getLimit());
        intent.putExtra("amount", shiftDetail.getSeatAmountInt());
        intent.putExtra("ticketLimit", maxSellNum);
        startActivityForResult(intent, 0);
    }

    /**
     * Public entry point that recomputes the total and the insurance row visibility together.
     */
    public void notifyDataChanged() {
        resetPrice();
        updateInsuranceVisibility();
    }

    /**
     * Shows the insurance row only when the shift offers insurance, passengers exist, a selection
     * exists, and at least one real product exists besides the placeholder.
     */
    private void updateInsuranceVisibility() {
        ArrayList<TicketPassengerModel> ticketPassengerModels = passengerView.getContacts();
        if (shiftDetail.getIsIns().isType()
                && ticketPassengerModels != null
                && ticketPassengerModels.size() > 0
                && checkedInsurance != null
                && insuranceProducts.size() > 1) {
            insuranceView.setVisibility(View.VISIBLE);
        } else {
            insuranceView.setVisibility(View.GONE);
        }
    }

    /**
     * The total is rebuilt from zero on each call: service fee per passenger, half price per child
     * rider, full price per other passenger, plus insurance per passenger when getInsuranceFlag
     * holds. Example: 3 passengers with 1 child, service 2, half 10, full 20 gives 6 + 10 + 40 =
     * 56, and insurance at 5 adds 15 for 71.
     */
    public void resetPrice() {
        totalPrice = 0;
        ArrayList<TicketPassengerModel> chosenContactList = passengerView.getContacts();
        if (chosenContactList != null) {
            totalPrice += chosenContactList.size() * shiftDetail.getServicePriceInt();
            int childCount = countChildRiders(chosenContactList);
            totalPrice += childCount * shiftDetail.getHalfPriceInt();
            totalPrice += (chosenContactList.size() - childCount) * shiftDetail.getFullPriceInt();
            if (getInsuranceFlag().isType()) {
                totalPrice += chosenContactList.size() * checkedInsurance.getInsPriceInt();
            }
            // For SHIFT_BST schedules, each non-child passenger also pays fullPrice times
            // premiumRate. That product is formatted by subZeroAndDot and parsed back to a double
            // before it is added.
            if (chosenContactList.size() > 0 && shift.getScheduleType() == ScheduleType.SHIFT_BST) {
                String pPrice = TextUtil.subZeroAndDot(
                        shiftDetail.getFullPriceInt() * shiftDetail.getPremiumRateInt());
                totalPrice += (chosenContactList.size() - childCount) * Double.parseDouble(pPrice);

            }

            // The total is also written into shiftDetail, the same object later passed to
            // NetTicket.lock.
            shiftDetail.setTotalPrice(totalPrice);
            setTotalPrice();
        }
    }

    /**
     * Counts passengers whose rider type is CHILD, but only while children are allowed; otherwise
     * it returns 0 and every passenger is priced as an adult.
     */
    private int countChildRiders(List<TicketPassengerModel> chosenContacts) {
        int count = 0;
        if (childAllowed) {
            for (TicketPassengerModel contact : chosenContacts) {
                if (contact.getRiderType() == TicketPassengerType.CHILD) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Handles request code 13 (insurance) and request code 1 (login, payment and contact results)
     * first. Then, independently of the request code, it handles result code 10 and result code 0
     * with data, which can return a new passenger list.
     */
    @SuppressWarnings("unchecked")
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The insurance screen returns the whole list, the selected entry and its index. All three
        // replace the local state before the row and price are refreshed.
        if (requestCode == 13) {
            if (data == null) {
                return;
            }
            insurancePosition = data.getIntExtra("position", 0);
            insuranceProducts = (List<TicketInsuranceModel>) data.getSerializableExtra("data");
            checkedInsurance = (TicketInsuranceModel) data.getSerializableExtra("checked");
            showInsuranceView(passengerView.getContacts());
            resetPrice();
        } else if (requestCode == 1) {
            // After a successful login the contact picker opens straight away, and an empty phone
            // field is filled with the account phone.
            if (resultCode == 11) {
                UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
                if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getUserToken())) {
                    startContactPicker(passengerView.getContacts(), 0);
                    if (TextUtil.isEmptyString(addPhoneView.getInputText())) {
                        addPhoneView.getInputPhoneView().setText(userInfo.getPhone());
                    }
                }
            } else if (resultCode == 14) {
                setResult(14, new Intent(this, TicketShiftList.class));
                SoftInput.hideSoftInput(TicketShiftDetail.this, addPhoneView.getInputPhoneView());
                finish();
            } else {
                // Any other result for this request code is treated as a contacts entry: the URI's
                // first row is checked for a phone number, then that contact's phone rows are
                // read.
                String phoneNumber = "";
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        Cursor cursor =
                                getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
                            if (cursor.getInt(columnIndex) > 0) {
                                String contactId = cursor.getString(
                                        cursor.getColumnIndex(ContactsContract.Contacts._ID));
                                Cursor phones = getContentResolver().query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                + "=" + contactId, null, null);
                                if (phones != null && phones.moveToFirst()) {
                                    // The loop overwrites phoneNumber on each row, so when a
                                    // contact has several numbers, the last one read is used.
                                    while (!phones.isAfterLast()) {
                                        phoneNumber =
                                                phones.getString(
                                                        phones.getColumnIndex(ContactsContract
                                                                .CommonDataKinds
                                                                .Phone.NUMBER));
                                        phones.moveToNext();
                                    }
                                    if (!phones.isClosed()) {
                                        phones.close();
                                    }
                                }
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                // Dashes and spaces are removed, so "12-34 56" becomes "123456". An empty result
                // leaves the current input untouched.
                phoneNumber = phoneNumber.replace("-", "");
                phoneNumber = phoneNumber.replace(" ", "");
                if (!TextUtil.isEmptyString(phoneNumber)) {
                    addPhoneView.getInputPhoneView().setText(phoneNumber);
                }
            }
        }
        // This check also runs after the request-specific branches: result code 10 forwards the
        // same code to the caller and closes the screen.
        if (resultCode == 10) {
            setResult(10, new Intent(this, TicketShiftList.class));
            SoftInput.hideSoftInput(TicketShiftDetail.this, addPhoneView.getInputPhoneView());
            finish();
        } else if (resultCode == 0 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle == null) {
                return;
            }
            List<TicketPassengerModel> list =
                    (List<TicketPassengerModel>) bundle.getSerializable("data");
            if (list != null && list.size() > 0) {
                passengerView.setContacts(list, childAllowed);
                if (checkedInsurance != null && shiftDetail.getIsIns().isType()
                        && insuranceProducts != null
                        && insuranceProducts.size() > 1) {
                    insuranceView.setVisibility(View.VISIBLE);
                    if (getInsuranceFlag().isType()) {
                        insuranceView.setHintText(checkedInsurance.getProductName());
                    } else {
                        insuranceView.setHintText("放弃出行保障");
                    }
                } else {
                    insuranceView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same visibility and hint logic as the passenger branch of onActivityResult, except that it
     * does not check whether the shift offers insurance; getInsuranceFlag still does, which
     * affects only the hint text.
     */
    public void showInsuranceView(List<TicketPassengerModel> passengerModels) {
        if (passengerModels != null
                && passengerModels.size() > 0
                && checkedInsurance != null
                && insuranceProducts.size() > 1) {
            insuranceView.setVisibility(View.VISIBLE);
            if (getInsuranceFlag().isType()) {
                insuranceView.setHintText(checkedInsurance.getProductName());
            } else {
                insuranceView.setHintText("放弃出行保障");
            }
        } else {
            insuranceView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the price breakdown popup and does nothing when there are no passengers. The arrow
     * icon on submitView tracks whether the popup is open.
     */
    public void showPriceDetail() {
        SoftInput.hideSoftInput(TicketShiftDetail.this, addPhoneView.getInputPhoneView());
        List<PriceDetailModel> priceDetails = buildPriceDetails();
        if (priceDetails == null || priceDetails.size() <= 0) {
            return;
        }
        View pView = getLayoutInflater().inflate(R.layout.popup_price_detail, null);
        if (priceDetailPopup == null) {
            priceDetailPopup =
                    new PriceDetailPopup(this, pView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dismiss listener resets the icon and clears the field, so the next call builds a
            // fresh popup.
            priceDetailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    submitView.setPriceDetailView(R.mipmap.up);
                    if (priceDetailPopup != null) {
                        priceDetailPopup = null;
                    }
                }
            });
        }
        priceDetailPopup.setList(priceDetails);
        if (priceDetailPopup.isShowing()) {
            priceDetailPopup.dismiss();
            priceDetailPopup = null;
            submitView.setPriceDetailView(R.mipmap.up);
        } else {
            priceDetailPopup.showAtLocation(pView, Gravity.TOP | Gravity.START, 0, 0);
            submitView.setPriceDetailView(R.mipmap.down);
        }
    }

    /**
     * Counts passengers whose child-carrying option is checked. Those children appear only as a
     * free-child note in the breakdown and add nothing to the price.
     */
    private int countFreeChildren(List<TicketPassengerModel> contactList) {
        int count = 0;
        for (TicketPassengerModel passenger : contactList) {
            //搭乘儿童免费，不需要计算
            if (passenger.isChildChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds the breakdown rows in display order: head count, insurance, service fee, adult fare,
     * child fare and SHIFT_BST premium. Each fee row appears only when it applies, and nothing is
     * built without passengers.
     */
    private List<PriceDetailModel> buildPriceDetails() {
        ArrayList<TicketPassengerModel> chosenContacts = passengerView.getContacts();
        List<PriceDetailModel> priceDetails = new ArrayList<>();
        if (chosenContacts != null && chosenContacts.size() > 0) {
            // 乘客
            PriceDetailModel passengerDetail = new PriceDetailModel();
            passengerDetail.setName(getResources().getString(R.string.bus_passenger));
            passengerDetail.setPrice(countPremiumUnits(chosenContacts) + "人");
            int freeChildCount = countFreeChildren(chosenContacts);
            if (freeChildCount > 0) {
                passengerDetail.setNumber("(免票儿童" + freeChildCount + "人)");
            }
            priceDetails.add(passengerDetail);

            // 保险
            if (getInsuranceFlag().isType() && !TextUtil.isEmptyString(
                    checkedInsurance.getProductNo())) {
                PriceDetailModel insuranceDetail = new PriceDetailModel();
                insuranceDetail.setName(getResources().getString(R.string.insurance));
                insuranceDetail.setPrice(" ¥" + checkedInsurance.getInsPrice());
                insuranceDetail.setNumber(" x " + chosenContacts.size() + "人");
                priceDetails.add(insuranceDetail);
            }

            // 服务费
            if (shiftDetail.getServicePriceInt() > 0) {
                PriceDetailModel serviceDetail = new PriceDetailModel();
                serviceDetail.setName(getResources().getString(R.string.service_charge));
                serviceDetail.setPrice(" ¥" + shiftDetail.getServicePrice());
                serviceDetail.setNumber(" x " + chosenContacts.size() + "人");
                priceDetails.add(serviceDetail);
            }

            // 成人票
            int pCount = countChildRiders(chosenContacts);
            int cCount = chosenContacts.size() - pCount;
            if (cCount > 0) {
                PriceDetailModel pDetail = new PriceDetailModel();
                pDetail.setName(getResources().getString(R.string.person_ticket));
                pDetail.setPrice(" ¥" + shiftDetail.getFullPrice());
                pDetail.setNumber(" x " + cCount + "人");
                priceDetails.add(pDetail);
            }
            // 儿童
            if (pCount > 0) {
                PriceDetailModel cDetail = new PriceDetailModel();
                cDetail.setName(getResources().getString(R.string.child_ticket));
                cDetail.setPrice(" ¥" + shiftDetail.getHalfPrice());
                cDetail.setNumber(" x " + pCount + "人");
                priceDetails.add(cDetail);
            }
            //溢价
            if (shiftDetail.getScheduleType() == ScheduleType.SHIFT_BST) {
                PriceDetailModel cDetail = new PriceDetailModel();
                cDetail.setName(getResources().getString(R.string.premium_price));
                String premiumPrice = TextUtil.subZeroAndDot(
                        shiftDetail.getFullPriceInt() * shiftDetail.getPremiumRateInt()
                                * countPremiumUnits(chosenContacts));
                cDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(Double.parseDouble(premiumPrice)));
                priceDetails.add(cDetail);
            }
        }
        return priceDetails;
    }

    /**
     * Counts one unit per passenger plus one more for each passenger carrying a child. For
     * example, 3 passengers with one carrying gives 4.
     */
    private int countPremiumUnits(List<TicketPassengerModel> list) {
        int premiumUnit = 0;
        for (TicketPassengerModel passenger : list) {
            premiumUnit++;
            if (passenger.isChildChecked()) {
                premiumUnit++;
            }
        }
        return premiumUnit;
    }
}
