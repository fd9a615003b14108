/*
 * Holds the screen state for adding a report: a loose item list, the ids of uploaded files, a
 * cached user record and a DAO helper over the user-info table. It has no logic of its own, and
 * its view interface lists the callbacks for upload success, the user's phone and a finished
 * report.
 */
package com.caltevan.client.car.online.report.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;

import dao.DaoFactory;
import dao.DaoHelper;
import model.ReportModel;

import java.util.ArrayList;

public final class ReportAddPresenter
        extends BaseCarPresenter<
        ReportAddPresenter.ReportView,
        ReportModel> {
    public final ArrayList<Object> items = new ArrayList<>();
    /** 已上传图片的文件编号（提交时以逗号连接） */
    public final ArrayList<String> uploadFileIds = new ArrayList<>();

    public UserInfoResultG userInfo;
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> dataRepository;

    public ReportAddPresenter(Context context, ReportView mView, ReportModel mModel) {
        super(context, mView, mModel);
        // This runs after super(...) returns, so the DAO session is built from the inherited
        // mContext rather than from the context argument.
        dataRepository = new DaoHelper<>(new DaoFactory(mContext).getDaoSession()
                .getUserInfoResultGDao());
    }

    public interface ReportView
            extends IBaseView {
        int REPORT_MAP = 9;

        void notifyUploadSuccess();

        void notifyUserPhone(String phone);

        void notifyReportSucceed();
    }
}
