/*
 * Three contact source kinds, each carrying a fixed string; LOCAL_CONTACT has the same value,
 * local_contacts, as ContactCategory.LOCAL_CONTACT.
 */
package app.binding;

public enum ContactSourceType {

    LOGNWALS_FRIENDS("miretra_friends"),
    LOGNWALS_USER("miretra_users"),
    LOCAL_CONTACT("local_contacts");

    private final String value;

    ContactSourceType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
