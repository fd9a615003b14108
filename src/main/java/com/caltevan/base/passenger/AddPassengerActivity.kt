/*
 * Collects or edits one passenger's details in a single form view and hands them back to the
 * calling screen as an activity result. initCreate reads the launch extras to choose between three
 * modes: edit mode (a Passenger is passed in), fixed-type mode (a contact type is passed in) and
 * new-adult mode. changePassengerType then rebuilds the form for the chosen rider type. The
 * presenter's callbacks (addSucceed, showToast, notifyChild) end the screen with an Intent result
 * whose code is mPageType. Both the back key and the title's back action go through doBack, which
 * releases the form view before deciding how to finish.
 */
package com.caltevan.base.passenger

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import callbacks.PriceSortClickListener
import com.caltevan.base.R
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.databinding.ActivityLibAddPassengerBinding
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibActivity
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.passenger.presenter.AddPassengerPresenter
import com.caltevan.base.passenger.presenter.PassengerListCallback
import com.caltevan.base.passenger.widget.AddAdult
import com.caltevan.base.util.RxViewUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import contract.StartActivityContract
import errors.ErrorCallback
import handlers.PerfectCancelListener
import constants.IntentKeys
import listeners.AddressChoiceListener
import listeners.BackClickListener
import listeners.ClickConsumer
import listeners.PlaceChoiceListener
import listeners.ResultCallback
import paramutil.ParamMapUtil
import popup.ListPopup
import java.util.HashMap

/**
 * Serves as the AddView of the AddPassengerPresenter built in initPresenter, so results from the
 * presenter side arrive through the overridden view methods below.
 */
class AddPassengerActivity : BaseLibActivity<BaseLibPresenter<*, *>, ViewDataBinding>(), AddPassengerPresenter.AddView {
    /**
     * A new instance replaces it on every changePassengerType call. It stays null when the
     * activity starts without extras, because that path never builds a form.
     */
    var adultView: AddAdult? = null
    /**
     * Set only when the extras carry a Passenger under the contact-info key. While it is non-null,
     * every rebuilt form is prefilled from it instead of being reset.
     */
    var contactInfo: Passenger? = null
    /**
     * Read only when no contact info was passed. addSucceed compares it with the child type code
     * to choose between finishing at once and reloading the passenger list.
     */
    var contactType: String? = null

    var bizType: BizType? = null
    /**
     * Set by showToast. Once it is true, doBack finishes through addSucceed instead of a plain
     * finish.
     */
    var tipShown = false

    /**
     * 需要返回结果的
     */
    var needBack = false

    var tipPopup: TextPopup? = null

    //乘车人类型
    var riderType: PassengerType = PassengerType.ADULT

    /**
     * Starts as an empty string and is overwritten only in edit mode, when the token key is
     * present in the extras.
     */
    var updateSelfToken: String? = ""

    /**
     * Stays true unless the extras say otherwise. It is passed with contactInfo to the form's
     * setData.
     */
    var isSecret = true

