/*
 * Loads the vehicle types offered for a charter line on a given date, together with the line's
 * configuration. loadCarTypes first fetches capacities and keeps only types with free capacity. It
 * then reports the cached lineConfig at once, or fetches it and caches it for later calls. In both
 * branches notifyCharterConfig comes after notifyCarType.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterCarType;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import collection.MapBuilder;
import model.CharterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CharterLineChoicePresenter extends BaseCarPresenter<CharterLineChoicePresenter.CharterView, CharterModel> {

    /**
     * Types with capacity above zero from the latest successful loadCarTypes reply, in server
     * order.
     */
    public final ArrayList<CharterCarType> carTypes = new ArrayList<>();
    /**
     * Line configuration fetched on the first successful capacity load and reused by later calls
     * for as long as this presenter lives.
     */
    public CharterLineConfigResult lineConfig;

    public interface CharterView extends IBaseView {

        void notifyCarType();

        void notifyCharterConfig(String date);

    }

    public CharterLineChoicePresenter(AppCompatActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);
    }

    public final void loadCarTypes(final String productNo, final String departDate) {

        final HashMap map = MapBuilder.of(2, "productNo", productNo, "departDate", departDate);
        mView.loading();
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("line_capacities", map));
        mModel.setSubscribe(mModel.api.getCharterLineCarType(body), new SingleCallBack<BaseResult<List<CharterCarType>>>() {

            @Override
            public void onResult(BaseResult<List<CharterCarType>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The list is cleared even when the body is null, so a missing body shows as
                    // no vehicle types.
                    carTypes.clear();
                    if (result.getBody() != null) {
                        for (int i = 0; i < result.getBody().size(); i++) {
                            // Sold-out types are dropped: capacities 3, 0 and 1 leave two entries.
                            if (result.getBody().get(i).getCapacity() > 0) {
                                carTypes.add(result.getBody().get(i));
                            }
                        }
                    }
                    mView.notifyCarType();

                    // The config request runs only inside the success branch of the capacity
                    // reply, so a failed capacity reply never loads config.
                    if (lineConfig != null) {
                        mView.notifyCharterConfig(departDate);
                    } else {
                        final HashMap<String, String> query = new HashMap<>(1);
                        query.put("productNo", productNo);
                        // Loading is shown again because the outer stopLoading has already run.
                        mView.loading();
                        final RequestBody configBody = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                mModel.getGlobalBodyParam("line_config", query));
                        mModel.setSubscribe(mModel.api.getCharterLineConfig(configBody), new SingleCallBack<BaseResult<CharterLineConfigResult>>() {

                            @Override
                            public void onResult(BaseResult<CharterLineConfigResult> result) {
                                mView.stopLoading();
                                if (result.isSuccess()) {
                                    lineConfig = result.getBody();
                                    // departDate is captured from the outer call and passed
                                    // through unchanged.
                                    mView.notifyCharterConfig(departDate);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                mView.netError(error);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }
}
