/*
 * Hosts the add-invoice-title screen: a two-tab pager with one AddInvoiceFragment per title type,
 * enterprise at position 0 and personal at 1. create binds the views and then calls
 * registerResultReceiver, which only wires the back button, the tabs and the pager. The tab and
 * pager listeners keep the two in step in each direction. When a fragment's submission succeeds it
 * calls doBack, which returns the result to the caller and closes the screen.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Intent;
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
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleResult;
import com.caltevan.ticket.data.enums.InvoiceTitleType;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.Title;
import com.umeng.analytics.MobclickAgent;

public class AddInvoiceTitle extends BaseActivity {

	@BindView(R.id.invoice_add_tab_layout)
	TabLayout tabLayout;

	@BindView(R.id.invoice_add_title)
	Title title;

	@BindView(R.id.invoice_add_view_pager)
	ViewPager viewPager;

	/**
	 * Latest instances built by getItem, kept so the back button can hide their keyboards; each
	 * stays null until the pager creates that page.
	 */
	private AddInvoiceFragment enterpriseFragment;
	private AddInvoiceFragment personFragment;
	@Override
	protected void create(Bundle savedInstanceState){
		setContentView(R.layout.activity_add_invoice_title);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		registerResultReceiver();
	}

	private void registerResultReceiver(){
		title.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fragment that has not been created through getItem is skipped, so finish
				// always runs.
				if (enterpriseFragment != null) enterpriseFragment.hintSoft();
				if (personFragment != null) personFragment.hintSoft();
				finish();
			}
		});
		// Tabs are added before the adapter is built so that getTabCount returns 2. Tab order must
		// match the positions handled in getItem.
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.enterprise)));
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.invoice_person)));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(adapter);
		// Pager swipes update the selected tab, and the listener below moves the pager when a tab
		// is tapped.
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
	}

	public class PagerAdapter extends FragmentStatePagerAdapter {
		int count;
		PagerAdapter(FragmentManager fm, int numberTabs) {
			super(fm);
			this.count = numberTabs;
		}
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			Bundle bundle = new Bundle();
			switch (position) {
				case 0:
					enterpriseFragment = new AddInvoiceFragment();
					MobclickAgent.onEvent(context, Count.Count_Order_All);
					bundle.putString("type",InvoiceTitleType.ENTERPRISE.getType());
					enterpriseFragment.setArguments(bundle);
					fragment = enterpriseFragment;
					break;
				case 1:
					personFragment = new AddInvoiceFragment();
					MobclickAgent.onEvent(context, Count.Count_Order_All);
					bundle.putString("type",InvoiceTitleType.PERSON.getType());
					personFragment.setArguments(bundle);
					fragment = personFragment;
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return count;
		}
	}

	/**
	 * Returns result code 1 with the server's InvoiceTitleResult under "title". InvoiceChangeTitle
	 * uses code 2 with the same key, so the caller can tell an add from a change.
	 */
	public void doBack(InvoiceTitleResult result){
		Intent intent = new Intent();
		intent.putExtra("title",result);
		setResult(1,intent);
		finish();
	}
}
