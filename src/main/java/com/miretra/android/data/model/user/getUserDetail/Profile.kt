/*
 * Holds a user's names, gender, image URL and birth date, which defaults to 0.0.
 */
package com.miretra.android.data.model.user.getUserDetail

data class Profile(
    var dateOfBirth: Double = 0.0,
    var firstName: String,
    var gender: String,
    var lastName: String,
    var profileImageURL: String
)
