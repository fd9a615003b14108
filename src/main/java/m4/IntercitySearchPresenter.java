/*
 * Page presenter that adds one public field to BaseCarPresenter; the constructor only hands
 * context, view and model to the base class.
 */
package m4;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;

import entity.LineAreaResult;
import model.JsonParams;

/**
 * 城际上下车点搜索页：只保存从选点页带来的线路区域（lineAreaResult），搜索走地图服务。
 */
public final class IntercitySearchPresenter extends BaseCarPresenter<IBaseView, JsonParams> {

    /**
     * The constructor never sets this, so it stays null until a caller assigns it. Readers must
     * allow for null.
     */
    public LineAreaResult lineAreaResult;

    public IntercitySearchPresenter(Context context, IBaseView view, JsonParams model) {
        super(context, view, model);
    }
}
