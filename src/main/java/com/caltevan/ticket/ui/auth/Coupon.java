/*
 * Shows the user's coupons in a RecyclerView and can swap that list for an expandable list of
 * rules in the same screen. Three views share the space: the coupon list, the no-data view and the
 * rules; loadRules hides the first two, and back restores them before it leaves the screen. The
 * coupons are fetched once on create into a list the adapter shares, so the answer clears and
 * refills it in place.
 */
package com.caltevan.ticket.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.CouponJump;
import com.caltevan.ticket.data.entity.CouponResult;
import com.caltevan.ticket.data.entity.CouponRuleResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.CouponAdapter;
import com.caltevan.ticket.ui.adapter.CouponRuleAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My coupons (TabOwn, Login): the signed-in user's coupons (getCouponByUid). "立即使用" asks where
 * the coupon is used (getCouponIntent) and opens that page; the coupon's info or the title's menu
 * shows the coupon rules (getGlobalRule).
 */
public class Coupon extends BaseActivity {

    private Title title;
    private RecyclerView listView;
    private ExpandableListView ruleView;
    private View noDataView;
    private CouponAdapter adapter;
    /**
     * Shared with the adapter and the click handler; click positions index straight into it.
     */
    private final List<CouponResult.CouponInfo> coupons = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.coupon);
        initStatusBar(R.color.title);
        title = (Title) findViewById(R.id.coupon_title);
        listView = (RecyclerView) findViewById(R.id.coupon_list);
        ruleView = (ExpandableListView) findViewById(R.id.coupon_rule_list);
        noDataView = findViewById(R.id.coupon_no_data);
        title.setOnMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRules();
            }
        });
        title.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(this, coupons);
        // Child clicks in a row: the use button opens the coupon's target page, and the info view
        // shows the rules, the same as the title menu.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.coupon_immediately) {
                    useCoupon(coupons.get(position));
                } else if (view.getId() == R.id.coupon_message) {
                    loadRules();
                }
            }
        });
        listView.setAdapter(adapter);
        loadCoupons();
    }

    private void loadCoupons() {
        Map<String, String> map = new HashMap<>();
        // Only the first page of up to 100 coupons is fetched, with no further paging.
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        NetTicket.getCouponByUid(true, map, new SingleCallBack<CouponResult>() {
            @Override
            public void onResult(CouponResult result) {
                // Cleared before the success check, so a failed answer leaves an empty list and
                // shows the no-data view.
                coupons.clear();
                if (result.isSucceed() && result.getList() != null) {
                    coupons.addAll(result.getList());
                }
                adapter.notifyDataSetChanged();
                noDataView.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void useCoupon(CouponResult.CouponInfo info) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", info.getChannel());
        // A coupon with no trade type sends an empty value rather than failing.
        map.put("tradeType", info.getTradeType() == null ? "" : info.getTradeType().getType());
        NetTicket.getCouponIntent(map, new SingleCallBack<CouponJump>() {
            @Override
            public void onResult(CouponJump result) {
                // Nothing happens when the answer fails or has no address.
                if (result.isSucceed() && !TextUtil.isEmptyString(result.getWapUrl())) {
                    IntentUtil.startWeb(Coupon.this, getResources().getString(R.string.coupon), result.getWapUrl());
                }
            }
        });
    }

    private void loadRules() {
        // The rules are fetched again on every tap, with no parameters.
        NetTicket.getGlobalRule(new HashMap<String, String>(), new SingleCallBack<CouponRuleResult>() {
            @Override
            public void onResult(CouponRuleResult result) {
                // A failed answer leaves the coupon list showing.
                if (!result.isSucceed() || result.getList() == null) {
                    return;
                }
                List<CouponRuleResult.Rule> rules = result.getList();
                // Each rule becomes a group titled by its name, with one child, its description;
                // three rules give three groups of one line each.
                String[] titles = new String[rules.size()];
                String[][] contents = new String[rules.size()][];
                for (int i = 0; i < rules.size(); i++) {
                    titles[i] = rules.get(i).getCupName();
                    contents[i] = new String[]{rules.get(i).getCupDes()};
                }
                ruleView.setAdapter(new CouponRuleAdapter(Coupon.this, titles, contents));
                ruleView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Back from the rules returns to the coupons.
     */
    @Override
    public void onBackPressed() {
        // While the rules show, back only swaps the views; the no-data view is set again from the
        // current list.
        if (ruleView.getVisibility() == View.VISIBLE) {
            ruleView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
