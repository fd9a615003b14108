/*
 * Describes one tab: its name, number, mark and icon, whether it is chosen, whether it is a
 * fragment, and an id. Several constructors fill different subsets of these fields and leave the
 * rest at their defaults. It can be sent between components as a Parcelable, writing and reading
 * the chosen flag, the four strings and the id in one fixed order.
 */
package com.caltevan.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TabBean
        implements Parcelable
{
    /**
     * The fields are package-private, so classes in this package can set them directly as well as
     * through the setters.
     */
    String name, tabNo, mark, icon;
    /**
     * Constructors that don't set these flags keep the defaults: not chosen, and a fragment.
     */
    boolean isChoice = false, isFragment = true;
    /**
     * tabId has no setter; outside this package only the Parcel constructor sets it, so other
     * beans start at 0.
     */
    int tabId;
    
    public TabBean() {
    }
    
    public TabBean(String name) {
        this.name = name;
    }
    
    public TabBean(String name, String tabNo) {
        this.name = name;
        this.tabNo = tabNo;
    }
    
    public TabBean(String name, String icon, String mark) {
        this.name = name;
        this.icon = icon;
        this.mark = mark;
    }
    
    public TabBean(Parcel parcel) {
        // The byte is read first and any non-zero value means chosen, matching the 1 or 0 written
        // by writeToParcel; the strings and then the int follow in written order.
        isChoice = parcel.readByte() != 0;
        name = parcel.readString();
        tabNo = parcel.readString();
        mark = parcel.readString();
        icon = parcel.readString();
        tabId = parcel.readInt();
    }
    
    public TabBean(String name, String tabNo, boolean isChoice) {
        this.name = name;
        this.isChoice = isChoice;
        this.tabNo = tabNo;
    }
    
    public TabBean(String name, boolean isChoice) {
        this.isChoice = isChoice;
        this.name = name;
    }
    
    public static final Parcelable.Creator<TabBean> CREATOR=new Parcelable.Creator<TabBean>(){
        public final TabBean createFromParcel(Parcel parcel) {
            return new TabBean(parcel);
        }
        
        public final TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };
    
    public final int describeContents() {
        return 0;
    }
    
    public final String getIcon() {
        return icon;
    }
    
    public final int getTabId() {
        return tabId;
    }
    
    public final String getMark() {
        return mark;
    }
    
    public final String getName() {
        return name;
    }
    
    public final String getTabNo() {
        return tabNo;
    }
    
    public final boolean isChoice() {
        return isChoice;
    }
    
    public final boolean isFragment() {
        return isFragment;
    }
    
    public final void setChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }
    
    public final void setFragment(boolean isFragment) {
        this.isFragment = isFragment;
    }
    
    public final void setMark(String mark) {
        this.mark = mark;
    }
    
    public final void setName(String name) {
        this.name = name;
    }
    
    public final void setTabNo(String tabNo) {
        this.tabNo = tabNo;
    }
    
    
    
    public final void writeToParcel(Parcel parcel, int flags) {
        // isFragment is not written, so a bean rebuilt from a Parcel has isFragment back at its
        // default of true.
        parcel.writeByte(isChoice?(byte)1:0);
        parcel.writeString(this.name);
        parcel.writeString(this.tabNo);
        parcel.writeString(this.mark);
        parcel.writeString(this.icon);
        parcel.writeInt(this.tabId);
    }
}
