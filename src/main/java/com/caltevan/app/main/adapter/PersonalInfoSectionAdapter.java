/*
 * Renders each info section as a title and a card whose label/value rows are rebuilt by hand on
 * every bind. The title can be prefixed with its one-based position. Each row is inflated into the
 * card and followed by a thin divider. Rows marked as links get the link colour and a
 * ProtocolClickSpan click handler built from this adapter and the row.
 */
package com.caltevan.app.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import n2.InfoItem;
import n2.InfoSection;

import listener.ProtocolClickSpan;

public class PersonalInfoSectionAdapter extends BaseQuickAdapter<InfoSection, BaseViewHolder> {

    /**
     * Callback type that receives the row that was tapped; an instance is supplied through the
     * constructor.
     */
    public interface OnRowClickListener {
        void onRowClick(InfoItem row);
    }

    public final OnRowClickListener rowClickListener;
    public final boolean showNumbering;

    public PersonalInfoSectionAdapter(List<InfoSection> sections, boolean showNumbering, OnRowClickListener rowClickListener) {
        super(R.layout.item_personal_info_section, sections);
        this.showNumbering = showNumbering;
        this.rowClickListener = rowClickListener;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, InfoSection item) {
        int position = helper.getLayoutPosition();
        // With numbering on, position 0 and title "Basic" give "1、Basic".
        String title = showNumbering ? (position + 1) + "、" + item.getTitle() : item.getTitle();
        helper.setText(R.id.personal_info_section_title, title);
        LinearLayout card = (LinearLayout) helper.getView(R.id.personal_info_section_card);
        // Holders are recycled, so rows left from a section bound earlier must be removed before
        // the new ones are added.
        card.removeAllViews();

        List<InfoItem> rows = item.getRows();
        // A null row list leaves the card empty, showing only the title.
        if (rows != null) {
            for (final InfoItem row : rows) {
                // Inflated against the card with attachToRoot false so the card's layout params
                // apply, then added explicitly below.
                View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_info_row, card, false);
                TextView label = rowView.findViewById(R.id.personal_info_row_label);
                TextView value = rowView.findViewById(R.id.personal_info_row_value);

                label.setText(row.getLabel());
                value.setText(row.getValue());

                if (row.isLink()) {
                    value.setTextColor(ContextCompat.getColor(mContext, R.color.personal_info_link));
                    value.setOnClickListener(new ProtocolClickSpan(this,row));
                }

                card.addView(rowView);

                // 0.5dp divider, at least one pixel high
                View divider = new View(mContext);
                divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.personal_info_divider));
                // At density 3.0 this gives (int)(1.5 + 0.5) = 2 px; at 0.75 it gives (int)0.875 =
                // 0, which Math.max raises to 1. A divider follows every row, the last one
                // included.
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * mContext.getResources().getDisplayMetrics().density + 0.5f)));
                card.addView(divider, dividerParams);
            }
        }
    }

}
