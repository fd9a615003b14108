/*
 * With index 6, a click goes from TrainChangeSuccessActivity back to the main activity class
 * supplied by BaseApplication, then calls CacheActivity.finishActivity; other indexes do nothing.
 */
package click;


/**
 * Click lambdas by index. 6: TrainChangeSuccessActivity's "home".
 */
public final class ToMainClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public ToMainClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.caltevan.ticket.expand.train.TrainChangeSuccessActivity o = (com.caltevan.ticket.expand.train.TrainChangeSuccessActivity) owner;
                // 返回首页
                android.content.Intent intent = new android.content.Intent(o, com.caltevan.base.BaseApplication.getInstance().getMainActivity());
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing main activity in
                // its task instead of stacking a new one on top.
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                o.customStartActivity(intent);
                com.caltevan.base.util.CacheActivity.finishActivity();
                break;
            }
            default:
                break;
        }
    }
}
