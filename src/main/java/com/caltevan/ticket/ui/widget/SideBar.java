/*
 * Vertical letter index drawn straight onto the canvas. The height is split into 30 slots and a
 * shorter alphabet is centred in them. Touches map the y position back to a slot, report that
 * letter to the listener and show it in an optional TextView. setChoose highlights a letter given
 * as a character code.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

/**
 * 城市选择的字母表
 */
public class SideBar extends View {
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	// 字母表
	private String[] letters = {};
	// 字母表显示行数
	private int visibleSlots = 30;

	/**
	 * -1 means no letter is highlighted.
	 */
	private int IndexSelected = -1;
	private Paint paint = new Paint();

	private TextView mTextDialog;

	public void setContent(String[] letters) {
		// Null or empty input is ignored and the current array kept, unlike setBar, which falls
		// back to A–Z and #.
		if (letters != null && letters.length > 0) {
			this.letters = letters;
		}
	}

	/**
	 * 设置标示AdapterView到对应位置.
	 */
	public void setChoose(int letter) {
		// The code is cast to char and compared with one-character strings; if nothing matches,
		// the highlight is left unchanged.
		char l = (char) letter;
		for (int i = 0; i < letters.length; i++) {
			if (letters[i].equals(l + "")) {
				IndexSelected = i;
				invalidate();
				break;
			}
		}
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context) {
		super(context);
	}

	/**
	 * 设置字母表上字母变化时显示放大字母的大控件
	 */
	public void setTextView(TextView textDialog) {
		this.mTextDialog = textDialog;
	}

	public void setBar(String[] bar) {
		if (bar != null && bar.length > 0) {
			this.letters = bar;
		} else {
			this.letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
					"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
					"V", "W", "X", "Y", "Z", "#" };
		}
		invalidate();
	}

	/**
	 * 重绘画字母表上的字母
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(letters != null) {
			int height = getHeight();
			int width = getWidth();
			// Integer division, so rounding leaves any leftover pixels at the bottom.
			int singleHeight = height / visibleSlots;// 每个字母高度

			for (int i = 0; i < letters.length; ++i) {
				paint.setColor(getResources().getColor(R.color.BLACK));
				paint.setAntiAlias(true);
				paint.setTextSize(22);
				// 选中的状态
				if (i == IndexSelected) {
					paint.setColor(getResources().getColor(R.color.BLACK));
					paint.setFakeBoldText(true);
				}
				// x坐标等于中间-字符串宽度的一半.
				float xPos = width / 2 - paint.measureText(letters[i]) / 2;
				float yPos;
				// Uses the bottom of slot i as the text baseline.
				yPos = singleHeight * i + singleHeight;

				// 居中显示
				if (15 - letters.length / 2 > 0) {
					yPos += (visibleSlots - letters.length) / 2 * singleHeight;
				}
				canvas.drawText(letters[i], xPos, yPos, paint);
				// Reset so that bold from the selected letter does not carry over to the next one.
				paint.reset();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = IndexSelected;
		final OnTouchingLetterChangedListener listener = mOnTouchingLetterChangedListener;
		// Inverse of the drawing layout. Example: height 600 and y 100 give 100 / 600 * 30 = 5,
		// minus 1 for 27 letters, which is index 4.
		int c = (int) ((y) / getHeight() * visibleSlots)
				- (visibleSlots - letters.length) / 2;

		switch (action) {
		case MotionEvent.ACTION_UP:
			invalidate();
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
			break;

		default:
			// Acts only when the slot changes, so the listener fires once per letter entered;
			// out-of-range slots are ignored.
			if (oldChoose != c) {
				if (c >= 0 && c < letters.length) {
					if (listener != null) {
						listener.onTouchingLetterChanged(letters[c]);
					}
					if (mTextDialog != null) {
						mTextDialog.setText(letters[c]);
						mTextDialog.setVisibility(View.VISIBLE);
					}

					IndexSelected = c;
					invalidate();
				}
			}
			break;
		
		}
		// Consumes every event so the view keeps receiving the rest of the gesture.
		return true;

	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		mOnTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;

}
