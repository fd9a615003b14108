/*
 * Shows four booking stages in a list and steps through them. Each stage shows its progress view
 * for its own duration, then swaps it for the hook view and moves on. The adapter's draw callback
 * starts the sequence. stop switches the remaining stages to 200 ms steps. After the last stage
 * the popup dismisses itself 200 ms later. index and quickRotating carry the progress between runs
 * of rotateTask.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.BookingBean;
import com.caltevan.ticket.ui.adapter.BookingAdapter;
import com.caltevan.ticket.ui.widget.MostRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订票加载提示
 */
public class BookingPopup extends PopupPaul {

    private MostRecyclerView recyclerView;

    private BookingAdapter adapter;

    private List<BookingBean> bookingList = new ArrayList<>();

    /**
     * Paired by position with the first four times passed to setList.
     */
    private String[] titles = {"座席余位查询", "核验乘客身份", "生成购票订单", "等待抢占座位"};

    private boolean quickRotating = false;

    public BookingPopup(Context context, View view, int w, int h) {
        super(view, w, h, 0, true);
        setOutSideCancelable();
        recyclerView = (MostRecyclerView) popupPanel.findViewById(R.id.popup_booking_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter calls onDraw, which starts the timed sequence from the current index.
        adapter = new BookingAdapter(bookingList, new BookingAdapter.onDrawListener() {
            @Override
            public void onDraw() {
                startRotate();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setList(String timeString) {
        List<BookingBean> list = new ArrayList<>();
        // Needs at least four comma-separated numbers in seconds. For example, "1.5,2,0.8,3" gives
        // delays of 1500, 2000, 800 and 3000 ms. Fewer entries throw
        // ArrayIndexOutOfBoundsException, and non-numeric ones throw NumberFormatException.
        String[] times = timeString.split(",");
        for (int i = 0; i < 4; i++) {
            BookingBean bean = new BookingBean();
            bean.setTitle(titles[i]);
            bean.setTime(Double.parseDouble(times[i]));
            list.add(bean);
        }
        // bookingList is the list the adapter holds, so it is refilled in place instead of
        // replaced.
        this.bookingList.clear();
        this.bookingList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Current stage, shared by startRotate, startQuickRotate and rotateTask.
     */
    private int index = 0;

    private Handler handler = new Handler();

    public void startRotate() {
        getProgressView(index).setVisibility(View.VISIBLE);
        // Seconds become milliseconds and the cast truncates, e.g. 1.2345 becomes 1234 ms.
        handler.postDelayed(rotateTask, (long) (bookingList.get(index).getTime() * 1000));
    }

    public void startQuickRotate() {
        quickRotating = true;
        getProgressView(index).setVisibility(View.VISIBLE);
        handler.postDelayed(rotateTask, 200L);
    }

    public void stop() {
        // The pending task is removed first so the current stage is not advanced twice.
        // quickRotating then keeps the later stages on 200 ms steps as well.
        handler.removeCallbacks(rotateTask);
        startQuickRotate();
    }

    public void stopRotate() {
        handler.removeCallbacks(rotateTask);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 200L);

    }

    Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            getProgressView(index).setVisibility(View.GONE);
            getHookView(index).setVisibility(View.VISIBLE);
            index++;
            // Once index reaches the stage count, stopRotate schedules the dismiss.
            if (index < bookingList.size()) {
                if (quickRotating) {
                    startQuickRotate();
                } else {
                    startRotate();
                }
            } else {
                stopRotate();
            }
        }
    };

    private View getProgressView(int index) {
        // Rows are found by tags such as "0progress" and "0hook", so the adapter's row views must
        // carry tags in the form index plus suffix.
        return recyclerView.findViewWithTag(index + "progress");
    }


    private View getHookView(int index) {
        return recyclerView.findViewWithTag(index + "hook");
    }

}
