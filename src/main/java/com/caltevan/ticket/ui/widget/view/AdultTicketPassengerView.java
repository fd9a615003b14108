/*
 * Builds a form for a ticket passenger in which the card number follows the chosen ID type. The
 * view keeps the TicketPassengerModel given to setData; when the user picks a type in the popup,
 * getCardNo searches that passenger's rider cards for one of the same type and fills the card
 * field with it, or with an empty string. The selectable types start as IdType.allOf() but can be
 * replaced through setTypes; the popup receives the current list and type each time it opens. The
 * birthday dialog starts on today's date unless the passenger's birthday replaces it, and the
 * chosen date is kept as a zero-padded "yyyy-MM-dd" string.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.RiderCardModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.DatePickerDialog;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.popup.ChoiceItemPopup;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 乘车人成人View
 */
public class AdultTicketPassengerView extends LinearLayout {


    private InputText nameInput;
    private InputText cardNoInput;
    private InputText phoneInput;
    private ChoiceText typeView;
    private ChoiceText birthdayView;
    private LinearLayout birthdayLayout;
    /**
     * setTypes replaces this list object itself, and the popup and setData(TicketPassengerModel)
     * both read whichever list is current.
     */
    private List<IdType> idTypes = new ArrayList<>();
    private Context context;
    private ChoiceItemPopup<IdType> idTypePopup;
    private IdType idType = IdType.ID_CARD;
    private String birthday;
    private int year, month, day;
    private DatePickerDialog datePicker;
    /**
     * Null until setData(TicketPassengerModel) runs, and while it is null getCardNo returns an
     * empty string.
     */
    private TicketPassengerModel passenger;

    public AdultTicketPassengerView(Context context) {
        super(context);
        initView(context, null);
    }

    public AdultTicketPassengerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AdultTicketPassengerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setTypes(List<IdType> types) {
        // Takes effect the next time the popup opens, because showIdTypePopup passes idTypes to
        // the popup on every call.
        this.idTypes = types;
    }

    public ClearEditText getInputNameView() {
        return nameInput.getTextView();
    }

    public ClearEditText getInputCardNoView() {
        return cardNoInput.getTextView();
    }

    public ClearEditText getInputPhoneView() {
        return phoneInput.getTextView();
    }

    /**
     * Returns the same field as getBirthdayStr: null until a date is picked or a passenger is set.
     */
    public String getChoiceBirthday() {
        return birthday;
    }

    public TextView getChoiceBirthdayView() {
        // Returns the hint TextView inside the ChoiceText, which is where the chosen date is
        // displayed.
        return birthdayView.getHintView();
    }

    public String getBirthdayStr() {
        return birthday;
    }

    public String getInputName() {
        return getInputNameView().getText().toString();
    }

    public String getInputPhone() {
        return getInputPhoneView().getText().toString();
    }

    public String getInputCardNumber() {
        return getInputCardNoView().getText().toString();
    }

    public IdType getIdType() {
        return idType;
    }

