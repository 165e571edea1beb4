/*
 * Immutable holder for an option's integer id, display name and optional icon URL.
 */
package com.miretra.android.lwcommonui.model.userPreference

class FriendShipGenderOptionModel(val id: Int, val name: String, val iconUrl: String?)
