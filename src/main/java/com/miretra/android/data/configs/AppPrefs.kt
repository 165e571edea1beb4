/*
 * Keeps the signed-in user's profile, session values, feature flags, counters and cached server
 * data in one SharedPreferences store, using the put and get helpers of PrefsBase. Simple values
 * go under fixed keys. Lists, maps and model objects are turned into JSON text with Gson and
 * parsed again on every read, so the property getters return what is in storage, not a value held
 * in memory. The saveUserData overloads copy sign-in, Gmail registration and profile-update
 * responses into the same name, photo and birth-date keys that getUserPref and getUserName read
 * back. Some entries use one key per item, built from a prefix and an id, and the gender list is
 * kept in DevicePref instead.
 */
package com.miretra.android.data.configs

import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.GmailRegistrationResponse
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.base.PrefsBase
import com.miretra.android.data.model.comment.TemplateCategory
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.longwalksnetwork.model.CheckDMFeatureEligibilityDto
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.FillPathGuideModel
import com.miretra.android.lwcore.model.MatchPreferenceModel
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.lwcore.ui.lwedittext.TaggedSpan
import app.model3.MarkableItem
import app.binding.AppUtils
import app.binding.toJsonString
import app.image.DateUtils

/**
 * User and app preferences stored in the app's SharedPreferences.
 */
object AppPrefs : PrefsBase() {

    /**
     * Every read and write in this object goes through this instance, except the gender list,
     * which uses DevicePref.
     */
    override val prefs: SharedPreferences = sharedPreferenceManager.appPrefs

    /**
     * Initializers run top to bottom, so prefs is assigned before this block runs, and prefs
     * returns that value. This runs once, on first access to AppPrefs.
     */
    init {
        incrementAppLaunchCount()
    }

    /**
     * Adds one to the launch count only while IS_LOGINED is true, so launches before sign-in are
     * not counted; a stored 3 becomes 4. It is called once from init, and any other call counts
     * again.
     */
    fun incrementAppLaunchCount() {
        if (getBoolean("IS_LOGINED", false)) {
            put("pref_key_app_launch_count", getInt("pref_key_app_launch_count", 0) + 1)
        }
    }

    /**
     * Copies a sign-in response into the shared user keys. Optional parts change a key only when
     * they are present: with no phone, email or location, the keys MOBILE_NO, COUNTRY_CODE,
     * PREF_KEY_EMAIL_ID and is_location_toggle_on keep their old values. Missing numbers fall
     * back: DOB, USER_GENDER_ID and user_creation_timestamp become 0, and IS_OB_COMPLETED becomes
     * true when the response leaves it null.
     */
    fun saveUserData(usermodel: SignInResultModel) {
        Log.i("Appprefs", ":" + usermodel.userId)
        usermodel.phone?.let { put("MOBILE_NO", it.nationalNumber) }
        usermodel.phone?.let { put("COUNTRY_CODE", it.countryCode) }
        put("USER_ID", usermodel.userId)
        put(" CONVO_CARD",false)
        put("USER_FNAME", usermodel.profile?.firstName)
        put("USER_LNAME", usermodel.profile?.lastName)
        put("TOKEN", usermodel.token)
        put("PROFILE_PIC", usermodel.profile?.profileImageURL)
        put("DOB", usermodel.profile?.dateOfBirth?.toLong() ?: 0L)
        put("DOB_LABEL", usermodel.profile?.dob)
        put("AGE_LABEL", usermodel.profile?.ageLabel)
        put("USER_GENDER", usermodel.profile?.gender)
        put(usermodel.profile?.location, "user_location_data")
        put("USER_GENDER_ID", usermodel.profile?.genderId ?: 0)
        put("IS_LOGINED", true)
        put("IS_OB_COMPLETED", usermodel.isOnboardingComplete ?: true)
        put("is_contact_app_permission_on", usermodel.permissions?.contacts ?: false)
        // The short bio is saved only when present, so a null bio leaves the old SHORT_BIO in
        // place.
        usermodel.shortBio?.let { saveShortBio(it) }
        usermodel.email?.let { put("PREF_KEY_EMAIL_ID", it) }
        usermodel.profile?.location?.let { put("is_location_toggle_on", true) }
        // Unlike the bio, match preferences are written even when null, which replaces any earlier
        // value.
        saveMatchPreferences(usermodel.matchPreferences)
        put("user_creation_timestamp", usermodel.createdOn ?: 0L)
        // Runs last, after the name keys have been written.
        AppUtils.updateUserName()
    }


