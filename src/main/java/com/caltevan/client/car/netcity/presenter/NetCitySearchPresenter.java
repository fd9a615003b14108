/*
 * Holds city and area state for a search screen and loads either pickup areas or route lines for a
 * chosen city. loadLines uses the bizType string to choose between the quick API and the hire API.
 * For area requests it first tries to reuse savedAreas when the target city matches departureCity.
 * Replies go to the callback classes, and loadAreas flattens a line result into areaInfos before
 * calling notifyArea on the view.
 */
package com.caltevan.client.car.netcity.presenter;

import android.content.Context;

import collection.MapBuilder;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.CityLinesResult;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cache.CarConfigCache;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.NetCityModel;

public final class NetCitySearchPresenter extends BaseCarPresenter<NetCitySearchPresenter.SearchView, NetCityModel> {
    public final ArrayList<CarCityResult> cityResults=new ArrayList<>();;
    public final ArrayList<SearchBean> cachedCities=new ArrayList<>();;
    public CarCityResult departureCity;
    /**
     * This string is compared with the intercity type to send requests to quickApi or hireApi, and
     * it defaults to intercity.
     */
    public String bizType=BizType.CAR_INTERCITY.getType();
    /**
     * Areas kept for departureCity; loadLines copies them into areaInfos and skips the server when
     * the requested city is departureCity's own.
     */
    public ArrayList<NetCityAreaInfo> savedAreas=new ArrayList<>();
    public final ArrayList<NetCityAreaInfo> areaInfos=new ArrayList<>();

    public interface SearchView extends IBaseView {
        void notifyCity();
        void notifyArea();
    }

    /**
     * Search-history cache backed by the SearchBeanDao from the presenter's shared DAO session.
     */
    public final CarConfigCache<SearchBean, SearchBeanDao> searchBeanCache;

    public NetCitySearchPresenter(Context context, SearchView iView, NetCityModel iModel) {
        super(context, iView, iModel);
        SearchBeanDao dao= getGreenDaoManager().getDaoSession().getSearchBeanDao();
        searchBeanCache =new CarConfigCache<>(dao);

    }

    /**
     * Merges the areas of every line group into one list and stamps each area with its group's
     * custom line number and line code, so its line is still known after merging. A group with a
     * null area list adds nothing. Example: group L1 with two areas and group L2 with one give
     * three entries, the first two tagged L1.
     */
    public static void loadAreas(NetCitySearchPresenter presenter, CityLinesResult cityLines){
        presenter.areaInfos.clear();
        if(cityLines.getLineGroups().size()>0){//将所有site进行合并
            for (int j = 0; j < cityLines.getLineGroups().size(); j++) {
                List<NetCityAreaInfo> dataList=cityLines.getLineGroups().get(j).getAreas();
                if(null!=dataList){
                    for (int i = 0; i < dataList.size(); i++) {
                        NetCityAreaInfo data=dataList.get(i);
                        data.setCustomLineNo(cityLines.getLineGroups().get(j).getCustomLineNo());
                        data.setLineCode(cityLines.getLineGroups().get(j).getLineCode());
                        presenter.areaInfos.add(data);
                    }
                }
            }
        }
        // The view is notified even when there are no groups, so it sees the emptied list.
        presenter.mView.notifyArea();
    }

    /**
     * A type of 0 requests areas for toCityNo, and any other value requests lines from
     * departureCity to toCityNo. Line requests need departureCity set, because its city number is
     * read without a null check.
     */
    public void loadLines(int type, String toCityNo){
        if(type == 0){//加载site数据
            if(BizType.CAR_INTERCITY.getType().equals(bizType)){
                if(null!=departureCity){
                    LogF.w("ncTest","请求城市是否一致："+departureCity.getCityNo()+"=="+toCityNo);
                }
                // Reuse applies only when saved areas exist and the city numbers match, e.g.
                // departureCity "A" with toCityNo "A". Any mismatch falls through to the open-city
                // check.
                if(null!=savedAreas&&savedAreas.size()>0&&null!=departureCity&&departureCity.getCityNo().equals(toCityNo)){//保存了目的地站点数据
                    areaInfos.clear();
                    areaInfos.addAll(savedAreas);
                    mView.notifyArea();
                    return;
                }
                // The target city is sent under the departureCityNo key, and
                // QuickCheckCityOpenCallBack handles the reply.
                HashMap param=MapBuilder.create(1,"departureCityNo",toCityNo);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("checkCityOpen", param));
                mModel.setSubscribe(mModel.quickApi.quickCheckCityOpen(body), new QuickCheckCityOpenCallBack(this));
            }else{
                // This is the same reuse test as the intercity branch; when it fails, the hire
                // API's open-city check is asked instead.
                if(null!=departureCity&&departureCity.getCityNo().equals(toCityNo)){
                    if(savedAreas.size()>0){
                        areaInfos.clear();
                        areaInfos.addAll(savedAreas);
                        mView.notifyArea();
                        return;
                    }
                }
                HashMap param=MapBuilder.create(1,"departureCityNo",toCityNo);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("checkCityOpen", param));
                mModel.setSubscribe(mModel.hireApi.getHireCheckCityOpen(body), new HireCheckCityOpenCallBack(this));
            }
        }else{//加载线路数据

            if(BizType.CAR_INTERCITY.getType().equals(bizType)){
                String fromCityNo=departureCity.getCityNo();
                HashMap mHashMap = new HashMap<>(2);
                mHashMap.put("departureCityNo", "" + fromCityNo);
                mHashMap.put("arrivalCityNo", "" + toCityNo);
                // Only the intercity line request adds the inherited mBizTypeCode, while the hire
                // request sends just the two city numbers.
                mHashMap.put("bizTypeCode", mBizTypeCode);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("lines", mHashMap));
                mModel.setSubscribe(mModel.quickApi.quickGetLines(body), new QuickLinesCallBack(this));
            }else{
                HashMap param = MapBuilder.create(2,"departureCityNo",departureCity.getCityNo(),"arrivalCityNo",toCityNo);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("lines", param));
                mModel.setSubscribe(mModel.hireApi.hireGetLines(body), new HireLinesCallBack(this));
            }
        }
    }
}
