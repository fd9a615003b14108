/*
 * Shows the invoice screen as a two-tab pager: unbilled items in NoInvoiceFragment at position 0
 * and history in InvoiceHistoryFragment at position 1. create binds the views and calls
 * registerResultReceiver, which sets up the tabs, the pager and the title bar rather than any
 * receiver. The title's menu button fetches the invoice protocol page from the server and opens it
 * in a web screen.
 */
package com.caltevan.ticket.ui.invoice;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.IntentUtil;

public class Invoice extends BaseActivity {

	@BindView(R.id.invoice_title)
	public Title title;
	@BindView(R.id.invoice_tab_layout)
	public TabLayout tabLayout;
	@BindView(R.id.invoice_view_pager)
	public ViewPager viewPager;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.activity_invoice);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		registerResultReceiver();
	}

	private void registerResultReceiver() {
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.unbilled)));
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.invoice_history)));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		// The back button simply finishes this activity.
		title.addBackFinishListener();
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(adapter);
		// Together with the tab listener below, this keeps the selected tab and the visible page
		// equal, whichever one the user moves.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		title.setMenuListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				showExpirePopup();
			}
		});
	}

	/**
	 * Requests the "invoice_protocol" document and opens its HTML url under the invoice_explain
	 * title. A failed result shows nothing.
	 */
	private void showExpirePopup(){
		NetTicket.getProtocol("invoice_protocol", new SingleCallBack() {
			@Override
			public void onResult(Object result) {
				handleProtocol((ProtocolResult)result);
			}
			public void handleProtocol(ProtocolResult result){
				if(result.isSucceed()){
					String url = result.getHtmlUrl();
					IntentUtil.startWeb(Invoice.this,getResources().getString(R.string.invoice_explain),url);
				}
			}
		});
	}

	public class PagerAdapter extends FragmentStatePagerAdapter {
		int count;
		PagerAdapter(FragmentManager fm, int numberTabs) {
			super(fm);
			count = numberTabs;
		}
		@Override
		public Fragment getItem(int position) {
			// A new fragment is built whenever the pager asks for this page. Positions beyond 1
			// yield null, and count comes from the two tabs.
			Fragment fragment = null;
			switch (position) {
				case 0:
					fragment = new NoInvoiceFragment();
					break;
				case 1:
					fragment = new InvoiceHistoryFragment();
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return count;
		}
	}
}
