/*
 * A LinearLayout widget for choosing the passengers of a ticket order. It shows a horizontal strip
 * of shortcut passengers, filtered from `origins` by allowed certificate types, and a vertical
 * list of the chosen `contacts`. Tapping a shortcut adds it to or removes it from `contacts`, and
 * an accompanying child is added as a clone of an adult. Every change to the selection ends in
 * refreshView, which sets visibility, notifies both adapters and calls the listener's onChange.
 * The host supplies data through initContacts, setAllowTicket, setContacts, setTicketCount,
 * setChildInfo and setCarryChild, and calls onDestroy to dismiss any open popups.
 */
package com.caltevan.base.passenger

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.base.R
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.databinding.WidgetShiftDetailPassengerBinding
import com.caltevan.base.passenger.adapter.ContactCheckedAdapter
import com.caltevan.base.passenger.adapter.ShortcutsCheckedAdapter
import com.caltevan.base.passenger.adapter.StickyTopicItemLayoutManager
import com.caltevan.base.passenger.widget.BaseCarryPopup
import com.caltevan.base.passenger.widget.BusChildPopup
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.ToastUtil
import java.util.UUID
import kotlin.math.abs

class HorizontalContact : LinearLayout {

    private var contactAdapter: ContactCheckedAdapter? = null
    private var shortcutsAdapter: ShortcutsCheckedAdapter? = null
    private val binding: WidgetShiftDetailPassengerBinding
    private var contactListener: OnContactListener? = null
    /**
     * Comma-separated certificate type codes; when blank, filterShortcuts shows every origin with
     * no filtering.
     */
    private var allowIdCardType = ""

    @JvmField
    var origins: MutableList<Passenger> = ArrayList()

    /**
     * Backing list of shortcutsAdapter; each item's isChecked mirrors whether a contact with the
     * same riderNo is selected.
     */
    private val shortcutContacts: ArrayList<Passenger> = ArrayList()

