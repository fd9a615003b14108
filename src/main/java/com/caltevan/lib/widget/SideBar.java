/*
 * Draws a vertical index of letter strings and turns touches on it into letter selections.
 * dispatchTouchEvent maps each touch's y position to a row index, shared with onDraw through two
 * fields: choose, the committed selection, and tempChoose, the row under the finger while a touch
 * lasts; either one draws bold. Callers supply the letters with setBar, and may attach a hint
 * TextView that shows the touched letter plus listeners told of each letter change and of the
 * touch ending.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {
    private String[] letters = new String[0];

    /**
     * Raw pixels, not dp, that the finger must travel from its down position before the touch
     * counts as a scroll instead of a tap.
     */
    private static final int SCROLL_THRESHOLD = 10;

    private static final int SELECTED_COLOR = Color.parseColor("#3B94ED");
    private static final int NORMAL_COLOR = Color.parseColor("#3B94ED");

    /**
     * The height is split into this many equal rows whatever the letter count, so a short list
     * fills only the top rows.
     */
    private static final int MAX_CHARACTERS = 30;

    /**
     * Committed index after a tap, while tempChoose follows the finger during a touch; -1 in
     * either means none.
     */
    private int choose = -1;
    private int tempChoose = -1;

    private final Paint paint = new Paint();

    private TextView tvDialog;
    private float startY;
    private boolean isScrolling = false;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private OnTouchCancelListener onTouchCancelListener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rounds to the nearest pixel: 11 dip at density 1.5 gives 16.5 + 0.5, cast to 17.
     */
    private int dipToPx(float dip) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    private void hideHintTextView() {
        if (null != tvDialog) {
            tvDialog.setVisibility(View.INVISIBLE);
        }
    }

    public void clearSelection(final boolean withRedraw) {
        this.choose = -1;
        this.tempChoose = -1;
        if (withRedraw) {
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        if (letters.length == 0) {
            return true;
        }
        // Subtracts the 40dp top offset that onDraw also uses and divides by the row height:
        // height 900, density 2, y 200 gives (200 - 80) / 30 = 4; the result is then clamped to
        // the letter range so touches past either end pick the end letters.
        int c = (int) ((y - dipToPx(40)) / (getHeight() / MAX_CHARACTERS));
        if (c < 0) {
            c = 0;
        }
        if (c >= letters.length) {
            c = letters.length - 1;
        }
        // The event is handled here without calling the superclass and true is always returned, so
        // this view's onTouchEvent and touch listeners never see it.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = y;
                isScrolling = false;
                clearSelection(false);
                tempChoose = c;
                if (null != onTouchingLetterChangedListener) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(letters[tempChoose]);
                }
                if (null != tvDialog) {
                    tvDialog.setText(letters[c]);
                    tvDialog.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (null != onTouchCancelListener) {
                    onTouchCancelListener.onTouchCancel();
                }
                // No move past the threshold means a tap: the final row becomes the committed
                // selection and the hint hides after a second.
                if (!isScrolling) {
                    choose = c;
                    tempChoose = -1;
                    if (null != tvDialog) {
                        postDelayed(this::hideHintTextView, 1000);
                    }
                } else {
                    // After a scroll nothing is committed, since ACTION_DOWN already cleared
                    // choose.
                    tempChoose = -1;
                    if (null != tvDialog) {
                        tvDialog.setVisibility(INVISIBLE);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (null != onTouchCancelListener) {
                    onTouchCancelListener.onTouchCancel();
                }
                tempChoose = -1;
                if (null != tvDialog) {
                    tvDialog.setVisibility(INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, the flag stays true until the next ACTION_DOWN.
                if (Math.abs(y - startY) > SCROLL_THRESHOLD) {
                    isScrolling = true;
                }
                // Staying in the same row skips the listener and the redraw.
                if (c == tempChoose) {
                    return true;
                }
                tempChoose = c;
                if (null != onTouchingLetterChangedListener) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                }
                if (null != tvDialog) {
                    tvDialog.setText(letters[c]);
                }
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((null == letters) || (letters.length <= 0)) return;

        final int height = getHeight();
        final int width = getWidth();
        final int singleHeight = height / MAX_CHARACTERS;
        final int topOffset = dipToPx(40);

        paint.setAntiAlias(true);
        paint.setTextSize(dipToPx(11));

        for (int i = 0; i < letters.length; i++) {
            final boolean isSelected = (i == choose) || (i == tempChoose);
            if (isSelected) {
                paint.setColor(SELECTED_COLOR);
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(NORMAL_COLOR);
                paint.setFakeBoldText(false);
            }

            // 计算文本位置
            final float xPos = (width >> 1) - paint.measureText(letters[i]) / 2;
            // Baseline is the row middle plus a quarter of the text size, roughly centring glyphs:
            // row 2, offset 80, row height 30, text size 22 gives 80 + 60 + 15 + 5.5 = 160.5.
            final float yPos = topOffset + (i * singleHeight) + (singleHeight >> 1) + paint.getTextSize() / 4;

            canvas.drawText(letters[i], xPos, yPos, paint);
        }

        // Reset after each pass; the next pass sets anti-aliasing and text size again before
        // drawing.
        paint.reset();
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public interface OnTouchCancelListener {
        void onTouchCancel();
    }

    public void setBar(String[] strings) {
        // Null or empty input is ignored and the previous letters stay.
        if (null == strings || strings.length <= 0) {
            return;
        }
        this.letters = strings;
        invalidate();
    }

    public void setChoose(final String letter) {
        // Selects the first letter equal to the argument; with no match both indexes are left at
        // -1 and no redraw is requested.
        clearSelection(false);
        for (int i = 0; i < letters.length; i++) {
            if (letters[i].equals(String.valueOf(letter))) {
                choose = i;
                invalidate();
                return;
            }
        }
    }

    public void setHintTextView(final TextView tv) {
        this.tvDialog = tv;
    }

    public void setOnTouchCancelListener(final OnTouchCancelListener listener) {
        this.onTouchCancelListener = listener;
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }
}
