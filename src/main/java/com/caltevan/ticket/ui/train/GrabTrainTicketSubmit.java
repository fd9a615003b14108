/*
 * Collects the passengers, contact phone and optional speed product for a train ticket grab order,
 * then books it and opens the payment screen. The launching intent's bundle supplies dates,
 * shifts, seats, a checked model and the current date; shifts are split by check type into
 * priority and extra lists, and the priority shift seeds a train detail query. That query's result
 * (trainDetail, speedProducts, account status) is shared state that submit and the speed popup
 * read, so submit does nothing until it has arrived. Results from the contact picker and other
 * screens come back through onActivityResult, keyed by request code, and update the phone,
 * passenger and mobile ticket views.
 */
package com.caltevan.ticket.ui.train;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BookTrainTicketResult;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.entity.train.ShiftSeatModel;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.NoticeDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.ChoiceGrabTicketSpeedPopup;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPassenger;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPhone;
import com.caltevan.ticket.ui.widget.view.TrainDetailMobileTicket;
import com.caltevan.ticket.ui.widget.view.TrainDetailShiftInfo;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Screen for submitting a grab order across the chosen dates, shifts and seats, with views bound
 * by ButterKnife in create.
 */
public class GrabTrainTicketSubmit extends BaseActivity {
    @BindView(R.id.grab_ticket_submit_add_phone)
    TrainDetailAddPhone addPhoneView;
    @BindView(R.id.title_grab_ticket_submit)
    Title titleView;
    @BindView(R.id.grab_ticket_submit_mobile_ticket)
    TrainDetailMobileTicket mobileTicketView;
    @BindView(R.id.grab_ticket_submit_add_passenger)
    TrainDetailAddPassenger addPassengerView;
    @BindView(R.id.grab_ticket_submit)
    TextView submitView;
    @BindView(R.id.grab_ticket_submit_info)
    TrainDetailShiftInfo infoView;
    @BindView(R.id.grab_ticket_submit_date)
    TextView dateView;
    @BindView(R.id.grab_ticket_submit_shift)
    TextView shiftView;
    @BindView(R.id.grab_ticket_submit_sit)
    TextView sitView;
    @BindView(R.id.grab_ticket_submit_speed)
    ChoiceText speedView;
    private NoticeDialog noticeDialog;
    private List<DateModel> dates;
    private List<TrainModel> shifts;
    private List<ShiftSeatModel> seats;
    private ChoiceGrabTicketSpeedPopup speedPopup;
    private List<TrainDetailResult.SpeedProductModel> speedProducts;
    private TrainDetailResult.SpeedProductModel selectedSpeedProduct;
    private TrainDetailResult trainDetail;
    /**
     * Stays -1 until a result under request code 2 or 6 sets it to 1 or 2; queryMobileLogin reads
     * it to choose between starting a mobile login and opening the passenger chooser.
     */
    private int loginType = -1;
    /**
     * selectedShift is a clone of the last shift with check type 2 and stays null if there is
     * none; queryTrainDetail and queryMobileLogin dereference it, so the shifts passed in are
     * expected to include one such shift. checkedModel supplies the grab stations in submit.
     */
    private TrainModel selectedShift,checkedModel;
    private DateModel currentDate;
    /**
     * priorityShifts holds check type 2 shifts and selectedShifts holds check type 1 shifts; both
     * drive the shift text, and selectedShifts alone feeds auxTrainNo.
     */
    private List<TrainModel> priorityShifts=new ArrayList<>(),selectedShifts=new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.old_activity_grab_train_ticket_submit);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        initStatusBar(R.color.title);

        // The intent must carry a bundle under "bundle"; the seat list is stored under the key
        // "sits".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        dates = bundle.getParcelableArrayList("dates");
        shifts = bundle.getParcelableArrayList("shifts");
        seats = bundle.getParcelableArrayList("sits");
        checkedModel=bundle.getParcelable("checkedModel");
        currentDate=bundle.getParcelable("currentDate");

        // Reads the first date, so the dates list must be non-empty here.
        infoView.setDate(dates.get(0));
        dateView.setText(getDateFullText().trim());
        // Both lists are cleared before the loop fills them from shifts, so the split always
        // reflects only the bundle's shifts.
        priorityShifts.clear();
        selectedShifts.clear();
        for (TrainModel model:shifts){
            // Check types other than 1 and 2 are left out of both lists.
            if (model.getCheckType()==1){
                selectedShifts.add(model);
            }else if (model.getCheckType()==2){
                priorityShifts.add(model);
                selectedShift=model.clone();
            }
        }
        // Runs after the split because it builds the shift text from both lists and hooks the
        // wrapping listener.
        registerResultReceiver();
        sitView.setText(joinSeatNames().trim());
        addPassengerView.setStartType(GrabTrainTicketSubmit.class.getName());

        bindClicks();
        // Called last because the request needs selectedShift, the dates and the seat prices set
        // above.
        queryTrainDetail(true);
    }

    private void registerResultReceiver() {
        // Either branch writes the joined shift names; wrapping and highlighting happen later,
        // once the view has a width.
        if (priorityShifts.size()>0)shiftView.setText(joinShiftNames());
        else shiftView.setText(joinShiftNames());

        // wrapText needs the laid-out width of the view, which is only known after the first
        // global layout pass.
        shiftView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ShiftTextLayoutListener());
    }

    private class ShiftTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed first so the listener runs once; setting new text triggers another layout,
            // which would otherwise wrap and set the text again.
            shiftView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String text = wrapText(shiftView);
            // Empty text is left as is; otherwise the wrapped text gets the priority marker
            // coloured.
            if (!TextUtil.isEmptyString(text))shiftView.setText(highlightPriority(text));
        }
    }

    /**
     * Inserts explicit line breaks so each line fits the view's inner width, measuring one
     * character at a time with the view's own Paint. Example: width 100 and every character 30
     * wide; three characters add up to 90 and fit, the fourth brings the sum to 120, so a newline
     * is added, the sum is reset and the fourth character is retried on the new line.
     */
    private String wrapText(TextView textView) {
        String text = textView.getText().toString();
        Paint mPaint = textView.getPaint();
        // Usable width excludes left and right padding.
        float width =  textView.getWidth() - textView.getPaddingLeft()- textView.getPaddingRight();
        // Carriage returns are dropped so only newlines split paragraphs.
        String[] paragraphs = text.replaceAll("\r", "").split("\n");
        StringBuilder fixedText = new StringBuilder();
        for (String paragraph : paragraphs) {
            // A paragraph that already fits is copied whole without per-character measuring.
            if (mPaint.measureText(paragraph) <= width) {
                fixedText.append(paragraph);
            } else {
                float line_width = 0;
                for (int i = 0; i != paragraph.length(); ++i) {
                    char ch = paragraph.charAt(i);
                    line_width += mPaint.measureText(String.valueOf(ch));
                    if (line_width <= width) {
                        fixedText.append(ch);
                    } else {
                        line_width = 0;
                        // Steps back so the character that overflowed is measured again as the
                        // first one of the new line; its width was not kept when the sum was
                        // reset.
                        --i;
                        fixedText.append("\n");
                    }
                }
            }
            // A newline closes every paragraph, including the last one.
            fixedText.append("\n");
        }
        // split drops trailing empty strings, so "a\n" yields only "a" and the builder holds
        // "a\n", which already matches the input; otherwise the extra final newline is removed,
        // and empty text gives "".
        if (text.endsWith("\n"))return fixedText.toString();
        fixedText.deleteCharAt(fixedText.length()-1);
        return fixedText.toString();
    }

    /**
     * Returns the highest seat price among the seats, or 0 when there are none; the result is sent
     * as the maximum ticket price. Example: prices 100 and 250 give 250.0, sent as "250.0".
     */
    private double showExpirePopup() {
        double seatPrice = 0;
        if (seats != null && seats.size() > 0) {
            for (ShiftSeatModel model : seats) {
                seatPrice = Math.max(model.getPriceInt(), seatPrice);
            }
        }
        return seatPrice;
    }

    /**
     * Loads train detail for the priority shift across all chosen dates; isCancelable is passed
     * straight to the network call.
     */
    private void queryTrainDetail(boolean isCancelable) {
        Map<String, String> params = new HashMap<>();
        params.put("fromStationNo", selectedShift.getFromStationNo());
        params.put("toStationNo", selectedShift.getToStationNo());
        params.put("drvDate", joinDriveDates());
        params.put("trainNo", selectedShift.getTrainNo());
        params.put("maxTicketPirce", String.valueOf(showExpirePopup()));
        NetTicket.getTrainDetail(isCancelable, params, new CustomCallBack() {
            @Override
            public void onResult(Object o) {
                TrainDetailResult result = (TrainDetailResult) o;
                // On failure trainDetail stays null, which makes a later submit return without
                // sending anything.
                if (result.isSucceed()) {
                    trainDetail = result;

                    // The server list replaces any earlier one, so speed choices start from the
                    // server's checked flags.
                    speedProducts = result.getSpeedProducts();
                    if (null != speedProducts && speedProducts.size() > 0) {
                        int index = 0;
                        for (TrainDetailResult.SpeedProductModel model : speedProducts) {
                            // The first product flagged checked by the server becomes the
                            // selection and fills the speed hint; its list entry is swapped for a
                            // clone with check set, and later products are not examined.
                            if (model.getChecked() == BooleanType.TRUE) {
                                selectedSpeedProduct = model;
                                speedView.setHintText(selectedSpeedProduct.getShowCheckedPrice(), false);
                                TrainDetailResult.SpeedProductModel clone = model.clone();
                                clone.setCheck(true);
                                speedProducts.set(index, clone);
                                break;
                            }
                            index++;
                        }
                    }
                    infoView.setShiftData(result.getTrainInfo());

                    UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
                    // The mobile ticket account counts as logged in only when the app user is
                    // logged in and the server reports an account number with its login flag TRUE.
                    if (null != userInfo && userInfo.isLogin() && null != result.getAccountStatus()
                            && !TextUtil.isEmptyString(result.getAccountStatus().getAccountNo()) && result.getAccountStatus().getIsLogin() == BooleanType.TRUE) {
                        MobileTicketLoginResult mobileTicketLoginResult = new MobileTicketLoginResult();
                        TrainDetailResult.MobileTicketInfo mobileTicketInfo = result.getAccountStatus();
                        mobileTicketLoginResult.setAccountName(mobileTicketInfo.getAccountName());
                        mobileTicketLoginResult.setAccountNo(mobileTicketInfo.getAccountNo());
                        mobileTicketLoginResult.setPhoneStatus(mobileTicketInfo.getPhoneStatus());
                        // The code is set to "200" locally, since the login result is built from
                        // the detail response rather than returned by a login call.
                        mobileTicketLoginResult.setCode("200");
                        MyApplication.getInstance().setMobileTicketLoginInfo(mobileTicketLoginResult);
                        mobileTicketView.setInfoModel(mobileTicketLoginResult);
                    } else {
                        // Any other case clears both the view and the app-wide mobile ticket
                        // login.
                        mobileTicketView.setInfoModel(null);
                        MyApplication.getInstance().setMobileTicketLoginInfo(null);
                    }
                }
            }

            @Override
            public void onError(String error) {
                Toast.showShortToast(GrabTrainTicketSubmit.this, error);
            }
        });
    }

    /**
     * Fetches the grab notice under a fixed key and opens its page in a web view; a failed result
     * opens nothing.
     */
    private void openGrabNotice() {
        Map<String, String> noticeMap = new HashMap<>();
        noticeMap.put("key", "train_grab_doc");
        NetTicket.getTrainNotification(true, noticeMap, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                NoticeResult result = (NoticeResult) o;
                if (result.isSucceed()) {
                    IntentUtil.startWeb(GrabTrainTicketSubmit.this
                            , result.getTitle(), result.getHtmlUrl());
                }
            }
        });
    }

    /**
     * 所有的按钮初始化
     */
    private void bindClicks() {
        // The title's menu button opens the grab notice page.
        RxViewUtils.clicks(titleView.getMenuView(), new Action1() {
            @Override
            public void call(Object o) {
                openGrabNotice();
            }
        });
        RxViewUtils.clicks(addPhoneView.getAddView(), new Action1() {
            @Override
            public void call(Object aVoid) {
                RxPermissions rxPermissions = new RxPermissions(GrabTrainTicketSubmit.this);
                // requestEach emits one Permission per requested permission; granted opens the
                // contact picker, a permanent denial (no rationale to show) shows a toast, and a
                // denial that can still be asked again does nothing.
                rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    pickContact();
                                } else {
                                    if (!permission.shouldShowRequestPermissionRationale) {
                                        Toast.showShortToast(GrabTrainTicketSubmit.this, R.string.toast_storage_permission_denied);
                                    }
                                }
                            }
                        });
            }
        });
        RxViewUtils.clicks(speedView, new Action1() {
            @Override
            public void call(Object o) {
                // An analytics event is logged before the popup is shown.
                MobclickAgent.onEvent(GrabTrainTicketSubmit.this, Count.Count_Train_Grab_Choice_Speed);
                showSpeedPopup();
            }
        });
        RxViewUtils.clicks(submitView, new Action1() {
            @Override
            public void call(Object o) {
                submit();
            }
        });
        // The title's back button shares closeOrBack with the hardware back key.
        RxViewUtils.clicks(titleView.getBackView(), new Action1() {
            @Override
            public void call(Object o) {
                closeOrBack();
            }
        });
    }

    /**
     * 从联系人中选择手机号
     */
    private void pickContact() {
        // Request code 1 is handled in onActivityResult, which reads the picked contact's phone.
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    /**
     * 提取乘客信息
     */
    private List<Map<String, String>> buildPassengerMaps() {
        // Builds one map per passenger from the passenger view; an empty or null list yields an
        // empty result. Children use the child passenger id and child card type copied from an
        // adult when they were added; a null type or sex becomes "".
        List<Map<String, String>> passengerMapList = new ArrayList<>();
        List<PassengerModel> userData = addPassengerView.getContactModels();
        if (null != userData && userData.size() > 0) {
            for (PassengerModel model : userData) {
                Map<String, String> map = new HashMap<>();
                map.put("passengerId", model.getPassengerType() == TrainPassengerType.CHILD ? model.getChildPassengerId() : model.getPassengerId());
                map.put("passengerType", null == model.getPassengerType() ? "" : model.getPassengerType().getType());
                map.put("passengerName", model.getName());
                map.put("cardType", model.getPassengerType() == TrainPassengerType.CHILD ? model.getChildCardType().getTrainType() : model.getCardType().getTrainType());
                map.put("cardNo", model.getCardNo());
                map.put("birthday", model.getBirthday());
                map.put("sex", null == model.getSex() ? "" : model.getSex().getAlias());
                passengerMapList.add(map);
            }
        }
        return passengerMapList;
    }

    /**
     * True when every passenger's type is the child type; also true for an empty list, which is
     * why submit checks for emptiness first. A passenger with no type is stored as "" and so
     * counts as not a child.
     */
    private boolean allChildPassengers(List<Map<String, String>> passengerMaps) {
        for (Map<String, String> passenger : passengerMaps) {
            if (!passenger.get("passengerType").equals(TrainPassengerType.CHILD.getType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in order: passengers present, at least one non-child, phone present, phone
        // format; each failure shows a toast and stops.
        List<Map<String, String>> passengerMaps = buildPassengerMaps();
        if (null == passengerMaps || passengerMaps.size() == 0) {
            Toast.showShortToast(this, "请完善抢票信息");
            return;
        }

        if (allChildPassengers(passengerMaps)) {
            Toast.showShortToast(this, getString(R.string.child_need_adult));
            return;
        }

        // 校验手机号码
        String phone = addPhoneView.getInputText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, "请完善抢票信息");
            return;
        }
        if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, "请输入正确的手机号码");
            return;
        }

        // Logged only after all checks pass, but before the trainDetail check below.
        MobclickAgent.onEvent(this, Count.Count_Train_Grab_Click_Submit);

        Map<String, Object> params = new HashMap<>();
        // Without a loaded train detail the submit stops silently.
        if (null == trainDetail) return;
        TrainDetailResult.TrainInfo trainInfo = trainDetail.getTrainInfo();
        params.put("trainNo", trainInfo.getTrainNo());
        params.put("drvDate", trainDetail.getTrainInfo().getDriveDate());
        // The first seat's class is the main seat class; the full list of classes goes in
        // auxSeatClass.
        params.put("seatClass", seats.get(0).getSeatClass().getType());
        params.put("fromStationNo", trainInfo.getFromStationNo());
        params.put("toStationNo", trainInfo.getToStationNo());
        params.put("contactPhone", addPhoneView.getInputText());
        params.put("orderType", "1");
        params.put("journeyType", "1");
        params.put("acceptNoSeat", "1");
        // Account number is sent only when the detail's account status has a non-empty one.
        String accountNo = null == trainDetail.getAccountStatus() ? "" : trainDetail.getAccountStatus().getAccountNo();
        if (!TextUtil.isEmptyString(accountNo)) {
            params.put("accountNo", accountNo);
        }

        // Rebuilt from the passenger view, giving the same content that passed the checks above.
        params.put("passengers", buildPassengerMaps());
        // Only shifts with check type 1 are listed here; the priority shift's train is sent as
        // trainNo from the detail.
        params.put("auxTrainNo", joinTrainNos());
        params.put("auxSeatClass",joinSeatClasses());
        // Same comma-joined date strings that were sent as drvDate in the detail query.
        params.put("auxTicketTime", joinBookDates());
        params.put("speedProductNo", null == selectedSpeedProduct ? "" : selectedSpeedProduct.getProductNo());
        params.put("grabCloseTime",  "");
        // Grab stations come from checkedModel, which must be present in the launching bundle.
        params.put("grabFromStationNo", checkedModel.getFromStationNo());
        params.put("grabToStationNo", checkedModel.getToStationNo());

        NetTicket.bookTrainTicket(params, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                BookTrainTicketResult result = (BookTrainTicketResult) o;
                // On success the payment screen opens with the order number and this class's
                // simple name as its "from" extra; on failure the server's error message is shown.
                if (result.isSucceedWithOutMsg()) {
                    Intent intent = new Intent(GrabTrainTicketSubmit.this, TrainPay.class);
                    intent.putExtra("orderNo", result.getOrderNo());
                    intent.putExtra("from",
                            GrabTrainTicketSubmit.class.getSimpleName());
                    startActivity(intent);
                } else {
                    Toast.showShortToast(GrabTrainTicketSubmit.this, result.getErrorMessage());
                }
            }
        });
    }

    /**
     * 加急券选择
     */
    private void showSpeedPopup() {
        // A new view is inflated on every call, but the popup is built from the first one only;
        // later views serve just as the anchor for showAtLocation.
        View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_speed, null);
        if (null == speedPopup) {
            speedPopup = new ChoiceGrabTicketSpeedPopup(this, view);
            speedPopup.setOnChoiceGrabTicketSpeedListener(new ChoiceGrabTicketSpeedPopup.OnChoiceGrabTicketSpeedListener() {
                @Override
                public void onSpeedChoice(TrainDetailResult.SpeedProductModel model) {
                    // Stores the choice, updates the hint, then replaces every entry with a clone
                    // checked only when its product number matches.
                    selectedSpeedProduct = model;
                    speedView.setHintText(model.getShowCheckedPrice(), false);
                    if (null != speedProducts && speedProducts.size() > 0) {
                        int index = 0;
                        for (TrainDetailResult.SpeedProductModel speedProductModel : speedProducts) {
                            TrainDetailResult.SpeedProductModel newModel = speedProductModel.clone();
                            if (model.getProductNo().equals(speedProductModel.getProductNo())) {
                                newModel.setCheck(true);
                            } else {
                                newModel.setCheck(false);
                            }
                            speedProducts.set(index, newModel);
                            index++;
                        }
                    }
                }
            });
        }
        // Syncing before setSpeedList makes the popup reflect selectedSpeedProduct, including one
        // chosen from the server's checked flag.
        syncSpeedChecks();
        speedPopup.setSpeedList(speedProducts);
        // Dismissing first lets the popup be shown again if it was already open.
        if (speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
        speedPopup.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    /**
     * 同步加急券选择的结果
     */
    private void syncSpeedChecks() {
        // Does nothing before the detail has loaded, leaving speedProducts null.
        if (null == speedProducts) return;
        List<TrainDetailResult.SpeedProductModel> newList = new ArrayList<>();
        for (int i = 0; i < speedProducts.size(); i++) {
            TrainDetailResult.SpeedProductModel clone = speedProducts.get(i).clone();
            if (null != selectedSpeedProduct && clone.getProductNo().equals(selectedSpeedProduct.getProductNo())) {
                clone.setCheck(true);
            } else {
                clone.setCheck(false);
            }
            newList.add(clone);
        }
        // The same list object is refilled rather than replaced, so the field keeps its identity.
        speedProducts.clear();
        speedProducts.addAll(newList);
    }

    /**
     * Joins the date strings with commas, stripping the leading one. Example: dates A and B build
     * ",A,B" and return "A,B"; no dates return "".
     */
    private String joinDriveDates() {
        String driveDates = "";
        if (null != dates && dates.size() > 0) {
            for (DateModel date : dates) {
                driveDates = driveDates + "," + date.getDateString();
            }
            if (driveDates.length() > 0) {
                driveDates = driveDates.substring(1, driveDates.length());
            }
        }
        return driveDates;
    }

    /**
     * 获取车票全部日期
     */
    private String getDateFullText() {
        // Same comma joining as joinDriveDates but with each date's full text, used for the date
        // label.
        String text = "";
        if (dates != null && dates.size() > 0) {
            for (DateModel date : dates) {
                text = text + "," + date.getFullText();
            }
            if (text.length() > 0) text = text.substring(1, text.length());
        }
        return text;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to closeOrBack; returning true consumes every key, not only back.
        if (keyCode == KeyEvent.KEYCODE_BACK) closeOrBack();
        return true;
    }

    /**
     * A back press first closes an open notice dialog or speed popup; the screen finishes only
     * when neither was showing.
     */
    private void closeOrBack() {
        boolean isFinish = false;
        if (null != noticeDialog && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
            isFinish = true;
        }
        if (null != speedPopup && speedPopup.isShowing()) {
            speedPopup.dismiss();
            isFinish = true;
        }
        if (isFinish) return;
        finish();
    }

    /**
     * Produces the same string as joinDriveDates and is sent as the auxiliary ticket times.
     */
    private String joinBookDates() {
        String bookDates = "";
        if (null != dates && dates.size() > 0) {
            for (DateModel date : dates) {
                bookDates = bookDates + "," + date.getDateString();
            }
            if (bookDates.length() > 0) {
                bookDates = bookDates.substring(1, bookDates.length());
            }
        }
        return bookDates;
    }

    private String joinTrainNos(){
        String trainNos="";
        for (TrainModel model:selectedShifts){
            trainNos+=","+model.getTrainNo();
        }
        // Strips the leading comma; with no extra shifts the result stays "". Example: trains X
        // and Y build ",X,Y" and return "X,Y".
        if (trainNos.length()>1)return trainNos.substring(1,trainNos.length());
        return trainNos;
    }

    /**
     * Priority shifts come first, marked "(优先)" only when extra shifts exist, and each extra shift
     * is prefixed with a comma. Example: priority P with extras A and B gives "P(优先),A,B"; P alone
     * gives "P".
     */
    private String joinShiftNames() {
        String shifts = "";
        for (TrainModel model:priorityShifts){
            if (selectedShifts.size()>0)shifts+=model.getTrainNo()+"(优先)";
            else shifts+=model.getTrainNo();
        }
        for (TrainModel model:selectedShifts){
            shifts+=","+model.getTrainNo();
        }
        return shifts.trim();
    }

    /**
     * Colours the first occurrence of the priority marker; if wrapping placed a newline inside the
     * marker, the contains check fails and nothing is coloured.
     */
    private SpannableStringBuilder highlightPriority(String trainNos) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(trainNos);
        if (trainNos.contains("(优先)")) {
            int start = trainNos.indexOf("(优先)");
            int end = start + "(优先)".length();
            spannableString.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.train_station_no))
                    , start, end
                    , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Comma-joined seat names for the seat label, "" when there are no seats.
     */
    private String joinSeatNames() {
        String seatsName = "";
        if (null != seats && seats.size() > 0) {
            for (ShiftSeatModel model : seats) {
                seatsName = seatsName + "," + model.getSeatName();
            }
            if (seatsName.length() > 0) {
                seatsName = seatsName.substring(1, seatsName.length());
            }
        }
        return seatsName;
    }

    /**
     * Comma-joined seat class types in seat order, so the first entry repeats the main seatClass
     * sent in submit.
     */
    private String joinSeatClasses(){
        String seatClasses = "";
        if (null != seats && seats.size() > 0) {
            for (ShiftSeatModel model : seats) {
                seatClasses = seatClasses + "," + model.getSeatClass().getType();
            }
            if (seatClasses.length() > 0) {
                seatClasses = seatClasses.substring(1, seatClasses.length());
            }
        }
        return seatClasses;
    }

    /**
     * Repeats the train detail request but uses only the account status, then moves the flow on:
     * when the account is logged in it is stored and shown, and the passenger chooser opens unless
     * loginType is 2; otherwise loginType 2 starts the mobile login and any other value opens the
     * passenger chooser.
     */
    private void queryMobileLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("fromStationNo", selectedShift.getFromStationNo());
        params.put("toStationNo", selectedShift.getToStationNo());
        params.put("drvDate", joinDriveDates());
        params.put("trainNo", selectedShift.getTrainNo());
        params.put("maxTicketPirce", String.valueOf(showExpirePopup()));
        NetTicket.getTrainDetail(true, params, new CustomCallBack() {
            @Override
            public void onResult(Object o) {
                TrainDetailResult result = (TrainDetailResult) o;
                if (result.isSucceed() && null != result.getAccountStatus()
                        && !TextUtil.isEmptyString(result.getAccountStatus().getAccountNo()) && result.getAccountStatus().getIsLogin() == BooleanType.TRUE) {
                    MobileTicketLoginResult mobileTicketLoginResult = new MobileTicketLoginResult();
                    TrainDetailResult.MobileTicketInfo mobileTicketInfo = result.getAccountStatus();
                    mobileTicketLoginResult.setAccountName(mobileTicketInfo.getAccountName());
                    mobileTicketLoginResult.setAccountNo(mobileTicketInfo.getAccountNo());
                    mobileTicketLoginResult.setPhoneStatus(mobileTicketInfo.getPhoneStatus());
                    mobileTicketLoginResult.setCode("200");
                    MyApplication.getInstance().setMobileTicketLoginInfo(mobileTicketLoginResult);
                    mobileTicketView.setInfoModel(mobileTicketLoginResult);
                    if (loginType != 2) {
                        addPassengerView.startChoiceContact(0);
                    }
                } else {
                    if (loginType == 2) {
                        mobileTicketView.startMobileLogin();
                    } else {
                        addPassengerView.startChoiceContact(0);
                    }
                }
            }

            // Errors are ignored, so the flow simply stops on a failed request.
            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the contact pick started by pickContact.
        if (requestCode == 1) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null,
                        null, null);
                if (cursor != null) {
                    // Moves to the picked contact's row before its columns are read.
                    cursor.moveToFirst();
                    // getContactPhone runs twice here, querying the phone table once for the check
                    // and once for the value.
                    if (TextUtil.isMobileNum(getContactPhone(cursor))) {
                        addPhoneView.setInputText(getContactPhone(cursor));
                    } else {
                        // A contact without a valid mobile number leaves the phone field unchanged
                        // and shows a notice instead.
                        showDialogNotice(getResources().getString(R.string.train_hint_input_right_phone));
                    }
                }
            }
        } else if (requestCode == 2) {
            // Codes 2 and 6 follow a user login: a logged-in user with a token gets their phone
            // filled in, loginType is set to 1 or 2, and queryMobileLogin decides the next step.
            UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
            if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getUserToken())) {
                addPhoneView.setInputText(MyApplication.getInstance().getUserInfo().getPhone());
                loginType = 1;
                queryMobileLogin();
            }
        } else if (requestCode == 3) {
            // Code 3 carries a bundle: a "type" key means a mobile login result is included, shown
            // when it has an account number and always passed to the passenger view; a non-empty
            // "data" list replaces the passengers and logs an event.
            if (null != data) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (null != bundle) {
                    if (bundle.containsKey("type")) {
                        MobileTicketLoginResult mobileTicketLoginResult = bundle.getParcelable("mobile");
                        if (null != mobileTicketLoginResult && !TextUtil.isEmptyString(mobileTicketLoginResult.getAccountNo())) {
                            mobileTicketView.setInfoModel(mobileTicketLoginResult);
                        }
                        addPassengerView.setLoginResult(mobileTicketLoginResult, bundle.getInt("type", -1), bundle.getInt("startType", -1),GrabTrainTicketSubmit.class.getSimpleName());
                    }
                    ArrayList<PassengerModel> userData = bundle.getParcelableArrayList("data");
                    if (null != userData && userData.size() > 0) {
                        addPassengerView.setContactModels(userData);
                        MobclickAgent.onEvent(context, Count.train_add_passenger);
                    }
                }
            }
        } else if (requestCode == 5) {
            // Code 5 carries the login result and its types as plain extras; when there is no
            // account number and startType is not 2, the passenger chooser is opened.
            if (null == data) return;
            MobileTicketLoginResult mobileTicketLoginResult = data.getParcelableExtra("data");
            int type = data.getIntExtra("type", -1);
            int startType = data.getIntExtra("startType", -1);
            if (null != mobileTicketLoginResult && !TextUtil.isEmptyString(mobileTicketLoginResult.getAccountNo())) {
                mobileTicketView.setInfoModel(mobileTicketLoginResult);
            } else {
                if (startType != 2) {
                    addPassengerView.startChoiceContact(0);
                }
            }
            addPassengerView.setLoginResult(mobileTicketLoginResult, type, startType,GrabTrainTicketSubmit.class.getSimpleName());
        } else if (requestCode == 6) {
            UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
            if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getUserToken())) {
                addPhoneView.setInputText(MyApplication.getInstance().getUserInfo().getPhone());
                loginType = 2;
                queryMobileLogin();
            }
        } else if (requestCode == 7) {
            // Code 7 adds a child passenger; missing data or a missing child returns without
            // change.
            if (null == data || !data.hasExtra("childData")) return;
            PassengerModel child = data.getParcelableExtra("childData");
            if (null == child) return;
            ArrayList<PassengerModel> passengers = addPassengerView.getContactModels();
            if (null == passengers) passengers = new ArrayList<>();
            // Every non-child passenger overwrites the child's ticket details, so the last adult
            // in the list wins. Example: adults X then Y give the child Y's card number, card type
            // and id.
            for (PassengerModel model : passengers) {
                if (model.getPassengerType() != TrainPassengerType.CHILD) {
                    // The child's card number text tells the user to collect the ticket with that
                    // adult's ID.
                    child.setChildCardNo("请用" + model.getName() + "的证件取票");
                    child.setCardNo(model.getCardNo());
                    child.setChildCardType(model.getCardType());
                    child.setChildPassengerId(model.getPassengerId());
                }
            }

            // The child is appended after the existing passengers and the whole list is set back
            // on the view.
            passengers.add(child);
            addPassengerView.setContactModels(passengers);
        }
    }

    /**
     * The dialog is created once with its title hidden and content centred; later calls only
     * change the text before showing it.
     */
    public void showDialogNotice(String content) {
        if (null == noticeDialog) {
            noticeDialog = new NoticeDialog(this);
            noticeDialog.setTitleVisible(View.GONE);
            noticeDialog.setContentGravity(Gravity.CENTER);
        }
        noticeDialog.setContentText(content);
        noticeDialog.showDialog();
    }

    private String getContactPhone(Cursor cursor) {
        // HAS_PHONE_NUMBER is read as an int; only a value above zero triggers the phone query,
        // otherwise "" is returned.
        int phoneCount = cursor
                .getInt(cursor
                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        String phoneNumber = "";
        if (phoneCount > 0) {
            // 获取联系人ID
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // 查询电话号码
            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                            + contactId, null, null);
            if (phones != null && phones.moveToFirst()) {
                // Walks every phone row of the contact, so the last number found is the one
                // returned.
                while (!phones.isAfterLast()) {
                    phoneNumber = phones
                            .getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.moveToNext();
                }
                // The phone cursor is closed only when it had at least one row.
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        // 去除手机号码中的分隔符和空格
        return phoneNumber.replace("-", "").replace(" ", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause calls are paired with the activity's own lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
