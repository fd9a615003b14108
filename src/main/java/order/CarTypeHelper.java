/*
 * Checks a car type code against the white ("2") and orange ("4") values; a null code matches
 * neither.
 */
package order;

/**
 * 司机车辆的颜色类型（司乘同显的车标）："1" 黑车，"2" 白车，"4" 橙车（与 OnlineHelper.getCarType 的键相同）。
 */
public final class CarTypeHelper {

    private CarTypeHelper() {
    }

    public static boolean isWhiteCar(String carType) {
        return "2".equals(carType);
    }

    public static boolean isOrangeCar(String carType) {
        return "4".equals(carType);
    }
}
