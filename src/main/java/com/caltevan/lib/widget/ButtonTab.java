/*
 * Horizontal strip of tab buttons: a RecyclerView inflated from a layout shows a list of TabBean,
 * and tapping one selects it and reports it to listeners. The view and its adapter share one list,
 * which setTab refills in place before notifying the adapter. choiceTab marks only the tapped bean
 * as chosen, redraws, then passes its getTabId to the OnChoiceListener and its getTabNo to the
 * OnSearchListener. When isCanChoiceTab is false, listeners still fire but the highlight does not
 * move.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.inter.OnSearchListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ButtonTab extends LinearLayout {

    private OnChoiceListener onChoiceListener;
    private OnSearchListener onChoiceStringListener;
    private final Context context;
    /**
     * Given to MapTabAdapter at construction; setTab refills this same instance rather than
     * replacing it, then calls notifyDataSetChanged.
     */
    private final List<TabBean> tabBeans = new ArrayList<>();
    private MapTabAdapter mapTabAdapter;
    private MostRecyclerView tabRecycler;
    /**
     * When false, choiceTab leaves every choice flag as it is but still notifies both listeners,
     * so taps are reported without the highlight moving.
     */
    private boolean isCanChoiceTab = true;

    public ButtonTab(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ButtonTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Row taps reach choiceTab through an item touch listener, which supplies the adapter
     * position.
     */
    private void initRecyclerView() {
        LinearLayoutManager tabManager = new LinearLayoutManager(context);
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRecycler.setLayoutManager(tabManager);
        mapTabAdapter = new MapTabAdapter(tabBeans);
        tabRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabRecycler.setAdapter(mapTabAdapter);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_lib_button_tab, this, true);
        tabRecycler = findViewById(R.id.widget_button_tab_recycler);
        // tabRecycler must be looked up before initRecyclerView, which dereferences it.
        initRecyclerView();
    }

    /**
     * position must be a valid index into tabBeans. Tapping the already-chosen tab returns early,
     * so no listener fires. Example: three tabs with tab 0 chosen; choiceTab(2) sets the flags to
     * false, false, true, redraws, then reports tab 2's id and number. With isCanChoiceTab false,
     * tab 0 stays chosen, so tapping tab 2 again reports it again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void choiceTab(int position){
        if(tabBeans.get(position).isChoice()){
            return;
        }
        if(isCanChoiceTab) {
            for (int i = 0; i < tabBeans.size(); i++) {
                tabBeans.get(i).setChoice(i == position);
            }
            mapTabAdapter.notifyDataSetChanged();
        }
        if(onChoiceListener != null){
            onChoiceListener.onChoice(tabBeans.get(position).getTabId());
        }
        if(onChoiceStringListener != null){
            onChoiceStringListener.onSearch(tabBeans.get(position).getTabNo());
        }
    }

    public void setCanChoiceTab(boolean canChoiceTab) {
        isCanChoiceTab = canChoiceTab;
    }

    @SuppressLint("NotifyDataSetChanged")
    public ButtonTab setTab(List<TabBean> tabList){
        tabRecycler.setVisibility(View.VISIBLE);
        tabBeans.clear();
        tabBeans.addAll(tabList);
        mapTabAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * The two overloads are picked by listener type. Both listeners can be set at once; choiceTab
     * calls the id listener first and the number listener second.
     */
    public ButtonTab setTabListener(OnChoiceListener onChoiceListener){
        this.onChoiceListener = onChoiceListener;
        return this;
    }

    public ButtonTab setTabListener(OnSearchListener onChoiceStringListener){
        this.onChoiceStringListener = onChoiceStringListener;
        return this;
    }


    public static class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

        public MapTabAdapter(List<TabBean> data) {
            super(R.layout.item_lib_map_main_tab, data);
        }

        @Override
        public void convert(BaseViewHolder holder, TabBean model) {
            holder.setText(R.id.item_lib_map_main_text, model.getName())
                    .setBackgroundRes(R.id.item_lib_map_main_text, model.isChoice() ? R.drawable.shape_grey_frame_14 : R.color.trans_0);
        }
    }

}
