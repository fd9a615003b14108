/*
 * Collects a shuttle booking and submits it. The address pickers, the rider-count popup, the
 * use-time button and the contacts picker each update fields, and each change that affects the
 * trip calls loadPrice, which asks for a price only once both places are set. orderParams builds
 * the request map shared by the price query and placeOrder, which adds the phone and the last
 * quoted price. areaMap starts empty and is replaced when the open-city list arrives, so an
 * address pick made before then passes an empty map. The order is sent only after the start, end,
 * phone and agreement checks all pass.
 */
package com.caltevan.ticket.ui.shuttle;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.OpenCityInfo;
import com.caltevan.ticket.data.entity.PlaceOrder;
import com.caltevan.ticket.data.entity.shuttle.AutoShuttlePrice;
import com.caltevan.ticket.service.networks.NetShuttle;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.ticket.ChoiceAddress;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.OrderImageText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.AmountPopup;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shuttle booking (Main, MainIconAdapter, ShuttleList): pick-up and drop-off address
 * (ChoiceAddress type 6 within the open cities of getOpenCityInfo, requests 1 and 2), riders,
 * use time and the rider's phone (the user's own, or one picked from the contacts); the price is
 * asked once both addresses are set (getAutoShuttlePrice). With the agreement read, the booking
 * is placed (placeOrder) and the shuttle orders open.
 */
public class ShuttleAppointment extends BaseActivity {

    /**
     * Request codes for ChoiceAddress (start or end) and the contacts picker; onActivityResult
     * routes the answers by them.
     */
    private static final int START = 1;
    private static final int END = 2;
    private static final int CONTACT = 3;
    /** ChoiceAddress's type (and result code) for an address in any open city of areaMap. */
    private static final int OPEN_CITIES = 6;

    @BindView(R.id.shuttle_appointment_title)
    Title title;
    @BindView(R.id.shuttle_appointment_click_confirm)
    TextView appointment;
    @BindView(R.id.shuttle_location_start_location)
    IconText startLocation;
    @BindView(R.id.shuttle_location_end_location)
    IconText endLocation;
    @BindView(R.id.shuttle_appointment_money)
    TextView shuttleMoney;
    @BindView(R.id.shuttle_appointment_coupon)
    TextView shuttleCoupon;
    @BindView(R.id.shuttle_appointment_choose_time)
    OrderImageText chooseTime;
    @BindView(R.id.shuttle_appointment_click_service_phone)
    ImageView callServicePhone;
    @BindView(R.id.shuttle_appointment_phone)
    TextView inputPeoplePhone;
    @BindView(R.id.shuttle_appointment_click_other)
    TextView clickOther;
    @BindView(R.id.shuttle_read)
    ImageView isRead;
    @BindView(R.id.shuttle_appointment_person_amount)
    OrderImageText personAmount;

