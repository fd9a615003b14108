/*
 * Builds the page inside initCreate. First come the title and back button, then the RecyclerView
 * with a TelAdapter that shows the activity's own tels list, then a request for the cached home
 * config. The config callback refills tels and tells the adapter to redraw. Because the adapter
 * and the click handler share that one list, a tapped position always refers to the row shown.
 */
package com.caltevan.client.car.charter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.global.ServiceTelG;
import com.caltevan.car.client.R;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import model.JsonParams;

/**
 * 联系客服：首页配置里的客服热线（有 source 时只列适用该业务的热线），点一行拨打。
 * Extras: "title" (page title, default 联系客服), "source" (bizTypeCode the lines must serve).
 */
public class CustomerServiceList extends BaseCarActivity<BaseCarPresenter<?, ?>, androidx.databinding.ViewDataBinding> {

    /**
     * The adapter holds this list by reference. Any change must be followed by
     * notifyDataSetChanged, or rows and click positions fall out of step.
     */
    public final ArrayList<ServiceTelG> tels = new ArrayList<>();
    public TelAdapter adapter;

    @Override
    public BaseCarPresenter<?, ?> initPresenter() {
        // The page makes no requests of its own; it needs a presenter only for getHomeConfigCache.
        return new BlankPresenter(mContext, this, new JsonParams());
    }

    @Override
    public void initCreate() {
        setContentView(R.layout.activity_car_customer_service_list);
        TitleView titleView = findViewById(R.id.customer_service_title);
        Bundle extras = getIntent().getExtras();
        // Both extras are read null-safely because the activity may be started with no extras at
        // all.
        String title = extras == null ? null : extras.getString("title");
        String source = extras == null ? null : extras.getString("source");
        // A missing or empty title falls back to the default text.
        titleView.setTitle(TextUtil.isEmptyString(title) ? "联系客服" : title);
        titleView.setOnBackListener(this::finish);

        RecyclerView recyclerView = findViewById(R.id.customer_service_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TelAdapter(tels);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // position indexes tels directly; a line with an empty number is ignored on tap.
            String tel = tels.get(position).getTelNo();
            if (!TextUtil.isEmptyString(tel)) {
                doCall(tel);
            }
        });
        recyclerView.setAdapter(adapter);

        mPresenter.getHomeConfigCache(config -> {
            // Cleared first so that a repeated callback replaces the lines rather than appending
            // to them.
            tels.clear();
            List<ServiceTelG> list = config.getServiceTels();
            if (list != null) {
                for (ServiceTelG tel : list) {
                    // An empty source keeps every line. Otherwise a line is kept only when
                    // hasBizTypeCode(source) is true; for example, with source "A", a line serving
                    // only "B" is dropped.
                    if (TextUtil.isEmptyString(source) || tel.hasBizTypeCode(source)) {
                        tels.add(tel);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // The callback is a Kotlin function type that returns Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    public static class TelAdapter extends BaseQuickAdapter<ServiceTelG, BaseViewHolder> {

        public TelAdapter(List<ServiceTelG> data) {
            super(R.layout.item_car_customer_service, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ServiceTelG item) {
            // Each row shows the line's display text and its number; the chained setText calls
            // fill the same holder.
            holder.setText(R.id.item_customer_service_name, item.getShowText())
                    .setText(R.id.item_customer_service_tel, item.getTelNo());
        }
    }
}