    /**
     * Registered in a property initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        StartActivityContract(), ResultCallback(2, this)
    )

    @SuppressLint("SetTextI18n")
    override fun initCreate() {
        // The binding is held as ViewDataBinding, so every access below casts it to
        // ActivityLibAddPassengerBinding.
        mDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this, R.layout.activity_lib_add_passenger
        )
        StatusBarUtils.initStatusBar(this, R.color.white)
        // Without extras only the click listeners are set. No form view is added and no type row
        // text is shown.
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey(IntentKeys.KEY_IS_SECRET)) {
                isSecret = bundle.getBoolean(IntentKeys.KEY_IS_SECRET, true)
            }
            if (bundle.containsKey(IntentKeys.KEY_BIZ_NO)) {
                bizType = BizType.fromCode(bundle.getString(IntentKeys.KEY_BIZ_NO))
            }
            if (bundle.containsKey(IntentKeys.KEY_CONTACT_INFO)) {
                // The cast accepts null under the key. In that case contactInfo stays null and no
                // type is set up, though the update token can still be read.
                val serializable = bundle.getSerializable(IntentKeys.KEY_CONTACT_INFO) as Passenger?
                contactInfo = serializable

                if (serializable != null) {
                    val riderType = serializable.getRiderType()
                    // A passenger with no rider type falls back to adult.
                    setupPassengerType(riderType ?: PassengerType.ADULT)
                    (mDataBinding as ActivityLibAddPassengerBinding).addPassengerTitle.setTitle(getString(R.string.edit_passenger))
                }
                if (bundle.containsKey(IntentKeys.KEY_UPDATE_SELF_TOKEN)) {
                    updateSelfToken = bundle.getString(IntentKeys.KEY_UPDATE_SELF_TOKEN)
                }
            } else if (bundle.containsKey(IntentKeys.KEY_CONTACT_TYPE)) {
                contactType = bundle.getString(IntentKeys.KEY_CONTACT_TYPE)
                // Calls changePassengerType rather than setupPassengerType, so no click listener
                // is attached to the type row and the type stays fixed.
                changePassengerType(PassengerType.typeOf(contactType))
                (mDataBinding as ActivityLibAddPassengerBinding).addPassengerType.setNextIcon("")
            } else {
                setupPassengerType(PassengerType.ADULT)
            }
            if (bundle.containsKey(IntentKeys.KEY_NEED_BACK)) {
                needBack = bundle.getBoolean(IntentKeys.KEY_NEED_BACK, false)
            }
        }
        (mDataBinding as ActivityLibAddPassengerBinding).addPassengerSubmit.setOnClickListener(PerfectCancelListener(1, this))
        (mDataBinding as ActivityLibAddPassengerBinding).addPassengerTitle.setOnBackListener(BackClickListener(3, this))
        RxViewUtils.clicks(
            (mDataBinding as ActivityLibAddPassengerBinding).addPassengerOcr,
            ClickConsumer(2, this)
        )
    }

    override fun initPresenter(): BaseLibPresenter<*, *> {
        return AddPassengerPresenter(this, this, AccountModel())
    }

    /**
     * Each call discards the previous form, so anything typed before a type change is lost except
     * what contactInfo refills. For example, CHILD shows two tip strings, DISABLED shows one and
     * any other type passes 0 for both.
     */
    fun changePassengerType(riderType: PassengerType) {
        this.riderType = riderType
        (mDataBinding as ActivityLibAddPassengerBinding).addPassengerLayout.removeAllViews()
        adultView = AddAdult(this)
        if (contactInfo != null) {
            adultView!!.setData(contactInfo!!, isSecret)
        } else {
            adultView!!.resetData()
        }

        when (this.riderType) {
            PassengerType.CHILD -> adultView!!.showTipText(
                R.string.add_child_tip,
                R.string.child_buy_train_must_fill_phone
            )

            PassengerType.DISABLED -> adultView!!.showTipText(R.string.passenger_disabled_tip, 0)
            else -> adultView!!.showTipText(0, 0)
        }
        (mDataBinding as ActivityLibAddPassengerBinding).addPassengerLayout.addView(adultView)
        (mDataBinding as ActivityLibAddPassengerBinding).addPassengerType.setCenterText(this.riderType.getName())
    }

    /**
     * Used where the type may be changed later. It adds a click listener to the type row, which
     * changePassengerType alone does not.
     */
    fun setupPassengerType(riderType: PassengerType) {
        changePassengerType(riderType)
        (mDataBinding as ActivityLibAddPassengerBinding).addPassengerType.setOnClickListener(PriceSortClickListener(0, this))
    }

    /**
     * Puts the passenger under "passengerData", while addSucceed uses "passenger". A caller must
     * read the key that matches the path taken.
     */
    override fun notifyChild(passengerResultG: Passenger) {
        val i = Intent()
        i.putExtra("passengerData", passengerResultG as java.io.Serializable)
        // mPageType doubles as the result code on every exit path in this class.
        setResult(mPageType, i)
        finish()
    }

