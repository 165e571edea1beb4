/*
 * Reads phone contacts from the Android contacts provider and turns them into ContactModel entries
 * whose numbers are checked and rewritten with libphonenumber. There are two ways in: loadNextPage
 * reads 100 name-sorted rows at a time through queryPhoneCursor, loadContacts and buildContact,
 * and loadAllContacts reads everything by joining phone rows to contact names by contact id.
 * executeToUploadContacts runs the full load, reports the contact count, and keeps only contacts
 * whose id is missing from the repository's synced ids. isValidNumber both filters a contact and
 * rewrites its number fields, so ids are always built before it runs.
 */
package app.contactsync2

import android.database.Cursor
import android.provider.ContactsContract
import android.util.Log
import app.analytics.profile.ProfileEvent
import app.binding.CountryCodeHolder
import app.binding.formatKey
import app.dispatch.DebugLog
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.repository.ContactsRepo
import org.koin.core.component.KoinComponent

class ContactsUsecase(
    private val contactsRepo: ContactsRepo
) : KoinComponent {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Paging state. Only loadNextPage advances page and offset, and the class has no way to rewind
     * them.
     */
    private var offset = 0
    private val pageSize = 100
    private var page = 0

    private fun queryPhoneCursor(): Cursor {
        val context = MireTraApplication.context
        val cr = context.contentResolver
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        )
        // The one empty string binds to the "?" placeholder, so rows with an empty display name
        // are dropped along with rows where it is null.
        val selectionArgs = arrayOf("")
        // Paging works by appending LIMIT and OFFSET to the sort order string. For example, with
        // page 2 the offset is 200, so rows 200 to 299 are read in name order.
        return cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " IS NOT NULL AND " + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " != ?",
            selectionArgs,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC LIMIT $pageSize OFFSET $offset"
        )!!
    }

    private fun loadContacts(): List<ContactModel> {
        // A LinkedHashSet keeps the cursor's name order and drops models that ContactModel's
        // equality treats as duplicates.
        val contactsSet = LinkedHashSet<ContactModel>()
        val cursor = queryPhoneCursor()
        try {
            val nameCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val photoCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
            while (cursor.moveToNext()) {
                val contact = buildContact(cursor, nameCol, phoneCol, photoCol)
                // isValidNumber also replaces the contact's number, so the stored contacts hold
                // the formatted key and not the cursor text.
                if (contact != null && isValidNumber(contact)) {
                    contactsSet.add(contact)
                }
            }
            return contactsSet.toList()
        } catch (e: Exception) {
            DebugLog.logException(e)
        } finally {
            cursor.close()
        }
        // Reached only after a caught exception, so a failed page gives an empty list.
        return emptyList()
    }

    private fun buildContact(
        cursor: Cursor,
        nameCol: Int,
        phoneCol: Int,
        photoCol: Int
    ): ContactModel? {
        val name = cursor.getString(nameCol) ?: ""
        // Removes spaces, hyphens and parentheses, so "+1 (555) 123-4567" becomes "+15551234567".
        // Dots, letters or other marks stay in the text and make the regex check fail.
        val number = cursor.getString(phoneCol)
            ?.replace(" ", "")
            ?.replace("-", "")
            ?.replace("(", "")
            ?.replace(")", "") ?: ""
        // Accepts any number of leading plus signs followed only by digits.
        val numberMatcher = Regex("[+]*[0-9]+")
        if (!numberMatcher.matches(number)) {
            return null
        }
        return try {
            // Splits on single spaces and uses only the first two tokens. "Ana Maria Lopez" gives
            // first name "Ana" and last name "Maria".
            val nameParts = name.split(" ")
            val firstName = if (nameParts.isNotEmpty()) nameParts[0] else ""
            val lastName = if (nameParts.size > 1) nameParts[1] else ""
            val profilePhoto = cursor.getString(photoCol) ?: ""
            // The id joins the name and the cleaned number with "._.", as in "Ana._.+15551234567".
            // It is built before isValidNumber rewrites the number.
            val id = "${name}._.$number"
            ContactModel(id, name, number, firstName, lastName, image = profilePhoto)
        } catch (e: Exception) {
            DebugLog.logException(e)
            null
        }
    }

    /**
     * Reads the page at the current offset, then advances. A page that failed is still counted, so
     * the next call moves past it.
     */
    fun loadNextPage(): List<ContactModel> {
        val contacts = loadContacts()
        page++
        offset = page * pageSize
        return contacts
    }

    /**
     * Returns the contacts not yet synced, together with the full number-to-name map. The map is
     * not filtered.
     */
    suspend fun executeToUploadContacts(): Pair<List<ContactModel>, HashMap<String, String>> {
        val startTime = System.currentTimeMillis()
        val syncedIds = contactsRepo.getSyncedContactsIds()
        val curr = System.currentTimeMillis()
        Log.i("contact_sync", "time taken to syncedIds : ${curr - startTime}")

        val pair = loadAllContacts()
        val allContacts = pair.first
        val map = pair.second
        val filterStart = System.currentTimeMillis()
        Log.i("contact_sync", "executeToUploadContacts() loadAllContacts in : ${System.currentTimeMillis() - curr}")
        Log.i("contact_sync", "executeToUploadContacts() loadAllContacts total time : ${System.currentTimeMillis() - startTime}")

        // The reported count covers every valid contact, before synced ones are removed.
        ProfileEvent(allContacts.size).send()

        val filteredContacts = ArrayList<ContactModel>()
        for (contact in allContacts) {
            // Matching uses the id string. Renaming a contact, or writing its number differently,
            // produces a new id, so that contact is returned again.
            if (!syncedIds.contains(contact.id)) {
                filteredContacts.add(contact)
            }
        }
        Log.i("contact_sync", "executeToUploadContacts--> filtration done in : ${System.currentTimeMillis() - filterStart}")
        Log.i("contact_sync", "executeToUploadContacts--> filtration Total  Time : ${System.currentTimeMillis() - startTime}")
        return Pair(filteredContacts, map)
    }

    fun loadAllContacts(): Pair<List<ContactModel>, HashMap<String, String>> {
        val phones = ArrayList<ContactModel>()
        val phoneNumberMap = HashMap<String, String>()
        val context = MireTraApplication.context
        val cr = context.contentResolver

        // First pass: every phone row is grouped by contact id, so a contact with several numbers
        // gets a list.
        val phoneNumbersMap = HashMap<Long, ArrayList<String>>()

        val phoneCursor = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                val contactId = phoneCursor.getLong(0)
                val phoneNumber = phoneCursor.getString(1)
                val list = phoneNumbersMap[contactId] ?: ArrayList<String>().also { phoneNumbersMap[contactId] = it }
                list.add(phoneNumber)
            }
            phoneCursor.close()
        }

        // Second pass: each contact's name is joined to its numbers. Contacts with no phone rows
        // are skipped.
        val nameCursor = cr.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
            ),
            null, null, null
        )

        while (nameCursor != null && nameCursor.moveToNext()) {
            val contactId = nameCursor.getLong(0)
            // If the name is null, the Kotlin string template writes "null" into the id.
            val name = nameCursor.getString(1)
            val numbers = phoneNumbersMap[contactId]

            if (numbers != null) {
                for (rawNumber in numbers) {
                    var number = rawNumber
                        .replace(" ", "")
                        .replace("-", "")
                        .replace("(", "")
                        .replace(")", "")

                    val numberMatcher = Regex("[+]*[0-9]+")
                    if (numberMatcher.matches(number)) {
                        val id = "${name}._.$number"
                        val contactModel = ContactModel(
                            id = id,
                            name = name,
                            number = number
                        )
                        if (isValidNumber(contactModel)) {
                            phones.add(contactModel)
                            // The key is the cleaned number as read, not the rewritten model
                            // number. When the same number appears again, the later name replaces
                            // the earlier one.
                            phoneNumberMap[number] = name
                        }
                    }
                }
            }
        }
        nameCursor?.close()
        return Pair(phones, phoneNumberMap)
    }

    fun isValidNumber(model: ContactModel): Boolean {
        return try {
            // CountryCodeHolder.countryIsoCode is the region used to parse numbers that have no
            // leading plus.
            val phone: PhoneNumber = phoneUtil.parse(model.number, CountryCodeHolder.countryIsoCode)
            val type = phoneUtil.getNumberType(phone)
            // The model is changed even when its type is rejected below.
            model.number = phone.formatKey()
            model.formattedNumber = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            // Only these types are accepted, and VOIP numbers only when they are also valid. Types
            // not listed here, such as fixed line or toll free, return false.
            type == PhoneNumberUtil.PhoneNumberType.PERSONAL_NUMBER ||
                    type == PhoneNumberUtil.PhoneNumberType.MOBILE ||
                    type == PhoneNumberUtil.PhoneNumberType.SHARED_COST ||
                    type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE ||
                    type == PhoneNumberUtil.PhoneNumberType.PREMIUM_RATE ||
                    (type == PhoneNumberUtil.PhoneNumberType.VOIP && phoneUtil.isValidNumber(
                        phone
                    ))
        } catch (e: NumberParseException) {
            // A number that fails to parse is logged and treated as invalid, so the contact is
            // left out.
            DebugLog.logCaller("ContactsUtilsNew : NumberParseException was thrown ${CountryCodeHolder}.defaultCountryCode ${model.number}")
            System.err.println("NumberParseException was thrown: $e")
            false
        }
    }
}