    /**
     * This does not touch USER_ID, TOKEN, IS_LOGINED or PREF_KEY_EMAIL_ID, and does not call
     * updateUserName.
     */
    fun saveUserData(usermodel: UpdateUserResponseNewModel) {
        Log.i("Appprefs", ":" + usermodel.toJsonString())
        put("USER_FNAME", usermodel.profile?.firstName)
        put("USER_LNAME", usermodel.profile?.lastName)
        put("PROFILE_PIC", usermodel.profile?.profileImageURL)
        put("DOB", usermodel.profile?.dateOfBirth?.toLong() ?: 0L)
        put("DOB_LABEL", usermodel.profile?.dob)
        put("USER_GENDER", usermodel.profile?.gender)
        put(usermodel.profile?.location, "user_location_data")
        put("USER_GENDER_ID", usermodel.profile?.genderId ?: 0)
        put("AGE_LABEL", usermodel.profile?.ageLabel)
        usermodel.profile?.location?.let { put("is_location_toggle_on", true) }
        saveMatchPreferences(usermodel.matchPreferences)
        put("is_contact_app_permission_on", usermodel.permissions?.contacts ?: false)
        usermodel.shortBio?.let { saveShortBio(it) }
    }

    /**
     * Stores a smaller set than the sign-in overload. Phone, DOB, DOB_LABEL, location,
     * USER_GENDER_ID, the contact permission and the short bio are not written, so any earlier
     * values for them stay.
     */
    fun saveUserData(usermodel: GmailRegistrationResponse) {
        Log.i("Appprefs", ":" + usermodel.userId)
        put("USER_ID", usermodel.userId)
        put(" CONVO_CARD",false)
        put("USER_FNAME", usermodel.profile?.firstName)
        put("USER_LNAME", usermodel.profile?.lastName)
        put("TOKEN", usermodel.token)
        put("PROFILE_PIC", usermodel.profile?.profileImageURL)
        put("AGE_LABEL", usermodel.profile?.ageLabel)
        put("USER_GENDER", usermodel.profile?.gender)
        put("IS_LOGINED", true)
        put("IS_OB_COMPLETED", usermodel.isOnboardingComplete ?: true)
        usermodel.email?.let { put("PREF_KEY_EMAIL_ID", it) }
        usermodel.profile?.location?.let { put("is_location_toggle_on", true) }
        saveMatchPreferences(usermodel.matchPreferences)
        put("user_creation_timestamp", usermodel.createdOn ?: 0L)
        AppUtils.updateUserName()
    }

    /**
     * Writes only some profile keys; USER_GENDER and AGE_LABEL are not touched. A null dateOfBirth
     * is stored as 0, and so is a null genderId.
     */
    fun updateUserPref(profile: UserProfileModel) {
        put("USER_FNAME", profile.firstName)
        put("USER_LNAME", profile.lastName)
        put("PROFILE_PIC", profile.profileImageURL)
        put("DOB", profile.dateOfBirth?.toLong() ?: 0L)
        put("DOB_LABEL", profile.dob)
        put(profile.location, "user_location_data")
        put("USER_GENDER_ID", profile.genderId ?: 0)
    }

