/*
 * Holds a screen name and skip flag, defaulting to empty/false.
 */
package com.miretra.android.appdata.dto.onboarding

class OBScreensName(val screenName : String = "" , val skip : Boolean = false)
