/*
 * Train class enum whose constants Gson reads from the same code held in type, such as "KKS", each
 * paired with a display name.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列车类型
 */
public enum TrainClassType implements Serializable {
    @SerializedName("C")
    C("C", "城际高速"),
    @SerializedName("D")
    D("D", "动车组"),
    @SerializedName("KT")
    KT("KT", "空调特快"),
    @SerializedName("KKS")
    KKS("KKS", "空调快速"),
    @SerializedName("KPK")
    KPK("KPK", "空调普快"),
    @SerializedName("KPM")
    KPM("KPM", "空调普慢"),
    @SerializedName("KS")
    KS("KS", "快速"),
    @SerializedName("PK")
    PK("PK", "普快"),
    @SerializedName("PM")
    PM("PM", "普慢"),
    @SerializedName("XGZ")
    XGZ("XGZ", "香港直通车"),
    @SerializedName("Z")
    Z("Z", "直达特快"),
    @SerializedName("GD")
    GD("GD", "高速动车");

    private String type;
    private String name;

    TrainClassType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new ArrayList on each call holding all twelve constants in declaration order, the
     * same order values() gives. Callers may add to or remove from it without affecting later
     * calls.
     */
    public static List<TrainClassType> allOf() {
        List<TrainClassType> list = new ArrayList<>();
        list.add(C);
        list.add(D);
        list.add(KT);
        list.add(KKS);
        list.add(KPK);
        list.add(KPM);
        list.add(KS);
        list.add(PK);
        list.add(PM);
        list.add(XGZ);
        list.add(Z);
        list.add(GD);

        return list;
    }

}
