/*
 * A form view for adding or editing an adult passenger, with a name field, a phone field and a
 * list of certificates. The certificate list (cardList) is the same list the adapter shows, so
 * every method that changes it then notifies the adapter. refreshIdTypes works out which card
 * types no certificate uses yet, fills the popup names with them, and hides the add-type button
 * when none remain. setData fills the form from a passenger and can mask the phone; getPhone then
 * returns the real number while the masked text is left untouched.
 */
package com.caltevan.base.passenger.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.R
import com.caltevan.base.data.enums.CardType
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.databinding.IncludeLibAddAdultViewBinding
import com.caltevan.base.passenger.adapter.AddAdultAdapter
import com.caltevan.base.util.fliter.PassengerNameFilter
import com.caltevan.lib.layout.ClearEditText
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import action.AddIdTypeClickListener
import action.ChildBirthdayClickListener
import listener.CardTypeChoiceListener
import listener.PhoneFocusListener
import popup.ListPopup

class AddAdult(context: Context) : LinearLayout(context) {

    var realPhone : String? = null
    private val binding : IncludeLibAddAdultViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.include_lib_add_adult_view, this, true)
    var adapter : AddAdultAdapter? = null
    private val availableIdTypes = ArrayList<CardType>()
    /**
     * Fixed order of the six selectable card types; it is also the order of the choice popup.
     */
    private val idTypes = arrayOf(CardType.ID_CARD, CardType.PASSPORT, CardType.FOREIGNER_CARD, CardType.HKP, CardType.HKM, CardType.MTP)
    private val cardList = ArrayList<Passenger.PassengerCertificate>()
    val usedIdTypes = ArrayList<CardType>()
    private val cardTypeNames = ArrayList<String>()
    var secret = false
    private companion object {
        /**
         * Compared with string resource ids in showTipText, where 0 means no resource was given.
         */
        const val defaultValue = 0
    }

    /**
     * initCardData runs before the adapter is built, so the list starts with one blank ID card
     * entry.
     */
    init {
        binding.addAdultName.editText.setFilters(arrayOf<InputFilter>(PassengerNameFilter()))
        binding.addAdultPhone.editText.setOnFocusListener(PhoneFocusListener(this))
        initCardData()
        binding.addIdType.setOnClickListener(AddIdTypeClickListener(1, this))
        binding.addAdultRecycler.layoutManager = LinearLayoutManager(context)
        adapter = AddAdultAdapter(context, cardList)
        binding.addAdultRecycler.adapter = adapter
        adapter?.setOnItemChildClickListener(ChildBirthdayClickListener(5, this))
    }

    fun getCardList() : List<Passenger.PassengerCertificate> {
        return cardList
    }

    fun getName() : String {
        return binding.addAdultName.editString
    }

    /**
     * With masking on and the field still showing the masked form of realPhone, the real number is
     * returned; once the user edits the field, the typed text is returned instead.
     */
    fun getPhone() : String? {
        val phone = binding.addAdultPhone.editText.text.toString()
        return if (secret && phone == TextUtil.getSecretPhone(realPhone)) {
            realPhone
        } else {
            binding.addAdultPhone.editString
        }
    }

    fun onDestroy() {
        SoftInput.hideSoftInput(context, binding.addAdultPhone.editText)
        hideCardInputs()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        binding.addAdultName.editText.setText("")
        binding.addAdultPhone.editText.setText("")
        clearCardInfo()
        initCardData()
        adapter?.notifyDataSetChanged()
        refreshIdTypes()
    }

    fun clearCardInfo() {
        if (cardList.size > 0) {
            cardList.clear()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCardInfo(name : String?, cardInfo : Passenger.PassengerCertificate) {
        binding.addAdultName.setText(name)
        var isAdd = true
        for (index in cardList.indices) {
            if (cardList[index].isEmptyNumber()) {
                isAdd = false
                cardList[index].setType(cardInfo.type)
                break
            }
        }
        if (isAdd) {
            cardList.add(cardInfo)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Each certificate input is found by the tag number + cardTypeCode, so the adapter must tag
     * its inputs the same way. Inputs that are not in the view tree give null and are skipped.
     */
    fun hideCardInputs() {
        cardList.forEach {
            val input =
                binding.addAdultRecycler.findViewWithTag<ClearEditText>(it.number + it.cardTypeCode)
            if (input != null) {
                SoftInput.hideSoftInput(context, input)
            }
        }
    }

    /**
     * Does not notify the adapter, so callers must refresh the list themselves.
     */
    fun initCardData() {
        cardList.clear()
        cardList.add(Passenger.PassengerCertificate(CardType.ID_CARD, ""))
        availableIdTypes.clear()
        availableIdTypes.addAll(listOf(*idTypes))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(passenger: Passenger?, isSecret : Boolean) {
        if (passenger == null) {
            return
        }
        secret = isSecret
        cardList.clear()
        binding.addAdultName.setText(passenger.name)
        realPhone = passenger.phone
        binding.addAdultPhone.setText(if (isSecret) TextUtil.getSecretPhone(passenger.phone) else passenger.phone)
        if (passenger.certificates.size == 0) {
            cardList.add(Passenger.PassengerCertificate(CardType.ID_CARD, ""))
        } else {
            passenger.certificates.forEach {
                it.setOriginalType(it.type)
                cardList.add(it)
            }
        }
        adapter?.setSecret(isSecret)
        adapter?.notifyDataSetChanged()
        refreshIdTypes()
    }

    /**
     * A tip id of 0 clears the disable tip text without changing its visibility. A train id of 0
     * falls back to buy_train_must_fill_phone.
     */
    fun showTipText(@StringRes tip : Int, @StringRes train : Int) {
        if (tip != defaultValue) {
            binding.addDisableTip.visibility = VISIBLE
            binding.addDisableTip.text = context.getString(tip)
        } else {
            binding.addDisableTip.text = ""
        }
        binding.addAdultTrainTip.text = if (train != defaultValue) context.getString(train) else context.getString(R.string.buy_train_must_fill_phone)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showChoiceCardType(position: Int) {
        refreshIdTypes()
        if (cardTypeNames.size <= 0) {
            return
        }
        val activity : Activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        val popup = ListPopup(activity)
        popup.setItems(cardTypeNames)
        popup.listener = CardTypeChoiceListener(this, position)
        popup.show()
    }

    /**
     * For example, if cardList holds ID_CARD and PASSPORT, usedIdTypes becomes FOREIGNER_CARD,
     * HKP, HKM and MTP, four names are listed, and the button is visible. With all six present the
     * button is GONE.
     */
    fun refreshIdTypes() {
        cardTypeNames.clear()
        usedIdTypes.clear()
        availableIdTypes.forEachIndexed { index, it ->
            var add = true
            cardList.forEach {
                if (it.cardType == availableIdTypes[index]) {
                    add = false
                    // return@forEach only ends the current lambda call, so the scan continues, but
                    // add stays false.
                    return@forEach
                }
            }
            if (add) {
                usedIdTypes.add(availableIdTypes[index])
            }
        }
        usedIdTypes.forEachIndexed { index, it ->
            cardTypeNames.add(usedIdTypes[index].displayName)
        }
        if (cardTypeNames.size > 0) {
            binding.addIdType.visibility = VISIBLE
        } else {
            binding.addIdType.visibility = GONE
        }
    }
}
