/*
 * Shows one charter product. initCreate reads productNo, cityName and cityNo from the intent,
 * posts a JSON "line_product" request through the presenter's model with a LineDetailCallback, and
 * wires the button to open line choice. notifyLineDetail, part of CharterView, reads the detail
 * the presenter holds in lineDetail and fills the price, name, banner and feature slider. It also
 * replaces useDays. startLineChoice forwards this screen's fields to CharterLineChoice, so what it
 * sends depends on whether the detail has loaded yet.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterLineDetailBinding;
import com.caltevan.client.car.charter.presenter.CharterLineDetailPresenter;
import com.caltevan.client.car.charter.presenter.LineDetailCallback;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;

import e5.BannerItem;

import model.CharterModel;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
/**
 * 包车详情
 */
public class CharterLineDetail extends BaseCarActivity implements CharterLineDetailPresenter.CharterView {

    /**
     * Prefixed to the product name and used as each banner item's text. It is overwritten from the
     * "cityName" extra in initCreate.
     */
    public String cityName = "";  //城市名称
    public String productNo = ""; //产品编号
    public String cityNo = "";
    /**
     * Forwarded to line choice as it stands. A tap before the detail loads sends this default of
     * 15; after notifyLineDetail runs it holds the server's value.
     */
    public int useDays = 15;//可使用天数

    /**
     * 进入线路选择
     */
    public static void startLineChoice(CharterLineDetail detail) {
        // Static and given the activity, so the click lambda in initCreate passes the live
        // instance and its fields are read at tap time.
        Intent intent = new Intent(detail.mContext, CharterLineChoice.class);
        intent.putExtra("productNo", detail.productNo);
        intent.putExtra("useDays", detail.useDays);

        // Stays null until the presenter has stored a detail result, so an early tap sends no
        // "productName" extra.
        CharterLineDetailResult lineDetail = ((CharterLineDetailPresenter) detail.mPresenter).lineDetail;
        if (lineDetail != null) {
            intent.putExtra("productName", lineDetail.getProductName());
        }

        intent.putExtra("cityName", detail.cityName);
        intent.putExtra("cityNo", detail.cityNo);

        detail.customStartActivity(intent);
    }

    @Override
    public final void initCreate() {

        // The binding has to exist before the binding casts in initCreate and notifyLineDetail.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_line_detail);

        productNo = getIntent().getStringExtra("productNo");
        cityName = getIntent().getStringExtra("cityName");
        cityNo = getIntent().getStringExtra("cityNo");

        // 请求线路详情
        CharterLineDetailPresenter presenter = (CharterLineDetailPresenter) mPresenter;
        // Sized for the single productNo entry sent in the request.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("productNo", productNo);
        presenter.mView.loading();
        CharterModel model = presenter.mModel;
        LineDetailCallback callback = new LineDetailCallback(presenter);
        // The model wraps the map in its global body envelope under "line_product", and the result
        // is sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("line_product", map));
        // The callback is built with the presenter, so the response returns through the presenter
        // rather than to this activity directly.
        model.setSubscribe(model.api.getCharterLineDetail(body), callback);

        RxViewUtils.clicks(((ActivityCarCharterLineDetailBinding) mDataBinding).charterLineDetailButton, v -> startLineChoice(this));

    }

    /**
     * 加载线路详情
     */
    @SuppressLint({""})
    @Override
    public final void notifyLineDetail() {

        // With no stored detail nothing is drawn, and useDays keeps its previous value.
        CharterLineDetailResult lineDetail = ((CharterLineDetailPresenter) mPresenter).lineDetail;
        if (lineDetail == null) {
            return;
        }

        ActivityCarCharterLineDetailBinding binding = (ActivityCarCharterLineDetailBinding) mDataBinding;

        binding.charterLineDetailPrice.setText("" + TextUtil.subZeroAndDot(lineDetail.getPrice()));
        binding.charterLineDetailName.setText(cityName + "" + lineDetail.getProductName());

        // The banner is replaced only when there is at least one URL; otherwise it keeps whatever
        // it showed before.
        if (lineDetail.getImageUrls() != null && lineDetail.getImageUrls().size() > 0) {
            ArrayList<BannerItem> banner = new ArrayList<>();
            for (int i = 0; i < lineDetail.getImageUrls().size(); i++) {
                BannerItem item = new BannerItem(lineDetail.getImageUrls().get(i), cityName + "", 0);
                banner.add(item);
            }
            binding.charterLineDetailBanner.setListByUrl(banner);
        }

        if (lineDetail.getFeatures() != null) {
            // Keyed by feature name, so a duplicate name keeps the last value. HashMap also drops
            // the server's list order before the slider gets the map.
            HashMap<String, String> features = new HashMap<>(lineDetail.getFeatures().size());
            for (int i = 0; i < lineDetail.getFeatures().size(); i++) {
                features.put(lineDetail.getFeatures().get(i).getName(), lineDetail.getFeatures().get(i).getValue());
            }
            binding.charterLineDetailSlider.setContent(features);
        }

        // Read by startLineChoice on the next tap. It is only updated when a detail result is
        // present.
        useDays = TextUtil.strToInt(lineDetail.getUseDays());

    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The casts to CharterLineDetailPresenter throughout this class rely on this returning
        // that type.
        return new CharterLineDetailPresenter(mContext, this, new CharterModel());
    }
}