    /**
     * Coordinates and names of the chosen places. The names stay null until ChoiceAddress returns,
     * and loadPrice and placeOrder test them for null to know whether an address was picked.
     */
    private double startLat, startLon, endLat, endLon;
    private String startPlace, endPlace;
    /**
     * Number of riders; it starts at 1 and changes only through the amount popup.
     */
    private int amount = 1;
    /**
     * Use time in DateUtil's format; the time handler parses it back with DateUtil.getDateTime, so
     * it must stay in that format.
     */
    private String useTime;
    /**
     * State of the agreement checkbox, toggled by tapping its image; placeOrder refuses to book
     * while it is false.
     */
    private boolean read;
    /**
     * Price from the last successful price query, sent with the order.
     */
    private String orderPrice;
    private AmountPopup amountPopup;
    /**
     * Declared as HashMap rather than Map because it goes into a Bundle through putSerializable.
     * It is replaced as a whole, not filled, when the open cities load.
     */
    private HashMap<String, OpenCityInfo.CityInfo> areaMap = new HashMap<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.shuttle_appointment);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        startLocation.setOnClickListener(this);
        endLocation.setOnClickListener(this);
        chooseTime.setOnClickListener(this);
        personAmount.setOnClickListener(this);
        callServicePhone.setOnClickListener(this);
        clickOther.setOnClickListener(this);
        isRead.setOnClickListener(this);
        appointment.setOnClickListener(this);
        // The rider phone defaults to the logged-in user's number; the contacts picker can
        // overwrite it.
        inputPeoplePhone.setText(MyApplication.getInstance().getUserInfo().getPhone());
        personAmount.setTitleName(amount + "人");
        // The earliest use time: one hour from now, on the hour.
        Calendar calendar = Calendar.getInstance();
        // For example, at 14:37 adding an hour gives 15:37, and clearing the minutes gives 15:00.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        setUseTime(calendar);
        shuttleCoupon.setText(R.string.shuttle_appointment_no_coupon);
        // Loads the open cities in the background. If the answer fails or has no data, areaMap
        // keeps its previous contents, which start out empty.
        NetShuttle.getOpenCityInfo(false, new SingleCallBack<OpenCityInfo>() {
            @Override
            public void onResult(OpenCityInfo result) {
                if (result.isShuttleSucceed() && result.getData() != null) {
                    areaMap = new HashMap<>(result.getData());
                }
            }
        });
    }

    private void setUseTime(Calendar calendar) {
        // Stores the full formatted time but shows at most its first 16 characters; Math.min keeps
        // a shorter string from throwing.
        useTime = DateUtil.getDateTimeString(calendar.getTimeInMillis());
        chooseTime.setTitleName(useTime.substring(0, Math.min(16, useTime.length())));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.shuttle_location_start_location) {
            startAddress(START);
        } else if (id == R.id.shuttle_location_end_location) {
            startAddress(END);
        } else if (id == R.id.shuttle_appointment_person_amount) {
            showAmountPopup();
        } else if (id == R.id.shuttle_appointment_choose_time) {
            // One hour later each tap, up to three days ahead.
            Calendar calendar = Calendar.getInstance();
            // Starts from the current choice rather than from now, so repeated taps step forward:
            // 15:00, 16:00, 17:00 and so on.
            calendar.setTimeInMillis(DateUtil.getDateTime(useTime));
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            Calendar last = Calendar.getInstance();
            last.add(Calendar.DAY_OF_MONTH, 3);
            // Once the step passes three days from now, the choice wraps back to the earliest slot
            // (the next full hour) instead of stopping.
            if (calendar.after(last)) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                calendar.set(Calendar.MINUTE, 0);
            }
            setUseTime(calendar);
            // The price query includes useTime, so the price is asked for again at the new time.
            loadPrice();
        } else if (id == R.id.shuttle_appointment_click_service_phone) {
            IntentUtil.call(this, getString(R.string.call_phone));
        } else if (id == R.id.shuttle_appointment_click_other) {
            // Picks a phone row from the contacts; the chosen number comes back in
            // onActivityResult under request code CONTACT.
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI), CONTACT);
        } else if (id == R.id.shuttle_read) {
            read = !read;
            isRead.setImageResource(read ? R.mipmap.button_checked_new : R.mipmap.button_uncheck_new);
        } else if (id == R.id.shuttle_appointment_click_confirm) {
            placeOrder();
        }
    }

    /**
     * Opens ChoiceAddress limited to the open cities. The request code (START or END) tells
     * onActivityResult which end of the trip the answer belongs to.
     */
    private void startAddress(int type) {
        Intent intent = new Intent(this, ChoiceAddress.class);
        intent.putExtra("type", OPEN_CITIES);
        Bundle bundle = new Bundle();
        bundle.putSerializable("areaMap", areaMap);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, type);
    }

    private void showAmountPopup() {
        // A new view is inflated on every call, but only the first one is handed to the popup;
        // later ones serve only as the anchor for showAtLocation.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_amount, null);
        // The popup is built once with the choices 1 to 4 and reused on later taps.
        if (amountPopup == null) {
            amountPopup = new AmountPopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, new AmountPopup.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The value the popup passes becomes the rider count; it is shown with its
                    // unit and the price is asked for again.
                    amount = position;
                    personAmount.setTitleName(amount + "人");
                    loadPrice();
                }
            });
            List<Integer> amounts = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                amounts.add(i);
            }
            amountPopup.setList(amounts);
        }
        amountPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the fields shared by the price query and the order: both places with their
     * coordinates, the rider count, the use time and the user's token. The numbers are sent as
     * strings.
     */
    private Map<String, String> orderParams() {
        Map<String, String> map = new HashMap<>();
        map.put("startLat", String.valueOf(startLat));
        map.put("startLon", String.valueOf(startLon));
        map.put("startPlace", startPlace);
        map.put("endLat", String.valueOf(endLat));
        map.put("endLon", String.valueOf(endLon));
        map.put("endPlace", endPlace);
        map.put("personNum", String.valueOf(amount));
        map.put("useTime", useTime);
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        return map;
    }

    private void loadPrice() {
        // No price can be asked for until both addresses are chosen; the time and rider handlers
        // call this anyway and rely on this early return.
        if (startPlace == null || endPlace == null) {
            return;
        }
        NetShuttle.getAutoShuttlePrice(true, orderParams(), new SingleCallBack<AutoShuttlePrice>() {
            @Override
            public void onResult(AutoShuttlePrice result) {
                if (result.isShuttleSucceed()) {
                    // Only the not-carpool pay price is used. A failed query keeps the previous
                    // price and its text.
                    orderPrice = result.getNotCarpoolPayPrice();
                    shuttleMoney.setText("¥" + orderPrice);
                }
            }
        });
    }

    private void placeOrder() {
        String phone = inputPeoplePhone.getText().toString();
        // The checks run in this order and stop at the first failure, each with its own toast;
        // nothing is sent until all of them pass.
        if (startPlace == null) {
            Toast.showShortToast(this, R.string.shuttle_appointment_choose_start);
        } else if (endPlace == null) {
            Toast.showShortToast(this, R.string.shuttle_appointment_choose_end);
        } else if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!read) {
            Toast.showShortToast(this, R.string.shuttle_appointment_read);
        } else {
            // The shared fields are copied in, then the rider's phone and the last quoted price
            // are added.
            Map<String, Object> map = new HashMap<>();
            map.putAll(orderParams());
            map.put("phone", phone);
            map.put("price", orderPrice);
            NetShuttle.placeOrder(true, map, new SingleCallBack<PlaceOrder>() {
                @Override
                public void onResult(PlaceOrder result) {
                    // On success the shuttle order list opens and this screen closes; on failure
                    // the user stays here with the entered data intact.
                    if (result.isShuttleSucceed()) {
                        startActivity(new Intent(ShuttleAppointment.this, ShuttleList.class));
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == CONTACT && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // try-with-resources closes the cursor; a null cursor is skipped both by it and by
                // the check below.
                try (Cursor cursor = getContentResolver().query(uri,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Only the first row's number is used, with spaces and dashes removed: "12
                        // 34-56" becomes "123456".
                        inputPeoplePhone.setText(cursor.getString(0).replace(" ", "").replace("-", ""));
                    }
                }
            }
        } else if (resultCode == OPEN_CITIES && (requestCode == START || requestCode == END)) {
            String place = data.getStringExtra("place");
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            if (requestCode == START) {
                startPlace = place;
                startLat = lat;
                startLon = lon;
                startLocation.setText(place);
            } else {
                endPlace = place;
                endLat = lat;
                endLon = lon;
                endLocation.setText(place);
            }
            // A change to either end alters the trip, so the price is asked for again; loadPrice
            // waits until both ends are known.
            loadPrice();
        }
    }
}
