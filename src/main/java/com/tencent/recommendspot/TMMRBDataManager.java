/*
 * Runs three kinds of request (recommended boarding spots, transportation hubs and sub-hubs) and
 * passes each result to the listeners registered for it. Each request method keeps one model
 * object. It creates the model on the first call and calls update on later calls, then always
 * calls request. Boarding-spot and hub results come back through the inner forwarder and
 * dispatcher classes. These read the enclosing instance's listener fields at callback time, so
 * registrations made after a request still receive its result. A successful hub response can
 * itself start a boarding-spot request, using the last option stored by getRecommendSportData or
 * getTransportationHub.
 */
package com.tencent.recommendspot;

import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubModel;
import com.tencent.recommendspot.recospot.model.ProtocolClickSpan;
import com.tencent.recommendspot.recospot.model.SubHubModel;
import com.tencent.recommendspot.recospot.model.TransportationHubModel;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TMMRBDataManager {
    /**
     * Created lazily on the first registration and set back to null by removeAllRBListener. Every
     * reader checks for null before iterating.
     */
    private ArrayList<TMMRecommendedBoardListener> recommendedBoardListeners;
    /**
     * Gets the hub bean and model first in every dispatcher callback, before the single public hub
     * listener.
     */
    private ArrayList<InnerTraHubListener> innerTraHubListeners;
    /**
     * Created once and passed to every ProtocolClickSpan create or update, so responses always
     * reach the current recommendedBoardListeners.
     */
    private RecommendedBoardForwarder recommendedBoardForwarder;
    private ProtocolClickSpan recommendSpotModel;

    private TransportationHubModel transportationHubModel;
    private InnerTraHubDispatcher traHubDispatcher;
    /**
     * Holds one listener, not a list, so a new registration replaces the previous one.
     */
    private TMMTransportationHubListener transportationHubListener;
    /**
     * The last option given to either request method. The dispatcher reuses it when a hub result
     * calls for default boarding spots.
     */
    private TMMRecommendedBoardManager.TMMRecommendedBoardOption recommendedBoardOption;
    /**
     * Supplies the minimum zoom that the dispatcher compares with the manager's static
     * currentZoomLevel.
     */
    private TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig managerConfig;
    private SubHubModel subHubModel;
    private ArrayList<TMMSubHubListener> subHubListeners;

    public TMMRBDataManager(TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig managerConfig) {
        this.managerConfig = managerConfig;
    }

    /**
     * 获取推荐上车点
     *
     * @param recommendedBoardOption
     */

    public void getRecommendSportData(TMMRecommendedBoardManager.TMMRecommendedBoardOption recommendedBoardOption) {

        // Stored before the model is built, so a later hub-triggered request from the dispatcher
        // uses this same option.
        this.recommendedBoardOption = recommendedBoardOption;
        if (recommendedBoardForwarder == null) {
            recommendedBoardForwarder = new RecommendedBoardForwarder();
        }
        // Only the first call constructs the model. Later calls repoint the same instance at the
        // new option and the shared forwarder.
        if (recommendSpotModel == null) {
            recommendSpotModel = new ProtocolClickSpan(recommendedBoardForwarder, this.recommendedBoardOption);
        } else {
            recommendSpotModel.update(recommendedBoardForwarder, this.recommendedBoardOption);

        }
        // The request is sent on every call, even when the option has not changed.
        recommendSpotModel.request();
    }

    /**
     * 子枢纽数据根据子枢纽id获取
     *
     * @param subhubId
     * @param currentCenterPoint
     */
    public void getSubHubDataById(String subhubId, LatLng currentCenterPoint) {
        // A null center point or a null or empty id returns silently, so no sub-hub listener is
        // called.
        if (currentCenterPoint == null || subhubId == null || subhubId.isEmpty()) {
            return;
        }
        // A new callback bound to this manager is built on each call and handed to both the create
        // path and the update path.
        CommonContentCallBack commonContentCallBack = new CommonContentCallBack(this);
        if (subHubModel == null) {
            subHubModel = new SubHubModel(subhubId, currentCenterPoint, commonContentCallBack);
        } else {
            subHubModel.update(subhubId, currentCenterPoint, commonContentCallBack);
        }
        subHubModel.request();
    }


    /**
     * 获取交通枢纽数据
     *
     * @param recommendedBoardOption
     */
    public void getTransportationHub(TMMRecommendedBoardManager.TMMRecommendedBoardOption recommendedBoardOption) {
        // A null option returns before the stored option is overwritten, so the dispatcher keeps
        // the earlier one.
        if (recommendedBoardOption == null) {
            return;
        }
        this.recommendedBoardOption = recommendedBoardOption;
        if (traHubDispatcher == null) {
            traHubDispatcher = new InnerTraHubDispatcher();
        }
        // Same lazy create-or-update pattern as the boarding request, with the hub dispatcher as
        // the callback.
        if (transportationHubModel == null) {//初始化model
            transportationHubModel = new TransportationHubModel(this.recommendedBoardOption, traHubDispatcher);
        } else {
            transportationHubModel.update(this.recommendedBoardOption, traHubDispatcher);

        }
        transportationHubModel.request();
    }

    /**
     * 注册内部交通枢纽监听
     */
    public void registerInnerTraHubLisener(InnerTraHubListener traHubListener) {
        if (innerTraHubListeners == null) {
            innerTraHubListeners = new ArrayList<>();
        }
        // indexOf compares with equals, so a listener already in the list is not added a second
        // time.
        int noRepeat = innerTraHubListeners.indexOf(traHubListener);
        if (noRepeat == -1) {
            innerTraHubListeners.add(traHubListener);
        }
    }

    /**
     * 订阅推荐上车点,数据发生变化时会回调
     *
     * @param recommendedBoardListener
     */

    public void registerRBListener(TMMRecommendedBoardListener recommendedBoardListener) {
        if (recommendedBoardListeners == null) {
            recommendedBoardListeners = new ArrayList<>();
        }
        int noRepeat = recommendedBoardListeners.indexOf(recommendedBoardListener);
        if (noRepeat == -1) {
            recommendedBoardListeners.add(recommendedBoardListener);
        }
    }

    /**
     * 添加子枢纽监听
     *
     * @param TMMSubHubListener
     */
    public void registerSubHubListener(TMMSubHubListener TMMSubHubListener) {
        if (subHubListeners == null) {
            subHubListeners = new ArrayList<>();
        }
        int noRepeat = subHubListeners.indexOf(TMMSubHubListener);
        if (noRepeat == -1) {
            subHubListeners.add(TMMSubHubListener);
        }
    }

    /**
     * 交通枢纽数据监听
     */
    public void registerTraHubListener(TMMTransportationHubListener traHubListener) {
        // Null is ignored here. unRegisterTraHubListener is the way to clear the slot.
        if (traHubListener == null) {
            return;
        }
        transportationHubListener = traHubListener;
    }


    /**
     * 删除所有推荐上车点订阅和交通枢纽监听
     */
    public void removeAllRBListener() {


        // When the board list is already null this returns early, so the hub listener is cleared
        // only if the list exists. Inner and sub-hub listeners are never touched.
        if (recommendedBoardListeners == null) {
            return;
        }
        recommendedBoardListeners.clear();
        // Nulling the list, not just clearing it, means the next registerRBListener allocates a
        // fresh list.
        recommendedBoardListeners = null;
        transportationHubListener = null;
    }

    /**
     * 取消子枢纽监听
     *
     * @param TMMSubHubListener
     */
    public void removeSubHubListener(TMMSubHubListener TMMSubHubListener) {
        if (subHubListeners != null) {
            // Registration refuses duplicates, so removing the first equal element removes the
            // listener entirely.
            int have = subHubListeners.indexOf(TMMSubHubListener);
            if (have != -1) {
                subHubListeners.remove(TMMSubHubListener);
            }
        }
    }

    /**
     * 内部取消交通枢纽监听
     *
     * @param traHubListener
     */
    public void unRegisterInnerTraHubLisener(InnerTraHubListener traHubListener) {
        if (innerTraHubListeners == null) {
            return;
        }
        int have = innerTraHubListeners.indexOf(traHubListener);
        if (have != -1) {
            innerTraHubListeners.remove(traHubListener);
        }
    }

    /**
     * 取消订阅
     *
     * @param recommendedBoardListener
     */

    public void unRegisterRBListener(TMMRecommendedBoardListener recommendedBoardListener) {
        if (recommendedBoardListeners == null) {
            return;
        }
        int have = recommendedBoardListeners.indexOf(recommendedBoardListener);

        if (have != -1) {
            recommendedBoardListeners.remove(recommendedBoardListener);
        }

    }

    /**
     * 取消交通枢纽监听
     */

    public void unRegisterTraHubListener() {
        // Only the public hub listener is cleared. Inner hub listeners keep receiving results.
        transportationHubListener = null;


    }


    /**
     * 推荐上车点数据,成功或失败回调
     */

    public class RecommendedBoardForwarder implements TMMRecommendedBoardListener {

        /**
         * Passes the code and message unchanged to every registered board listener. With no list,
         * the failure is dropped.
         */
        @Override
        public void onRecommendspotFail(int code, String msg) {
            if (recommendedBoardListeners == null) {
                return;
            }
            for (TMMRecommendedBoardListener recommendedBoardListener : recommendedBoardListeners) {
                recommendedBoardListener.onRecommendspotFail(code, msg);
            }
        }

        /**
         * Hands the same list instance to every listener in registration order.
         */
        @Override
        public void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> boardingPointBeans) {
            if (recommendedBoardListeners == null) {
                return;
            }
            for (TMMRecommendedBoardListener recommendedBoardListener : recommendedBoardListeners) {
                recommendedBoardListener.onRecommendspotSuc(boardingPointBeans);
            }
        }
    }

    /**
     * 交通枢纽回调分发
     */
    public class InnerTraHubDispatcher implements InnerTraHubListener {
        /**
         * Inner listeners are told first, then the public hub listener's onFail. No boarding-spot
         * request is made on failure.
         */
        @Override
        public void onTraHubFail(int code, String msg) {
            if (innerTraHubListeners != null) {
                for (InnerTraHubListener traHubListener : innerTraHubListeners) {
                    traHubListener.onTraHubFail(code, msg);
                }
            }

            if (transportationHubListener != null) {
                transportationHubListener.onFail(code, msg);
            }

        }

        /**
         * 交通枢纽数据成功后，分发给内部监听者，并根据是否位于交通枢纽内请求上车点或回调子枢纽数据
         *
         * @param tmmTraHubBean
         */

        @Override
        public void onTraHubSuccess(TMMTraHubBean tmmTraHubBean) {
            // Inner listeners get the raw bean before any checks, even when it is null or missing
            // fields.
            if (innerTraHubListeners != null) {
                for (InnerTraHubListener traHubListener : innerTraHubListeners) {
                    traHubListener.onTraHubSuccess(tmmTraHubBean);
                }
            }
            // The location counts as inside a hub only when every level down to detail exists and
            // hit_hub_of_traffic equals 1. Any other value, or a missing level, takes the
            // outside-hub path below.
            if (tmmTraHubBean != null && tmmTraHubBean.getData() != null && tmmTraHubBean.getData().getDetail() != null
                    && 1 == tmmTraHubBean.getData().getDetail().getHit_hub_of_traffic()) {//在交通枢纽内
                // Inside a hub with an empty hit_sub_fence list, default boarding spots are
                // requested without a zoom check, and onSubTraHub(null) is sent. A null list skips
                // this branch.
                if (tmmTraHubBean.getData().getDetail().getData() != null
                        && tmmTraHubBean.getData().getDetail().getData().getHit_sub_fence() != null
                        && tmmTraHubBean.getData().getDetail().getData().getHit_sub_fence().size() == 0) {
                    //默认上车点
                    if (recommendedBoardOption != null) {
                        getRecommendSportData(recommendedBoardOption);
                    }
                    if (transportationHubListener != null) {
                        transportationHubListener.onSubTraHub(null);
                    }
                    return;
                }
                // Inside a hub but with null detail data, nothing else happens: no boarding
                // request and no onSubTraHub call.
                if (tmmTraHubBean.getData().getDetail().getData() == null) {
                    return;
                }
                // Otherwise the public listener gets the hub data itself. For example,
                // hit_hub_of_traffic 1 with one sub-fence gives onSubTraHub(data) and no boarding
                // request.
                if (transportationHubListener != null) {
                    transportationHubListener.onSubTraHub(tmmTraHubBean.getData().getDetail().getData());
                }
                return;
            }
            //不在交通枢纽内，默认上车点
            if (recommendedBoardOption != null && managerConfig.getMinMapZoomLevel() <= TMMRecommendedBoardManager.currentZoomLevel) {
                getRecommendSportData(recommendedBoardOption);
            }
            if (transportationHubListener != null) {
                transportationHubListener.onSubTraHub(null);
            }
        }

        /**
         * 分发交通枢纽数据模型
         *
         * @param tmmTraHubModel
         */
        @Override
        public void onTraHubModel(TMMTraHubModel tmmTraHubModel) {
            // Only inner listeners receive the model, since the public hub listener interface has
            // no method for it.
            if (innerTraHubListeners != null) {
                for (InnerTraHubListener traHubListener : innerTraHubListeners) {
                    traHubListener.onTraHubModel(tmmTraHubModel);
                }
            }
        }
    }

    /**
     * 子枢纽回调
     * 子枢纽数据成功处理
     *
     * @param tmmSubTraHubBean
     */
    void onSubSuccess(TMMSubTraHubBean.DataBeanX tmmSubTraHubBean) {

        // Each registered sub-hub listener gets the same data object. An empty or null list drops
        // it.
        if (subHubListeners == null || subHubListeners.size() <= 0) {
            return;
        }
        for (TMMSubHubListener tmmSubHubListener : subHubListeners) {
            tmmSubHubListener.onSubHubSuc(tmmSubTraHubBean);
        }
    }

    /**
     * 子枢纽数据失败处理
     *
     * @param code
     * @param msg
     */
    void onSubFail(int code, String msg) {
        // Mirrors onSubSuccess for failures, passing the code and message unchanged.
        if (subHubListeners == null || subHubListeners.size() <= 0) {
            return;
        }
        for (TMMSubHubListener tmmSubHubListener : subHubListeners) {
            tmmSubHubListener.onSubHubFail(code, msg);
        }


    }

    /**
     * Implemented by the forwarder and by external subscribers, so both receive the same calls.
     */
    public interface TMMRecommendedBoardListener {
        void onRecommendspotFail(int code, String errMsg);

        void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> boardingPointBean);
    }

    /**
     * 上车点吸附回调
     */
    public interface TMMRecommendSpotListener {

        /**
         * 找到上车点吸附到上车点携带到的数据
         *
         * @param recommendSpotInfo
         */

        void onAttachRecommendSpot(RecommendSpotInfo recommendSpotInfo);

        /**
         * 吸附的上车点加载失败
         *
         * @param code
         */
        void attachedRecommendSpotFailed(int code);

        /**
         * 地图中心点位于子枢纽 回调
         *
         * @param item
         */
        void onMovedInTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean item);

        /**
         * 地图中心点移除子枢纽会回调
         */
        void onMovedOutTraHub();
    }

    /**
     * 内部使用
     */
    public interface InnerTraHubListener {
        /**
         * Implemented by the dispatcher and by inner subscribers, which receive all three
         * callbacks.
         */
        void onTraHubFail(int code, String msg);

        void onTraHubSuccess(TMMTraHubBean tmmTraHubBean);

        void onTraHubModel(TMMTraHubModel tmmTraHubModel);
    }

    /**
     * 订阅子枢纽数据回调
     */
    public interface TMMSubHubListener {
        /**
         * Called from onSubSuccess and onSubFail for every registered listener.
         */
        void onSubHubFail(int code, String msg);

        void onSubHubSuc(TMMSubTraHubBean.DataBeanX tmmSubTraHubBean);
    }


    /**
     * 交通枢纽数据回调
     */
    public interface TMMTransportationHubListener {
        /**
         * Receives the hub detail data, or null when boarding spots are used instead of a sub-hub.
         */
        void onSubTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean item);

        void onFail(int code, String msg);

    }


}
