/*
 * Handles the customer-service click of TrainOrderListActivity. Index 20 fetches the cached home
 * configuration through the presenter. In its callback it dials the first train service number
 * found, or shows a toast when there is none.
 */
package listeners;


/**
 * Click lambdas by index. 20: TrainOrderListActivity's customer service button calls the train hotline.
 */
public final class ClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 20: {
                com.caltevan.ticket.expand.train.TrainOrderListActivity o = (com.caltevan.ticket.expand.train.TrainOrderListActivity) owner;
                // 联系客服：拨打首页配置里火车票的客服热线
                final com.caltevan.ticket.expand.train.TrainOrderListActivity activity = o;
                // The lookup reports back through this callback, so the dial or toast happens
                // inside it rather than before break.
                o.mPresenter.getHomeConfigCache((com.caltevan.base.data.bean.OnHomeConfigListener) config -> {
                    if (config != null && config.getServiceTels() != null) {
                        for (com.caltevan.base.data.global.ServiceTelG tel : config.getServiceTels()) {
                            // The first entry whose biz codes include the TRAIN type and whose
                            // number is non-empty wins: with entry A (no train code) and entry B
                            // (train code, number set), B is dialed and the loop returns before
                            // the toast.
                            if (tel.getBizTypeCodes() != null
                                    && tel.getBizTypeCodes().contains(com.caltevan.base.data.enums.BizType.TRAIN.getType())
                                    && !com.caltevan.lib.util.TextUtil.isEmptyString(tel.getTelNo())) {
                                activity.doCall(tel.getTelNo());
                                return;
                            }
                        }
                    }
                    activity.toast("暂无客服电话");
                });
                break;
            }
            default:
                break;
        }
    }
}
