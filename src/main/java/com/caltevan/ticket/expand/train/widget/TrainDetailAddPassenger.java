/*
 * Compound view that holds the passengers of a train booking and shows either an empty prompt or
 * the add-passenger row, reporting list size and button taps through OnPassengerChangeListener.
 * Additions, clears, bulk loads and row deletes all end in refresh, which switches the two
 * layouts, tells the listener the count and, for passengers that need a certificate, copies the
 * first adult's valid certificate type and mobile onto them. setChange instead shows one passenger
 * rebuilt from an order item and hides both layouts without calling refresh. The adapter is built
 * on the same passengers list, so any change to it appears after notifyDataSetChanged.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.expand.train.adapter.TrainPassengerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailAddPassenger extends LinearLayout{

    public Context                context;
    public RecyclerView           passengerList;
    public RelativeLayout         emptyLayout;
    public LinearLayout           addPassengerLayout;
    public TrainPassengerAdapter  passengerAdapter;
    /**
     * Shared with passengerAdapter and final, so it is always cleared and refilled in place; the
     * adapter keeps reading this one instance.
     */
    public final ArrayList<Passenger> passengers     = new ArrayList<>();
    public OnPassengerChangeListener changeListener;

    /**
     * Brings the layouts and listener in line with the list, then links passengers needing a
     * certificate to one adult. Example: [adult with valid certificate, child needing one] gives
     * the child a single certificate of the adult's type, with a note naming the adult's masked
     * card number, plus the adult's mobile. With no such adult a toast is shown, nothing is
     * linked, and the list is still redrawn.
     */
    public final void refresh(){
        Passenger select = null;
        if (passengers != null && passengers.size() > 0){
            addPassengerLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if(changeListener != null){
                changeListener.onChange(passengers.size());
            }
        }else{
            addPassengerLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if(changeListener != null){
                changeListener.onChange(0);
            }
        }
        if(passengers.size() != 0){
            for(Passenger item : passengers){
                // The loop breaks on the first match, so with several valid adults the earliest
                // one in list order is used.
                if(item.isAdult() && item.getCertificate().isValid()){
                    select = item;
                    break;
                }
            }
            if(select == null){
                ToastUtil.showShortToast(context, context.getString(R.string.child_need_adult));
            }else{
                for(int i = 0; i < passengers.size(); i ++){
                    if(passengers.get(i).needsCertificate()){
                        // The child's certificate list is replaced with one entry, so repeated
                        // refreshes overwrite the note rather than append to it.
                        ArrayList<Passenger.PassengerCertificate> list = new  ArrayList();
                        list.add(new Passenger.PassengerCertificate(select.getCertificate().getType(),"请用"+ TextUtil.getSecretCardNo(select.getCertificate().getNo())+"的证件取票"));
                        passengers.get(i).setCertificates(list);
                        passengers.get(i).setMobile(select.getMobile());
                    }
                }
            }

        }
        // Runs on every path, including an empty list, so deleted rows also disappear from the
        // screen.
        passengerAdapter.notifyDataSetChanged();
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
     * Called from each constructor so the views and the adapter exist before any setter runs; the
     * adapter is bound to passengers here.
     */
    public final void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_detail_add_passenger,this,true);
        emptyLayout             = findViewById(R.id.layout_train_detail_add_passenger);
        addPassengerLayout      = findViewById(R.id.layout_train_detail_add_passenger_add);
        TextView addPassengerTV = findViewById(R.id.train_detail_add_passenger_people);
        TextView addChildTv = findViewById(R.id.train_detail_add_passenger_child);
        passengerList           = findViewById(R.id.train_detail_add_passenger_list);

        passengerList.setLayoutManager(new LinearLayoutManager(context));
        passengerAdapter        = new TrainPassengerAdapter(passengers);
        passengerList.setAdapter(passengerAdapter);
        passengerList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.train_detail_passenger_delete){//删除乘客
                    // The bounds check keeps a stale position from throwing; refresh still runs
                    // even when nothing was removed.
                    if(passengers != null && passengers.size() > 0 && position < passengers.size() ){
                        passengers.remove(position);
                    }
                    refresh();
                }
                // Hands the event on to the base listener after this widget has handled its own
                // delete button.
                super.onItemChildClick(adapter, view, position);
            }
        });
        // Choosing from saved passengers is left to the listener; taps are ignored while none is
        // set.
        addPassengerTV.setOnClickListener(view -> {
            if(changeListener != null){
                changeListener.onChoice();
            }
        });

        findViewById(R.id.train_detail_add_passenger).setOnClickListener(view -> {
            if(changeListener != null){
                changeListener.onAddPassenger();
            }
        });

        // Forwards taps to onAddChild of the listener given to setPassengerChangeListener.
        addChildTv.setOnClickListener(v -> {
             changeListener.onAddChild();
        });
    }

    public void addPassenger(Passenger passenger){
        passengers.add(passenger);
        refresh();
    }

    /**
     * Returns the live list rather than a copy, so a caller's edits change what the adapter shows.
     */
    public List<Passenger> getContactModels(){
        return passengers;
    }

    public int getPassengersCount(){
        if(passengers == null) return 0;

        return passengers.size();
    }

    /**
     * After clearing, refresh shows the empty layout and reports a count of 0.
     */
    public void removePassenger(){
        passengers.clear();
        refresh();
    }

    /**
     * Replaces the list with one passenger rebuilt from an order item, its certificate number
     * masked for display, and puts the adapter in change mode. Both layouts are hidden and refresh
     * is skipped, so the listener is not told and no adult certificate is linked.
     */
    public void setChange(TrainOrder.TrainOrderItem train){
        passengers.clear();
        Passenger passenger = new Passenger();
        passenger.setName(train.getName());
        ArrayList passengerCertificate = new ArrayList();
        passengerCertificate.add(new Passenger.PassengerCertificate(train.getCardType(), TextUtil.getSecretCardNo(train.getCardNo())));
        passenger.setCertificates(passengerCertificate);
        // The passenger row shows the card of cardInfo (masked there); the booking reads it and the type code.
        passenger.setCardInfo(new Passenger.CardInfo(train.getCardType(), train.getCardNo()));
        passenger.setPassengerType(train.getPassengerType());
        // The type code stays null when the order item carries no passenger type.
        passenger.setTypeCode(train.getPassengerType() == null ? null : train.getPassengerType().getTypeCode());
        passengers.add(passenger);
        passengerAdapter.setChange(true);
        passengerAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.GONE);
        addPassengerLayout.setVisibility(View.GONE);
    }

    /**
     * 将学生、残疾人乘车人改为成人票
     */
    public void setContactAdult(){
        // Only the adult-ticket flag is set; the passenger type itself stays STUDENT or DISABLED.
        for (int i = 0; i < passengers.size(); i++) {
            if(passengers.get(i).getPassengerType() == PassengerType.STUDENT
                    || passengers.get(i).getPassengerType() == PassengerType.DISABLED){
                passengers.get(i).setAdultTicket(true);
            }
        }
        passengerAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the given items into the owned list instead of keeping the caller's list, then
     * refreshes; the view and adapter checks hold once initView has run.
     */
    public void setContactData(List<Passenger> passengers) {
        this.passengers.clear();
        if(this.passengers != null && passengerList != null && passengerAdapter != null){
            this.passengers.addAll(passengers);
        }
        refresh();
    }

    public void setPassengerChangeListener(OnPassengerChangeListener listener){
        changeListener = listener;
    }


    /**
     * Callbacks for the buttons and for list-size changes; onChange gets 0 when the list is empty.
     */
    public interface OnPassengerChangeListener{
        /**
         * 从列表选择乘车人
         */
        void onChoice();
        /**
         * 添加乘车人
         */
        void onAddPassenger();

        /**
         * 乘车人改变
         * @param size 乘车人个数
         */
        void onChange(int size);

        /**
         * 添加儿童票
         */
        void onAddChild();
    }

}
