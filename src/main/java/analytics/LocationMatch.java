/*
 * Location comparison constants, each holding the key name used for that attribute in analytics;
 * getKeyName returns it, for example "same_city" for SAME_CITY.
 */
package analytics;

public enum LocationMatch {

    USER_LOCATION_CITY("user_location_city"),
    USER_LOCATION_COUNTRY("user_location_country"),
    SELF_LOCATION_CITY("self_location_city"),
    SELF_LOCATION_COUNTRY("self_location_country"),
    SAME_CITY("same_city"),
    SAME_COUNTRY("same_country");

    private final String keyName;

    LocationMatch(final String k) {
        this.keyName = k;
    }

    public final String getKeyName() {
        return keyName;
    }

}
