package app.analytics.profile

import analytics.UserProperty

/**
 * The number of valid phonebook contacts, sent as a user property when contacts are synced.
 */
class ProfileEvent(private val contactsCount: Int) : ProfileFieldsBase() {

    override fun buildProperties(): Map<String, Any?> = mapOf(
        UserProperty.PHONEBOOK_CONTACTS_COUNT.property to contactsCount
    )

    fun send() = sendProperties()
}
