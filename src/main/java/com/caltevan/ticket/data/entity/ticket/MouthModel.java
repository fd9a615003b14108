/*
 * Pairs a month label with its list of DateModel days and is Serializable.
 */
package com.caltevan.ticket.data.entity.ticket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 月份及其日期列表
 */

public class MouthModel implements Serializable {

    private String mouth;
    private ArrayList<DateModel> list;

    @Override
    public MouthModel clone(){
        MouthModel model = new MouthModel();
        model.setMouth(getMouth());
        List<DateModel> dms = getList();
        ArrayList<DateModel> dllist = new ArrayList<>();
        if(dms!=null&&dms.size()>0){
            for (DateModel dm:dms) {
                dllist.add(dm);
            }
        }
        model.setList(dllist);
        return model;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public void setList(ArrayList<DateModel> list) {
        this.list = list;
    }

    public String getMouth() {
        return mouth;
    }

    public ArrayList<DateModel> getList() {
        return list;
    }
}