    /**
     * Builds a profile from the stored keys. Each value is read as raw text and parsed by Gson
     * into its type. A missing key, or text Gson rejects, gives null; null names, gender and
     * picture then become empty strings, while dateOfBirth stays null. Location and gender id are
     * not read back.
     */
    fun getUserPref(): UserProfileModel {
        val firstNameJson = prefs.getString("USER_FNAME", null)
        val firstName: String? = if (firstNameJson != null) {
            try {
                GsonBuilder().create().fromJson(firstNameJson, String::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val lastNameJson = prefs.getString("USER_LNAME", null)
        val lastName: String? = if (lastNameJson != null) {
            try {
                GsonBuilder().create().fromJson(lastNameJson, String::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val profilePicJson = prefs.getString("PROFILE_PIC", null)
        val profileImageURL: String? = if (profilePicJson != null) {
            try {
                GsonBuilder().create().fromJson(profilePicJson, String::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val genderJson = prefs.getString("USER_GENDER", null)
        val gender: String? = if (genderJson != null) {
            try {
                GsonBuilder().create().fromJson(genderJson, String::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val dobJson = prefs.getString("DOB", null)
        // DOB is parsed as a Double to match the model field, unlike the string fields above.
        val dateOfBirth: Double? = if (dobJson != null) {
            try {
                GsonBuilder().create().fromJson(dobJson, Double::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        return UserProfileModel(
            dateOfBirth = dateOfBirth,
            firstName = firstName ?: "",
            gender = gender ?: "",
            lastName = lastName ?: "",
            profileImageURL = profileImageURL ?: "",
        )
    }

    fun getUserName(): String {
        val firstNameJson = prefs.getString("USER_FNAME", null)
        val firstName: String? = if (firstNameJson != null) {
            try {
                GsonBuilder().create().fromJson(firstNameJson, String::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // listOfNotNull drops only nulls, so an empty parsed last name is kept: first "A" with
        // last "" gives "A " with a trailing space.
        val lastNameJson = prefs.getString("USER_LNAME", null)
        val lastName: String? = if (lastNameJson != null) {
            try {
                GsonBuilder().create().fromJson(lastNameJson, String::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // The names are joined by one space; first "A" and last "B" give "A B". A missing name is
        // left out, so first "A" alone gives "A".
        return listOfNotNull(firstName, lastName).joinToString(" ")
    }

    /**
     * Parses pref_key_ambassador back into the model. No exception is caught, so stored text that
     * Gson cannot parse throws to the caller.
     */
    fun getAmbassadorObject(): AmbassadorModel? {
        val ambassadorType = object : TypeToken<AmbassadorModel?>() {}.type
        val stringAmbassador = getString("pref_key_ambassador")
        return Gson().fromJson(stringAmbassador, ambassadorType)
    }

    fun saveAmbassadorObject(ambassador: AmbassadorModel) {
        val ambassadorType = object : TypeToken<AmbassadorModel?>() {}.type
        val stringAmbassador: String? = Gson().toJson(ambassador, ambassadorType)
        if (stringAmbassador != null) {
            put("pref_key_ambassador", stringAmbassador)
        }
    }

    /**
     * Stores the whole list as one JSON array under fpguides, replacing whatever was there.
     */
    fun saveFillPathGuides(model: List<FillPathGuideModel>){
        put("fpguides", Gson().toJson(model))
    }

    /**
     * Each id gets its own key: id "42" uses TAG_42, the same key that getAutoSaveTag and
     * removeAutoSavedTag build.
     */
    fun saveAutoSaveTag(id: String, model: List<TaggedSpan>) {
        val stringTag = Gson().toJson(model)
        put("TAG_$id", stringTag)
    }

    fun getAutoSaveTag(id: String):List<TaggedSpan>?{
        val stringTag = getString("TAG_$id")
        // Null or empty text means nothing was saved for this id, so null is returned without
        // parsing.
        if(stringTag.isNullOrEmpty()) return null
        return Gson().fromJson(stringTag, object :TypeToken<List<TaggedSpan>>(){}.type)
    }

    fun removeAutoSavedTag(id: String) {
        removePrefkey("TAG_$id")
    }

    /**
     * Answers for id "7" go under PATH_7 as a JSON object of string pairs. A later call for the
     * same id replaces the whole map, not single entries.
     */
    fun saveAnswersMap(id: String, map: HashMap<String, String>) {
        val stringMap = Gson().toJson(map)
        put("PATH_$id", stringMap)
    }

    fun saveLastScreenName(screenName: String) {
        put("last_saved_screen_name", screenName)
    }

    fun getLastScreenName(): String? {
        return getString("last_saved_screen_name")
    }

    /**
     * Gson writes a null bio as the text null, so SHORT_BIO is overwritten, and getShortBio reads
     * that back as null.
     */
    fun saveShortBio(bio: ShortBio?) {
        val bioType = object : TypeToken<ShortBio?>() {}.type
        val stringBio: String? = Gson().toJson(bio, bioType)
        if (stringBio != null) {
            put("SHORT_BIO", stringBio)
        }
    }

    /**
     * No exception is caught here, unlike in getUserStreak.
     */
    fun getShortBio(): ShortBio? {
        val bioType = object : TypeToken<ShortBio?>() {}.type
        val stringBio = getString("SHORT_BIO")
        return Gson().fromJson(stringBio, bioType)
    }

    /**
     * A null streak is stored as the text null, which reads back as null.
     */
    fun saveUserStreak(streak: ProfileStreak?) {
        put("user_profile_streak", Gson().toJson(streak).toString())
    }

    /**
     * Any parse failure is caught and turned into null, so a bad stored value never reaches the
     * caller as an exception.
     */
    fun getUserStreak(): ProfileStreak? {
        var streak: ProfileStreak?

        try {
            val streakType = object : TypeToken<ProfileStreak?>() {}.type
            val stringStreak = getString("user_profile_streak")

            streak = Gson().fromJson(stringStreak, streakType)
        } catch (exception: Exception) {
            streak = null
        }
        return streak
    }


    /**
     * Counts only launches made while logged in; see incrementAppLaunchCount.
     */
    fun getAppLaunchCount(): Int {
        return getInt("pref_key_app_launch_count", 0)
    }


    /**
     * The constants hash and the event keys hash are kept under separate keys, so saving one does
     * not change the other.
     */
    fun saveGetConstantsLoginHash(loginHash: String) {
        put("pref_key_get_constants_login_hash", loginHash)
    }

    fun getConstantsLoginHash(): String? {
        return getString("pref_key_get_constants_login_hash")
    }

    fun saveEventsKeysLoginHash(loginHash: String) {
        put("pref_key_events_keys_login_hash", loginHash)
    }

    fun getEventKeysLoginHash(): String? {
        return getString("pref_key_events_keys_login_hash")
    }

    /**
     * Draft comments are kept per id under COMMENT_ plus the id; savedComment writes that key and
     * removeComment deletes it.
     */
    fun getSavedComment(id: String): String? {
        return getString("COMMENT_$id")
    }

    fun savedComment(id: String, comment: String) {
        put("COMMENT_$id", comment)
    }

    fun removeComment(id: String) {
        removePrefkey("COMMENT_$id")
    }

    /**
     * A null list returns early and keeps the previous statuses, but an empty list is still
     * written.
     */
    fun updateDaysStatus(list: List<WeekStatus>?) {
        if (list == null)
            return
        put("weeklyStatusList", list.toJsonString())
    }

    /**
     * Finds the entry whose id matches and returns its done flag. With stored
     * [{"id":"mon","done":false}], "mon" gives false, while "tue" gives the default true because
     * no entry matches. Empty stored text also gives the default.
     */
    fun getDayStatus(dayId: String, defaultVal: Boolean = true): Boolean {
        val stringList = getString("weeklyStatusList")
        if (stringList.isEmpty())
            return defaultVal
        val typeList = object : TypeToken<List<WeekStatus>>() {}.type
        // If Gson returns null for the stored text, the result also falls back to the default.
        val list: List<WeekStatus> = Gson().fromJson(stringList, typeList) ?: return defaultVal
        val day = list.find { it.id == dayId }
        return day?.done ?: defaultVal
    }

    /**
     * getStickerComment returns this JSON text without parsing it, so callers decode it
     * themselves.
     */
    fun saveStickerComment(data: ArrayList<TemplateCategory>) {
        val stringMap = Gson().toJson(data)
        put("sticker_comment_data", stringMap)
    }

    fun getStickerComment(): String? {
        return getString("sticker_comment_data", "")
    }

    fun removeStickerComment() {
        removeFromPrefernce("sticker_comment_data")
    }


    /**
     * PREVIOUS_WEEK_DAY and WEEK_DAY each map a day id to a time. Blank text returns null, not an
     * empty map.
     */
    fun getDataFromPreviousAPIHit(): HashMap<String, Long>? {
        val string = getString("PREVIOUS_WEEK_DAY","")
        return if (string.isNullOrBlank()) null else Gson().fromJson(string, object : TypeToken<HashMap<String, Long>>() {}.type)
    }

    fun getDataFromRecentAPIHit(): HashMap<String, Long>? {
        val string = getString("WEEK_DAY","")
        return if (string.isNullOrBlank()) null else Gson().fromJson(string, object : TypeToken<HashMap<String, Long>>() {}.type)
    }

    /**
     * Copies the WEEK_DAY text as it stands. Later saveDayWiseMostRecentAPIHit calls change only
     * WEEK_DAY, so the copy keeps this snapshot until the next copy.
     */
    fun copyCurrentDataToPrevious() {
        put("PREVIOUS_WEEK_DAY", getString("WEEK_DAY", ""))
    }

    /**
     * Reads the map, sets one day and writes the whole map back. {"mon":100} with ("tue", 200)
     * becomes {"mon":100,"tue":200}; a second call for "tue" overwrites its time. A blank store
     * starts from a new map.
     */
    fun saveDayWiseMostRecentAPIHit(dayId: String, time: Long) {
        val weekDataMap = getDataFromRecentAPIHit() ?: HashMap()
        weekDataMap[dayId] = time
        put("WEEK_DAY", Gson().toJson(weekDataMap))
    }

    /**
     * A null model is stored as the text null, replacing the earlier preferences.
     */
    fun saveMatchPreferences(model: MatchPreferenceModel?) {
        put("MATCH_PREFERENCES", Gson().toJson(model).toString())
    }

    fun saveUserTemplate(data: String?) {
        put("USER_TEMPLATE", data)
    }

    fun getUserTemplate(): String? {
        return getString("USER_TEMPLATE")
    }

    /**
     * Read back by getNotificationInterventionData, which parses with Gson and returns null when
     * the text is missing or cannot be parsed.
     */
    fun saveNotificationInterventionData(data: DeepLinkRouter.NotificationInterventionData?) {
        put("notification_intervention", data.toJsonString())
    }

    fun getNotificationInterventionData(): DeepLinkRouter.NotificationInterventionData? {
        val string = prefs.getString("notification_intervention", null)
        return if (string == null) null else try {
            GsonBuilder().create().fromJson(string, DeepLinkRouter.NotificationInterventionData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveTimeInCache(timeInCache: Long) {
        put("time_in_cache", timeInCache)
    }

    fun getTimeInCache(): Long {
        return getLong("time_in_cache", 0L)
    }

    fun setEnergyBadgeShown(){ put("isEnergyBadgeShown",true) }
    fun isEnergyBadgeShown(): Boolean = getBoolean("isEnergyBadgeShown", false)

    fun setFoundingMemberShown(){ put("PREFS_FOUNDING_MEMBER_SHOWN",true) }
    fun isFoundingMemberShown(): Boolean = getBoolean("PREFS_FOUNDING_MEMBER_SHOWN", false)

    fun saveListOfFriendPromptHided(list: List<String>) {
        put("pref_key_hide_prompt_friend_list", list.toJsonString())
    }

    /**
     * Empty stored text gives an empty list without parsing, and any exception while reading or
     * parsing also gives an empty list, so callers never get null.
     */
    fun getLastListOfFriendPromptHided(): List<String> {
        return try {
            val listStringValue = getString("pref_key_hide_prompt_friend_list")
            val list: List<String> = if (listStringValue.isEmpty()) arrayListOf() else {
                val listType = object : TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(listStringValue, listType) ?: arrayListOf()
            }
            list
        } catch (ex: Exception) {
            arrayListOf()
        }
    }

    /**
     * Both pop-up records are sets of ids, so adding an id that is already present changes
     * nothing.
     */
    fun saveSummaryPopUpShownForWeek(weekId: String){ putValueToHashSet("isSummaryPopUPShown", weekId) }

    /**
     * Checks the set filled by saveSummaryPopUpShownForWeek, so the argument is matched against
     * the ids saved there.
     */
    fun isAlreadySummaryPopUpShown(groupID: String):Boolean { return getSet("isSummaryPopUPShown").contains(groupID) }

    fun saveGroupInvitePopUpShown(groupID: String){ putValueToHashSet("isGroupPopUPInviteShown", groupID) }

    fun isAlreadyPopUpShown(groupID: String):Boolean { return getSet("isGroupPopUPInviteShown").contains(groupID) }

    fun setBadgeCounts(badgePerScreeMap: HashMap<String, Int>) {
        put("PREF_BADGE_SCREEN_STATUS", badgePerScreeMap.toJsonString())
    }

    /**
     * The on flag and the hour are written together. An hour that was never set reads back as 0
     * from getReminderAlarmTime.
     */
    fun setReminderAlarm(isAlarmOn :Boolean,hour :Int){
        put("PREF_ALARM_REMINDER",isAlarmOn)
        put("PREF_ALARM_TIME",hour)
    }

    fun getReminderAlarmTime():Int{
        return getInt("PREF_ALARM_TIME",0)
    }

    /**
     * The JvmName is needed because the default JVM getter for this property would be
     * getReminderAlarmTime, the same signature as the function above.
     */
    @get:JvmName("reminderAlarmTimeValue")
    val reminderAlarmTime: Int get() = getReminderAlarmTime()

    fun isReminderAlarmSet():Boolean{
        return getBoolean("PREF_ALARM_REMINDER",false)
    }

    /**
     * Reads from DevicePref, not from this object's prefs, matching saveGenderList. If Gson
     * returns null, the non-null declaration makes Kotlin throw, and the catch turns that into an
     * empty list, as it does for a parse error.
     */
    fun getAvailableGender(): List<String> {
        return try {
            val listStringValue = DevicePref.getString("GENDER_LIST")
            val listType = object : TypeToken<List<String>>() {}.type
            val list: List<String> = Gson().fromJson(listStringValue, listType)
            list
        } catch (ex: Exception) {
            arrayListOf()
        }
    }

    /**
     * A null list is ignored and the stored list is kept.
     */
    fun saveGenderList(list: List<String>?) {
        if (list == null)
            return
        DevicePref.put("GENDER_LIST", Gson().toJson(list))
    }

    /**
     * The three intro flags default to true, so each intro shows until it is set to false; this
     * object has no setter for the club intro flag.
     */
    fun shouldShowClubIntroOnboard(): Boolean = getBoolean("SHOW_CLUB_INTRO_ONBOARD", true)

    fun shouldShowGroupWidgetIntro(): Boolean = getBoolean("SHOW_GROUP_WIDGET_INTRO", true)

    fun shouldShowIntroOnboard(): Boolean = getBoolean("SHOW_INTRO_ONBOARD", true)

    fun updateGroupWidgetIntrodKey(show: Boolean) {
        put("SHOW_GROUP_WIDGET_INTRO", show)
    }

    fun updateIntroOnboardKey(show: Boolean) {
        put("SHOW_INTRO_ONBOARD", show)
    }

    /**
     * The tag itself is the preference key, holding a JSON map from item identity to visibility.
     * This reads the map, changes one entry and writes it back. Tag "feed" with identity "a" on an
     * empty store gives {"a":false} under feed.
     */
    fun setMarkedVisibility(
        tag: String,
        identity: String,
        isVisible: Boolean = false
    ) {
        val map = getMarkedMap(tag) ?: hashMapOf()
        map[identity] = isVisible
        put(tag, map.toJsonString())
    }

    /**
     * Marks each listed item as not visible and keeps entries for items not in the list:
     * {"a":true,"b":true} with items [a] becomes {"a":false,"b":true}.
     */
    fun <M : MarkableItem> updateMarkedMap(tag: String, markedList: List<M>) {
        val map = getMarkedMap(tag) ?: hashMapOf()
        markedList.forEach {
            map[it.identity] = false
        }
        put(tag, map.toJsonString())

    }

    /**
     * A null stored value gives null, and the two writers above then start from an empty map.
     */
    fun getMarkedMap(tag: String): HashMap<String, Boolean>? {
        val stringMap: String? = getString(tag)
        val listType = object : TypeToken<HashMap<String, Boolean>>() {}.type
        return stringMap?.let {
            Gson().fromJson(
                it, listType
            )
        }
    }

    /**
     * Parsed on every call; a null stored value gives null.
     */
    fun getReminderNotificationMap(): HashMap<String, TitleModel>?{
        val mapString: String? = getString("reminderNotificationList")
        val mapType = object : TypeToken<HashMap<String, TitleModel>>() {}.type
        return mapString?.let { Gson().fromJson(it, mapType) }
    }

    /**
     * JvmName avoids a JVM clash with the getReminderNotificationMap function above.
     */
    @get:JvmName("reminderNotificationMapValue")
    val reminderNotificationMap: HashMap<String, TitleModel>? get() = getReminderNotificationMap()

    /**
     * An empty stored token is returned as null, so callers see the same value whether the token
     * is missing or blank.
     */
    var FBAuthToken: String?
        get() = getString("firebase_auth_token").takeIf { !it.isNullOrEmpty() }
        set(value: String?) = put("firebase_auth_token", value)

    /**
     * Each read goes to the preference, so with nothing stored the result is the getBoolean
     * fallback, true. The backing field set below is not what reads return.
     */
    var isDmEnabled: Boolean = true
        get() = getBoolean("is_dm_enabled", true)
        set(value) {
            field = value
            put("is_dm_enabled", value)
        }

    /**
     * Parse failures are logged and give an empty set. The getter builds a new set on every read,
     * so adding to the returned set stores nothing; assign the whole set back instead.
     */
    var superAmbassadorsMap: HashSet<String> = HashSet()
        get() = try {
            val typeToken = object : TypeToken<HashSet<String>>() {}
            Gson().fromJson<HashSet<String>>(getString("pref_super_ambassadors_list"), typeToken.type) ?: hashSetOf()
        } catch (e: Exception) {
            Log.e("superAmbassadorsMap", "error while parsing ambassadors set: ", e)
            hashSetOf()
        }
        set(value) {
            field = value
            put("pref_super_ambassadors_list", value.toString())
        }

    /**
     * Same read and write pattern as superAmbassadorsMap, with its own key and log tag.
     */
    var pendingDmRequestsMap: HashSet<String> = HashSet()
        get() = try {
            val typeToken = object : TypeToken<HashSet<String>>() {}
            Gson().fromJson<HashSet<String>>(getString("pref_pending_dm_request_list"), typeToken.type) ?: hashSetOf()
        } catch (e: Exception) {
            Log.e("pendingDmRequestsMap", "error while parsing user_dm_requests set: ", e)
            hashSetOf()
        }
        set(value) {
            field = value
            put("pref_pending_dm_request_list", value.toString())
        }

    /**
     * Like the flags that follow, this reads its key with the same fallback as the initializer and
     * writes the key when set.
     */
    var isUserSuperAmbassador: Boolean = false
        get() = getBoolean("isSuperAmbassador", false)
        set(value) {
            field = value
            put("isSuperAmbassador", value)
        }

    var isUserEligibleToBeSuperAmbassador: Boolean = false
        get() = getBoolean("isUserEligibleToBeSuperAmbassador", false)
        set(value) {
            field = value
            put("isUserEligibleToBeSuperAmbassador", value)
        }

    var isGroupOnBoardingCoachMarkShown: Boolean = false
        get() = getBoolean("isGroupOnBoardingCoachMarkShown", false)
        set(value) {
            field = value
            put("isGroupOnBoardingCoachMarkShown", value)
        }

    var isGroupListCoachMarkShown: Boolean = false
        get() = getBoolean("isGroupListCoachMarkShown", false)
        set(value) {
            field = value
            put("isGroupListCoachMarkShown", value)
        }

    var isGroupTabOpened: Boolean = false
        get() = getBoolean("isGroupTabOpened", false)
        set(value) {
            field = value
            put("isGroupTabOpened", value)
        }

    var isViewSampleCoachMarkShown: Boolean = false
        get() = getBoolean("is_view_sample_suggestion_shown", false)
        set(value) {
            field = value
            put("is_view_sample_suggestion_shown", value)
        }


    var isCreateGroupCoachMarkShown: Boolean = false
        get() = getBoolean("isCreateGroupCoachMarkShown", false)
        set(value) {
            field = value
            put("isCreateGroupCoachMarkShown", value)
        }


    // The stored value is always today's date, whatever is assigned.
    var followCoachMarkShownDate: String? = null
        get() = getString("is_follow_coachmark_shown_for_today")
        set(value) {
            field = value
            put("is_follow_coachmark_shown_for_today", DateUtils.today())
        }

    /**
     * Assigning null stores the text null. The getter does not catch parse errors.
     */
    var dmUserEligibilityPref: CheckDMFeatureEligibilityDto? = null
        get() = Gson().fromJson(
            getString("dmFeatureEligibility"),
            object : TypeToken<CheckDMFeatureEligibilityDto>() {}.type
        )
        set(value) {
            field = value
            put("dmFeatureEligibility", Gson().toJson(field))
        }

    /**
     * Reads pass an empty-string fallback to getString.
     */
    var dmUpdatedBy: String? = null
        get() = getString("dm_updated_by", "")
        set(value) {
            field = value
            put("dm_updated_by", value)
        }

    /**
     * This count and the ones that follow default to 0 when never written.
     */
    var dmUnreadMsgCount: Int = 0
        get() = getInt("dm_unread_msg_count", 0)
        set(value) {
            field = value
            put("dm_unread_msg_count", value)
        }

    var followersCount: Int = 0
        get() = getInt("follower_count", 0)
        set(value) {
            field = value
            put("follower_count", value)
        }

    var followingsCount: Int = 0
        get() = getInt("following_count", 0)
        set(value) {
            field = value
            put("following_count", value)
        }

    var emojiReactionCount: Int = 0
        get() = getInt("emoji_reaction_count", 0)
        set(value) {
            field = value
            put("emoji_reaction_count", value)
        }

    /**
     * The three animation eligibility flags default to true until set to false.
     */
    var isEmojiReactionAnimEligible: Boolean = true
        get() = getBoolean("emoji_anim_eligible", true)
        set(value) {
            field = value
            put("emoji_anim_eligible", value)
        }

    var isFollowingAnimEligible: Boolean = true
        get() = getBoolean("following_anim_eligible", true)
        set(value) {
            field = value
            put("following_anim_eligible", value)
        }

    var isFollowerAnimEligible: Boolean = true
        get() = getBoolean("follower_anim_eligible", true)
        set(value) {
            field = value
            put("follower_anim_eligible", value)
        }

    var isEmojiCoachMarkShown: Boolean = false
        get() = getBoolean("is_emoji_coachmark_shown", false)
        set(value) {
            field = value
            put("is_emoji_coachmark_shown", value)
        }

    /**
     * Gives an empty list, never null, when nothing is stored. The list is rebuilt on every read,
     * so only assignment saves changes.
     */
    var dailyRecommendationsList: List<RecommendationsModel> = emptyList()
        get() {
            val listType = object : TypeToken<List<RecommendationsModel>>() {}.type
            val list: List<RecommendationsModel>? = Gson().fromJson(getString("pref_daily_recommendations_data"), listType)
            return list ?: emptyList()
        }
        set(value) {
            field = value
            put("pref_daily_recommendations_data", Gson().toJson(field))
        }

    var dailyRecommendationsLockStatus: RecommendationsModel.LockedStatus? = null
        get() = Gson().fromJson(
            getString("pref_recommendation_lock_status"),
            object : TypeToken<RecommendationsModel.LockedStatus>() {}.type
        )
        set(value) {
            field = value
            put("pref_recommendation_lock_status", Gson().toJson(field))
        }

    var isClubWelcomeCardForNotJoinedShown: Boolean = false
        get() = getBoolean("is_club_welcome_joined_card_shown", false)
        set(value) {
            field = value
            put("is_club_welcome_joined_card_shown", value)
        }

    var isClubWelcomeCardForJoinedShown: Boolean = false
        get() = getBoolean("is_club_welcome_not_joined_card_shown", false)
        set(value) {
            field = value
            put("is_club_welcome_not_joined_card_shown", value)
        }

    var wasLoggedInThroughClubOB: Boolean = false
        get() = getBoolean("was_logged_in_thru_club_ob", false)
        set(value) {
            field = value
            put("was_logged_in_thru_club_ob", value)
        }

    /**
     * The onboarding states are stored as plain ints, 0 when never set; what each number means is
     * not defined here.
     */
    var clubOnBoardingState: Int = 0
        get() = getInt("club_ob_state", 0)
        set(value) {
            field = value
            put("club_ob_state", value)
        }

    var dailyOnBoardingState: Int = 0
        get() = getInt("daily_ob_state", 0)
        set(value) {
            field = value
            put("daily_ob_state", value)
        }

    var groupOnBoardingState: Int = 0
        get() = getInt("group_ob_state", 0)
        set(value) {
            field = value
            put("group_ob_state", value)
        }

    var isDailyBottomSheetShownViaClubOBFlow: Boolean = false
        get() = getBoolean("is_daily_ob_bottomsheet_shown", false)
        set(value) {
            field = value
            put("is_daily_ob_bottomsheet_shown", value)
        }

    var areContactsSynced: Boolean = false
        get() = getBoolean("are_contacts_synced_with_server", false)
        set(value) {
            field = value
            put("are_contacts_synced_with_server", value)
        }

    var isMeetFriendsEducationPopUpShown: Boolean = false
        get() = getBoolean("isMeetFriendsEducationPopUPShown", false)
        set(value) {
            field = value
            put("isMeetFriendsEducationPopUPShown", value)
        }

    var isQrToolTipShown: Boolean = false
        get() = getBoolean("pref_is_qr_tooltip_shown", false)
        set(value) {
            field = value
            put("pref_is_qr_tooltip_shown", value)
        }

    var isPublicShareSuggestionShown: Boolean = false
        get() = getBoolean("is_public_share_suggestion_shown", false)
        set(value) {
            field = value
            put("is_public_share_suggestion_shown", value)
        }

    /**
     * A list of ints stored as JSON. Assigning null stores the text null, which reads back as
     * null.
     */
    var currentUserInterests: List<Int>? = null
        get() = Gson().fromJson(
            getString("pref_current_user_interests"),
            object : TypeToken<List<Int>>() {}.type
        )
        set(value) {
            field = value
            put("pref_current_user_interests", Gson().toJson(field))
        }

    var isReminderAlarmStopDue403: Boolean = false
        get() = getBoolean("isRemindAlarmStoppedDue403", false)
        set(value) {
            field = value
            put("isRemindAlarmStoppedDue403", value)
        }

    /**
     * Uses friends_hidden_from, a different key from the one saveListOfFriendPromptHided writes,
     * so the two lists are kept separately.
     */
    var promptShareFriendsHidden: List<String>? = null
        get() = Gson().fromJson(
            getString("friends_hidden_from"),
            object : TypeToken<List<String>>() {}.type
        )
        set(value) {
            field = value
            put("friends_hidden_from", Gson().toJson(field))
        }

    var promptSharedToGroups: List<String>? = null
        get() = Gson().fromJson(
            getString("groups_hidden_from"),
            object : TypeToken<List<String>>() {}.type
        )
        set(value) {
            field = value
            put("groups_hidden_from", Gson().toJson(field))
        }

    var signUpTimeAppVersion: String? = null
        get() = getString("user_sign_up_app_version", "")
        set(value) {
            field = value
            put("user_sign_up_app_version", value)
        }

    var shareOption: String? = ""
        get() = getString("share_option", "")
        set(value) {
            field = value
            put("share_option", value)
        }

    /**
     * Returns a new list parsed from SELECTED_GROUP_IDS on every read, so selectedGroupIds.add(x)
     * changes only that copy. To store a change, assign the full list.
     */
    var selectedGroupIds: MutableList<String> = ArrayList()
        get() {
            val listType = object : TypeToken<List<String>>() {}.type
            val list: MutableList<String>? = Gson().fromJson(getString("SELECTED_GROUP_IDS"), listType)
            return list ?: ArrayList()
        }
        set(value) {
            field = value
            val listType = object : TypeToken<List<String>>() {}.type
            put("SELECTED_GROUP_IDS", Gson().toJson(field, listType))
        }


}
