/*
 * Collects a charter-bus booking form and posts it to the server. create binds the views, routes
 * every clickable view to onClick, fills the choice lists and sets today as the default departure
 * date. On API 23 and above it also asks for calendar and phone-state permissions and loads the
 * service phone from the local GreenDao store. onClick sends taps to the date picker, to address
 * picking (answered through onActivityResult) or to three choice popups, whose callbacks set the
 * oneWay, needInvoice and personalInvoice flags. submit checks the fields in a fixed order,
 * submitCharterRequest turns fields and flags into a parameter map, and handleSubmitResult closes
 * the screen on success.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.MsgResult;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.NetWorks;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.DatePickerDialog;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.ChoiceItemPopup;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 包车
 */

public class Charter extends BaseActivity{
    @BindView(R.id.click_carter_service)
    TextView submit;

    @BindView(R.id.charter_title)
    Title title;
    @BindView(R.id.input_carter_name)
    InputText inputName;//联系人
    @BindView(R.id.input_carter_phone)
    InputText inputPhone;
    @BindView(R.id.input_carter_time)
    ChoiceText inputTime;//出发日期
    @BindView(R.id.input_carter_people)
    InputText inputPeople;
    @BindView(R.id.input_carter_start)
    ChoiceText inputStartCity;//从哪里出发
    @BindView(R.id.input_carter_end)
    ChoiceText inputEndCity;//到哪里
    @BindView(R.id.input_carter_type)
    ChoiceText inputType;//包车类型
    @BindView(R.id.input_carter_invoice)
    ChoiceText inputInvoice;//发票
    @BindView(R.id.carter_read)
    ImageView isRead;//是否勾选了协议
    @BindView(R.id.input_carter_invoice_company)
    InputText inputCompanyName;//发票单位名称
    @BindView(R.id.input_carter_invoice_title)
    ChoiceText invoiceTitle;//发票抬头
    @BindView(R.id.layout_input_carter_invoice_company)
    LinearLayout layoutCompanyName;//发票单位表单
    @BindView(R.id.carter_invoice_detail)
    LinearLayout invoiceLayout;//包车发票表单
    @BindView(R.id.input_carter_invoice_address)
    ChoiceText inputInvoiceAddress;//发票邮寄地址
    @BindView(R.id.carter_server_call)
    TextView callView;//拨打电话号码

    /**
     * Kept as a field so the cancel button's listener can dismiss the same dialog it belongs to.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Each popup is built on its first tap and then reused, so its callback is attached only once.
     */
    private ChoiceItemPopup typePopup, invoicePopup, invoiceTitlePopup;

    /**
     * The address values are filled only from onActivityResult; invoiceAddress starts as an empty
     * string, so the request map gets an empty value rather than null when no invoice address was
     * picked.
     */
    private String startDate, startAddress, startTitle, endAddress, endTitle, invoiceAddress = "", invoiceAddressTitle;
    /**
     * Copied from the inputs by submit just before each is checked; companyName starts empty and
     * is read again only when an invoice is needed.
     */
    private String contactName, contactPhone, passengerCount, companyName = "";
    /**
     * Today's date with a 1-based month, set in registerResultReceiver and used to open the date
     * picker.
     */
    private int year, month, day;//年 月 日
    /**
     * oneWay and personalInvoice start as the first entries of typeList and invoiceTitleList;
     * agreementRead starts true, so the agreement counts as ticked until toggled.
     */
    private boolean agreementRead = true, needInvoice, oneWay = true, personalInvoice = true;//是否已经阅读了协议, 是否需要发票, 是否单程, 是否个人发票

    /**
     * The popup callbacks map index 0 and 1 of each list back to a flag, so the order of the adds
     * in create matters.
     */
    private List<String> typeList = new ArrayList<>();
    private List<String> invoiceList = new ArrayList<>();
    private List<String> invoiceTitleList = new ArrayList<>();

