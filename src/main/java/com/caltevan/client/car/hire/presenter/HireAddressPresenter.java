/*
 * Presenter for a hire address screen that turns a line's area data into lists the view reads.
 * applyLineArea fills missing start and end addresses from the presenter's own strings, gathers
 * every group's stations into startAreas and points into endAreas, sets addressState from which
 * lists are non-empty, parses the start coordinates into latLng when present, and then always
 * calls notifyArea.
 */
package com.caltevan.client.car.hire.presenter;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import entity.LineAreaResult;
import model.HireModel;

import java.util.ArrayList;
import java.util.List;

public final class HireAddressPresenter extends BaseCarPresenter<HireAddressPresenter.AddressView, HireModel>{

    /**
     * 站点数据信息
     * */
    public LineAreaResult lineArea;
    public final ArrayList<LineAreaResult.AreaStation> startAreas = new ArrayList<>();
    public final ArrayList<LineAreaResult.AreaPoint> endAreas = new ArrayList<>();
    /**
     * Set only when the area data carries both a start latitude and a start longitude; otherwise
     * the earlier value stays.
     */
    public LatLng latLng;
    /**
     * 0：初始状态，什么点都没有
     * 1：起点站点+终点一个或多个
     * 2：只有起点站点
     * */
    public int addressState = 0;
    public String startAddress;
    public String endAddress;

    public HireAddressPresenter(Context context, AddressView view, HireModel model) {
        super(context, view, model);
    }

    /**
     * 应用站点信息
     * */
    public static void applyLineArea(HireAddressPresenter presenter, LineAreaResult areaData){
        // Stored first; the later steps read and change this same object, so areaData itself is
        // modified.
        presenter.lineArea = areaData;
        // The presenter's startAddress and endAddress are used only when the response has neither
        // address, and each is used only if it is non-empty.
        if(TextUtil.isEmptyString(areaData.getStartAddress())
                && TextUtil.isEmptyString(presenter.lineArea.getEndAddress())){
            if(!TextUtil.isEmptyString(presenter.startAddress)){
                presenter.lineArea.setStartAddress(presenter.startAddress);
            }
            if(!TextUtil.isEmptyString(presenter.endAddress)){
                presenter.lineArea.setEndAddress(presenter.endAddress);
            }
        }
        List<LineAreaResult.AreaGroup> list = presenter.lineArea.getAreaGroups();
        if(list != null){
            // The lists are appended to and never cleared here, so a second call adds to the
            // earlier entries. Each group's stations and points must be non-null, because
            // addAll(null) throws NullPointerException.
            for (int i = 0; i < presenter.lineArea.getAreaGroups().size(); i++) {
                presenter.startAreas.addAll(presenter.lineArea.getAreaGroups().get(i).getStations());
                presenter.endAreas.addAll(presenter.lineArea.getAreaGroups().get(i).getPoints());
            }
        }
        // Example: 2 stations and 3 points give state 1; 2 stations and 0 points give 2; with no
        // stations, the state keeps its earlier value, which starts at 0.
        if(presenter.endAreas.size() > 0 && presenter.startAreas.size() > 0){
            presenter.addressState = 1;
        }
        if(presenter.startAreas.size() > 0 && presenter.endAreas.size() == 0){
            presenter.addressState = 2;
        }
        if(!TextUtil.isEmptyString(presenter.lineArea.getStartLat()) &&
                !TextUtil.isEmptyString(presenter.lineArea.getStartLng())){
            // parseDouble throws NumberFormatException if the strings are not numbers.
            double startLat = Double.parseDouble(presenter.lineArea.getStartLat());
            double startLng = Double.parseDouble(presenter.lineArea.getStartLng());
            presenter.latLng = new LatLng(startLat, startLng);
        }
        presenter.mView.notifyArea();
    }

    public interface AddressView extends IBaseView {
        /**
         * 重新开始定位
         * @param start true 直接开启 false 点击开启
         * @param moveMap true-移动到地图中心
         * */
        void startLocation(boolean start, boolean moveMap);
        /**
         * 刷新区域
         * */
        void notifyArea();
    }

}
