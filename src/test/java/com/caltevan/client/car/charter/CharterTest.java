package com.caltevan.client.car.charter;

import static com.caltevan.client.car.intercity.IntercityTest.TOMORROW;
import static com.caltevan.client.car.intercity.IntercityTest.next;
import static com.caltevan.client.car.intercity.IntercityTest.payOrder;
import static com.caltevan.client.car.intercity.IntercityTest.tapRow;
import static com.caltevan.client.car.intercity.IntercityTest.touchRow;
import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.point;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.caltevan.base.data.global.Passenger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import route.OrderStatus3;
import stub.server.StandInServer;

/**
 * Charter: a day charter in Guiyang tomorrow — the products of the day tab's search, a car of the first
 * provider, the contact — is requested and its order detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CharterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Requests a day charter as the user of this phone; answers the order detail's intent. */
    static Intent requestDayCharter(String phone) throws Exception {
        loginNew(phone);
        CharterDayCreate create = openDayCreate();
        waitFor(() -> create.mPresenter.order != null);

        Passenger contact = new Passenger();
        contact.setName("张三");
        contact.setPhone("13700001004");
        List<Passenger> contacts = new ArrayList<>();
        contacts.add(contact);
        create.mPresenter.choosePassengers(contacts);
        CharterDayCreate.requestPlace(create);

        return next(create);
    }

    /** The page a day charter in Guiyang tomorrow is requested on, for a car of the first provider. */
    static CharterDayCreate openDayCreate() throws Exception {
        // what the day tab (CharterDayFragment) hands the product page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharterDayChoice.class);
        intent.putExtra("choiceCityNo", "520100");
        intent.putExtra("choiceCityName", "贵阳市");
        intent.putExtra("choiceDate", TOMORROW);
        intent.putExtra("choiceTime", "09:00");
        intent.putExtra("useDays", "1");
        intent.putExtra("addressInfo", point("贵阳北站", 26.6180, 106.6790));
        CharterDayChoice choice = Robolectric.buildActivity(CharterDayChoice.class, intent).setup().visible().get();
        waitFor(() -> !choice.mPresenter.vehicles.isEmpty());

        tapRow(choice.mDataBinding.charterDayCapacitiesRecycler, com.caltevan.car.client.R.id.item_charter_capacities_click, 0); // 预订
        Intent createIntent = next(choice);
        assertEquals(CharterDayCreate.class.getName(), createIntent.getComponent().getClassName());
        return Robolectric.buildActivity(CharterDayCreate.class, createIntent).setup().visible().get();
    }

    @Test
    public void requestsADayCharter() throws Exception {
        Intent detail = requestDayCharter("13700001004");
        assertEquals(CharterOrderDetail.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getStringExtra("orderNo"));
    }

    /** Day charter: the seats shown on the 车型 row open the car's detail. */
    @Test
    public void showsTheCarFromTheSeatsOfADayCharter() throws Exception {
        CharterDayCreate create = openDayCreate();
        create.mDataBinding.charterDayCreateSeat.getNextLayout().performClick();
        org.junit.Assert.assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                instanceof popup.CharterPricePopup);
    }

    /** Home tab -> 包车 tab. */
    static CharterFragment charterTab() throws InterruptedException {
        return com.caltevan.client.car.online.CarTestSupport.homeTab("charter", CharterFragment.class);
    }

    /** Day charter: the pick-up point searched from the day tab brings its city, and 选择车型 opens that city's cars. */
    @Test
    public void searchesThePickUpPointOfADayCharter() throws Exception {
        CharterFragment tab = charterTab();
        waitFor(() -> page(tab, charterpage.CharterDayFragment.class) != null);
        charterpage.CharterDayFragment day = page(tab, charterpage.CharterDayFragment.class);
        day.mDataBinding.charterDayAddressLayout.performClick();
        Intent open = next(tab.requireActivity());
        CharterSearch search = Robolectric.buildActivity(CharterSearch.class, open).setup().visible().get();
        com.caltevan.client.car.charter.widget.CharterMapChoice choice = search.mDataBinding.charterSearchChoice;
        waitFor(() -> !choice.cityList.isEmpty());
        touchRow(choice.cityRecycler, 1); // 贵阳市, under the location head
        for (int typed = 0; typed < 3 && choice.addressList.isEmpty(); typed++) { // typed again if the list was cleared
            choice.getEditView().setText("贵阳北站");
            waitFor(() -> !choice.addressList.isEmpty());
        }
        tapRow(choice.addressRecycler, com.caltevan.car.client.R.id.online_address_layout, 0);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(search);
        org.robolectric.Shadows.shadowOf(tab.requireActivity()).receiveResult(open, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("贵阳北站", day.mDataBinding.charterDayAddress.getText().toString());
        waitFor(() -> day.mDataBinding.charterDayTime.getText().length() > 0); // the city's default time
        day.mDataBinding.charterDayButton.findViewById(com.caltevan.lib.R.id.tv_search_bg).performClick();
        Intent cars = next(tab.requireActivity());
        assertEquals(CharterDayChoice.class.getName(), cars.getComponent().getClassName());
        assertEquals("520100", cars.getStringExtra("choiceCityNo"));
    }

    /** Line charter: the 包车 tab's line page lists the lines of the city picked there; a line shows its detail and cars. */
    @Test
    public void listsTheLinesOfTheCity() throws Exception {
        CharterFragment tab = charterTab();
        tab.mDataBinding.charterSlider.viewPager.setCurrentItem(1); // the 经典线路 tab
        waitFor(() -> lineTab(tab) != null && lineTab(tab).getView() != null);
        charterpage.CharterLineFragment line = lineTab(tab);
        // what the city picker's answer (贵阳市) starts
        line.mPresenter.loadLines("520100");
        waitFor(() -> !line.mPresenter.lines.isEmpty());
        assertEquals("贵阳—黄果树瀑布一日游",
                ((com.caltevan.client.data.entity.charter.CharterLineInfo) line.mPresenter.lines.get(0)).getName());
        // the first line opens its detail, whose button lists the line's cars
        com.caltevan.client.car.intercity.IntercityTest.touchFirstRow(line.mDataBinding.charterLineRecycler);
        Intent open = next(tab.requireActivity());
        CharterLineDetail detail = Robolectric.buildActivity(CharterLineDetail.class, open).setup().visible().get();
        com.caltevan.car.client.databinding.ActivityCarCharterLineDetailBinding binding =
                (com.caltevan.car.client.databinding.ActivityCarCharterLineDetailBinding) detail.mDataBinding;
        waitFor(() -> binding.charterLineDetailPrice.getText().length() > 0);
        assertEquals("680", binding.charterLineDetailPrice.getText().toString());
        binding.charterLineDetailButton.performClick();
        CharterLineChoice cars = Robolectric.buildActivity(CharterLineChoice.class, next(detail)).setup().visible().get();
        waitFor(() -> !cars.mPresenter.carTypes.isEmpty());
        assertEquals("GY-LINE-HX-5", cars.mPresenter.carTypes.get(0).getCapacityNo());
    }

    static charterpage.CharterLineFragment lineTab(CharterFragment tab) {
        return page(tab, charterpage.CharterLineFragment.class);
    }

    /** The 包车 tab's page of this type, once made. */
    static <T> T page(CharterFragment tab, Class<T> type) {
        for (androidx.fragment.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Order list: the day charter just requested is listed, unpaid. */
    @Test
    public void listsTheCharterOrder() throws Exception {
        String orderNo = requestDayCharter("13700001012").getStringExtra("orderNo");
        CharterOrderList list = Robolectric.buildActivity(CharterOrderList.class,
                new Intent(RuntimeEnvironment.getApplication(), CharterOrderList.class)).setup().visible().get();
        com.caltevan.client.car.charter.presenter.CharterOrderPresenter orders =
                (com.caltevan.client.car.charter.presenter.CharterOrderPresenter) list.mPresenter;
        waitFor(() -> !orders.orders.isEmpty());
        assertEquals(orderNo, orders.orders.get(0).getOrderNo());
        assertEquals("待支付", orders.orders.get(0).getStatusName());
    }

    /** Order page: its 包车订单 grid opens the charter order list under that name. */
    @Test
    public void opensTheCharterOrdersFromTheOrderPage() throws Exception {
        loginNew("13700001013");
        com.caltevan.lib.util.LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        com.caltevan.app.main.MainActivity main = Robolectric.buildActivity(com.caltevan.app.main.MainActivity.class).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView bottom = main.findViewById(com.caltevan.gz.ticket.R.id.main_bottom_recycler);
        waitFor(() -> bottom.getAdapter() != null && bottom.getAdapter().getItemCount() == 3);
        touchRow(bottom, 1); // 订单
        com.caltevan.app.main.ChangeToActivity page = Robolectric.buildActivity(com.caltevan.app.main.ChangeToActivity.class, next(main)).setup().visible().get();
        waitFor(() -> page.fragment instanceof home.OrderFragment && !((home.OrderFragment) page.fragment).mPresenter.getOrders().isEmpty());
        home.OrderFragment orders = (home.OrderFragment) page.fragment;
        int grid = 0;
        while (!"包车订单".equals(orders.mPresenter.getOrders().get(grid).getBizName())) {
            grid++;
        }
        touchRow(orders.mDataBinding.ticketOrderNameRecycler, grid);
        Intent list = next(page);
        assertEquals(CharterOrderList.class.getName(), list.getComponent().getClassName());
        assertEquals("包车订单", list.getStringExtra("title"));
    }

    /** Order detail: the unpaid charter order is cancelled from its detail page. */
    @Test
    public void cancelsAnUnpaidCharterOrder() throws Exception {
        Intent open = requestDayCharter("13700001011");
        CharterOrderDetail detail = Robolectric.buildActivity(CharterOrderDetail.class, open).setup().visible().get();
        // the detail, and the state check the page sends on resume (it sets the status note), land first
        waitFor(() -> detail.mPresenter.intercityDetail != null && detail.mPresenter.intercityDetail.getStatusNote() != null);
        assertEquals(OrderStatus3.PLACED, detail.mPresenter.intercityDetail.getOrderStatus());
        assertEquals("订单派车后，在" + TOMORROW + " 07:00以前可免费取消；超过最晚取消时间，将收取您50元违约金。",
                detail.mDataBinding.charterDetailCancelText.getText().toString());
        detail.mDataBinding.charterDetailCancelClick.performClick();
        detail.cancelPopup.rightButton.performClick();
        waitFor(() -> detail.mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.REVOKED);
        assertEquals(OrderStatus3.REVOKED, detail.mPresenter.intercityDetail.getOrderStatus());
    }

    /** Refund: the paid charter order is quoted (less the provider's cancel fee) and refunded from its detail page. */
    @Test
    public void refundsAPaidCharterOrder() throws Exception {
        Intent open = requestDayCharter("13700001031");
        payOrder(open.getStringExtra("orderNo"));
        CharterOrderDetail detail = Robolectric.buildActivity(CharterOrderDetail.class, open).setup().visible().get();
        waitFor(() -> detail.mPresenter.intercityDetail != null && detail.mPresenter.intercityDetail.getStatusNote() != null);
        assertEquals(OrderStatus3.MADE, detail.mPresenter.intercityDetail.getOrderStatus());
        detail.mDataBinding.charterDetailButton.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        com.caltevan.lib.popup.TextPopup quote = (com.caltevan.lib.popup.TextPopup)
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("取消后可退款 ¥450，扣除手续费 ¥50", quote.contentText.getText().toString());
        quote.leftButton.performClick();
        waitFor(() -> detail.mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.REFUNDED);
        assertEquals(OrderStatus3.REFUNDED, detail.mPresenter.intercityDetail.getOrderStatus());
    }

    /** Day charter: each pick-up point chosen in the search stays in its history, the earlier one too. */
    @Test
    public void keepsEachPickedPointInTheSearchHistory() throws Exception {
        CharterFragment tab = charterTab();
        waitFor(() -> page(tab, charterpage.CharterDayFragment.class) != null);
        page(tab, charterpage.CharterDayFragment.class).mDataBinding.charterDayAddressLayout.performClick();
        Intent open = next(tab.requireActivity());
        for (String place : new String[]{"贵阳北站", "甲秀楼", null}) {
            CharterSearch search = Robolectric.buildActivity(CharterSearch.class, open).setup().visible().get();
            com.caltevan.client.car.charter.widget.CharterMapChoice choice = search.mDataBinding.charterSearchChoice;
            waitFor(() -> !choice.cityList.isEmpty());
            touchRow(choice.cityRecycler, 1); // 贵阳市
            if (place == null) { // the third time: the history of both picks
                waitFor(() -> search.mPresenter.locations.size() >= 2);
                List<String> titles = new ArrayList<>();
                for (com.caltevan.client.data.dao.SearchBean bean : search.mPresenter.locations) {
                    titles.add(bean.getTitle());
                }
                assertEquals(2, titles.size());
                org.junit.Assert.assertTrue(titles.toString(), titles.contains("贵阳北站") && titles.contains("甲秀楼"));
                return;
            }
            for (int typed = 0; typed < 3 && choice.addressList.isEmpty(); typed++) {
                choice.getEditView().setText(place);
                waitFor(() -> !choice.addressList.isEmpty());
            }
            tapRow(choice.addressRecycler, com.caltevan.car.client.R.id.online_address_layout, 0);
            org.junit.Assert.assertTrue(search.isFinishing());
        }
    }
}
