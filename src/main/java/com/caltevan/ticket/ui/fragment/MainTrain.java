/*
 * Drives the train-ticket search form: the user picks a start and end station, a travel date and a
 * filter flag, and a search opens the train list. Views are bound in onCreateView, and setupViews
 * then fills them from the cached global config, the application-wide start city and today's date,
 * and wires the click handlers and the history grid. Chooser screens report back through
 * onActivityResult, which updates the shared fields startCityData, endCityData, currentDate and
 * travelDateSection that startShift and the history grid later read. The global config sets how
 * many days ahead may be booked and a default destination, while the banner shows the first title
 * from a one-item notice page.
 */
package com.caltevan.ticket.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.HistoryModel;
import com.caltevan.ticket.data.entity.train.NoticeListResult;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.DividerGridItemDecoration;
import com.caltevan.ticket.ui.adapter.GridTrainHistoryAdapter;
import com.caltevan.ticket.ui.ticket.ChoiceDate;
import com.caltevan.ticket.ui.train.ChoiceTrainStartCity;
import com.caltevan.ticket.ui.train.ChoiceTrainTargetCity;
import com.caltevan.ticket.ui.train.TrainList;
import com.caltevan.ticket.ui.train.TrainNoticeActivity;
import com.caltevan.ticket.ui.widget.IconTextDrawRight;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MainTrain extends Fragment {

    @BindView(R.id.click_main_train_change)
    ImageView changeView;
    @BindView(R.id.layout_main_train_start_city)
    LinearLayout startLayout;
    @BindView(R.id.layout_main_train_end_city)
    LinearLayout endLayout;
    @BindView(R.id.main_train_end_city_address)
    TextView endAddressView;
    @BindView(R.id.main_train_start_city_address)
    TextView startAddressView;
    @BindView(R.id.main_train_choice_day)
    IconTextDrawRight dayView;
    @BindView(R.id.click_main_train_search_shift)
    TextView clickSearch;
    @BindView(R.id.layout_main_train_screen)
    LinearLayout screenLayout;
    @BindView(R.id.main_train_screen)
    ImageView screenView;
    @BindView(R.id.main_train_history_grid)
    RecyclerView listView;
    @BindView(R.id.main_train_advertisement)
    TextView noticeView;
    @BindView(R.id.layout_main_train_advertisement)
    LinearLayout trainAdvertLayout;

    /**
     * Set in onCreateView from getActivity(); it is the context for cache reads, analytics and
     * intents, and it is cast to Main when a start station comes back.
     */
    private Context activity;
    /**
     * Wraps historyList itself, so loadHistoryData refills that list in place instead of replacing
     * it, and notifyDataSetChanged is enough to redraw.
     */
    private GridTrainHistoryAdapter historyAdapter;

    /**
     * Built lazily on the first swap and reused afterwards; the out sets move the two labels apart
     * and fade them, and the in sets bring them back.
     */
    private AnimationSet startSwapOutAnimation;
    private AnimationSet endSwapOutAnimation;
    private AnimationSet startSwapInAnimation;
    private AnimationSet endSwapInAnimation;
    private RotateAnimation changeRotateAnimation;

    /**
     * Null until chosen; the start is restored from the application and the end may come from the
     * config default. choiceDate and startShift refuse to go on while either is null.
     */
    public TrainTarget startCityData;
    public TrainTarget endCityData;
    private DateModel currentDate;
    /**
     * Bookable dates, rebuilt from preSaleDay or replaced by the date chooser's result; while it
     * is empty startShift refuses to search.
     */
    public ArrayList<DateModel> travelDateSection = new ArrayList<>();
    private boolean screenChecked = false;// 选车的过滤条件

    private List<HistoryModel> historyList = new ArrayList<>();
    /**
     * Used both as request codes when launching choosers and as the result codes that
     * onActivityResult switches on; BACK_DAY marks a date pick made for a return trip.
     */
    public static final int START_CITY = 1;
    public static final int END_CITY = 2;
    public static final int DAY = 3;
    public static final int BACK_DAY = 4;

    /**
     * Days ahead that tickets can be booked; stays 30 unless a global config supplies
     * PRE_SALE_DAY.
     */
    private int preSaleDay = 30;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_main_train, container, false);
        // Binding must happen before setupViews, which writes to the bound views at once.
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    /**
     * Both requests are asynchronous; the config reply also rebuilds the bookable dates and may
     * set the default destination.
     */
    public void initTrainData() {
        loadGlobalConfig();
        loadNotice();

    }
    /**
     * Reloads the banner and rebuilds the grid from the local cache; refreshHistoryList needs the
     * adapter that setupHistoryList creates, so onCreateView must have run first.
     */
    public void refresh() {
        loadNotice();
        refreshHistoryList();
    }

    // 加载通知数据
    private void loadNotice() {
        // Asks for page 1 holding one entry, so at most the first notice's title can be shown.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "1");

        NetTicket.getNotice(false, params, new CustomCallBack() {
            @Override
            public void onResult(Object result) {
                handleNoticeResult((NoticeListResult) result);
            }

            @Override
            public void onError(String error) {
                // A failed request hides the banner rather than leaving stale text visible.
                trainAdvertLayout.setVisibility(View.GONE);
            }

            // The banner shows only when the call succeeded, the list is non-empty and the first
            // title is not empty; every other case hides it.
            public void handleNoticeResult(NoticeListResult result) {
                if (result != null && result.isSucceed()) {
                    if (result.getList() != null
                            && result.getList().size() > 0
                            && !TextUtil.isEmptyString(result.getList().get(0).getTitle())) {
                        noticeView.setText(result.getList().get(0).getTitle());
                        trainAdvertLayout.setVisibility(View.VISIBLE);
                    } else {
                        trainAdvertLayout.setVisibility(View.GONE);
                    }
                } else {
                    trainAdvertLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadGlobalConfig() {
        NetTicket.getGlobalConfig(false, new SingleCallBack() {

            @Override
            public void onResult(Object result) {
                handleGlobalConfig((GlobalConfigModel.GlobalConfigResult) result);
            }

            public void handleGlobalConfig(GlobalConfigModel.GlobalConfigResult result) {
                // A missing head counts the same as the code "0000"; any other code leaves
                // preSaleDay, the dates and the destination untouched.
                if (result.getHead() == null || result.getHead().getCode().equals("0000")) {
                    LocalTrainCache.cacheTrainGlobalConfig(activity, result);
                    // preSaleDay is read back from the cache just written; if that read yields
                    // null, the previous value (30 by default) is kept and the dates are still
                    // rebuilt from it.
                    GlobalConfigModel.GlobalConfigResult globalConfig = LocalTrainCache.getTrainGlobalConfig(getActivity());
                    if (globalConfig != null) {
                        preSaleDay = globalConfig.getConfigIntValue(TrainGlobalConfig.PRE_SALE_DAY);
                    }
                    travelDateSection = CalendarUtil.getTravelDateSectionNew(preSaleDay);
                    // Fills the destination only when a start station is already known.
                    setDefaultEndAddress(result);
                }
            }
        });
    }

    private void setupViews() {
        // 首先从本地读取缓存的全局信息
        GlobalConfigModel.GlobalConfigResult globalConfig = LocalTrainCache.getTrainGlobalConfig(activity);
        // With a cached config the dates are built at once; otherwise travelDateSection stays
        // empty until loadGlobalConfig's reply arrives, and searches are refused in the meantime.
        if (globalConfig != null) {
            preSaleDay = globalConfig.getConfigIntValue(TrainGlobalConfig.PRE_SALE_DAY);
            travelDateSection = CalendarUtil.getTravelDateSectionNew(preSaleDay);
        } else {
            loadGlobalConfig();
        }

        currentDate = CalendarUtil.getCurrentDay();
        // Shows month, 月, day, 日 and the weekday, e.g. month 3 and date 5 give 3月5日 followed by
        // the week text.
        dayView.setText(currentDate.getMonth() + "月" + currentDate.getDate() + "日 " + currentDate.getWeek());

        // 加载本地起点
        startCityData = MyApplication.getInstance().getTrainStartCity();
        if (startCityData != null) {
            startAddressView.setText(startCityData.getShowAlias());

            // On a fresh view endCityData is still null, so the configured default destination is
            // applied, but only when a start station exists.
            if (endCityData == null) {
                globalConfig = LocalTrainCache.getTrainGlobalConfig(activity);
                if (globalConfig != null) {
                    setDefaultEndAddress(globalConfig);
                }
            }
        }

        if (endCityData != null) {
            endAddressView.setText(endCityData.getShowAlias());
        }

        bindClickListeners();
        setupHistoryList();
    }

    private void setupHistoryList() {
        // Four columns, with a divider set up for the same column count.
        listView.setLayoutManager(new GridLayoutManager(activity, 4));
        // 分割线
        listView.addItemDecoration(new DividerGridItemDecoration(4, 0, 0));
        listView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clear entry is always last, so the final position wipes the cached history;
                // with three saved routes the grid holds four items and position 3 clears it.
                if (position == historyList.size() - 1) {
                    // 最后一个按钮是清除操作
                    LocalTrainCache.clearSearchTrainHistoryLine(activity);
                    historyList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    MobclickAgent.onEvent(activity, Count.Count_Train_History);
                    HistoryModel history = historyList.get(position);
                    TrainTarget startCity = history.getStartCity();
                    TrainTarget endCity = history.getEndCity();
                    Intent trainListIntent = new Intent(activity, TrainList.class);
                    Bundle data = new Bundle();
                    data.putParcelable("startCity", startCity);
                    data.putParcelable("endCity", endCity);
                    // The saved entry supplies only the stations; the date and filter sent are the
                    // form's current ones.
                    data.putParcelable("time", currentDate);
                    data.putParcelableArrayList("dates", travelDateSection);
                    data.putSerializable("isScreenChecked", screenChecked);
                    trainListIntent.putExtra("data", data);

                    // Launched through the host activity, so the result with code 22 goes to the
                    // activity's onActivityResult, not straight to this fragment's.
                    getActivity().startActivityForResult(trainListIntent, 22);
                }
            }
        });

        // The list is filled before the adapter is created so the first layout already shows saved
        // routes.
        loadHistoryData();
        historyAdapter = new GridTrainHistoryAdapter(historyList);
        listView.setAdapter(historyAdapter);
    }

    private void loadHistoryData() {
        // Refilled in place because historyAdapter holds this same list object.
        historyList.clear();
        historyList.addAll(LocalTrainCache.getSearchTrainHistoryLine(activity));
        // The clear entry is added only when there is history, so an empty cache shows an empty
        // grid.
        if (historyList.size() > 0) {
            // 有历史记录时，在末尾添加“清除记录”项
            HistoryModel clearHistory = new HistoryModel();
            clearHistory.setName("清除记录");
            historyList.add(clearHistory);
        }
    }

    private void refreshHistoryList() {
        loadHistoryData();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a destination from the config entries DEFAULT_STOP_NAME and DEFAULT_STOP_NO; when no
     * start is set, or either value is missing or empty, endCityData is left as it was. If a name
     * repeats, the later entry wins.
     */
    public void setDefaultEndAddress(GlobalConfigModel.GlobalConfigResult result) {
        if (startCityData != null) {
            List<GlobalConfigModel> configs = result.getConfig();
            if (configs != null && configs.size() > 0) {
                String endCityName = "";
                String endCityCode = "";
                for (GlobalConfigModel config : configs) {
                    if (config.getName() == TrainGlobalConfig.DEFAULT_STOP_NAME) {
                        endCityName = config.getValue();
                    }
                    if (config.getName() == TrainGlobalConfig.DEFAULT_STOP_NO) {
                        endCityCode = config.getValue();
                    }
                }
                if (!TextUtil.isEmptyString(endCityName) && !TextUtil.isEmptyString(endCityCode)) {
                    // Only name and number are set, so the label shows the name directly instead
                    // of getShowAlias.
                    endCityData = new TrainTarget();
                    endCityData.setStationName(endCityName);
                    endCityData.setStationNo(endCityCode);
                    endAddressView.setText(endCityName);
                }
            }
        }
    }

    private void bindClickListeners() {
        RxView.clicks(changeView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                swapCities();
            }
        });

        RxView.clicks(startLayout).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MobclickAgent.onEvent(activity, Count.Count_Train_Start_Address);
                startActivityForResult(new Intent(activity, ChoiceTrainStartCity.class), START_CITY);
            }
        });

        RxView.clicks(endLayout).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The destination chooser is given the start station, so a start must be picked
                // first.
                if (startCityData == null) {
                    Toast.showShortToast(getActivity(), "请先设置起点");
                }
                else {
                    MobclickAgent.onEvent(activity, Count.Count_Train_End_Address);

                    Intent intent = new Intent(activity, ChoiceTrainTargetCity.class);
                    intent.putExtra("city", startCityData);
                    startActivityForResult(intent, END_CITY);
                }
            }
        });

        RxView.clicks(dayView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MobclickAgent.onEvent(activity, Count.Count_Train_Date);
                choiceDate(DAY);
            }
        });

        RxView.clicks(clickSearch).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startShift();
            }
        });

        // Flips the filter flag that searches send on as isScreenChecked and swaps the check icon
        // to match.
        RxView.clicks(screenLayout).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                screenChecked = !screenChecked;
                if (screenChecked) {
                    MobclickAgent.onEvent(activity, Count.Count_Train_Main_Screen);
                    screenView.setImageResource(R.mipmap.button_check);
                } else {
                    screenView.setImageResource(R.mipmap.button_uncheck);
                }
            }
        });

        RxView.clicks(noticeView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MobclickAgent.onEvent(activity, Count.Count_Train_notice);
                startActivity(new Intent(activity, TrainNoticeActivity.class));
            }
        });
    }

    /**
     * Both stations must be non-null, since their aliases are read at once. Opening the picker
     * with BACK_DAY makes onActivityResult start the search as soon as a date comes back.
     */
    public void setBackTicket(TrainTarget startCity, TrainTarget endCity) {
        startCityData = startCity;
        endCityData = endCity;
        startAddressView.setText(startCityData.getShowAlias());
        endAddressView.setText(endCityData.getShowAlias());
        choiceDate(BACK_DAY);
    }

    /**
     * Both stations must be set before the picker opens; it is launched through the host activity
     * with the given request code and startType 2, so its result reaches the activity's
     * onActivityResult.
     */
    public void choiceDate(int requestCode) {
        if (startCityData == null) {
            Toast.showShortToast(getActivity(), "请先设置起点");
            return;
        }
        if (endCityData == null) {
            Toast.showShortToast(getActivity(), "请先设置终点");
            return;
        }

        MobclickAgent.onEvent(activity, Count.Count_Train_Checked_Date);

        Intent intent = new Intent(getActivity(), ChoiceDate.class);
        intent.putExtra("start", startCityData);
        intent.putExtra("end", endCityData);
        intent.putExtra("time", currentDate);
        intent.putExtra("startType", 2);
        getActivity().startActivityForResult(intent, requestCode);
    }

    public void startShift() {
        if (startCityData == null) {
            Toast.showShortToast(getActivity(), R.string.toast_choice_start_city);
            return;
        }

        if (endCityData == null) {
            Toast.showShortToast(getActivity(), R.string.toast_choice_end_city);
            return;
        }

        // travelDateSection is empty until a global config has been loaded, so a search is refused
        // until then.
        if (currentDate == null || travelDateSection.size() < 1) {
            Toast.showShortToast(getActivity(), R.string.toast_choice_time);
            return;
        }

        MobclickAgent.onEvent(getActivity(), Count.Count_Train_Query);

        // 保存搜索历史
        LocalTrainCache.addSearchTrainHistoryLine(activity, startCityData, endCityData);

        Intent intent = new Intent(getActivity(), TrainList.class);
        Bundle data = new Bundle();
        data.putParcelable("startCity", startCityData);
        data.putParcelable("endCity", endCityData);
        data.putParcelable("time", currentDate);
        data.putParcelableArrayList("dates", travelDateSection);
        data.putSerializable("isScreenChecked", screenChecked);
        intent.putExtra("data", data);
        // Unlike the history grid, this launch goes through the fragment, so the result comes back
        // to this fragment's onActivityResult.
        startActivityForResult(intent, 22);
    }

    private void swapCities() {
        // 互换动画
        prepareSwapOutAnimations();
        prepareSwapInAnimations();

        // animation
        startAddressView.startAnimation(startSwapOutAnimation);
        endAddressView.startAnimation(endSwapOutAnimation);
        changeView.startAnimation(changeRotateAnimation);
        // The listener is attached after startAnimation, which is fine because the animation
        // advances on later frames, so its end callback still fires.
        startSwapOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clones keep the two fields from sharing objects with each other's previous
                // values; a null on either side becomes a blank label on the other.
                TrainTarget tempStartCity = endCityData != null ? endCityData.clone() : null;
                TrainTarget tempEndCity = startCityData != null ? startCityData.clone() : null;
                startCityData = tempStartCity;
                endCityData = tempEndCity;
                if (startCityData == null) {
                    startAddressView.setText("");
                } else {
                    startAddressView.setText(startCityData.getShowAlias());
                }
                if (endCityData == null) {
                    endAddressView.setText("");
                } else {
                    endAddressView.setText(endCityData.getShowAlias());
                }
                // Removed once the swap is done, so the reused set carries no listener outside a
                // swap; the next swap attaches a fresh one.
                startSwapOutAnimation.setAnimationListener(null);
                startSwapInAnimations();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Each animation is created once and kept in its field. The start label moves down 40 px and
     * the end label up 40 px, both fading to half opacity, and fillAfter holds them there until
     * the swap-in runs.
     */
    private void prepareSwapOutAnimations() {
        if (startSwapOutAnimation == null) {
            startSwapOutAnimation = new AnimationSet(false);
            TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 40);
            translate.setDuration(50);
            AlphaAnimation alpha = new AlphaAnimation(1, 0.5f);
            startSwapOutAnimation.addAnimation(translate);
            startSwapOutAnimation.addAnimation(alpha);
            startSwapOutAnimation.setFillAfter(true);
        }

        if (endSwapOutAnimation == null) {
            endSwapOutAnimation = new AnimationSet(false);
            TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -40);
            translate.setDuration(50);
            AlphaAnimation alpha = new AlphaAnimation(1, 0.5f);
            endSwapOutAnimation.addAnimation(translate);
            endSwapOutAnimation.addAnimation(alpha);
            endSwapOutAnimation.setFillAfter(true);
        }

        if (changeRotateAnimation == null) {
            // Turns the swap icon half a turn around its centre; with fillAfter it stays turned,
            // and each swap restarts the turn from 0 degrees.
            changeRotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            changeRotateAnimation.setDuration(200);
            changeRotateAnimation.setFillAfter(true);
        }
    }

    /**
     * Mirror of the out sets: the start label returns from 40 px below, the end label from 40 px
     * above, both fading from half to full opacity.
     */
    private void prepareSwapInAnimations() {
        if (startSwapInAnimation == null) {
            startSwapInAnimation = new AnimationSet(false);
            TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 40, Animation.ABSOLUTE, 0);
            translate.setDuration(50);
            AlphaAnimation alpha = new AlphaAnimation(0.5f, 1);
            startSwapInAnimation.addAnimation(translate);
            startSwapInAnimation.addAnimation(alpha);
            startSwapInAnimation.setFillAfter(true);
        }

        if (endSwapInAnimation == null) {
            endSwapInAnimation = new AnimationSet(false);
            TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -40, Animation.ABSOLUTE, 0);
            translate.setDuration(50);
            AlphaAnimation alpha = new AlphaAnimation(0.5f, 1);
            endSwapInAnimation.addAnimation(translate);
            endSwapInAnimation.addAnimation(alpha);
            endSwapInAnimation.setFillAfter(true);
        }
    }

    private void startSwapInAnimations() {
        startAddressView.startAnimation(startSwapInAnimation);
        endAddressView.startAnimation(endSwapInAnimation);
    }

    // 设置完出发地、目的地或日期后
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == START_CITY) {
            TrainTarget targetCity = data.getParcelableExtra("data");
            if (targetCity != null) {
                // 更改重新获取当前位置的状态，因为为已经设置了起点城市
                ((Main)activity).adapter.getTabMain().setTrainNeedLocation(false);

                startCityData = targetCity;
                // Stored application-wide so setupViews restores it the next time the view is
                // built.
                MyApplication.getInstance().setTrainStartCity(startCityData);
                startAddressView.setText(startCityData.getShowAlias());
            }
        }
        else if (resultCode == END_CITY) {
            TrainTarget targetCity = data.getParcelableExtra("data");
            if (targetCity != null) {
                endCityData = targetCity;
                endAddressView.setText(targetCity.getShowAlias());
            }
        } else if (resultCode == DAY || requestCode == BACK_DAY) {
            Bundle bundle = data.getBundleExtra("bundle");
            // Expects a Bundle under "bundle" holding the chosen date under "data" and the
            // bookable dates under "travelData"; both fields are replaced.
            currentDate = bundle.getParcelable("data");
            travelDateSection = bundle.getParcelableArrayList("travelData");
            // Unlike setupViews, the label here uses the date's own text plus the weekday.
            dayView.setText(currentDate.getText() + " " + currentDate.getWeek());

            if (requestCode == BACK_DAY) {
                // 如果是返回时选择了日期，则直接搜索车票
                startShift();
            }
        }
        else if (resultCode == 22) {
            // Reloads the grid so a route saved by startShift appears.
            refreshHistoryList();
        }
        // Runs after the fields are updated, whichever branch was taken.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
