/*
 * Main tabbed home screen. When privacy is not restricted, initCreate starts the map, location,
 * push and WeChat SDKs and registers the device. It also wires the view pager to the bottom
 * navigation, forwards any push payload as a broadcast, and requests the upgrade check, opening
 * ad, privacy protocol and home config. The upgrade flow runs from updateGradeDialog to the
 * confirm button. That either opens the unknown-sources settings or starts downloadApk. The
 * presenter then reports progress, failure or success back through the MainView methods.
 * onNewIntent turns pushed page types into either a separate activity or a tab switch inside
 * mainFragment.
 */
package com.caltevan.app.main

import adapter.MainPagerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import base.BaseTicketActivity
import base.ReqHomeConfigCallback
import callback.MobileAdCallback
import com.caltevan.app.main.presenter.AboutPresenter
import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.app.main.presenter.ProtocolCallback
import com.caltevan.app.main.widget.UpdateGradePopup
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.util.PrivacyManager
import com.caltevan.base.util.log.LogF
import com.caltevan.gz.ticket.R
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.zh.carbyticket.databinding.ActivityTicketMainBinding
import constants.IntentKeys
import common.UpdateInfo
import home.CalendarClickListener
import home.DialogClickListener
import home.DownloadFailRunnable
import home.DownloadProgressRunnable
import home.HomeConfigCallback
import home.MainFragment
import home.MainFragmentFactory
import home.MoreTipClickListener
import install.ApkInstaller
import model.MainModel
import popup.DownloadPopup
import route.RoutePageType
import sdk.DeviceRegistrar
import sdk.DeviceRegistrarProvider
import sdk.SdkManager
import service.ServicePageType
import types.TicketPageType
import upgrade.UpgradeType
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap

class MainActivity : BaseTicketActivity(), MainPresenter.MainView {
    @JvmField
    val pageList = ArrayList<Any?>()

    /**
     * Opens the unknown-app-sources settings page; its result goes to CalendarClickListener.
     */
    @JvmField
    var installLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Assigned when state is restored in onCreate. Every reader uses safe calls, so handlers that
     * need it do nothing while it is null.
     */
    @JvmField
    var mainFragment: MainFragment? = null

    /**
     * Kept so the dialog listener and onResume can check or dismiss the current upgrade dialog.
     */
    @JvmField
    var updatePopup: UpdateGradePopup? = null

    /**
     * Holds the download dialog that initTotal and downProcess update.
     */
    @JvmField
    var progressPopup: DownloadPopup? = null

    override fun initPresenter(): BaseTicketPresenter<*, *> {
        // Set before the presenter is built, as part of creating the presenter.
        mIsMain = true
        return MainPresenter(this, this, MainModel())
    }

