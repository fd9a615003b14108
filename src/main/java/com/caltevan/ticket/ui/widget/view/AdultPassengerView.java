/*
 * Builds a compound form where an adult passenger's name, ID type, card number, phone and, in some
 * cases, birthday are entered. initView inflates the layout, looks up the child views, fills the
 * ID-type list and wires throttled clicks to three actions: tapping the name row opens a notice
 * page, tapping the type row opens a selection popup, and tapping the birthday row opens a date
 * dialog. The fields year, month and day hold the dialog's starting date with a 1-based month, and
 * the chosen date is kept as a zero-padded "yyyy-MM-dd" string. setData fills the form from a
 * PassengerModel, and the getters read the entered values back for the caller.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.DatePickerDialog;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.popup.ChoiceItemPopup;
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

/**
 * 乘车人成人View
 */
public class AdultPassengerView extends LinearLayout {

    private LinearLayout nameLayout;
    private LinearLayout birthdayLayout;
    private ClearEditText nameInput;
    private ChoiceText typeView;
    private InputText cardInput;
    private InputText phoneInput;
    private ChoiceText birthdayView;
    private Context context;
    private NoticeResult notice;
    private DatePickerDialog datePicker;
    private ChoiceItemPopup<IdType> idTypePopup;
    /**
     * Stays ID card until the popup callback, setIdType or setData changes it; birthday stays null
     * until a date is picked or setData supplies one for a non-ID-card model.
     */
    private IdType idType = IdType.ID_CARD;
    private String birthday;
    private String passengerId;
    private String accountNo;
    private List<IdType> idTypes = new ArrayList<>();
    /**
     * The month here is 1-based (January is 1). All three stay zero unless setDefaultBirthday, the
     * date listener or setData assigns them.
     */
    private int year, month, day;
    private TextView phoneLine;

    public AdultPassengerView(Context context) {
        super(context);
        initView(context);
    }