    /**
     * Holds only the permissions found missing in create.
     */
    private List<String> permissionList = new ArrayList<>();
    @Override
    protected void create(Bundle savedInstanceState) {
        // setContentView has to run before ButterKnife.bind, because the binding looks the views
        // up under the window's decor view.
        setContentView(R.layout.charter);
        ButterKnife.bind(this);
        
        title.init(R.string.charter_title,this);

        // All of these report to this activity's onClick, which picks the action by view id.
        inputTime.setOnClickListener(this);
        inputStartCity.setOnClickListener(this);
        inputEndCity.setOnClickListener(this);
        inputInvoice.setOnClickListener(this);
        submit.setOnClickListener(this);
        inputType.setOnClickListener(this);
        inputInvoiceAddress.setOnClickListener(this);

        findViewById(R.id.carter_agreement).setOnClickListener(this);
        findViewById(R.id.click_carter_phone).setOnClickListener(this);
        findViewById(R.id.layout_charter_read).setOnClickListener(this);

        invoiceTitle.setOnClickListener(this);
        isRead.setOnClickListener(this);

        // Index 0 of each list is the option that the callbacks treat as true for oneWay,
        // needInvoice and personalInvoice respectively.
        typeList.add("单程");
        typeList.add("往返");
        invoiceList.add("需要");
        invoiceList.add("不需要");
        invoiceTitleList.add("个人");
        invoiceTitleList.add("单位");

        initStatusBar(R.color.title);

        // Sets today as the default departure date before the user picks one.
        registerResultReceiver();
        // The permission request, the passenger input limit and the service-phone lookup all sit
        // inside this check, so below API 23 none of them runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_CALENDAR)){
                permissionList.add(Manifest.permission.READ_CALENDAR);
            }
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_PHONE_STATE)){
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            // Copies the missing permissions into an array; the request is made only when at least
            // one is missing, so with both granted no prompt appears.
            String[] res = new String[permissionList.size()];
            if (permissionList.size() > 0){
                Iterator<String> permissions = permissionList.iterator();
                int position = 0;
                while (permissions.hasNext()) {
                    String s = permissions.next();
                    res[position] = s;
                    position++;
                }

                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, res, new PermissionsResultAction() {
                    @Override
                    public void onGranted(String permission) {}

                    @Override
                    public void onDenied(String permission) {
                        // Denial only shows a toast; showDatePicker checks the calendar permission
                        // again on every tap.
                        Toast.showShortToast(Charter.this, R.string.toast_permission_denied);
                    }
                });
            }

            // Four matches the length cap that submit enforces on the passenger count.
            inputPeople.setLimit(4);

            //获取客服的电话号码
            GreenDaoManager dao = GreenDaoManager.getInstance(this);
            // Reads the cached tourism record; the phone replaces callView's text only when the
            // record exists and the value is non-empty, otherwise callView keeps what it had and
            // the call button dials that.
            TourismResult result = (TourismResult) dao.getObject(dao.getDaoSession().getTourismResultDao());
            if (result != null){
                String phone = result.getValue("serverPhone");
                if (!TextUtil.isEmptyString(phone)){
                    callView.setText(phone);
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Hands the results to PermissionsManager so the PermissionsResultAction given in create
        // gets onGranted or onDenied for each permission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    /**
     * 以今天作为默认出发日期
     */
    private void registerResultReceiver() {
        // Formats today as yyyy-MM-dd and parses the parts back to ints, which drops leading
        // zeros: month "07" and day "03" give "-7-3" in startDate.
        Date nowDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String mDate = sdf.format(nowDate);
        year = Integer.parseInt(mDate.split("-")[0]);
        month = Integer.parseInt(mDate.split("-")[1]);
        day = Integer.parseInt(mDate.split("-")[2]);
        startDate = year + "-" + month + "-" + day;
        inputTime.setHintText(startDate);
    }
    @Override
    public void onClick(View view) {
        // The numbers 1, 2 and 3 passed for the address pickers line up with the resultCode values
        // that onActivityResult branches on.
        switch (view.getId()){
            case R.id.input_carter_time://选择日期
                showDatePicker();
                break;
            case R.id.input_carter_end://到哪里
                IntentUtil.startActivityForResult(this, ChoiceAddress.class, 2, 0);
                break;
            case R.id.input_carter_start://从哪里
                IntentUtil.startActivityForResult(this, ChoiceAddress.class, 1, 0);
                break;
            case R.id.input_carter_invoice_address://发票邮寄地址
                IntentUtil.startActivityForResult(this, ChoiceAddress.class, 3, 0);
                break;
            case R.id.input_carter_type://包车类型
                showTypePopup();
                break;
            case R.id.input_carter_invoice://发票
                showInvoicePopup();
                break;
            case R.id.click_carter_service://提交按钮
                submit();
                break;
            case R.id.carter_agreement://包车协议
                showExpirePopup();
                break;
            case R.id.click_carter_phone://点击打电话
                // Dials whatever callView currently shows, either the stored service phone or its
                // earlier text.
                IntentUtil.call(this, callView.getText().toString());
                break;
            case R.id.layout_charter_read://点击阅读协议
                toggleRead();
                break;
            case R.id.input_carter_invoice_title://点击发票个人/单位
                showInvoiceTitlePopup();
                break;
            case R.id.back://返回按钮
                SoftInput.hideSoftInput(this,inputName);
                this.finish();
                break;
        }
    }

    /**
     * 获得包车协议
     */
    private void showExpirePopup() {
        // Fetched from the server on every tap; the web page opens only when the response reports
        // success, and otherwise nothing happens here.
        NetTicket.getProtocol("chartered_car_protocol", new SingleCallBack<ProtocolResult>() {
            @Override
            public void onResult(ProtocolResult result) {
                if (result.isSucceed()) {
                    IntentUtil.startWeb(context, result.getTitle(), result.getHtmlUrl());
                }
            }
        });
    }

    /**
     * 日历选择弹出框
     */
    private void showDatePicker() {
        // Checked on every tap, so a permission granted later takes effect without reopening the
        // screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            Toast.showShortToast(this, R.string.toast_permission_denied);
        }else{
            // The fields hold a 1-based month while the picker takes a 0-based one, hence month -
            // 1.
            datePickerDialog = new DatePickerDialog(this, R.style.DatePicker, dateSetListener, year, month - 1, day, Calendar.getInstance().getTimeInMillis());
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    datePickerDialog.dismiss();
                }
            });
            datePickerDialog.show();
        }
    }

    /**
     * The parameter names shadow the fields, so a pick updates only startDate and the hint; year,
     * month and day stay at today, so the picker reopens on today. month is 0-based: month 2 is
     * below 9 and becomes "-03-", month 10 gives "-11-", and the day is not padded, so day 5 stays
     * "5".
     */
    DatePickerDialog.OnPickerDateSetListener dateSetListener = new DatePickerDialog.OnPickerDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int dayOfMonth) {
            if (month < 9) {
                startDate = year + "-0" + (month + 1) + "-" + dayOfMonth;
            } else {
                startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            }
            inputTime.setHintText(startDate);
        }
    };

    /**
     * 选择了是否阅读了协议
     */
    private void toggleRead(){
        // Flips the flag and swaps the checkbox image to match; submit refuses while the flag is
        // false.
        agreementRead = !agreementRead;
        if (agreementRead) {
            isRead.setImageResource(R.mipmap.checked);
        } else {
            isRead.setImageResource(R.mipmap.uncheck);
        }
    }
    /**
     * 发票抬头类型
     */
    private void showInvoiceTitlePopup(){
        SoftInput.hideSoftInput(this, inputName);
        // A fresh view is inflated on each call; it reaches the popup's constructor only on first
        // creation and after that serves only as the anchor for showAtLocation.
        View view = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (invoiceTitlePopup == null) {
            invoiceTitlePopup = new ChoiceItemPopup<String>(this, view, "", -1, -1);
            invoiceTitlePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int index) {
                    invoiceTitle.setHintText(invoiceTitleList.get(index));
                    // Index 0 (individual) hides the company-name row; the other option shows it,
                    // and submit then requires a company name.
                    if (index == 0){
                        personalInvoice = true;
                        layoutCompanyName.setVisibility(View.GONE);
                    }else{
                        personalInvoice = false;
                        layoutCompanyName.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
        // The list is set again before every show.
        invoiceTitlePopup.setNewList(invoiceTitleList);
        // A second tap while the popup is open closes it instead of showing it again.
        if (invoiceTitlePopup.isShowing()){
            invoiceTitlePopup.dismiss();
        }else{
            invoiceTitlePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }
    /**
     * 发票类型popup框
     */
    private void showInvoicePopup() {
        SoftInput.hideSoftInput(this, inputName);
        View view = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (invoicePopup == null) {
            invoicePopup = new ChoiceItemPopup<String>(this, view);
            invoicePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int index) {
                    inputInvoice.setHintText(invoiceList.get(index));
                    // Index 0 shows the invoice detail form and makes submit require an invoice
                    // address.
                    if (index == 0){
                        needInvoice = true;
                        invoiceLayout.setVisibility(View.VISIBLE);
                    }else{
                        needInvoice = false;
                        invoiceLayout.setVisibility(View.GONE);
                    }

                }
            });
        }
        invoicePopup.setNewList(invoiceList);
        if (invoicePopup.isShowing()){
            invoicePopup.dismiss();
        }else{
            invoicePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }
    /**
     * 包车类型popup框
     */
    private void showTypePopup() {
        SoftInput.hideSoftInput(this, inputName);
        View view = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (typePopup == null) {
            typePopup = new ChoiceItemPopup<String>(this, view);
            typePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int index) {
                    inputType.setHintText(typeList.get(index));

                    // Index 0 is one way and index 1 round trip; submitCharterRequest sends them
                    // as "go" and "goback".
                    if (index == 0){
                        oneWay = true;
                    }else{
                        oneWay = false;
                    }
                }
            });
        }
        typePopup.setNewList(typeList);
        if (typePopup.isShowing()){
            typePopup.dismiss();
        }else{
            typePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }


    /**
     * 校验客户填写的数据
     */
    private void submit(){
        // Checks run in order: agreement, name, phone, start, end, passenger count, then invoice
        // details; the first failure shows a toast and returns, so each tap shows at most one
        // message.
        if (!agreementRead) {//没有勾选协议
            Toast.showShortToast(this, R.string.toast_charter_agreement);
        }else{
            // The values are copied into fields here so that submitCharterRequest reads them
            // rather than the views.
            contactName = inputName.getText();
            if (TextUtil.isEmptyString(contactName)){//联系人
                Toast.showShortToast(this, R.string.toast_input_contact);
                return;
            }else if(!TextUtil.isName(contactName)){
                Toast.showShortToast(this, R.string.toast_name_is_wrong);
                return;
            }
            contactPhone = inputPhone.getText();
            if (TextUtil.isEmptyString(contactPhone)){//手机号码
                Toast.showShortToast(this, R.string.toast_phone_is_null);
                return;
            }else if(!TextUtil.isMobileNum(contactPhone)){
                Toast.showShortToast(this, R.string.toast_phone_is_wrong);
                return;
            }
            // Start and end addresses come only from onActivityResult, so they stay null until an
            // address has been picked.
            if (TextUtil.isEmptyString(startAddress)){//出发城市
                Toast.showShortToast(this, R.string.toast_choice_start_city);
                return;
            }
            if (TextUtil.isEmptyString(endAddress)){//到达城市
                Toast.showShortToast(this, R.string.toast_choice_end_city);
                return;
            }
            passengerCount = inputPeople.getText();
            if (TextUtil.isEmptyString(passengerCount)){//乘车人数
                Toast.showShortToast(this, R.string.hint_carter_people);
                return;
            }else if(!TextUtil.isNumeric(passengerCount)){
                Toast.showShortToast(this, R.string.toast_input_number_is_wrong);
                return;
            }else if(passengerCount.length() > 4){
                Toast.showShortToast(this,"出行人数不能超过4位");
                return;
            }else if(Integer.parseInt(passengerCount) <= 0){
                Toast.showShortToast(this, R.string.toast_input_number_is_zero);
                return;
            }else if(Integer.parseInt(passengerCount) > 9999){
                Toast.showShortToast(this,"出行人数不能超过4位");
                return;
            }

            if(needInvoice){//需要发票
                // invoiceAddress is set only by result code 3 from the address picker.
                if(TextUtil.isEmptyString(invoiceAddress)){
                    Toast.showShortToast(this, R.string.toast_input_invoice_address);
                    return;
                }
                // Read only when an invoice is needed; for a personal invoice it is still sent but
                // not required.
                companyName = inputCompanyName.getText();//可能单位
                if (!personalInvoice && TextUtil.isEmptyString(companyName)){
                    Toast.showShortToast(this, R.string.toast_input_invoice_name);
                    return;
                }
            }
            submitCharterRequest();
        }
    }

    /**
     * 提交包车的请求数据
     */
    private void submitCharterRequest(){
        // The analytics event is logged before the request is built, so it counts even when the
        // request fails.
        MobclickAgent.onEvent(this, Count.Count_Charter_Submit);
        Map<String,String> parameters = new HashMap<>();
        parameters.put("name",contactName);//客户姓名
        parameters.put("phone",contactPhone);//客户手机号码
        parameters.put("drvDate",startDate);//出发日期
        parameters.put("startAddress",startAddress);//出发地
        parameters.put("endAddress",endAddress);//目的地
        parameters.put("passengerCount",passengerCount);//乘车人数
        // Flags become server codes; invoiceType is sent as "p" or "c" even when invoice is "0",
        // and companyName and toAddress may be empty.
        parameters.put("type", oneWay == true ? "go" : "goback");//单程（go）, 往返（goback）
        parameters.put("invoice",  needInvoice == true ? "1" : "0");//是否需要发票（需要：1，不需要：0）
        parameters.put("invoiceType", personalInvoice == true ? "p" : "c");//发票类型（个人：p，单位：c）
        parameters.put("companyName", companyName);//单位,选填(invoiceType: c 时必填)
        parameters.put("toAddress", invoiceAddress);//快递地址（选填，invoice: 1时必填）

        NetWorks.charteredBus(true, "正在提交...", parameters, new SingleCallBack<MsgResult>() {
            @Override
            public void onResult(MsgResult result) {
                handleSubmitResult(result);
            }
        });

    }

    /**
     * 提交订单之后的处理
     */
    private void handleSubmitResult(MsgResult result){
        // Only success closes the screen; on failure the form stays filled so the user can submit
        // again.
        if(result.isSucceed()){
            Toast.showLongToast(context, result.getMsg());
            SoftInput.hideSoftInput(context,inputName);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode , Intent data){
        // Branches on resultCode, not requestCode: 1 fills the start address, 2 the end address
        // and 3 the invoice address.
        if(resultCode == 1) {//从哪里出发
            startAddress = data.getStringExtra("address");//文字 地址
            startTitle = data.getStringExtra("title");//地图标志地址
            // Addresses over 14 characters are shown as the first 14 plus "...", so a 20-character
            // address shows 14 characters and the ellipsis; the full text stays in the field for
            // the request.
            if(!TextUtil.isEmptyString(startAddress) && startAddress.length() > 14){
                inputStartCity.setHintText(startAddress.substring(0, 14) + "...");
            }else {
                inputStartCity.setHintText(startAddress);
            }
        }else if(resultCode == 2) {//去哪
            endAddress = data.getStringExtra("address");
            endTitle = data.getStringExtra("title");
            if(!TextUtil.isEmptyString(endAddress) && endAddress.length() > 14){
                inputEndCity.setHintText(endAddress.substring(0, 14) + "...");
            }else {
                inputEndCity.setHintText(endAddress);
            }
        }else if(resultCode == 3) {//发票地址
            invoiceAddress = data.getStringExtra("address");
            invoiceAddressTitle = data.getStringExtra("title");
            if(!TextUtil.isEmptyString(invoiceAddress) && invoiceAddress.length() > 14){
                inputInvoiceAddress.setHintText(invoiceAddress.substring(0, 14) + "...");
            }else {
                inputInvoiceAddress.setHintText(invoiceAddress);
            }
        }
        // Passed on to the superclass after the fields are updated.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
