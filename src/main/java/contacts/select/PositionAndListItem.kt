/*
 * Payload of the contact selection event: the row's position, its contact and the new checked
 * state.
 */
package contacts.select

import com.miretra.android.appdata.dto.response.ContactModel

data class PositionAndListItem(val position: Int, val itemData: ContactModel, val isChecked: Boolean)
