package order;

/**
 * The order an H5 page names when it asks BaseWebActivity to open a native page (pushToActivity's orderInfo JSON).
 */
public class OrderInfo {

    public String orderNo;
}
