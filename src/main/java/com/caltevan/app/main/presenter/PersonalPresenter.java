/*
 * Loads the user's profile and keeps one local copy of it. loadUserInfo sends the user number and
 * shows loading. On a successful reply it stores the body in userInfo, replaces the cached
 * database row and tells the view to refresh. Errors go to the view's netError.
 */
package com.caltevan.app.main.presenter;

import com.caltevan.app.main.PersonalActivity;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

import java.util.HashMap;
import java.util.Map;

import dao.DaoFactory;
import dao.DaoHelper;
import model.AppModel;
import helper.MapHelper;

public final class PersonalPresenter extends BaseTicketPresenter<PersonalPresenter.PersonalView,AppModel> {
    public interface PersonalView extends BaseTicketView {

        void notifyUserInfo();

        void exitSuccess();

        void notifyBack();

        void changeSuccess();

    }

    /**
     * Database accessor for cached profiles, built from a DaoFactory session on the presenter's
     * context.
     */
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoCache;
    /**
     * Latest profile from the server; null until a successful loadUserInfo reply.
     */
    public UserInfoResultG userInfo;


    public PersonalPresenter(PersonalActivity context, PersonalView view, AppModel model) {
        super(context, view,model);
        DaoFactory daoFactory = new DaoFactory(mContext);
        userInfoCache = new DaoHelper<>(daoFactory.getDaoSession().getUserInfoResultGDao());
    }


    public final void loadUserInfo() {
        Map<String, String> map = new HashMap<>(1);
        MapHelper.putUserNo(map, "userNo");
        mView.loading();
        mModel.getUserInfo( map,new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public final void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                // A reply that is not successful only stops loading; userInfo, the cache and the
                // view keep their old state.
                if (result.isSuccess()) {
                    userInfo = result.getBody();
                    // Clearing before inserting leaves just the newest profile in the table
                    // instead of adding one row per load.
                    userInfoCache.deleteAll();
                    userInfoCache.insert(result.getBody());
                    mView.notifyUserInfo();
                }
            }

            @Override
            public final void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

}
