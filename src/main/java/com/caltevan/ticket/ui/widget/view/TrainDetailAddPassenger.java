/*
 * A compound view that keeps the passengers chosen for a train order and starts the screens that
 * change them. It inflates a layout with an empty state and a filled state that holds a
 * RecyclerView, and reads the passenger limit from the cached global config. It opens other
 * screens for a result: the passenger chooser (request code 3), the child form (7) and mobile
 * ticket login (5). The host Activity passes results back through setContactModels and
 * setLoginResult. contactModels is shared with the adapter through getNewPassengers, which
 * rewrites child entries in place so they carry the first adult's document data.
 */
package com.caltevan.ticket.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.TrainPassengerAdapter;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.train.AddPassenger;
import com.caltevan.ticket.ui.train.ChoicePassengerList;
import com.caltevan.ticket.ui.train.GrabTrainTicketSubmit;
import com.caltevan.ticket.ui.train.LoginMobileTicket;
import com.caltevan.ticket.ui.train.TrainDetail;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：添加乘客</P>
 */
public class TrainDetailAddPassenger extends LinearLayout {
    /**
     * Shown when no passenger is selected; addLayout is shown when at least one is, and both are
     * toggled together in setContactModels and in the delete handler.
     */
    private RelativeLayout emptyLayout;
    private LinearLayout addLayout;
    private TextView peopleText;
    private TextView childText;
    private RecyclerView passengerList;

    private Context context;
    private TrainPassengerAdapter passengerAdapter;
    /**
     * Selected passengers; the same instance goes into the chooser bundle and is rewritten in
     * place by getNewPassengers. It stays null until a click handler creates it or
     * setContactModels is called.
     */
    private ArrayList<PassengerModel> contactModels;

    /**
     * Read once in initView and read again by the add click only when mobileLoginChecked is false.
     */
    private String accountNo;
    /**
     * Defaults to 5 unless the global config overrides it; sent to the chooser as "limit" and
     * checked before a child can be added.
     */
    private int passengerLimit = 5;
    private boolean insurance = true;
    /**
     * Starts true, so the add click goes straight to the chooser; setLoginResult sets it to true
     * again when result_code is 1.
     */
    private boolean mobileLoginChecked = true;
    /**
     * Sent to the chooser under the key "seats".
     */
    private int standbyTicket = 0;

    /**
     * Compared with GrabTrainTicketSubmit's class name in the delete handler and sent to the
     * chooser; any other value, including the default "", makes the handler treat the host as
     * TrainDetail.
     */
    private String startType = "";

    public void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * A login counts as successful when the account number is non-empty and the phone status is
     * BooleanType.TRUE. On success, request code 2 clears the current passengers and any other
     * code opens the chooser. On failure, result_code 1 only sets mobileLoginChecked, and for
     * codes other than 2 it also opens the chooser. The startType parameter hides the field of the
     * same name.
     */
    public void setLoginResult(MobileTicketLoginResult result, int result_code, int requestCode, String startType) {
        if (result != null && !TextUtil.isEmptyString(result.getAccountNo()) && result.getPhoneStatus() == BooleanType.TRUE) {
            if (requestCode == 2) {
                // A null or empty list is left untouched, so the view and the insurance view do
                // not change.
                if (contactModels != null && contactModels.size() > 0) {
                    contactModels.clear();
                    // Passing the same, now empty, instance back runs the visibility switch again
                    // and gives the list a height of 0.
                    setContactModels(contactModels);
                    if("TrainDetail".equals(startType)){
                        ((TrainDetail) context).insuranceView.setVisibility(GONE);
                    }
                }
            } else {
                startChoiceContact(standbyTicket);
            }
        }else {
            //点击切换账号
            if(requestCode == 2){
                if(result_code == 1){
                    mobileLoginChecked = true;
                }
            } else {
                //点击添加乘客，需要登录账号
                if(result_code == 1){
                    mobileLoginChecked = true;
                    startChoiceContact(standbyTicket);
                }
            }
        }
    }

