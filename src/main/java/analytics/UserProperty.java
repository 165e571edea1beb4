/*
 * User property constants, each holding the key string under which that attribute is recorded in
 * analytics; getProperty and toString both return it.
 */
package analytics;

public enum UserProperty {

    /**
     * Keys are exact strings with their own casing, such as "Phone", "MSG-push" and "METHOD", so
     * they cannot be derived from the constant names.
     */
    NAME("name"),
    PHONE("Phone"),
    FIRST_NAME("firstname"),
    LAST_NAME("lastname"),
    REGISTRATION_DATE("registration_date"),
    USER_GENDER("gender"),
    DOB("dob"),
    BIRTH_YEAR("birthyear"),
    PROFILE_PHOTO("profile_photo"),
    PROFILE_IMAGE("Photo"),
    COUNTRY_CODE("country_code"),
    FB_LINKED("fb_linked"),
    ENABLE_CONTACTS("enable_contacts"),
    MSG_PUSH("MSG-push"),
    FIRST_PATH_DATE("first_path_date"),
    FRIENDS("friends"),
    JOURNAL_STARTED("journal_started"),
    ONBOARDING("onboarding"),
    TIMEZONE("timezone"),
    IDENTITY("Identity"),
    CURRENT_BADGE("CurrentBadge"),
    FRIENDS_COUNT("friends_count"),
    REMINDER_TIME("reminder_time"),
    EMAIL("email"),
    LOGIN_METHOD("METHOD"),
    ID("ID"),
    /**
     * DOB, DATE_OF_BIRTH and DATE_OF_BIRTH_LABEL hold three distinct keys: "dob", "dateOfBirth"
     * and "date_of_birth". Likewise, PROFILE_PHOTO and PROFILE_IMAGE give "profile_photo" and
     * "Photo".
     */
    DATE_OF_BIRTH("dateOfBirth"),
    ACCOUNT_TYPE("account_type"),
    FOLLOWERS_COUNT("followers_count"),
    FOLLOWING_COUNT("following_count"),
    CLUBS_JOINED("clubs_joined"),
    BIO_ADDED("bio_added"),
    CURRENT_STREAK("current_streak"),
    LONGEST_STREAK("longest_streak"),
    DAYS_SINCE_SIGNUP("days_since_signup"),
    MILESTONE("milestone"),
    DAILY_REMINDER_TOGGLE("daily_reminder_toggle"),
    NOTIFICATION_PERMISSION_TOGGLE("notification_permission_toggle"),
    PHONEBOOK_CONTACTS_COUNT("total_phonebook_contacts"),
    AMBASSADOR("ambassador"),
    AMBASSADOR_ELIGIBLE("ambassador_eligible"),
    AMBASSADOR_TYPE("ambassador_type"),
    CHAT_EXPOSURE("chat_exposure"),
    LOCATION_CITY("location_city"),
    LOCATION_COUNTRY("location_country"),
    PROFILE_STATUS("profile_status"),
    DM_TOGGLE("dm_toggle"),
    USER_ID("user_id"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    PROFILE_COVER_PRESENT("profile_cover_present"),
    PROFILE_COVER_COUNT("profile_cover_count"),
    /**
     * TOTAL_POST_SHARED maps to the plural key "total_posts_shared".
     */
    TOTAL_POST_SHARED("total_posts_shared"),
    DATE_OF_BIRTH_LABEL("date_of_birth"),
    GENDER_ID("gender_id"),
    AGE("age"),
    INTEREST_COUNT("interests_count"),
    INTEREST("interests"),
    LOCATION_STATE("location_state"),
    TO_MEET("to_meet"),
    AGE_RANGE_MIN("age_range_min"),
    AGE_RANGE_MAX("age_range_max");

    private final String property;

    UserProperty(String property) {
        this.property = property;
    }

    public final String getProperty() {
        return property;
    }

    /**
     * Returning the key here makes string concatenation and String.valueOf give "first_path_date"
     * for FIRST_PATH_DATE, while name() and valueOf still use the constant name.
     */
    @Override
    public String toString() {
        return property;
    }

}
