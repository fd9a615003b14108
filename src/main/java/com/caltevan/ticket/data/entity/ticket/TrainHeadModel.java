/*
 * Response header for train-ticket calls, holding a result code, message, interface version and
 * encryption type. It is exposed only through getters and is parcelable between Android
 * components. The four strings are written and read in one fixed order (code, msg, version,
 * encryType), so reordering either side shifts every later field.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 火车票接口返回头
 * */

public class TrainHeadModel implements Parcelable{

	/** 结果编码，0000：成功 **/
	private String code;

	/**
	 * 错误消息
	 * */
	private String msg;
	/***
	 * 接口版本
	 * */
	private String version;
	/**
	 * 加密方式
	 * */
	private String encryType;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getVersion() {
		return version;
	}

	public String getEncryType() {
		return encryType;
	}

	/**
	 * The no-argument constructor leaves all four fields null; there are no setters, so within
	 * this class only the Parcel constructor assigns them.
	 */
	public TrainHeadModel(){}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeString(this.code);
		dest.writeString(this.msg);
		dest.writeString(this.version);
		dest.writeString(this.encryType);
	}

	protected TrainHeadModel(Parcel in){
		this.code = in.readString();
		this.msg = in.readString();
		this.version = in.readString();
		this.encryType = in.readString();
	}

	public static final Parcelable.Creator<TrainHeadModel> CREATOR = new Parcelable.Creator<TrainHeadModel>(){
		@Override
		public TrainHeadModel createFromParcel(Parcel source){
			return new TrainHeadModel(source);
		}

		@Override
		public TrainHeadModel[] newArray(int size){
			return new TrainHeadModel[size];
		}
	};
}
