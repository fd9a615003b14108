package com.caltevan.ticket.expand;

import static com.caltevan.ticket.expand.TicketFlows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import api.RecordApiImpl;
import dao.BaseCityDao;
import enums.GrabOrderStatus;
import route.PageType;
import stub.server.StandInServer;

/**
 * Train tickets and grabbing (issue 8): each job started the way its callers start it, its calls answered by
 * the stand-in (its timetable, seats, the 12306 account it plays). Together: the train tab search, the list,
 * order fill, pay, the order detail, and a grab order submitted and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTicketTest {

    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    private static final String ACCOUNT = "zhangsan12306";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void resetPayment() {
        PayTask.setResultForTest(null);
    }

    static TrainCityInfo station(String no, String name) {
        TrainCityInfo city = new TrainCityInfo();
        city.setStationNo(no);
        city.setStationName(name);
        return city;
    }

    /** The train settings the train tab caches at start (system.globalConfig), as its TrainConfigCallback does. */
    static void cacheTrainConfig() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        new TrainModel().getTrainConfig(new SingleCallBack<BaseResult<GlobalConfig>>() {
            @Override
            public void onResult(BaseResult<GlobalConfig> result) {
                BaseCityDao dao = new BaseCityDao<>(new GreenDaoManager(RuntimeEnvironment.getApplication())
                        .getDaoSession().getConfigTrainBeanDao());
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
        intent.putExtra("pageType", PageType.MAIN_TRAIN_SEARCH.getType());
        return intent;
    }

    /** The list 贵阳北 -> 遵义 of tomorrow: a tap on G2961 asks its detail and opens the order fill. */
    static Intent orderFillIntent() throws InterruptedException {
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> presenter.trainTypeOptions.size() >= 2);
        int g = 0;
        while (!"G2961".equals(presenter.trainTypeOptions.get(g).getTrainNo())) {
            g++;
        }
        TrainShiftListActivity.onTrainItemClick(list, g);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Signs in to the stand-in's 12306 account through the login page. */
    static TrainLoginMobileActivity login12306(String password) {
        TrainLoginMobileActivity login = Robolectric.buildActivity(TrainLoginMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainLoginMobileActivity.class)).setup().visible().get();
        ActivityLoginMobileBinding binding = (ActivityLoginMobileBinding) login.mDataBinding;
        binding.trainLoginMobileAccount.getEditText().setText(ACCOUNT);
        binding.trainLoginMobilePassword.getEditText().setText(password);
        TrainLoginMobileActivity.submitLogin(login);
        return login;
    }

    static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? "" : TicketFlows.dump(popup.getContentView());
    }

    /** A train order (one adult, 二等座 on tomorrow's G2961) booked through the app's GrabModel/TrainModel. */
    static String bookOrder(boolean grab) throws InterruptedException {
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
        params.put("seatClass", grab ? "YDZ" : "EDZ");
        params.put("fromStationNo", "GIW");
        params.put("toStationNo", "ZIW");
        params.put("contactPhone", "13800000001");
        params.put("orderType", grab ? "1" : "0");
        params.put("passengers", passengers);
        if (grab) {
            params.put("auxTrainNo", "K1133");
            params.put("auxSeatClass", "EDZ");
            params.put("auxTicketTime", TOMORROW);
        }
        AtomicReference<String> orderNo = new AtomicReference<>();
        new GrabModel().bookTrainTicket(params, new SingleCallBack<BaseResult<BookTicketResult>>() {
            @Override
            public void onResult(BaseResult<BookTicketResult> result) {
                orderNo.set(result.getBody().getOrderNo());
            }
        });
        await(() -> orderNo.get() != null);
        return orderNo.get();
    }

    /** Home tab -> train tab: with both stations and a date, 查询 opens the train list for them. */
    @Test
    public void searchFromTheHomeTab() throws Exception {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        await(() -> main.mainFragment != null && main.mainFragment.tabFragments.get("train") instanceof TrainFragment);
        main.mainFragment.switchTab("train");
        await(() -> main.mainFragment.tabFragments.get("train").getView() != null);
        TrainFragment train = (TrainFragment) main.mainFragment.tabFragments.get("train");
        train.setEndData(station("ZIW", "遵义"));
        train.setStartData(station("GIW", "贵阳北"));
        train.setSelectedDate(TOMORROW);
        train.mDataBinding.trainSearch.findViewById(R.id.tv_search_bg).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(TrainShiftListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("ZIW", ((TrainCityInfo) search.getParcelableExtra("endCity")).getStationNo());
    }

    /** The train list shows the stand-in's trains of the route (both 贵阳 stations), with their seats. */
    @Test
    public void trainList() throws Exception {
        cacheTrainConfig();
        TrainShiftListActivity list = Robolectric.buildActivity(TrainShiftListActivity.class, shiftListIntent()).setup().visible().get();
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) list.mPresenter;
        await(() -> presenter.trainTypeOptions.size() == 2);
        assertEquals("K1133", presenter.trainTypeOptions.get(0).getTrainNo());
        assertEquals("G2961", presenter.trainTypeOptions.get(1).getTrainNo());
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
        await(() -> ((TrainStationPresenter) stops.mPresenter).stationList.size() == 3);
    }

    /** A wrong 12306 password: the login page shows the account server's message and stays. */
    @Test
    public void wrong12306Password() throws Exception {
        TrainLoginMobileActivity login = login12306("wrong-password");
        await(() -> popupText().contains("12306账号或密码错误"));
        assertFalse(login.isFinishing());
    }

    /**
     * Order fill: signed in to 12306, the account's passenger chosen on the contact page, a phone and the
     * protocol; the booking takes the seat and the order page opens.
     */
    @Test
    public void orderFillBooksTheTicket() throws Exception {
        cacheTrainConfig();
        TicketFlows.signIn("13800000001");
        TrainLoginMobileActivity login = login12306("Train2026");
        await(login::isFinishing);

        TrainShiftDetailActivity fill = Robolectric.buildActivity(TrainShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;
        await(() -> presenter.trainInfo != null && presenter.trainInfo.getAccountInfo() != null);

        Intent contactIntent = new Intent(RuntimeEnvironment.getApplication(), TrainContactActivity.class);
        contactIntent.putExtra("otherAccount", presenter.trainInfo.getAccountInfo());
        contactIntent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getValue());
        TrainContactActivity contacts = Robolectric.buildActivity(TrainContactActivity.class, contactIntent).setup().visible().get();
        await(() -> contacts.mPresenter.passengerList.size() == 2);
        contacts.toggleContactChecked(0, true);
        contacts.returnChoiceResult();
        fill.onActivityResult(PageType.TRAIN_PASSENGER_CHOICE.getValue(), shadowOf(contacts).getResultCode(),
                shadowOf(contacts).getResultIntent());

        ActivityTrainShiftDetailBinding binding = (ActivityTrainShiftDetailBinding) fill.mDataBinding;
        binding.trainShiftDetailAddPhone.phoneInput.setText("13800000001");
        fill.toggleProtocolCheck();
        fill.submitOrder();
        await(() -> shadowOf(fill).peekNextStartedActivity() != null);
        Intent order = shadowOf(fill).getNextStartedActivity();
        assertEquals(TrainOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("book_succeed", TicketFlows.serverState("ticketTrainOrders", order.getStringExtra("orderNo")));
    }

    /** A sold-out seat class (G2961's 商务座, no tickets at the stand-in) cannot be chosen. */
    @Test
    public void soldOutSeatClass() throws Exception {
        cacheTrainConfig();
        TrainShiftDetailActivity fill = Robolectric.buildActivity(TrainShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) fill.mPresenter;
        await(() -> presenter.trainInfo != null && presenter.passengers.size() == 3);
        TrainDetail.TicketOption second = (TrainDetail.TicketOption) presenter.passengers.get(0);
        TrainDetail.TicketOption business = (TrainDetail.TicketOption) presenter.passengers.get(2);
        assertEquals("EDZ", second.getSeatClass().getCode());
        assertEquals("SWZ", business.getSeatClass().getCode());
        assertTrue(business.isSoldOut());
        assertTrue(second.isChecked());
        fill.selectTicket(business);
        assertFalse(business.isChecked());
        assertTrue(TicketFlows.shows(fill.getWindow().getDecorView(), "商务座"));
    }

    /**
     * Pay with Alipay: cancelled in Alipay the order stays unpaid; paid (the test sets Alipay's answer) the pay
     * success page opens and leads to the order, which the provider's notice has made paid (issueing).
     */
    @Test
    public void payWithAlipay() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(false);
        BstApiImpl.getInstance().setRecordApi(new RecordApiImpl());
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        TrainPayActivity pay = Robolectric.buildActivity(TrainPayActivity.class, intent).setup().visible().get();
        ActivityBusPayBinding binding = (ActivityBusPayBinding) pay.mDataBinding;
        await(() -> binding.payChoiceModel.findViewHolderForAdapterPosition(1) != null);
        binding.payChoiceModel.findViewHolderForAdapterPosition(1).itemView.performClick();
        binding.layoutPayBottom.getPriceSubmit().performClick();
        await(() -> ShadowToast.showedToast("支付未完成"));
        assertEquals("book_succeed", TicketFlows.serverState("ticketTrainOrders", orderNo));

        PayTask.setResultForTest("9000");
        binding.layoutPayBottom.getPriceSubmit().performClick();
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(TrainPaySucceedActivity.class.getName(), success.getComponent().getClassName());
        TicketFlows.providerReportsPaid(orderNo);
        assertEquals("issueing", TicketFlows.serverState("ticketTrainOrders", orderNo));
        TrainPaySucceedActivity done = Robolectric.buildActivity(TrainPaySucceedActivity.class, success).setup().visible().get();
        ((ActivityTrainPaySucceedBinding) done.mDataBinding).trainPayOrderDetail.performClick();
        await(() -> shadowOf(done).peekNextStartedActivity() != null);
        assertEquals(TrainOrderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** The order detail of a paid order: the tickets come out (出票成功). */
    @Test
    public void orderDetail() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(false);
        new TrainModel().getTrainOrderState(Map.of("orderNo", orderNo), null);
        await(() -> "book_succeed".equals(TicketFlows.serverState("ticketTrainOrders", orderNo)));
        TicketFlows.providerReportsPaid(orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrderActivity.class);
        intent.putExtra("orderNo", orderNo);
        TrainOrderActivity detail = Robolectric.buildActivity(TrainOrderActivity.class, intent).setup().visible().get();
        TrainOrderPresenter presenter = detail.mPresenter;
        await(() -> presenter.orderDetail != null && presenter.orderDetail.getOrderState() == GrabOrderStatus.TICKET_EXPORTED);
        assertTrue(TicketFlows.shows(detail.mDataBinding.getRoot(), "G2961"));
    }

    /** A grab order submitted (main train, a backup, a date) and shown in the grab order detail. */
    @Test
    public void grabOrderSubmittedAndShown() throws Exception {
        cacheTrainConfig();
        String orderNo = bookOrder(true);
        assertEquals("paying", TicketFlows.serverState("ticketTrainOrders", orderNo));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        GrabOrderDetailActivity detail = Robolectric.buildActivity(GrabOrderDetailActivity.class, intent).setup().visible().get();
        GrabDetailPresenter presenter = (GrabDetailPresenter) detail.mPresenter;
        await(() -> presenter.orderDetail != null);
        assertEquals(GrabOrderStatus.GRAB_UNPAY, presenter.orderDetail.getOrderState());
        assertEquals("1", presenter.orderDetail.getOrderKind().getCode());
    }

    /** The train order list (its three-month page) shows the signed-in user's order. */
    @Test
    public void orderList() throws Exception {
        String orderNo = bookOrder(false);
        TrainOrderListActivity list = Robolectric.buildActivity(TrainOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOrderListActivity.class)).setup().visible().get();
        await(() -> list.withinThreeMonthsFragment.mPresenter != null
                && list.withinThreeMonthsFragment.mPresenter.orderList.stream().anyMatch(o -> orderNo.equals(o.getOrderNo())));
    }
}
