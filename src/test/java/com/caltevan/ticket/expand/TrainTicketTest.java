/*
 * Runs the train booking, change, refund and grab flows end to end under Robolectric. Activities
 * are built from the same intents their callers build, their presenters ask StandInServer, and
 * assertions read presenter fields, bindings, started intents and the order state the server has
 * stored. Static helpers build state in layers: cacheTrainConfig fills the local config table,
 * bookOrder creates an order through GrabModel, issuedOrder moves one to issue_succeed, and
 * changeOrder books a change of an issued ticket. Other test classes such as PopupsTest reuse
 * these helpers. Robolectric hands back no activity results, so tests pass each result code and
 * intent to onActivityResult themselves.
 */
package com.caltevan.ticket.expand;

import static com.caltevan.ticket.expand.TicketFlows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.view.KeyEvent;
import android.view.View;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.databinding.ActivityGrabTicketOrderDetailBinding;
import com.caltevan.ticket.client.databinding.ActivityChangeSucceedBinding;
import com.caltevan.ticket.client.databinding.ActivityGrabTrainTicketBinding;
import com.caltevan.ticket.client.databinding.ActivityGrabTrainTicketSubmitBinding;
import com.caltevan.ticket.client.databinding.ActivityTrainCheckPhoneBinding;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherChildsBinding;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherContactBinding;
import com.caltevan.ticket.client.databinding.ActivityTrainShiftListBinding;
import com.caltevan.ticket.client.databinding.ActivityTrainVerifyAccountBinding;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.ChangeTicketResult;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.data.entity.train.TrainDateGroup;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.expand.grab.GrabNoticeActivity;
import com.caltevan.ticket.expand.grab.GrabTrainSubmitActivity;
import com.caltevan.ticket.expand.grab.GrabTrainTicketActivity;
import com.caltevan.ticket.expand.grab.presenter.GrabSubmitPresenter;
import com.caltevan.ticket.expand.grab.presenter.GrabTrainPresenter;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup;
import com.caltevan.ticket.expand.train.TrainAddChildActivity;
import com.caltevan.ticket.expand.train.TrainAddContactActivity;
import com.caltevan.ticket.expand.train.TrainChangeSuccessActivity;
import com.caltevan.ticket.expand.train.TrainCheckActivity;
import com.caltevan.ticket.expand.train.TrainChoiceCityActivity;
import com.caltevan.ticket.expand.train.TrainEditActivity;
import com.caltevan.ticket.expand.train.TrainInsuranceActivity;
import com.caltevan.ticket.expand.train.TrainVerifyAccountActivity;
import com.caltevan.ticket.expand.train.presenter.TrainInsurancePresenter;
import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;

import constants.IntentKeys;
import enums.ChangePriceType;
import enums.SeatClass;
import listener.TrainInfoClickListener;
import p6.SeatTouchListener;
import screen.ShiftTouchListener;
import screen.StartStationTouchListener;
import stub.server.StandInData;

import com.alipay.sdk.app.PayTask;
import com.caltevan.app.main.MainActivity;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusPayBinding;
import com.caltevan.ticket.client.databinding.ActivityLoginMobileBinding;
import com.caltevan.ticket.client.databinding.ActivityTrainShiftDetailBinding;
import com.caltevan.ticket.client.databinding.ActivityTrainPaySucceedBinding;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.BookTicketResult;
import com.caltevan.ticket.data.entity.train.GlobalConfig;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity;
import com.caltevan.ticket.expand.grab.presenter.GrabDetailPresenter;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.pay.TrainPaySucceedActivity;
import com.caltevan.ticket.expand.train.TrainContactActivity;
import com.caltevan.ticket.expand.train.TrainFragment;
import com.caltevan.ticket.expand.train.TrainLoginMobileActivity;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.expand.train.TrainOrderListActivity;
import com.caltevan.ticket.expand.train.TrainShiftDetailActivity;
import com.caltevan.ticket.expand.train.TrainShiftListActivity;
import com.caltevan.ticket.expand.train.TrainStationListActivity;
import com.caltevan.ticket.expand.train.presenter.TrainOrderPresenter;
import com.caltevan.ticket.expand.train.presenter.TrainShiftDetailPresenter;
import com.caltevan.ticket.expand.train.presenter.TrainShiftListPresenter;
import com.caltevan.ticket.expand.train.presenter.TrainStationPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.mvp.model.TrainModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import api.RecordApiImpl;
import b6.LoadMoreState;
import dao.BaseCityDao;
import enums.GrabOrderStatus;
import route.PageType;
import stub.server.StandInServer;
import trainui.TrainOrderListFragment;

