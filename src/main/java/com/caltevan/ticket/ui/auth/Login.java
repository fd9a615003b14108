/*
 * Hosts two login tabs, account and dynamic password, in a ViewPager, and decides where to go
 * after a successful login. The launching intent's type and isUPush extras are read once in
 * create. When a result code of 10 comes back, setResult either hands a result chosen by type to
 * the caller or, when opened from a push, routes onward itself, then finishes. Tab and page
 * selections are kept in step both ways, and hideInput is called on whichever fragments exist
 * before leaving.
 */
package com.caltevan.ticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.fragment.LoginAccount;
import com.caltevan.ticket.ui.fragment.LoginCode;
import com.caltevan.ticket.ui.ticket.AccountSecurity;
import com.caltevan.ticket.ui.ticket.ContactList;
import com.caltevan.ticket.ui.ticket.FeedBack;
import com.caltevan.ticket.ui.ticket.TicketShiftDetail;
import com.caltevan.ticket.ui.ticket.TicketShiftList;
import com.caltevan.ticket.ui.ticket.UpdatePersonalInfo;
import com.caltevan.ticket.ui.ticket.Web;
import com.caltevan.ticket.ui.widget.Title;
import com.tencent.tauth.Tencent;

/**
 * 类描述：登录账号下
 */
public class Login extends BaseActivity {

    @BindView(R.id.login_account_title)
    public Title title;
    @BindView(R.id.login_account_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.login_account_view_pager)
    public ViewPager viewPager;

    /**
     * Set by the adapter when it creates each page, so each is null until its page has been built.
     */
    private LoginAccount accountFragment;
    private LoginCode codeFragment;
    /**
     * Defaults to -1 when the extra is absent, which matches no branch below, so the screen just
     * finishes without a result.
     */
    private int type;
    /**
     * True when opened from a push, where no caller waits for a result, so routing happens here
     * instead.
     */
    private boolean fromPush = false;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activit_login);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",-1);
        fromPush = getIntent().getBooleanExtra("isUPush", false);
        initStatusBar(R.color.title);
        // Two tabs are added, and their count sizes the adapter below: tab 0 is account login, tab
        // 1 is dynamic-password login.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.login_with_account)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.login_with_dynamic_password)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        title.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountFragment != null) accountFragment.hideInput();
                if (codeFragment != null) codeFragment.hideInput();
                finish();
            }
        });
        title.setOnMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration is opened with request code 0. A result code of 10 from it goes
                // through the same setResult path as a login.
                Intent intent = new Intent(context,Register.class);
                startActivityForResult(intent,0);
            }
        });
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Page swipes update the tab, and the listener below moves the page on a tab tap.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the Tencent login listener held by the account fragment, when
        // one exists.
        if (accountFragment != null && accountFragment.uiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, accountFragment.uiListener);
        }
        // Tencent SDK API request code
        if (requestCode == 10100 && accountFragment != null) {
            Tencent.handleResultData(data, accountFragment.uiListener);
        }
        // Only result code 10 ends this screen; other results leave it open.
        if (resultCode == 10) {
            setResult();
        }
    }

    private void registerResultReceiver() {
        // Push routing by type: 2, 3, 9 and 13 call backToMain with 3, 4, 8 and 11; 6, 10, 11, 12
        // and 14 start their own screen. Any other type, and every branch, finishes this screen.
        if(type==2){
            backToMain(3,new Bundle());
        }else if(type ==3){
            backToMain(4,new Bundle());
        }else if(type ==6){
            startActivity(new Intent(this,AccountSecurity.class));
        }else if(type ==9){
            backToMain(8,new Bundle());
        }else if(type ==13){
            backToMain(11,new Bundle());
        }else if (type ==10) {
            startActivity(new Intent(this,UpdatePersonalInfo.class));
        }else if (type==11){
            startActivity(new Intent(this,ContactList.class));
        }else if (type==12){
            startActivity(new Intent(this,FeedBack.class));
        }else if (type==14){
            startActivity(new Intent(this,Coupon.class));
        }
        finish();
    }

    /**
     * Outside a push, each type maps to a result code and target. For example, type 7 returns code
     * 21 and copies the title and url extras, and type 8 returns 11 toward TicketShiftList. Types
     * with no branch, such as -1, finish with no result set.
     */
    public void setResult(){
        if(fromPush){
            registerResultReceiver();
        }else {
            if(type==1){
                setResult(11,new Intent(this,TicketShiftDetail.class));
            }else if(type==2){
                setResult(16,new Intent(this,Main.class));
            }else if(type ==3){
                setResult(15,new Intent(this,Main.class));
            }else if(type ==4){
                setResult(10,new Intent(this,Web.class));
            }else if(type ==5){
                setResult(18,new Intent(this,Main.class));
            }else if(type ==6){
                setResult(1,new Intent(this,AccountSecurity.class));
            }else if(type ==7){
                Intent intent = new Intent(this,Main.class);
                intent.putExtra("title",getIntent().getStringExtra("title"));
                intent.putExtra("url",getIntent().getStringExtra("url"));
                setResult(21, intent);
            }else if(type ==8){
                setResult(11,new Intent(this,TicketShiftList.class));
            }else if(type ==26){
                setResult(26,new Intent(this, Main.class));
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the keyboard on back before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (accountFragment != null) accountFragment.hideInput();
            if (codeFragment != null) codeFragment.hideInput();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates a new fragment each time a page is built and stores it in the matching field, so the
     * fields always point at the latest instance.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int count;

        PagerAdapter(FragmentManager manager, int count) {
            super(manager);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null. With count equal to the two tabs, such
            // positions are never requested.
            Fragment content = null;
            switch (position) {
                case 0:
                    accountFragment = new LoginAccount();
                    content = accountFragment;
                    break;
                case 1:
                    codeFragment = new LoginCode();
                    content = codeFragment;
                    break;
            }
            return content;
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
