/*
 * Lets the user enter a child passenger's name and pick a birthday, and opens two web notices when
 * tapped. Clicks on the name row, the birthday field and the notice text are throttled and routed
 * to openNamingDoc, showDatePicker and openChildNotice. The date picker writes the chosen date
 * back through onDateSetListener, which formats the birthday string and notifies the optional
 * onBirthdayListener. The year, month and day fields are shared by initDate, setData, the picker
 * callback and showDatePicker, with the month kept 1-based. Callers read the result with
 * getInputName and getInputBirthday.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.DatePickerDialog;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ChildPassengerView extends LinearLayout {
    private Context context;
    private ClearEditText nameInput;
    private ChoiceText birthdayInput;
    private FrameLayout noticeLayout;
    private LinearLayout nameLayout;
    private TextView childNoticeText;
    /**
     * Holds the date as yyyy-MM-dd and stays empty until a date is picked or setData supplies one.
     */
    private String birthday="";
    private List<IdType> idTypes = new ArrayList<>();
    private DatePickerDialog datePickerDialog;
    /**
     * Notice replies are cached after the first successful fetch, so later taps open the page
     * without another request.
     */
    private NoticeResult namingDocResult,childNoticeResult;

    //当前选择的日期
    private int year;
    /**
     * The month is kept 1-based; showDatePicker subtracts 1 because the picker takes a 0-based
     * month.
     */
    private int month;
    private int day;
    private onBirthdayListener birthdayListener;

    /** 日期选择器事件 */
    DatePickerDialog.OnPickerDateSetListener onDateSetListener = new DatePickerDialog.OnPickerDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int tempYear, int monthOfYear, int dayOfMonth) {
            // Hides any keyboard the name field left open before the birthday text changes.
            SoftInput.hideSoftInput(context,nameInput);
            year = tempYear;
            // DatePicker months are 0-based. A pick of year 2015, monthOfYear 2 and day 5 gives
            // month 3, and the zero padding below turns it into 2015-03-05.
            month = monthOfYear+1;
            day = dayOfMonth;
            birthday = year+"-";
            if(month<10){
                birthday = birthday+"0"+month+"-";
            }else {
                birthday = birthday+month+"-";
            }
            if(day<10){
                birthday = birthday+"0"+day;
            }else {
                birthday = birthday+day;
            }


            // The date is shown as the choice field's hint text, the same way setData shows a
            // restored birthday.
            birthdayInput.setHintText(birthday);
            // The listener runs after birthday is updated, so it can read the new value through
            // getInputBirthday.
            if(birthdayListener!=null){
                birthdayListener.onClick();
            }
        }
    };
    public ChildPassengerView(Context context) {
        super(context);
        init(context);
    }

    public ChildPassengerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChildPassengerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context c) {
        context = c;
        // Inflating with attachToRoot true makes this view the parent of the layout, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.widget_child_passenger, this, true);
        nameLayout = (LinearLayout) findViewById(R.id.layout_child_passenger_name);
        nameInput = (ClearEditText) findViewById(R.id.input_child_passenger_name);
        birthdayInput = (ChoiceText) findViewById(R.id.input_child_passenger_birthday);
        noticeLayout = (FrameLayout) findViewById(R.id.layout_child_passenger_notice);
        childNoticeText = (TextView) findViewById(R.id.child_notice);
        idTypes.clear();
        idTypes.addAll(IdType.allOf());
        // Defaults the picker to today until setData restores a stored birthday.
        initDate();
        bindClicks();
    }

    public void setData(PassengerModel p) {
        nameInput.setText(p.getName());
        birthday = p.getBirthday();
        birthdayInput.setHintText(birthday);
        // Fields are parsed back only when a dash is present, and the split assumes the three
        // numeric parts written by onDateSet. For example, 2015-03-05 gives 2015, 3 and 5.
        // Otherwise the picker keeps its previous date.
        if(!TextUtil.isEmptyString(birthday)&&birthday.contains("-")) {
            String[] daObjs = birthday.split("-");
            year = Integer.parseInt(daObjs[0]);
            month = Integer.parseInt(daObjs[1]);
            day = Integer.parseInt(daObjs[2]);
        }
    }

    /** 绑定事件 */
    private void bindClicks() {
        // throttleFirst passes the first click and drops the others within the next two seconds,
        // so a quick double tap opens one page or dialog.
        RxView.clicks(nameLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openNamingDoc();
                    }
                });

        RxView.clicks(birthdayInput)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDatePicker();
                    }
                });
        RxView.clicks(childNoticeText)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openChildNotice();
                    }
                });
    }
    //儿童须知
    private void openChildNotice() {
        // Uses the cached notice when it has a URL. Otherwise it requests the notice by key and
        // opens it only on a successful reply, caching it for later taps. A failed reply leaves
        // the cache null, so the next tap asks again.
        if(childNoticeResult!=null&&!TextUtil.isEmptyString(childNoticeResult.getHtmlUrl())){
            IntentUtil.startWeb(context,childNoticeResult.getTitle(),childNoticeResult.getHtmlUrl());
        }else {
            Map<String,String> params = new HashMap<>();
            params.put("key","train_child_ticket");
            NetTicket.getTrainNotification(params,new SingleCallBack<NoticeResult>() {
                @Override
                public void onResult(NoticeResult result) {
                    if(result!=null&&result.isSucceed()){
                        childNoticeResult = result;
                        IntentUtil.startWeb(context,result.getTitle(), result.getHtmlUrl());
                    }
                }
            });
        }
    }

    private void openNamingDoc() {
        // Follows the same cache-or-fetch flow as openChildNotice, with its own key and cache
        // field.
        if(namingDocResult!=null&&!TextUtil.isEmptyString(namingDocResult.getHtmlUrl())){
            IntentUtil.startWeb(context,namingDocResult.getTitle(),namingDocResult.getHtmlUrl());
        }else {
            Map<String,String> params = new HashMap<>();
            params.put("key","train_naming_doc");
            NetTicket.getTrainNotification(params, new SingleCallBack<NoticeResult>() {
                @Override
                public void onResult(NoticeResult result) {
                    if(result!=null&&result.isSucceed()){
                        namingDocResult = result;
                        IntentUtil.startWeb(context,result.getTitle(),result.getHtmlUrl());
                    }
                }
            });
        }
    }

    //初始化日期
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    //显示日期滚轴选择框
    private void showDatePicker() {
        // A new dialog is built on each open, starting at the last chosen date. The field is kept
        // because the cancel handler below dismisses the dialog through it.
        datePickerDialog = new DatePickerDialog(context,R.style.DatePicker, onDateSetListener,
                year, month-1, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.show();
    }

    public void setBirthdayClick(onBirthdayListener l){
        birthdayListener = l;
    }

    public String getInputName() {
        return nameInput.getText().toString();
    }

    public ClearEditText getInputNameView(){
        return nameInput;
    }

    public String getInputBirthday() {
        return birthday;
    }

    //接口监听
    public interface onBirthdayListener{
        /**
         * Called with no arguments after each date pick; the caller reads the date from
         * getInputBirthday.
         */
        void onClick();
    }
}
