/*
 * Holds one UserInfoResultG record and a DaoHelper over that table. Nothing is loaded here, so
 * callers must fill userInfo themselves.
 */
package u2;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import dao.DaoFactory;
import dao.DaoHelper;

/**
 * 账户安全：本地缓存的用户信息
 */
public class SecurityPresenter extends BaseTicketPresenter<BaseTicketView, TicketBaseModel> {

    public UserInfoResultG userInfo;
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userDao;

    public SecurityPresenter(Context context, BaseTicketView view, TicketBaseModel model) {
        super(context, view, model);
        // Each presenter builds its own helper from a new DaoFactory's session.
        userDao = new DaoHelper<>(new DaoFactory(mContext).getDaoSession().getUserInfoResultGDao());
    }
}
