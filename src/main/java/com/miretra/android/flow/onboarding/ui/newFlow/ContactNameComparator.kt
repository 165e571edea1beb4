/*
 * Orders contacts by first name alone, so last names never break ties between equal first names.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import com.miretra.android.appdata.dto.response.ContactModel

internal class ContactNameComparator : Comparator<ContactModel> {
    override fun compare(x: ContactModel, y: ContactModel) = compareValues(x.firstName, y.firstName)
}
