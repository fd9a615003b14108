package payfinish;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.IntercityDetail;
import com.caltevan.client.mvp.BaseCarPresenter;

import model.CharterModel;

/**
 * Presenter of the charter pay-finish page: holds the paid order's detail once loaded.
 */
public final class CharterPayFinishPresenter extends BaseCarPresenter<IBaseView, CharterModel> {

    public IntercityDetail detail;

    public CharterPayFinishPresenter(Context context, IBaseView view, CharterModel model) {
        super(context, view, model);
    }
}
