package request;

/**
 * 上次叫车勾选的业务（本地缓存 "onlineCheckBizNos"，下单成功时按 BizInfo 的 JSON 写入，"##" 分隔）：
 * 业务编号和是否勾选拼车（"1"/"0"）。
 */
public class CachedBusiness {
    private String bizNo;
    private String carpooled;

    public String getBizNo() {
        return bizNo;
    }

    /** 是否勾选了拼车（"1" 是）。 */
    public String getFullCar() {
        return carpooled;
    }
}
