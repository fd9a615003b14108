/*
 * Shows that a pre-booked ticket purchase was cancelled, reusing the invoice-success layout and
 * overwriting its texts. create binds the views and then calls registerResultReceiver, which sets
 * the texts and click handlers. The order-list button calls backToMain(2), while the home button
 * and the back key both call backToMain(1).
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;

public class PreCancelSucceed extends BaseActivity {

	@BindView(R.id.invoice_success_tip)
	public TextView tip;
	@BindView(R.id.invoice_success_title)
	public TextView title;
	@BindView(R.id.invoice_back_click)
	public TextView toOrderList;
	@BindView(R.id.invoice_goto_click)
	public TextView toMainView;
	@BindView(R.id.invoice_success_text)
	public TextView textContext;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.activity_invoice_success);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		registerResultReceiver();
	}


	private void registerResultReceiver() {
		// The tip and the title both show the same pre-cancel string.
		tip.setText(getResources().getString(R.string.pre_cancel_succeed));
		title.setText(getResources().getString(R.string.pre_cancel_succeed));
		toMainView.setVisibility(View.VISIBLE);
		textContext.setText("您的预约购票已取消\n期待您下次购票");
		toMainView.setText(getResources().getString(R.string.back_home));
		toOrderList.setText(getResources().getString(R.string.back_order_list));
		toOrderList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				backToMain(2);
			}
		});
		toMainView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				backToMain(1);
			}
		});
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is handled on key release, and super.onKeyUp still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToMain(1);
		}
		return super.onKeyUp(keyCode, event);
	}
}
