/*
 * Keeps the signed-in user's mobile number, id, name, token, contact-sync data and module type in
 * the user SharedPreferences store. On construction it copies each stored value into a read-only
 * property. The save methods write only to the store, so those properties, getMobileNo and
 * getUserInfo keep their construction-time values until a new UserConfig is created.
 * getSyncContactDetailsNew reads the store directly on each call.
 */
package com.miretra.android.data.configs

import android.content.Context
import android.content.SharedPreferences
import com.miretra.android.base.PrefsBase

class UserConfig(context: Context) : PrefsBase() {
    private val sharedPrefs = sharedPreferenceManager.userPrefs

    override val prefs: SharedPreferences
        get() = sharedPrefs

    var userName: String? = null
        private set

    //sync contact details
    var syncContactDetails: String? = null
        private set

    var invitedContactList: String? = null
        private set

    //user token
    var userToken: String? = null
        private set

    //user id
    var userId: String? = null
        private set

    //module type
    var userModule: String? = null
        private set

    //user mobile no
    private var mobileNo: Long? = 0L
    /**
     * The init block has to come after the property declarations, because Kotlin runs initializers
     * in order and the = null initializers would otherwise overwrite the loaded values.
     */
    init {
        updateFromConfig()
    }

    private fun updateFromConfig() {
        // Passes 0L and "" as fallback values for keys that have not been written yet.
        mobileNo = getLong(KEY_MOBILE_NO, 0L)
        userId = getString(KEY_USER_ID, "")
        userName = getString(KEY_USER_NAME, "")
        userToken = getString(TOKEN, "")
        syncContactDetails = getString(SYNC_CONTACT_DETAILS, "")
        invitedContactList = getString(INVITED_CONTACT_LIST, "")
        userModule = getString(USER_MODULE, "")
    }

    fun getSyncContactDetailsNew(): String? {
        return getString(SYNC_CONTACT_DETAILS, "")
    }

    fun saveInvitedContactList(list: String?) {
        put(INVITED_CONTACT_LIST, list)
    }

    fun clearInvitedContactList(key: String?) {
        // Removes whatever key the caller names, not necessarily INVITED_CONTACT_LIST, and a null
        // key throws NullPointerException at the !! operator.
        removeFromPrefernce(key!!)
    }

    fun getMobileNo(): Long? {
        return mobileNo
    }

    //saves the primary user info
    fun saveLoginInfo(mobileNo: Long, userId: String?, userName: String?, token: String?) {
        this.put(KEY_MOBILE_NO, mobileNo)
        this.put(KEY_USER_ID, userId)
        this.put(KEY_USER_NAME, userName)
        this.put(TOKEN, token)
    }

    fun saveSyncContactDetails(contactDetails: String?) {
        put(SYNC_CONTACT_DETAILS, contactDetails)
    }

    /**
     * Returns the module cached at construction, so a later saveUserModule call on the same
     * instance does not show up here.
     */
    fun getUserInfo(): String? {
        return userModule
    }

    //saves the primary user info
    fun saveUpdateInfo(mobileNo: Long, userId: String?, username: String) {
        // Unlike saveLoginInfo, this leaves TOKEN untouched, so an existing token survives a
        // profile update.
        this.put(KEY_MOBILE_NO, mobileNo)
        this.put(KEY_USER_ID, userId)
        this.put(KEY_USER_NAME, username)
    }

    //saves the user module
    fun saveUserModule(userModule: String?) {
        put(USER_MODULE, userModule)
    }


    companion object {
        private const val PREFERENCE_NAME = "userConfig.cnf"

        //user mobile no
        const val KEY_MOBILE_NO: String = "KEY_MOBILE_NO"

        //user id
        const val KEY_USER_ID: String = "KEY_USER_ID"

        //user name
        const val KEY_USER_NAME: String = "KEY_USER_NAME"

        //user token
        const val TOKEN: String = "TOKEN"

        //sync contact details
        const val SYNC_CONTACT_DETAILS: String = "SYNC_CONTACT_DETAILS"

        //invited contact list
        const val INVITED_CONTACT_LIST: String = "INVITED_CONTACT_LIST"

        //user module type
        const val USER_MODULE: String = "USER_MODULE"

        const val SELECTED_GROUP_IDS: String = "SELECTED_GROUP_IDS"

        const val SHOW_GROUP_WIDGET_INTRO: String = "SHOW_GROUP_WIDGET_INTRO"
        const val SHOW_CLUB_WIDGET_INTRO: String = "SHOW_CLUB_WIDGET_INTRO"

        const val SHOW_INTRO_ONBOARD: String = "SHOW_INTRO_ONBOARD"
        const val SHOW_CLUB_INTRO_ONBOARD: String = "SHOW_CLUB_INTRO_ONBOARD"
    }
}
