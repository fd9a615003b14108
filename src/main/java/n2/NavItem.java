/*
 * Describes one bottom navigation tab. For each of the normal and selected states it holds a local
 * image resource, an image URL and a colour. Only the selected flag can change after construction,
 * and callers use it to pick which image and colour to show.
 */
package n2;

import androidx.annotation.ColorInt;

/**
 * 底部导航项（由首页配置的 bottomMenus 生成）
 */
public class NavItem {

    private final String code;
    private final String title;
    /**
     * Resource ids and URLs are both kept; nothing here prefers one over the other.
     */
    private final int normalImageRes;
    private final int selectedImageRes;
    private final String normalImageUrl;
    private final String selectedImageUrl;
    @ColorInt
    private final int normalColor;
    @ColorInt
    private final int selectedColor;
    /**
     * Starts false and is the only mutable field, changed through setSelected.
     */
    private boolean selected;

    public NavItem(String code, String title, int normalImageRes, int selectedImageRes,
                   String normalImageUrl, String selectedImageUrl, int normalColor, int selectedColor) {
        this.code = code;
        this.title = title;
        this.normalImageRes = normalImageRes;
        this.selectedImageRes = selectedImageRes;
        this.normalImageUrl = normalImageUrl;
        this.selectedImageUrl = selectedImageUrl;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getNormalImageRes() {
        return normalImageRes;
    }

    public int getSelectedImageRes() {
        return selectedImageRes;
    }

    public String getNormalImageUrl() {
        return normalImageUrl;
    }

    public String getSelectedImageUrl() {
        return selectedImageUrl;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
