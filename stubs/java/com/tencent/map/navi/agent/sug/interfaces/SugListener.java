// Stand-in for the Tencent navigation SDK's search agent: receives a suggestion answer, or an error when the
// search could not be made.
package com.tencent.map.navi.agent.sug.interfaces;

import com.tencent.map.navi.agent.sug.beans.SugRsp;

public interface SugListener {

    void onSuccess(SugRsp sugRsp);

    void onError(int code, String message);
}
