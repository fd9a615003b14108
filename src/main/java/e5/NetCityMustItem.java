/*
 * One icon-and-text row shared by several lists, with seven constructors that each fill a
 * different subset of fields and leave the rest at 0 or null. Several getters alias one field:
 * getName and getText read name, getIcon and getIconRes read iconRes, and getTextColor and
 * getColorRes read colorRes. getTitle, getDesc, getDes and getDescribe all read desc. Only desc
 * can change after construction, through setDescribe.
 */
package e5;

/**
 * 图标 + 名称的条目（我的页的工具项：code 为工具编号）。
 * Shared by several parts: each part may add their constructors and fields here.
 * car-2 (intercity, netcity): 权益/须知/电子票等行 —— 文字 + 颜色 + 图标（本地或网络图片），
 * 或 标题 + 描述，或 协议名 + 协议编码 + 交易类型。
 */
public class NetCityMustItem {

    private int code;
    private String name;
    private int iconRes;
    /** 文字颜色资源 */
    private int colorRes;
    /** 网络图标，加载失败时显示 iconRes */
    private String iconUrl;
    /** 描述（电子票的值、权益说明、须知中高亮的部分） */
    private String desc;
    /** 协议编码、交易类型 */
    private String contentCode;
    private String tradeType;

    public NetCityMustItem(int code, String name, int iconRes) {
        this.code = code;
        this.name = name;
        this.iconRes = iconRes;
    }

    /**
     * Differs from the next constructor only in the second parameter type: an int there is stored
     * as a color resource, a String as the description.
     */
    public NetCityMustItem(String text, int colorRes, int iconRes, String iconUrl) {
        this.name = text;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
    }

    public NetCityMustItem(String name, String desc, int iconRes, String iconUrl) {
        this.name = name;
        this.desc = desc;
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
    }

    public NetCityMustItem(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Three strings pick this form and two strings pick the name-and-description form above;
     * nothing records which form built an instance, so each list must read only the fields its
     * form fills.
     */
    public NetCityMustItem(String name, String contentCode, String tradeType) {
        this.name = name;
        this.contentCode = contentCode;
        this.tradeType = tradeType;
    }

    public NetCityMustItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.name = text;
    }

    /**
     * Icon comes first here, unlike the (code, name, icon) constructor at the top, and this form
     * also sets a color.
     */
    public NetCityMustItem(int iconRes, String text, int colorRes, int code) {
        this.iconRes = iconRes;
        this.name = text;
        this.colorRes = colorRes;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return name;
    }

    /** 行程安全页：图标、标题、状态文字的颜色（颜色资源） */
    public int getIcon() {
        return iconRes;
    }

    /** 标题（描述行；没有时为 null） */
    public String getTitle() {
        return desc;
    }

    public int getTextColor() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getDes() {
        return desc;
    }

    public String getDescribe() {
        return desc;
    }

    public void setDescribe(String describe) {
        this.desc = describe;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getTradeType() {
        return tradeType;
    }
}
