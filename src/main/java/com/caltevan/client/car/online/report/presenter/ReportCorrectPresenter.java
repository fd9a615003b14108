/*
 * Holds the screen state for the error-correction report, shaped like the add-report presenter: an
 * item list, uploaded file ids in uploadIds, a cached user record and a DAO helper over the
 * user-info table.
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

/**
 * desc : 错误纠正
 */
public final class ReportCorrectPresenter
        extends BaseCarPresenter<
        ReportCorrectPresenter.ReportView,
        ReportModel> {
    public final ArrayList<Object> items = new ArrayList<>();
    /** 已上传图片的文件编号（提交时以逗号连接） */
    public final ArrayList<String> uploadIds = new ArrayList<>();

    public UserInfoResultG userInfo;
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> dataRepository;

    public ReportCorrectPresenter(Context context, ReportView mView, ReportModel mModel) {
        super(context, mView, mModel);
        dataRepository = new DaoHelper<>(new DaoFactory(mContext).getDaoSession()
                .getUserInfoResultGDao());
    }

    public interface ReportView
            extends IBaseView {
        /**
         * Carries the same value, 9, that CarReportMap passes to its ReportMapClickListener.
         */
        int REPORT_MAP = 9;

        void notifyUploadSuccess();

        void notifyUserPhone(String phone);

        void notifyReportSucceed();
    }
}
