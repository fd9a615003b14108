/*
 * Holds a user's profile: account name, phone and email with their verification flags, name,
 * gender, id document, avatar, birthday and addresses. It also holds session state: token, login
 * flag, password and whether a password is set. It extends the train result wrapper and is
 * Parcelable, but writeToParcel saves only the fields declared here, so the inherited header and
 * body are not carried through a parcel. writeToParcel and the Parcel constructor must match field
 * for field in the same order, and each enum travels as its ordinal, with -1 for null.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.Sex;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

/**
 * 类描述：用户信息
 */
public class UserInfoResult extends BaseTrainResult implements Parcelable{

	/**
	 * Boxed Long so it can be null. It is parceled with writeValue/readValue, which keep null
	 * apart from zero, and neither constructor nor any setter here assigns it.
	 */
	private Long id;
	/**用户名**/
	private String userName;
	/**手机号**/
	private String phone;
	/** 是否验证手机 **/
	private BooleanType phoneVerify;
	/**邮箱**/
	private String email;
	/** 是否验证邮箱 **/
	private BooleanType emailVerify;
	/**姓名或者 昵称**/
	private String name;
	/**性別**/
	private Sex gender;
	/** 证件类型 **/
	private IdType idType;
	/**证件号码**/
	private String idCard;
	/**图像url**/
	private String headImg;
	/**生日**/
	private String birthday;

	private List<AddressModel> address;

	/**
	 * Starts as an empty string, so an instance from the no-argument constructor reports "" rather
	 * than null; the full and Parcel constructors may still store null.
	 */
	private String userToken = "";

	/**
	 * Shared by two accessor pairs, isLogin/setLogin and getIsLogin/setIsLogin, which read and
	 * write the same value.
	 */
	private boolean isLogin;
	private BooleanType isPassword;

	private String password;

	public BooleanType getIsPassword() {
		// A missing value is reported as BooleanType.FALSE, so this getter never returns null even
		// though the field may be null.
		return isPassword == null ? BooleanType.FALSE : isPassword;
	}

	public String getPhoneOwnText(){
		// Masks numbers of 11 or more characters by keeping the first three and last two around a
		// fixed six asterisks, so "12345678901" gives "123******01". Longer input is not
		// length-preserved (13 characters still give 11), and shorter, empty or null input is
		// returned unchanged.
		if(!TextUtil.isEmptyString(phone) && phone.length() >= 11) {
			return phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2, phone.length());
		}
		return phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean login) {
		isLogin = login;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getUserName() {
		return userName;
	}

	public String getPhone() {
		return phone;
	}

	public BooleanType getPhoneVerify() {
		return phoneVerify;
	}

	public String getEmail() {
		return email;
	}

	public BooleanType getEmailVerify() {
		return emailVerify;
	}

	public String getName() {
		return name;
	}

	public Sex getGender() {
		return gender;
	}

	public IdType getIdType() {
		return idType;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getBirthday() {
		return birthday;
	} 

	public void setName(String name) {
		this.name = name;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setGender(Sex gender) {
		this.gender = gender;
	}

	public void setIdType(IdType idType) {
		this.idType = idType;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public List<AddressModel> getAddress() {
		return address;
	}

	public void setAddress(List<AddressModel> address) {
		this.address = address;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoneVerify(BooleanType phoneVerify) {
		this.phoneVerify = phoneVerify;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailVerify(BooleanType emailVerify) {
		this.emailVerify = emailVerify;
	}

	public boolean getIsLogin() {
		return this.isLogin;
	}

	public void setIsLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeValue(this.id);
		dest.writeString(this.userName);
		dest.writeString(this.phone);
		// Enums are stored by ordinal, with -1 for null, and decoded by indexing values().
		// Reordering or removing constants in BooleanType, Sex or IdType therefore changes what an
		// existing parcel decodes to.
		dest.writeInt(this.phoneVerify == null ? -1 : this.phoneVerify.ordinal());
		dest.writeString(this.email);
		dest.writeInt(this.emailVerify == null ? -1 : this.emailVerify.ordinal());
		dest.writeString(this.name);
		dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
		dest.writeInt(this.idType == null ? -1 : this.idType.ordinal());
		dest.writeString(this.idCard);
		dest.writeString(this.headImg);
		dest.writeString(this.birthday);
		dest.writeTypedList(this.address);
		dest.writeString(this.userToken);
		dest.writeString(this.password);
		// The boolean is packed into a byte, and the reader treats any nonzero byte as true.
		dest.writeByte(this.isLogin ? (byte) 1 : (byte) 0);
		dest.writeInt(this.isPassword == null ? -1 : this.isPassword.ordinal());
	}

	public UserInfoResult(){}

	/**
	 * Assigns every field except id, which stays null.
	 */
	public UserInfoResult(String userName, String phone, BooleanType phoneVerify, String email, BooleanType emailVerify,
						  String name, Sex gender, IdType idType, String idCard, String headImg, String birthday,
						  List<AddressModel> address, String userToken, String password, boolean isLogin, BooleanType isPassword){
		this.userName = userName;
		this.phone = phone;
		this.phoneVerify = phoneVerify;
		this.email = email;
		this.emailVerify = emailVerify;
		this.name = name;
		this.gender = gender;
		this.idType = idType;
		this.idCard = idCard;
		this.headImg = headImg;
		this.birthday = birthday;
		this.address = address;
		this.userToken = userToken;
		this.password = password;
		this.isLogin = isLogin;
		this.isPassword = isPassword;
	}

	/**
	 * Reads in exactly the order writeToParcel writes. An ordinal outside an enum's range makes
	 * values()[i] throw ArrayIndexOutOfBoundsException.
	 */
	protected UserInfoResult(Parcel in){
		this.id = (Long)in.readValue(Long.class.getClassLoader());
		this.userName = in.readString();
		this.phone = in.readString();
		int tmpPhoneVerify = in.readInt();
		this.phoneVerify = tmpPhoneVerify == -1 ? null : BooleanType.values()[tmpPhoneVerify];
		this.email = in.readString();
		int tmpEmailVerify = in.readInt();
		this.emailVerify = tmpEmailVerify == -1 ? null : BooleanType.values()[tmpEmailVerify];
		this.name = in.readString();
		int tmpGender = in.readInt();
		this.gender = tmpGender == -1 ? null : Sex.values()[tmpGender];
		int tmpIdType = in.readInt();
		this.idType = tmpIdType == -1 ? null : IdType.values()[tmpIdType];
		this.idCard = in.readString();
		this.headImg = in.readString();
		this.birthday = in.readString();
		this.address = in.createTypedArrayList(AddressModel.CREATOR);
		this.userToken = in.readString();
		this.password = in.readString();
		this.isLogin = in.readByte() != 0;
		int tmpIsPassword = in.readInt();
		this.isPassword = tmpIsPassword == -1 ? null : BooleanType.values()[tmpIsPassword];
	}

	public static final Parcelable.Creator<UserInfoResult> CREATOR = new Parcelable.Creator<UserInfoResult>(){
		@Override
		public UserInfoResult createFromParcel(Parcel source){
			return new UserInfoResult(source);
		}

		@Override
		public UserInfoResult[] newArray(int size){
			return new UserInfoResult[size];
		}
	};

	public void setIsPassword(BooleanType isPassword) {
		this.isPassword = isPassword;
	}
}
