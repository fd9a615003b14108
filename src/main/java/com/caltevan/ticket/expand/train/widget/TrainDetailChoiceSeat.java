/*
 * Seat picker for two rows of five seats, columns A, B, C, D and F, that lets the user pick up to
 * ticketCount seats. initView fills five index-aligned lists of ten entries each (seat image
 * views, their containers, names, grey and blue images), so index i means the same seat in every
 * list. onClick toggles a seat and, once the limit is reached, drops the most recently picked seat
 * to make room. setSeatType hides seats absent from a carriage layout and drops them from the
 * pick; setTicketCount sets the limit and trims; getChoiceSeat joins the picked names in pick
 * order.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

import java.util.ArrayList;

public class TrainDetailChoiceSeat extends RelativeLayout implements View.OnClickListener{

    public Context             context;
    /**
     * Maximum number of seats that can be picked; stays 0 until setTicketCount is called.
     */
    public int                 ticketCount = 0;
    public TextView            selectedCountView;
    public TextView            totalCountView;
    public LinearLayout        seatCountLayout;
    @SuppressLint("UseSparseArrays")
    public final ArrayList<Integer> selectedSeats = new ArrayList<>();//选择的位座号
    public final ArrayList<String> seatNames = new ArrayList<>();//位座号名字
    public final ArrayList<ImageView> seatViews = new ArrayList<>();//位座view
    public final ArrayList<FrameLayout> seatContainers = new ArrayList<>();//座位容器可以控制显示隐藏
    public final ArrayList<Integer> greySeatImages = new ArrayList<>();//灰色座位图片
    public final ArrayList<Integer> blueSeatImages = new ArrayList<>();//蓝色

    public TrainDetailChoiceSeat(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailChoiceSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailChoiceSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_choice_seat,this,true);
        seatCountLayout = findViewById(R.id.train_seat_layout_2);
        selectedCountView = findViewById(R.id.choice_seat_now);
        totalCountView  = findViewById(R.id.choice_seat_all);

        int count = 0;
        seatViews.clear();
        ImageView imageView_a1 = findViewById(R.id.train_seat_a_1);
        ImageView imageView_b1 = findViewById(R.id.train_seat_b_1);
        ImageView imageView_c1 = findViewById(R.id.train_seat_c_1);
        ImageView imageView_d1 = findViewById(R.id.train_seat_d_1);
        ImageView imageView_f1 = findViewById(R.id.train_seat_f_1);
        ImageView imageView_a2 = findViewById(R.id.train_seat_a_2);
        ImageView imageView_b2 = findViewById(R.id.train_seat_b_2);
        ImageView imageView_c2 = findViewById(R.id.train_seat_c_2);
        ImageView imageView_d2 = findViewById(R.id.train_seat_d_2);
        ImageView imageView_f2 = findViewById(R.id.train_seat_f_2);
        seatViews.add(imageView_a1);
        seatViews.add(imageView_b1);
        seatViews.add(imageView_c1);
        seatViews.add(imageView_d1);
        seatViews.add(imageView_f1);
        seatViews.add(imageView_a2);
        seatViews.add(imageView_b2);
        seatViews.add(imageView_c2);
        seatViews.add(imageView_d2);
        seatViews.add(imageView_f2);
        // Each view's tag is its index as a string, read back in onClick; seat 2B, for example,
        // gets tag "6".
        for (int i = 0; i < seatViews.size(); i++) {
            seatViews.get(i).setTag(""+count);
            seatViews.get(i).setOnClickListener(this);
            count ++;
        }

        FrameLayout seatA1 = findViewById(R.id.train_seat_fa_1);
        FrameLayout seatB1 = findViewById(R.id.train_seat_fb_1);
        FrameLayout seatC1 = findViewById(R.id.train_seat_fc_1);
        FrameLayout seatD1 = findViewById(R.id.train_seat_fd_1);
        FrameLayout seatF1 = findViewById(R.id.train_seat_ff_1);
        FrameLayout seatA2 = findViewById(R.id.train_seat_fa_2);
        FrameLayout seatB2 = findViewById(R.id.train_seat_fb_2);
        FrameLayout seatC2 = findViewById(R.id.train_seat_fc_2);
        FrameLayout seatD2 = findViewById(R.id.train_seat_fd_2);
        FrameLayout seatF2 = findViewById(R.id.train_seat_ff_2);
        seatContainers.clear();
        seatContainers.add(seatA1);
        seatContainers.add(seatB1);
        seatContainers.add(seatC1);
        seatContainers.add(seatD1);
        seatContainers.add(seatF1);
        seatContainers.add(seatA2);
        seatContainers.add(seatB2);
        seatContainers.add(seatC2);
        seatContainers.add(seatD2);
        seatContainers.add(seatF2);
        seatNames.clear();
        seatNames.add("1A");
        seatNames.add("1B");
        seatNames.add("1C");
        seatNames.add("1D");
        seatNames.add("1F");
        seatNames.add("2A");
        seatNames.add("2B");
        seatNames.add("2C");
        seatNames.add("2D");
        seatNames.add("2F");
        greySeatImages.clear();
        // The five column images are added twice so that indices 5 to 9, the second row, get the
        // same images as 0 to 4.
        for (int i = 0; i < 2; i++) {
            greySeatImages.add(R.mipmap.ticket_train_seat_a_grey);
            greySeatImages.add(R.mipmap.ticket_train_seat_b_grey);
            greySeatImages.add(R.mipmap.ticket_train_seat_c_grey);
            greySeatImages.add(R.mipmap.ticket_train_seat_d_grey);
            greySeatImages.add(R.mipmap.ticket_train_seat_f_grey);
        }
        blueSeatImages.clear();
        for (int i = 0; i < 2; i++) {
            blueSeatImages.add(R.mipmap.ticket_train_seat_a_blue);
            blueSeatImages.add(R.mipmap.ticket_train_seat_b_blue);
            blueSeatImages.add(R.mipmap.ticket_train_seat_c_blue);
            blueSeatImages.add(R.mipmap.ticket_train_seat_d_blue);
            blueSeatImages.add(R.mipmap.ticket_train_seat_f_blue);
        }
    }

    @Override
    public void onClick(View view) {
        int selectPosition = -1;
        String indexStr = ""+view.getTag();
        if(!TextUtil.isEmptyString(indexStr)){
            // The tag is the index set in initView, so the parsed value is always 0 to 9 for these
            // views.
            int index = Integer.parseInt(indexStr);
            for (int i = 0; i < selectedSeats.size(); i++) {
                if(selectedSeats.get(i) == index){
                    selectPosition = i;
                    break;
                }
            }
            // A tap on a picked seat unpicks it and greys it out.
            if (selectPosition >= 0){
                this.setSeatGrey(index);
                selectedSeats.remove(selectPosition);
            } else {
                // When the pick is full, the newest seat is swapped out. Example: ticketCount 2
                // and picks [0, 6], tapping seat 3 greys 6 and leaves [0, 3]. With nothing picked
                // yet, the tap always picks, whatever ticketCount is.
                if (ticketCount <= selectedSeats.size()){
                    if(selectedSeats.size() > 0){
                        this.setSeatGrey(selectedSeats.get(selectedSeats.size()-1));
                        selectedSeats.remove(selectedSeats.size()-1);
                    }
                }
                selectedSeats.add(index);
                this.setSeatBlue(index);
            }
            showSelectedCount();
        }
    }

    /**
     * Shows how many seats are chosen; the count turns grey at zero and red otherwise.
     */
    @SuppressLint("SetTextI18n")
    private void showSelectedCount(){
        selectedCountView.setText(""+selectedSeats.size());
        if (selectedSeats.size() == 0){
            selectedCountView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        } else {
            selectedCountView.setTextColor(ContextCompat.getColor(context,R.color.red_3));
        }
    }

    /**
     * 取消选择座位（背景灰色）
     * @param index 座位索引
     */
    private void setSeatGrey(int index){
        // Changes only the image; callers keep selectedSeats in step themselves.
        ImageView imageView = seatViews.get(index);
        imageView.setImageResource(greySeatImages.get(index));
    }

    /**
     * 选择座位（背景蓝色）
     * @param index 座位索引
     */
    private void setSeatBlue(int index){
        ImageView imageView = seatViews.get(index);
        imageView.setImageResource(blueSeatImages.get(index));
    }

    /**
     * @return 选择的座位号，例：1C2B
     */
    public String getChoiceSeat(){
        // Follows pick order, not seat order: picks [5, 0] give "2A1A", and no picks give an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedSeats.size(); i++) {
            int index = selectedSeats.get(i);
            sb.append(seatNames.get(index));
        }
        return sb.toString();
    }




    /**
     * 根据座位数改变显示不同座位
      * @param type 座位布局类型
     */
    public void setSeatType(String type){
        //无座
        ArrayList seatNoList = new ArrayList();
        // "AC-DF" hides the B seats (indices 1 and 6) and shows D (3 and 8); "AC-F" hides both B
        // and D; any other value, null included, shows all four. The A, C and F seats never change
        // visibility here.
        if("AC-DF".equals(type)){
            seatContainers.get(1).setVisibility(View.GONE);
            seatContainers.get(3).setVisibility(View.VISIBLE);
            seatContainers.get(8).setVisibility(View.VISIBLE);
            seatNoList.add(1);
            seatContainers.get(6).setVisibility(View.GONE);
            seatNoList.add(6);
        }else if("AC-F".equals(type)){
            seatContainers.get(1).setVisibility(View.GONE);
            seatContainers.get(3).setVisibility(View.GONE);
            seatNoList.add(1);
            seatNoList.add(3);
            seatContainers.get(6).setVisibility(View.GONE);
            seatContainers.get(8).setVisibility(View.GONE);
            seatNoList.add(6);
            seatNoList.add(8);
        }else {
            seatContainers.get(1).setVisibility(View.VISIBLE);
            seatContainers.get(3).setVisibility(View.VISIBLE);
            seatContainers.get(6).setVisibility(View.VISIBLE);
            seatContainers.get(8).setVisibility(View.VISIBLE);
        }
        // Drops hidden seats from the pick and greys them, so a seat hidden here is not left
        // selected; the break is enough because each index appears at most once.
        for (int i = 0; i < seatNoList.size(); i++) {
            for (int j = 0; j < selectedSeats.size(); j++) {
                // The list is raw, so each element is cast back to int before the compare.
                int index =(int) seatNoList.get(i);
                if(index == (int)selectedSeats.get(j)){
                    setSeatGrey(index);
                    selectedSeats.remove(j);
                    break;
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    public void setTicketCount(int num){
        this.ticketCount = num;
        while (selectedSeats.size() > num){
            this.setSeatGrey(selectedSeats.get(selectedSeats.size()-1));
            selectedSeats.remove(selectedSeats.size()-1);
        }
        showSelectedCount();
        // The selected-count row is shown only when two or more tickets are booked.
        if(ticketCount >= 2){
            seatCountLayout.setVisibility(View.VISIBLE);
        } else {
            seatCountLayout.setVisibility(View.GONE);
        }
        // The total is shown as "/n" next to the selected count.
        totalCountView.setText("/" + num);
    }
}
