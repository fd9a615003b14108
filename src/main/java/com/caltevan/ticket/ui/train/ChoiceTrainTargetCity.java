/*
 * Shows a list of train stations for picking a destination and returns the chosen station to the
 * caller with result code 2 and the station in the "data" extra. Stations are read from the
 * TrainTargetDao and TrainTargetHotDao tables on a pool thread. If both tables are empty, the
 * handler falls back to a network fetch that rewrites both tables. Either path ends in
 * refreshList, which sorts the stations and fills the alphabetical list, the search source and the
 * side bar index, with the history and hot grids in a header above the list. Typed text is
 * filtered after a short debounce and replaces the main list with matches or the no-data view.
 */
package com.caltevan.ticket.ui.train;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.dao.TrainTargetHot;
import com.caltevan.ticket.data.entity.train.TrainCityResult;
import com.caltevan.ticket.data.gen.DaoMaster;
import com.caltevan.ticket.data.gen.DaoSession;
import com.caltevan.ticket.data.gen.TrainTargetDao;
import com.caltevan.ticket.data.gen.TrainTargetHotDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.DividerGridItemDecoration;
import com.caltevan.ticket.ui.adapter.GridTrainCityAdapter;
import com.caltevan.ticket.ui.adapter.SearchTrainCityAdapter;
import com.caltevan.ticket.ui.adapter.TrainTargetCityAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.SideBar;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.caltevan.lib.util.PinyinComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChoiceTrainTargetCity extends BaseActivity {

    @BindView(R.id.title_choice_start_city) Title titleView;
    @BindView(R.id.layout_choice_city_list_no_data) NoDataView noDataView;
    @BindView(R.id.start_city_list) RecyclerView listView;
    @BindView(R.id.layout_choice_start_city_list) FrameLayout listDataView;
    @BindView(R.id.search_start_city_list) RecyclerView searchListView;
    @BindView(R.id.start_city_sidebar_contact) TextView sideBarView;
    @BindView(R.id.sideBar_start_city) SideBar sideBar;
    @BindView(R.id.input_search_start_city) ClearEditText inputSearch;

    /**
     * Inflated in showExpirePopup, which holds the history and hot grids, and added as the single
     * header of the main list.
     */
    private View header;
    private RecyclerView historyList;
    private RecyclerView hotList;
    private TextView historyNotice;
    private TextView hotNotice;
    /**
     * Sorted stations shown in the main list; getPositionForSection returns indices into this
     * list, not adapter positions.
     */
    private List<TrainTarget> cityList = new ArrayList<>();
    /**
     * Copy of cityList that filterSearch screens; it is empty until refreshList has run, so early
     * searches show the no-data view.
     */
    private List<TrainTarget> allCityList = new ArrayList<>();
    /**
     * Copy of cityList used only to build the side bar letters.
     */
    private List<TrainTarget> checkCityList = new ArrayList<>();
    private List<TrainTarget> searchList = new ArrayList<>();
    /**
     * Filled in place from LocalTrainCache; historyAdapter wraps this same list object.
     */
    private List<TrainTarget> historyCityList = new ArrayList<>();
    private TrainTargetCityAdapter cityAdapter;
    private SearchTrainCityAdapter searchAdapter;
    private GridTrainCityAdapter historyAdapter;
    private GridTrainCityAdapter hotAdapter;
    private LinearLayoutManager layoutManager;
    private PinyinComparator pinyinComparator;
    /**
     * Replaced wholesale, either by the pool-thread database load or by the network result, and
     * read by refreshList.
     */
    private List<TrainTarget> stations = new ArrayList<>();
    private List<TrainTarget> hotStations = new ArrayList<>();
    /**
     * Only read in this class; with both at 0 the history jump in the side bar uses an offset of
     * one sectionHeight.
     */
    private int headerOffset = 0;
    private int contentOffset = 0;
    /**
     * Starts as a raw 36 and is replaced in create by 36 dp converted to pixels.
     */
    private int sectionHeight = 36;
    /**
     * Queries longer than this are mapped to an empty string, which brings back the full list.
     */
    private int maxKeywordLength = 60;
    /**
     * Bottom gap recorded while the keyboard is judged closed; it is subtracted from the gap when
     * the keyboard opens.
     */
    private int keyboardHeight = 0;

    /**
     * Created as a field of the activity on the main thread, so messages posted from the pool
     * thread are handled there: 1 redraws from loaded data, 2 fetches from the network.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshList();
                    break;
                case 2:
                    fetchStationsFromNet();
                    break;
            }
        }
    };

    @Override
    protected void create(Bundle savedInstanceState) {
        // The content view must be set before binding, and registerResultReceiver below needs the
        // bound views, so this order is fixed.
        setContentView(R.layout.choice_start_city);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        titleView.setTitle("选择目的地");

        sectionHeight = Dip.dip2px(this, 36);
        pinyinComparator = new PinyinComparator();

        // Inflates the header, wires the side bar and both lists, then starts loading stations.
        registerResultReceiver();
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Enter hides the keyboard and consumes the event; any other action is
                // left to the default handling.
                if(actionId==EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    //隐藏键盘
                    InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }else{
                    return false;
                }
            }
        });
        //对键盘升降进行监听
        inputSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // Treats the gap between the root view's height and the visible frame bottom as
                // the keyboard height. Example: root 2000 and bottom 1880 give 120, below 200, so
                // it is recorded and the padding is cleared; a later bottom of 1100 gives 900, so
                // both lists get 780 px of bottom padding.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获得屏幕整体的高度
                int hight = getWindow().getDecorView().getRootView().getHeight();
                //获得键盘高度
                int keyboardHeightTmp = hight - r.bottom;
                if(keyboardHeightTmp < 200){
                    //键盘收起时记录底部高度并复位内边距
                    keyboardHeight=keyboardHeightTmp;
                    listView.setPadding(0, 0, 0, 0);
                    searchListView.setPadding(0, 0, 0, 0);
                }else{
                    //键盘弹出时为列表留出底部空间
                    listView.setPadding(0, 0, 0, keyboardHeightTmp - keyboardHeight);
                    searchListView.setPadding(0, 0, 0, keyboardHeightTmp - keyboardHeight);
                }
            }
        });

        // RxJava 1 debounce emits on its computation scheduler, so observeOn returns to the main
        // thread before filterSearch touches views.
        RxTextView.textChanges(inputSearch)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>(){
                    @Override
                    public String call(CharSequence charSequence) {
                        return toSearchText(charSequence);
                    }
                    public String toSearchText(CharSequence input){
                        String text = input.toString();
                        // Example: a 61-character paste becomes "", and filterSearch then restores
                        // the full list instead of searching.
                        if (text.length() > maxKeywordLength){
                            return "";
                        }
                        return text;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String words) {
                        applyQuery(words);
                    }
                    public void applyQuery(String query) {
                        filterSearch(query);
                    }

                });
        // Back hides the keyboard and finishes without setting a result.
        RxView.clicks(titleView.getBackView())
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleBackClick(aVoid);
                    }

                    public void handleBackClick(Void avoid){
                        SoftInput.hideSoftInput(ChoiceTrainTargetCity.this, inputSearch);
                        finish();
                    }
                });
    }

    /**
     * Used by the history and hot grid click handlers before they finish.
     */
    public void hideInput(){
        SoftInput.hideSoftInput(this, inputSearch);
    }

    private void registerResultReceiver(){
        // Must run before cityAdapter.addHeaderView(header) below, since this is where header is
        // inflated.
        showExpirePopup();
        sideBar.setTextView(sideBarView);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if(listView.getAdapter() == null){
                    return;
                }
                // The location entry returns to the top. The history and hot entries scroll to row
                // 1 with a pixel offset so that part of the header stays above it. Other entries
                // jump to the first station whose initial matches.
                if(s.contains("定位")){
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    layoutManager.setStackFromEnd(false);
                }else if(s.contains("历史")){
                    layoutManager.scrollToPositionWithOffset(1, headerOffset+ contentOffset+ (headerOffset>0?sectionHeight*2:sectionHeight));
                    layoutManager.setStackFromEnd(false);
                }else if(s.contains("热门")){
                    layoutManager.scrollToPositionWithOffset(1, headerOffset+sectionHeight);
                    layoutManager.setStackFromEnd(false);
                }else{
                    //该字母首次出现的位置
                    int position = getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position+1, 0);
                        layoutManager.setStackFromEnd(true);
                    }
                }
            }
        });
        // Assigned before any letter touch can use it; the listener above reads it only when the
        // side bar is touched.
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against positions beyond the list before the station is read.
                if (position < cityList.size()) {
                    TrainTarget city = cityList.get(position);
                    finishWithTarget(city);
                }
            }
        });
        cityAdapter = new TrainTargetCityAdapter(cityList);
        cityAdapter.setEnableLoadMore(false);
        // Clears any headers first so that header appears exactly once.
        cityAdapter.removeAllHeaderView();
        cityAdapter.addHeaderView(header);
        listView.setAdapter(cityAdapter);

        //搜索城市列表
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < searchList.size()) {
                    TrainTarget city = searchList.get(position);
                    // Only picks from search results are written to the destination history; picks
                    // from the main list are not.
                    LocalTrainCache.addSearchTrainHistoryEndCity(ChoiceTrainTargetCity.this, city);
                    finishWithTarget(city);
                }
            }
        });
        searchAdapter = new SearchTrainCityAdapter(searchList);
        searchAdapter.setEnableLoadMore(false);
        searchListView.setAdapter(searchAdapter);

        // Runs last so both adapters exist before the handler can deliver a refresh.
        loadStations();
    }

    private void showExpirePopup(){
        header = getLayoutInflater().inflate(R.layout.include_target_city_header, null);
        historyList = (RecyclerView) header.findViewById(R.id.choice_end_city_history);
        historyNotice = (TextView) header.findViewById(R.id.choice_end_city_history_notice);
        hotNotice = (TextView) header.findViewById(R.id.choice_end_city_hot_notice);
        hotList = (RecyclerView) header.findViewById(R.id.choice_end_city_hot);
        // History is shown from the cache right away, before any station data is loaded.
        refreshHistory();
    }

    private void refreshHistory(){
        //显示历史记录
        historyCityList.clear();
        historyCityList.addAll(LocalTrainCache.getSearchTrainHistoryEndCity(this));
        // Grid, decoration, adapter and listener are set up only on the first call with history;
        // later calls refill historyCityList, which the adapter already wraps.
        if(historyCityList.size() > 0){
            this.historyList.setVisibility(View.VISIBLE);
            this.historyNotice.setVisibility(View.VISIBLE);
            if(historyAdapter == null){
                this.historyList.setLayoutManager(new GridLayoutManager(this, 3));
                this.historyList.addItemDecoration(new DividerGridItemDecoration(3, Dip.dip2px(this, 6),
                        Dip.dip2px(this, 6f+ 2f)));
                historyAdapter = new GridTrainCityAdapter(this.historyCityList);
                this.historyList.setAdapter(historyAdapter);
                this.historyList.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(position < historyCityList.size()) {
                            hideInput();
                            // Returns the history station directly; unlike finishWithTarget, this
                            // path sends no analytics event.
                            Intent data = new Intent();
                            data.putExtra("data", historyCityList.get(position));
                            setResult(2, data);
                            finish();
                        }
                    }
                });
            }
        }else{
            this.historyList.setVisibility(View.GONE);
            this.historyNotice.setVisibility(View.GONE);
        }
    }

    private void filterSearch(String key){
        // An empty or cleared query hides both the search list and the no-data view and shows the
        // main list.
        if(TextUtil.isEmptyString(key)){
            noDataView.setVisibility(View.GONE);
            listDataView.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
        }else{
            MobclickAgent.onEvent(this, Count.Count_Train_Search_End_Station);
            // Matches come from TextUtil.screenTrainCity over allCityList; no match, or a null
            // result, shows the no-data view.
            List<TrainTarget> data = TextUtil.screenTrainCity(key, allCityList);
            if(data != null && data.size() > 0){
                searchList.clear();
                searchList.addAll(data);
                searchAdapter.setNewData(searchList);
                searchAdapter.notifyDataSetChanged();
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
            }else{
                noDataView.setVisibility(View.VISIBLE);
                listDataView.setVisibility(View.GONE);
                searchListView.setVisibility(View.GONE);
            }
        }
    }

    private void loadStations(){
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread and opens a new session each time. Its results reach the
                // UI only through the handler message below.
                DaoMaster daoMaster = new DaoMaster(GreenDaoManager.getInstance(context).getWritableDatabase());
                DaoSession daoSession = daoMaster.newSession();
                TrainTargetDao targetDao = daoSession.getTrainTargetDao();
                stations = targetDao.loadAll();

                TrainTargetHotDao hotDao = daoSession.getTrainTargetHotDao();
                List<TrainTargetHot> hotList = hotDao.loadAll();
                hotStations = TrainTargetHot.getHotStations(hotList);
                // The network fetch happens only when both tables are empty. For example, no
                // stations but some hot rows still takes the refresh path, which shows the hot
                // grid.
                if (stations.size() == 0 && hotStations.size() == 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /*获取全国站点列表*/
    private void fetchStationsFromNet(){
        NetTicket.getTrainCityList(true, "加载中...", new SingleCallBack<TrainCityResult>() {
            @Override
            public void onResult(TrainCityResult data) {
                // On success, each table is deleted and refilled in one transaction, so the tables
                // hold exactly the latest response. The list is then rebuilt from the fields just
                // set.
                if(data.isSucceed()){
                    stations = data.getStations();
                    hotStations = data.getHotStations();

                    DaoMaster daoMaster = new DaoMaster(GreenDaoManager.getInstance(ChoiceTrainTargetCity.this).getWritableDatabase());
                    DaoSession daoSession = daoMaster.newSession();
                    TrainTargetDao dao = daoSession.getTrainTargetDao();
                    dao.deleteAll();
                    dao.insertInTx(data.getStations());

                    TrainTargetHotDao hotDao = daoSession.getTrainTargetHotDao();
                    hotDao.deleteAll();
                    hotDao.insertInTx(data.getHotStationsDb());
                    refreshList();
                }else{
                    // A failed response leaves the lists hidden and shows the no-data view.
                    noDataView.setVisibility(View.VISIBLE);
                    listDataView.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /*刷新数据*/
    private void refreshList() {
        // The hot grid is updated first, whether or not the main list ends up shown.
        refreshHotList();
        List<TrainTarget> stations = this.stations;
        // The list is shown if any of stations, history or hot stations has data. For example, no
        // stations but some history shows the header with an empty station list.
        if((stations != null && stations.size() > 0 ) || (historyCityList != null && historyCityList.size() > 0) || (hotStations != null && hotStations.size() > 0)){
            cityList.clear();
            cityList.addAll(TextUtil.sortTrain(stations));
            checkCityList.clear();
            // Three copies of the same sorted data: cityList for display, checkCityList for side
            // bar letters, and allCityList for search.
            checkCityList.addAll(this.cityList);
            allCityList.clear();
            allCityList.addAll(this.cityList);

            noDataView.setVisibility(View.GONE);
            listDataView.setVisibility(View.VISIBLE);
            this.searchListView.setVisibility(View.GONE);

            // The side bar is rebuilt after the data changes, so its letters match the current
            // cityList.
            cityAdapter.setNewData(cityList);
            cityAdapter.notifyDataSetChanged();
            sideBar.setBar(buildSideBarLetters());
        }else{
            noDataView.setVisibility(View.VISIBLE);
            listDataView.setVisibility(View.GONE);
            searchListView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan of cityList for the first station whose upper-cased short name starts with the
     * given letter. For example, "bj" matches 'B'. An empty short name counts as '#'. Returns -1
     * when nothing matches.
     */
    public int getPositionForSection(char sectionIndex) {
        for (int i = 0; i < cityList.size(); i++) {
            String sortStr = cityList.get(i).getShortName();
            if(TextUtils.isEmpty(sortStr)){
                sortStr = "#";
            }
            char firstSortChar = sortStr.toUpperCase().charAt(0);
            if(firstSortChar == sectionIndex){
                return i;
            }
        }
        return -1;
    }

    /**
     * Shared finish path for list and search picks: hide the keyboard, log the pick event, and
     * return result 2 with the station under "data".
     */
    private void finishWithTarget(TrainTarget city){
        SoftInput.hideSoftInput(this, inputSearch);
        MobclickAgent.onEvent(this, Count.Count_Train_Checked_End_Station);
        Intent data = new Intent();
        data.putExtra("data", city);
        setResult(2, data);
        finish();
    }

    /**
     * Builds the side bar entries in this order: history, hot, sorted English initials, then "#".
     * For example, with history and hot present and short names "bj", "sh", "bx" and "", the
     * result is [历史, 热门, B, S, #].
     */
    private String[] buildSideBarLetters(){
        List<String> indexString = new ArrayList<>();
        if(historyCityList != null && historyCityList.size() > 0){
            indexString.add("历史");
        }
        if(hotStations != null && hotStations.size() > 0){
            indexString.add("热门");
        }
        Map<String, String> tempMap = new HashMap<>();
        List<String> tempSet = new ArrayList<String>();
        boolean hasChinese = false;
        for(TrainTarget item:checkCityList) {
            // The map keeps one entry per upper-cased English initial. An empty short name, or one
            // starting with a non-English character, only sets the "#" flag.
            if (!TextUtil.isEmptyString(item.getShortName()) && TextUtil.isEnglish(String.valueOf(item.getShortName().charAt(0)))) {
                tempMap.put(String.valueOf(item.getShortName().toUpperCase().charAt(0)), "0");
            }else{
                hasChinese = true;
            }
        }
        // Keys are copied in reverse, but the sort below decides the final order anyway.
        final Object[] keys = tempMap.keySet().toArray();
        for (int i = keys.length - 1; i >= 0; i--) {
            tempSet.add((String) keys[i]);
        }
        // 对首字母进行排序
        Collections.sort(tempSet, pinyinComparator);
        indexString.addAll(tempSet);
        if(hasChinese) indexString.add("#");
        return indexString.toArray(new String[0]);
    }

    private void refreshHotList(){
        // The adapter is created on the first call with hot stations; later calls only notify it.
        if(hotStations != null && hotStations.size() > 0){
            //显示热门站点
            hotNotice.setVisibility(View.VISIBLE);
            hotList.setVisibility(View.VISIBLE);
            if(hotAdapter == null){
                hotAdapter = new GridTrainCityAdapter(hotStations);
                hotList.setAdapter(hotAdapter);
            }else{
                hotAdapter.notifyDataSetChanged();
            }

            hotList.setLayoutManager(new GridLayoutManager(this, 3));
            hotList.addItemDecoration(new DividerGridItemDecoration(3, Dip.dip2px(this, 6),
                    Dip.dip2px(this, 6f+ 2f)));
            hotList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Like the history grid, returns the hot station directly, with no analytics
                    // event and no history entry.
                    if(position < hotStations.size()) {
                        hideInput();
                        Intent data = new Intent();
                        data.putExtra("data", hotStations.get(position));
                        setResult(2, data);
                        finish();
                    }
                }
            });
        }else{
            hotNotice.setVisibility(View.GONE);
            hotList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MobclickAgent resume and pause calls are paired with this activity's own onResume
        // and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
