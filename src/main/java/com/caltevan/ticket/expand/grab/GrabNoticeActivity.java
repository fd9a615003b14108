/*
 * Notice screen shown before grabbing a ticket. initCreate binds the layout and takes the travel
 * day and train from the intent extras. It then looks up the pre-sale-day setting in the
 * presenter's config cache, falling back to the key's default, and wires the next button to open
 * GrabTrainTicketActivity with the same day and train. initPresenter supplies a presenter that
 * receives this activity as both context and view, with a new GrabModel. initCreate reads
 * mPresenter, so the presenter must exist before initCreate runs.
 */
package com.caltevan.ticket.expand.grab;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import enums.ConfigKey;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityGrabTicketBinding;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.grab.presenter.GrabNoticePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.RxViewUtils;


import query.QueryResult;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class GrabNoticeActivity extends BaseTicketActivity<GrabNoticePresenter,ActivityGrabTicketBinding>
        implements GrabNoticePresenter.GrabTrainView {
    public int preSaleDay = 0;
    /**
     * Stays empty without extras. getString gives null if the extras lack a "day" key.
     */
    public String day="";
    public TrainResult.TrainInfo trainInfo;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_grab_ticket);
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            day = bundle.getString("day");
            // Null when the extras lack a "train" entry.
            trainInfo = bundle.getParcelable("train");
        }

        // 读取预售天数配置, 没有配置时使用默认值
        ConfigKey preSaleKey = ConfigKey.PRE_SALE_DAY;
        String name = preSaleKey.getName();
        Property nameProperty = ConfigTrainBeanDao.Properties.Name;
        WhereCondition condition = nameProperty.eq(name);
        // Matches stored config rows whose Name equals the key's name.
        QueryResult configs = mPresenter.configCache.query(condition);
        String value;
        // Only the first matching row is used, and any duplicates are ignored.
        if (configs.size > 0) {
            value = ((ConfigTrainBean) configs.get(0)).getValue();
        } else {
            value = "";
        }
        // A missing row or an empty value uses the key's default string. Any stored value that is
        // not an integer makes parseInt throw NumberFormatException.
        preSaleDay = Integer.parseInt(TextUtil.isEmptyString(value) ? preSaleKey.getDefaultValue() : value);
        // The lambda reads day and trainInfo through this when the click happens, not when the
        // listener is set.
        RxViewUtils.clicks(mDataBinding.grabTicketNext,
                o->GrabTrainTicketActivity.start(this,day,trainInfo));
    }
    
    @Override
    public final GrabNoticePresenter initPresenter() {
        return new GrabNoticePresenter(this,this,new GrabModel());
    }
}
