/*
 * Serializable record of one navigation map option: its display name, icon resource id and package
 * name. The no-argument constructor and the setters let every field be filled after creation.
 */
package navi;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 导航地图 App 的选项 */
public class NaviMapItem implements java.io.Serializable {
    private String name;
    /**
     * An Android resource id; it is 0 when the object is built with the no-argument constructor
     * and never set.
     */
    private int iconResId;
    private String packageName;

    public NaviMapItem() {
    }

    public NaviMapItem(String name, int iconResId, String packageName) {
        this.name = name;
        this.iconResId = iconResId;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
