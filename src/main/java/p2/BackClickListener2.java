package p2;

import com.caltevan.app.main.SetActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Back lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class BackClickListener2 implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public BackClickListener2(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 0:
                {
                    // 设置页返回：带回页面类型
                    SetActivity activity = (SetActivity) owner;
                    activity.setResult(activity.mPageType);
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
