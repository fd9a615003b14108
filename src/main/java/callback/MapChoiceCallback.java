/*
 * Location result listener for ReportMapChoice: a fix moves that screen's map camera to the found
 * coordinates, and a failure shows the error text, or a fixed fallback message when none is given.
 * For any other owner both callbacks do nothing.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapChoiceCallback implements com.caltevan.base.widget.tmap.OnSimplifyListener {
    private final int index;
    private final Object owner;

    public MapChoiceCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public MapChoiceCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            // 定位到当前位置（地图停下后再反查地址）
            if (location != null) ((com.caltevan.car.client.databinding.ActivityCarReportMapBinding) com.caltevan.client.car.online.report.ReportMapChoice.getBinding(o)).carReportMap.moveCamera(location.getLatAsDouble(), location.getLngAsDouble());
            return;
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            // The fixed message is used only when errorMsg is null; an empty string is shown as it
            // is.
            o.toast(errorMsg == null ? "定位失败" : errorMsg);
            return;
        }
    }
}
