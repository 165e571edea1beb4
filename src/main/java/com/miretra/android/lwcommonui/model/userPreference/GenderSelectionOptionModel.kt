package com.miretra.android.lwcommonui.model.userPreference

/**
 * One gender a user can pick for their own profile, as the onboarding constants list it.
 */
class GenderSelectionOptionModel(val id: Int, val name: String)
