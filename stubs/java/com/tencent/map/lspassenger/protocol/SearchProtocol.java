// Stand-in for the Tencent live sync SDK's passenger side: the answer of a route search.
package com.tencent.map.lspassenger.protocol;

import com.tencent.map.lssupport.bean.TLSBRoute;

import java.util.List;

public interface SearchProtocol {

    interface OnSearchResultListener {
        void onSuccess(List<TLSBRoute> routes);

        void onFail(int errCode, String message);
    }
}
