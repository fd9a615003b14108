/*
 * Passes each touch event and the touched view to CarReportEdit.disallowParentIntercept, then
 * returns false so the view's own touch handling still runs.
 */
package report;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.caltevan.client.car.online.report.widget.CarReportEdit;

/**
 * 报错页的多行输入框：滑动输入内容时不让外层滚动布局拦截触摸；触摸仍交给输入框处理。
 */
public final class ReportEditTouchListener implements View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CarReportEdit.disallowParentIntercept(event, v);
        return false;
    }
}
