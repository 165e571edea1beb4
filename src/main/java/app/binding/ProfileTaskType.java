/*
 * Profile task kinds paired with the camelCase item type strings from getItemType; NA maps to na,
 * the same string as JourneyTaskType.NA.
 */
package app.binding;

public enum ProfileTaskType {

    MAKE_PROFILE_PUBLIC("makeProfilePublic"),
    PROFILE_UPDATE("profileUpdate"),
    LOCATION_UPDATE("locationUpdate"),
    PREFERENCES_UPDATE("preferencesUpdate"),
    FILL_QUESTIONS("fillQuestions"),
    NA("na");

    private final String itemType;

    ProfileTaskType(String itemType) {
        this.itemType = itemType;
    }

    public final String getItemType() {
        return itemType;
    }
}
