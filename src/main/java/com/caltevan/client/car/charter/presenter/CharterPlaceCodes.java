package com.caltevan.client.car.charter.presenter;

/**
 * Answer codes of the charter "place" operation besides "0000", shared by the day and line order
 * callbacks (PlaceOrderCallback, FeeItem). 20023024 is the code the intercity order pages use for
 * an unpaid order already waiting.
 */
final class CharterPlaceCodes {

    /** 所选车型已约满 */
    static final String NO_STOCK = "20023021";
    /** 价格已变化，需重新预订 */
    static final String PRICE_CHANGED = "20023022";
    /** 已有未支付的订单 */
    static final String UNPAID_ORDER = "20023024";

    private CharterPlaceCodes() {
    }
}
