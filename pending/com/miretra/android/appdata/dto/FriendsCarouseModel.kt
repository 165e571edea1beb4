/*
 * Holds one entry with a required type string.
 */
package com.miretra.android.appdata.dto

import contacts.ContactRelations

/**
 * Only type and relationshipType can change after construction, and relationshipType defaults to
 * REMIND.
 */
data class FriendsCarouseModel(
    var type: String,
    val username: String? = null,
    val imagePath: String? = null,
    val phoneNumber: String? = null,
    var relationshipType: ContactRelations.Relation.RelationshipType = ContactRelations.Relation.RelationshipType.REMIND,
    val userId: String? = null
)
