/*
 * Builds the "own" (personal centre) tab: it inflates the layout, binds its views, wires each
 * entry to a click handler, and fills the header from stored data. Header data comes from two
 * places: the service phone is read from a locally stored TourismResult, and the login state comes
 * from the user object held by MyApplication. The new-message badge is driven by a
 * PublishMessageTimeModel row. Its stored old publish time is compared with the latest one when
 * the header is drawn, and it is blanked when the message centre is opened. Most entries that need
 * an account send a logged-out user to Login first.
 */
package com.caltevan.ticket.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.PublishMessageTimeModel;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.gen.PublishMessageTimeModelDao;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Coupon;
import com.caltevan.ticket.ui.auth.FeedbackCustomer;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.invoice.Invoice;
import com.caltevan.ticket.ui.ticket.ContactList;
import com.caltevan.ticket.ui.ticket.MessageCenter;
import com.caltevan.ticket.ui.ticket.Set;
import com.caltevan.ticket.ui.ticket.TabOwnMapStation;
import com.caltevan.ticket.ui.ticket.UpdatePersonalInfo;
import com.caltevan.ticket.ui.widget.OrderImageText;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalCache;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TextUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import rx.functions.Action1;

public class TabOwn extends BaseFragment {

    /**
     * User shown in the header; set in initPersonalInfo from MyApplication and read by
     * refreshLoggedInView.
     */
    private UserInfoResult userInfo;

    //用户头像
    @BindView(R.id.own_head)
    ImageView headImage;

    //设置按钮
    @BindView(R.id.click_set)
    OrderImageText setView;

    //联系人列表
    @BindView(R.id.click_own_contact_list)
    OrderImageText contactView;

    //消息中心按钮
    @BindView(R.id.own_message_center)
    ImageView messageCenterView;

    //个人信息点击区域按钮
    @BindView(R.id.layout_own_head)
    LinearLayout headLayout;

    //客服电话
    @BindView(R.id.layout_service_call)
    LinearLayout callView;

    //客服按钮
    @BindView(R.id.click_mei_chat)
    OrderImageText meiQiaView;

    //个人信息标题view
    @BindView(R.id.own_head_title)
    TextView userName;

    //个人信息描述
    @BindView(R.id.own_head_content)
    TextView userPhone;
    //标题背景区域layout
    @BindView(R.id.layout_own_title)
    RelativeLayout layoutTitle;

    //消息新消息标识
    @BindView(R.id.own_head_message_new)
    TextView newMsg;

    //客服电话显示
    @BindView(R.id.own_service_tell)
    TextView serviceTell;

    //站点地图
    @BindView(R.id.click_station)
    OrderImageText clickStationView;


    //优惠券
    @BindView(R.id.click_coupon)
    OrderImageText couponView;

    //发票
    @BindView(R.id.own_click_invoice)
    OrderImageText invoiceView;


    /**
     * Filled from the "serverPhone" value in initPersonalInfo; the call click falls back to
     * R.string.call_phone while this is null or empty.
     */
    private String servicePhone;
    /**
     * Evaluated when the fragment object is constructed; createView replaces it with the
     * application's context when it is still null, and the click handlers and analytics calls use
     * it.
     */
    private Context context = getActivity();

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment hands the view back to its caller to attach.
        View contentView = inflater.inflate(R.layout.fragment_own, container, false);
        // Must run before any bound field is touched; the fields stay null until then.
        ButterKnife.bind(this, contentView);

        if (context == null) {
            context = com.caltevan.ticket.ui.MyApplication.getInstance().getContext();
        }

