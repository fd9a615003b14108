package com.caltevan.base.passenger.presenter;

import com.caltevan.base.data.global.School;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

/**
 * The list of the schools of a province (findSchoolByCondition) for ChoiceSchool: the shared list is refilled and the view told.
 */
public final class SchoolListCallback implements SingleCallBack<BaseResult<List<School>>> {

    private final ChoiceSchoolPresenter presenter;

    public SchoolListCallback(ChoiceSchoolPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<School>> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.schools.clear();
            presenter.schools.addAll(result.getBody());
            presenter.mView.notifySchoolList();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
