/*
 * Plain holder for a price query's options: the booking time string and the proxy and reserved
 * flags. Each has a getter and a setter with no checks, and preTime stays null until set.
 */
package request;

/**
 * 询价的选项：预约时间、是否代叫、是否预约。
 */
public class PriceRequest {
    private String preTime;
    private boolean proxy;
    private boolean reserved;

    public String getPreTime() {
        return preTime;
    }

    public void setPreTime(String preTime) {
        this.preTime = preTime;
    }

    public boolean isProxy() {
        return proxy;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }
}
