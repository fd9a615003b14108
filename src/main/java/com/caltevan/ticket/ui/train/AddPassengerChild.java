/*
 * Fragment that gathers a child passenger's name and birthday and hands the child back to its host
 * activity as a PassengerModel. createView binds the views and then calls bindEvents. bindEvents
 * enables the submit button only while both fields hold text, and routes each click to
 * submitPassenger. submitPassenger validates the input. It then either returns the model straight
 * away or first registers the child through NetTicket.addPassengerTrain. Both routes end by
 * setting the host's result and finishing it. The birthday field links submitPassenger to the
 * network callback, which reads it again after the request returns.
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
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.fragment.BaseFragment;
import com.caltevan.ticket.ui.widget.view.ChildPassengerView;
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

public class AddPassengerChild extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in createView. Package-private because the binding class writes
     * it directly.
     */
    @BindView(R.id.input_add_passenger_child)
    ChildPassengerView inputView;
    @BindView(R.id.click_add_passenger_child)
    TextView addView;

    /**
     * Captured in submitPassenger just before addChildPassenger runs. The network callback reads
     * it later to fill the returned model.
     */
    private String birthday;
    /**
     * Host cached in createView. It is later cast to both Activity and AddPassenger, so the
     * fragment only works inside an AddPassenger host.
     */
    private Context activity;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_add_passenger_child,container,false);
        // Binding must come before bindEvents, which dereferences addView and inputView.
        ButterKnife.bind(this,view);
        bindEvents();
        return view;
    }

    private void bindEvents() {
        // The button starts disabled and stays so until both name and birthday are non-empty.
        addView.setBackgroundResource(R.drawable.shape_blue_unclick);
        addView.setClickable(false);
        RxView.clicks(addView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitPassenger();
            }
        });
        // Each name edit is debounced by 50 ms and mapped to the text, or to an empty string when
        // the field is blank. It is observed on the main thread because the subscriber changes the
        // button's state.
        RxTextView.textChanges(inputView.getInputNameView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence text) {
                        return (TextUtil.isEmptyString(inputView.getInputNameView().getText().toString()))  ? "" : text.toString();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String latestMobileNumber) {
                        // Enables the button only when the name and the already chosen birthday
                        // are both non-empty. For example, typing a name before picking a birthday
                        // leaves it disabled until the birthday callback runs.
                        if(TextUtil.isEmptyString(latestMobileNumber)||TextUtil.isEmptyString(inputView.getInputBirthday())){
                            addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            addView.setClickable(false);
                        }else{
                            addView.setBackgroundResource(R.drawable.selector_blue);
                            addView.setClickable(true);
                        }
                    }
                });
        // Picking a birthday fires no text change, so this repeats the same check when the
        // birthday is set.
        inputView.setBirthdayClick(new ChildPassengerView.onBirthdayListener() {
            @Override
            public void onClick() {
                if(TextUtil.isEmptyString(inputView.getInputNameView().getText().toString())||TextUtil.isEmptyString(inputView.getInputBirthday())){
                    addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                    addView.setClickable(false);
                }else{
                    addView.setBackgroundResource(R.drawable.selector_blue);
                    addView.setClickable(true);
                }
            }
        });
    }

    /**
     * Public so the host can close the keyboard tied to the name field.
     */
    public void hideSoftInput(){
        SoftInput.hideSoftInput(activity,inputView.getInputNameView());
    }

    private void submitPassenger(){
        String name = inputView.getInputName();
        // The checks run in order: empty name, then name format via TextUtil.isName, then empty
        // birthday. Each failure shows a toast and returns without touching the host.
        if(TextUtil.isEmptyString(name)){
            Toast.showShortToast(activity,R.string.toast_name_is_null);
            return;
        }else if(!TextUtil.isName(name)){
            Toast.showShortToast(activity,R.string.toast_name_is_wrong);
            return;
        }
        birthday = inputView.getInputBirthday();
        if(TextUtil.isEmptyString(birthday)){
            Toast.showShortToast(activity,R.string.toast_birthday_is_null);
        }else{
            // When the host's getType() returns 1 and the login info has a non-empty account
            // number, the child is returned locally with no server call. Otherwise it is
            // registered through addChildPassenger first.
            if (((AddPassenger) activity).getType() == 1 && !TextUtil.isEmptyString(MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo())) {
                PassengerModel model = new PassengerModel();
                model.setName(name);
                model.setBirthday(birthday);
                model.setPassengerType(TrainPassengerType.CHILD);
                model.setChecked(true);
                Intent intent = new Intent();
                // The host receives the model under the key childData with result code 0.
                intent.putExtra("childData",model);
                ((Activity)activity).setResult(0,intent);
                ((Activity)activity).finish();
            }else{
                addChildPassenger(name);
            }
        }
    }

    //新增儿童
    private void addChildPassenger(String name) {
        // Only type, name and birthday carry values; the card, phone and account fields are sent
        // as empty strings.
        Map<String,String> map = new HashMap<>();
        map.put("passengerType", TrainPassengerType.CHILD.getType());
        map.put("passengerName",name);
        map.put("cardType","");
        map.put("cardNo","");
        map.put("phone", "");
        map.put("birthday", birthday);
        map.put("accountNo","");

        NetTicket.addPassengerTrain(map, new SingleCallBack<AddPassengerResult>() {
            @Override
            public void onResult(AddPassengerResult result) {
                // A matching error code shows the 15-passenger limit toast and leaves the screen
                // open. A null or otherwise unsuccessful result does nothing, so the user can
                // submit again.
                if(result != null && "10340036 ".equals(result.getErrorCode())){
                    Toast.showShortToast(activity,"常用乘车人数量已达上限15人");
                }else if(result != null && result.isSucceed()){
                    //友盟统计
                    MobclickAgent.onEvent(activity, Count.Count_Train_Add_Passenger_Success);

                    //添加联系人成功之后隐藏软键盘
                    SoftInput.hideSoftInput(activity,inputView.getInputNameView());
                    PassengerModel model = new PassengerModel();
                    // The name comes from the server response, while the birthday is the value
                    // captured at submit time.
                    model.setName(result.getPassengerName());
                    model.setBirthday(birthday);
                    model.setChecked(true);
                    model.setPassengerType(TrainPassengerType.CHILD);
                    Intent intent = new Intent();
                    intent.putExtra("childData",model);
                    // Alongside the model, cardNo carries the returned passenger name and cardType
                    // the literal child.
                    intent.putExtra("cardNo",result.getPassengerName());
                    intent.putExtra("cardType","child");
                    ((Activity)activity).setResult(0,intent);
                    ((Activity)activity).finish();
                }
            }
        });
    }

}
