/*
 * Journey task kinds, each tied to the camelCase item type string that getItemType returns; NA
 * maps to na.
 */
package app.binding;

public enum JourneyTaskType {

    UPDATE_PROFILE("updateProfile"),
    FILL_JOURNAL("fillJournal"),
    FOLLOW("follow"),
    JOIN_CLUB("joinClub"),
    INVITE("invite"),
    STREAK("streak"),
    NA("na");

    private final String itemType;

    JourneyTaskType(String itemType) {
        this.itemType = itemType;
    }

    public final String getItemType() {
        return itemType;
    }
}
