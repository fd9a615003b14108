/*
 * Lets the user pick ticket passengers from their saved list and sends the choice back to the
 * calling screen as a result. The selection is seeded from the intent. Passengers are then fetched
 * from the network, and the server rows are merged with that seeded selection. Three lists are
 * kept in step: allPassengers (unfiltered), displayPassengers (the search-filtered rows backing
 * the adapter) and checkedPassengers (the current selection). A row tap puts a clone with the new
 * checked state in place of the row, and the same instance goes into each list, so lookups by
 * identity keep working. Confirm returns checkedPassengers, back returns originalChecked, and
 * coming back from the add or edit screens reloads the list.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.RiderCardModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerResult;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.data.gen.TicketPassengerResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.ChoiceTicketPassengerAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChoiceContact extends BaseActivity {
    @BindView(R.id.title_add_passenger_list)
    Title titleView;
    @BindView(R.id.input_search_choice_passenger_list)
    ClearEditText inputSearch;
    @BindView(R.id.add_passenger_list_view)
    RecyclerView listView;
    @BindView(R.id.layout_choice_passenger_no_data)
    LinearLayout noDataView;
    @BindView(R.id.layout_click_add_choice_passenger)
    LinearLayout addLayoutView;
    @BindView(R.id.click_add_icon)
    ImageView addIconView;

    /**
     * Rows currently shown, which is allPassengers narrowed by the search text; the adapter is
     * given this same list instance.
     */
    private List<TicketPassengerModel> displayPassengers = new ArrayList<>();
    /**
     * Every passenger from the last load, unfiltered; filtering reads from here so clearing the
     * search brings hidden rows back.
     */
    private List<TicketPassengerModel> allPassengers = new ArrayList<>();
    private ChoiceTicketPassengerAdapter passengerAdapter;
    /**
     * Current selection, with at most one entry per rider number as kept by addChecked; returned
     * on confirm.
     */
    private ArrayList<TicketPassengerModel> checkedPassengers = new ArrayList<>();
    /**
     * Selection received from the caller and returned on back; syncOriginalChecked refreshes it to
     * the latest server rows.
     */
    private ArrayList<TicketPassengerModel> originalChecked = new ArrayList<>();
    /**
     * Height below the visible frame while the keyboard is hidden; it is subtracted from the
     * keyboard height when padding the list.
     */
    public int defaultHeight = 0;
    /**
     * When false, confirming with any child passenger selected shows the full-price popup first;
     * defaults to true.
     */
    private boolean typeLimit;
    /**
     * Maximum number of passengers that may be checked at once; defaults to 5.
     */
    public int limit;
    /**
     * Compared with limit only to choose which over-limit message to show; defaults to 5.
     */
    public int maxSellNum;
    public int amount;
    /**
     * Created on first use and reused after that.
     */
    private DeletePopup deletePopup;
    /**
     * Accepted ID card types. When non-empty, each loaded passenger's current card is set to the
     * first card of an allowed type, and the list is also passed to the add and adult edit
     * screens.
     */
    private List<IdType> cardTypeLimit = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_passenger_list);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // initViews seeds checkedPassengers from the intent, and the merge run by loadPassengers
        // reads it, so the load must come after.
        initViews();
        registerResultReceiver();
        loadPassengers(true);
        // Pads the bottom of the list by the keyboard height so rows stay reachable above it.
        inputSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ChoiceContact.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Part of the root view not covered by the visible frame; with the keyboard hidden
                // this is only system chrome.
                int softkeywordHeight = screenHeight - r.bottom;
                // Below 200 px the keyboard is taken as hidden and the value is saved as the
                // baseline. Example: a 1920 px root whose frame ends at 1800 gives 120, which is
                // stored; when the keyboard lifts the bottom to 1000, 920 minus 120 gives 800 px
                // of padding.
                if (softkeywordHeight < 200) {
                    defaultHeight = softkeywordHeight;
                    listView.setPadding(0, 0, 0, 0);
                } else {
                    listView.setPadding(0, 0, 0, softkeywordHeight - defaultHeight);
                }
            }
        });

    }

    private void registerResultReceiver() {
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // opens one add screen.
        RxView.clicks(addLayoutView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openAddPassenger(aVoid);
            }

            public void openAddPassenger(Void aVoid) {
                Intent intent = new Intent(ChoiceContact.this, AddTicketPassenger.class);
                Bundle bundle = new Bundle();
                // The add screen gets an empty bundle and the card type limit as a top-level
                // extra; the adult edit screen gets the limit inside the bundle instead.
                intent.putExtra("bundle", bundle);
                intent.putExtra("limit", (Serializable) cardTypeLimit);
                // Request code 2 is shared with the edit screens, and onActivityResult reloads for
                // any code.
                ChoiceContact.this.startActivityForResult(intent, 2);
            }
        });
        RxView.clicks(titleView.getMenuView()).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onConfirmClick(aVoid);
            }

            public void onConfirmClick(Void aVoid) {
                // Confirming with nothing checked only shows a toast and stays on the screen.
                if (checkedPassengers != null && checkedPassengers.size() >= 1) {
                    // The child check runs only when typeLimit is false.
                    if (!typeLimit) {
                        boolean hasChild = false;
                        for (TicketPassengerModel model : checkedPassengers) {
                            if (model.getRiderType() == TicketPassengerType.CHILD) {
                                hasChild = true;
                            }
                        }
                        if (hasChild) {
                            // Returning then waits for the popup's confirm button, which sends the
                            // same selection.
                            showExpirePopup();
                            return;
                        }
                    }
                    returnSelected(checkedPassengers);
                } else {
                    Toast.showShortToast(ChoiceContact.this, "请选择乘车人");
                }
            }
        });
        RxView.clicks(titleView.getBackView()).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackClick(aVoid);
            }

            public void onBackClick(Void aVoid) {
                // Back in the title bar discards changes and sends the selection as it was
                // received.
                returnSelected(originalChecked);
            }

        });
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean blnFinish = false;
                // The Done action or an Enter key event hides the keyboard and consumes the event;
                // any other action returns false so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    blnFinish = true;
                }
                return blnFinish;
            }
        });
        // Filters as the user types, 50 ms after the last change. debounce delivers on a
        // background scheduler, so results are moved to the main thread before they touch the
        // list.
        RxTextView.textChanges(inputSearch).debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return toSearchText(charSequence);
                    }

                    public String toSearchText(CharSequence sequence) {
                        String backData = sequence.toString();
                        // A query longer than 10 characters is replaced by an empty string, which
                        // every name contains, so the full list shows.
                        if (backData.length() > 10) {
                            backData = "";
                        }
                        return backData;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onSearchText(s);
                    }

                    public void onSearchText(String s) {
                        filterPassengers(s);
                    }

                });
    }

    /**
     * Shown on confirm when a child passenger is selected and typeLimit is false; each call
     * toggles it, dismissing it if it is already showing.
     */
    private void showExpirePopup() {
        View layout = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        // The popup and its confirm handler are built once and reused by later calls.
        if (deletePopup == null) {
            deletePopup = new DeletePopup(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContent("该班次不售卖儿童半价票，您可以选择全价购买");
            deletePopup.setEnsureButtonText("购买全价票");
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    // Confirming sends the current selection unchanged.
                    returnSelected(checkedPassengers);
                }
            });
        }
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    private void initViews() {
        Intent intent = getIntent();
        // The checkedContact extra seeds checkedPassengers, and the same list object is kept as
        // originalChecked.
        originalChecked = getIntent().getParcelableArrayListExtra("checkedContact");
        checkedPassengers.clear();
        checkedPassengers.addAll(originalChecked);
        // limit and ticketLimit default to 5, amount to 0 and typeLimit to true.
        limit = intent.getIntExtra("limit", 5);
        amount = intent.getIntExtra("amount", 0);
        maxSellNum = intent.getIntExtra("ticketLimit", 5);
        cardTypeLimit = (List<IdType>) intent.getSerializableExtra("cardLimit");
        typeLimit = intent.getBooleanExtra("typeLimit", true);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds displayPassengers itself, so changes to that list appear after
        // refreshAdapter.
        passengerAdapter = new ChoiceTicketPassengerAdapter(displayPassengers);
        listView.setAdapter(passengerAdapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.choice_passenger_check_edit:
                        // Guards against a position outside the current filtered list.
                        if (displayPassengers != null && position < displayPassengers.size()) {
                            TicketPassengerModel item = displayPassengers.get(position);
                            // Children open the child edit screen with the passenger; others open
                            // the adult edit screen, which also gets the card type limit.
                            if (item.getRiderType() == TicketPassengerType.CHILD) {
                                Intent updateIntent = new Intent(ChoiceContact.this, UpdateTicketPassengerChild.class);
                                Bundle bd = new Bundle();
                                bd.putParcelable("contact", item);
                                updateIntent.putExtra("bundle", bd);
                                ChoiceContact.this.startActivityForResult(updateIntent, 2);
                            } else {
                                Intent updateIntent = new Intent(ChoiceContact.this, UpdateTicketPassengerAdult.class);
                                Bundle bd = new Bundle();
                                bd.putParcelable("contact", item);
                                bd.putSerializable("limit", (Serializable) cardTypeLimit);
                                updateIntent.putExtra("bundle", bd);
                                ChoiceContact.this.startActivityForResult(updateIntent, 2);
                            }
                        }
                        break;
                    case R.id.layout_choice_passenger:
                    // A tap on the row and a tap on its check box both toggle the passenger.
                    case R.id.choice_passenger_check_state:

                        if (displayPassengers != null && position < displayPassengers.size()) {
                            TicketPassengerModel check = displayPassengers.get(position);
                            if (check.isChecked()) {
                                // The row is swapped for a clone with the new state, in both the
                                // displayed and the unfiltered list.
                                TicketPassengerModel blnCheck = check.clone();
                                blnCheck.setChecked(false);
                                displayPassengers.set(position, blnCheck);
                                replaceInAll(check, blnCheck);
                                addChecked(blnCheck);
                                refreshAdapter();
                            } else {
                                // Checking is refused once the selection is full, and nothing
                                // changes. With limit 3 and maxSellNum 5, a fourth tap shows the
                                // ticket_limit message; when limit equals maxSellNum the other
                                // message is shown.
                                if (checkedPassengers.size() >= limit) {
                                    if (limit < maxSellNum) {
                                        Toast.showShortToast(ChoiceContact.this.context, R.string.ticket_limit);
                                    } else {
                                        Toast.showShortToast(ChoiceContact.this.context, "超过限购人数，无法继续添加");
                                    }
                                    return;
                                }
                                // Passengers with incomplete details cannot be checked; the limit
                                // check runs first.
                                if (!check.isFullInfo()) {
                                    Toast.showShortToast(ChoiceContact.this.context, R.string.notice_update_user_info);
                                    return;
                                }
                                // Same swap as for unchecking; addChecked then puts the clone into
                                // the selection.
                                TicketPassengerModel blnCheck = check.clone();
                                blnCheck.setChecked(true);
                                displayPassengers.set(position, blnCheck);
                                replaceInAll(check, blnCheck);
                                addChecked(blnCheck);
                                refreshAdapter();
                            }
                        }
                        break;
                }
                // Hands the click on to the base listener after the local handling.
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Sets up the title bar with the ensure menu whose clicks registerResultReceiver
        // subscribes to.
        titleView.initEunsure(R.string.common_contact, this, getString(R.string.ensure));
        addIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the same list instance back to the adapter so every row is redrawn.
     */
    private void refreshAdapter() {
        passengerAdapter.setNewData(displayPassengers);
    }

    /**
     * Finds old by identity rather than equality, so the unfiltered list receives the exact clone
     * shown in the filtered one. This works because filterPassengers copies references from
     * allPassengers. Only the first match is replaced, and nothing happens if old is absent.
     */
    private void replaceInAll(TicketPassengerModel old, TicketPassengerModel updated) {
        for (int i = 0; i < allPassengers.size(); i++) {
            if (allPassengers.get(i) == old) {
                allPassengers.set(i, updated);
                break;
            }
        }
    }

    /**
     * Rebuilds the shown rows from allPassengers, keeping each one whose user name, full name or
     * short name contains the text; matching is case-sensitive.
     */
    private void filterPassengers(String name) {
        displayPassengers.clear();
        for (TicketPassengerModel model : allPassengers) {
            if (model.getUserName().contains(name) || model.getFullName().contains(name) || model.getShortName().contains(name)) {
                displayPassengers.add(model);
            }
        }
        refreshAdapter();
    }

    /**
     * With a non-empty limit, returns a new list of clones whose current card is the first allowed
     * one; with an empty limit, returns the input list itself.
     */
    private List<TicketPassengerModel> applyCardLimit(List<TicketPassengerModel> list) {
        List<TicketPassengerModel> newList = new ArrayList<>();
        if (cardTypeLimit.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                newList.add(applyRiderCard(list.get(i)));
            }
            list = newList;
        }
        return list;
    }

    /**
     * Clones the passenger and sets the clone's current card to its first rider card of an allowed
     * type. With no cards or no match, the clone keeps the current card it was cloned with.
     */
    private TicketPassengerModel applyRiderCard(TicketPassengerModel model) {
        TicketPassengerModel copy = model.clone();
        List<RiderCardModel> riderCards = model.getRiderCards();
        if (riderCards != null && riderCards.size() > 0) {
            for (RiderCardModel rider : riderCards) {
                if (isCardAllowed(rider)) {
                    copy.setCurrentRider(rider);
                    break;
                }
            }
        }
        return copy;
    }

    /**
     * Linear scan of cardTypeLimit; enum constants compare by identity.
     */
    private boolean isCardAllowed(RiderCardModel cardModel) {
        boolean blnFlag = false;
        for (IdType type : cardTypeLimit) {
            if (cardModel.getCardType() == type) {
                blnFlag = true;
                break;
            }
        }
        return blnFlag;
    }

    /**
     * The flag is passed straight to the network call: the first load uses true, reloads after add
     * or edit use false.
     */
    private void loadPassengers(boolean blnFlag) {
        NetTicket.getPassengerV2(blnFlag, MyApplication.getInstance().getUserInfo().getUserToken(), new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handlePassengerResult((TicketPassengerResult) object);
            }

            public void handlePassengerResult(TicketPassengerResult result) {
                // A failed result changes nothing on screen.
                if (result.isSucceed()) {
                    List<TicketPassengerModel> backList = result.getData();
                    if (backList != null && backList.size() > 0) {
                        noDataView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // A non-empty list is saved through GreenDaoManager, then card-limited and
                        // merged into the screen.
                        TicketPassengerResultDao resultDao = GreenDaoManager.getInstance(ChoiceContact.this).getDaoSession().getTicketPassengerResultDao();
                        GreenDaoManager.getInstance(ChoiceContact.this).addOrUpdate(result, resultDao);
                        backList = applyCardLimit(backList);
                        mergeServerList(backList);
                    } else if (displayPassengers.size() <= 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * Carries the selection over to fresh server rows. Each checked passenger is matched by rider
     * number, and the matching server row is replaced by a clone that keeps the checked and
     * child-checked flags. That clone goes into both the server list and checkedPassengers, so the
     * selection and the rows share instances. Checked passengers with no server match stay as they
     * were.
     */
    private void mergeServerList(List<TicketPassengerModel> list) {
        for (int i = 0; i < checkedPassengers.size(); i++) {
            TicketPassengerModel change = checkedPassengers.get(i);
            for (int j = 0; j < list.size(); j++) {
                TicketPassengerModel check = list.get(j);
                if (change.getRiderNo().equals(check.getRiderNo())) {
                    TicketPassengerModel model = check.clone();
                    model.setChecked(change.isChecked());
                    model.setChildChecked(change.isChildChecked());
                    list.set(j, model);
                    checkedPassengers.set(i, model);
                    break;
                }
            }
        }
        // The shown rows become the full list whatever text is still in the search box, and
        // allPassengers takes the same instances.
        displayPassengers.clear();
        displayPassengers.addAll(list);
        allPassengers.clear();
        allPassengers.addAll(displayPassengers);
        refreshAdapter();
        // Runs after displayPassengers holds the full list, so the original selection is matched
        // against every row.
        syncOriginalChecked();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sends the selection as it was received before the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnSelected(originalChecked);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the keyboard, puts the list under data inside the bundle extra, sets result code 0 and
     * closes; confirm and back both use code 0.
     */
    private void returnSelected(ArrayList<TicketPassengerModel> list) {
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent(this, TicketShiftDetail.class);
        Bundle bd = new Bundle();
        bd.putSerializable("data", list);
        intent.putExtra("bundle", (Parcelable) bd);
        setResult(0, intent);
        finish();
    }

    /**
     * Keeps at most one selection entry per rider number. It removes the first entry sharing the
     * model's rider number, then adds the model only if it is checked, so unchecking drops the
     * passenger and rechecking replaces the old instance.
     */
    public void addChecked(TicketPassengerModel model) {
        for (TicketPassengerModel ticketPassengerModel : checkedPassengers) {
            // Self passengers with the same rider number are removed here; the next check removes
            // any entry with that rider number.
            if (model.getSelf().isType() && ticketPassengerModel.getSelf().isType()
                    && model.getRiderNo().equals(ticketPassengerModel.getRiderNo())) {
                checkedPassengers.remove(ticketPassengerModel);
                // Breaking right after the removal stops the for-each from moving on over the
                // changed list, which would throw ConcurrentModificationException.
                break;
            }
            if (ticketPassengerModel.getRiderNo().equals(model.getRiderNo())) {
                checkedPassengers.remove(ticketPassengerModel);
                break;
            }
        }
        if (model.isChecked()) {
            checkedPassengers.add(model);
        }
    }

    /**
     * Runs for every request and result code, including a cancelled add or edit, and then reloads
     * from the network with false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Captures checked state from the unfiltered rows before reloading, including rows hidden
        // by search.
        syncCheckedFromDisplay();
        loadPassengers(false);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces each original entry with a clone of the shown row that has the same rider number,
     * keeping the original checked and child-checked flags. Entries with no matching row are
     * dropped: originals A and B with only A on the server leave just A's clone.
     */
    private void syncOriginalChecked() {
        List<TicketPassengerModel> changeList = new ArrayList<>();
        for (int i = 0; i < originalChecked.size(); i++) {
            TicketPassengerModel change = originalChecked.get(i);
            for (int j = 0; j < displayPassengers.size(); j++) {
                TicketPassengerModel check = displayPassengers.get(j);
                if (change.getRiderNo().equals(check.getRiderNo())) {
                    TicketPassengerModel model = check.clone();
                    model.setChecked(change.isChecked());
                    model.setChildChecked(change.isChildChecked());
                    changeList.add(model);
                    originalChecked.set(i, model);
                    break;
                }
            }
        }
        originalChecked.clear();
        originalChecked.addAll(changeList);
    }

    /**
     * Rebuilds checkedPassengers from the checked rows of allPassengers, then narrows
     * allPassengers to just those rows until the reload replaces it.
     */
    private void syncCheckedFromDisplay() {
        checkedPassengers.clear();
        for (TicketPassengerModel model : allPassengers) {
            if (model.isChecked()) {
                checkedPassengers.add(model);
            }
        }
        allPassengers.clear();
        allPassengers.addAll(checkedPassengers);
    }
}