    public void setIdType(IdType idType) {
        this.idType = idType;
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_add_ticket_adult_passenger, this, true);
        this.context = context;
        nameInput = (InputText) findViewById(R.id.input_ticket_passenger_adult_name);
        cardNoInput = (InputText) findViewById(R.id.input_ticket_passenger_adult_number);
        phoneInput = (InputText) findViewById(R.id.input_ticket_passenger_adult_phone);
        birthdayView = (ChoiceText) findViewById(R.id.input_ticket_passenger_adult_birthday);
        typeView = (ChoiceText) findViewById(R.id.input_ticket_passenger_adult_type);
        birthdayLayout = (LinearLayout) findViewById(R.id.layout_ticket_passenger_adult_birthday);
        cardNoInput.setRemoveChinese(true);
        idTypes.clear();
        idTypes.addAll(IdType.allOf());
        // Here the picker is always seeded with today's date, whatever the login state.
        setDefaultBirthday();
        bindClicks();
    }

    /**
     * 设置默认出日期
     */
    private void setDefaultBirthday() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {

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
     * 隐藏输入法
     */
    public void hideInput() {
        SoftInput.hideSoftInput(context, nameInput);
        SoftInput.hideSoftInput(context, cardNoInput);
        SoftInput.hideSoftInput(context, phoneInput);
    }


    /**
     * 显示证件类型弹窗
     */
    private void showIdTypePopup() {
        hideInput();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_choice_item, null);
        // The popup and its callback are created once; only the list and the selected type are
        // refreshed on later calls.
        if (null == idTypePopup) {
            idTypePopup = new ChoiceItemPopup<>(context, view, "", -1, -1);
            idTypePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    // The size check keeps a position from a list that setTypes has since
                    // shortened from indexing past the end.
                    if (null != idTypes && position < idTypes.size()) {
                        idType = idTypes.get(position);
                        idTypePopup.setIdType(idType);
                        typeView.setHintText(idType.getType());
                        // Switching type replaces the card number with the passenger's stored card
                        // of the new type, or clears it when there is none.
                        cardNoInput.setText(getCardNo());
                        // A non-ID-card type for a logged-out user shows the birthday row and
                        // allows 30 characters; any other case hides the row and allows 18.
                        if (idType != IdType.ID_CARD && TextUtil.isEmptyString(MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo())) {
                            //非身份证需要输入出生日期,并且为未登录用户时
                            birthdayLayout.setVisibility(VISIBLE);
                            cardNoInput.setLimit(30);
                        } else {
                            birthdayLayout.setVisibility(GONE);
                            cardNoInput.setLimit(18);
                        }
                    }
                }
            });
        }
        // Set on every open, so changes made through setTypes, setIdType or setData show in the
        // popup.
        idTypePopup.setNewList(idTypes);
        idTypePopup.setIdType(idType);
        if (idTypePopup.isShowing()) {
            idTypePopup.dismiss();
        } else {
            idTypePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 获取当前证件类型的卡号
     *
     * @return 卡号
     */
    private String getCardNo() {
        // Walks the rider cards in order and returns the number of the first card whose type
        // equals idType. For example, cards [passport, ID card] with idType ID card return the
        // second card's number; no match, no cards or no passenger gives "".
        if (null != passenger) {
            List<RiderCardModel> cards = passenger.getRiderCards();
            if (null != cards && cards.size() > 0) {
                for (RiderCardModel card : cards) {
                    if (card.getCardType() == idType) {
                        return card.getCardNo();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same formatting as the single-view form: year 2001, monthOfYear 10 and dayOfMonth 9 give
     * month 11 and the string "2001-11-09".
     */
    DatePickerDialog.OnPickerDateSetListener dateSetListener = new DatePickerDialog.OnPickerDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            SoftInput.hideSoftInput(context, nameInput);
            AdultTicketPassengerView.this.year = year;
            AdultTicketPassengerView.this.month = monthOfYear + 1;
            AdultTicketPassengerView.this.day = dayOfMonth;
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
            birthdayView.setHintText(birthday);
        }
    };

    /**
     * 展示出生日期选择框
     */
    private void showDatePicker() {
        hideInput();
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
     * Selects the first type and shows the birthday row only when it is not an ID card. A null or
     * empty list changes nothing, and neither idTypes nor the card limit is touched.
     */
    public void setData(List<IdType> types) {
        if (null != types && types.size() > 0) {
            IdType idType = types.get(0);
            setIdType(idType);
            typeView.setHintText(idType.getType());
            if (idType != IdType.ID_CARD) {
                birthdayLayout.setVisibility(VISIBLE);
            } else {
                birthdayLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * The model must be non-null, and so must its birthday, because both are used without a null
     * check. With a current rider the type and card number come from it; otherwise the first
     * selectable type is chosen and the card field is left as it was.
     */
    public void setData(TicketPassengerModel model) {
        passenger = model;
        RiderCardModel cardModel = passenger.getCurrentRider();
        if (null != cardModel) {
            setRiderModel(cardModel);
        } else if (null != idTypes && idTypes.size() > 0) {
            IdType idType = idTypes.get(0);
            setIdType(idType);
            typeView.setHintText(idType.getType());
            if (idType != IdType.ID_CARD) {
                birthdayLayout.setVisibility(VISIBLE);
            } else {
                birthdayLayout.setVisibility(GONE);
            }
        }
        nameInput.setText(passenger.getUserName());
        phoneInput.setText(passenger.getPhone());
        // The birthday field always takes the passenger's value, but the picker date and the hint
        // change only when it contains "-"; "1985-07-20" gives 1985, 7 and 20.
        birthday = passenger.getBirthday();
        if (birthday.contains("-")) {
            String[] times = birthday.split("-");
            year = Integer.parseInt(times[0]);
            month = Integer.parseInt(times[1]);
            day = Integer.parseInt(times[2]);
            birthdayView.setHintText(birthday);
        }
    }

    /**
     * Birthday row visibility here depends only on the card type, not on login state, and the card
     * length limit is left unchanged.
     */
    private void setRiderModel(RiderCardModel model) {
        cardNoInput.setText(model.getCardNo());
        setIdType(model.getCardType());
        typeView.setHintText(model.getCardType().getType());
        if (model.getCardType() != IdType.ID_CARD) {
            birthdayLayout.setVisibility(VISIBLE);
        } else {
            birthdayLayout.setVisibility(GONE);
        }
    }
}
