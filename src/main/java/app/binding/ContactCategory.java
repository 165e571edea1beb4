/*
 * Three contact categories, each tied to a fixed lowercase string returned by getValue; for
 * example, LOCAL_CONTACT gives local_contacts.
 */
package app.binding;

public enum ContactCategory {


    LONGNWALKS_JOINED_USER("miretra_joined_user"),
    LONGNWALSK_NOT_JOINED_USER("miretra_not_joined_users"),
    LOCAL_CONTACT("local_contacts");

    private final String value;

    ContactCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
