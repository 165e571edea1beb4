/*
 * Wraps the direct-message toggle state in a single dmToggle property.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateDmPrivacy(val dmToggle: UpdateState)
