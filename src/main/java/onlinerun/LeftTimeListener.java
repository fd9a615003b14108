/*
 * Forwards the map's time-left updates to the take card of an OnlineRunActivity owner, formatted
 * by CarTextUtil.formatMinutes.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LeftTimeListener implements com.caltevan.client.widget.tmap.TxOnlineMap.OnLeftTimeListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public LeftTimeListener(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public LeftTimeListener(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onLeftTime(Long leftTime) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            // Updates are dropped while getTakeView() returns null or leftTime is null, so nothing
            // is shown until both exist.
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // 接驾剩余时间（秒，formatMinutes 换成分钟）显示在行程卡片上
            if (o.getTakeView() != null && leftTime != null) o.getTakeView().setLeftTime(com.caltevan.client.util.CarTextUtil.formatMinutes(leftTime));
            return;
        }
    }
}