    @JvmField
    val contacts: MutableList<Passenger> = ArrayList()
    private var popup: TextPopup? = null
    private var busChildPopup: BusChildPopup? = null
    private var baseCarryPopup: BaseCarryPopup? = null
    /**
     * Together with blockCount, this feeds arrowMaxCount. Both are set by setTicketCount, and
     * blockCount stays 0 until then.
     */
    private var maxSellNum = 5
    private var blockCount = 0
    private var carryChild = DEFAULT_VALUE
    private var childTicketSell = false
    private var childUsedAdultCard = false
    private var supportCarry = false
    /**
     * Passed to BaseCarryPopup.show each time the carry popup opens.
     */
    var isCarryPopup = true

    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot true, so the binding exists before initViews wires it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_shift_detail_passenger,
            this, true
        )
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_shift_detail_passenger,
            this, true
        )
        initViews()
    }

    fun initViews() {
        val binding = binding
        BaseLibUtil.setCustomBold(binding.addContactTitle)
        BaseLibUtil.setCustomBold(binding.addChildNormal)
        BaseLibUtil.setCustomBold(binding.addOnlyChild)
        // Both child buttons go through handleAddContact(true), so the same isCanAdd check and
        // one-child-per-adult rules apply.
        binding.addChildNormal.setOnClickListener { handleAddContact(child = true) }
        binding.addContactLayout.setOnClickListener { handleAddContact(child = false) }
        binding.addShortcutsContact.setOnClickListener {
            contactListener?.let {
                if (it.isCanAdd()) {
                    it.onContact()
                }
            }
        }
        binding.addOnlyChild.setOnClickListener { handleAddContact(child = true) }
        // Vertical scrolling is turned off for the selected list.
        binding.addContactRecycler.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        contactAdapter = ContactCheckedAdapter(context, contacts).apply {
            // supportCarry is still false at construction; setCarryChild updates the adapter
            // later.
            setCarryChild(supportCarry)
        }
        binding.addContactRecycler.adapter = contactAdapter
        contactAdapter?.setOnItemChildClickListener { _, view, position ->
            if (contacts.size <= 0) {
                return@setOnItemChildClickListener
            }
            val currentContact = contacts[position]
            when (view.id) {
                R.id.contact_checked_delete -> {
                    removeContact(position)
                }
                R.id.layout_contact_checked_child -> {
                    // The carry popup opens only for contacts flagged isSelectedAdultCarry.
                    if (!currentContact.isSelectedAdultCarry) {
                        return@setOnItemChildClickListener
                    }
                    baseCarryPopup = BaseCarryPopup(context as Activity).apply {
                        show(currentContact, isCarryPopup, object : ICarryClickListener {
                            // Toggles the carry flag and redraws the whole list. Unlike
                            // carryOther, this does not dismiss the popup.
                            override fun carry30() {
                                currentContact.isCarry = !currentContact.isCarry
                                contactAdapter?.notifyDataSetChanged()
                            }

                            override fun carryOther(isOpen: Boolean) {
                                //购买其他行李
                                if (isOpen) {
                                    // The flag is toggled only when isOpen is true, and only this
                                    // row is redrawn. The popup is dismissed either way.
                                    currentContact.isCarry = !currentContact.isCarry
                                    contactAdapter?.updateItem(position)
                                }
                                dismiss()
                            }
                        })
                    }
                }
            }
        }
        binding.addShortcutsRecycler.layoutManager = StickyTopicItemLayoutManager(context).apply {
            orientation = HORIZONTAL
        }
        shortcutsAdapter = ShortcutsCheckedAdapter(context, shortcutContacts)
        binding.addShortcutsRecycler.adapter = shortcutsAdapter
        // Tells a tap from a drag. DOWN records x, each MOVE marks a drag when the finger is more
        // than 5 px from that x, and UP with no drag maps the touch to a row. For example, DOWN at
        // 100 then MOVE to 103 still counts as a tap, while MOVE to 106 is a drag. Returning false
        // leaves normal scrolling to the RecyclerView.
        binding.addShortcutsRecycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var isMove = false
            var lastX = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x
                        isMove = false
                    }
                    MotionEvent.ACTION_MOVE -> isMove = abs(e.x - lastX) > 5
                    MotionEvent.ACTION_UP -> if (!isMove) {
                        val child = rv.findChildViewUnder(e.x, e.y)
                        if (child != null) {
                            val position = rv.getChildAdapterPosition(child)
                            if (position != RecyclerView.NO_POSITION) {
                                preChoiceContact(position)
                            }
                        }
                    }
                    else -> {
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    // 不售儿童票时选择儿童乘车人，先提示改购全价票
    private fun preChoiceContact(position: Int) {
        // The confirm popup appears only when selecting an unchecked child while child tickets are
        // not sold. Deselecting a child toggles it directly. Cancel leaves the selection as it
        // was, and confirm runs toggleContact.
        val current = shortcutContacts[position]
        val checked = current.isChecked
        if (!childTicketSell && current.typeCode == PassengerType.CHILD.code && !checked) {
            val textPopup = TextPopup(context as Activity)
            textPopup.setText(
                ContextCompat.getColor(context, R.color.black),
                "该班次不售卖儿童半价票，你可以选择全价购买"
            )
            textPopup.setTextGravity(Gravity.CENTER_HORIZONTAL)
            textPopup.setButton("购买全价票", "取消")
            textPopup.onConfirmListener = { toggleContact(position) }
            textPopup.showPopup()
            // Kept so onDestroy can dismiss it.
            popup = textPopup
        } else {
            toggleContact(position)
        }
    }

    /**
     * Flips one shortcut's membership in contacts. When unchecking, the first contact with the
     * same riderNo is removed. When checking, a listener must exist and allow adding, and the
     * shortcut object itself is appended.
     */
    fun toggleContact(position: Int) {
        val current = shortcutContacts[position]
        val checked = current.isChecked
        var contain = -1
        var i = 0
        while (i < contacts.size) {
            // The index is incremented inside the comparison, so the match sits at i - 1.
            if (current.riderNo == contacts[i++].riderNo) {
                contain = i - 1
                break
            }
        }
        if (checked) {
            if (contain >= 0) {
                removeContact(contain)
            }
        } else {
            contactListener?.let {
                if (!it.isCanAdd()) {
                    // A null listener or a refusal from isCanAdd leaves both lists and isChecked
                    // unchanged.
                    return
                } else {
                    binding.addShortcutsRecycler.smoothScrollToPosition(position)
                }
            } ?: return
            contacts.add(current)
        }
        // After removeContact has already cleared isChecked, this sets the same value again.
        shortcutContacts[position].isChecked = !checked
        refreshView()
    }

    /**
     * Every add path needs the listener's approval. A non-child add is delegated to onContact. A
     * child add first counts adults flagged isAdultWithChild and entries already added as
     * children.
     */
    fun handleAddContact(child: Boolean) {
        if (contactListener?.isCanAdd() != true) {
            return
        }
        if (!child) {
            contactListener?.onContact()
            return
        }
        val children = ArrayList<Passenger>()
        var added = 0
        for (i in contacts) {
            if (i.isAdultWithChild) {
                children.add(i)
            }
            if (i.isAddedChild) {
                added++
            }
        }
        val content: String = when {
            // No eligible adult is selected.
            children.isEmpty() -> "儿童不能单独乘车，为保证出行安全，儿童需要与成人同行。"
            // Each eligible adult already has a child; for example, 2 eligible adults and 2 added
            // children.
            added >= children.size -> "一位成人仅能添加一位随行儿童"
            children.size == 1 -> {
                // With exactly one eligible adult and no child added yet, that adult is cloned as
                // the child without asking.
                setAddChild(children[0].clone())
                return
            }
            else -> {
                // With several eligible adults, a fresh popup is built on every call and lists
                // clones of the non-child contacts.
                val childPopup = BusChildPopup(context as Activity)
                val addedRiders = HashMap<String, String>(contacts.size)
                val adults = childPopup.children
                adults.clear()
                for (index in contacts.indices) {
                    if (contacts[index].passengerType != PassengerType.CHILD) {
                        val adult = contacts[index].clone()
                        // Entries that are added children are not listed. Instead their riderNo is
                        // recorded, so the adult clone sharing it is marked isWithChild below.
                        if (!contacts[index].isAddedChild) {
                            adult.isChecked = false
                            adult.isWithChild = false
                            adults.add(adult)
                        } else {
                            addedRiders[adult.riderNo] = "1"
                        }
                    }
                }
                // 已带同行儿童的成人做标记
                if (addedRiders.size > 0) {
                    for (index in adults.indices) {
                        if (addedRiders[adults[index].riderNo] != null) {
                            adults[index].isWithChild = true
                        }
                    }
                }
                childPopup.listener = BusChildPopup.OnChoiceChildListener { temp -> setAddChild(temp) }
                if (childPopup.isShowing) {
                    childPopup.dismiss()
                } else {
                    childPopup.animationStyle = R.style.PickerDialogStyle
                    childPopup.showAtLocation(childPopup.contentView, Gravity.TOP, 0, 0)
                }
                // Kept so onDestroy can dismiss it.
                busChildPopup = childPopup
                return
            }
        }
        ToastUtil.showShortToast(context, content)
    }

    /**
     * Rebuilds the shortcut strip from origins. With empty origins it returns at once and leaves
     * the existing shortcuts untouched.
     */
    fun filterShortcuts() {
        if (origins.isEmpty()) {
            return
        }
        val shortcuts = shortcutContacts
        shortcuts.clear()
        val types = HashMap<String, String>()
        if (!allowIdCardType.isBlank()) {
            // A value without a comma is used whole. For example, "1,2" allows the codes 1 and 2.
            if (allowIdCardType.contains(",")) {
                val split = allowIdCardType.split(",").toTypedArray()
                if (split.isNotEmpty()) {
                    for (s in split) {
                        types[s] = "1"
                    }
                }
            } else {
                types[allowIdCardType] = "1"
            }
            // An origin is kept only if it has an idNo, is a child or an adult, and has a
            // certificate of an allowed type with a non-blank number. Each origin is added at most
            // once because of the break.
            for (i in origins) {
                if (i.idNo.isNullOrBlank()) {
                    continue
                }
                //只保留儿童或成人
                val child = i.typeCode == PassengerType.CHILD.code
                val adult = i.typeCode == PassengerType.ADULT.code || i.isAdult
                if (!child && !adult) {
                    continue
                }
                val certificates = i.certificates
                for (c in certificates) {
                    if (types[c.type?.code] != null) {
                        if (!c.number.isNullOrBlank()) {
                            shortcuts.add(i)
                            break
                        }
                    }
                }
            }
        } else {
            // With no allowed types set, every origin is shown, including those without an idNo or
            // another type.
            shortcuts.addAll(origins)
        }
        // Re-derives the checks from contacts without scrolling, since the riderNo is blank.
        syncSelection("")
        refreshView()
        binding.addShortcutsLayout.visibility = if (shortcuts.isEmpty()) GONE else VISIBLE
    }

    /**
     * This getter has side effects. It resets every origin's isChecked, copies each matching
     * origin's data into the selected contact, and marks that origin checked. With empty origins
     * it clears contacts. The live origins list is returned.
     */
    val originPassengers: List<Passenger>
        get() {
            for (i in origins) {
                i.isChecked = false
            }
            if (origins.size > 0) {
                for (origin in origins) {
                    if (contacts.isNotEmpty()) {
                        for (i in contacts) {
                            if (origin.riderNo == i.riderNo) {
                                i.copyFrom(origin)
                                origin.isChecked = true
                            }
                        }
                    }
                }
            } else {
                contacts.clear()
            }
            return origins
        }

    /**
     * Disabled and student passengers get isDiscounted set, while other passengers keep their
     * current flag. The same objects then replace origins, and the shortcuts are rebuilt.
     */
    fun initContacts(passengers: List<Passenger>) {
        val list = ArrayList<Passenger>()
        for (passenger in passengers) {
            if (passenger.passengerType == PassengerType.DISABLED || passenger.passengerType == PassengerType.STUDENT) {
                passenger.isDiscounted = true
            }
            list.add(passenger)
        }
        origins.clear()
        origins.addAll(list)
        filterShortcuts()
    }

    /**
     * Clears all shortcut checks, then re-checks each shortcut that has a contact with the same
     * riderNo and overwrites that contact's data from the shortcut. With no shortcuts, contacts is
     * emptied.
     */
    fun syncSelection(riderNo: String) {
        val shortcuts = shortcutContacts
        for (s in shortcuts) {
            s.isChecked = false
        }
        var index = 0
        if (shortcuts.size > 0) {
            for (i in shortcuts.indices) {
                val contact = shortcuts[i]
                if (contacts.isNotEmpty()) {
                    for (j in contacts.indices) {
                        val own = contacts[j]
                        if (contact.riderNo == own.riderNo) {
                            own.copyFrom(contact)
                            contact.isChecked = true
                        }
                        // The scroll target is only found inside the contacts loop. If riderNo
                        // matches no shortcut, index stays 0 and a non-blank riderNo scrolls the
                        // strip to the start.
                        if (contact.riderNo == riderNo) {
                            index = i
                        }
                    }
                }
            }
            if (!riderNo.isBlank()) {
                binding.addShortcutsRecycler.smoothScrollToPosition(index)
            }
        } else {
            contacts.clear()
        }
    }

    //添加同行儿童
    @SuppressLint("NotifyDataSetChanged")
    private fun setAddChild(child: Passenger) {
        // The fresh uid tells the cloned child apart from the adult it was cloned from.
        child.uid = UUID.randomUUID().toString()
        child.isInContacts = true
        contacts.add(child)
        refreshView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeContact(position: Int) {
        // Precondition: position must be within contacts. Removing anything other than an added
        // child also resets the matching shortcut's selection, discount, carry, inContacts and uid
        // state.
        val contact = contacts[position]
        if (!contact.isAddedChild) {
            val shortcuts = shortcutContacts
            for (t in shortcuts) {
                if (t.riderNo == contact.riderNo) {
                    t.isChecked = false
                    t.isDiscounted = false
                    t.isCarryFlag = false
                    t.isInContacts = false
                    t.uid = ""
                }
            }
        }
        val remove = contacts[position]
        // Removing an adult who has a child also removes every entry sharing that riderNo, which
        // includes the adult.
        if (remove.isAdultWithChild) {
            val sameRider = ArrayList<Passenger>()
            for (p in contacts) {
                if (p.riderNo == remove.riderNo) {
                    sameRider.add(p)
                }
            }
            for (p in sameRider) {
                contacts.remove(p)
            }
            sameRider.clear()
        }
        contacts.remove(remove)
        refreshView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshView() {
        val binding = binding
        if (contactCount > 0) {
            binding.addChildLayout.visibility = VISIBLE
            if (childTicketSell) {
                if (!childUsedAdultCard) {
                    binding.addOnlyChild.visibility = GONE
                } else {
                    binding.addOnlyChild.visibility = VISIBLE
                }
            } else {
                binding.addOnlyChild.visibility = GONE
            }
            contactAdapter?.setChildTicketSell(childTicketSell)
        } else {
            binding.addChildLayout.visibility = GONE
        }
        if (contactListener != null) {
            contactListener!!.onChange()
        }
        contactAdapter?.notifyDataSetChanged()
        shortcutsAdapter?.notifyDataSetChanged()
        // The manual add layout appears only when there are no shortcuts to pick from.
        binding.addContactLayout.visibility = if (shortcutContacts.isNotEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * Counts the contacts whose type appears in types. A type listed twice counts each match
     * twice.
     */
    fun getTypeCount(types: List<PassengerType>): Int {
        var count = 0
        for (i in contacts) {
            for (type in types) {
                if (i.passengerType == type) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * 设置最大可售张数和剩余张数
     *
     * @param maxSellNum 最大可售张数
     * @param block 剩余张数
     * @param tip 提示文字，为空时显示张数
     */
    fun setTicketCount(maxSellNum: Int, block: Int, tip: String = "") {
        // Stored for arrowMaxCount.
        this.maxSellNum = maxSellNum
        this.blockCount = block
        val binding = binding
        if (tip.isBlank()) {
            val contactTip: SpannableStringBuilder
            // When stock covers the limit, "限购N张" is shown with a grey span over index 2 to 3, the
            // single character after the two-character prefix; with N = 5 that is "5".
            if (block >= maxSellNum) {
                contactTip = SpannableStringBuilder("限购" + maxSellNum + '张')
                contactTip.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_grey_2)),
                    2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                contactTip = SpannableStringBuilder("仅剩" + block + '张')
                // The orange span covers every digit of block; with block = 12 it spans indexes 2
                // to 4.
                contactTip.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_orange_1)),
                    2, (block.toString() + "").length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.addContactTip.text = contactTip
        } else {
            // A custom tip is shown entirely in orange.
            binding.addContactTip.setTextColor(ContextCompat.getColor(context, R.color.base_orange_1))
            binding.addContactTip.text = tip
        }
    }

    //true -->拥有儿童票
    fun setChildInfo(isChildTicketSell: Boolean, isChildUsedAdultCard: Boolean) {
        // Only stores the flags. They take effect on the next refreshView and in the count
        // getters.
        childTicketSell = isChildTicketSell
        childUsedAdultCard = isChildUsedAdultCard
    }

    /**
     * @return 返回已选中的乘车儿童数量
     */
    val childrenCount: Int
        get() {
            var count = 0
            // Returns 0 whenever child tickets are not sold, whatever is in contacts.
            if (childTicketSell) {
                for (i in contacts) {
                    if (i.isChildPassenger) {
                        count++
                    }
                }
            }
            return count
        }

    fun setAllowTicket(allowIdCardType: String) {
        this.allowIdCardType = allowIdCardType
        filterShortcuts()
    }

    /**
     * @return 返回剩余可选张数（扣除同行儿童）
     */
    val arrowMaxCount: Int
        get() = (if (blockCount > maxSellNum) maxSellNum else blockCount) - asChildCount

    /**
     * @return 返回选中的同行儿童数量
     */
    private val asChildCount: Int
        get() {
            var count = 0
            // Added children count only when child tickets are sold, so otherwise arrowMaxCount is
            // not reduced.
            if (childTicketSell) {
                for (i in contacts) {
                    if (i.isAddedChild) {
                        count++
                    }
                }
            }
            return count
        }

    /**
     * @return 返回已算行李的总数
     */
    val carryCount: Int
        get() {
            var count = 0
            for (i in contacts) {
                if (i.isCarry) {
                    count++
                }
            }
            return count
        }

    /**
     * 设置同行乘车人行李
     *
     * @param carryChild      数据类型
     * @param isSupportCarry 是否允许选择行李
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCarryChild(carryChild: Int, isSupportCarry: Boolean) {
        // carryChild is only stored. The adapter receives just the support flag.
        supportCarry = isSupportCarry
        this.carryChild = carryChild
        contactAdapter?.setCarryChild(isSupportCarry)
        contactAdapter?.notifyDataSetChanged()
    }

    /**
     * 是否使用行李 popup 选择
     */
    fun setUsedCarryPopup(isPopup: Boolean) {
        isCarryPopup = isPopup
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setContacts(list: List<Passenger>?) {
        val riderNo: String
        if (!list.isNullOrEmpty()) {
            val latestContacts = HashMap<String, Passenger>()
            for (contact in list) {
                // When the list repeats a riderNo, the later entry wins.
                latestContacts[contact.riderNo] = contact
            }
            val currentContacts = HashMap<String, Passenger>()
            val removed = ArrayList<Int>()
            var index = 0
            val iterator = contacts.iterator()
            while (iterator.hasNext()) {
                val contact = iterator.next()
                currentContacts[contact.riderNo] = contact
                val latest = latestContacts[contact.riderNo]
                if (latest == null) {
                    removed.add(index)
                } else {
                    contact.copyFrom(latest)
                }
                index++
            }
            // 从后往前删除，避免下标错位
            for (i in removed.size - 1 downTo 0) {
                removeContact(removed[i])
            }
            for (contact in list) {
                if (currentContacts[contact.riderNo] == null) {
                    contacts.add(contact)
                }
            }
            // The strip then scrolls to the shortcut of the last contact.
            riderNo = contacts[contacts.size - 1].riderNo
        } else {
            contacts.clear()
            // A blank riderNo makes syncSelection skip scrolling.
            riderNo = ""
        }
        syncSelection(riderNo)
        refreshView()
    }

    /**
     * @return 返回已选乘车人数量
     */
    val contactCount: Int
        get() = contacts.size

    /**
     * 返回已选乘车人与行李总数
     */
    val totalCount: Int
        get() = carryCount + contactCount

    /**
     * onChange fires at the end of every refreshView. isCanAdd is checked before every add, and
     * onContact is called by the add layout and the shortcuts add button.
     */
    interface OnContactListener {
        fun onChange()
        fun onContact()
        fun isCanAdd(): Boolean
    }

    fun setOnContactListener(onContactChange: OnContactListener?) {
        contactListener = onContactChange
    }

    /**
     * Dismisses whichever popups were created; call it when the host is torn down.
     */
    fun onDestroy() {
        if (busChildPopup != null) {
            busChildPopup!!.dismiss()
        }
        if (baseCarryPopup != null) {
            baseCarryPopup!!.dismiss()
        }
        if (popup != null) {
            popup!!.dismiss()
        }
    }

    companion object {
        /**
         * Initial value of carryChild.
         */
        const val DEFAULT_VALUE = 0
    }
}
