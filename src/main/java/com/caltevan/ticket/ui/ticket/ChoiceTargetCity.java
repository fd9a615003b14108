/*
 * Lets the user pick a destination for a trip that starts at the city or station passed in the
 * launching intent, and hands the choice back to the caller as an activity result. During create,
 * the header holding the history and hot grids is inflated and history is loaded from local cache.
 * The full destination list is then requested for that start point, and hot cities are requested
 * separately. Each response rebuilds the side index bar, whose touches scroll the main list.
 * Typing filters the full list into a second list shown in its place, and a pick from the main,
 * search, history or hot lists ends in finishWithCity.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.HotCityResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.DividerGridItemDecoration;
import com.caltevan.ticket.ui.adapter.GridStartCityAdapter;
import com.caltevan.ticket.ui.adapter.SearchStartCityAdapter;
import com.caltevan.ticket.ui.adapter.TargetCityAdapter;
import com.caltevan.ticket.ui.fragment.TabMainNew;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.SideBar;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.LocalCache;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.lib.util.PinyinComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChoiceTargetCity extends BaseActivity {
    @BindView(R.id.start_city_list)
    RecyclerView listView;
    @BindView(R.id.search_start_city_list)
    RecyclerView searchListView;
    @BindView(R.id.sideBar_start_city)
    SideBar sideBar;
    @BindView(R.id.start_city_sidebar_contact)
    TextView sideBarView;
    @BindView(R.id.layout_choice_city_list_no_data)
    NoDataView noDataView;
    @BindView(R.id.layout_choice_city_no_search)
    NoDataView noSearchLayout;
    @BindView(R.id.title_choice_start_city)
    Title titleView;
    @BindView(R.id.layout_choice_start_city_list)
    FrameLayout listDataView;
    @BindView(R.id.input_search_start_city)
    ClearEditText inputSearch;

    private TargetCityAdapter targetCityAdapter;
    /**
     * cityList backs the main adapter, cityIndexList feeds buildSideBarLetters, and allCityList is
     * what search filters; loadTargetPlaces fills all three with the same sorted content.
     */
    private List<CityModel> cityList = new ArrayList<>();
    private List<CityModel> allCityList = new ArrayList<>();
    private List<CityModel> cityIndexList = new ArrayList<>();
    private PinyinComparator pinyinComparator;

    private SearchStartCityAdapter searchAdapter;
    /**
     * Backs the search adapter; it is refilled in place on each non-empty query that has matches.
     */
    private List<CityModel> searchResults = new ArrayList<>();

    private RecyclerView historyView;
    private TextView historyNoticeView;
    private RecyclerView hotView;
    private TextView hotNoticeView;

    private GridStartCityAdapter historyAdapter;
    private List<CityModel> historyCities = new ArrayList<>();
    private GridStartCityAdapter hotAdapter;
    private List<CityModel> hotCities = new ArrayList<>();

    /**
     * Pixel heights of the hot and history grids, used as scroll offsets by the side bar; each
     * stays 0 until its list has been shown non-empty.
     */
    private int hotCityHeight;
    private int historyHeight;
    /**
     * Queries longer than this many characters are treated as empty, which shows the full list
     * again.
     */
    private int maxSearchLength = 60;
    /**
     * Starts as a dp count and is replaced in create by its pixel value, the height of one header
     * section title.
     */
    private int headerHeight = 36;
    /**
     * Last small gap between screen bottom and visible frame, kept as the no-keyboard baseline for
     * list padding.
     */
    private int keyboardHeight = 0;
    private View headerView;
    private CityModel startCity;
    private LinearLayoutManager layoutManager;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_start_city);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);

        titleView.init(R.string.hint_choice_arrival, this);
        // Converted before any scroll offset uses it, since the offsets are in pixels.
        headerHeight = Dip.dip2px(this, 36);
        pinyinComparator = new PinyinComparator();
        // Needs the views bound on the previous lines, and must run before the first search event
        // arrives because filterCities reads startCity.
        registerResultReceiver();
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Enter only closes the keyboard. Returning true consumes the event so the
                // field does not act on it further.
                if ((actionId == EditorInfo.IME_ACTION_DONE)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // The 50 ms debounce makes a burst of keystrokes trigger only one filter pass, on the last
        // text.
        RxTextView.textChanges(inputSearch)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        String query = charSequence.toString();
                        // Example: a 61-character query becomes "", so filterCities restores the
                        // main list instead of searching.
                        return query.length() > maxSearchLength ? "" : query;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String query) {
                        filterCities(query);
                    }
                });
        RxView.clicks(titleView.getBackView())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoftInput.hideSoftInput(ChoiceTargetCity.this, inputSearch);
                        finish();
                    }
                });
        inputSearch.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs after every layout pass, including when the soft keyboard opens or
                        // closes.
                        Rect r = new Rect();
                        //获取当前界面可视部分
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                        //此处用来估算键盘的高度，键盘弹出时差值较大
                        int heightDifference = screenHeight - r.bottom;
                        // Example: with a baseline gap of 120 px, opening the keyboard gives a
                        // difference of 900, so both lists get 780 px of bottom padding and their
                        // last rows stay reachable above the keyboard; any gap under 200 resets
                        // the baseline and removes the padding.
                        if (heightDifference < 200) {
                            keyboardHeight = heightDifference;
                            listView.setPadding(0, 0, 0, 0);
                            searchListView.setPadding(0, 0, 0, 0);
                        } else {
                            listView.setPadding(0, 0, 0, heightDifference - keyboardHeight);
                            searchListView.setPadding(0, 0, 0, heightDifference - keyboardHeight);
                        }
                    }
                });
    }

    private void registerResultReceiver() {
        // startCity is dereferenced by loadTargetPlaces and filterCities, so the launching intent
        // must carry it under KEY_CITY.
        startCity = (CityModel) getIntent().getSerializableExtra(KEY_CITY);
        // Must come before the adapter is built, because addHeaderView needs the headerView
        // inflated here.
        showExpirePopup();
        sideBar.setTextView(sideBarView);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches before an adapter exists are ignored.
                if (listView.getAdapter() == null) {
                    return;
                }
                int position;
                if (s.contains("定位")) {
                    // The location entry jumps to the very top, showing the whole header.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    layoutManager.setStackFromEnd(false);
                } else if (s.contains("历史")) {
                    // Position 1 is the first city row, since the header takes adapter position 0.
                    // The offset pushes that row down by both grid heights plus one title height,
                    // or two when hot cities exist. Example: hot 400 px, history 200 px, title 100
                    // px gives an offset of 800 px.
                    layoutManager.scrollToPositionWithOffset(1, hotCityHeight + historyHeight + (hotCityHeight > 0 ? headerHeight * 2 : headerHeight));
                    layoutManager.setStackFromEnd(false);
                } else if (s.contains("热门")) {
                    // Shows only the hot grid and its title above the first city.
                    layoutManager.scrollToPositionWithOffset(1, hotCityHeight + headerHeight);
                    layoutManager.setStackFromEnd(false);
                } else {
                    // For a letter, position is an index into cityList; adding 1 skips the header.
                    // Unknown letters (-1) leave the list where it is.
                    position = getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position + 1, 0);
                        layoutManager.setStackFromEnd(true);
                    }
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        // Positions at or past the end of cityList are ignored.
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < cityList.size()) {
                    CityModel city = cityList.get(position);
                    finishWithCity(city);
                }
            }
        });
        // The adapter gets cityList itself, so clearing and refilling it in loadTargetPlaces
        // changes what the adapter shows.
        targetCityAdapter = new TargetCityAdapter(cityList);
        targetCityAdapter.setEnableLoadMore(false);
        targetCityAdapter.removeAllHeaderView();
        targetCityAdapter.addHeaderView(headerView);
        listView.setAdapter(targetCityAdapter);

        searchListView.setLayoutManager(new LinearLayoutManager(ChoiceTargetCity.this));
        searchListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < searchResults.size()) {
                    CityModel city = searchResults.get(position);
                    // A search hit that carries stations is returned as a station pick.
                    if (city.getStations() != null && city.getStations().size() > 0) {
                        city.setType(PlaceType.STATION);
                    }
                    // Only picks made from search are written to the end-city search history here;
                    // picks from the main, history and hot lists are not.
                    LocalCache.addSearchHistoryEndCity(ChoiceTargetCity.this, city);
                    finishWithCity(city);
                }
            }
        });
        searchAdapter = new SearchStartCityAdapter(searchResults);
        searchAdapter.setEnableLoadMore(false);
        searchListView.setAdapter(searchAdapter);
        // Both requests start together, and each callback handles its own result whenever it
        // arrives.
        loadTargetPlaces();
        loadHotCities();
    }

    /**
     * 初始化列表头部（历史城市、热门城市）
     */
    private void showExpirePopup() {
        // Inflated with no parent; it is attached to the main list later, as the adapter's header.
        headerView = getLayoutInflater().inflate(R.layout.include_target_city_header, null);
        historyView = (RecyclerView) headerView.findViewById(R.id.choice_end_city_history);
        historyNoticeView = (TextView) headerView.findViewById(R.id.choice_end_city_history_notice);
        hotNoticeView = (TextView) headerView.findViewById(R.id.choice_end_city_hot_notice);
        hotView = (RecyclerView) headerView.findViewById(R.id.choice_end_city_hot);
        loadHistoryCities();
    }

    private void loadHistoryCities() {
        // Cleared and refilled in place, so the history adapter, built once on this same list,
        // sees the new entries.
        historyCities.clear();
        historyCities.addAll(LocalCache.getSearchHistoryEndCity(this));
        if (historyCities.size() > 0) {
            historyView.setVisibility(View.VISIBLE);
            historyNoticeView.setVisibility(View.VISIBLE);
            // The grid, divider and click handling are set up only the first time; later reloads
            // just notify the adapter.
            if (historyAdapter == null) {
                historyView.setLayoutManager(new GridLayoutManager(this, 3));
                historyView.addItemDecoration(new DividerGridItemDecoration(3, Dip.dip2px(ChoiceTargetCity.this, 6), Dip.dip2px(ChoiceTargetCity.this, 8)));
                historyAdapter = new GridStartCityAdapter(historyCities);
                historyView.setAdapter(historyAdapter);
                // A plain row tap does nothing; only a click on the child view with id
                // layout_city_special picks a city.
                historyView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.layout_city_special) {
                            if (position < historyCities.size()) {
                                CityModel city = historyCities.get(position);
                                finishWithCity(city);
                            }
                        }
                    }
                });
            } else {
                historyAdapter.notifyDataSetChanged();
            }
            // Recomputed on each load so the side bar's history offset matches the current row
            // count.
            computeHistoryHeight(historyCities.size());
        } else {
            // With no history both the grid and its title are hidden, and historyHeight is left
            // unchanged.
            historyView.setVisibility(View.GONE);
            historyNoticeView.setVisibility(View.GONE);
        }
    }

    private void filterCities(String query) {
        // An empty query hides both search views and the empty-state view and brings back the main
        // list.
        if (TextUtil.isEmptyString(query)) {
            noDataView.setVisibility(View.GONE);
            listDataView.setVisibility(View.VISIBLE);
            noSearchLayout.setVisibility(View.GONE);
            searchListView.setVisibility(View.GONE);
        } else {
            // Matching is done by TextUtil.screenCity over allCityList, so the results follow the
            // last server load.
            List<CityModel> resultList = TextUtil.screenCity(query, allCityList);
            if (resultList != null && resultList.size() > 0) {
                searchResults.clear();
                searchResults.addAll(resultList);
                searchAdapter.setNewData(searchResults);
                searchAdapter.notifyDataSetChanged();
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                noSearchLayout.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                noSearchLayout.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                // The no-route message names the start point: the alias of its first station when
                // it is a station with stations, otherwise its own alias, joined to the query.
                if (startCity.getType() == PlaceType.STATION && startCity.getStations() != null
                        && startCity.getStations().size() > 0) {
                    noSearchLayout.setText("暂无" + "“" +
                            startCity.getStations().get(0).getAlias() + "-" + query + "”" + "的线路");
                } else {
                    noSearchLayout.setText("暂无"+ "“" +
                            startCity.getAlias() + "-" + query + "”" +"的线路");
                }
            }
        }
    }

    /**
     * 获取热门城市列表
     */
    private void loadHotCities() {
        NetTicket.getTargetHotCity(new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                HotCityResult result = (HotCityResult) object;
                if (result.isSucceed()) {
                    // The list from the response replaces hotCities, and refreshHotCities then
                    // shows the grid and rebuilds the side bar.
                    hotCities = result.getData();
                    refreshHotCities();
                } else {
                    // On failure the server's error message is shown and the hot section keeps its
                    // current state.
                    Toast.showShortToast(ChoiceTargetCity.this, result.getErrorMessage());
                }
            }
        });
    }

    private void loadTargetPlaces() {
        Map<String, String> params = new HashMap<>();
        // A station start sends the number of its first station; a city start sends the city
        // number. startType tells the server which one it is.
        if (startCity.getType() == PlaceType.STATION) {
            params.put("startNo", startCity.getStations().get(0).getStationNo());
        } else {
            params.put("startNo", startCity.getCityNo());
        }
        params.put("startType", startCity.getType().getType());
        NetTicket.queryTargetPlace(params, new SingleCallBack() {
            @Override
            public void onResult(Object cityResult) {
                CityModel.CityResult result = (CityModel.CityResult) cityResult;
                if (result.isSucceed()) {
                    if (result != null) {
                        List<CityModel> cities = result.getData();
                        // The list view is shown if any of destinations, history or hot cities is
                        // non-empty, so the header can still be reached when no destinations come
                        // back.
                        if ((cities != null && cities.size() > 0) || (historyCities != null && historyCities.size() > 0) ||
                                (hotCities != null && hotCities.size() > 0)) {
                            cityList.clear();
                            // The sorted result is copied into all three lists, keeping display,
                            // index and search in step.
                            cityList.addAll(TextUtil.sort(cities));
                            cityIndexList.clear();
                            cityIndexList.addAll(cityList);
                            allCityList.clear();
                            allCityList.addAll(cityList);
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            noSearchLayout.setVisibility(View.GONE);
                            searchListView.setVisibility(View.GONE);
                            targetCityAdapter.setNewData(cityList);
                            // Rebuilt here because the letter entries depend on cityIndexList,
                            // which was just refilled.
                            sideBar.setBar(buildSideBarLetters());
                        } else {
                            // Nothing to show at all, so only the empty-state view is visible.
                            noDataView.setVisibility(View.VISIBLE);
                            listDataView.setVisibility(View.GONE);
                            noSearchLayout.setVisibility(View.GONE);
                            searchListView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        listDataView.setVisibility(View.GONE);
                        noSearchLayout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 根据首字母定位
     */
    public int getPositionForSection(char section) {
        // Linear scan returning the first city whose upper-cased first short-name character equals
        // section. Cities with an empty short name count as "#"; -1 means no match.
        for (int i = 0; i < cityList.size(); i++) {
            String sortStr = cityList.get(i).getShortName();
            if (TextUtils.isEmpty(sortStr)) {
                sortStr = "#";
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 处理选择结果
     */
    private void finishWithCity(CityModel city) {
        // The keyboard is hidden before finishing so it does not stay open over the caller.
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent(this, TabMainNew.class);
        intent.putExtra(KEY_DATA, city);
        // The chosen city travels under KEY_DATA with result code CODE_END_POS.
        setResult(CODE_END_POS, intent);
        finish();
    }

    /**
     * 构建右边字母栏
     */
    private String[] buildSideBarLetters() {
        List<String> sideBarList = new ArrayList<>();
        // Order of the bar: the history label, then the hot label (each only if its list is
        // non-empty), then letters, then "#".
        if (historyCities != null && historyCities.size() > 0) {
            sideBarList.add("历史");
        }
        if (hotCities != null && hotCities.size() > 0) {
            sideBarList.add("热门");
        }
        Map<String, String> mapIndex = new HashMap<>();
        List<String> indexList = new ArrayList<>();
        boolean hasOther = false;
        // Map keys remove duplicates: "beijing" and "Baoding" both add the single key "B".
        for (CityModel city : cityIndexList) {
            if (!TextUtil.isEmptyString(city.getShortName())) {
                String firstLetter = String.valueOf(city.getShortName().charAt(0));
                // Names starting with a non-English character, or with no short name, don't get a
                // letter; they set hasOther and share the "#" entry.
                if (TextUtil.isEnglish(firstLetter)) {
                    mapIndex.put(String.valueOf(city.getShortName().toUpperCase().charAt(0)), "0");
                } else {
                    hasOther = true;
                }
            } else {
                hasOther = true;
            }
        }

        Object[] indexString = mapIndex.keySet().toArray();
        for (int i = indexString.length - 1; i >= 0; i--) {
            indexList.add((String) indexString[i]);
        }
        // The final letter order comes from pinyinComparator, not from the map's key order.
        Collections.sort(indexList, pinyinComparator);
        sideBarList.addAll(indexList);
        // "#" is appended only when at least one city had no letter entry.
        if (hasOther) {
            sideBarList.add("#");
        }
        return sideBarList.toArray(new String[]{});
    }

    private void refreshHotCities() {
        // The side bar is rebuilt here because the hot label appears only once hotCities is
        // non-empty.
        if (hotCities != null && hotCities.size() > 0) {
            hotNoticeView.setVisibility(View.VISIBLE);
            hotView.setVisibility(View.VISIBLE);
            sideBar.setBar(buildSideBarLetters());
            if (hotAdapter == null) {
                hotView.setLayoutManager(new GridLayoutManager(this, 3));
                hotView.addItemDecoration(new DividerGridItemDecoration(3, Dip.dip2px(ChoiceTargetCity.this, 6), Dip.dip2px(ChoiceTargetCity.this, 8)));
                // The grid, divider and click handling are set up once; later refreshes just
                // notify the adapter.
                hotAdapter = new GridStartCityAdapter(hotCities);
                hotView.setAdapter(hotAdapter);
                hotView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.layout_city_special) {
                            if (position < hotCities.size()) {
                                CityModel city = hotCities.get(position);
                                // A hot pick is always returned as a city, whatever type it came
                                // with.
                                city.setType(PlaceType.CITY);
                                finishWithCity(city);
                            }
                        }
                    }
                });
            } else {
                hotAdapter.notifyDataSetChanged();
            }
            // Sets hotCityHeight, which the side bar uses for both the hot and history offsets.
            computeHotHeight(hotCities.size());
        } else {
            hotNoticeView.setVisibility(View.GONE);
            hotView.setVisibility(View.GONE);
        }
    }


    /**
     * Estimates the grid's pixel height: rows = size / 3 rounded up, then rows × 35 dp plus (rows
     * − 1) × 6 dp gaps plus 16 dp. Example: 7 cities give 3 rows, 105 + 12 + 16 = 133 dp, each
     * part converted to pixels on its own.
     */
    private void computeHotHeight(int size) {
        int divideHeight = 0;
        int segment = size / 3;
        if (size % 3 > 0) {
            segment++;
        }
        divideHeight = Dip.dip2px(this, 35) * segment + Dip.dip2px(this, 6) * (segment - 1) + Dip.dip2px(this, 16);
        hotCityHeight = divideHeight;
    }

    /**
     * Same estimate for the history grid. Example: 3 cities give 1 row, 35 + 0 + 16 = 51 dp.
     */
    private void computeHistoryHeight(int size) {
        int divideHeight = 0;
        int segment = size / 3;
        if (size % 3 > 0) {
            segment++;
        }
        divideHeight = Dip.dip2px(this, 35) * segment + Dip.dip2px(this, 6) * (segment - 1) + Dip.dip2px(this, 16);
        historyHeight = divideHeight;
    }

    /**
     * KEY_CITY names the incoming start-point extra; KEY_DATA and CODE_END_POS label the returned
     * pick.
     */
    private static final String KEY_CITY = "city";
    private static final String KEY_DATA = "data";
    private static final int CODE_END_POS = 0x002;
}
