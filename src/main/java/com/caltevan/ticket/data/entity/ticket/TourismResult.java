/*
 * Wraps a list of TourismModel key/value entries, looks up a single value by key, and can pass
 * between Android components as a Parcelable. Only the data list goes into the parcel.
 * writeTypedList writes it and createTypedArrayList rebuilds it through TourismModel.CREATOR, so
 * the two calls must stay paired.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.BaseResult;

import java.util.List;

public class TourismResult extends BaseResult implements Parcelable{

    /**
     * 获取返回数据
     * */
    private List<TourismModel> data;

    public List<TourismModel> getData() {
        return data;
    }

    public void setData(List<TourismModel> data) {
        this.data = data;
    }

    public TourismResult(){}

    public TourismResult(List<TourismModel> data){
        this.data = data;
    }

    /**
     * 获取指定key的值
     * */
    public String getValue(String key){
        // Scans the list in order and returns the first entry whose key equals the argument, so a
        // later duplicate key is never read. A null or empty list, or no match, yields an empty
        // string rather than null.
        if(getData() != null && getData().size() > 0){
            for(TourismModel model : getData()){
                if(model.getKey().equals(key)){
                    return model.getValue();
                }
            }
        }
        return "";
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeTypedList(this.data);
    }

    protected TourismResult(Parcel in){
        this.data = in.createTypedArrayList(TourismModel.CREATOR);
    }

    public static final Parcelable.Creator<TourismResult> CREATOR = new Parcelable.Creator<TourismResult>(){
        @Override
        public TourismResult createFromParcel(Parcel source){
            return new TourismResult(source);
        }

        @Override
        public TourismResult[] newArray(int size){
            return new TourismResult[size];
        }
    };
}
