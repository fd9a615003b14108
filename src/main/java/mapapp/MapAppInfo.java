/*
 * Mutable holder for one map app entry, with a display name, an int icon value and a package name.
 * Each stays null or 0 until its setter runs.
 */
package mapapp;

/**
 * An installed map app offered for navigation: its label, icon and package.
 */
public class MapAppInfo {

    private String name;
    private int icon;
    private String packageName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Has the same effect as setIcon. Both write the single icon field, so whichever runs last
     * wins.
     */
    public void setIconRes(int icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
