/*
 * A paged list screen that shows either notices or agreements, chosen by the type extra.
 * initCreate reads the extras, builds the matching adapter over the presenter's protocolList, and
 * then either fills that list from passed codes or asks the presenter for a page. The presenter
 * reports each load outcome through notifyList, which updates whichever adapter was created. Row
 * taps go through a touch listener that receives this activity, and startRichActivity opens
 * RichActivity for a chosen item.
 */
package com.caltevan.base.content;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.content.adapter.NoticeAdapter;
import com.caltevan.base.content.adapter.ProtocolAdapter;
import com.caltevan.base.content.presenter.ProtocolListPresenter;
import com.caltevan.base.data.enums.CouponTabType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.databinding.ActivityLibProtocolBinding;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.List;

import constants.IntentKeys;
import listener.NoticeTouchListener;
import listener.ProtocolTouchListener;

public class ProtocolListActivity extends BaseLibActivity implements ProtocolListPresenter.ProtocolView {

    public ProtocolAdapter protocolAdapter;
    public NoticeAdapter noticeAdapter;

    /**
     * type, bizType and brand default to empty strings when their extras are absent.
     */
    public String type = "";
    public String bizType = "";
    public String brand = "";
    /**
     * Starts at 1 and is not changed in this class; each load request passes its current value.
     */
    public int pageNo = 1;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_protocol);

        StatusBarUtils.initStatusBar(mContext, R.color.white);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(IntentKeys.KEY_TYPE)) {
                type = bundle.getString(IntentKeys.KEY_TYPE);
                // A type that is neither NOTICE nor PROTOCOL leaves both adapters null, so no
                // adapter is attached to the recycler.
                ProtocolListType listType = ProtocolListType.typeOf(type);
                if (listType == ProtocolListType.NOTICE) {
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketTitle.setTitle("公告列表");
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler.setLayoutManager(new LinearLayoutManager(this));
                    // The adapter is built over the presenter's protocolList, the same list that
                    // the code-list branch below clears and refills.
                    noticeAdapter = new NoticeAdapter(((ProtocolListPresenter) mPresenter).protocolList);
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler.addOnItemTouchListener(new NoticeTouchListener(this));
                    noticeAdapter.setEnableLoadMore(true);
                    // The lambda reads pageNo, brand, bizType and type when load-more fires, so
                    // values set later in this method are used.
                    noticeAdapter.setOnLoadMoreListener(() -> ((ProtocolListPresenter) mPresenter).loadProtocolList(pageNo, brand, bizType, type), ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler);
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler.setAdapter(noticeAdapter);
                } else if (listType == ProtocolListType.PROTOCOL) {
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketTitle.setTitle("协议须知");
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler.setLayoutManager(new LinearLayoutManager(this));
                    protocolAdapter = new ProtocolAdapter(((ProtocolListPresenter) mPresenter).protocolList);
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler.addOnItemTouchListener(new ProtocolTouchListener(this));
                    protocolAdapter.setEnableLoadMore(true);
                    protocolAdapter.setOnLoadMoreListener(() -> ((ProtocolListPresenter) mPresenter).loadProtocolList(pageNo, brand, bizType, type), ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler);
                    ((ActivityLibProtocolBinding) mDataBinding).protocolTicketRecycler.setAdapter(protocolAdapter);
                }
            }

            // bizType and brand are read after the type block; the load-more lambdas still see
            // them because they read the fields at call time.
            if (bundle.containsKey(IntentKeys.KEY_BIZ_TYPE)) {
                bizType = bundle.getString(IntentKeys.KEY_BIZ_TYPE);
            }

            if (bundle.containsKey(IntentKeys.KEY_BRAND)) {
                brand = bundle.getString(IntentKeys.KEY_BRAND);
            }

            // A title extra overrides the default title chosen above for the list type.
            if (bundle.containsKey(IntentKeys.KEY_TITLE)) {
                String title = bundle.getString(IntentKeys.KEY_TITLE);
                ((ActivityLibProtocolBinding) mDataBinding).protocolTicketTitle.setTitle(title);
            }

            // Codes passed in replace the list contents, and no load request is made.
            if (bundle.containsKey(IntentKeys.KEY_PROTOCOL_CODES)) {
                List protocolCodes = (List) bundle.getSerializable(IntentKeys.KEY_PROTOCOL_CODES);
                ((ProtocolListPresenter) mPresenter).protocolList.clear();
                ((ProtocolListPresenter) mPresenter).protocolList.addAll(protocolCodes);
                // The refresh goes to protocolAdapter only, and only when the copied list is
                // non-empty.
                if (((ProtocolListPresenter) mPresenter).protocolList != null && ((ProtocolListPresenter) mPresenter).protocolList.size() > 0) {
                    protocolAdapter.notifyDataSetChanged();
                }
            } else {
                ((ProtocolListPresenter) mPresenter).loadProtocolList(pageNo, brand, bizType, type);
            }

        }

    }

    /**
     * Passes the code, business type and list type to RichActivity under literal string keys.
     */
    public final void startRichActivity(String protocolCode, String bizType, String type) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", protocolCode);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", type);
        customStartActivity(intent);
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        return new ProtocolListPresenter(this, this, new ContentModel());
    }

    /**
     * Maps one load outcome onto both adapters, skipping any that is null. The empty-state view is
     * hidden first and shown again only for LOADING_NO_DATA.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyList(CouponTabType type) {
        ((ActivityLibProtocolBinding) mDataBinding).protocolTicketNo.setVisibility(View.GONE);
        // COMPLETE refreshes the rows and marks the current load-more as finished so another page
        // can be requested.
        if (type == CouponTabType.LOADING_COMPLETE) {
            if (protocolAdapter != null) {
                protocolAdapter.notifyDataSetChanged();
                protocolAdapter.loadMoreComplete();
            }
            if (noticeAdapter != null) {
                noticeAdapter.notifyDataSetChanged();
                noticeAdapter.loadMoreComplete();
            }
        } else if (type == CouponTabType.LOADING_END) {
            // END tells the adapters that no more pages follow.
            if (protocolAdapter != null) {
                protocolAdapter.loadMoreEnd(false);
            }
            if (noticeAdapter != null) {
                noticeAdapter.loadMoreEnd(false);
            }
        } else if (type == CouponTabType.LOADING_FAIL) {
            // FAIL marks the pending load-more as failed.
            if (protocolAdapter != null) {
                protocolAdapter.loadMoreFail();
            }
            if (noticeAdapter != null) {
                noticeAdapter.loadMoreFail();
            }
        } else if (type == CouponTabType.LOADING_NO_DATA) {
            ((ActivityLibProtocolBinding) mDataBinding).protocolTicketNo.setVisibility(View.VISIBLE);
            // NO_DATA shows the empty-state view and also ends paging.
            if (protocolAdapter != null) {
                protocolAdapter.loadMoreEnd(false);
            }
            if (noticeAdapter != null) {
                noticeAdapter.loadMoreEnd(false);
            }
        }
    }

}
