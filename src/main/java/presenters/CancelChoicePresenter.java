package presenters;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.bean.TabBean;

import java.util.ArrayList;

/**
 * Presenter of CancelChoice: holds the list of what cancelling means, each row to be confirmed.
 */
public final class CancelChoicePresenter extends BaseLibPresenter<IBaseView, AccountModel> {

    public final ArrayList<TabBean> tabList = new ArrayList<>();

    public CancelChoicePresenter(Context context, IBaseView view, AccountModel model) {
        super(context, view, model);
    }
}
