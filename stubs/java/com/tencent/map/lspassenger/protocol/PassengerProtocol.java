// Stand-in for the Tencent live sync SDK's passenger side (com.tencent.map.lspassenger): what a passenger sync
// manager offers.
package com.tencent.map.lspassenger.protocol;

import android.content.Context;

import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.map.lspassenger.lsp.listener.PsgDataListener;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.protocol.OrderManager;
import com.tencent.map.lssupport.protocol.SyncDelegate;

public interface PassengerProtocol {

    void onCreate(Context context, SyncDelegate delegate);

    boolean getDriverAllSyncDataEnabled();

    void setDriverAllSyncDataEnabled(boolean enable);

    void addTLSPassengerListener(PsgDataListener.ITLSPassengerListener listener);

    void removeTLSPassengerListener(PsgDataListener.ITLSPassengerListener listener);

    void uploadPassengerPositionsEnabled(boolean enable);

    OrderManager.Editor getTLSPOrder();

    void searchRoutes(TLSLatlng startPosition, TLSLatlng destPosition, DrivingParam.Policy policy,
                      DrivingParam.Preference[] preferences, SearchProtocol.OnSearchResultListener listener);

    void routeSelectByIndex(int index);

    void routeSelectByRouteId(String routeId);
}