    public void setStandbyTicket(int standbyTicket) {
        this.standbyTicket = standbyTicket;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    public ArrayList<PassengerModel> getContactModels() {
        return contactModels;
    }

    /**
     * Keeps the given reference rather than a copy, so later edits by the caller show here. The
     * rows are then refreshed and the list is sized to one 65dp slot per passenger, e.g. 3
     * passengers give 195dp in pixels.
     */
    public void setContactModels(ArrayList<PassengerModel> checkedContact) {
        this.contactModels = checkedContact;
        if (checkedContact != null && checkedContact.size() > 0) {
            this.emptyLayout.setVisibility(View.GONE);
            this.addLayout.setVisibility(View.VISIBLE);
        } else {
            this.addLayout.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
        if (passengerList != null && passengerAdapter != null) {
            passengerAdapter.setNewData(getNewPassengers());
            passengerAdapter.notifyDataSetChanged();
            // getNewPassengers replaces each entry with exactly one entry, so this count still
            // matches the number of rows.
            ViewGroup.LayoutParams params = buildListLayoutParams(checkedContact.size());
            passengerList.setLayoutParams(params);
        }
    }

    public TrainDetailAddPassenger(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailAddPassenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailAddPassenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor: it inflates the layout, binds the views, reads the mobile
     * ticket account number and the passenger limit, then wires the list and the three click
     * targets.
     */
    private void initView(final Context ctx) {
        this.context = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.widget_train_detail_add_passenger, this, true);
        this.emptyLayout = (RelativeLayout) findViewById(R.id.layout_train_detail_add_passenger);
        this.addLayout = (LinearLayout) findViewById(R.id.layout_train_detail_add_passenger_add);
        this.peopleText = (TextView) findViewById(R.id.train_detail_add_passenger_people);
        this.childText = (TextView) findViewById(R.id.train_detail_add_passenger_child);
        this.passengerList = (RecyclerView) findViewById(R.id.train_detail_add_passenger_list);
        //检测是否登录
        this.accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
        //从全局配置中获获取数据
        GlobalConfigModel.GlobalConfigResult configResult = LocalTrainCache.getTrainGlobalConfig(ctx);
        // Every config entry is checked, so if several match TRAIN_ORDER_PASSENGER_LIMIT the last
        // one wins; a value that is not a number makes Integer.parseInt throw.
        if (configResult != null && configResult.getConfig() != null) {
            for (GlobalConfigModel model : configResult.getConfig()){
                if (model.getName() == TrainGlobalConfig.TRAIN_ORDER_PASSENGER_LIMIT){
                    passengerLimit = Integer.parseInt(model.getValue());
                }
            }
        }
        //乘客列表
        this.passengerList.setLayoutManager(new LinearLayoutManager(ctx));
        // contactModels is still null here; rows arrive later through setNewData.
        this.passengerAdapter = new TrainPassengerAdapter(contactModels);
        this.passengerList.setAdapter(passengerAdapter);
        this.passengerList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button acts. It removes the row, refreshes the adapter, resizes
                // the list, switches between the empty and filled layouts and, unless the host is
                // GrabTrainTicketSubmit, asks TrainDetail to update insurance and coupons.
                if(view.getId() == R.id.train_detail_passenger_delete){
                    //删除乘客
                    if(contactModels != null && contactModels.size()>0 && position < contactModels.size()){
                        contactModels.remove(position);
                        passengerAdapter.setNewData(getNewPassengers());
                        ViewGroup.LayoutParams params = buildListLayoutParams(contactModels.size());
                        passengerList.setLayoutParams(params);
                    }
                    //显示隐藏添加乘客
                    if(contactModels != null && contactModels.size()>0){
                        addLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }else{
                        addLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    if(!GrabTrainTicketSubmit.class.getName().equals(startType)){
                        //同步删除保险数据
                        ((TrainDetail)ctx).showInsuranceView(contactModels);
                        //显示优惠券点数
                        ((TrainDetail)ctx).initCoupon();
                    }
                }
                // Passes the event on to the library's default handling after the local work.
                super.onItemChildClick(adapter, view, position);
            }
        });
        //添加乘客
        this.peopleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contactModels == null) {
                    contactModels = new ArrayList<>();
                }
                startChoiceContact(standbyTicket);
            }
        });
        // Needs an app login with a non-empty user token; without one it starts Login through
        // IntentUtil, passing 0 and 2.
        findViewById(R.id.train_detail_add_passenger).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoResult result = MyApplication.getInstance().getUserInfo();
                if (result.isLogin() && !TextUtil.isEmptyString(result.getUserToken())) {
                    // When mobileLoginChecked is false, the account number is read again and an
                    // empty one sends the user to mobile ticket login instead of the chooser.
                    if (mobileLoginChecked) {
                        startChoiceContact(standbyTicket);
                    } else {
                        accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
                        if (!TextUtil.isEmptyString(accountNo)) {
                            startChoiceContact(standbyTicket);
                        } else {
                            startLoginMobilTicket();
                        }
                    }
                } else {
                    IntentUtil.startActivityForResult(context, Login.class, 0, 2);
                }
            }
        });
        //儿童乘客
        this.childText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contactModels == null) {
                    contactModels = new ArrayList<>();
                }
                // The limit counts all passengers, not only children: with a limit of 5, a fifth
                // passenger already present shows the notice, while 4 opens the child form. The
                // notice goes to GrabTrainTicketSubmit if that is the host, otherwise to
                // TrainDetail.
                if(contactModels.size() >= passengerLimit){
                    if (ctx instanceof GrabTrainTicketSubmit) {
                        ((GrabTrainTicketSubmit)ctx).showDialogNotice("最多添加" + passengerLimit + "位乘客！");
                    } else {
                        ((TrainDetail)ctx).showDialogNotice("最多添加" + passengerLimit + "位乘客！");
                    }
                }else {
                    startAddPassenger();
                }
            }
        });
    }

    /**
     * 添加儿童乘客
     */
    private void startAddPassenger() {
        // Extra "type" is 1 and request code 7; the host Activity handles the result.
        Intent intent = new Intent(context, AddPassenger.class);
        intent.putExtra("type", 1);
        ((Activity) context).startActivityForResult(intent, 7);
    }

    /**
     * 启动登录
     */
    public void startLoginMobilTicket() {
        // Request code 5 is also used by TrainDetailMobileTicket, which sends startType 2 where
        // this one sends 1.
        Intent intent = new Intent(context, LoginMobileTicket.class);
        intent.putExtra("startType", 1);
        ((Activity) context).startActivityForResult(intent, 5);
    }

    /**
     * 启动乘客选择
     */
    public void startChoiceContact(int standByTicket) {
        Intent intent = new Intent(this.context, ChoicePassengerList.class);
        //passengers
        Bundle options = new Bundle();
        // The live list is sent, so the chooser starts from the passengers already selected.
        options.putParcelableArrayList("checkedContact", this.contactModels);
        options.putInt("seats", standByTicket);
        options.putInt("limit", passengerLimit);
        options.putString("startType", startType);
        intent.putExtra("bundle", options);
        ((Activity) this.context).startActivityForResult(intent, 3);
    }

    /**
     * 设置列表高度
     */
    private ViewGroup.LayoutParams buildListLayoutParams(int count) {
        // Height is count times 65dp in pixels, so 0 passengers give height 0. Existing
        // LayoutParams are reused when present, which keeps the parent's own params type;
        // otherwise plain params with full width are made.
        int height = count * Dip.dip2px(context, 65);
        ViewGroup.LayoutParams params;
        if (passengerList != null) {
            params = passengerList.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        return params;
    }

    /**
     * 获取真实得乘客列表
     * 如果选择了儿童乘客则将儿童乘客证件信息重置为成人
     */
    private List<PassengerModel> getNewPassengers() {
        // Finds the first non-child passenger. If there is none, the list is returned as is.
        // Otherwise each child is replaced by a clone that carries that adult's card number, card
        // type, id and a note to collect the ticket with the adult's document. For [child A, adult
        // B], A's clone takes B's data, and the order is kept.
        PassengerModel passengerModel = null;
        for (PassengerModel model : this.contactModels) {
            if (model.getPassengerType() != TrainPassengerType.CHILD) {
                passengerModel = model;
                break;
            }
        }
        if (passengerModel == null) {
            return this.contactModels;
        } else {
            List<PassengerModel> list = new ArrayList<>();
            for (PassengerModel model : this.contactModels) {
                if (model.getPassengerType() == TrainPassengerType.CHILD) {
                    PassengerModel childModel = model.clone();
                    childModel.setCardNo(passengerModel.getCardNo());
                    childModel.setChildCardType(passengerModel.getCardType());
                    childModel.setChildCardNo("请用"+ passengerModel.getName() +"的证件取票");
                    childModel.setChildPassengerId(passengerModel.getPassengerId());
                    list.add(childModel);
                } else {
                    list.add(model);
                }
            }
            // Refilling the list instead of reassigning it keeps the instance returned by
            // getContactModels and used by the delete handler in step with the adapter.
            this.contactModels.clear();
            this.contactModels.addAll(list);
            return this.contactModels;
        }
    }
}
