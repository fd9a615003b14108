/*
 * One class implements four callback interfaces. Each callback dispatches on the index passed in
 * with an owner object, and casts the owner to the type that index expects. Action1 handles
 * opening invoices from the order list, the road-report submit and the city header's locate
 * button; the popup button, title back and search click each handle a single index. An index that
 * is not listed falls through to an empty default and silently does nothing.
 */
package o0;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationIconClick implements rx.functions.Action1<Void>, com.caltevan.lib.popup.TextPopup.OnButtonListener, com.caltevan.lib.widget.TitleView.OnBackListener, com.caltevan.lib.widget.SearchView.OnSearchClick {
    private final int index;
    // The owner's type must match the index; a mismatched pair fails at the cast.
    private final Object owner;

    public LocationIconClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                com.caltevan.client.car.online.OnlineOrderList.openInvoice(o);
                break;
            }
            case 15: {
                com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
                // 上报：位置、手机号必填，描述选填
                com.caltevan.client.car.online.report.presenter.ReportRoadPresenter p = o.mPresenter;
                String phone = o.mDataBinding.carReportAddPhone.getEditText();
                String description = o.mDataBinding.carReportAddDescribe.getEditText();
                // Validation stops at the first failure: it checks the map location, then that a
                // phone number is present, then its format. Each failure shows one toast and sends
                // nothing.
                com.caltevan.client.data.dao.SearchBean bean = p.getLocationBean();
                if (bean == null) {
                    o.toast("请在地图上选择一个位置");
                    return;
                }
                if (com.caltevan.lib.util.TextUtil.isEmptyString(phone)) {
                    o.toast("请输入手机号码");
                    return;
                }
                if (!com.caltevan.lib.util.TextUtil.isMobileNum(phone)) {
                    o.toast("请输入正确格式的手机号码");
                    return;
                }
                java.util.HashMap<String, String> map = new java.util.HashMap<>(8);
                map.put("contactPhone", phone);
                // Longitude comes before latitude in poiLocation, for example "113.2,23.1".
                map.put("poiLocation", bean.getLng() + "," + bean.getLat());
                map.put("poiAddress", bean.getSnippet());
                map.put("workType", "road");
                map.put("reportType", p.getReportAddress());
                // Time and order number are sent only when the presenter has them; a timestamp of
                // 0 or less counts as absent.
                if (p.getReportTimestamp() > 0) map.put("reportTime", String.valueOf(p.getReportTimestamp()));
                if (p.getOrderParams() != null) map.put("orderNo", p.getOrderParams().getOrderNo());
                // Put even when empty; the description is the only optional input.
                map.put("description", description);
                // The loading state is shown before submitReport, which posts the map as an
                // addPoiWork gateway body.
                o.loading();
                p.mModel.submitReport(map, new com.caltevan.client.car.online.report.presenter.ReportSubmitCallback(p));
                break;
            }
            case 17: {
                com.caltevan.client.widget.CityHeadView o = (com.caltevan.client.widget.CityHeadView) owner;
                // Does nothing when the header has no listener attached.
                if (o.listener != null) o.listener.onLocation();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onButton() {
        switch (index) {
            case 4: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                // 库存不足：关闭本页
                o.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBack() {
        switch (index) {
            case 5: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                o.onBackPressed();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                // For this index the owner only has to be a Context, which the toast needs.
                android.content.Context o = (android.content.Context) owner;
                // 搜索框：未选城市时不能输入
                com.caltevan.lib.util.ToastUtil.showShortToast(o, "请先选择城市");
                break;
            }
            default:
                break;
        }
    }
}
