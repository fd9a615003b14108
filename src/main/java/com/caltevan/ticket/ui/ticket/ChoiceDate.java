/*
 * Shows a month calendar for choosing a travel date, spanning a number of pre-sale days that
 * depends on the caller. The start type from the intent picks where that number comes from: cached
 * train settings for types 2 and 3, the locally stored tourism result otherwise. Once the number
 * is known, holiday data for that span is fetched. The month and travel-date sections built from
 * it go to a new adapter together with the date passed in.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import com.caltevan.ticket.data.entity.ticket.MouthModel;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.gen.TourismResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.MonthAdapter;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

import java.util.ArrayList;

public class ChoiceDate extends BaseActivity {
    @BindView(R.id.date_list)
    RecyclerView dateList;

    /**
     * Date passed in as time; it is handed to the adapter along with the sections.
     */
    private DateModel selectedDate;
    /**
     * Stays -1 when the caller passes no startType, which selects the tourism branch.
     */
    private int startType = -1;
    private int trainPreSaleDays = TrainGlobalConfig.PRE_SALE_DAY.getDefaultIntValue();
    /**
     * Used when no stored tourism value is available.
     */
    private int tourismPreSaleDays = 15;
    /**
     * Span actually requested; set in registerResultReceiver before the fetch.
     */
    private int preSaleDays = 0;
    private ArrayList<MouthModel> months = new ArrayList<>();
    private ArrayList<DateModel> travelDates = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_date);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        selectedDate = getIntent().getParcelableExtra("time");
        startType = getIntent().getIntExtra("startType", -1);
        dateList.setLayoutManager(new LinearLayoutManager(this));
        // Types 2 and 3 use train pre-sale days from the cached config, falling back to the enum
        // default when nothing is cached.
        if (startType == 3 || startType == 2) {
            GlobalConfigModel.GlobalConfigResult result = LocalTrainCache.getTrainGlobalConfig(this);
            if (result != null) {
                trainPreSaleDays = result.getConfigIntValue(TrainGlobalConfig.PRE_SALE_DAY);
            }
            preSaleDays = trainPreSaleDays;
        } else {
            TourismResultDao resultDao = GreenDaoManager.getInstance(this).getDaoSession().getTourismResultDao();
            TourismResult result = (TourismResult) GreenDaoManager.getInstance(this).getObject(resultDao);
            if (result != null) {
                String tourPreSell = result.getValue("preSellDays");
                // A missing or empty preSellDays value keeps the default of 15.
                if (!TextUtil.isEmptyString(tourPreSell)) {
                    tourismPreSaleDays = Integer.parseInt(tourPreSell);
                }
            }
            preSaleDays = tourismPreSaleDays;
        }
        // Must run after preSaleDays is set, since the request and the sections use it.
        showExpirePopup();
    }

    private void showExpirePopup() {
        // On success a new adapter replaces the list's contents; on failure the server's error
        // message is shown and the list is left as it was.
        NetTicket.getHoliday(true, preSaleDays, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handleHolidayResult((HolidayResult) object);
            }

            public void handleHolidayResult(HolidayResult result) {
                if (result.isSucceed()) {
                    months = CalendarUtil.getTicketDateSectionNew(preSaleDays, result.getData());
                    travelDates = CalendarUtil.getTravelDateSectionNew(preSaleDays);
                    MonthAdapter adapter = new MonthAdapter(months, ChoiceDate.this, travelDates, selectedDate, startType);
                    dateList.removeAllViews();
                    dateList.setAdapter(adapter);
                } else {
                    Toast.showShortToast(ChoiceDate.this, result.getErrorMessage());
                }
            }

        });
    }
}
