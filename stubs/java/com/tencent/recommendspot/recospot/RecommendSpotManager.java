// Stand-in for the Tencent recommended pick-up spot SDK (com.tencent.recommendspot), which no served package runs
// under Robolectric: the default UI of the recommended spots. It shows each spot as a marker (the style's dot
// icon, the spot's title), and when absorbing is on draws the map centre to the nearest spot within the
// threshold (metres) and tells the spot listener; spots are requested again only when the centre moved.
package com.tencent.recommendspot.recospot;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubModel;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class RecommendSpotManager implements TMMRBDataManager.TMMRecommendedBoardListener,
        TMMRBDataManager.TMMSubHubListener, TMMRBDataManager.InnerTraHubListener {

    /** A centre that moved less than this (metres) since the last request asks for no new spots. */
    private static final double MIN_MOVE = 10;

    private final TencentMap map;
    private TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config;
    private TMMRecommendedBoardManager.TMMUIStyle uiStyle;
    private TMMRecommendedBoardManager.TMMPointAnimaListener animaListener;
    private TMMRBDataManager.TMMRecommendSpotListener spotListener;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng lastRequested;
    private LatLng absorbedTo;
    private boolean inHub;

    public RecommendSpotManager(Context context, TencentMap map,
                                TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config,
                                TMMRecommendedBoardManager.TMMPointAnimaListener animaListener) {
        this.map = map;
        this.config = config;
        this.animaListener = animaListener;
    }

    public void setManagerConfig(TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config) {
        this.config = config;
    }

    public void setUiStyle(TMMRecommendedBoardManager.TMMUIStyle uiStyle) {
        this.uiStyle = uiStyle;
    }

    public void setPointAnimaListener(TMMRecommendedBoardManager.TMMPointAnimaListener animaListener) {
        this.animaListener = animaListener;
    }

    public void setRecommendSpotListener(TMMRBDataManager.TMMRecommendSpotListener listener) {
        this.spotListener = listener;
    }

    public void removeAttachRecommendSpotListener() {
        this.spotListener = null;
    }

    public LatLng getCenterLatLng() {
        CameraPosition position = map == null ? null : map.getCameraPosition();
        return position == null ? null : position.target;
    }

    /** True for the camera move this manager made itself when drawing the centre to a spot. */
    public boolean skipCameraChange(CameraPosition position) {
        if (absorbedTo != null && position != null && position.target != null
                && distance(absorbedTo, position.target) < 1) {
            absorbedTo = null;
            return true;
        }
        return false;
    }

    /** True when the centre moved far enough since the last request (and remembers it). */
    public boolean needRequest(LatLng target) {
        if (target == null) {
            return false;
        }
        if (lastRequested != null && distance(lastRequested, target) < MIN_MOVE) {
            return false;
        }
        lastRequested = target;
        return true;
    }

    public void onBelowMinZoomLevel() {
        removeSpotMarkers();
        stopLoading();
    }

    public void removeSpotMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void release() {
        removeSpotMarkers();
        spotListener = null;
        animaListener = null;
    }

    @Override
    public void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> spots) {
        stopLoading();
        removeSpotMarkers();
        if (spots == null || map == null) {
            return;
        }
        TMMRecommendSpotBean.BoardingPointBean nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        LatLng center = getCenterLatLng();
        for (TMMRecommendSpotBean.BoardingPointBean spot : spots) {
            if (spot.getLocation() == null) {
                continue;
            }
            LatLng point = new LatLng(spot.getLocation().getLat(), spot.getLocation().getLng());
            MarkerOptions options = new MarkerOptions(point).title(spot.getTitle()).anchor(0.5f, 0.5f);
            if (uiStyle != null && uiStyle.getDotIcon() != 0) {
                options.icon(BitmapDescriptorFactory.fromResource(uiStyle.getDotIcon()));
            }
            markers.add(map.addMarker(options));
            double d = center == null ? Double.MAX_VALUE : distance(center, point);
            if (d < nearestDistance) {
                nearestDistance = d;
                nearest = spot;
            }
        }
        if (config == null || !config.isAbsorbed() || spotListener == null) {
            return;
        }
        if (nearest != null && nearestDistance <= config.getAbsorbThreshHold()) {
            LatLng point = new LatLng(nearest.getLocation().getLat(), nearest.getLocation().getLng());
            absorbedTo = point;
            map.moveCamera(CameraUpdateFactory.newLatLng(point));
            spotListener.onAttachRecommendSpot(new RecommendSpotInfo(nearest.getId(), nearest.getTitle(), point));
        } else {
            spotListener.attachedRecommendSpotFailed(0);
        }
    }

    @Override
    public void onRecommendspotFail(int code, String errMsg) {
        stopLoading();
        if (spotListener != null) {
            spotListener.attachedRecommendSpotFailed(code);
        }
    }

    @Override
    public void onTraHubSuccess(TMMTraHubBean bean) {
        boolean nowInHub = bean != null && bean.getData() != null && bean.getData().getDetail() != null
                && bean.getData().getDetail().getHit_hub_of_traffic() == 1;
        if (spotListener != null) {
            if (nowInHub) {
                spotListener.onMovedInTraHub(bean.getData().getDetail().getData());
            } else if (inHub) {
                spotListener.onMovedOutTraHub();
            }
        }
        inHub = nowInHub;
    }

    @Override
    public void onTraHubFail(int code, String msg) {
        stopLoading();
    }

    @Override
    public void onTraHubModel(TMMTraHubModel model) {
    }

    @Override
    public void onSubHubSuc(TMMSubTraHubBean.DataBeanX data) {
    }

    @Override
    public void onSubHubFail(int code, String msg) {
    }

    private void stopLoading() {
        if (animaListener != null) {
            animaListener.stopLoadingAnima();
        }
    }

    private static double distance(LatLng a, LatLng b) {
        return TencentLocationUtils.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
