/*
 * Offers the second and third tab positions as int constants; the class cannot be instantiated.
 */
package tab;

/**
 * 服务包页面的页签下标：0 为第一个页签。
 */
public final class ServiceTabType {
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    private ServiceTabType() {
    }
}
