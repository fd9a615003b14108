package e5;

/**
 * 图标 + 名称的条目（我的页的工具项：code 为工具编号）。
 * Shared name (see /work/coord/app.md): other parts may add their constructors and fields here.
 */
public class NetCityMustItem {

    private int code;
    private String name;
    private int iconRes;

    public NetCityMustItem(int code, String name, int iconRes) {
        this.code = code;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
