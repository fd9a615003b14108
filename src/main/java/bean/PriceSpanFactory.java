/*
 * Immutable pair of an image resource id and a title, set once in the constructor and only read
 * after that.
 */
package bean;

/**
 * 分享面板的一项：图标与名称
 */
public class PriceSpanFactory {

    private final int imageRes;
    private final String title;

    public PriceSpanFactory(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }
}
