/*
 * Carries the same six station fields as TrainTarget in a separate type, with an identical
 * Parcelable layout and alias fallback. getHotStations converts a list of these into TrainTarget
 * objects field by field, so the rest of the code can handle both kinds of station as one type.
 * The id field here is also never parcelled or copied.
 */
package com.caltevan.ticket.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车站信息
 */
public class TrainTargetHot implements Parcelable {
    private String id;
    private String stationNo;
    private String stationName;
    private String alias;
    private String shortName;
    private String fullName;
    private String highLight;

    /**
     * Reads the six strings in the order writeToParcel writes them, stationNo first and highLight
     * last. Changing one side without the other puts values into the wrong fields. id stays null.
     */
    protected TrainTargetHot(Parcel in) {
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
    }

    public TrainTargetHot(String stationNo, String stationName, String alias, String shortName,
            String fullName, String highLight) {
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
    }

    public TrainTargetHot() {
    }

    public String getShowAlias() {
        // Shows the alias unless TextUtil.isEmptyString reports it empty, in which case
        // stationName is shown. For example, an empty alias with station name X shows X.
        return TextUtil.isEmptyString(alias) ? stationName : alias;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHighLight() {
        return highLight;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor's reads field for field.
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
    }

    /**
     * Parcel uses this factory to rebuild instances and arrays through the protected Parcel
     * constructor.
     */
    public static final Creator<TrainTargetHot> CREATOR = new Creator<TrainTargetHot>() {
        @Override
        public TrainTargetHot createFromParcel(Parcel in) {
            return new TrainTargetHot(in);
        }

        @Override
        public TrainTargetHot[] newArray(int size) {
            return new TrainTargetHot[size];
        }
    };

    /**
     * Copies each element's six fields into a new TrainTarget, leaving id unset. An empty input
     * gives an empty list. A null list or a null element throws NullPointerException.
     */
    public static List<TrainTarget> getHotStations(List<TrainTargetHot> traits) {
        List<TrainTarget> targets = new ArrayList<>();
        for (int i = 0; i < traits.size(); i++) {
            TrainTarget target = new TrainTarget();
            target.setStationNo(traits.get(i).getStationNo());
            target.setStationName(traits.get(i).getStationName());
            target.setShortName(traits.get(i).getShortName());
            target.setFullName(traits.get(i).getFullName());
            target.setAlias(traits.get(i).getAlias());
            target.setHighLight(traits.get(i).getHighLight());
            // Results are appended in input order, so result index i matches input index i. For
            // example, inputs [A, B] give targets [A', B'].
            targets.add(target);
        }
        return targets;
    }
}
