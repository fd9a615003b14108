/*
 * Parcelable and Serializable passenger record that merges fields from several sources, so its
 * accessors return the first value that is present. getPassengerName prefers passengerName over
 * name, getKey prefers key over passengerId, and getTypeCode prefers typeCode over the code of
 * passengerType. getCard tries card, then cardInfo, then certificate; it yields null when
 * certificate has no type, even if it has a number. getCardInfo tries cardInfo, then card, then
 * the first entry of cardList, then certificate. The JvmName renames on key, passengerName,
 * typeCode, card and cardInfo free those getter names for these functions, and clone and copyFrom
 * move only a fixed subset of fields.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.CardType
import com.caltevan.base.data.enums.CheckStatus
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.enums.Sex
import com.caltevan.base.data.enums.YesNo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 常用乘客
 */
@Parcelize
class Passenger(
    var id: String? = null,
    @get:JvmName("keyValue")
    var key: String? = null,
    var passengerId: String? = null,
    var passengerCode: String? = null,
    var name: String? = null,
    @get:JvmName("passengerNameValue")
    var passengerName: String? = null,
    var phone: String? = null,
    var mobile: String? = null,
    var idNo: String? = null,
    var idCardNo: String? = null,
    var cardNo: String? = null,
    var shortNo: String? = null,
    var birthday: String? = null,
    var sex: Sex? = null,
    var passengerType: PassengerType? = null,
    @get:JvmName("typeCodeValue")
    var typeCode: String? = null,
    var ticketTypeName: String? = null,
    @get:JvmName("getIsSelf")
    var isSelf: YesNo? = null,              //是否本人
    var defaultFlag: YesNo? = null,         //默认乘客
    var pinned: YesNo? = null,              //置顶
    var checkStatus: CheckStatus? = null,   //12306 核验状态
    var checkMessage: String? = null,
    var verifyStatus: String? = null,
    var verifyMes: String? = null,
    var certificate: PassengerCertificate = PassengerCertificate(),
    var certificates: List<PassengerCertificate> = ArrayList(),
    @get:JvmName("cardValue")
    var card: Card? = null,
    @get:JvmName("cardInfoValue")
    var cardInfo: CardInfo? = null,
    var cardList: List<CardInfo>? = null,
    var infoList: List<CardType>? = null,
    var provinceCode: String? = null,
    var provinceName: String? = null,
    var schoolCode: String? = null,
    var schoolName: String? = null,
    var schoolSystem: String? = null,
    var schoolClass: String? = null,
    var department: String? = null,
    var enterYear: String? = null,
    var studentNo: String? = null,
    var preferenceCardNo: String? = null,
    var preferenceFromStationCode: String? = null,
    var preferenceFromStationName: String? = null,
    var preferenceToStationCode: String? = null,
    var preferenceToStationName: String? = null,
    var isCanCarryChild: Boolean = false,
    var isCardNumberHidden: Boolean = false,
    var isCarryChild: Boolean = false,
    var isChildLimit: Boolean = false,
    var isDiscounted: Boolean = false,
    var isNeedComplete: Boolean = false,
    var isOverChildAge: Boolean = false,
    var isShowInfoList: Boolean = false,
    var isUseOtherCertificate: Boolean = false,
    var isChecked: Boolean = false,
    var isSelected: Boolean = false,
    var isChoice: Boolean = false,
    var isNeedCheck: Boolean = false,
    var isAdultTicket: Boolean = false,
    var riderNo: String = "",               //乘客编号
    var uid: String? = null,                //本地新增儿童的标识
    var isCarry: Boolean = false,           //是否携带儿童
    var isCarryFlag: Boolean = false,
    var isSelectedAdultCarry: Boolean = false,
    var isAdultWithChild: Boolean = false,
    var isAddedChild: Boolean = false,
    var isInContacts: Boolean = false,
    var isWithoutCard: Boolean = false,
    var isWithChild: Boolean = false        //成人已携带儿童
) : Parcelable, Serializable {

    /** 购买学生票（火车票乘车人选择时设置） */
    @IgnoredOnParcel
    var isStudentTicket: Boolean = false

    // Alias of passengerType; getRiderType returns the same value.
    val type: PassengerType?
        get() = passengerType

    // A missing passengerType counts as adult, so both null and ADULT give true.
    val isAdult: Boolean
        get() = passengerType == null || passengerType == PassengerType.ADULT

    // Exact match only; a null passengerType gives false.
    val isDisabled: Boolean
        get() = passengerType == PassengerType.DISABLED

    // Exact match only; a null passengerType gives false.
    val isChild: Boolean
        get() = passengerType == PassengerType.CHILD

    // Same test as isChild.
    val isChildPassenger: Boolean
        get() = passengerType == PassengerType.CHILD

    fun getRiderType(): PassengerType? = passengerType

    /** 乘车人姓名：12306 乘车人只带 name */
    fun getPassengerName(): String? = passengerName ?: name

    /** 乘车人的标识：未单独给出时为乘车人编号 */
    fun getKey(): String? = key ?: passengerId

    /** 取票证件：12306 乘车人只带 cardInfo，常用乘客只带 certificate */
    fun getCard(): Card? = card ?: cardInfo?.let { Card(it.cardType, it.cardNo) }
        ?: certificate.cardType?.let { Card(it, certificate.cardNo) }

    /** 取票证件：儿童只带 cardList(同行成人的证件)，常用乘客只带 certificate */
    fun getCardInfo(): CardInfo? = cardInfo ?: card ?: cardList?.firstOrNull()
        ?: certificate.cardType?.let { CardInfo(it, certificate.cardNo) }

    /** 乘客类型编码：本地新增的乘客只带 passengerType */
    fun getTypeCode(): String? = typeCode ?: passengerType?.typeCode

    /**
     * 复制一个乘客(证件列表为新列表)，选择状态随之复制
     */
    fun clone(): Passenger {
        // The copy starts from defaults, so fields that copyFrom skips, such as mobile, card or
        // isSelected, keep their default values in the copy.
        val copy = Passenger()
        copy.copyFrom(this)
        // copyFrom leaves selection alone, so isChecked is set here; it is the only selection flag
        // carried over.
        copy.isChecked = isChecked
        return copy
    }

    /**
     * 用 origin 的资料覆盖本乘客的资料与证件，选择状态不变
     */
    fun copyFrom(origin: Passenger) {
        // Each assignment overwrites, so a null value in origin clears the matching field here.
        id = origin.id
        key = origin.key
        riderNo = origin.riderNo
        passengerId = origin.passengerId
        name = origin.name
        passengerName = origin.passengerName
        phone = origin.phone
        birthday = origin.birthday
        sex = origin.sex
        passengerType = origin.passengerType
        typeCode = origin.typeCode
        isSelf = origin.isSelf
        // Assigns the same PassengerCertificate object, so later edits to its fields show in both
        // passengers.
        certificate = origin.certificate
        // A new list is built, but its entries are the same certificate objects that origin holds.
        certificates = ArrayList(origin.certificates)
    }

    fun setUserSelf(self: YesNo?) {
        isSelf = self
    }

    /**
     * 接口以编码传入核验状态；未知编码为 null
     */
    fun setCheckStatus(status: String?) {
        // Compares the string with enum constant names exactly and case-sensitively. A null
        // string, or one that matches no constant name, sets checkStatus to null.
        checkStatus = CheckStatus.values().firstOrNull { it.name == status }
    }

    fun resetSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * 没有证件时需补充证件
     */
    fun needsCertificate(): Boolean = certificates.isEmpty()

    /**
     * 乘客证件
     */
    @Parcelize
    class PassengerCertificate @JvmOverloads constructor(
        var cardType: CardType? = null,
        var cardNo: String? = null,
        private var originalType: CardType? = null,
        var originalCardNo: String? = null,
        var isVerified: Boolean = false
    ) : Parcelable, Serializable {
        // Alias of cardType.
        val type: CardType?
            get() = cardType

        // Falls back to ID_CARD when cardType is null, so this never returns null.
        val certificateType: CardType
            get() = cardType ?: CardType.ID_CARD

        fun setType(type: CardType?) {
            cardType = type
        }

        // originalType has no public getter, so this setter is the way to change it; it is still
        // written to the parcel.
        fun setOriginalType(type: CardType?) {
            originalType = type
        }

        // True for a null or empty cardNo; it is the inverse of isValid.
        fun isEmptyNumber(): Boolean = cardNo.isNullOrEmpty()

        // no and number both return cardNo unchanged.
        val no: String?
            get() = cardNo

        val number: String?
            get() = cardNo

        // Null when cardType is null.
        val cardTypeCode: String?
            get() = cardType?.code

        // Needs both a type and a non-empty number, whereas isValid checks only the number; for
        // example, type null with number "123" is valid but not complete.
        val isComplete: Boolean
            get() = cardType != null && !cardNo.isNullOrEmpty()

        val isValid: Boolean
            get() = !cardNo.isNullOrEmpty()
    }

    /**
     * 取票证件(儿童使用同行成人的证件)
     */
    @Parcelize
    open class CardInfo(
        var cardType: CardType? = null,
        var cardNo: String? = null
    ) : Parcelable, Serializable {
        /**
         * Alias of cardNo.
         */
        val cardNumber: String?
            get() = cardNo
    }

    // Card forwards its two values to CardInfo as cardType and cardNo, so tip is what cardNo
    // reads. Because Card is a CardInfo, getCardInfo can return card directly.
    @Parcelize
    class Card(
        private val type: CardType? = null,
        private val tip: String? = null
    ) : CardInfo(type, tip)
}
