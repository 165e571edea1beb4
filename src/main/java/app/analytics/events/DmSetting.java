/*
 * Setting constants whose getValue string is the lowercased constant name, such as
 * "dm_other_user_disable" for DM_OTHER_USER_DISABLE.
 */
package app.analytics.events;

public enum DmSetting {

    DM_FOLLOW("dm_follow"),
    DM_DISABLE("dm_disable"),
    DM_ENABLE("dm_enable"),
    DM_COMMUNITY_DISABLE("dm_community_disable"),
    DM_OTHER_USER_DISABLE("dm_other_user_disable");

    private final String value;

    DmSetting(String v) {
        this.value = v;
    }

    public final String getValue() {
        return value;
    }

}
