/*
 * Panel for confirming a boarding or alighting spot, with a top row for the current location area,
 * a list of recommended points and a confirm button. Area selection and point selection are
 * mutually exclusive. selectArea checks the area icon and unchecks the points, while
 * setChoicePoint does the reverse, and checkArea records which of the two holds. The adapter is
 * built once over pointItems during initView, so setList refills that same list in place. Taps on
 * the area row, a list item or the confirm button are reported through OnAreaPointListener.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.AddressPointAdapter;
import com.caltevan.client.widget.MaxHeightRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import entity.LineAreaResult;

/**
 * @包名 com.caltevan.client.car.intercity.widget
 * @描述 运营站点列表
 */
public class IntercityAreaAndPoint extends LinearLayout {

    public ImageView checkIcon;
    public TextView nameText, addressText, ensureText, titleText;
    public MaxHeightRecyclerView recyclerView;
    public AddressPointAdapter addressAdapter;
    public LocationIcon locationIcon;
    /**
     * Context kept for resolving colors in setEnsureClickable.
     */
    public Context context;

    /**
     * Backing list shared with the adapter. It is only changed in place, never reassigned, so the
     * adapter keeps reading the current items.
     */
    public final ArrayList<LineAreaResult.AreaPoint> pointItems = new ArrayList<>();

    /**
     * 区域选择
     */
    public boolean checkArea = false;

    public IntercityAreaAndPoint(Context context) {
        super(context);
        initView(context);
    }

    public IntercityAreaAndPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // START PUBLIC: INIT VIEW
    public final void initView(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_area_point, this, true);
        titleText = findViewById(R.id.intercity_area_point_title);
        recyclerView = findViewById(R.id.intercity_area_point_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ensureText = findViewById(R.id.intercity_area_point_ensure);
        locationIcon = findViewById(R.id.intercity_area_point_location);

        nameText = findViewById(R.id.intercity_area_point_name);
        BaseLibUtil.setCustomBold(nameText);

        addressText = findViewById(R.id.intercity_area_point_address);
        checkIcon = findViewById(R.id.intercity_area_point_check);

        // Tapping the area row selects the area first, so onEnsure then receives true.
        findViewById(R.id.intercity_area_point_layout).setOnClickListener(v -> {
            //点击选区域
            selectArea();
            if (areaPointListener != null) {
                areaPointListener.onEnsure(checkArea);
            }
        });

        // The confirm button reports the current mode without changing it.
        ensureText.setOnClickListener(v -> {
            if (areaPointListener != null) {
                areaPointListener.onEnsure(checkArea);
            }
        });

        // Runs after recyclerView has been looked up, because the adapter and the touch listener
        // are attached to it.
        setAddressAdapter();
    }

    // START PUBLIC: SET DATA
    @SuppressLint("NotifyDataSetChanged")
    public IntercityAreaAndPoint setList(List<LineAreaResult.AreaPoint> list){
        // Clearing and adding keeps the adapter's list reference valid. The checked state of the
        // new items comes from the items themselves, and a null list throws at addAll.
        pointItems.clear();
        pointItems.addAll(list);
        addressAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 选择上下车点/area
     */
    public void setAddressAdapter () {
        // The adapter wraps pointItems directly. Item taps are caught by a touch listener on the
        // RecyclerView, which updates the checks before notifying the listener.
        addressAdapter = new AddressPointAdapter(pointItems);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setChoicePoint(position);
                // only a tap tells the page; the page's own selection (locateAndSelect) calls setChoicePoint back
                if (areaPointListener != null) {
                    areaPointListener.onChoice(position);
                }
            }
        });
        recyclerView.setAdapter(addressAdapter);
    }

    /**
     * 选择上下车点
     * @param position 选中的点位
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setChoicePoint (int position) {
        // Choosing a point leaves area mode. Only the item at position is checked; for example,
        // position 2 in a list of four checks only the third item. A position outside the list
        // unchecks all items.
        checkArea = false;
        checkIcon.setImageResource(R.mipmap.car_icon_round_uncheck);

        for (int i = 0; i < pointItems.size(); i++) {
            pointItems.get(i).setChecked(position == i);
        }
        addressAdapter.notifyDataSetChanged();

    }

    // START SET: LOCATION LISTENER
    public void setLocationClick(View.OnClickListener listener) {
        locationIcon.setOnClickListener(listener);
    }

    /**
     * 上下车
     */
    public IntercityAreaAndPoint setType(boolean isStart) {
        // Returns this so it can be chained with setList and setOnChoiceListener.
        String text = isStart ? "确认上车点" : "确认下车点";
        ensureText.setText(text);

        text = isStart ? "其他推荐上车点：" : "其他推荐下车点：";
        titleText.setText(text);
        return this;
    }

    // START PUBLIC: 选择区域
    @SuppressLint("NotifyDataSetChanged")
    public final void selectArea() {
        // Entering area mode unchecks each point and refreshes the list.
        checkArea = true;
        checkIcon.setImageResource(R.mipmap.car_icon_round_checked);
        for (int i = 0; i < pointItems.size(); i++) {
            pointItems.get(i).setChecked(false);
        }

        addressAdapter.notifyDataSetChanged();
    }

    // START PUBLIC: 区域是否被选中
    public boolean isCheckArea () {
        return checkArea;
    }

    public IntercityAreaAndPoint setOnChoiceListener(OnAreaPointListener listener) {
        this.areaPointListener = listener;
        return this;
    }

    /**
     * 当前选中的位置信息
     */
    public void showAddress(String name, String address) {
        addressText.setText(address);
        nameText.setText(name);
    }

    public void setEnsureClickable(boolean isClick) {
        ensureText.setClickable(isClick);
        // When enabled, this re-applies the current mode: area mode goes through selectArea, which
        // also clears the point checks, and otherwise the area icon is shown unchecked. When
        // disabled, the icon switches to the unable image and the name turns grey.
        if (isClick) {
            ensureText.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.black));

            if (checkArea) {
                selectArea();
            } else {
                checkArea = false;
                checkIcon.setImageResource(R.mipmap.car_icon_round_uncheck);
            }

        } else {
            ensureText.setBackgroundResource(R.drawable.shape_blue_press_4);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.grey));
            checkIcon.setImageResource(R.mipmap.car_icon_round_unable);
        }
    }

    // START INTERFACE
    public OnAreaPointListener areaPointListener;
    public void setCheckArea (boolean isCheck) {
        // Only changes the flag. The icon and the list checks stay as they are until selectArea,
        // setChoicePoint or setEnsureClickable runs.
        this.checkArea = isCheck;
    }

    /**
     * onChoice fires after the list has been updated for the tapped item. onEnsure carries the
     * value of checkArea at the time of the tap.
     */
    public interface OnAreaPointListener {
        /**
         * @param position 选中的点位
         */
        void onChoice(int position);

        /**
         * @param isCheckArea 是否选中区域
         */
        void onEnsure(boolean isCheckArea);
    }
}
