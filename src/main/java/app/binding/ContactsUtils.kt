/*
 * Reads the device's phone contacts on a background thread and delivers them as LiveData.
 * loadContacts builds the query and runs queryContacts on a single-thread executor. queryContacts
 * cleans each number and keeps only digit strings. It then parses and classifies each number with
 * libphonenumber, sorts the ones that pass and posts them. When isContactSync is set, the user's
 * own number is filtered out before posting. The returned LiveData has no value until the query
 * finishes, and it gets none at all if the query returns no cursor.
 */
package app.binding

import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.profile.ProfileEvent as ContactsAnalytics
import app.dispatch.DebugLog
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType
import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.dto.response.ContactModel
import java.util.concurrent.Executors

/**
 * Callers observe the returned LiveData. When phoneNumber is given, it is treated as the user's
 * own number during contact sync.
 */
fun loadContacts(
    isContactSync: Boolean = false,
    phoneNumber: String? = null
): LiveData<List<ContactModel>> {
    val localLiveData = MutableLiveData<List<ContactModel>>()
    var nameNumberList = mutableListOf<String>()
    var contactsSet = LinkedHashSet<ContactModel>()
    var processing = mutableListOf<Any>()

    // Bound to the '?' in the selection, so rows whose display name is the empty string are
    // excluded along with null names.
    var selectionArgs = arrayOf("")
    val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
    )
    val executor = Executors.newSingleThreadExecutor()
    executor.execute {
        queryContacts(
            projection,
            translate_value = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} IS NOT NULL AND ${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} != ?",
            selectionArgs,
            nameNumberList,
            contactsSet,
            processing,
            isContactSync,
            phoneNumber,
            localLiveData
        )
    }
    // shutdown lets the already-submitted query finish, then releases the thread.
    executor.shutdown()

    return localLiveData
}

private fun queryContacts(
    projection: Array<String>, translate_value: String, selectionArgs: Array<String>,
    nameNumberList: MutableList<String>, contactsSet: MutableSet<ContactModel>,
    processing: MutableList<Any>,
    isContactSync: Boolean,
    phoneNumber: String?,
    localLiveData: MutableLiveData<List<ContactModel>>
) {
    val sortOrder = null
    val phoneCursor = MireTraApplication.context.contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        projection,
        translate_value,
        selectionArgs,
        sortOrder
    )

    // A null cursor skips everything below, so nothing is ever posted to the LiveData.
    phoneCursor?.apply {
        val pnbu = PhoneNumberUtil.getInstance()
        try {
            val nameIndex = getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneIndex = getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val photoIndex = getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)

            while (moveToNext()) {
                val name = getString(nameIndex) ?: ""
                var data = getString(phoneIndex)
                // Strips spaces, dashes and parentheses, so '(555) 123-4567' becomes '5551234567'.
                // A null number becomes the empty string and fails the regex check below.
                data =
                    if (data != null) data.replace(" ", "").replace("-", "").replace("(", "")
                        .replace(
                            ")",
                            ""
                        ) else ""
                // Only optional plus signs followed by digits pass: '+44207946' matches, while an
                // empty string or anything with letters or '#' is skipped.
                if (Regex("[+]*[0-9]+").matches(data)) {
                    try {
                        // Only the first two space-separated words are used, so 'Ana Maria Lopez'
                        // gives firstName 'Ana' and lastName 'Maria'.
                        val deepNameList = name.split(" ")
                        val firstName = if (deepNameList.isNotEmpty()) deepNameList[0] else ""
                        val lastName = if (deepNameList.size > 1) deepNameList[1] else ""

                        val imageUri =
                            getString(photoIndex) ?: ""
                        // The id joins the name and the cleaned number, for example
                        // 'Ana._.5551234567'. The LinkedHashSet keeps contacts in the order the
                        // cursor returned them.
                        nameNumberList.add("$name._.$data")

                        contactsSet.add(
                            ContactModel(
                                id = "$name._.$data",
                                name = name,
                                number = data,
                                firstName = firstName,
                                lastName = lastName,
                                image = imageUri
                            )
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }

            processing.add(contactsSet)
            processing.add(nameNumberList)
            val contactsList = ArrayList<ContactModel>()
            contactsSet.forEach {
                //check number type
                var numberTypeCheck = true
                try {
                    // Numbers without a leading plus are read in the
                    // CountryCodeHolder.countryIsoCode region. Numbers with a plus carry their
                    // own country code.
                    val phoneNumberCheck = pnbu.parse(
                        it.number,
                        CountryCodeHolder.countryIsoCode
                    )
                    val phoneNumberType = pnbu.getNumberType(phoneNumberCheck)
                    // The contact's number is replaced with the parsed key form, and
                    // formattedNumber gets the international display form.
                    it.number = phoneNumberCheck.formatKey()
                    it.formattedNumber = pnbu.format(phoneNumberCheck, PhoneNumberFormat.INTERNATIONAL)
                    // VOIP numbers are kept only if libphonenumber judges them valid. All other
                    // unlisted types, and numbers that fail to parse, are dropped.
                    numberTypeCheck = when (phoneNumberType) {
                        PhoneNumberType.MOBILE,
                        PhoneNumberType.FIXED_LINE,
                        PhoneNumberType.FIXED_LINE_OR_MOBILE,
                        PhoneNumberType.TOLL_FREE,
                        PhoneNumberType.PREMIUM_RATE,
                        PhoneNumberType.SHARED_COST,
                        PhoneNumberType.PERSONAL_NUMBER -> true

                        PhoneNumberType.VOIP ->
                            pnbu.isValidNumber(phoneNumberCheck)


                        else -> false
                    }
                } catch (ex: NumberParseException) {
                    DebugLog.logCaller("ContactsUtilsNew : NumberParseException was thrown ${CountryCodeHolder.countryIsoCode} ${it.number}")
                    System.err.println("NumberParseException was thrown: $ex")
                    numberTypeCheck = false
                }
                if (numberTypeCheck)

                    contactsList.add(it)
            }
            // Sorts by ContactModel's natural ordering.
            contactsList.sort()

            if (isContactSync == true) {
                val userPhoneNumber =
                    phoneNumber ?: AppUtils.getDefaultSignInResult().phone?.numberString
                // PhoneNumberUtils.compare matches numbers written in different formats, so the
                // user's own entry is removed even if it is stored with a different layout.
                val otherContacts =
                    contactsList.filter {
                        !PhoneNumberUtils.compare(
                            it.number,
                            userPhoneNumber
                        )
                    }
                localLiveData.postValue(otherContacts)
            } else {
                localLiveData.postValue(contactsList)
            }
            // Analytics get the count from before the own-number filter.
            ContactsAnalytics(contactsList.size).sendProperties()
        } finally {
            // Closed in finally, so the cursor is released even if a step above throws.
            phoneCursor.close()
        }
    }
}
