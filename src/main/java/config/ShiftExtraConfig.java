/*
 * Int codes for the extra service type of an intercity shift; the three values 0, 1 and 2 are
 * distinct, and the private constructor stops instantiation.
 */
package config;

/**
 * 城际班次的附加服务类型（班次列表的服务选项卡、班次的 currentServiceType / serviceTypeList）。
 */
public final class ShiftExtraConfig {

    /** 会员卡 */
    public static final int memberCardType = 0;
    /** 服务包 */
    public static final int servicePackageType = 1;
    /** 普通票（无附加服务） */
    public static final int normalType = 2;

    private ShiftExtraConfig() {
    }
}