    public AdultPassengerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdultPassengerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取View
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_add_adult_passenger, this, true);
        nameLayout = (LinearLayout) findViewById(R.id.layout_add_adult_passenger_name);
        birthdayLayout = (LinearLayout) findViewById(R.id.layout_add_adult_passenger_birthday);
        nameInput = (ClearEditText) findViewById(R.id.input_add_adult_passenger_name);
        typeView = (ChoiceText) findViewById(R.id.add_adult_passenger_type);
        cardInput = (InputText) findViewById(R.id.input_add_adult_passenger_card);
        birthdayView = (ChoiceText) findViewById(R.id.input_add_adult_passenger_birthday);
        phoneInput = (InputText) findViewById(R.id.input_add_adult_passenger_phone);
        phoneLine = (TextView) findViewById(R.id.line_input_add_adult_passenger_phone);
        // The list is cleared before it is refilled, so it holds exactly IdType.allOf(); the popup
        // callback indexes this same list by the tapped position.
        idTypes.clear();
        idTypes.addAll(IdType.allOf());
        bindClicks();
        cardInput.setRemoveChinese(true);
        // Read once at construction. An empty account number means the user is not logged in, and
        // only then is the picker seeded with today's date.
        accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
        if (TextUtil.isEmptyString(accountNo)) {
            //未登录
            setDefaultBirthday();
        }
    }

    /**
     * 隐藏电话号码输入框
     */
    public void hindInputPhoneView() {
        // Hides the separator line along with the phone input, so no stray divider is left behind.
        phoneInput.setVisibility(GONE);
        phoneLine.setVisibility(GONE);
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        // throttleFirst passes the first click and drops any further clicks for 2 seconds, so a
        // double tap opens only one page, popup or dialog.
        RxView.clicks(nameLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showNotice();
                    }
                });

        RxView.clicks(typeView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showIdTypePopup();
                    }
                });

        RxView.clicks(birthdayView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDatePicker();
                    }
                });
    }


    /**
     * 显示乘车人姓名注意说明
     */
    private void showNotice() {
        // Reuses a notice from an earlier successful fetch when its page URL is non-empty, which
        // skips the network request.
        if (notice != null && !TextUtil.isEmptyString(notice.getHtmlUrl())) {
            IntentUtil.startWeb(context, notice.getTitle(), notice.getHtmlUrl());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("key", "train_naming_doc");
        // Only a non-null, successful result is stored and opened; any other result opens nothing
        // and leaves notice unchanged, so the next tap sends the request again.
        NetTicket.getTrainNotification(map, new SingleCallBack<NoticeResult>() {
            @Override
            public void onResult(NoticeResult data) {
                if (data != null && data.isSucceed()) {
                    notice = data;
                    IntentUtil.startWeb(context, data.getTitle(), data.getHtmlUrl());
                }
            }
        });
    }

    /**
     * The dialog reports a 0-based month and the listener stores it plus one. For example, year
     * 1990, monthOfYear 2 and dayOfMonth 5 give month 3 and the string "1990-03-05".
     */
    DatePickerDialog.OnPickerDateSetListener dateSetListener = new DatePickerDialog.OnPickerDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            SoftInput.hideSoftInput(context, nameInput);
            AdultPassengerView.this.year = year;
            AdultPassengerView.this.month = monthOfYear + 1;
            AdultPassengerView.this.day = dayOfMonth;
            // The padding checks read the fields that were just assigned, so they test the 1-based
            // month and not the parameter monthOfYear.
            birthday = year + "-";
            if (month < 10) {
                birthday += ("0" + month + "-");
            } else {
                birthday += (month + "-");
            }
            if (day < 10) {
                birthday += ("0" + day);
            } else {
                birthday += dayOfMonth;
            }
            // The formatted date is shown as the row's hint and is also kept in birthday for
            // getInputBirthday.
            birthdayView.setHintText(birthday);
        }
    };

    /**
     * 展示出生日期选择框
     */
    private void showDatePicker() {
        hideInput();
        // The dialog takes a 0-based month, so month - 1 converts back. A new dialog is built on
        // each call, so it opens on the most recently stored date.
        datePicker = new DatePickerDialog(context, R.style.DatePicker,
                dateSetListener, year, month - 1, day);
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                datePicker.dismiss();
            }
        });
        datePicker.show();
    }

    /**
     * 隐藏输入法
     */
    public void hideInput() {
        SoftInput.hideSoftInput(context, nameInput);
        SoftInput.hideSoftInput(context, cardInput);
        SoftInput.hideSoftInput(context, phoneInput);
    }

    /**
     * 展示证件类型选择
     */
    private void showIdTypePopup() {
        hideInput();
        // A layout is inflated on every call, but only the first one goes into the popup's
        // constructor; on every call the current one is the anchor for showAtLocation.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_choice_item, null);
        // The popup is created once and reused, and its list and starting type are set only at
        // creation.
        if (null == idTypePopup) {
            idTypePopup = new ChoiceItemPopup<>(context, view, "", -1, -1);
            idTypePopup.setNewList(idTypes);
            idTypePopup.setIdType(idType);
            idTypePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    // The position is checked against the list size before get, so an out-of-range
                    // callback is ignored.
                    if (null != idTypes && position < idTypes.size()) {
                        idType = idTypes.get(position);
                        idTypePopup.setIdType(idType);
                        typeView.setHintText(idType.getType());
                        // A non-ID-card type for a logged-out user shows the birthday row and
                        // allows 20 characters; any other case hides the row and allows 18. Login
                        // state is read again here, at selection time.
                        if (idType != IdType.ID_CARD && TextUtil.isEmptyString(MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo())) {
                            //非身份证需要输入出生日期,并且为未登录用户时
                            birthdayLayout.setVisibility(VISIBLE);
                            cardInput.setLimit(20);
                        } else {
                            birthdayLayout.setVisibility(GONE);
                            cardInput.setLimit(18);
                        }
                    }
                }
            });
        }
        // Tapping the type row while the popup is showing closes it instead of showing it again.
        if (idTypePopup.isShowing()) {
            idTypePopup.dismiss();
        } else {
            idTypePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Only stores the value; it does not update the type label, the card limit or the birthday
     * row.
     */
    public void setIdType(IdType idType) {
        this.idType = idType;
    }

    /**
     * A null model is ignored. For an ID card the birthday field is left as it was; for any other
     * type the birthday is shown and, when it contains "-", parsed: "1990-03-05" gives 1990, 3 and
     * 5, so the picker opens on that date.
     */
    public void setData(PassengerModel model) {
        if (null != model) {
            passengerId = model.getPassengerId();
            if (model.getCardType() == IdType.ID_CARD) {
                cardInput.setLimit(18);
                birthdayLayout.setVisibility(GONE);
            } else {
                cardInput.setLimit(20);
                birthdayLayout.setVisibility(VISIBLE);
                birthday = model.getBirthday();
                birthdayView.setHintText(birthday);
                // The split must yield at least three numeric parts, because Integer.parseInt
                // throws on non-digits and a missing part throws an index error.
                if (!TextUtil.isEmptyString(birthday) && birthday.contains("-")) {
                    String[] dates = birthday.split("-");
                    year = Integer.parseInt(dates[0]);
                    month = Integer.parseInt(dates[1]);
                    day = Integer.parseInt(dates[2]);
                }
            }
            nameInput.setText(model.getName());
            // The type label is set after setIdType, so it shows the model's card type.
            setIdType(model.getCardType());
            typeView.setHintText(idType.getType());
            cardInput.setText(model.getCardNo());
            phoneInput.setText(model.getPhone());
        }
    }

    /**
     * 设置默认出日期
     */
    private void setDefaultBirthday() {
        // Calendar.MONTH is 0-based, so one is added to match the 1-based month used elsewhere in
        // this view.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public String getInputName() {
        return nameInput.getText().toString();
    }

    public String getInputCardNumber() {
        return cardInput.getText().toString();
    }

    public IdType getIdType() {
        return idType;
    }

    public String getInputPhone() {
        return phoneInput.getText().toString();
    }

    /**
     * Returns null if no date was picked and setData supplied none.
     */
    public String getInputBirthday() {
        return birthday;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public ChoiceText getChoiceBirthdayView() {
        return birthdayView;
    }

    public ClearEditText getNameView() {
        return nameInput;
    }

    /**
     * Returns the edit view wrapped by the card InputText, not the wrapper itself.
     */
    public ClearEditText getCodeView() {
        return cardInput.getTextView();
    }
}
