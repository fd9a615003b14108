/*
 * Handles the evaluate view of an OnlineOrderDetail owner. Committing posts a saveComment request
 * built from the presenter's order detail and the submitted dimension list, then reports success
 * or failure to the screen through notifyCommentResult. Resetting asks the presenter to load the
 * comment content again. Other owner types are ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OnPayListener implements com.caltevan.client.car.online.widget.OrderEvaluateView.OrderEvaluateListener {
    private final int index;
    private final Object owner;

    public OnPayListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public OnPayListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCommit(String comment, submit.CommentSubmitData request) {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            // 提交行程评价
            com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter presenter = (com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter) o.mPresenter;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = presenter.getOrderDetail();
            // 评价模板与各维度的评价（同城际订单详情的提交）
            java.util.HashMap<String, Object> params = new java.util.HashMap<>(6);
            params.put("bizType", com.caltevan.base.data.enums.BizType.CAR_HAILING.getCode());
            // Without a loaded detail, the order and template numbers are sent as empty strings
            // instead of being left out.
            params.put("orderNo", detail == null ? "" : detail.getOrderNo());
            params.put("userNo", com.caltevan.base.BaseApplication.getInstance().getUserToken());
            params.put("templateNo", detail == null ? "" : detail.getTemplateNo());
            params.put("sourceType", "MANUAL");
            // Only the dimension list is taken from request; the comment string argument is not
            // put into the map.
            params.put("commentDimensionList", request.getCommentDimensionList());
            // The loading state is started before the request; onResult ends it with stopLoading,
            // while onError goes through netError.
            o.loading();
            // JsonParams.build wraps the map under the name "saveComment", and the result is sent
            // as a UTF-8 JSON body.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), model.JsonParams.build("saveComment", params));
            presenter.mModel.setSubscribe(presenter.mModel.commonApi.saveComment(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<Object> r) {
                    o.stopLoading();
                    // Success comes from the result's isSuccess flag, so a server-side rejection
                    // reaches notifyCommentResult as false, just as a network error does.
                    o.notifyCommentResult(r.isSuccess());
                }
            
                @Override
                public void onError(Throwable e) {
                    o.netError(e);
                    o.notifyCommentResult(false);
                }
            });
            return;
        }
    }

    @Override
    public void onReset() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter presenter = (com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter) o.mPresenter;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = presenter.getOrderDetail();
            // loadCommentContent gets true as its second argument, and nothing happens when no
            // detail is loaded.
            if (detail != null) presenter.loadCommentContent(detail.getOrderNo(), true);
            return;
        }
    }
}