    override fun showToast() {
        tipShown = true
        val popup = TextPopup(this)
        popup.setContentWithColor(
            ContextCompat.getColor(
                this,
                R.color.black
            ), "\u68c0\u6d4b\u5230\u5e38\u7528\u4e58\u8f66\u4eba\u4e2d\u6709\u548c\u672c\u4eba\u4fe1\u606f\u91cd\u590d\u7684\u4e58\u8f66\u4eba\uff0c\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u66f4\u597d\u7684\u4ea7\u54c1\u4f53\u9a8c\uff0c\u672c\u6b21\u5c06\u4e3a\u60a8\u5408\u5e76\u4fdd\u5b58\uff01\u8c22\u8c22\u60a8\u7684\u7406\u89e3\uff01"
        )
        // The one-button layout is why only the right button gets text and a listener.
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
        popup.rightButton.setText("\u6211\u77e5\u9053\u4e86")
        popup.rightListener = AddressChoiceListener(2, this)
        popup.togglePopup()
    }

    /**
     * Cleanup runs before either exit, so the form's onDestroy is called even when addSucceed ends
     * the screen.
     */
    fun doBack() {
        if (adultView != null) {
            adultView!!.onDestroy()
        }
        if (tipPopup != null) {
            tipPopup!!.dismiss()
        }
        if (tipShown) {
            addSucceed()
        } else {
            if (needBack) {
                val i = Intent()
                // This result intent carries no extras. Without needBack, no result is set at all.
                setResult(mPageType, i)
            }
            finish()
        }
    }

    override fun addSucceed() {
        // A null or empty contactType, or any type other than child, finishes at once with the
        // presenter's draft. Only a child contact type triggers a passenger-list request.
        if (TextUtil.isEmptyString(contactType) || contactType
            != PassengerType.CHILD.code
        ) {
            LogF.e(
                "quickBack",
                "" + mPageType
            )
            val i = Intent()
            i.putExtra("passenger", (mPresenter as AddPassengerPresenter).draft as java.io.Serializable?)
            setResult(mPageType, i)
            finish()
        } else {
            val presenter = mPresenter as AddPassengerPresenter
            val name: String? = adultView?.getName()
            val map = HashMap<String, String>(2)
            ParamMapUtil.putUserParams(map, "userNo", "needCheck", "false")
            // The loading state is shown before the request. The name read from the form, which is
            // null if no form exists, is handed to the success callback with the presenter.
            presenter.mView.loading()
            (presenter.mModel as AccountModel).getPassengerList(
                map,
                PassengerListCallback(presenter, name),
                ErrorCallback(presenter, 0)
            )
        }
    }

    /**
     * Returns true for every key, so all key-up events are consumed. Only the back key triggers
     * doBack.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
        }
        return true
    }

    companion object {
        const val NO_RESULT_CODE: Int = 0

        /**
         * 乘车人类型选择弹框，类型列表为空时填入默认类型
         */
        @JvmStatic
        fun showPassengerTypePicker(context: AddPassengerActivity) {
            val addPopup = ListPopup(context.mContext)
            // The presenter's list is changed in place. When it is empty, the four default types
            // are added to it, so later calls find them already there.
            val list = (context.mPresenter as AddPassengerPresenter).passengers
            if (list.size == 0) {
                list.add(PassengerType.ADULT.getName())
                list.add(PassengerType.CHILD.getName())
                list.add(PassengerType.STUDENT.getName())
                list.add(PassengerType.DISABLED.getName())
            }
            // The unchecked cast passes the same list object to the popup rather than a copy.
            addPopup.setItems(list as List<String>)
            addPopup.listener = PlaceChoiceListener(2, context)
            addPopup.show()
        }
    }
}