/**
 * Train tickets and grabbing: each job started the way its callers start it, its calls answered by
 * the stand-in (its timetable, seats, the 12306 account it plays). Together: the train tab search, the list,
 * order fill, pay, the order detail, and a grab order submitted and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTicketTest {

    /**
     * Computed once when the class loads, and used both as the list's search date and as the
     * booking's drvDate, so the list and the orders refer to the same day.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    /**
     * The 12306 account name the server knows. It is used by the login page, by account() and by
     * the passenger reload.
     */
    private static final String ACCOUNT = "zhangsan12306";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test, because every flow below asks it for timetables, orders
        // and accounts.
        StandInServer.start();
    }

    @After
    public void resetPayment() {
        // Clears the Alipay answer set during payWithAlipay, so that an answer set by one test
        // cannot decide the payment of another.
        PayTask.setResultForTest(null);
    }

    static TrainCityInfo station(String no, String name) {
        // Only the station number and name are set, the two fields that the intents and the result
        // checks read.
        TrainCityInfo city = new TrainCityInfo();
        city.setStationNo(no);
        city.setStationName(name);
        return city;
    }

    /** The train settings the train tab caches at start (system.globalConfig), as its TrainConfigCallback does. */
    static void cacheTrainConfig() throws InterruptedException {
        // The flag is set only inside the callback, after the rows are stored, so await returns
        // only once the table is filled.
        AtomicBoolean done = new AtomicBoolean();
        new TrainModel().getTrainConfig(new SingleCallBack<BaseResult<GlobalConfig>>() {
            @Override
            public void onResult(BaseResult<GlobalConfig> result) {
                BaseCityDao dao = new BaseCityDao<>(new GreenDaoManager(RuntimeEnvironment.getApplication())
                        .getDaoSession().getConfigTrainBeanDao());
                // Deleting first means that repeated calls within one run leave one copy of the
                // config instead of duplicates.
                dao.deleteAll();
                dao.insertAll(result.getBody().getData());
                done.set(true);
            }
        });
        await(done::get);
    }

    static Intent shiftListIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainShiftListActivity.class);
        intent.putExtra("startCity", station("GIW", "贵阳北"));
        intent.putExtra("endCity", station("ZIW", "遵义"));
        intent.putExtra("selectDate", TOMORROW);
        // MAIN_TRAIN_SEARCH starts the list as a fresh search. Change mode arrives through the
        // intent built by the order detail, as ticketChange shows.
        intent.putExtra("pageType", PageType.MAIN_TRAIN_SEARCH.getType());
        return intent;
    }

    /** The list 贵阳北 -> 遵义 of tomorrow: a tap on G2961 asks its detail and opens the order fill. */
    static Intent orderFillIntent() throws InterruptedException {
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        // At least two trains means the list has loaded. The order of trains depends on the sort,
        // so G2961's index is looked up rather than fixed.
        await(() -> presenter.trainTypeOptions.size() >= 2);
        int g = 0;
        while (!"G2961".equals(presenter.trainTypeOptions.get(g).getTrainNo())) {
            g++;
        }
        // The static click handler asks for the train's detail and only then starts the order
        // fill, which is why the start is awaited.
        TrainShiftListActivity.onTrainItemClick(list, g);
        // peekNextStartedActivity leaves the intent in the queue while waiting, and
        // getNextStartedActivity then takes it off.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Signs in to the stand-in's 12306 account through the login page. */
    static TrainLoginMobileActivity login12306(String password) {
        TrainLoginMobileActivity login = Robolectric.buildActivity(TrainLoginMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainLoginMobileActivity.class)).setup().visible().get();
        ActivityLoginMobileBinding binding = (ActivityLoginMobileBinding) login.mDataBinding;
        // The account and password are typed into the edit texts that submitLogin reads. The
        // answer arrives later, so each caller awaits its own outcome.
        binding.trainLoginMobileAccount.getEditText().setText(ACCOUNT);
        binding.trainLoginMobilePassword.getEditText().setText(password);
        TrainLoginMobileActivity.submitLogin(login);
        return login;
    }

    static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With no popup this returns "", so a caller's contains() check fails to match instead of
        // throwing. Otherwise it returns the dumped view tree, text included.
        return popup == null ? "" : TicketFlows.dump(popup.getContentView());
    }

    /** A train order (one adult, 二等座 on tomorrow's G2961) booked through the app's GrabModel/TrainModel. */
    static String bookOrder(boolean grab) throws InterruptedException {
        // A normal order takes EDZ with no backup train. A grab order takes YDZ with K1133 as its
        // backup.
        return bookOrder(grab, grab ? "YDZ" : "EDZ", grab ? "K1133" : null);
    }

    /** A train order of one adult on tomorrow's G2961 in that seat class (a grab order with the backup train). */
    static String bookOrder(boolean grab, String seatClass, String auxTrainNo) throws InterruptedException {
        return bookOrder(grab, seatClass, auxTrainNo, null);
    }

    /** The same with the user's coupon of that number. */
    static String bookOrder(boolean grab, String seatClass, String auxTrainNo, String couponIds) throws InterruptedException {
        // The order belongs to this app user, and the order list and detail tests later load it as
        // that user.
        TicketFlows.signIn("13800000001");
        Map<String, String> passenger = new HashMap<>();
        passenger.put("passengerId", "TP01");
        passenger.put("passengerType", "ADULT");
        passenger.put("passengerName", "张三");
        passenger.put("cardType", "ID_CARD");
        passenger.put("cardNo", "520102199001011234");
        List<Map<String, String>> passengers = new ArrayList<>();
        passengers.add(passenger);
        Map<String, Object> params = new HashMap<>();
        params.put("trainNo", "G2961");
        params.put("drvDate", TOMORROW);
        params.put("seatClass", seatClass);
        params.put("fromStationNo", "GIW");
        params.put("toStationNo", "ZIW");
        params.put("contactPhone", "13800000001");
        // orderType is "1" for a grab order and "0" for a normal one. The grab order detail reads
        // the "1" back as its order kind.
        params.put("orderType", grab ? "1" : "0");
        params.put("passengers", passengers);
        // couponIds is put even when it is null, so the key is present in every booking.
        params.put("couponIds", couponIds);
        // The backup fields go in only when a backup train is given. The backup always takes the
        // seat class EDZ on the same day.
        if (auxTrainNo != null) {
            params.put("auxTrainNo", auxTrainNo);
            params.put("auxSeatClass", "EDZ");
            params.put("auxTicketTime", TOMORROW);
        }
        AtomicReference<String> orderNo = new AtomicReference<>();
        // Both normal and grab orders go through GrabModel.bookTrainTicket. The order number comes
        // from the answer's body and is set on the main looper.
        new GrabModel().bookTrainTicket(params, new SingleCallBack<BaseResult<BookTicketResult>>() {
            @Override
            public void onResult(BaseResult<BookTicketResult> result) {
                orderNo.set(result.getBody().getOrderNo());
            }
        });
        await(() -> orderNo.get() != null);
        return orderNo.get();
    }

    /** The main screen, past the privacy popup, with the train tab shown. */
    static TrainFragment trainTab() throws InterruptedException {
        // Storing "1" under splashSecretPopup makes the main screen start past the privacy popup.
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The tabs are filled after the main screen starts, so await waits for the "train" entry
        // to be a TrainFragment before switching to it.
        await(() -> main.mainFragment != null && main.mainFragment.tabFragments.get("train") instanceof TrainFragment);
        main.mainFragment.switchTab("train");
        // switchTab creates the fragment's view later. mDataBinding can be used only once getView
        // is non-null.
        await(() -> main.mainFragment.tabFragments.get("train").getView() != null);
        TrainFragment train = (TrainFragment) main.mainFragment.tabFragments.get("train");
        return train;
    }

    /** Home tab -> train tab: with both stations and a date, 查询 opens the train list for them. */
    @Test
    public void searchFromTheHomeTab() throws Exception {
        TrainFragment train = trainTab();
        MainActivity main = (MainActivity) train.requireActivity();
        train.setEndData(station("ZIW", "遵义"));
        train.setStartData(station("GIW", "贵阳北"));
        train.setSelectedDate(TOMORROW);
        // The click goes to tv_search_bg inside the search view. The list is started
        // synchronously, so it is read without await.
        train.mDataBinding.trainSearch.findViewById(R.id.tv_search_bg).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(TrainShiftListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("ZIW", ((TrainCityInfo) search.getParcelableExtra("endCity")).getStationNo());
    }

    /** The tab's 出发站 opens the station picker, whose pick comes back as the start; 到达站 the same for the end. */
    @Test
    public void stationFieldsOpenThePicker() throws Exception {
        TrainFragment train = trainTab();
        MainActivity main = (MainActivity) train.requireActivity();
        // The same steps run for both fields. The ternary picks the clicked view and the station
        // handed back.
        for (PageType field : new PageType[]{PageType.MAIN_TRAIN_START, PageType.MAIN_TRAIN_END}) {
            (field == PageType.MAIN_TRAIN_START ? train.mDataBinding.trainStart : train.mDataBinding.trainEnd).performClick();
            Intent pick = shadowOf(main).getNextStartedActivity();
            assertEquals(TrainChoiceCityActivity.class.getName(), pick.getComponent().getClassName());
            TrainChoiceCityActivity picker = Robolectric.buildActivity(TrainChoiceCityActivity.class, pick).setup().visible().get();
            // The picker's station list must be loaded before finishWithCity, which sets the
            // result and finishes.
            await(() -> picker.mPresenter.sortedCityList.size() > 0);
            picker.finishWithCity(station(field == PageType.MAIN_TRAIN_START ? "GIW" : "ZIW", "站"));
            // The field's type is the request code the tab used to start the picker, so the tab
            // routes the station to start or end.
            train.onActivityResult(field.getType(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            Thread.sleep(1100);
        }
        // Both picks are kept, each in its own field: the second pick does not overwrite the
        // first.
        assertEquals("GIW", train.startCity.getStationNo());
        assertEquals("ZIW", train.endCity.getStationNo());
    }

    /** The train list shows the stand-in's trains of the route (both 贵阳 stations), with their seats. */
    @Test
    public void trainList() throws Exception {
        cacheTrainConfig();
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        // Exactly two trains come back for both 贵阳 stations, with K1133 before G2961 in the
        // default order.
        await(() -> presenter.trainTypeOptions.size() == 2);
        assertEquals("K1133", presenter.trainTypeOptions.get(0).getTrainNo());
        assertEquals("G2961", presenter.trainTypeOptions.get(1).getTrainNo());
        // A second list is built, and tapping G2961 yields an intent for TrainShiftDetailActivity
        // that carries the train number.
        Intent fill = orderFillIntent();
        assertEquals(TrainShiftDetailActivity.class.getName(), fill.getComponent().getClassName());
        assertEquals("G2961", fill.getStringExtra("trainNo"));
    }

    /** The stop stations of a train, the leg's ends marked. */
    @Test
    public void stopStations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainStationListActivity.class);
        intent.putExtra("fromStationNo", "GIW");
        intent.putExtra("toStationNo", "ZIW");
        intent.putExtra("trainNo", "G2961");
        intent.putExtra("date", TOMORROW);
        TrainStationListActivity stops = Robolectric.buildActivity(TrainStationListActivity.class, intent).setup().visible().get();
        // The three stations of the train's stop list come back once the presenter's request is
        // answered.
        await(() -> ((TrainStationPresenter) stops.mPresenter).stationList.size() == 3);
    }

    /** A wrong 12306 password: the login page shows the account server's message and stays. */
    @Test
    public void wrong12306Password() throws Exception {
        TrainLoginMobileActivity login = login12306("wrong-password");
        // The account server's message is shown in a popup window, which is read through
        // popupText. The login page is not closed.
        await(() -> popupText().contains("12306账号或密码错误"));
        assertFalse(login.isFinishing());
    }

    /**
     * Order fill: signed in to 12306, the account's passenger chosen on the contact page, a phone and the
     * protocol; the booking takes the seat and the order page opens.
     */
    @Test
    public void orderFillBooksTheTicket() throws Exception {
        TrainShiftDetailActivity fill = accountOrderFill();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;

        Intent contactIntent = new Intent(RuntimeEnvironment.getApplication(), TrainContactActivity.class);
        // The contact page gets the 12306 account that the train detail carried, as the order fill
        // passes it.
        contactIntent.putExtra("otherAccount", presenter.trainInfo.getAccountInfo());
        contactIntent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getValue());
        TrainContactActivity contacts = Robolectric.buildActivity(TrainContactActivity.class, contactIntent).setup().visible().get();
        await(() -> contacts.mPresenter.passengerList.size() >= 2);
        // Checking the first passenger and returning the choice sets the contact page's result,
        // which is then handed to the fill with the request code TRAIN_PASSENGER_CHOICE.
        contacts.toggleContactChecked(0, true);
        contacts.returnChoiceResult();
        fill.onActivityResult(PageType.TRAIN_PASSENGER_CHOICE.getValue(), shadowOf(contacts).getResultCode(),
                shadowOf(contacts).getResultIntent());

        ActivityTrainShiftDetailBinding binding = (ActivityTrainShiftDetailBinding) fill.mDataBinding;
        binding.trainShiftDetailAddPhone.phoneInput.setText("13800000001");
        // The protocol is toggled once, from its state on a fresh page, before submitOrder.
        fill.toggleProtocolCheck();
        fill.submitOrder();
        // The order page starts only after the booking is answered, so the start is awaited before
        // the intent is taken.
        await(() -> shadowOf(fill).peekNextStartedActivity() != null);
        Intent order = shadowOf(fill).getNextStartedActivity();
        assertEquals(TrainOrderActivity.class.getName(), order.getComponent().getClassName());
        // The booking through the fill has moved the server's order to book_succeed by the time
        // the order page opens.
        assertEquals("book_succeed", TicketFlows.serverState("ticketTrainOrders", order.getStringExtra("orderNo")));
    }

    /** A sold-out seat class (G2961's 商务座, no tickets at the stand-in) cannot be chosen. */
    @Test
    public void soldOutSeatClass() throws Exception {
        cacheTrainConfig();
        TrainShiftDetailActivity fill = Robolectric.buildActivity(TrainShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;
        await(() -> presenter.trainInfo != null && presenter.passengers.size() == 3);
        // presenter.passengers holds the seat options here, in the order EDZ, another class, then
        // SWZ.
        TrainDetail.TicketOption second = (TrainDetail.TicketOption) presenter.passengers.get(0);
        TrainDetail.TicketOption business = (TrainDetail.TicketOption) presenter.passengers.get(2);
        assertEquals("EDZ", second.getSeatClass().getCode());
        assertEquals("SWZ", business.getSeatClass().getCode());
        assertTrue(business.isSoldOut());
        // EDZ starts checked. Selecting the sold-out SWZ leaves SWZ unchecked, so the choice does
        // not move to it.
        assertTrue(second.isChecked());
        fill.selectTicket(business);
        assertFalse(business.isChecked());
        // Both texts are searched in the whole window, so the sold-out class is still listed and
        // the train's title is shown.
        assertTrue(TicketFlows.shows(fill.getWindow().getDecorView(), "商务座"));
        assertTrue(TicketFlows.shows(fill.getWindow().getDecorView(), "高速动车G2961"));
    }

    /**
     * Pay with Alipay: cancelled in Alipay the order stays unpaid; paid (the test sets Alipay's answer) the pay
     * success page opens and leads to the order, which the provider's notice has made paid (issueing).
     */
    @Test
    public void payWithAlipay() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(false);
        // A RecordApiImpl is installed in BstApiImpl before the pay page is built.
        BstApiImpl.getInstance().setRecordApi(new RecordApiImpl());
        // Asking for the order state is what moves the server's order to book_succeed. The
        // callback is null because only the server's stored state is checked.
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        TrainPayActivity pay = Robolectric.buildActivity(TrainPayActivity.class, intent).setup().visible().get();
        ActivityBusPayBinding binding = (ActivityBusPayBinding) pay.mDataBinding;
        // Position 1 of the pay choices is clicked once its view holder exists. With no Alipay
        // answer set, the payment comes back as not done.
        await(() -> binding.payChoiceModel.findViewHolderForAdapterPosition(1) != null);
        binding.payChoiceModel.findViewHolderForAdapterPosition(1).itemView.performClick();
        binding.layoutPayBottom.getPriceSubmit().performClick();
        // 支付未完成 is the toast for the unfinished payment, and the server's order stays
        // book_succeed.
        await(() -> ShadowToast.showedToast("支付未完成"));
        assertEquals("book_succeed", TicketFlows.serverState("ticketTrainOrders", orderNo));

        // With this answer set, the same submit now leads to the pay success page instead of the
        // toast.
        PayTask.setResultForTest("9000");
        binding.layoutPayBottom.getPriceSubmit().performClick();
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(TrainPaySucceedActivity.class.getName(), success.getComponent().getClassName());
        // providerReportsPaid waits for the server's HTTP response, so the state can be read at
        // once. The notice, not the app, moves the order to issueing.
        TicketFlows.providerReportsPaid(orderNo);
        assertEquals("issueing", TicketFlows.serverState("ticketTrainOrders", orderNo));
        TrainPaySucceedActivity done = Robolectric.buildActivity(TrainPaySucceedActivity.class, success).setup().visible().get();
        ((ActivityTrainPaySucceedBinding) done.mDataBinding).trainPayOrderDetail.performClick();
        await(() -> shadowOf(done).peekNextStartedActivity() != null);
        assertEquals(TrainOrderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** An unpaid order booked with a coupon: the order takes it off, and 立即支付 opens the pay page. */
    @Test
    public void payOrderWithCoupon() throws Exception {
        cacheTrainConfig();
        // The order is booked in YDZ with coupon C0003, and the order page shows the discount as
        // 已优惠 ¥10.
        String orderNo = bookOrder(false, "YDZ", null, "C0003");
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        TrainOrderActivity detail = orderPage(orderNo, false);
        assertTrue(TicketFlows.shows(detail.mDataBinding.getRoot(), "已优惠 ¥10"));
        // The bottom bar's submit on an unpaid order opens the pay page.
        detail.mDataBinding.trainOrderBottomView.priceView.getPriceSubmit().performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(TrainPayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The order detail of a paid order: the tickets come out (出票成功). */
    @Test
    public void orderDetail() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(false);
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        // Paid, the order is read by the detail page's own load, and the wait lasts until the
        // presenter reports TICKET_EXPORTED.
        TicketFlows.providerReportsPaid(orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrderActivity.class);
        intent.putExtra("orderNo", orderNo);
        TrainOrderActivity detail = Robolectric.buildActivity(TrainOrderActivity.class, intent).setup().visible().get();
        TrainOrderPresenter presenter = detail.mPresenter;
        await(() -> presenter.orderDetail != null && presenter.orderDetail.getOrderState() == GrabOrderStatus.TICKET_EXPORTED);
        assertTrue(TicketFlows.shows(detail.mDataBinding.getRoot(), "G2961"));
    }

    /** The order detail of a booked, unpaid order counts down the time left to pay from the server's now. */
    @Test
    public void unpaidOrderCountsDownToThePayLimit() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(false);
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrderActivity.class);
        intent.putExtra("orderNo", orderNo);
        TrainOrderActivity detail = Robolectric.buildActivity(TrainOrderActivity.class, intent).setup().visible().get();
        await(() -> detail.mPresenter.orderDetail != null);
        assertEquals(GrabOrderStatus.BOOK_SUCCEED, detail.mPresenter.orderDetail.getOrderState());
        // The page counts down from the server's current time to the pay limit. Just after
        // booking, more than 60 seconds remain.
        assertTrue(detail.mDataBinding.trainOrderTipView.remainingSeconds > 60);
    }

    /** A grab order submitted (main train, a backup, a date) and shown in the grab order detail. */
    @Test
    public void grabOrderSubmittedAndShown() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(true);
        // Right after booking, a grab order waits for payment: the server state is paying, and the
        // detail shows GRAB_UNPAY.
        assertEquals("paying", TicketFlows.serverState("ticketTrainOrders", orderNo));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        GrabOrderDetailActivity detail = Robolectric.buildActivity(GrabOrderDetailActivity.class, intent).setup().visible().get();
        GrabDetailPresenter presenter = (GrabDetailPresenter) detail.mPresenter;
        await(() -> presenter.orderDetail != null);
        assertEquals(GrabOrderStatus.GRAB_UNPAY, presenter.orderDetail.getOrderState());
        // Kind code "1" is the orderType that bookOrder sent for a grab order.
        assertEquals("1", presenter.orderDetail.getOrderKind().getCode());
    }

    /** The train order list (its three-month page) shows the signed-in user's order. */
    @Test
    public void orderList() throws Exception {
        String orderNo = bookOrder(false);
        TrainOrderListActivity list = Robolectric.buildActivity(TrainOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOrderListActivity.class)).setup().visible().get();
        // The three-month fragment's presenter is created after the activity, so the null check
        // sits inside the await.
        await(() -> list.withinThreeMonthsFragment.mPresenter != null
                && list.withinThreeMonthsFragment.mPresenter.orderList.stream().anyMatch(o -> orderNo.equals(o.getOrderNo())));
    }

    /** The latest popup window as the app's TextPopup. */
    static TextPopup textPopup() {
        return (TextPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A booked order paid and issued (出票成功). */
    static String issuedOrder() throws Exception {
        // The first state request moves the order to book_succeed. After the paid notice, a second
        // request moves it to issue_succeed. Each wait reads the server's stored state.
        String orderNo = bookOrder(false);
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        TicketFlows.providerReportsPaid(orderNo);
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "issue_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        return orderNo;
    }

    static TrainOrderActivity orderPage(String orderNo, boolean change) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrderActivity.class);
        intent.putExtra("orderNo", orderNo);
        // isChange tells the order page whether it shows a change order. The wait covers both the
        // detail and its passenger rows, which callers read at once.
        intent.putExtra("isChange", change);
        TrainOrderActivity detail = Robolectric.buildActivity(TrainOrderActivity.class, intent).setup().visible().get();
        await(() -> detail.mPresenter.orderDetail != null && !detail.mPresenter.passengers.isEmpty());
        return detail;
    }

    /** An issued ticket changed (through TrainModel, as the change order fill does) to G2961 二等座 in two days. */
    static String changeOrder() throws Exception {
        String orderNo = issuedOrder();
        TrainOrderActivity detail = orderPage(orderNo, false);
        Map<String, Object> params = new HashMap<>();
        // The change applies to the issued order's first ticket, taken from the loaded detail.
        params.put("ticketNo", detail.mPresenter.passengers.get(0).getTicketNo());
        params.put("trainNo", "G2961");
        // Same train, class EDZ, two days ahead, so the change has no fare difference from the EDZ
        // ticket booked by bookOrder.
        params.put("drvDate", LocalDate.now().plusDays(2).toString());
        params.put("seatClass", "EDZ");
        params.put("fromStationNo", "GIW");
        params.put("toStationNo", "ZIW");
        params.put("contactPhone", "13800000001");
        AtomicReference<String> changeNo = new AtomicReference<>();
        new TrainModel().bookChangeTrainTicket(params, new SingleCallBack<BaseResult<ChangeTicketResult>>() {
            @Override
            public void onResult(BaseResult<ChangeTicketResult> result) {
                changeNo.set(result.getBody().getOrderNo());
            }
        });
        await(() -> changeNo.get() != null);
        // As with a new booking, the state request moves the change order to book_succeed, and the
        // wait reads the server's state.
        new TrainModel().getTrainOrderState(Map.of("orderNo", changeNo.get()), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", changeNo.get())));
        return changeNo.get();
    }

    static TrainDetail.AccountInfo account() {
        TrainDetail.AccountInfo account = new TrainDetail.AccountInfo();
        account.setAccountNo(ACCOUNT);
        account.setAccountName(ACCOUNT);
        // The account is marked as signed in, as the order fill hands it to the contact page.
        account.setLoginStatus(YesNo.TRUE);
        return account;
    }

    /** The 12306 account's passengers page, as the order fill opens it. */
    static TrainContactActivity contactPage() throws InterruptedException {
        TicketFlows.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainContactActivity.class);
        intent.putExtra("otherAccount", account());
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getValue());
        TrainContactActivity contacts = Robolectric.buildActivity(TrainContactActivity.class, intent).setup().visible().get();
        // The wait lasts until at least two passengers of the account are loaded, because tests
        // address positions 0 and 1.
        await(() -> contacts.mPresenter.passengerList.size() >= 2);
        return contacts;
    }

    /** A ticket change: from the order detail's 改签 through the list and the order fill in change mode. */
    @Test
    public void ticketChange() throws Exception {
        cacheTrainConfig();
        TrainOrderActivity detail = orderPage(issuedOrder(), false);
        // Opens the change-limit popup for the detail. Its right button starts the train list in
        // change mode.
        TrainOrderActivity.showChangeLimitPopup(detail, 0);
        textPopup().rightButton.performClick();
        Intent listIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrainShiftListActivity.class.getName(), listIntent.getComponent().getClassName());
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, listIntent).setup().visible().get();
        TrainShiftListPresenter listPresenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> listPresenter.trainTypeOptions.size() >= 2);
        int g = 0;
        while (!"G2961".equals(listPresenter.trainTypeOptions.get(g).getTrainNo())) {
            g++;
        }
        TrainShiftListActivity.onTrainItemClick(list, g);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent fillIntent = shadowOf(list).getNextStartedActivity();
        // The list passes change mode on to the order fill through isChange.
        assertTrue(fillIntent.getBooleanExtra("isChange", false));

        TrainShiftDetailActivity fill = Robolectric.buildActivity(TrainShiftDetailActivity.class, fillIntent).setup().visible().get();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;
        await(() -> presenter.trainInfo != null && presenter.passengers.size() == 3);
        // The option at index 1 is chosen instead of the EDZ option of the original ticket, so the
        // change's first passenger reports LOW_TO_HIGH.
        fill.selectTicket((TrainDetail.TicketOption) presenter.passengers.get(1));
        ((ActivityTrainShiftDetailBinding) fill.mDataBinding).trainShiftDetailAddPhone.phoneInput.setText("13800000001");
        fill.toggleProtocolCheck();
        // A change is submitted with onChangeSubmit instead of submitOrder, and the order page
        // opens with isChange set.
        fill.onChangeSubmit();
        await(() -> shadowOf(fill).peekNextStartedActivity() != null);
        Intent order = shadowOf(fill).getNextStartedActivity();
        assertEquals(TrainOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getBooleanExtra("isChange", false));
        TrainOrderActivity change = orderPage(order.getStringExtra("orderNo"), true);
        assertEquals(GrabOrderStatus.BOOK_SUCCEED, change.mPresenter.orderDetail.getOrderState());
        assertEquals(ChangePriceType.LOW_TO_HIGH, change.mPresenter.passengers.get(0).getChangeType());
    }

    /** A change without a fare to pay is confirmed from its order detail; the change-success page opens. */
    @Test
    public void changeConfirmed() throws Exception {
        cacheTrainConfig();
        String changeNo = changeOrder();
        TrainOrderActivity detail = orderPage(changeNo, true);
        assertTrue(detail.isChange);
        // A change without a fare to pay is confirmed by the bottom bar's submit. The server moves
        // it to issue_succeed, and the change-success page opens.
        detail.mDataBinding.trainOrderBottomView.priceView.getPriceSubmit().performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(TrainChangeSuccessActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("issue_succeed", TicketFlows.serverState("ticketTrainOrders", changeNo));
    }

    /** Leaving an unconfirmed change's order detail asks to cancel it; confirmed, the change is cancelled. */
    @Test
    public void changeCancelled() throws Exception {
        cacheTrainConfig();
        String changeNo = changeOrder();
        TrainOrderActivity detail = orderPage(changeNo, true);
        // Leaving the change's detail shows a popup that offers to cancel it. The right button
        // confirms, and the page finishes once the server has cancelled the change.
        detail.doBack();
        assertTrue(popupText().contains("取消该改签订单"));
        textPopup().rightButton.performClick();
        await(detail::isFinishing);
        assertEquals("cancelled", TicketFlows.serverState("ticketTrainOrders", changeNo));
    }

    /** 退票 on an issued ticket shows the fees; confirmed, the ticket is being refunded. */
    @Test
    public void refundFromOrderDetail() throws Exception {
        cacheTrainConfig();
        String orderNo = issuedOrder();
        TrainOrderActivity detail = orderPage(orderNo, false);
        // Rows appear only after the passengers are bound, so the refund view is looked up once
        // the first row exists.
        await(() -> detail.mDataBinding.trainOrderRecycler.getChildCount() > 0);
        View refund = detail.mDataBinding.trainOrderRecycler.getChildAt(0).findViewById(R.id.train_info_refund);
        // The row's child click is replayed on a TrainInfoClickListener for position 0, passing
        // null for the adapter.
        new TrainInfoClickListener(detail).onItemChildClick(null, refund, 0);
        await(() -> detail.busRefundPopup != null && detail.busRefundPopup.isShowing());
        detail.busRefundPopup.getContentView().findViewById(R.id.refund_ticket_left).performClick();
        // After confirming in the refund popup, the first ticket in the order's tickets array
        // moves to backing on the server.
        await(() -> "backing".equals(StandInData.text(StandInServer.data().find("ticketTrainOrders", "orderNo", orderNo)
                .getAsJsonArray("tickets").get(0).getAsJsonObject(), "state")));
    }

    /** 退票 on a ticket already changed to another train is refused with the stand-in's message; it stays out. */
    @Test
    public void changedTicketIsNotRefunded() throws Exception {
        cacheTrainConfig();
        String changeNo = changeOrder();
        // The change is confirmed first, so it is issued and the original ticket counts as
        // changed.
        orderPage(changeNo, true).mDataBinding.trainOrderBottomView.priceView.getPriceSubmit().performClick();
        await(() -> "issue_succeed".equals(TicketFlows.serverState("ticketTrainOrders", changeNo)));
        // changeOf in the change order holds the number of the order it changed.
        String orderNo = StandInData.text(StandInServer.data().find("ticketTrainOrders", "orderNo", changeNo), "changeOf");
        TrainOrderActivity detail = orderPage(orderNo, false);
        await(() -> detail.mDataBinding.trainOrderRecycler.getChildCount() > 0);
        View refund = detail.mDataBinding.trainOrderRecycler.getChildAt(0).findViewById(R.id.train_info_refund);
        new TrainInfoClickListener(detail).onItemChildClick(null, refund, 0);
        // The server refuses with this message, which the app shows as a toast. The original
        // ticket stays issue_succeed.
        await(() -> "该车票已改签，不能退票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("issue_succeed", StandInData.text(StandInServer.data().find("ticketTrainOrders", "orderNo", orderNo)
                .getAsJsonArray("tickets").get(0).getAsJsonObject(), "state"));
    }

    /** The insurance page lists the offers for the ticket price; a choice goes back to the order fill. */
    @Test
    public void insuranceChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainInsuranceActivity.class);
        intent.putExtra("price", "69");
        intent.putExtra("stationNo", "GIW");
        intent.putExtra("no", "");
        TrainInsuranceActivity page = Robolectric.buildActivity(TrainInsuranceActivity.class, intent).setup().visible().get();
        TrainInsurancePresenter presenter = (TrainInsurancePresenter) page.mPresenter;
        // The price and station extras determine the offers. Three come back, and one of them
        // shows 保额30万元.
        await(() -> presenter.insuranceList.size() == 3);
        assertTrue(TicketFlows.shows(page.mDataBinding.getRoot(), "保额30万元"));
        // After selecting index 2, the presenter counts an insurance as chosen.
        presenter.selectInsurance(2);
        assertFalse(presenter.isInsuranceUnchosen());
        presenter.selectInsurance(0);
        // Selecting index 0 closes the page with result code 4 and hands back offer TI01 under the
        // extra "data".
        assertTrue(page.isFinishing());
        assertEquals(4, shadowOf(page).getResultCode());
        assertEquals("TI01", ((TrainInsurance) shadowOf(page).getResultIntent().getSerializableExtra("data")).getNo());
    }

    /** A 12306 account that must be checked by phone: the login leads to the check page, whose code signs in. */
    @Test
    public void login12306Verification() throws Exception {
        // This user's 12306 account, lisi12306, must be checked by phone. The login answer shows a
        // popup that asks for the check.
        TicketFlows.signIn("13800000002");
        TrainLoginMobileActivity login = Robolectric.buildActivity(TrainLoginMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainLoginMobileActivity.class)).setup().visible().get();
        ActivityLoginMobileBinding binding = (ActivityLoginMobileBinding) login.mDataBinding;
        binding.trainLoginMobileAccount.getEditText().setText("lisi12306");
        binding.trainLoginMobilePassword.getEditText().setText("Train2026");
        TrainLoginMobileActivity.submitLogin(login);
        await(() -> popupText().contains("账号需要安全认证"));
        textPopup().rightButton.performClick();
        Intent verifyIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(TrainVerifyAccountActivity.class.getName(), verifyIntent.getComponent().getClassName());
        // The verify page gets the server's instruction under IntentKeys.KEY_MSG.
        assertTrue(verifyIntent.getStringExtra(IntentKeys.KEY_MSG).contains("发送短信666到12306"));

        TrainVerifyAccountActivity verify = Robolectric.buildActivity(TrainVerifyAccountActivity.class, verifyIntent).setup().visible().get();
        ActivityTrainVerifyAccountBinding verifyBinding = (ActivityTrainVerifyAccountBinding) verify.mDataBinding;
        // Typing the code from the instruction and submitting makes the server accept it, and the
        // verify page finishes.
        verifyBinding.trainVerifyAccountEdit.setText("666");
        verifyBinding.trainVerifyAccountSubmit.performClick();
        await(verify::isFinishing);
        // The verify result is handed to the login page with request code 2. The login page then
        // finishes with the account's Login12306Result.
        login.onActivityResult(2, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals("lisi12306", ((Login12306Result) shadowOf(login).getResultIntent().getSerializableExtra("data")).getAccountNo());
    }

    /** A new adult passenger of the 12306 account; a phone other than the account's goes to the phone check. */
    @Test
    public void addAdultPassenger() throws Exception {
        TrainContactActivity contacts = contactPage();
        TrainContactActivity.showPassenger(contacts);
        Intent addIntent = shadowOf(contacts).getNextStartedActivity();
        TrainAddContactActivity add = Robolectric.buildActivity(TrainAddContactActivity.class, addIntent).setup().visible().get();
        ActivityTrainOtherContactBinding binding = (ActivityTrainOtherContactBinding) add.mDataBinding;
        binding.trainOtherNameEdit.setText("赵六");
        binding.trainOtherNo.getEditText().setText("520102198803033333");
        binding.trainOtherPhone.getEditText().setText("13800000006");
        // The added passenger is handed back to the contact page with request code 2. Its phone
        // differs from the account's, so the contact page starts the phone check.
        TrainAddContactActivity.submitContact(add);
        await(add::isFinishing);
        contacts.onActivityResult(2, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Intent check = shadowOf(contacts).getNextStartedActivity();
        assertEquals(TrainCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("13800000006", check.getStringExtra("phone"));
        // The check page gets the new phone and a six-digit captcha.
        assertTrue(check.getStringExtra("captcha").matches("\\d{6}"));
    }

    /** The 12306 account's passengers show their names; chosen ones stay chosen when the list reloads. */
    @Test
    public void accountPassengersShowTheirNames() throws Exception {
        TrainContactActivity contacts = contactPage();
        assertTrue(TicketFlows.shows(contacts.mDataBinding.getRoot(), "张三"));
        // Every loaded passenger is complete, so the prompt to fill in passenger details is not
        // shown.
        assertFalse(TicketFlows.shows(contacts.mDataBinding.getRoot(), "请完善乘车人信息"));
        contacts.toggleContactChecked(1, true);
        // The passenger is added to selectedPassengers by hand. The reload must then mark the
        // matching new entry as selected.
        contacts.mPresenter.selectedPassengers.add(contacts.mPresenter.passengerList.get(1));
        contacts.mPresenter.loadAccountPassengerList(ACCOUNT);
        await(() -> contacts.mPresenter.passengerList.size() >= 2 && contacts.mPresenter.passengerList.get(1).isSelected());
    }

    /** A child passenger (name, phone, birthday) is added and handed back to the order fill. */
    @Test
    public void addChildPassenger() throws Exception {
        TicketFlows.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainAddChildActivity.class);
        intent.putExtra("accountNo", ACCOUNT);
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getValue());
        TrainAddChildActivity add = Robolectric.buildActivity(TrainAddChildActivity.class, intent).setup().visible().get();
        ActivityTrainOtherChildsBinding binding = (ActivityTrainOtherChildsBinding) add.mDataBinding;
        binding.trainOtherChildNameEdit.setText("张小明");
        binding.trainOtherChildPhone.getEditText().setText("13800000001");
        // The date listener takes a zero-based month, as DatePickerDialog's does, so month 4
        // becomes the fifth month. The birthday is handed back as an ISO date with zero-padded
        // fields.
        add.dateSetListener.onDateSet(null, 2018, 4, 1);
        TrainAddChildActivity.submitChild(add);
        await(add::isFinishing);
        // The result code echoes the page type the add page was started with.
        assertEquals(PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getValue(), shadowOf(add).getResultCode());
        AddPassengerResult child = (AddPassengerResult) shadowOf(add).getResultIntent().getSerializableExtra("passengerData");
        assertEquals("2018-05-01", child.getBirthday());
    }

    /** Editing a passenger's phone sends it to the phone check. */
    @Test
    public void editPassenger() throws Exception {
        TrainContactActivity contacts = contactPage();
        // The passenger at position 1 is edited. Its phone is changed, so submitting starts the
        // phone check for the new number.
        contacts.editContact(1);
        Intent editIntent = shadowOf(contacts).getNextStartedActivity();
        TrainEditActivity edit = Robolectric.buildActivity(TrainEditActivity.class, editIntent).setup().visible().get();
        edit.mDataBinding.trainOtherEditPhone.setText("13800000007");
        edit.mDataBinding.trainOtherEditCard.setText("520102198506061111");
        TrainEditActivity.submitEdit(edit);
        await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent check = shadowOf(edit).getNextStartedActivity();
        assertEquals(TrainCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("13800000007", check.getStringExtra("phone"));
    }

    /** The phone check page asks the account server again; checked, it closes. */
    @Test
    public void phoneCheck() throws Exception {
        TicketFlows.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainCheckActivity.class);
        intent.putExtra("phone", "13800000003");
        intent.putExtra("userName", "王五");
        intent.putExtra("accountNo", ACCOUNT);
        intent.putExtra("passengerNo", "TP02");
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getValue());
        TrainCheckActivity check = Robolectric.buildActivity(TrainCheckActivity.class, intent).setup().visible().get();
        ((ActivityTrainCheckPhoneBinding) check.mDataBinding).trainCheckStateRefresh.performClick();
        await(check::isFinishing);
        assertEquals("已核验", ((ActivityTrainCheckPhoneBinding) check.mDataBinding).trainCheckPhoneState.getText().toString());
    }

    /** The train city picker: the stations load, a search finds 遵义, which goes back to the caller. */
    @Test
    public void trainCityPicker() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainChoiceCityActivity.class);
        // The picker hands the page type back as its result code, so a caller tells its start
        // field from its end field by that code.
        intent.putExtra("pageType", PageType.MAIN_TRAIN_END.getCode());
        TrainChoiceCityActivity picker = Robolectric.buildActivity(TrainChoiceCityActivity.class, intent).setup().visible().get();
        await(() -> picker.mPresenter.sortedCityList.size() > 0);
        picker.mDataBinding.busCitySearch.getEditView().setText("遵义");
        // Typing into the search box fills searchCityList asynchronously. Its first hit is the
        // station handed back.
        await(() -> picker.mPresenter.searchCityList.size() > 0);
        picker.finishWithCity(picker.mPresenter.searchCityList.get(0));
        assertEquals(PageType.MAIN_TRAIN_END.getCode(), shadowOf(picker).getResultCode());
        assertEquals("ZIW", ((TrainCityInfo) shadowOf(picker).getResultIntent().getParcelableExtra("data")).getStationNo());
    }

    /** The filter popup: only the ordinary trains (K/T/Z) once that train type is chosen. */
    @Test
    public void trainListFilter() throws Exception {
        TrainShiftListActivity list = listWithFilterOpen();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        TrainScreenListPopup popup = list.mScreenListPopup;
        assertTrue(popup.isShowing());
        // Item 2 of the train types has code "3", which selects the K/T/Z trains.
        assertEquals("3", popup.shiftList.get(2).getCode());
        new ShiftTouchListener(popup).onSimpleItemClick(null, null, 2);
        // The choice takes effect only once the ensure button is clicked, and the list then
        // reloads to the single K1133.
        popup.getContentView().findViewById(R.id.screen_train_list_ensure).performClick();
        await(() -> presenter.trainTypeOptions.size() == 1);
        assertEquals("K1133", presenter.trainTypeOptions.get(0).getTrainNo());
    }

    /** The filter popup: a departure station chosen alone keeps that station's trains (贵阳北: G2961). */
    @Test
    public void trainListStationFilter() throws Exception {
        TrainShiftListActivity list = listWithFilterOpen();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        TrainScreenListPopup popup = list.mScreenListPopup;
        assertEquals("GIW", popup.startStationList.get(0).getStationNo());
        // Only 贵阳北 is ticked among the departure stations, so only G2961, which leaves from there,
        // remains.
        new StartStationTouchListener(popup).onSimpleItemClick(null, null, 0);
        popup.getContentView().findViewById(R.id.screen_train_list_ensure).performClick();
        await(() -> presenter.trainTypeOptions.size() == 1);
        assertEquals("G2961", presenter.trainTypeOptions.get(0).getTrainNo());
    }

    /** Sorting by travel time puts the quicker G2961 before K1133. */
    @Test
    public void trainListSorting() throws Exception {
        cacheTrainConfig();
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> presenter.trainTypeOptions.size() == 2);
        assertEquals("K1133", presenter.trainTypeOptions.get(0).getTrainNo());
        ((ActivityTrainShiftListBinding) list.mDataBinding).trainShiftSort.longTab.performClick();
        await(() -> presenter.trainTypeOptions.size() == 2 && "G2961".equals(presenter.trainTypeOptions.get(0).getTrainNo()));
    }

    /** Paid, a grab order's pay success page leads to the grab order detail. */
    @Test
    public void paySuccessOfGrabOrder() throws Exception {
        cacheTrainConfig();
        // A grab order for SWZ without a backup, marked paid by the provider's notice before the
        // success page opens.
        String orderNo = bookOrder(true, "SWZ", null);
        TicketFlows.providerReportsPaid(orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPaySucceedActivity.class);
        intent.putExtra("orderNo", orderNo);
        TrainPaySucceedActivity done = Robolectric.buildActivity(TrainPaySucceedActivity.class, intent).setup().visible().get();
        ((ActivityTrainPaySucceedBinding) done.mDataBinding).trainPaySucceedBack.performClick();
        await(() -> shadowOf(done).peekNextStartedActivity() != null);
        assertEquals(GrabOrderDetailActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** The grab order detail of a grabbing order: 取消抢票 after the check, the order is cancelled. */
    @Test
    public void grabOrderCancelled() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(true, "SWZ", null);
        TicketFlows.providerReportsPaid(orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        GrabOrderDetailActivity detail = Robolectric.buildActivity(GrabOrderDetailActivity.class, intent).setup().visible().get();
        GrabDetailPresenter presenter = (GrabDetailPresenter) detail.mPresenter;
        await(() -> presenter.orderDetail != null);
        // A paid grab order is being grabbed. The grab state is read through getGrabStatus, not
        // getOrderState.
        assertEquals(GrabOrderStatus.GRAB_DOING, presenter.orderDetail.getGrabStatus());
        ((ActivityGrabTicketOrderDetailBinding) detail.mDataBinding).grabTicketOrderDetailCancel.performClick();
        await(() -> popupText().contains("确定要取消抢票吗"));
        // Here the left button confirms the cancel, and the server then marks the order cancelled.
        textPopup().leftButton.performClick();
        await(() -> "cancelled".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
    }

    /** The list's chosen train (sold out) opens the grab notice, whose 下一步 opens the grab choice. */
    @Test
    public void grabNotice() throws Exception {
        cacheTrainConfig();
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> presenter.trainTypeOptions.size() == 2);
        // The chosen train is set directly to index 1, G2961 in the default order, as a tap on the
        // sold-out train would set it.
        list.mSelectTrain = presenter.trainTypeOptions.get(1);
        list.openGrabNotice();
        Intent noticeIntent = shadowOf(list).getNextStartedActivity();
        GrabNoticeActivity notice = Robolectric.buildActivity(GrabNoticeActivity.class, noticeIntent).setup().visible().get();
        notice.mDataBinding.grabTicketNext.performClick();
        Intent choice = shadowOf(notice).getNextStartedActivity();
        assertEquals(GrabTrainTicketActivity.class.getName(), choice.getComponent().getClassName());
        // The grab choice gets the list's date under "checked" and the chosen train under "model".
        assertEquals(TOMORROW, choice.getStringExtra("checked"));
        assertEquals("G2961", ((TrainResult.TrainInfo) choice.getParcelableExtra("model")).getTrainNo());
    }

    static GrabTrainTicketActivity grabChoice() throws InterruptedException {
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter listPresenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> listPresenter.trainTypeOptions.size() == 2);
        // The grab choice is started from the list with tomorrow and G2961. Its presenter's order
        // items fill once its request is answered.
        GrabTrainTicketActivity.start(list, TOMORROW, listPresenter.trainTypeOptions.get(1));
        GrabTrainTicketActivity grab = Robolectric.buildActivity(GrabTrainTicketActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        GrabTrainPresenter presenter = (GrabTrainPresenter) grab.mPresenter;
        await(() -> !presenter.orderItems.isEmpty());
        return grab;
    }

    /** Grab choices: a second date in the date popup, then the backup K1133 in the train popup. */
    @Test
    public void choosingGrabDatesAndTrains() throws Exception {
        cacheTrainConfig();
        GrabTrainTicketActivity grab = grabChoice();
        GrabTrainPresenter presenter = (GrabTrainPresenter) grab.mPresenter;
        GrabTrainTicketActivity.showDatePopup(grab);
        String dayAfter = LocalDate.now().plusDays(2).toString();
        // Walks every date group of the popup's adapter and ticks the day after tomorrow. The menu
        // button then adds it to the already chosen tomorrow, giving two dates.
        for (TrainDateGroup group : grab.datePopup.dateAdapter.getData()) {
            for (TrainDateInfo date : group.getDateList()) {
                if (dayAfter.equals(date.getDateString())) {
                    date.setChecked(true);
                }
            }
        }
        grab.datePopup.getContentView().findViewById(R.id.grab_ticket_choice_date_menu).performClick();
        assertEquals(2, presenter.dateInfos.size());

        grab.showShiftPopup();
        ChoiceGrabTicketShiftPopup shifts = grab.shiftPopup;
        // Both trains of the route must be loaded into the popup before items are ticked by
        // position.
        await(() -> shifts.preShiftList.size() == 2);
        ChoiceGrabTicketShiftPopup.onItemChecked(shifts, 0, 1);
        ChoiceGrabTicketShiftPopup.onItemChecked(shifts, 1, 0);
        // Confirming the ticks adds the backup train, so the presenter holds two trains and the
        // page shows K1133.
        shifts.getContentView().findViewById(R.id.click_grab_ticket_choice_shift).performClick();
        assertEquals(2, presenter.trainInfos.size());
        assertTrue(TicketFlows.shows(grab.mDataBinding.getRoot(), "K1133"));
    }

    /**
     * The pre-order: a seat class from the seat popup, then 提交 asks the train and advises backup trains;
     * without them the grab submit page opens.
     */
    @Test
    public void grabPreOrder() throws Exception {
        cacheTrainConfig();
        GrabTrainTicketActivity grab = grabChoice();
        GrabTrainPresenter presenter = (GrabTrainPresenter) grab.mPresenter;
        chooseSecondClass(grab);
        // Only the one seat class ticked in the seat popup is chosen.
        assertEquals(1, presenter.seatInfos.size());
        ((ActivityGrabTrainTicketBinding) grab.mDataBinding).clickGrabTrainTicket.performClick();
        // Submitting asks the server about the train, and the answer advises backup trains. The
        // left button declines, so the grab submit page opens.
        await(() -> popupText().contains("建议您选择备选车次"));
        textPopup().leftButton.performClick();
        assertEquals(GrabTrainSubmitActivity.class.getName(), shadowOf(grab).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new order fill (not a change) offers 提交订单, and no 提交改签. */
    @Test
    public void newOrderFillHidesTheChangeSubmit() throws Exception {
        cacheTrainConfig();
        TrainShiftDetailActivity fill = Robolectric.buildActivity(TrainShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        ActivityTrainShiftDetailBinding binding = (ActivityTrainShiftDetailBinding) fill.mDataBinding;
        // isShown covers the whole parent chain, so these checks hold only if the change submit is
        // hidden and the price submit is on screen.
        assertFalse(binding.trainShiftDetailSubmitChange.isShown());
        assertTrue(binding.trainShiftDetailSubmitPrice.isShown());
    }

    /** The grab submit page: the main train's speeds fill the speed popup, and the grab service shows its price. */
    @Test
    public void grabSubmitOffersTheSpeedsAndItsPrice() throws Exception {
        cacheTrainConfig();
        GrabTrainSubmitActivity submit = grabSubmit();
        GrabSubmitPresenter presenter = submit.mPresenter;
        // On this page presenter.passengers holds the speed products for the main train, the first
        // of which is SPEED01.
        assertEquals("SPEED01", presenter.passengers.get(0).getProductNo());
        // 二等座 ¥69 and the booking fee ¥5
        assertEquals("¥74", ((ActivityGrabTrainTicketSubmitBinding) submit.mDataBinding).trainGrabService.getText().toString());
    }

    /** Passengers of the app's own list (no 12306 account) chosen for a grab order show their card. */
    @Test
    public void grabSubmitWithOwnPassengers() throws Exception {
        cacheTrainConfig();
        GrabTrainSubmitActivity submit = grabSubmit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainContactActivity.class);
        // Without an otherAccount extra, the contact page lists the app's own passengers. The page
        // type here is getCode, not getValue.
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
        TrainContactActivity contacts = Robolectric.buildActivity(TrainContactActivity.class, intent).setup().visible().get();
        await(() -> !contacts.mPresenter.passengerList.isEmpty());
        contacts.toggleContactChecked(0, true);
        contacts.returnChoiceResult();
        submit.onActivityResult(PageType.TRAIN_PASSENGER_CHOICE.getCode(), shadowOf(contacts).getResultCode(),
                shadowOf(contacts).getResultIntent());
        // Handing the result back posts work to the main looper, which is run until idle before
        // the card text is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(TicketFlows.shows(submit.mDataBinding.getRoot(), "身份证："));
    }

    /** The insurance chosen on the insurance page (基础 ¥10) stays the fill's insurance once the offers reload. */
    @Test
    public void chosenInsuranceIsKept() throws Exception {
        TrainShiftDetailActivity fill = accountOrderFill();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;
        // A contact-page result is handed back directly with TRAIN_PASSENGER_CHOICE as both
        // request and result code. The choice makes the fill load its offers and default to TI01.
        fill.onActivityResult(PageType.TRAIN_PASSENGER_CHOICE.getValue(), PageType.TRAIN_PASSENGER_CHOICE.getValue(),
                choiceOfAccountPassenger(presenter));
        await(() -> fill.insuranceInfo != null && "TI01".equals(fill.insuranceInfo.getNo()));
        fill.openInsurance();
        TrainInsuranceActivity page = Robolectric.buildActivity(TrainInsuranceActivity.class,
                shadowOf(fill).getNextStartedActivity()).setup().visible().get();
        TrainInsurancePresenter insurances = (TrainInsurancePresenter) page.mPresenter;
        await(() -> insurances.insuranceList.size() == 3);
        // Index 1 is the basic offer TI02. It is handed back with request code 4, and the fill
        // must keep it once the offers reload.
        insurances.selectInsurance(1);
        fill.onActivityResult(4, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(() -> TicketFlows.shows(fill.mDataBinding.getRoot(), "最高保额10万"));
        assertEquals("TI02", fill.insuranceInfo.getNo());
    }

    /** A change on a fresh start (the train tab never shown): the list loads the train config, and the change is booked. */
    @Test
    public void changeOnAFreshStart() throws Exception {
        // cacheTrainConfig is not called here, so the config value that the list needs must come
        // from the list's own loading, which is what the wait checks.
        TrainOrderActivity detail = orderPage(issuedOrder(), false);
        TrainOrderActivity.showChangeLimitPopup(detail, 0);
        textPopup().rightButton.performClick();
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        TrainShiftListPresenter listPresenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> listPresenter.trainTypeOptions.size() >= 2
                && !listPresenter.findConfigValue("book_ticket_exceed_time").isEmpty());
        int g = 0;
        while (!"G2961".equals(listPresenter.trainTypeOptions.get(g).getTrainNo())) {
            g++;
        }
        TrainShiftListActivity.onTrainItemClick(list, g);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        TrainShiftDetailActivity fill = Robolectric.buildActivity(TrainShiftDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;
        await(() -> presenter.trainInfo != null && presenter.passengers.size() == 3);
        ((ActivityTrainShiftDetailBinding) fill.mDataBinding).trainShiftDetailAddPhone.phoneInput.setText("13800000001");
        fill.toggleProtocolCheck();
        // The fill is in change mode from the list's intent, so the change is submitted and the
        // order page opens.
        fill.onChangeSubmit();
        await(() -> shadowOf(fill).peekNextStartedActivity() != null);
        assertEquals(TrainOrderActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
    }

    /** 查看订单 on the change-success page, with the train tab last shown on the home screen, opens the order. */
    @Test
    public void changeSuccessOpensTheOrder() throws Exception {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        await(() -> main.mainFragment != null && main.mainFragment.tabFragments.get("train") instanceof TrainFragment);
        main.mainFragment.switchTab("train");
        // The main screen is paused and stopped, as it is behind another page.
        controller.pause().stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainChangeSuccessActivity.class);
        // Only the started intents are checked, so any order number works here. C0001 is not
        // created on the server.
        intent.putExtra("orderNo", "C0001");
        TrainChangeSuccessActivity done = Robolectric.buildActivity(TrainChangeSuccessActivity.class, intent).setup().visible().get();
        ((ActivityChangeSucceedBinding) done.mDataBinding).trainChangeToDetail.performClick();
        Intent toMain = shadowOf(done).getNextStartedActivity();
        // Intents that main started while it was set up are cleared, so the next one read is the
        // order page it starts for the delivered intent.
        shadowOf(main).clearNextStartedActivities();
        // The change-success page's intent reaches the existing main screen as a new intent, which
        // then restarts and resumes.
        controller.newIntent(toMain).restart().resume();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertNotNull(order);
        assertEquals(TrainOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("C0001", order.getStringExtra("orderNo"));
    }

    /** The choice the 12306 contact page hands back: the account's first passenger. */
    static Intent choiceOfAccountPassenger(TrainShiftDetailPresenter presenter) throws InterruptedException {
        Intent contactIntent = new Intent(RuntimeEnvironment.getApplication(), TrainContactActivity.class);
        contactIntent.putExtra("otherAccount", presenter.trainInfo.getAccountInfo());
        contactIntent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getValue());
        TrainContactActivity contacts = Robolectric.buildActivity(TrainContactActivity.class, contactIntent).setup().visible().get();
        await(() -> contacts.mPresenter.passengerList.size() >= 2);
        contacts.toggleContactChecked(0, true);
        contacts.returnChoiceResult();
        // The choice is the same one orderFillBooksTheTicket makes by hand: the first passenger,
        // checked and returned.
        return shadowOf(contacts).getResultIntent();
    }

    /** The train list with its two trains and the 筛选 popup open. */
    static TrainShiftListActivity listWithFilterOpen() throws InterruptedException {
        cacheTrainConfig();
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> presenter.trainTypeOptions.size() == 2);
        ((ActivityTrainShiftListBinding) list.mDataBinding).trainShiftSort.moreTab.performClick();
        return list;
    }

    /** The order fill of a user signed in to the app and to 12306, once the train's 12306 account has come. */
    static TrainShiftDetailActivity accountOrderFill() throws InterruptedException {
        cacheTrainConfig();
        TicketFlows.signIn("13800000001");
        // The correct password signs in, and the login page finishes. The order fill's train
        // detail then carries the signed-in account.
        TrainLoginMobileActivity login = login12306("Train2026");
        await(login::isFinishing);
        TrainShiftDetailActivity fill = Robolectric.buildActivity(TrainShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;
        // The fill is handed back only after the train detail has arrived with its account info,
        // which the contact and insurance steps read.
        await(() -> presenter.trainInfo != null && presenter.trainInfo.getAccountInfo() != null);
        return fill;
    }

    /** The seat popup of the grab choice: 二等座 chosen and confirmed. */
    static void chooseSecondClass(GrabTrainTicketActivity grab) {
        GrabTrainTicketActivity.showSitPopup(grab);
        ChoiceGrabTicketSitPopup seats = grab.sitPopup;
        int edz = 0;
        // The EDZ position is looked up because the seat list's order is not assumed. The touch
        // listener ticks it, and the seat button confirms it.
        while (seats.seatList.get(edz).getSeatClass() != SeatClass.EDZ) {
            edz++;
        }
        new SeatTouchListener(seats).onSimpleItemClick(null, null, edz);
        seats.getContentView().findViewById(R.id.click_grab_ticket_sit).performClick();
    }

    /** The grab submit page for G2961's 二等座 of tomorrow, as the grab choice opens it, with the train's detail. */
    static GrabTrainSubmitActivity grabSubmit() throws InterruptedException {
        TicketFlows.signIn("13800000001");
        GrabTrainTicketActivity grab = grabChoice();
        chooseSecondClass(grab);
        ((ActivityGrabTrainTicketBinding) grab.mDataBinding).clickGrabTrainTicket.performClick();
        // The same pre-order path as grabPreOrder. The wait for the train detail means that
        // callers can read the submit page's prices at once.
        await(() -> popupText().contains("建议您选择备选车次"));
        textPopup().leftButton.performClick();
        GrabTrainSubmitActivity submit = Robolectric.buildActivity(GrabTrainSubmitActivity.class,
                shadowOf(grab).getNextStartedActivity()).setup().visible().get();
        await(() -> submit.mPresenter.trainDetail != null);
        return submit;
    }

    /** A student ticket chosen for one passenger stays a student ticket when another passenger is chosen as adult. */
    @Test
    public void studentTicketStaysWhenAnotherIsAdult() throws Exception {
        TrainContactActivity contacts = contactPage();
        // The second argument chooses a student ticket when true and an adult ticket when false.
        // The first passenger's choice must survive the second's.
        contacts.toggleContactChecked(0, true);
        contacts.toggleContactChecked(1, false);
        assertTrue(contacts.mPresenter.passengerList.get(0).isStudentTicket());
        assertFalse(contacts.mPresenter.passengerList.get(1).isStudentTicket());
    }

    /** The back key on the order fill asks first: the page stays, with the leave confirmation shown. */
    @Test
    public void backKeyOnTheOrderFillAsksFirst() throws Exception {
        TrainShiftDetailActivity fill = accountOrderFill();
        // A full back key press, down then up, on the order fill. The page stays open and shows
        // the leave popup.
        fill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        fill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(fill.isFinishing());
        assertTrue(popupText(), textPopup().isShowing() && popupText().contains("是否确定离开当前页面"));
    }

    /** A load-more page that fails is asked again on retry, not skipped. */
    @Test
    public void failedOrderPageIsAskedAgain() throws Exception {
        TrainOrderListActivity list = Robolectric.buildActivity(TrainOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOrderListActivity.class)).setup().visible().get();
        await(() -> list.withinThreeMonthsFragment.mPresenter != null);
        TrainOrderListFragment page = list.withinThreeMonthsFragment;
        // Starting from page 1, the increment stands in for a load-more request. The failure sets
        // the page number back to 1, so a retry asks for the same page again.
        page.pageNum++;
        page.notifyOrderList(LoadMoreState.LOADING_FAIL);
        assertEquals(1, page.pageNum);
    }
}