        // The flags make the status bar translucent so the title area can draw behind it.
        Window window = ((Activity) context).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Below KitKat the title layout's margins are reset to zero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutTitle.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            layoutTitle.setLayoutParams(layoutParams);
        }

        bindClickListeners();

        // Runs after binding because it writes into the bound header views.
        initPersonalInfo();


        return contentView;
    }


    /**
     * <p>
     * 初始化页面加载个人中心信息
     */
    public void initPersonalInfo() {
        // Fills the header: service phone first, then the user, then either the logged-in or
        // logged-out view.
        GreenDaoManager mGreenDaoManager = GreenDaoManager.getInstance(getActivity());

        // Reads the single stored TourismResult through its DAO; nothing about the phone changes
        // when none is stored.
        TourismResult tourismResult = (TourismResult) GreenDaoManager.getInstance(getActivity()).getObject(mGreenDaoManager.getDaoSession().getTourismResultDao());
        if (tourismResult != null) {
            servicePhone = tourismResult.getValue("serverPhone");
            // For example a "serverPhone" of 123 shows as "123(可退保险)"; an empty value leaves the
            // label untouched.
            if (!TextUtil.isEmptyString(servicePhone) && serviceTell != null)
                serviceTell.setText(servicePhone + "(可退保险)");
        }


        userInfo = com.caltevan.ticket.ui.MyApplication.getInstance().getUserInfo();
        // Only when the installed version code equals 3, a JSON string cached under "userInfo" is
        // merged into the current user.
        if (AppUtil.getVersionCode(getActivity()) == 3) {
            //读取缓存的用户信息
            String userJson = LocalCache.getSimpleString(getActivity(), "userInfo");
            if (!TextUtil.isEmptyString(userJson)) {
                try {
                    JSONObject userJsonObject = new JSONObject(userJson);
                    // Each key is copied only if present, so a JSON holding only "phone" keeps the
                    // existing password.
                    if (userJsonObject.has("phone")) {
                        String phone = userJsonObject.getString("phone");
                        userInfo.setPhone(phone);
                    }
                    if (userJsonObject.has("password")) {
                        String pass = userJsonObject.getString("password");
                        userInfo.setPassword(pass);
                    }
                    // The merged user is written back so later getUserInfo calls see the cached
                    // phone and password.
                    com.caltevan.ticket.ui.MyApplication.getInstance().setUserInfo(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //清除缓存的用户信息数据
                LocalCache.writeSimpleString(getActivity(), "userInfo", "");

            }
        }


        // A null user or one whose isLogin is false both take the logged-out path.
        if (userInfo != null && userInfo.isLogin()) {
            refreshLoggedInView();
        } else {
            showLoggedOutState();
        }
    }

    /**
     * Shows the logged-in header: name and phone text, the new-message badge and the avatar.
     */
    private void refreshLoggedInView() {
        if (userName != null) {
            // With a name, the name is the title and the phone text the subtitle; without one the
            // phone text moves to the title and the subtitle asks the user to complete their
            // details.
            if (!TextUtil.isEmptyString(userInfo.getName())) {
                userName.setText(userInfo.getName());
                userPhone.setText(userInfo.getPhoneOwnText());
            } else {
                userName.setText(userInfo.getPhoneOwnText());
                userPhone.setText("请完善个人信息");
            }

            //获得所有用户发布消息对应的publishTime
            GreenDaoManager mGreenDaoManager = GreenDaoManager.getInstance(getActivity());
            PublishMessageTimeModelDao publishMessageTimeModelDao = mGreenDaoManager.getDaoSession().getPublishMessageTimeModelDao();
            // Reads the single stored publish-time row; when there is none the badge keeps its
            // current visibility.
            PublishMessageTimeModel publishMessageTimeModel = (PublishMessageTimeModel) mGreenDaoManager.getObject(publishMessageTimeModelDao);

            if (publishMessageTimeModel != null) {
                // An empty old publish time counts as unread and shows the badge.
                if (TextUtil.isEmptyString(publishMessageTimeModel.getOldPublishTime())) {
                    setNewMsgVisible(View.VISIBLE);
                } else {
                    // A positive gap returned by DateUtil for the latest and old publish times
                    // shows the badge; zero or negative hides it.
                    long timeGap = DateUtil.getSectionTime(publishMessageTimeModel.getMsgPublishTime(), publishMessageTimeModel.getOldPublishTime());
                    //主要是判断当前账户旧的publishTime是否与最新的一致，如果不一致则提示消息有更新
                    if (timeGap > 0) {
                        setNewMsgVisible(View.VISIBLE);
                    } else {
                        setNewMsgVisible(View.GONE);
                    }
                }
            }
            // Loads the head image into headImage as a rounded picture, with head_default as the
            // placeholder resource.
            PicassoUtil.PicassoGlideRound(context, userInfo.getHeadImg(), R.mipmap.head_default, headImage);
        }
    }


    /**
     * Layout、Click等绑定事件统一处理
     */
    private void bindClickListeners() {
        // Each entry gets one handler via RxViewUtils; the handlers read context and servicePhone
        // when clicked, not when bound.
        RxViewUtils.clicks(meiQiaView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens FeedbackCustomer for a result with request code 1001, through IntentUtil
                // with the context.
                IntentUtil.startActivityForResult(context, FeedbackCustomer.class, 0, 1001);
            }
        });

        RxViewUtils.clicks(contactView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startContactList();
            }
        });

        RxViewUtils.clicks(messageCenterView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openMessageCenter();
            }
        });

        RxViewUtils.clicks(headLayout, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                clickPersonalInfo();
            }
        });

        RxViewUtils.clicks(callView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Dials the stored service phone, or the string resource when none was loaded.
                IntentUtil.call(context, TextUtil.isEmptyString(servicePhone) ? getString(R.string.call_phone) : servicePhone);
            }
        });

        RxViewUtils.clicks(setView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Logs the settings analytics event before opening Set.
                MobclickAgent.onEvent(context, Count.Count_Mine_Setting);
                IntentUtil.startActivityForResult(context, Set.class, 0, 1001);
            }
        });

        RxViewUtils.clicks(clickStationView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the station map without checking login.
                startActivity(new Intent(getActivity(), TabOwnMapStation.class));
            }
        });


        RxViewUtils.clicks(couponView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Login state is read fresh from MyApplication at click time, not from the
                // userInfo field.
                if (!com.caltevan.ticket.ui.MyApplication.getInstance().getUserInfo().isLogin()) {
                    startLoginActivity();
                } else {
                    startActivity(new Intent(getActivity(), Coupon.class));
                }
            }
        });

        RxViewUtils.clicks(invoiceView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //判断用户是否已经登录
                if (!com.caltevan.ticket.ui.MyApplication.getInstance().getUserInfo().isLogin()) {
                    startLoginActivity();
                } else {
                    startActivity(new Intent(getActivity(), Invoice.class));
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            MobclickAgent.onResume(context);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (context != null) {
            MobclickAgent.onPause(context);
        }
    }

    /**
     * 跳转到登陆页面
     */
    private void startLoginActivity() {
        Intent intent = new Intent(getActivity(), Login.class);
        intent.putExtra("type", 12);
        startActivityForResult(intent, 0);
    }

    /**
     * 开始跳转到”联系人列表“页面
     */
    public void startContactList() {
        // Logged-out users go to Login; otherwise the contact-list event is logged and ContactList
        // opens.
        if (!com.caltevan.ticket.ui.MyApplication.getInstance().getUserInfo().isLogin()) {
            startLoginActivity();
        } else {
            MobclickAgent.onEvent(context, Count.Count_Own_Contact);
            startActivity(new Intent(context, ContactList.class));
        }
    }

    /**
     * 设置新消息标识的可见性
     */
    public void setNewMsgVisible(int visible) {
        if (newMsg != null) {
            newMsg.setVisibility(visible);
        }
    }

    /**
     * 开始跳转到”消息中心“
     */
    private void openMessageCenter() {
        if (!MyApplication.getInstance().getUserInfo().isLogin()) {
            startLoginActivity();
        } else {

            //获得所有用户发布消息对应的publishTime
            GreenDaoManager mGreenDaoManager = GreenDaoManager.getInstance(getActivity());
            PublishMessageTimeModelDao publishMessageTimeModelDao = mGreenDaoManager.getDaoSession().getPublishMessageTimeModelDao();
            PublishMessageTimeModel publishMessageTimeModel = (PublishMessageTimeModel) mGreenDaoManager.getObject(publishMessageTimeModelDao);

            //用户进入消息中心后，消息更新标识取消，并清空oldPublishTime
            setNewMsgVisible(View.GONE);
            if (publishMessageTimeModel != null) {
                // Blanks the old publish time and saves the row through addOrUpdate.
                publishMessageTimeModel.setOldPublishTime("");
                mGreenDaoManager.addOrUpdate(publishMessageTimeModel, publishMessageTimeModelDao);
            }

            startActivity(new Intent(context, MessageCenter.class));
        }

    }


    /**
     * 启动跳转到修改个人信息的界面。注意：必须是登录状态，才能对用户信息修改
     */
    public void clickPersonalInfo() {

        //判断用户处于何种状态
        if (!MyApplication.getInstance().getUserInfo().isLogin()) {
            startLoginActivity();
        } else {
            MobclickAgent.onEvent(context, Count.Count_Own_Personal_Info);
            // Opened for a result with request code 1001 after logging the personal-info event.
            startActivityForResult(new Intent(context, UpdatePersonalInfo.class), 1001);
        }
    }


    /**
     * Shows the logged-out header and also marks the application's user as logged out.
     */
    private void showLoggedOutState() {
        // Skipped entirely when the views are unbound, including the reset of the user below.
        if (userName != null) {
            userName.setText(R.string.un_login);
            userPhone.setText(R.string.notice_login_or_register);
            UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
            // Clearing the login flag and the token means later login checks in the click handlers
            // send the user to Login.
            userInfo.setLogin(false);
            userInfo.setUserToken("");
            MyApplication.getInstance().setUserInfo(userInfo);
            headImage.setImageResource(R.mipmap.head_default);
            // Hidden because the badge only applies to a logged-in account.
            newMsg.setVisibility(View.GONE);
        }
    }
}
