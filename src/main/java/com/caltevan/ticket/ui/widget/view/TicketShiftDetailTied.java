/*
 * Shows the add-on products that can be bought with a ticket, lets the user change each one's
 * quantity, and keeps a running add-on price. setData resets each quantity to its default and
 * installs the list, and the minus and plus buttons change one item's quantity. After every such
 * change getPrice recomputes the total and the host TicketShiftDetail is asked to setTotalPrice,
 * so the host context must be that class. Tapping an item's name opens a web page for that
 * product. getCheckedTied turns the items with a positive quantity into key-value maps for a
 * caller to pass on.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.TicketTiedModel;
import com.caltevan.ticket.ui.adapter.TicketShiftDetailTiedAdapter;
import com.caltevan.ticket.ui.ticket.TicketShiftDetail;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketShiftDetailTied extends LinearLayout {

    private Context context;
    /**
     * Replaced by reference in setTiedList, so after setData this is the caller's own list object
     * and quantity changes are written into it.
     */
    private List<TicketTiedModel> tiedList = new ArrayList<>();
    private RecyclerView tiedListView;
    private TicketShiftDetailTiedAdapter adapter;
    /**
     * Cached sum from getPrice; refreshed after setData and after each quantity change, and read
     * by the host through getTiedPrice.
     */
    private double tiedPrice = 0.00;
    /**
     * Base address for a product detail page; productNo is appended to a local copy when a name is
     * tapped.
     */
    private String url;

    public TicketShiftDetailTied(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftDetailTied(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftDetailTied(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public double getTiedPrice() {
        return tiedPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Mutates the passed models before storing them: each checked quantity starts at the model's
     * default number.
     */
    public void setData(List<TicketTiedModel> models){
        for (int i=0;i < models.size();i++) {
            TicketTiedModel model = models.get(i);
            model.setCheckedNum(model.getDefaultNumInt());
            models.set(i,model);
        }
        setTiedList(models);
    }

    private void setTiedList(List<TicketTiedModel> models) {
        this.tiedList = models;
        adapter.setNewData(models);
        // The list is sized to fit every row at 60dp each, so three items make a 180dp-tall list
        // and an empty list gets height 0.
        tiedListView.setLayoutParams(buildLayoutParams(models.size()));
        tiedPrice = getPrice();
        ((TicketShiftDetail)context).setTotalPrice();
    }

    public List<TicketTiedModel> getTiedList(){
        return tiedList;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.widget_train_detail_tied, this, true);
        tiedListView = findViewById(R.id.ticket_shift_detail_tied_list);
        tiedListView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new TicketShiftDetailTiedAdapter(tiedList);
        tiedListView.setAdapter(adapter);
        tiedListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketTiedModel tiedModel = tiedList.get(position);
                switch (view.getId()){
                    case R.id.layout_ticket_shift_detail_tied_name:
                        // This local copy shadows the field, so appending to it leaves the stored
                        // base address as it was.
                        String url = getUrl();
                        if(!TextUtil.isEmptyString(url)){
                            // The separator depends on whether the base already has a query: base
                            // detail gives detail?productNo=7, while base detail?a=1 gives
                            // detail?a=1&productNo=7.
                            if(url.contains("?")){
                                url += "&";
                            } else {
                                url += "?";
                            }
                            url += "productNo=" + tiedModel.getProductNo();
                            IntentUtil.startWeb(TicketShiftDetailTied.this.context, tiedModel.getProductName(),url);
                        }
                        break;
                    case R.id.ticket_shift_detail_tied_minus:
                        int numMinus = tiedModel.getCheckedNum();
                        // The quantity never drops below zero; at 0 the tap does nothing and the
                        // host is not notified.
                        if(numMinus > 0){
                            numMinus -= 1;
                            tiedModel.setCheckedNum(numMinus);
                            tiedList.set(position,tiedModel);
                            adapter.setNewData(tiedList);
                            tiedPrice = getPrice();
                            ((TicketShiftDetail)context).setTotalPrice();
                        }
                        break;
                    case R.id.ticket_shift_detail_tied_add:
                        int numAdd = tiedModel.getCheckedNum();
                        // Inventory is text parsed as an int. Once the quantity reaches it, such
                        // as 3 chosen out of an inventory of 3, the tap only shows a toast saying
                        // the stock is used up.
                        if(numAdd >= Integer.parseInt(tiedModel.getInventory())){
                            Toast.showShortToast(context, "您把库存选完啦");
                        } else {
                            numAdd += 1;
                            tiedModel.setCheckedNum(numAdd);
                            tiedList.set(position,tiedModel);
                            adapter.setNewData(tiedList);
                            tiedPrice = getPrice();
                            ((TicketShiftDetail)context).setTotalPrice();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sums unit price times quantity over items with a positive quantity. The price is text parsed
     * as a double, so 12.5 with quantity 2 adds 25.0. Double.parseDouble throws
     * NumberFormatException for text that is not a number.
     */
    private double getPrice() {
        double tiedPrice = 0.00;
        for (TicketTiedModel tied: tiedList) {
            if(tied.getCheckedNum() > 0){
                double price = Double.parseDouble(tied.getPrice());
                tiedPrice += price * tied.getCheckedNum();
            }
        }
        return tiedPrice;
    }

    /**
     * Builds one map per item with a quantity above zero, holding productNo, the three station
     * fields and the quantity as a string. Items at 0 are left out, so when nothing is chosen the
     * result is an empty list.
     */
    public List<Map<String,String>> getCheckedTied(){
        List<Map<String,String>> list = new ArrayList<>();
        for (TicketTiedModel tied: tiedList) {
            if(tied.getCheckedNum() > 0){
                Map<String,String> map = new HashMap<>();
                map.put("productNo",tied.getProductNo());
                map.put("stationType",tied.getStationType());
                map.put("stationNo",tied.getStationNo());
                map.put("stationName",tied.getStationName());
                map.put("num",String.valueOf(tied.getCheckedNum()));
                list.add(map);
            }
        }
        return list;
    }

    private LinearLayout.LayoutParams buildLayoutParams(int number) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(context, 60.0F) * number);
    }
}
