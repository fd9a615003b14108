/*
 * Loads a city list, resolves the passenger's start city against it, and submits a booking built
 * from start and end points. The steps depend on order: loadCityList fills cityList; setStartCity
 * or setCityByLocation then matches a city in that list and stores it in targetModel;
 * submitBooking reads targetModel's businesses to build the request. Every server response comes
 * back through SingleCallBack and is turned into view calls such as refreshStartData,
 * notifyBookSucceed or showRunningOrder.
 */
package com.caltevan.client.car.helpold.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.PlaceResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.inter.OnChoiceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CarOrderModel;
import model.JsonParams;

public final class HelpOldHomePresenter extends BaseCarPresenter<HelpOldHomePresenter.OldHomeView,CarOrderModel> {

    public interface OldHomeView extends BaseCarView {
        void refreshStartData(SearchBean bean);

        void notifyBookSucceed(PlaceResult result);

        void showRunningOrder();
    }

    /**
     * Refilled on each successful load; the city lookups match against whatever the list holds at
     * the time of the call.
     */
    public final ArrayList<TargetModel> cityList=new ArrayList<>();

    public HelpOldHomePresenter(Context context, OldHomeView view, CarOrderModel carOrderModel) {
        super(context, view, carOrderModel);
    }

    /**
     * 城市列表
     */
    public final void loadCityList(OnChoiceListener listener){
        mView.loading();
        Map<String,String> map=new HashMap<>(1);
        map.put("helpOlded", "1");
        mModel.getCityList(map, new SingleCallBack<BaseResult<ArrayList<TargetModel>>>() {
            @Override
            public void onResult(BaseResult<ArrayList<TargetModel>> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // The list is cleared only on a successful result; a failed result keeps the
                    // old list and does not call the listener.
                    cityList.clear();
                    if(result.getBody()!=null){
                        cityList.addAll(result.getBody());

                        for(int i=0;i<cityList.size();i++) {
                            LogF.w("NET_CITY_HELP_OLD", cityList.get(i).getCityNo() + ":" + cityList.get(i).getCityName() + ":" + JasonParsons.parseToString(cityList.get(i)));
                        }
                    }
                    // The listener fires with 0 even when the body was null and the list is now
                    // empty.
                    listener.onChoice(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Set by either city lookup and null when no city matched; submitBooking builds one bizInfos
     * entry for each of its businesses.
     */
    public TargetModel targetModel;

    /**
     * 选择起点城市
     */
    public final void setStartCity(SearchBean start){
        // Matches by the start's city number; when nothing matches, the view receives null and the
        // start is left unchanged.
        targetModel=OnlineHelper.getCityModel(start.getCityNo(),cityList);
        if(targetModel==null){
            mView.refreshStartData(null);
            return;
        }

        start.setCityName(targetModel.getCityName());
        mView.refreshStartData(start);
    }

    /**
     * 定位
     */
    public final void setCityByLocation(LocationBean location){
        // Matches by the location's adCode instead, and converts the location into a start
        // SearchBean only after a match.
        targetModel=OnlineHelper.getCityModel(location.getAdCode(),cityList);
        if(targetModel==null){
            mView.refreshStartData(null);
            return;
        }
        SearchBean start = OnlineHelper.changeLocationToSearchBean(location, 0);
        start.setCityName(targetModel.getCityName());
        mView.refreshStartData(start);
    }

    public final void submitBooking(SearchBean startSearch,SearchBean endSearch,boolean isFulled){
        // A start point is required, while the end point is optional; without a start, no request
        // is sent.
        if(startSearch==null){
            mView.toast("上车点城市不能为空");
            return;
        }
        Map<String,Object> params=new HashMap<>(19);
        params.put("fromCityNo", startSearch.getCityNo());
        params.put("fromAddress", startSearch.getAddress());
        params.put("fromLng", startSearch.getLng()+"");
        params.put("fromLat",startSearch.getLat()+"");
        params.put("fromAddressSource",startSearch.getAddressSourceEnum().getCode());
        // Destination fields are added only when an end point exists, so a booking without one
        // carries only the from fields.
        if(endSearch!=null) {
            params.put("toCityNo", endSearch.getCityNo());
            params.put("toAddress", endSearch.getAddress());
            params.put("toLng", endSearch.getLng() + "");
            params.put("toLat", endSearch.getLat() + "");
            params.put("toPoiId", endSearch.getPoiId());
            params.put("toOutsided", endSearch.getOutsided());
            params.put("toAddressSource", endSearch.getAddressSourceEnum().getCode());
        }
        params.put("fromPoiid", startSearch.getPoiId());
        // The flag is sent as the text "true" or "false".
        params.put("pricefulled", isFulled+"");
        params.put("fromPoiType", startSearch.getPoiType());
        params.put("contactPhone", "");
        params.put("contactName", "");
        params.put("proxyed", "0");
        params.put("reserved", "0");
        params.put("depTime", "");
        ArrayList<Map<String,String>> list=new ArrayList<>();
        // For example, a city with two businesses yields two maps, each holding its bizNo and
        // carpooled "0".
        for(int i=0;i<targetModel.getBusinesses().size();i++){
            Map<String,String> bizInfos=new HashMap<>(2);
            bizInfos.put("bizNo",targetModel.getBusinesses().get(i).getBizNo());
            bizInfos.put("carpooled","0");
            list.add(bizInfos);
        }
        params.put("bizInfos",list);
        params.put("fromOutsided", startSearch.getOutsided());
        params.put("redispatched", "TRUE");
        params.put("helpOlded", "1");
        mView.loading();
        SingleCallBack<BaseResult<PlaceResult>> callBack = new SingleCallBack<BaseResult<PlaceResult>>() {

            @Override
            public void onResult(BaseResult<PlaceResult> result) {
                mView.stopLoading();
                // Success leads to notifyBookSucceed with the body; the other branches route on
                // the public response code.
                if(result.isSuccessWithOutMsg()){
                    mView.notifyBookSucceed(result.getBody());
                }else if(TextUtils.equals(result.getPubResponse().getCode(),"MUST_PRICEFULL_ORDER") && !isFulled){
                    submitBooking(startSearch,endSearch,true);
                }else if("0018".equals(result.getPubResponse().getCode())){
                    mView.showRunningOrder();
                }else if("0032".equals(result.getPubResponse().getCode())){
                    mView.showPopup(result.getPubResponse().getMsg());
                }else{
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        // The params are wrapped under the "place" key and sent as a UTF-8 JSON body to
        // api.doPlace through setSubscribe.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), JsonParams.buildObjectParams("place", params));
        mModel.setSubscribe(mModel.api.doPlace(body), callBack);
    }

}
