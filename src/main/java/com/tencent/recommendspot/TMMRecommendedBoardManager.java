/*
 * Connects the boarding-spot feature to a TencentMap. It holds the config, UI style and request
 * option objects, owns one TMMRBDataManager, and turns camera events into requests.
 * onCamerChangeListener records the zoom in a static field that the data manager also reads.
 * onCameraChangeFinish builds an option from the new target and picks a hub or boarding request
 * from the config. With default UI on, updateSpotListener lazily creates a RecommendSpotManager
 * and subscribes it to the data manager. With default UI off, it unsubscribes that manager and
 * releases it. The on/off switch, context, key and zoom are static, so every instance shares them.
 */
package com.tencent.recommendspot;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;

import com.tencent.recommendspot.recospot.RecommendSpotManager;
import com.tencent.recommendspot.recospot.bean.TMMLatlng;
import com.tencent.recommendspot.util.DisplayUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class TMMRecommendedBoardManager {
    /**
     * Static, and written only by onCamerChangeListener. It stays 0 until the first camera
     * callback, so comparisons with the default minimum zoom of 16 fail until then.
     */
    public static float currentZoomLevel;
    private TencentMap tencentMap;
    private TMMUIStyle uiStyle;
    private TMMRecommendedBoardOption boardOption;
    private TMMRecommendedBoardManagerConfig managerConfig;
    private TMMRBDataManager boardDataManager;
    private TMMPointAnimaListener pointAnimaListener;
    /**
     * Static and true by default. The config's isOpen and getIsOpen read and write it, so
     * switching one manager off switches off every instance.
     */
    private static boolean open=true;
    private RecommendSpotManager spotManager;

    /**
     * Static. setWebServiceKey stores an empty string instead of null.
     */
    public static String webServiceKey;
    /**
     * Static. getUiStyle dereferences it and the spot manager is built with it, so it must be
     * assigned before either runs.
     */
    public static Context mContext;

    public static int defaultAbsorbRadius = 200;

    /**
     * Enables center-based gesture scaling only when a map is given. The data manager is always
     * built here.
     */
    public TMMRecommendedBoardManager(TencentMap tencentMap) {

        this.tencentMap = tencentMap;
        if(tencentMap!=null){
            tencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        }
        /**
         * 初始化RecommendedBoardDataManager
         */
        if (boardDataManager == null) {
            // The data manager is handed the config object from getManagerConfig, which builds the
            // defaults on first use.
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }
    }

    /**
     * 地图销毁
     */

    public void destory() {
        // Drops the config, option, style and map references, but keeps the data manager and spot
        // manager. With the map gone, every method that checks tencentMap returns early.
        if (managerConfig != null) {
            managerConfig = null;
        }
        if (boardOption != null) {
            boardOption = null;
        }
        if (uiStyle != null) {
            uiStyle = null;
        }
        if (tencentMap != null) {
            tencentMap = null;
        }
    }

    /**
     * Lazily created with a limit of 3, which matches the option's own field default.
     */
    public TMMRecommendedBoardOption getBoardOption() {
        if (boardOption == null) {
            boardOption = new TMMRecommendedBoardOption();
            boardOption.limit(3);
        }
        return boardOption;
    }

    /**
     * Defaults: minimum zoom 16, absorption on with threshold 50, hubs visible, and the built-in
     * UI on.
     */
    public TMMRecommendedBoardManagerConfig getManagerConfig() {
        if (managerConfig == null) {
            managerConfig = new TMMRecommendedBoardManagerConfig();
            managerConfig.setMinMapZoomLevel(16)//推荐上车点最小显示zoom值
                    .isAbsorbed(true)//默认吸附
                    .setAbsorbThreshHold(50)//吸附阈值
                    .isTraHubVisiable(true)
                    .isRecommendSpotDefaultUI(true);
        }
        return managerConfig;
    }

    /**
     * 请求上车点数据,数据返回到外部监听中
     *
     * @param recommendedBoardOption
     */

    public void getRecommendSpot(TMMRecommendedBoardOption recommendedBoardOption) {


        // Without a map, or with the static switch off, no request is made.
        if (tencentMap == null) {
            return;
        }
        if(!getManagerConfig().getIsOpen()){
            return;
        }
        if (managerConfig == null) {
            getManagerConfig();
        }

        // Runs before the request so the spot manager exists and is subscribed, or is released,
        // before any response arrives.
        updateSpotListener();
        // With hubs visible, only the hub request is sent here, and the dispatcher may chain a
        // boarding request. Otherwise boarding spots are requested directly, with no zoom check on
        // this path.
        if (managerConfig.isTraHubVisiable()) {
            boardDataManager.getTransportationHub(recommendedBoardOption);
        } else {
            boardDataManager.getRecommendSportData(recommendedBoardOption);
        }
        // The loading animation starts whenever a listener is set, whatever the default-UI
        // setting.
        if (tencentMap != null && pointAnimaListener != null) {
            pointAnimaListener.startLoadingAnima();
        }

    }

    /**
     * 根据交通枢纽点id获取其子枢纽数据
     * @param subhubId
     */
    public void getSubHubDataById(String subhubId) {
        if (boardDataManager == null) {
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }

        // The center point comes from the spot manager, so with default UI off no sub-hub request
        // is sent.
        if (spotManager != null) {
            boardDataManager.getSubHubDataById(subhubId, spotManager.getCenterLatLng());
        }
    }

    /**
     * Built once with defaults. Sizes are converted from sp or dp to pixels through DisplayUtils.
     * The hub fill uses the same RGB as the edge color with a lower alpha.
     */
    public TMMUIStyle getUiStyle() {
        if (uiStyle == null) {
            uiStyle = new TMMUIStyle();
            uiStyle
                    .setTextSize(DisplayUtils.sp2px(mContext.getApplicationContext(), 13))//文字字号
                    .setTextColor(0xFF3CBCA3)//文字颜色
                    .setBorderSize(DisplayUtils.dp2px(mContext.getApplicationContext(), 2))//描边尺寸
                    .setBorderColor(0xFFFFFFFF)//描边颜色
                    .setDotIcon(R.mipmap.pickup_cirlce_icon, DisplayUtils.dp2px(mContext.getApplicationContext(), 3))
                            .setDistance(DisplayUtils.dp2px(mContext.getApplicationContext(), 3))
                    .setMaxWordsPerLine(8)//名称字数
                    .setTraHubColor(0x593977FE)//交通枢纽颜色
                    .setTraHubEdgeColor(0xFF3977FE)//交通枢纽边框颜色
                    .setTraHubEdgeWidth(DisplayUtils.dp2px(mContext, 2));//交通枢纽边框宽度
        }
        return uiStyle;
    }

    /**
     * 开关推荐上车点功能
     */
    public void isOpen(boolean isOpen) {
        // No-op without a map. Otherwise it writes the shared static switch through the config.
        if (tencentMap == null) {
            return;
        }
        if (managerConfig == null) {
            getManagerConfig();
        }
        managerConfig.isOpen(isOpen);
    }

    public static boolean isOpen() {
        return open;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setOpen(boolean _open) {
        return open = _open;
    }

    /**
     * Only records the zoom, and only while a map is attached. Requests wait for
     * onCameraChangeFinish.
     */
    public void onCamerChangeListener(CameraPosition cameraPosition) {
        if (cameraPosition != null && tencentMap != null) {
            currentZoomLevel = cameraPosition.zoom;
        }
    }

    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        if (tencentMap == null) {
            return;
        }
        // The static switch is checked first, so a disabled feature ignores every camera move.
        if(!getManagerConfig().getIsOpen()){
            return;
        }
        if (managerConfig == null) {
            getManagerConfig();
        }
        if (boardDataManager == null || cameraPosition == null || cameraPosition.target == null) {
            return;
        }
        // Makes sure an option exists before its latlng is replaced below.
        if (boardOption == null) {
            getBoardOption();
        }

        updateSpotListener();

        // The spot manager can veto a request: when it skips the change or reports none needed,
        // the return happens before the option is touched.
        if (spotManager != null) {
            if (spotManager.skipCameraChange(cameraPosition)) {
                return;
            }
            if (!spotManager.needRequest(cameraPosition.target)) {
                return;
            }
        }
        // Mutates the shared option object, which the data manager also holds and reuses for
        // chained requests.
        boardOption.latlng(new TMMLatlng(cameraPosition.target.latitude, cameraPosition.target.longitude));

        // Hub path first, with the zoom check left to the dispatcher. Otherwise boarding spots
        // need minimum zoom at or below current zoom: with a minimum of 16, zoom 17.2 requests,
        // while zoom 15 calls onBelowMinZoomLevel.
        if (managerConfig.isTraHubVisiable()) {
            boardDataManager.getTransportationHub(boardOption);
        } else if (managerConfig.getMinMapZoomLevel() <= currentZoomLevel) {
            boardDataManager.getRecommendSportData(boardOption);
        } else {
            if (spotManager != null) {
                this.spotManager.onBelowMinZoomLevel();
            }
        }
        // The loading callback fires only with the built-in UI. Without it, only a log line is
        // written.
        if (managerConfig.isRecommendSpotDefaultUI()) {
            if (tencentMap != null && pointAnimaListener != null) {
                pointAnimaListener.startLoadingAnima();
            }
        } else {
            Log.e("recoSpot", "不使用默认Ui，不提供加载监听");

        }
    }

    /**
     * 根据是否使用默认UI，创建或释放上车点管理器
     */

    private void updateSpotListener() {
        // Default UI off: the spot manager is removed from the sub-hub, board and inner-hub lists,
        // then released and dropped, so a later switch back builds a fresh one.
        if (getManagerConfig().isRecommendSpotDefaultUI() == false) {
            if (this.spotManager != null) {
                boardDataManager.removeSubHubListener(spotManager);
                boardDataManager.unRegisterRBListener(spotManager);
                // The inner-hub unregistration depends on the same flag that guarded registration.
                if (managerConfig.isTraHubVisiable) {
                    boardDataManager.unRegisterInnerTraHubLisener(spotManager);
                }
                spotManager.release();
                this.spotManager = null;
            }
        } else {
            // Default UI on: built only once, then subscribed to sub-hub and board results, and to
            // inner hub results when hubs are visible.
            if (this.spotManager == null) {
                spotManager = new RecommendSpotManager(mContext, tencentMap, managerConfig, pointAnimaListener);
                boardDataManager.registerSubHubListener(spotManager);
                boardDataManager.registerRBListener(spotManager);
                if (managerConfig.isTraHubVisiable) {
                    boardDataManager.registerInnerTraHubLisener(spotManager);
                }
            }
            // Runs on every call, so changes to the config, style or animation listener reach the
            // spot manager the next time this runs.
            setRecommendSpotUi();
        }
    }

    /**
     * 注册推荐上车点监听
     */

    public void registerRecommendSpotListener(TMMRBDataManager.TMMRecommendedBoardListener recommendedBoardListener) {
        // Delegates to the data manager, which ignores a listener that is already registered.
        if (boardDataManager == null) {
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }
        boardDataManager.registerRBListener(recommendedBoardListener);
    }

    /**
     * 注册子枢纽监听
     *
     * @param subHubListener
     */
    public void registerSubHubListener(TMMRBDataManager.TMMSubHubListener subHubListener) {
        if (boardDataManager == null) {
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }
        boardDataManager.registerSubHubListener(subHubListener);
    }

    /**
     * Removes only the listener equal to the one given. Other sub-hub listeners keep receiving
     * results.
     */
    public void removeSubListener(TMMRBDataManager.TMMSubHubListener subHubListener) {
        if (boardDataManager == null) {
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }

        boardDataManager.removeSubHubListener(subHubListener);

    }

    /**
     * 交通枢纽监听
     *
     * @param transportationHubListener
     */
    public void registerTraHubListener(TMMRBDataManager.TMMTransportationHubListener transportationHubListener) {
        // The data manager keeps a single hub listener, so this replaces any earlier one.
        if (boardDataManager == null) {
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }
        boardDataManager.registerTraHubListener(transportationHubListener);
    }

    /**
     * 移除吸附上车点监听
     */
    public void removeAttachRecommendSpotListener() {
        // With no spot manager, which is the case when default UI is off, nothing happens.
        if (spotManager != null) {
            spotManager.removeAttachRecommendSpotListener();
        }

    }

    public void removeSpotMarkers() {
        if (tencentMap == null) {
            return;
        }
        if (spotManager != null) {
            spotManager.removeSpotMarkers();
        }
    }

    /**
     * 取消推荐上车点监听
     */
    public void unRegisterRecommendSpotListener(TMMRBDataManager.TMMRecommendedBoardListener recommendedBoardListener) {
        if (boardDataManager == null) {
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }
        boardDataManager.unRegisterRBListener(recommendedBoardListener);
    }

    /**
     * 取消交通枢纽监听
     */
    public void unRegisterTraHubListener() {
        if (boardDataManager == null) {
            boardDataManager = new TMMRBDataManager(getManagerConfig());
        }

        boardDataManager.unRegisterTraHubListener();

    }

    /**
     * A non-static inner class with a private constructor, so only getManagerConfig creates it.
     * Every setter returns this so calls can be chained.
     */
    public class TMMRecommendedBoardManagerConfig {
        private boolean isAbsorbed;

        private TMMRecommendedBoardManagerConfig() {
        }

        public boolean isAbsorbed() {
            return isAbsorbed;
        }

        /**
         * Reads the outer class's static switch, not a field of this config.
         */
        public boolean getIsOpen() {
            return TMMRecommendedBoardManager.isOpen();
        }

        public TMMRecommendedBoardManagerConfig isAbsorbed(boolean isAbsorbed) {
            this.isAbsorbed = isAbsorbed;
            return this;
        }

        /**
         * Writes the static switch, affecting every manager instance.
         */
        public TMMRecommendedBoardManagerConfig isOpen(boolean isOpen) {
            TMMRecommendedBoardManager.setOpen(isOpen);
            return this;
        }

        /**
         * Set to 50 by getManagerConfig. Otherwise 0.
         */
        private int absorbThreshHold;

        public int getAbsorbThreshHold() {
            return absorbThreshHold;
        }

        public TMMRecommendedBoardManagerConfig setAbsorbThreshHold(int absorbThreshHold) {
            this.absorbThreshHold = absorbThreshHold;
            return this;
        }

        /**
         * Compared with the static currentZoomLevel by both this manager and the dispatcher.
         */
        private int minMapZoomLevel;

        public TMMRecommendedBoardManagerConfig setMinMapZoomLevel(int minMapZoomLevel) {
            this.minMapZoomLevel = minMapZoomLevel;
            return this;
        }

        public int getMinMapZoomLevel() {
            return this.minMapZoomLevel;
        }

        /**
         * Decides whether requests go through the hub dispatcher and whether the spot manager
         * subscribes to inner hub results.
         */
        private boolean isTraHubVisiable;

        public TMMRecommendedBoardManagerConfig isTraHubVisiable(boolean isOpen) {
            this.isTraHubVisiable = isOpen;
            return this;
        }

        public boolean isTraHubVisiable() {
            return this.isTraHubVisiable;
        }


        /**
         * Decides whether a RecommendSpotManager is created and whether loading animations and
         * absorption callbacks are offered.
         */
        private boolean isRecommendSpotDefaultUI;

        public boolean isRecommendSpotDefaultUI() {
            return this.isRecommendSpotDefaultUI;
        }


        public TMMRecommendedBoardManagerConfig isRecommendSpotDefaultUI(boolean isDefault) {
            this.isRecommendSpotDefaultUI = isDefault;
            return this;
        }


    }

    /**
     * Does nothing until updateSpotListener has created the spot manager. It calls getUiStyle,
     * which needs mContext.
     */
    public void setRecommendSpotUi() {
        if (spotManager == null) {
            return;
        }
        spotManager.setManagerConfig(getManagerConfig());
        spotManager.setUiStyle(getUiStyle());
        spotManager.setPointAnimaListener(pointAnimaListener);

    }

    /**
     * A null listener, or default UI off, leaves things unchanged. Otherwise updateSpotListener
     * guarantees spotManager is non-null before it is used.
     */
    public void setOnAttachRecommendSpotListener(TMMRBDataManager.TMMRecommendSpotListener recommendSpotListener) {
        if (recommendSpotListener == null) {
            return;
        }
        if (getManagerConfig().isRecommendSpotDefaultUI() == false) {
            Log.e("recoSpot", "不使用默认Ui，不提供吸附监听");
            return;
        }
        updateSpotListener();
        spotManager.setRecommendSpotListener(recommendSpotListener);
    }

    /**
     * Passed straight to the map. Ignored once the map is gone.
     */
    public void setCameraCenterProportion(float x, float y) {
        if (tencentMap != null) {
            tencentMap.setCameraCenterProportion(x, y);
        }
    }


    /**
     * Null is stored as an empty string, so webServiceKey is non-null after any call.
     */
    public void setWebServiceKey(String key) {
        if (null == key) {
            key = "";
        }
        webServiceKey = key;
    }

    /**
     * Handed to the spot manager when it is created and again on every setRecommendSpotUi call.
     */
    public void setPointAnimaListener(TMMPointAnimaListener animaListener) {
        this.pointAnimaListener = animaListener;
    }

    public interface TMMPointAnimaListener {
        void startLoadingAnima();

        void stopLoadingAnima();

        ObjectAnimator transactionAnimWithMarker();

        void startRippleAnima();

        void stopRippleAnima();
    }

    /**
     * Only the manager can create this, through getUiStyle. Sizes are stored as given, and
     * getUiStyle passes pixel values.
     */
    public class TMMUIStyle {
        private float textSize;
        private int textColor;
        /**
         * Backs setDistance and getDistance.
         */
        private int distanceFromdotToWord;
        private int maxWordsPerLine;
        private int traHubColor;
        private int traHubEdgeColor;
        private int traHubEdgeWidth;
        /**
         * 圆点图标
         */
        private int dotIcon;

        private int dotIconRadius;


        private int borderSize;

        private int borderColor;

        private TMMUIStyle() {
        }

        public float getTextSize() {
            return textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getDistance() {
            return distanceFromdotToWord;
        }

        public int getMaxWordsPerLine() {
            return maxWordsPerLine;
        }

        public int getTraHubColor() {
            return traHubColor;
        }

        public int getTraHubEdgeColor() {
            return traHubEdgeColor;
        }

        public int getTraHubEdgeWidth() {
            return traHubEdgeWidth;
        }

        public int getDotIcon() {
            return dotIcon;
        }

        public int getDotIconRadius() {
            return dotIconRadius;
        }

        public int getBorderSize() {
            return borderSize;
        }

        public int getBorderColor() {
            return borderColor;
        }


        public TMMUIStyle setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public TMMUIStyle setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public TMMUIStyle setDistance(int distance) {
            this.distanceFromdotToWord = distance;
            return this;
        }

        public TMMUIStyle setMaxWordsPerLine(int maxNum) {
            this.maxWordsPerLine = maxNum;
            return this;
        }

        public TMMUIStyle setTraHubColor(int color) {
            this.traHubColor = color;
            return this;
        }

        public TMMUIStyle setTraHubEdgeColor(int color) {
            this.traHubEdgeColor = color;
            return this;
        }

        public TMMUIStyle setTraHubEdgeWidth(int size) {
            this.traHubEdgeWidth = size;
            return this;
        }

        /**
         * The icon and its radius are always set together.
         */
        public TMMUIStyle setDotIcon(int icon, int radius) {
            this.dotIcon = icon;
            this.dotIconRadius = radius;
            return this;
        }


        public TMMUIStyle setBorderSize(int size) {
            this.borderSize = size;
            return this;
        }

        public TMMUIStyle setBorderColor(int color) {
            this.borderColor = color;
            return this;
        }

    }

    /**
     * The limit defaults to 3. latlng is replaced on each processed camera change.
     */
    public class TMMRecommendedBoardOption {
        private TMMLatlng latlng;
        private int limit = 3;

        private TMMRecommendedBoardOption() {
        }

        public TMMRecommendedBoardOption latlng(TMMLatlng latlng) {
            this.latlng = latlng;
            return this;
        }

        /**
         * Never returns null: on first access it creates a default TMMLatlng and stores it.
         */
        public TMMLatlng getLatlng() {
            if (latlng == null) {
                latlng = new TMMLatlng();
            }
            return latlng;
        }

        public TMMRecommendedBoardOption limit(int limit) {
            this.limit = limit;
            return this;
        }

        public int getLimit() {
            return limit;
        }


    }
}
