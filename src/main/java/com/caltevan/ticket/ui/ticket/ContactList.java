/*
 * Shows the signed-in user's passengers in a list, lets the user search, add, edit and delete
 * them, and returns the checked ones to the caller. create sets things up in a fixed order: the
 * adapter is built around passengerList before any listener or load starts, because both the
 * search stream and showPassengers push that list into the adapter. Passenger data arrives through
 * loadPassengers and is copied into allPassengers as the full set and into passengerList as the
 * shown set. filterPassengers then rebuilds the shown set from the full one. Any return from the
 * add or edit screens reloads from the network and marks the screen as changed.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.data.gen.TicketPassengerResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.TicketPassengerAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 选择乘车人列表
 */
public class ContactList extends BaseActivity {
    @BindView(R.id.input_search_choice_passenger_list)
    ClearEditText inputSearch;
    @BindView(R.id.add_passenger_list_view)
    RecyclerView listView;
    @BindView(R.id.layout_choice_passenger_no_data)
    LinearLayout noDataView;
    @BindView(R.id.click_add_choice_passenger)
    TextView addView;
    @BindView(R.id.title_add_passenger_list)
    Title titleView;
    @BindView(R.id.click_add_icon)
    ImageView addIconView;
    // 删除联系人的弹窗
    private DeletePopup deletePopup;
    // 适配器
    private TicketPassengerAdapter adapter;
    // 显示在列表中的乘车人
    private List<TicketPassengerModel> passengerList = new ArrayList();
    // 所有乘车人
    private List<TicketPassengerModel> allPassengers = new ArrayList();
    // 用户标识
    private String userToken = "";
    // 当前所选联系人编号
    private String selectedRiderNo = "";
    /**
     * Group number of the passenger picked by long press, sent with selectedRiderNo when deleting;
     * both are set only for entries that may be deleted.
     */
    private String selectedGroupNo = "";
    // 键盘未弹出时的高度差，初始化为0
    private int keyboardHeight = 0;
    /**
     * Set once any add or edit screen returns; finishWithResult then reports result code 17 so the
     * caller can reload.
     */
    private boolean needRefresh;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_passenger_list);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // showExpirePopup must run before registerResultReceiver, since the text-change stream
        // emits the current text on subscribe and filterPassengers then uses the adapter created
        // there.
        showExpirePopup();
        registerResultReceiver();
        // true shows any cached passengers first, then refreshes from the network.
        loadPassengers(true);
    }

    /**
     * 注册点击事件
     */
    private void registerResultReceiver() {
        // throttleFirst drops further taps within two seconds of the first, so a double tap opens
        // only one add screen.
        RxView.clicks(addView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoftInput.hideSoftInput(ContactList.this, inputSearch);
                        MobclickAgent.onEvent(ContactList.this, Count.Count_Own_Contact_Add);
                        Intent intent = new Intent(ContactList.this, AddTicketPassenger.class);
                        intent.putExtra("type", 2);
                        // Whatever codes come back, onActivityResult handles the return by
                        // reloading.
                        startActivityForResult(intent, 2);
                    }
                });
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actId, KeyEvent event) {
                boolean handled = false;
                // Either the IME Done action or a hardware Enter key hides the keyboard and
                // consumes the event; other actions return false so default handling runs.
                if (actId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus()
                                    .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    handled = true;
                }
                return handled;
            }
        });
        // Each text change, after 50 ms without further typing, becomes a filter string and is
        // applied on the main thread, where the adapter may be touched.
        RxTextView.textChanges(inputSearch)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        String string = charSequence.toString();
                        // Input over 10 characters becomes the empty filter, and since every
                        // string contains the empty string, an 11-character query shows the whole
                        // list again.
                        if (string.length() > 10) {
                            return "";
                        }
                        return string;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        filterPassengers(s);
                    }
                });
        // This path finishes directly; only the hardware back key goes through finishWithResult
        // and its code 17.
        RxView.clicks(titleView.getBackView())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoftInput.hideSoftInput(ContactList.this, inputSearch);
                        finish();
                    }
                });
        RxView.clicks(titleView.getMenuView())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        confirmSelection();
                    }
                });
    }

    /**
     * 初始化列表，长按删除、点击编辑乘车人，并监听键盘
     */
    private void showExpirePopup() {
        titleView.setMenuViewVisable(View.INVISIBLE);
        // The adapter is given passengerList itself, so later in-place changes to that list reach
        // it once notifyDataSetChanged is called.
        adapter = new TicketPassengerAdapter(this, passengerList);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The bound check guards against a position beyond the current shown list; entries
                // whose getSelf().isType() is true never open the delete popup, so the selected
                // numbers keep the last deletable entry.
                if (position < passengerList.size()) {
                    TicketPassengerModel model = passengerList.get(position);
                    if (!model.getSelf().isType()) {
                        selectedRiderNo = model.getRiderNo();
                        selectedGroupNo = model.getGroupNo();
                        showDeletePopup();
                    }
                }
                super.onItemLongClick(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the edit control inside a row open an editor; the row's model
                // travels as a Parcelable under "contact" inside a bundle, and CHILD riders get
                // the child form while every other type gets the adult form.
                if (view.getId() == R.id.choice_passenger_check_edit &&
                        passengerList != null && position < passengerList.size()) {
                    
                    TicketPassengerModel model = passengerList.get(position);
                    Intent intent;
                    if (model.getRiderType() == TicketPassengerType.CHILD) {
                        intent = new Intent(ContactList.this, UpdateTicketPassengerChild.class);
                    } else {
                        intent = new Intent(ContactList.this, UpdateTicketPassengerAdult.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("contact", model);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 2);
                }
                super.onItemChildClick(adapter, view, position);
            }
        });
        addIconView.setVisibility(View.VISIBLE);
        //监听键盘弹出事件
        inputSearch.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //获取当前界面可视部分
                        ContactList.this.getWindow().getDecorView()
                                .getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = ContactList.this.getWindow().getDecorView()
                                .getRootView().getHeight();
                        //屏幕高度与可视区域底部的差值，键盘弹出时较大
                        int heightDifference = screenHeight - r.bottom;
                        // A gap under 200 px between the root height and the visible frame's
                        // bottom counts as no keyboard and becomes the baseline, say 120 px; when
                        // the keyboard raises the gap to 920 px, the list gets 920 - 120 = 800 px
                        // of bottom padding so its last rows stay reachable.
                        if (heightDifference < 200) {
                            keyboardHeight = heightDifference;
                            listView.setPadding(0, 0, 0, 0);
                            listView.setPadding(0, 0, 0, 0);
                        } else {
                            listView.setPadding(0, 0, 0, heightDifference - keyboardHeight);
                            listView.setPadding(0, 0, 0, heightDifference - keyboardHeight);
                        }
                    }
                });
    }

    /**
     * 显示删除联系人弹窗
     */
    private void showDeletePopup() {
        // A content view is inflated on every call, but only the first one is used, because the
        // popup is built once and then reused.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_delete, null);
        if (deletePopup == null) {
            deletePopup = new DeletePopup(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContent(getString(R.string.ask_delete_passenger));
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    deletePassenger();
                }
            });
        }
        // Calling again while the popup is up closes it rather than showing it twice.
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(listView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 删除联系人
     */
    private void deletePassenger() {
        // Nothing is sent until a long press has picked a deletable entry.
        if (!TextUtil.isEmptyString(selectedRiderNo)) {
            NetTicket.delPassengerV2(selectedRiderNo, selectedGroupNo, new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    BaseTrainResult exResult = (BaseTrainResult) result;
                    // On success the list reloads from the network without the cache step; on
                    // failure the server's error message is shown as a toast.
                    if (exResult.isSucceed()) {
                        if (exResult.isSucceed()) {
                            loadPassengers(false);
                        }
                    } else {
                        Toast.showShortToast(ContactList.this, exResult.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * 根据条件筛选联系人
     */
    private void filterPassengers(String filter) {
        // Matching is a case-sensitive substring test on user, full and short name; allPassengers
        // is not changed here, so clearing the filter restores every entry, and the empty-data
        // view keeps the state showPassengers gave it.
        passengerList.clear();
        for (TicketPassengerModel model : allPassengers) {
            if (model.getUserName().contains(filter)
                    || model.getFullName().contains(filter)
                    || model.getShortName().contains(filter)) {
                passengerList.add(model);
            }
        }
        adapter.setNewData(passengerList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载乘车人
     */
    private void loadPassengers(boolean needCache) {
        // The token is read on every load, so each reload uses the user signed in at that moment.
        userToken = MyApplication.getInstance().getUserInfo().getUserToken();

        if (needCache) {
            TicketPassengerResultDao dao = GreenDaoManager.getInstance(this).getDaoSession()
                    .getTicketPassengerResultDao();
            TicketPassengerResult cache = (TicketPassengerResult) GreenDaoManager.getInstance(this).getObject(dao);
            if (cache != null) {
                List<TicketPassengerModel> listCache = cache.getData();
                // Only a non-empty cached list is shown; otherwise the screen waits for the
                // network answer.
                if (listCache != null && listCache.size() > 0) {
                    showPassengers(listCache);
                }
            }
        }

        // needCache is passed to the request too; on success the whole result is written to the
        // database for the next cached start, while a failed result leaves the current list as it
        // is.
        NetTicket.getPassengerV2(needCache, userToken, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                TicketPassengerResult exResult = (TicketPassengerResult) result;
                if (exResult.isSucceed()) {
                    List<TicketPassengerModel> listData = new ArrayList();
                    listData.addAll(exResult.getData());
                    // 存储乘车人信息
                    TicketPassengerResultDao dao = GreenDaoManager.getInstance(ContactList.this)
                            .getDaoSession().getTicketPassengerResultDao();
                    GreenDaoManager.getInstance(ContactList.this).addOrUpdate(exResult, dao);
                    // 显示乘车人
                    showPassengers(buildDisplayList(listData));
                }
            }
        });
    }

    /**
     * 构造展示列表
     */
    private List<TicketPassengerModel> buildDisplayList(List<TicketPassengerModel> list) {
        List<TicketPassengerModel> displayList = new ArrayList();
        for (TicketPassengerModel model : list) {
            if (model.getRiderCards() != null && model.getRiderCards().size() > 0) {
                // A passenger with at least one rider card is shown as a clone whose current rider
                // is the first card, so the response model itself is not modified; a null or empty
                // card list adds the model as it is.
                TicketPassengerModel riderModel = model.clone();
                riderModel.setCurrentRider(model.getRiderCards().get(0));
                displayList.add(riderModel);
            } else {
                displayList.add(model);
            }
        }
        return displayList;
    }

    /**
     * 显示乘车人
     */
    private void showPassengers(List<TicketPassengerModel> list) {
        // Both lists are refilled in place rather than replaced, because the adapter and
        // filterPassengers hold these exact instances; a later filter then starts from the new
        // full set.
        passengerList.clear();
        passengerList.addAll(list);
        allPassengers.clear();
        allPassengers.addAll(passengerList);
        // An empty result hides the list and shows the empty-data layout instead.
        if (passengerList.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(passengerList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 结束页面，有变更时通知刷新
     */
    private void finishWithResult() {
        // Reached from the hardware back key.
        SoftInput.hideSoftInput(this, inputSearch);
        // When set, the caller gets code 17 so it can refresh.
        if (needRefresh) {
            setResult(17, new Intent(this, Main.class));
        }
        finish();
    }

    /**
     * 确认乘车人选择
     */
    private void confirmSelection() {
        // Only checked entries of the currently shown, possibly filtered list are returned, so a
        // checked passenger hidden by the search is left out.
        List<TicketPassengerModel> list = getCheckedPassengers();
        Intent intent = new Intent(this, TicketShiftDetail.class);
        // ArrayList is Serializable; each model in it must be too for the extra to be written.
        intent.putExtra("data", (Serializable) list);
        // Result code 0, the same value as RESULT_CANCELED, carries the list under "data".
        setResult(0, intent);
        SoftInput.hideSoftInput(this, inputSearch);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取选中的乘车人
     */
    private List<TicketPassengerModel> getCheckedPassengers() {
        List<TicketPassengerModel> list = new ArrayList();
        for (TicketPassengerModel model : passengerList) {
            if (model.isChecked()) {
                list.add(model);
            }
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the add or edit screens, whatever its codes, marks the screen as changed
        // and reloads from the network, skipping the cache.
        needRefresh = true;
        loadPassengers(false);
    }
}
