/*
 * Builds a full-screen popup that shows a member card's benefit groups in a RecyclerView, with a
 * header view on top. Every user action goes to one OnProtocolListener: the close icon dismisses
 * the popup, the protocol and submit buttons call back, and tapping a benefit reports that
 * BenefitsItem. The constructor must run first because it wires the adapter to the shared benefits
 * list. updateCardInfo then refills that list, refreshes the adapter and header, and records the
 * index later passed to onSubmit. toggleVisibility opens or closes the popup anchored at the top.
 */
package com.caltevan.base.member;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.member.adapter.MemberInfoAdapter;
import com.caltevan.base.member.widget.MemberHeadInfoView;
import com.caltevan.base.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public final class MemberCardPopup extends PopupWindow {

	public final Activity activity;
	public final View contentView;
	public RecyclerView recyclerView;
	public MemberHeadInfoView headInfoView;
	/**
	 * Handed to the adapter in the constructor and refilled in place by updateCardInfo rather than
	 * replaced, so the adapter keeps reading the same list.
	 */
	public final ArrayList<MemberCardResultG.BenefitsInfo> benefits = new ArrayList<>();
	/**
	 * Set only by updateCardInfo and passed unchanged to onSubmit, so it is 0 until the first
	 * update.
	 */
	public int selectedIndex;
	public OnProtocolListener protocolListener;
	public MemberCardResultG cardResult;
	public static final int DEFAULT_VALUE = 0;

    public MemberCardPopup(Activity activity) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.activity = activity;
		this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_member_card,null);
		setContentView(this.contentView);
		setOutsideTouchable(true);
		LinearLayout relativeLayout = contentView.findViewById(R.id.popup_member_card_bg);
		// Receives the background layout, presumably to adjust it for the navigation bar.
		AppUtil.isNavigationBarExist(activity, relativeLayout);
		ImageView close = contentView.findViewById(R.id.popup_member_close);
		RxViewUtils.clicks(close, ignored -> dismiss());
		recyclerView = contentView.findViewById(R.id.popup_member_recycler);
		TextView protocol = contentView.findViewById(R.id.popup_member_card_protocol);
		RxViewUtils.clicks(protocol,ignored -> {
			if (protocolListener != null) {
				protocolListener.onProtocol();
			}
		});
		TextView submit = contentView.findViewById(R.id.popup_member_card_ensure);
		RxViewUtils.clicks(submit, ignored -> {
			if (protocolListener != null) {
				protocolListener.onSubmit(selectedIndex);
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		MemberInfoAdapter memberInfoAdapter = new MemberInfoAdapter(activity,benefits);
		memberInfoAdapter.setOnRightClick((cardPosition, position) -> {
			// cardPosition arrives from MemberInfoAdapter already shifted past the header row, so
			// it indexes benefits directly; out-of-range values or a missing listener are ignored.
			if (protocolListener != null && cardPosition >= 0 && cardPosition < benefits.size()) {
				MemberCardResultG.BenefitsInfo benefitsInfo = benefits.get(cardPosition);
				// A null group or a null item list ends the lookup without a callback.
				List<MemberCardResultG.BenefitsItem> items = benefitsInfo == null ? null : benefitsInfo.getBenefitItems();
				if (items != null && position >= 0 && position < items.size()) {
					MemberCardResultG.BenefitsItem info = items.get(position);
					protocolListener.onDetail(info);
				}
			}
		});
		recyclerView.setAdapter(memberInfoAdapter);
		headInfoView = new MemberHeadInfoView(activity);
		headInfoView.setWarnClick(value -> {
			if (protocolListener != null) {
				// The header's warning tap reports a null detail, so onDetail implementations must
				// accept null.
				protocolListener.onDetail(null);
			}
		});
		// The header takes adapter position 0, which is why MemberInfoAdapter subtracts one from
		// its row positions.
		memberInfoAdapter.addHeaderView(headInfoView);
		// Turning clipping off lets the full-screen window extend over the system bar areas
		// instead of being kept inside the screen bounds.
		setClippingEnabled(false);
	}

	public final void updateCardInfo(MemberCardResultG cardResult, int selectedIndex) {
		this.selectedIndex = selectedIndex;
		 List<MemberCardResultG.BenefitsInfo> cardInfoList = cardResult.getBenefits();
		 benefits.clear();
		 benefits.addAll(cardInfoList);
		 // Relies on the adapter set in the constructor; the header is updated separately because
		 // notifyDataSetChanged only rebinds the benefit rows.
		 recyclerView.getAdapter().notifyDataSetChanged();
		 this.cardResult = cardResult;
		 if (this.headInfoView != null) {
		 	this.headInfoView.setCardInfo(this.cardResult);
		 }
	}

	public final void toggleVisibility() {
		if (isShowing()) {
			dismiss();
		} else {
			// The content view serves as the anchor, and it only supplies a window token here;
			// Gravity.TOP with zero offsets places the MATCH_PARENT window at the screen top.
			showAtLocation(this.contentView, Gravity.TOP, 0, 0);
		}
	}

	public interface OnProtocolListener{

		void onDetail(MemberCardResultG.BenefitsItem detail);

		void onProtocol();

		void onSubmit(int position);
	}
}