    override fun initCreate() {
        val mDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ticket_main)
        this.mDataBinding = mDataBinding
        BaseApplication.getInstance().mainActivity = MainActivity::class.java
        defaultStatusBar = false
        immersiveStatusBar()
        // Everything in this block runs only when privacy is not restricted. The Tencent privacy
        // flags are set before the SDK manager is started.
        val isProtocolPass = !PrivacyManager.isRestricted(mContext)
        if (isProtocolPass) {
            TencentLocationManager.setUserAgreePrivacy(true)
            TencentMapInitializer.setAgreePrivacy(true)
            SdkManager.getInstance().initialize(mContext)
            SdkManager.getInstance().start(mContext)
            WXAPIFactory.createWXAPI(mContext, "", true).registerApp("")
            (mPresenter as MainPresenter).mModel.postDeviceToken()
            // Lazily create the shared registrar instance
            val registrar = synchronized(DeviceRegistrarProvider::class.java) {
                // The null check sits inside the lock, so two callers cannot both create a
                // registrar.
                if (DeviceRegistrarProvider.instance == null) {
                    DeviceRegistrarProvider.instance = DeviceRegistrar()
                }
                DeviceRegistrarProvider.instance
            }
            registrar.register(mContext)
        }
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it happens on the create path.
        installLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CalendarClickListener(0, this)
        )

        //-----底部导航栏
        val adapter = MainPagerAdapter(
            this, MainFragmentFactory(this)
        )

        (mDataBinding as ActivityTicketMainBinding).mainViewpager.setAdapter(adapter)
        (mDataBinding as ActivityTicketMainBinding).mainViewpager.setUserInputEnabled(false)
        (mDataBinding as ActivityTicketMainBinding).mainBottomView.setOnItemSelectedListener(MoreTipClickListener(0, this))
        val extras: Bundle? = intent.extras
        // extras may be null, so containsKey yields null, and the == true check treats that as
        // absent.
        if (extras?.containsKey(IntentKeys.KEY_MSG) == true) {
            val pushMsg = extras.getString(IntentKeys.KEY_MSG)
            LogF.e("pushMsg:main:", pushMsg)
            val intent = Intent()
            intent.action = "com.caltevan.app.http.CustomPushReceiver"
            intent.putExtra(IntentKeys.KEY_MSG, pushMsg)
            sendBroadcast(intent)
        }
        (mPresenter as AboutPresenter).checkUpgrade(false)
        (mPresenter as MainPresenter).getMobileAds(
            AdvertLocation.OPEN_WINDOW,
            "",
            null,
            "",
            null,
            null,
            false,
            MobileAdCallback(mPresenter as MainPresenter)
        )
        val protocolPresenter = mPresenter as MainPresenter
        // The capacity matches the four entries put below.
        val map = HashMap<String, String>(4)
        map["code"] = "common_privacy"
        map[""] = "COMMON"
        map["type"] = "protocol"
        map["channel"] = ""
        (protocolPresenter.mModel as MainModel).getProtocol(map, ProtocolCallback(protocolPresenter))
        // An ad result passed in at launch is replayed as a click on that ad.
        if (extras != null && extras.containsKey(IntentKeys.KEY_ADVENT_RESULT)) {
            val dao = extras.getParcelable<AdvertisementResultG>(IntentKeys.KEY_ADVENT_RESULT)
            if (dao != null) {
                (mPresenter as MainPresenter).clickMobileAd(dao)
            }
        }

        val homePresenter = mPresenter as MainPresenter
        val homeConfigCallback = HomeConfigCallback(this)
        // Show the cached home config first, then request a fresh one
        val homeConfigDao: HomeConfigResultG? = homePresenter.homeConfigDao
        if (homeConfigDao != null) {
            // The same callback instance serves both the cached config here and the fresh request
            // below.
            homeConfigCallback.invoke(homeConfigDao)
        }
        homePresenter.reqHomeConfig(homeConfigCallback, ReqHomeConfigCallback(homePresenter))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Reuse the MainFragment restored by the fragment manager
            val fragments: List<Fragment> = supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is MainFragment) {
                    mainFragment = fragment
                }
            }

            // The fallback is the adapter's first fragment reference. It is weak and may already
            // be cleared, and the safe casts then leave mainFragment null.
            if (mainFragment == null) {
                val adapter = (mDataBinding as ActivityTicketMainBinding).mainViewpager.adapter as? MainPagerAdapter
                val fragment = (adapter?.fragmentRefs?.get(0) as WeakReference<*>?)?.get() as IFragment?
                mainFragment = fragment as? MainFragment
            }
        }
    }

    override fun onPrivacyAgreed() {
        // Saved into companion statics before the base privacy handling, so the values outlive
        // this instance.
        selectedTabPosition = (mDataBinding as ActivityTicketMainBinding).mainBottomView.getSelectedPosition()
        currentBizTabCode = mainFragment?.bizTabs?.code
        super.onPrivacyAgreed()
    }

    override fun initTotal(total: Long) {
        // Shown as the denominator, e.g. "/" followed by the formatted size of total.
        progressPopup?.run { totalText = "/" + TextUtil.getFolderSize(total) }
    }

    override fun downProcess(process: Int, speed: Long) {
        // The progress bar is set on the calling thread, while the speed text is posted to the UI
        // thread.
        progressPopup?.progressBar?.progress = process
        runOnUiThread(DownloadProgressRunnable(this, speed))
    }

    override fun updateGradeDialog(upgradeResult: UpdateInfo) {
        // A direct upgrade hides cancel, blocks outside touches and is passed to the download
        // dialog as forced.
        val forceUpdate = upgradeResult.upgradeType == UpgradeType.UPGRADE_DIRECT
        AboutPresenter.deleteOldApk()
        var updateDetails = upgradeResult.remark
        updateDetails = updateDetails.replace(";", "\n")
        // updatePopup is assigned only after the dialog is shown, and the listener reads it at
        // click time.
        val p = UpdateGradePopup(this).apply {
            codeText.text = upgradeResult.version.toString()
            contentText.text = updateDetails.replace(";", "\n")
            if (forceUpdate) {
                cancelView.visibility = View.GONE
            }

            isOutsideTouchable = !forceUpdate
            listener = object : UpdateGradePopup.OnDialogListener {
                override fun cancel() {
                    updatePopup?.dismiss()
                }

                override fun confirm() {

                    //判断升级权限
                    updatePopup?.dismiss()
                    val popupView = LayoutInflater.from(this@MainActivity)
                        .inflate(R.layout.popup_ticket_update_progress, null)
                    progressPopup = DownloadPopup(popupView, forceUpdate).apply {
                        cancelButton.setOnClickListener(DialogClickListener(0, this@MainActivity))
                        // The dialog shows centered if it is not already showing, otherwise it is
                        // dismissed.
                        if (isShowing) {
                            dismiss()
                        } else {
                            showAtLocation(contentView, Gravity.CENTER, 0, 0)
                        }
                    }
                    // Only on API 26 to 29 without install permission does the user go to
                    // settings, and no download starts here. Below 26, from 30, or with
                    // permission, the download starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !packageManager.canRequestPackageInstalls()
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    ) {
                        customStartLauncher(
                            installLauncher,
                            Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        )
                    } else {
                        (mPresenter as MainPresenter).downloadApk()
                    }
                }
            }
            if (isShowing) {
                dismiss()
            } else {
                showAtLocation(contentView, Gravity.TOP, 0, 0)
            }
        }
        updatePopup = p
    }

    override fun downFail(fail: String) {
        runOnUiThread(DownloadFailRunnable(this, fail))
    }

    override fun downSucceed(file: File?) {
        // The file may be null and is passed through as is to the installer.
        runOnUiThread { installApk(this, file) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (mDataBinding as ActivityTicketMainBinding).mainBottomView.updateSelect(0)
        mainFragment?.apply {
            val bundle = intent.extras

            if (bundle != null && bundle.containsKey(IntentKeys.KEY_PAGE_TYPE)) {
                val pageType = bundle.getInt(IntentKeys.KEY_PAGE_TYPE)
                LogF.e("pushMsg:onNewIntent", "pageType:$pageType")
                val activity: Class<*>
                val intType: Int
                // Ranges pick the parser: 300 and up is a service page, 200–299 a route page,
                // 100–199 a ticket page. Below 100, or an unmapped value, ends onNewIntent. For
                // example, 215 is looked up in RoutePageType.
                if (pageType >= 300) {
                    val parseType = ServicePageType.fromType(pageType) ?: return
                    activity = parseType.activityClass
                    intType = parseType.type
                } else if (pageType >= 200) {
                    val parseType = RoutePageType.fromType(pageType) ?: return
                    activity = parseType.activityClass
                    intType = parseType.type
                } else if (pageType >= 100) {
                    val parseType = TicketPageType.fromType(pageType) ?: return
                    activity = parseType.activityClass
                    intType = parseType.type
                } else {
                    return
                }

                val bizTabCode = bundle.getString("bizTabCode") ?: ""
                // A blank or missing bizTabCode in the bundle falls back to the application-wide
                // one.
                val querBizTabCode: String? = if (bizTabCode.isBlank()) {
                    BaseApplication.getInstance().bizTabCode
                } else bizTabCode

                // When the class check passes and neither source gives a tab code, the page opens
                // as its own activity with the parsed type and all extras. Otherwise the home
                // switches to that tab and re-sends the bundle to its fragment.
                if (!activity.isInstance(MainActivity::class.java) && querBizTabCode.isNullOrBlank()) {
                    val pageIntent = Intent(mContext, activity)
                    pageIntent.putExtra("pageType", intType)
                    pageIntent.putExtras(bundle)
                    customStartSingleActivity(pageIntent)
                } else {
                    switchTab(querBizTabCode!!)

                    (tabFragments[querBizTabCode] as IFragment?)?.reSetBundle(bundle)
                }
            }
        }
    }

    override fun onBackPressed() {
        // 展示中的网约车标签先处理返回键（同 OnlineHomeActivity）
        if (mainFragment?.tabFragments?.values?.any { it is com.caltevan.client.car.online.OnlineHomeFragment && it.isResumed && it.doBack() } == true) return
        super.onBackPressed()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The focus state is forwarded to the fragment, and the immersive status bar is reapplied
        // each time focus returns.
        mainFragment?.windowFocused = hasFocus

        if (hasFocus) {
            immersiveStatusBar()
        }
    }

    companion object {
        @JvmField
        var currentBizTabCode: String? = null

        @JvmField
        var selectedTabPosition: Int = -1

        @JvmStatic
        fun installApk(activity: MainActivity, file: File?) {
            // Uses the activity's mContext for the installer call.
            ApkInstaller.install(activity.mContext, file)
        }
    }

    override fun onResume() {
        super.onResume()
        // The application's current activity is set to this only when mContext reports it is
        // finishing.
        mContext?.apply {
            if (isFinishing) {
                BaseApplication.getInstance().activity = this@MainActivity
            }
        }

        val updateInfo = (mPresenter as MainPresenter).updateInfo
        if (updateInfo != null) {
            // The forced-upgrade dialog reappears only when both popups exist and are hidden. If
            // either is null, the == false check fails, so no dialog is shown before the first one
            // has been built.
            if (updateInfo.upgradeType == UpgradeType.UPGRADE_DIRECT
                && progressPopup?.isShowing == false
                && updatePopup?.isShowing == false
            ) {
                updateGradeDialog(updateInfo)
            }
        }
    }
}
