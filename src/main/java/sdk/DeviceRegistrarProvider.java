/*
 * Holds one shared DeviceRegistrar in a public static field that stays null until assigned.
 */
package sdk;

/**
 * 共享的设备注册对象（MainActivity 首次使用时创建）
 */
public final class DeviceRegistrarProvider {

    public static DeviceRegistrar instance;

    private DeviceRegistrarProvider() {
    }
}
