/*
 * Seven profile states, each tied to the string getProfileState returns; most are snake_case, but
 * TEMPORARY_DELETED maps to the camelCase temporaryDeleted, so string matching must use these
 * exact values.
 */
package app.binding;

public enum ProfileStatus {


    ACTIVE("active"),
    SUSPENDED("suspended"),
    PERMANENTLY_SUSPENDED("permanently_suspended"),
    BLOCKED_BY_ME("blocked_by_me"),
    BLOCKED_BY_OTHER("blocked_by_other"),
    OTHER("other"),
    TEMPORARY_DELETED("temporaryDeleted");

    private final String profileState;

    ProfileStatus(String profileState) {
        this.profileState = profileState;
    }

    public final String getProfileState() {
        return profileState;
    }
}
