/*
 * Lets the user pick train passengers from a server-fetched list, search it, edit or add entries,
 * and hand the chosen ones back in a result Intent. create reads the incoming bundle, seeds the
 * selection from the passed-in contacts, builds the adapter, wires the click, search and keyboard
 * listeners, then requests the list. Each refresh after an edit, add or login screen ends in
 * mergeContacts, which rebuilds allPassengers and displayedPassengers, points checked entries at
 * the fresh objects and updates checkedContacts. The accountNo field switches passenger matching
 * between passenger ID when empty and card type plus number when set. Back returns
 * checkedContacts, while the title menu returns the working selection in checkedPassengers.
 */
package com.caltevan.ticket.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.PassengerResult;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.ChoicePassengerListAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.NoticeDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.EnsurePopup;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChoicePassengerList extends BaseActivity {

    @BindView(R.id.add_passenger_list_view)
    RecyclerView listView;
    @BindView(R.id.click_add_choice_passenger)
    TextView addView;
    @BindView(R.id.input_search_choice_passenger_list)
    ClearEditText inputSearchView;
    @BindView(R.id.title_add_passenger_list)
    Title titleView;
    @BindView(R.id.click_add_choice_mobile_passenger)
    TextView mobileView;
    @BindView(R.id.click_add_icon)
    ImageView addIcon;
    @BindView(R.id.click_add_choice_mobile_line)
    View line;

    /**
     * displayedPassengers is the adapter's backing list and holds either the full list or the
     * current search hits; it holds the same objects as allPassengers, which the item click relies
     * on when it replaces an entry in both lists.
     */
    private ArrayList<PassengerModel> displayedPassengers = new ArrayList<>();//列表显示模型
    private ArrayList<PassengerModel> allPassengers = new ArrayList<>();//全部乘车人
    private ArrayList<PassengerModel> checkedPassengers = new ArrayList<>();//选中乘车人
    /**
     * checkedContacts comes from the caller's bundle and is what back returns; create copies it
     * into checkedPassengers, so choices made on this screen only reach the caller through the
     * title menu.
     */
    private ArrayList<PassengerModel> checkedContacts = new ArrayList<>();//传递进来的乘车人

    private ChoicePassengerListAdapter adapter;

    /**
     * seats caps how many may be checked unless startType names GrabTrainTicketSubmit; limit is a
     * cap that applies in every mode, 5 unless the bundle overrides it.
     */
    private int seats;
    private String startType;
    private int limit = 5;
    /**
     * Keeps the login screen's result so its data, type and startType extras are forwarded by
     * every later returnResult.
     */
    private Intent mobileResult;
    /**
     * pendingCardNo and pendingCardType are set from an add or edit result and consumed by the
     * next mergeContacts, which auto-checks the matching contact; for the "child" type
     * pendingCardNo is compared with the name instead of a card number.
     */
    private String pendingCardNo;
    private String pendingCardType;
    private EnsurePopup seatLimitPopup;
    private NoticeDialog noticeDialog;
    private int footerPadding = 15;
    /**
     * Holds the baseline gap between root height and visible frame while no keyboard is shown, so
     * only the extra height is used as padding.
     */
    private int keyboardHeight = 0;
    /**
     * A non-empty accountNo puts the screen in logged-in mode, which changes the header, the
     * matching rule and the prompt shown for an empty selection.
     */
    private String accountNo;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_passenger_list);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        Intent intent = getIntent();
        // A missing bundle leaves seats at 0, startType null, limit at 5 and checkedContacts
        // empty.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            this.seats = bundle.getInt("seats", 0);
            this.startType = bundle.getString("startType");
            // May yield null; initRecyclerView replaces null with an empty list before copying it
            // into checkedPassengers.
            this.checkedContacts = bundle.getParcelableArrayList("checkedContact");
            this.limit = bundle.getInt("limit", 5);
        }
        MobclickAgent.onEvent(this, Count.Count_Train_Detail_Passenger);
        // Must run before the listener setup and loadPassengers, both of which use the adapter
        // created here.
        initRecyclerView();
        showExpirePopup();
        accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
        // Logged-in mode swaps the login entry for the add icon; the other branch shows the login
        // entry and its divider line.
        if (!TextUtil.isEmptyString(accountNo)) {
            titleView.setTitle("12306常用乘车人");
            mobileView.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
        } else {
            mobileView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            addIcon.setVisibility(View.GONE);
        }
        loadPassengers();
    }

    /**
     * 刷新乘客列表
     */
    private void registerResultReceiver() {
        // Refetches through refreshPassengerList, whereas loadPassengers calls getPassengerList
        // with true; both set adapter type 1 when logged in and 0 otherwise, and pass a successful
        // result to mergeContacts, while a null or failed result leaves the lists unchanged.
        Map<String, String> map = new HashMap<>();
        String accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
        if (!TextUtil.isEmptyString(accountNo)) {
            map.put("accountNo", accountNo);
            adapter.setType(1);
        } else {
            map.put("accountNo", "");
            adapter.setType(0);
        }
        SingleCallBack<PassengerResult> callBack = new SingleCallBack<PassengerResult>() {
            @Override
            public void onResult(PassengerResult object) {
                handleRefresh(object);
            }

            private void handleRefresh(PassengerResult result) {
                if (result != null && result.isSucceed()) {
                    mergeContacts(result.getContacts());
                }
            }
        };
        NetTicket.refreshPassengerList(false, map, callBack);
    }

    /**
     * Despite its name, wires all the screen's listeners: keyboard padding, add, confirm, search,
     * back and login clicks.
     */
    private void showExpirePopup() {
        inputSearchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: root height 2000 and visible bottom 1900 give a difference of 100,
                // under 200, so 100 is saved as the baseline and padding is cleared; when a
                // keyboard lifts the visible bottom to 1200 the difference is 800 and both views
                // get 800 - 100 = 700 px of bottom padding.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                if (heightDiff < 200) {
                    keyboardHeight = heightDiff;
                    listView.setPadding(0, 0, 0, 0);
                    inputSearchView.setPadding(0, 0, 0, 0);
                } else {
                    listView.setPadding(0, 0, 0, heightDiff - keyboardHeight);
                    inputSearchView.setPadding(0, 0, 0, heightDiff - keyboardHeight);
                }
            }
        });
        Action1<Void> addAction = new Action1<Void>() {
            @Override
            public void call(Void o) {
                handleAddClick(o);
            }

            private void handleAddClick(Void o) {
                // Request code 4; its result goes to the else branch of onActivityResult, which
                // records any cardNo and cardType and refreshes.
                startActivityForResult(new Intent(ChoicePassengerList.this, AddPassenger.class), 4);
            }
        };
        RxView.clicks(addView).throttleFirst(0, TimeUnit.SECONDS).subscribe(addAction);

        Action1<Void> menuAction = new Action1<Void>() {
            @Override
            public void call(Void o) {
                handleMenuClick(o);
            }

            private void handleMenuClick(Void o) {
                // With nothing checked, logged-out mode shows a toast and logged-in mode a dialog;
                // otherwise a selection made only of children is refused and anything else is
                // returned to the caller.
                if (checkedPassengers == null || checkedPassengers.size() < 1) {
                    if (TextUtil.isEmptyString(accountNo)) {
                        Toast.showShortToast(ChoicePassengerList.this, "请选择乘车人");
                    } else {
                        showNotice("请至少添加一位乘客");
                    }
                } else {
                    if (onlyChildrenChecked()) {
                        showNotice("为确保安全，儿童乘客须有成人同行");
                    } else {
                        returnResult(checkedPassengers);
                    }
                }
            }
        };
        // The title's menu view serves as the confirm button.
        RxView.clicks(titleView.getMenuView()).throttleFirst(0, TimeUnit.SECONDS).subscribe(menuAction);

        Func1<CharSequence, String> textFunc = new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence s) {
                return toSearchText(s);
            }

            // Keys longer than 20 characters become empty, and since every string contains the
            // empty string, that shows the whole list.
            private String toSearchText(CharSequence s) {
                String key = s.toString();
                return key.length() > 20 ? "" : key;
            }
        };
        Action1<String> filterAction = new Action1<String>() {
            @Override
            public void call(String s) {
                applySearch(s);
            }

            private void applySearch(String search) {
                filterPassengers(search);
            }
        };
        // textChanges emits the current text on subscribe, so the list is filtered once after 50
        // ms and then after each pause in typing; debounce emits on a background scheduler, so
        // results are moved to the main thread before touching the adapter.
        RxTextView.textChanges(inputSearchView).debounce(50, TimeUnit.MILLISECONDS)
                .map(textFunc).observeOn(AndroidSchedulers.mainThread())
                .subscribe(filterAction);

        Action1<Void> backAction = new Action1<Void>() {
            @Override
            public void call(Void o) {
                handleBackClick(o);
            }

            private void handleBackClick(Void o) {
                // Back from the title returns the caller's original contacts rather than the
                // working selection.
                returnResult(checkedContacts);
            }
        };
        RxView.clicks(titleView.getBackView()).throttleFirst(0, TimeUnit.SECONDS).subscribe(backAction);

        RxView.clicks(mobileView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleMobileClick(aVoid);
            }

            private void handleMobileClick(Void aVoid) {
                startMobileLogin();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back also returns checkedContacts; returnResult calls finish before super
        // handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult(checkedContacts);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts true and flips on the first non-child, so an empty list also yields true; the menu
     * handler only calls it with at least one passenger checked.
     */
    private boolean onlyChildrenChecked() {
        boolean result = true;
        for (PassengerModel passenger : checkedPassengers) {
            if (passenger.getPassengerType() != TrainPassengerType.CHILD) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Substring match on name, full name and short name; the hits are the original objects, so
     * check state stays shared with allPassengers.
     */
    private void filterPassengers(String key) {
        displayedPassengers.clear();
        for (PassengerModel passenger : allPassengers) {
            if (passenger.getName().contains(key) || passenger.getFullName().contains(key) || passenger.getShortName().contains(key)) {
                displayedPassengers.add(passenger);
            }
        }
        adapter.setNewData(displayedPassengers);
    }

    private void returnResult(ArrayList<PassengerModel> result) {
        // Hides the keyboard first so it does not stay open after finish.
        SoftInput.hideSoftInput(this, inputSearchView);
        // The Intent names TrainDetail but is only passed as result data.
        Intent intent = new Intent(this, TrainDetail.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", result);
        // Only set after a successful login result; type and startType fall back to -1 when that
        // result lacks them.
        if (mobileResult != null) {
            bundle.putParcelable("mobile", mobileResult.getParcelableExtra("data"));
            bundle.putInt("type", mobileResult.getIntExtra("type", -1));
            bundle.putInt("startType", mobileResult.getIntExtra("startType", -1));
        }
        intent.putExtra("bundle", bundle);
        // The bundle travels under the extra "bundle", the same key create reads, with result code
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    public void startMobileLogin() {
        Intent intent = new Intent(this, LoginMobileTicket.class);
        // Request code 5 with startType 2; onActivityResult handles code 5 on its own branch and
        // switches to logged-in mode only when the returned type is 0.
        intent.putExtra("startType", 2);
        this.startActivityForResult(intent, 5);
    }

    /**
     * 加载服务器乘客信息
     */
    private void loadPassengers() {
        // Same parameters as registerResultReceiver, including an empty accountNo when logged out.
        Map<String, String> map = new HashMap<>();
        String accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
        if (!TextUtil.isEmptyString(accountNo)) {
            map.put("accountNo", accountNo);
            adapter.setType(1);
        } else {
            map.put("accountNo", "");
            adapter.setType(0);
        }
        SingleCallBack<PassengerResult> callBack = new SingleCallBack<PassengerResult>() {
            @Override
            public void onResult(PassengerResult object) {
                handleLoad(object);
            }

            private void handleLoad(PassengerResult result) {
                if (result != null && result.isSucceed()) {
                    mergeContacts(result.getContacts());
                }
            }
        };
        NetTicket.getPassengerList(true, map, callBack);
    }

    /**
     * 合并乘车人，处理乘客选中、各种类型票选择后的乘客信息
     * 合并后更新乘车人列表和已选中乘车人
     */
    private void mergeContacts(List<PassengerModel> contacts) {
        // A null list is treated as empty, which clears the displayed list but still adds the
        // footer.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        // Each checked passenger is compared with every contact; on a match both slots receive one
        // shared clone of the server entry carrying the old checked flag, so later toggles change
        // the object the list shows. Children match each other by passenger ID or by name plus
        // birthday; others need the same type, then match by passenger ID when logged out or by
        // card type and number when logged in.
        for (int i = 0; i < checkedPassengers.size(); i++) {
            PassengerModel checked = checkedPassengers.get(i);
            for (int j = 0; j < contacts.size(); j++) {
                PassengerModel passenger = contacts.get(j);
                if ((checked.getPassengerType() == TrainPassengerType.CHILD && passenger.getPassengerType() == TrainPassengerType.CHILD)) {
                    if (checked.getPassengerId().equals(passenger.getPassengerId()) || (checked.getName().equals(passenger.getName()) && checked.getBirthday().equals(passenger.getBirthday()))) {
                        PassengerModel tmp = passenger.clone();
                        tmp.setChecked(checked.isChecked());
                        checkedPassengers.set(i, tmp);
                        contacts.set(j, tmp);
                    }
                } else if (checked.getPassengerType() == passenger.getPassengerType()) {
                    //未登录12306时按乘客ID匹配，否则按证件匹配
                    if (TextUtil.isEmptyString(accountNo)
                            ? checked.getPassengerId().equals(passenger.getPassengerId())
                            : checked.getCardType() == passenger.getCardType() && checked.getCardNo().equals(passenger.getCardNo())) {
                        PassengerModel tmp = passenger.clone();
                        tmp.setChecked(checked.isChecked());
                        checkedPassengers.set(i, tmp);
                        contacts.set(j, tmp);
                    }
                }
            }
        }
        // Auto-checks the entry just added or edited while the selection is below limit; a "child"
        // type compares pendingCardNo with the name, other types compare card number and the card
        // type's train type. Pending values are cleared only after a match, so an unmatched one
        // waits for the next refresh.
        if (!TextUtil.isEmptyString(pendingCardNo) && !TextUtil.isEmptyString(pendingCardType)
                && checkedPassengers.size() < limit) {
            boolean reset = false;
            for (int i = 0; i < contacts.size(); i++) {
                PassengerModel passenger = contacts.get(i);
                if ("child".equals(pendingCardType)) {
                    if (passenger.getName().equals(pendingCardNo) && passenger.getPassengerType() == TrainPassengerType.CHILD) {
                        PassengerModel tmp = passenger.clone();
                        tmp.setChecked(true);
                        addChecked(tmp);
                        contacts.set(i, tmp);
                        reset = true;
                    }
                } else {
                    if (passenger.getCardNo().equals(pendingCardNo) && passenger.getCardType().getTrainType().equals(pendingCardType)) {
                        PassengerModel tmp = passenger.clone();
                        tmp.setChecked(true);
                        addChecked(tmp);
                        contacts.set(i, tmp);
                        reset = true;
                    }
                }
            }
            if (reset) {
                pendingCardNo = "";
                pendingCardType = "";
            }
        }
        // Both lists are rebuilt from the merged contacts, so any active search filter is dropped
        // until the search text changes again.
        displayedPassengers.clear();
        displayedPassengers.addAll(contacts);
        allPassengers.clear();
        allPassengers.addAll(displayedPassengers);
        addFooter();
        adapter.setNewData(displayedPassengers);
        // Runs last because it matches against the freshly filled displayedPassengers.
        syncCheckedContacts();
    }

    private void addFooter() {
        // Converts 15 dp to pixels for the footer's padding on all four sides.
        footerPadding = Dip.dip2px(this, 15);
        // Clears earlier footers so repeated merges leave exactly one.
        adapter.removeAllFooterView();
        TextView mText = new TextView(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        mText.setLayoutParams(params);
        mText.setPadding(footerPadding, footerPadding, footerPadding, footerPadding);
        mText.setText("身份核验说明");
        mText.setTextColor(ContextCompat.getColor(context, R.color.title));
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mText.setGravity(Gravity.CENTER);
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdentityNotice();
            }
        });
        adapter.addFooterView(mText);
    }

    private void showIdentityNotice() {
        Map<String, String> map = new HashMap<>();
        // The key selects which server notice to load; on success its title and HTML URL open in a
        // web page, and on failure nothing happens.
        map.put("key", "train_identity");
        SingleCallBack<NoticeResult> callBack = new SingleCallBack<NoticeResult>() {
            @Override
            public void onResult(NoticeResult object) {
                handleNotice(object);
            }

            private void handleNotice(NoticeResult result) {
                if (result != null && result.isSucceed()) {
                    IntentUtil.startWeb(ChoicePassengerList.this, result.getTitle(), result.getHtmlUrl());
                }
            }
        };
        NetTicket.getTrainNotification(true, map, callBack);
    }

    private void initRecyclerView() {
        // A null list from the bundle becomes empty so later loops and returnResult do not see
        // null.
        if (checkedContacts == null) {
            checkedContacts = new ArrayList<>();
        }
        checkedPassengers.clear();
        checkedPassengers.addAll(checkedContacts);
        initFooterAgreement();
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoicePassengerListAdapter(this, displayedPassengers);
        adapter.setEnableLoadMore(false);
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Guards against a position that no longer exists after the list was replaced.
                if (displayedPassengers != null && position < displayedPassengers.size()) {
                    PassengerModel passenger = displayedPassengers.get(position);
                    // The edit button opens the child or adult editor with request code 3 or 2; a
                    // result code of 0 or 7 from either triggers a refresh.
                    if (viewId == R.id.choice_passenger_check_edit) {
                        if (displayedPassengers.get(position).getPassengerType() == TrainPassengerType.CHILD) {
                            Intent intent = new Intent(ChoicePassengerList.this.context, UpdatePassengerChild.class);
                            intent.putExtra("data", (Parcelable) displayedPassengers.get(position));
                            startActivityForResult(intent, 3);
                        } else {
                            Intent intent = new Intent(ChoicePassengerList.this.context, UpdatePassengerAdult.class);
                            intent.putExtra("data", (Parcelable) displayedPassengers.get(position));
                            startActivityForResult(intent, 2);
                        }
                    } else if (viewId == R.id.layout_choice_passenger || viewId == R.id.choice_passenger_check_state) {
                        //不可购票的乘客不能选中
                        if (passenger.getCanBuyNow() == BooleanType.TRUE) {
                            // Toggling works on a clone; unchecking always succeeds, while
                            // checking is refused, in this order, when limit is reached, when
                            // seats is reached outside the GrabTrainTicketSubmit flow, or when the
                            // passenger's info is incomplete. Example: limit 5, seats 2 and two
                            // already checked, so a third check shows the seat popup.
                            PassengerModel tmp = passenger.clone();
                            if (passenger.isChecked()) {//取消选中乘车人
                                tmp.setChecked(false);
                            } else {//选中乘车人
                                tmp.setChecked(true);
                                //已选中人数达到人数上限或余票数时提示
                                if (checkedPassengers.size() >= limit) {
                                    showNotice("最多添加" + limit + "位乘客！");
                                    return;
                                } else if (!GrabTrainTicketSubmit.class.getName().equals(startType) && checkedPassengers.size() >= seats) {
                                    showLimitPopup();
                                    return;
                                }
                                if (!passenger.isFullInfo()) {
                                    showNotice(getString(R.string.notice_update_user_info));
                                    return;
                                }
                            }
                            // The clone then replaces the original in checkedPassengers,
                            // allPassengers and displayedPassengers so the adapter shows the new
                            // state.
                            addChecked(tmp);
                            allPassengers.set(allPassengers.indexOf(passenger), tmp);
                            displayedPassengers.set(position, tmp);
                            ChoicePassengerList.this.adapter.setNewData(displayedPassengers);
                        } else {
                            showNotice(getString(R.string.notice_checked_failure));
                        }
                    }
                }
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    private void initFooterAgreement() {
        View footView = getLayoutInflater().inflate(R.layout.foot_passenger_list, null);
        footView.findViewById(R.id.foot_passenger_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChoicePassengerList.this, TrainAgreements.class));
            }
        });
    }

    /**
     * Keeps at most one entry per passenger ID: the first entry with that ID is removed, then the
     * passenger is added only if checked. Example: unchecking a checked passenger removes it and
     * adds nothing.
     */
    public void addChecked(PassengerModel passenger) {
        for (PassengerModel pass : checkedPassengers) {
            if (pass.getPassengerId().equals(passenger.getPassengerId())) {
                checkedPassengers.remove(pass);
                break;
            }
        }
        if (passenger.isChecked()) {
            checkedPassengers.add(passenger);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 0 and 7 take the first branch; request code 1 refreshes on any other result
        // code.
        if (resultCode == 0 || resultCode == 7) {
            if (requestCode == 5) {
                // A type of 0 from the login screen switches to logged-in mode, resets the
                // selection to the caller's contacts and reloads the list under the new account.
                if (data != null && data.hasExtra("type") && data.hasExtra("type")
                        && data.getIntExtra("type", -1) == 0) {
                    titleView.setTitle("12306常用乘车人");
                    mobileView.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    addIcon.setVisibility(View.VISIBLE);
                    checkedPassengers.clear();
                    checkedPassengers.addAll(checkedContacts);
                    accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
                    loadPassengers();
                    // Stored for returnResult to forward.
                    mobileResult = data;
                }
            } else {
                // Any other request: remember the card identifiers from the result when both are
                // present, so the refreshed list can auto-check that passenger.
                if (data != null && data.hasExtra("cardNo") && data.hasExtra("cardType")) {
                    pendingCardNo = data.getStringExtra("cardNo");
                    pendingCardType = data.getStringExtra("cardType");
                }
                registerResultReceiver();
            }
        } else if (requestCode == 1) {
            registerResultReceiver();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 按最新的乘客列表更新传入的联系人集合
     */
    private void syncCheckedContacts() {
        // Replaces each of the caller's contacts with a clone of the matching fresh entry, using
        // the same matching rules as mergeContacts but carrying over the old checked flag and the
        // three child card fields; contacts with no match keep their old object.
        for (int i = 0; i < checkedContacts.size(); i++) {
            PassengerModel checked = checkedContacts.get(i);
            for (int j = 0; j < displayedPassengers.size(); j++) {
                PassengerModel passenger = displayedPassengers.get(j);
                if ((checked.getPassengerType() == TrainPassengerType.CHILD && passenger.getPassengerType() == TrainPassengerType.CHILD)) {
                    if (checked.getPassengerId().equals(passenger.getPassengerId()) || (checked.getName().equals(passenger.getName()) && checked.getBirthday().equals(passenger.getBirthday()))) {
                        PassengerModel tmp = passenger.clone();
                        tmp.setChecked(checked.isChecked());
                        tmp.setChildCardType(checked.getChildCardType());
                        tmp.setChildPassengerId(checked.getChildPassengerId());
                        tmp.setChildCardNo(checked.getChildCardNo());
                        checkedContacts.set(i, tmp);
                    }
                } else if (checked.getPassengerType() == passenger.getPassengerType()) {
                    //未登录12306时按乘客ID匹配，否则按证件匹配
                    if (TextUtil.isEmptyString(accountNo)
                            ? checked.getPassengerId().equals(passenger.getPassengerId())
                            : checked.getCardType() == passenger.getCardType() && checked.getCardNo().equals(passenger.getCardNo())) {
                        PassengerModel tmp = passenger.clone();
                        tmp.setChecked(checked.isChecked());
                        tmp.setChildCardType(checked.getChildCardType());
                        tmp.setChildPassengerId(checked.getChildPassengerId());
                        tmp.setChildCardNo(checked.getChildCardNo());
                        checkedContacts.set(i, tmp);
                    }
                }
            }
        }
    }

    private void showNotice(String msg) {
        // The dialog is built once and reused; only its text changes per call.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this);
            noticeDialog.setTitleVisible(View.GONE);
            noticeDialog.setContentGravity(Gravity.CENTER);
        }
        noticeDialog.setContentText(msg);
        noticeDialog.show();
    }

    private void showLimitPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        if (seatLimitPopup == null) {
            // Built once, so the message keeps the seats value from the first call; its button
            // dismisses it.
            seatLimitPopup = new EnsurePopup(this, contentView, "当前车次只剩下" + seats + "张余票\n不能选择更多的乘客", ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seatLimitPopup.dismiss();
                        }
                    });
            seatLimitPopup.setButtonText("知道了");
        }
        // A call while the popup is showing closes it instead of showing it again.
        if (seatLimitPopup.isShowing()) {
            seatLimitPopup.dismiss();
        } else {
            seatLimitPopup.showAtLocation(listView, Gravity.CENTER, 0, 0);
        }
    }
}
