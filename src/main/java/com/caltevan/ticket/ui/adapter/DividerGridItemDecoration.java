/*
 * Adds spacing between the cells of a grid with spanCount columns, splitting the horizontal gap so
 * that every column gets the same total inset.
 */
package com.caltevan.ticket.ui.adapter;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
	private int spanCount;
	private int verticalSpacing = 0;
	private int horizontalSpacing = 0;

	public DividerGridItemDecoration(int spanCount) {
		this.spanCount = spanCount;
	}

	public DividerGridItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
		this.spanCount = spanCount;
		this.verticalSpacing = verticalSpacing;
		this.horizontalSpacing = horizontalSpacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
			state) {
		int position = parent.getChildAdapterPosition(view);
		int column = position % spanCount;

		// Spread the horizontal spacing evenly over the columns
		outRect.left = horizontalSpacing * column / spanCount;
		outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

		// Positions below spanCount form the first row.
		if (position >= spanCount) {
			outRect.top = verticalSpacing;
			outRect.bottom = verticalSpacing;
		} else {
			// First row gets no top offset
			outRect.bottom = verticalSpacing;
		}
	}
}
