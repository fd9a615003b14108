// Stand-in for the Tencent navigation SDK's search agent: receives a reverse-geocoding answer, or an error when
// the search could not be made.
package com.tencent.map.navi.agent.regeo.interfaces;

import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;

public interface RegeoListener {

    void onSuccess(RegeoRsp regeoRsp);

    void onError(int code, String message);
}
