/*
 * Binds one benefit group per row of the member card popup: the group's content text, followed by
 * its items laid out in horizontal lines of three MemberRightsInfoView cells. Each cell's click
 * goes through OnRightClick with the group index and the item index, and MemberCardPopup resolves
 * these back to a BenefitsItem.
 */
package com.caltevan.base.member.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.member.widget.MemberRightsInfoView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.widget.TextImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberInfoAdapter extends BaseQuickAdapter<MemberCardResultG.BenefitsInfo, BaseViewHolder> {

	public final Context context;

	public OnRightClick rightClickListener;

	public MemberInfoAdapter(Context context, List<MemberCardResultG.BenefitsInfo> data) {
		super(R.layout.item_lib_member_card_info, data);
		this.context = context;
	}

	@Override
	public final void convert(BaseViewHolder helper, MemberCardResultG.BenefitsInfo item) {
		TextImage name = helper.getView(R.id.item_member_info_name);
		name.setText(item.getContent());
		LinearLayout layout = helper.getView(R.id.item_member_info_layout);
		// Rows are recycled, so cells from a previously bound group are cleared before rebuilding.
		layout.removeAllViews();
		List<MemberCardResultG.BenefitsItem> benefitItems = item.getBenefitItems();
		if (benefitItems != null && !benefitItems.isEmpty()) {
			int size = benefitItems.size();
			// three rights per row
			int maxEachIndex = 3;
			// This is the number of rows rounded up: 7 items give (7 + 2) / 3 = 3 lines, holding
			// items 0–2, 3–5 and 6.
			int maxLine = (size + 3 - 1) / maxEachIndex;
			for (int i = 0; i < maxLine; i++) {
				LinearLayout lineLayout = new LinearLayout(context);
				lineLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				lineLayout.setOrientation(LinearLayout.HORIZONTAL);
				int startIndex = i * maxEachIndex;
				int endIndex = Math.min(startIndex + maxEachIndex, size);
				for (int j = startIndex; j < endIndex; j++) {
					MemberCardResultG.BenefitsItem benefitsItem = benefitItems.get(j);
					final int lastIndex = j;
					// The header view occupies layout position 0, so subtracting one turns the
					// row's position into an index into the data list. It is read at bind time.
					final int position = helper.getLayoutPosition() - 1;
					MemberRightsInfoView rightsInfoView = new MemberRightsInfoView(context);
					rightsInfoView.setBenefitData(benefitsItem);
					// The tag records the group index and item index separated by "##".
					rightsInfoView.setTag("rights##" + position + "##" + lastIndex);
					rightsInfoView.setPadding(0,0,0, Dip.dip2px(12));
					rightsInfoView.setOnClickListener(v -> {
						if (rightClickListener != null) {
							rightClickListener.onRightClick(position, lastIndex);
						}
					});
					lineLayout.addView(rightsInfoView);
				}
				layout.addView(lineLayout);
			}
		}
	}

	public void setOnRightClick(OnRightClick rightClickListener) {
		this.rightClickListener = rightClickListener;
	}

	public interface OnRightClick{
		void onRightClick(int cardPosition,int itemIndex);
	}
}
