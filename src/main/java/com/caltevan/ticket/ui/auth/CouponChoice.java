/*
 * Lists the coupons passed in by the caller, marks the current choice, and returns the pick as an
 * activity result with RESULT_OK. A header row above the list stands for no coupon; tapping a
 * coupon row returns that coupon's id.
 */
package com.caltevan.ticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.CouponMatchResult;
import com.caltevan.ticket.data.entity.train.Coupons;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.CouponChoiceAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing a coupon for an order (TrainDetail). The extra "bundle" holds the matched coupons
 * ("couponList") and the id of the current choice ("couponChoice"); "tradType" names the order
 * kind. The first row uses no coupon. The result carries "isCoupon" and, for a coupon,
 * "choiceCoupon" (its id).
 */
public class CouponChoice extends BaseActivity {

    private final List<Coupons> coupons = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.coupon_choice);
        initStatusBar(R.color.title);
        Title title = (Title) findViewById(R.id.coupon_choice_title);
        RecyclerView listView = (RecyclerView) findViewById(R.id.coupon_choice_list);
        // A missing bundle or coupon list gives an empty list, and then only the header row can be
        // chosen.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String choiceId = null;
        if (bundle != null) {
            CouponMatchResult matchResult = bundle.getParcelable("couponList");
            if (matchResult != null && matchResult.getCoupons() != null) {
                coupons.addAll(matchResult.getCoupons());
            }
            choiceId = bundle.getString("couponChoice");
        }
        String tradType = getIntent().getStringExtra("tradType");
        // The title becomes the order kind followed by the coupon text; without a kind the
        // layout's own title stays.
        if (tradType != null) {
            title.setTitle(tradType + getResources().getString(R.string.coupon));
        }
        CouponChoiceAdapter adapter = new CouponChoiceAdapter(this, coupons);
        // Marks the row whose id equals the passed id; a null or unmatched id marks none, and
        // among duplicate ids the last one wins.
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getId() != null && coupons.get(i).getId().equals(choiceId)) {
                adapter.setChoice(i);
            }
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list without being attached, so its layout parameters suit the
        // RecyclerView when the adapter adds it.
        View header = LayoutInflater.from(this).inflate(R.layout.head_coupon_choice, listView, false);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The no-coupon answer carries only isCoupon set to false, with no choiceCoupon
                // extra.
                data.putExtra("isCoupon", false);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        adapter.addHeaderView(header);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                data.putExtra("isCoupon", true);
                // The coupon is looked up by the click position in the same list the adapter
                // shows.
                data.putExtra("choiceCoupon", coupons.get(position).getId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        listView.setAdapter(adapter);
    }
}
