package app.binding;

/**
 * Popup types of the follow interventions; each value equals its constant name.
 */
public enum FollowPopupType {

    FOLLOW_INTERVENTIONS_BOTTOM_DRAWER("FOLLOW_INTERVENTIONS_BOTTOM_DRAWER"),
    FOLLOW_INTERVENTIONS_FULL_SCREEN("FOLLOW_INTERVENTIONS_FULL_SCREEN");

    private final String type;

    FollowPopupType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
