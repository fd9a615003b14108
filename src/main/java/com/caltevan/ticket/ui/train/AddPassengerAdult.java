/*
 * Adult-passenger form page that watches the name, card-number and birthday fields to enable the
 * add button once required input is present, re-validates the whole form on click, and posts it
 * through NetTicket. With a non-empty account number the phone input is hidden, a notice is shown,
 * and birthday is neither needed to enable the button nor read on submit. On a successful response
 * the card number and train card type are set as the host activity's result and the activity
 * finishes. The host calls hideSoftInput() before it closes.
 */
package com.caltevan.ticket.ui.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.fragment.BaseFragment;
import com.caltevan.ticket.ui.widget.view.AdultPassengerView;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddPassengerAdult extends BaseFragment{

   @BindView(R.id.click_add_passenger_adult)
   TextView clickAddView;

   @BindView(R.id.input_add_passenger_adult)
   AdultPassengerView inputView;

   @BindView(R.id.add_passenger_adult_notice)
   TextView  noticeView;

   /**
    * Host activity captured in createView; used as the Context for toasts and cast to Activity to
    * set the result and finish.
    */
   private Context activity;

   /**
    * Read once in createView; a non-empty value switches the form into account mode.
    */
   private String accountNo;

   /**
    * Stored by submitPassenger so the asynchronous callback can hand the validated values to
    * returnResult.
    */
   private String cardNumber;
   private IdType idType;

   @Override protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      activity = getActivity();
      View view = inflater.inflate(R.layout.fragment_add_passenger_adult, container, false);
      ButterKnife.bind(this, view);
      accountNo= MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
      if(!TextUtil.isEmptyString(accountNo)){
         inputView.hindInputPhoneView();
         noticeView.setVisibility(View.VISIBLE);
      }

      // The button starts disabled; only the watchers in bindInputWatchers turn it on.
      clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
      clickAddView.setClickable(false);

      bindInputWatchers();

      return view;
   }

   private void bindInputWatchers(){

      // Each watcher waits 50 ms after the last change, maps the text to an empty string when its
      // gating field is empty, then re-evaluates the button on the main thread, since debounce
      // emits on a background scheduler.
      RxTextView.textChanges(inputView.getNameView()).debounce(50L,
         TimeUnit.MILLISECONDS)
         .map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence charSequence) {
               return filterBirthdayText(charSequence);
            }

            public String filterBirthdayText(CharSequence text) {
               return TextUtil.isEmptyString(inputView.getNameView().getText()
                  .toString())
                  ? "" : text.toString();
            }
         })
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Action1<Object>() {
            @Override public void call(Object o) {
               updateSubmitByBirthday((String) o);
            }

            public void updateSubmitByBirthday(String birthday) {

               // Enables only when name and card number are both non-empty and either an account
               // number exists, the ID type is ID_CARD, or a birthday was entered. Example: no
               // account, a non-ID_CARD type and no birthday keep the button disabled.
               if (!TextUtil.isEmptyString(birthday)
                  &&!TextUtil.isEmptyString(inputView.getCodeView().getText().toString())&&(!TextUtil.isEmptyString(accountNo)||
                  (inputView.getIdType() == IdType.ID_CARD
                     || !TextUtil.isEmptyString(inputView.getInputBirthday())))) {
                  clickAddView.setBackgroundResource(R.drawable.selector_blue);
                  clickAddView.setClickable(true);
               }else{
                  clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                  clickAddView.setClickable(false);
               }
            }
         });

      RxTextView.textChanges(inputView.getCodeView()).debounce(50L,
         TimeUnit.MILLISECONDS)
         .map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence charSequence) {
               return filterBirthdayText(charSequence);
            }

            public String filterBirthdayText(CharSequence text) {
               return TextUtil.isEmptyString(inputView.getCodeView().getText()
                  .toString())
                  ? "" : text.toString();
            }
         })
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Action1<Object>() {
            @Override public void call(Object o) {
               updateSubmitByBirthday((String) o);
            }

            public void updateSubmitByBirthday(String birthday) {

               if (!TextUtil.isEmptyString(birthday)
                  &&!TextUtil.isEmptyString(inputView.getNameView().getText().toString())&&(!TextUtil.isEmptyString(accountNo)||
                  (inputView.getIdType() == IdType.ID_CARD
                     || !TextUtil.isEmptyString(inputView.getInputBirthday())))) {
                  clickAddView.setBackgroundResource(R.drawable.selector_blue);
                  clickAddView.setClickable(true);
               }else{
                  clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                  clickAddView.setClickable(false);
               }
            }
         });

      // Watches the birthday picker's hint view so choosing a date re-runs the check; this rule
      // needs non-empty hint text, name and card number, and does not look at account or ID type.
      RxTextView.textChanges(inputView.getChoiceBirthdayView().getHintView()).
         debounce(50L,
         TimeUnit.MILLISECONDS)
         .map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence charSequence) {
               return filterBirthdayText(charSequence);
            }

            public String filterBirthdayText(CharSequence text) {
               return TextUtil.isEmptyString(inputView.getCodeView().getText()
                  .toString())
                  ? "" : text.toString();
            }
         })
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Action1<Object>() {
            @Override public void call(Object o) {
               updateSubmitByBirthday((String) o);
            }

            public void updateSubmitByBirthday(String birthday) {

               if (!TextUtil.isEmptyString(birthday)
                  &&!TextUtil.isEmptyString(inputView.getNameView().getText().toString())&&!TextUtil.isEmptyString(inputView.getCodeView().getText().toString())) {
                  clickAddView.setBackgroundResource(R.drawable.selector_blue);
                  clickAddView.setClickable(true);
               }else{
                  clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                  clickAddView.setClickable(false);
               }
            }
         });

      // Each click runs submitPassenger, which re-checks everything the button state only
      // approximates.
      RxView.clicks(clickAddView)
         .throttleFirst(0, TimeUnit.SECONDS)
         .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
               onAddClicked(aVoid);
            }

            public void onAddClicked(Void aVoid){
               submitPassenger();
            }
         });
   }

   /**
    * Called by the host activity before it finishes; clears the keyboard for both text fields.
    */
   public void hideSoftInput(){
      SoftInput.hideSoftInput(activity,inputView.getNameView());
      SoftInput.hideSoftInput(activity,inputView.getCodeView());
   }

   private void submitPassenger(){
      // Checks run in the order name, card number, ID-type format, phone, birthday; the first
      // failure shows a toast and returns before any request is made.
      inputView.hideInput();
      String name = inputView.getInputName();
      if (TextUtil.isEmptyString(name)) {
         Toast.showShortToast(activity, R.string.toast_name_is_null);
         return;
      }
      if (!TextUtil.isName(name)) {
         Toast.showShortToast(activity, R.string.toast_name_is_wrong);
         return;
      }
      cardNumber = inputView.getInputCardNumber();
      if (TextUtil.isEmptyString(cardNumber)) {
         Toast.showShortToast(activity, R.string.toast_card_number_is_null);
         return;
      }
      idType = inputView.getIdType();
      // ID_CARD needs exactly 18 characters that pass isCardNumber; other types need isCardNumber
      // and at least 2 characters. Example: a 17-character ID_CARD number is rejected on length
      // alone.
      if (idType == IdType.ID_CARD
         && (cardNumber.length() != 18
         || !TextUtil.isCardNumber(cardNumber))) {
         Toast.showShortToast(activity, R.string.toast_card_number_is_wrong);
         return;
      } else if (idType != IdType.ID_CARD && (!TextUtil.isCardNumber(cardNumber)
         || cardNumber.length() < 2)) {
         Toast.showShortToast(activity, R.string.toast_card_number_is_wrong);
         return;
      }

      String phone = inputView.getInputPhone();
      // Phone is optional: only a non-empty value is format-checked.
      if (!TextUtil.isEmptyString(phone) && !TextUtil.isMobileNum(phone)) {
         Toast.showShortToast(activity, R.string.toast_phone_is_wrong);
         return;
      }

      // Birthday stays empty in account mode; without an account it is required only for
      // non-ID_CARD types.
      String birthday = "";
      if (TextUtil.isEmptyString(accountNo)) {
         birthday = inputView.getInputBirthday();
         if (idType != IdType.ID_CARD && TextUtil.isEmptyString(
            birthday)) {
            Toast.showShortToast(activity, R.string.toast_birthday_is_null);
            return;
         }
      }

      Map<String, String> map = new HashMap<>();
      map.put("passengerType", TrainPassengerType.ADULT.getType());
      map.put("passengerName", name);
      map.put("cardType", idType.getTrainType());
      map.put("cardNo", cardNumber);
      map.put("phone", phone);
      // For ID_CARD the birthday is always sent as an empty string, whatever the picker holds.
      if (idType != IdType.ID_CARD) {
         map.put("birthday", birthday);
      } else {
         map.put("birthday", "");
      }
      // An account number that isEmptyString reports as empty is sent as an empty string.
      map.put("accountNo", TextUtil.isEmptyString(accountNo) ? "" : accountNo);

      NetTicket.addPassengerTrain(map, new SingleCallBack() {
         @Override
         public void onResult(Object object) {
            handleAddResult((AddPassengerResult) object);
         }

         public void handleAddResult(AddPassengerResult result) {
            // This one error code gets a toast about the passenger limit; any other unsuccessful
            // result falls through with no action and the page stays open.
            if ("10340036 ".equals(result.getErrorCode())) {
               Toast.showShortToast(activity, "常用乘车人数量已达上限15人");
            } else if (result.isSucceed()) {
               MobclickAgent.onEvent(activity, Count.Count_Train_Add_Passenger_Success);
               // Uses the values stored before the request rather than reading the form again.
               returnResult(cardNumber, idType.getTrainType());
            }
         }
      });
   }

   /**
    * An empty card number sets a result with no data; otherwise cardNo and cardType extras are
    * attached. In both cases the host activity finishes, so the caller reads them in its
    * activity-result callback.
    */
   private void returnResult(String cardNumber,String cardType) {
      inputView.hideInput();

      if (TextUtil.isEmptyString(cardNumber)) {
         ((Activity) activity).setResult(Activity.RESULT_CANCELED);
      } else {
         Intent intent = new Intent();
         intent.putExtra("cardNo", cardNumber);
         intent.putExtra("cardType", cardType);
         ((Activity) activity).setResult(Activity.RESULT_CANCELED, intent);
      }

      ((Activity) activity).finish();
   }
}
