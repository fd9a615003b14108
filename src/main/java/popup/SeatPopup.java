package popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.SeatPriceItem;
import com.caltevan.ticket.expand.train.adapter.TrainBookingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of taking seats for a new train order, shown while the order state is polled. Each
 * step shows its progress view for its time (seatList price, in seconds), then its hook view;
 * once the order state is known (stopped) the remaining steps pass quickly. After the last step
 * the popup closes.
 */
public class SeatPopup extends PopupWindow {

    public final String[] seatNames = {"座席余位查询", "核验乘客身份", "生成购票订单", "等待抢占座位"};
    public final List<SeatPriceItem> seatList = new ArrayList<>();
    public final TrainBookingAdapter adapter;
    public final View anchorView;
    public final RecyclerView recyclerView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The step now running. */
    public int stateIndex = 0;
    /** Set once the order state is known: the remaining steps take 200 ms each. */
    public boolean stopped = false;
    private boolean started = false;

    /** Ends the running step and starts the next one, or closes the popup after the last. */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            View progress = getStateView(stateIndex);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            View hook = recyclerView.findViewWithTag(stateIndex + "hook");
            if (hook != null) {
                hook.setVisibility(View.VISIBLE);
            }
            stateIndex++;
            if (stateIndex < seatList.size()) {
                startStep();
            } else {
                handler.postDelayed(() -> dismiss(), 200L);
            }
        }
    };

    public SeatPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_train_booking, null);
        setContentView(contentView);
        setClippingEnabled(false);
        anchorView = ((Activity) context).getWindow().getDecorView();
        recyclerView = contentView.findViewById(R.id.popup_train_booking_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TrainBookingAdapter(seatList, () -> {
            // The rows exist once the last one is bound: the first step starts.
            if (!started) {
                started = true;
                recyclerView.post(this::startStep);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /** The progress view of a step (tagged "<index>progress" by the adapter). */
    public View getStateView(int index) {
        return recyclerView.findViewWithTag(index + "progress");
    }

    private void startStep() {
        if (stateIndex >= seatList.size()) {
            return;
        }
        View progress = getStateView(stateIndex);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        long delay = stopped ? 200L : (long) (seatList.get(stateIndex).getPrice() * 1000);
        handler.postDelayed(hideRunnable, delay);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(hideRunnable);
        super.dismiss();
    }
}
