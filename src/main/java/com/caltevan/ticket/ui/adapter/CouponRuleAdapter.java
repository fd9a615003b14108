/*
 * Feeds an ExpandableListView with coupon rule sections. Group titles come from one array, and
 * each group's children are HTML strings from the matching row of a two-dimensional array,
 * rendered in a WebView. Both arrays are indexed directly, so childContents needs a row for every
 * title. expandedStates remembers the last expanded flag seen for each group, which lets
 * getGroupView notice a change and play the arrow animation once. Views are reused through holder
 * objects kept in each view's tag.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

import java.util.HashMap;
import java.util.Map;

public class CouponRuleAdapter implements ExpandableListAdapter {
	private String[] groupTitles;
	private String[][] childContents;
	private Context context;
	/**
	 * The constructor seeds false for every group index, so lookups for positions below
	 * groupTitles.length never unbox a null.
	 */
	private Map<Integer, Boolean> expandedStates = new HashMap<>();

	public CouponRuleAdapter(Context context, String[] groupTitles,
							 String[][] childContents) {
		this.groupTitles = groupTitles;
		this.childContents = childContents;
		this.context = context;

		for (int i = 0; i < groupTitles.length; i++) {
			expandedStates.put(i, false);
		}
	}

	public void registerDataSetObserver(DataSetObserver observer) {

	}

	public void unregisterDataSetObserver(DataSetObserver observer) {

	}

	public int getGroupCount() {
		return groupTitles.length;
	}

	public int getChildrenCount(int groupPosition) {
		return childContents[groupPosition].length;
	}

	public Object getGroup(int groupPosition) {
		return groupTitles[groupPosition];
	}

	public Object getChild(int groupPosition, int childPosition) {
		return childContents[groupPosition][childPosition];
	}

	/**
	 * Ids are the positions themselves, and hasStableIds reports them as stable.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		GroupHolder groupHolder = null;
		// Storing the holder as the tag avoids repeating the findViewById lookups when the list
		// hands back a recycled view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_expandable_groups, parent, false);
			groupHolder = new GroupHolder();
			groupHolder.titleView = (TextView) convertView.findViewById(R.id.coupon_rule_title_name);
			groupHolder.arrowView = (ImageView) convertView.findViewById(R.id.coupon_rule_title_icon);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (GroupHolder) convertView.getTag();
		}
		groupHolder.titleView.setText(groupTitles[groupPosition]);
		// Animate the arrow only when the expanded state of this group has changed
		if (expandedStates.get(groupPosition) != isExpanded) {
			float curRotation = groupHolder.arrowView.getRotation();
			if (isExpanded && curRotation != 180) {
				rotateArrow(groupHolder.arrowView, isExpanded);
			} else if (!isExpanded && curRotation != 0) {
				rotateArrow(groupHolder.arrowView, !isExpanded);
			}
			expandedStates.put(groupPosition, isExpanded);
		}
		groupHolder.arrowView.setRotation(isExpanded ? 180 : 0);
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder childHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_expandable_childs, parent, false);
			childHolder = new ChildHolder();
			childHolder.contentView = (WebView) convertView.findViewById(R.id.coupon_rule_content);
			convertView.setTag(childHolder);
		} else {
			childHolder = (ChildHolder) convertView.getTag();
		}

		// The same WebView may be reused for another child, so each bind reloads the HTML with an
		// empty base URL, resets both clients to null and clears the cache.
		childHolder.contentView.loadDataWithBaseURL("", childContents[groupPosition][childPosition], "text/html", "UTF-8", "");
		childHolder.contentView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		childHolder.contentView.setWebChromeClient(null);
		childHolder.contentView.setWebViewClient(null);
		childHolder.contentView.clearCache(true);
		return convertView;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	public boolean areAllItemsEnabled() {
		return false;
	}

	public boolean isEmpty() {
		return false;
	}

	public void onGroupExpanded(int groupPosition) {

	}

	public void onGroupCollapsed(int groupPosition) {

	}

	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}

	public long getCombinedGroupId(long groupId) {
		return 0;
	}

	static class GroupHolder {
		TextView titleView;
		ImageView arrowView;
	}

	static class ChildHolder {
		WebView contentView;
	}

	/**
	 * @param toExpand true rotates from 180 to 0 degrees, false from 0 to 180 degrees
	 */
	public static void rotateArrow(ImageView view, boolean toExpand) {
		float fromDegrees = 180f;
		float toDegrees = 0f;
		if (!toExpand) {
			fromDegrees = 0f;
			toDegrees = 180f;
		}
		// The pivot is the view's centre in its own coordinates, so a 48x48 icon turns about (24,
		// 24); before the first layout, width and height are 0.
		float pivotX = view.getWidth() / 2f;
		float pivotY = view.getHeight() / 2f;
		final RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
		animation.setDuration(100);
		// Fill-after keeps the end angle drawn once the 100 ms run ends. The animation changes
		// only drawing, not the view's rotation property.
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

}
