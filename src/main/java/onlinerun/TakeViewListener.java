/*
 * Handles the pickup card's actions for an OnlineRunActivity owner, reading the current order from
 * the presenter on each call. Cancel, driver and police need a loaded order and do nothing without
 * one. Chat still opens OnlineChatActivity without one, using empty extras. A call needs a
 * non-empty phone. onPreChange starts a destination search seeded with the order's city number.
 * onDoChange posts the chosen destination to changeToAddress and, on success, reports the start
 * point and the returned ApplyResult to the screen.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TakeViewListener implements com.caltevan.client.car.online.widget.TakeView.OnTakeListener {
    private final int index;
    private final Object owner;

    public TakeViewListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public TakeViewListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCancel() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = o.mPresenter.getOrderDetail();
            // Unlike the finding card, this passes the map's pickup distance and time left to
            // preCancelOrder.
            if (detail != null) o.preCancelOrder(detail, o.tMapWidget.getPickUpDistance(), o.tMapWidget.getPickUpLeftTime());
            return;
        }
    }

    @Override
    public void onDriver() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // Without a loaded order the tap is ignored.
            if (o.mPresenter.getOrderDetail() != null) o.jumpToDriver(o.mPresenter.getOrderDetail());
            return;
        }
    }

    @Override
    public void onCall(String phone) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // Phone numbers that TextUtil.isEmptyString judges empty are ignored.
            if (!com.caltevan.lib.util.TextUtil.isEmptyString(phone)) o.doCall(phone);
            return;
        }
    }

    @Override
    public void onPolice() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // Only the order number is passed to the police page.
            if (o.mPresenter.getOrderDetail() != null) o.jumpToPolice(o.mPresenter.getOrderDetail().getOrderNo());
            return;
        }
    }

    @Override
    public void onChat() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = o.mPresenter.getOrderDetail();
            // The chat screen opens even when no order is loaded; orderNo and title then arrive as
            // empty strings.
            android.content.Intent intent = new android.content.Intent(o, com.caltevan.client.car.online.OnlineChatActivity.class);
            intent.putExtra("orderNo", detail == null ? "" : detail.getOrderNo());
            // 聊天页的标题：司机
            intent.putExtra("title", detail == null ? "" : detail.getDriverName());
            o.startActivity(intent);
            return;
        }
    }

    @Override
    public void onDoChange(com.caltevan.client.data.dao.SearchBean startInfo, com.caltevan.client.data.dao.SearchBean searchBean) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            com.caltevan.client.car.online.presenter.OnlineRunPresenter p = o.mPresenter;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = p.getOrderDetail();
            java.util.HashMap<String, Object> params = new java.util.HashMap<>(6);
            // The request is sent even when no order is loaded, with an empty orderNo.
            params.put("orderNo", detail == null ? "" : detail.getOrderNo());
            params.put("toAddress", searchBean.getTitle());
            params.put("toAddressDetail", searchBean.getSnippet());
            // Only the target's fields go into the request. startInfo is not sent and is kept for
            // the success callback.
            params.put("toLat", searchBean.getLat());
            params.put("toLng", searchBean.getLng());
            params.put("toCityNo", searchBean.getCityNo());
            o.loading();
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), model.JsonParams.build("changeToAddress", params));
            // Final copy so the anonymous callback can pass the start point to
            // notifyChangeSucceed.
            final com.caltevan.client.data.dao.SearchBean start = startInfo;
            final com.caltevan.client.data.dao.SearchBean target = searchBean;
            p.mModel.setSubscribe(p.mModel.api.changeToAddress(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ApplyResult>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ApplyResult> r) {
                    o.stopLoading();
                    // The screen is told only when the call succeeds and returns an ApplyResult
                    // body; otherwise loading just ends.
                    if (r.isSuccess() && r.getBody() != null) {
                        o.notifyChangeSucceed(start, r.getBody());
                    }
                }
            
                @Override
                public void onError(Throwable e) {
                    o.netError(e);
                }
            });
            return;
        }
    }

    @Override
    public void onPreChange() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = o.mPresenter.getOrderDetail();
            com.caltevan.client.data.entity.online.TargetModel city = new com.caltevan.client.data.entity.online.TargetModel();
            // The city number comes from the loaded order, or is null when none is loaded. It is
            // passed to notifyToSearchTarget in a new TargetModel.
            city.setCityNo(detail == null ? null : detail.getCityNo());
            o.notifyToSearchTarget(city);
            return;
        }
    }
}
