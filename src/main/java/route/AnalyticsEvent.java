/*
 * Maps each statistics event to an id string read through getType. Each id is the constant name in
 * lower case, so ONLINE_LOCATION gives online_location.
 */
package route;

/**
 * Statistics events recorded through the record API (event id = type).
 */
public enum AnalyticsEvent {
    ONLINE_REQUEST_PRICE_TIME("online_request_price_time"),
    ONLINE_LOCATION("online_location"),
    ONLINE_SUBMIT_ORDER("online_submit_order"),
    ONLINE_STAY_TIME("online_stay_time"),
    INTERCITY_QUICK_DEFAULT_TIME("intercity_quick_default_time"),
    INTERCITY_QUICK_CHOICE_PERSONAL_COUNT("intercity_quick_choice_personal_count"),
    INTERCITY_QUICK_CREATE_ORDER("intercity_quick_create_order"),
    INTERCITY_HIRE_CHOICE_CAR_COUNT("intercity_hire_choice_car_count"),
    INTERCITY_HIRE_DEFAULT_TIME("intercity_hire_default_time"),
    INTERCITY_HIRE_CREATE_ORDER("intercity_hire_create_order");

    /**
     * The id recorded as the event type.
     */
    private final String type;

    AnalyticsEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
