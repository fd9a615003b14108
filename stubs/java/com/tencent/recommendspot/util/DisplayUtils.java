// Stand-in for the Tencent recommended pick-up spot SDK (com.tencent.recommendspot), which no served package runs
// under Robolectric: dp/sp to pixel sizes.
package com.tencent.recommendspot.util;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
