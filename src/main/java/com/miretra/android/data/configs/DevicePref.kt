/*
 * Stores onboarding and profile-option models in a device-level SharedPreferences store as JSON
 * strings. Each model has a setter that keeps the value in a private field and writes its JSON
 * under a fixed key. Its getter reads that string back and parses it with Gson, so a value
 * survives process restarts and can be read before any setter runs. Single-object getters return
 * null when nothing usable is stored, and list getters fall back to an empty list.
 */
package com.miretra.android.data.configs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.onboarding.ExploreInfoPopupModel
import com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel
import com.miretra.android.appdata.dto.response.onboarding.ObEducativeScreenDomainModel
import com.miretra.android.appdata.dto.response.onboarding.ObIntroScreenDomainModel
import com.miretra.android.base.PrefsBase
import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.userPreference.FriendShipGenderOptionModel
import com.miretra.android.lwcommonui.model.userPreference.GenderSelectionOptionModel

/**
 * Being an object, one instance and one set of cached fields is shared by the whole process.
 */
object DevicePref : PrefsBase() {
    private const val PREFERENCE_NAME = "miretra_device_prefs.cnf"
    override val prefs: SharedPreferences
        get() = sharedPrefs

    /**
     * The prefs override above returns this store, which is sharedPreferenceManager.devicePrefs.
     */
    private val sharedPrefs = sharedPreferenceManager.devicePrefs

    // last values handed to the setters; the getters always read back from the preferences
    private var exploreInfoPopupModel: ExploreInfoPopupModel? = null
    private var learnMoreScreenModel: LearnMoreResponseModel? = null
    private var obEducativeScreenModel: ObEducativeScreenDomainModel? = null
    private var obIntroScreenModel: ObIntroScreenDomainModel? = null
    private var userInterestWithCategoryModel: List<UserInterestCategoryModel> = emptyList()
    private var genderSelectionOptions: List<GenderSelectionOptionModel> = emptyList()
    private var friendShipGenderSelectionOptions: List<FriendShipGenderOptionModel> = emptyList()

    fun setObIntroScreenModel(obIntroScreenModel: ObIntroScreenDomainModel?) {
        this.obIntroScreenModel = obIntroScreenModel
        // Gson writes a null model as the JSON literal null, and getObIntroScreenModel parses that
        // back to null, so passing null in effect clears the stored value.
        put("user_pref_ob_intro_data", Gson().toJson(this.obIntroScreenModel))
    }

    fun getObIntroScreenModel(): ObIntroScreenDomainModel? {
        // The anonymous TypeToken subclass keeps the full target type at runtime, so Gson builds
        // the right class from the stored JSON.
        val type = object : TypeToken<ObIntroScreenDomainModel?>() {}.type
        val data: String? = getString("user_pref_ob_intro_data")
        // Gson returns null for a null input string, which covers a key that was never written.
        return Gson().fromJson(data, type)
    }

    fun setObEducativeScreenModel(obEducativeScreenModel: ObEducativeScreenDomainModel?) {
        this.obEducativeScreenModel = obEducativeScreenModel
        put("user_pref_ob_educative_info_data", Gson().toJson(this.obEducativeScreenModel))
    }

    fun getObEducativeScreenModel(): ObEducativeScreenDomainModel? {
        val type = object : TypeToken<ObEducativeScreenDomainModel?>() {}.type
        val data: String? = getString("user_pref_ob_educative_info_data")
        return Gson().fromJson(data, type)
    }

    fun setLearnMoreScreenModel(learnMoreResponseModel: LearnMoreResponseModel?) {
        learnMoreScreenModel = learnMoreResponseModel
        put("user_pref_learn_more_data", Gson().toJson(learnMoreScreenModel))
    }

    fun getLearnMoreScreenModel(): LearnMoreResponseModel? {
        val type = object : TypeToken<LearnMoreResponseModel?>() {}.type
        val data: String? = getString("user_pref_learn_more_data")
        return Gson().fromJson(data, type)
    }

    fun setGenderSelectionOptions(value: List<GenderSelectionOptionModel>) {
        genderSelectionOptions = value
        put("user_pref_genders", Gson().toJson(genderSelectionOptions))
    }

    fun getGenderSelectionOptions(): List<GenderSelectionOptionModel> {
        // Without the full generic type, Gson would build the elements as generic maps instead of
        // GenderSelectionOptionModel, and reading them as that class would then fail.
        val type = object : TypeToken<List<GenderSelectionOptionModel?>?>() {}.type
        val data: String? = getString("user_pref_genders")
        val list: List<GenderSelectionOptionModel>? =  Gson().fromJson(data, type)
        // On a fresh install nothing is stored under this key, so fromJson gives null and callers
        // get an empty list instead.
        return list ?: emptyList<GenderSelectionOptionModel>()
    }

    fun setFriendShipGenderSelectionOptions(value: List<FriendShipGenderOptionModel>) {
        friendShipGenderSelectionOptions = value
        put("user_pref_friendship_genders", Gson().toJson(friendShipGenderSelectionOptions))
    }

    fun getFriendShipGenderSelectionOptions(): List<FriendShipGenderOptionModel> {
        val type = object : TypeToken<List<FriendShipGenderOptionModel?>?>() {}.type
        val data: String? = getString("user_pref_friendship_genders")
        // The element type is declared nullable in the TypeToken, so a null entry inside the
        // stored array is accepted during parsing.
        val list: List<FriendShipGenderOptionModel>? =  Gson().fromJson(data, type)
        return list ?: emptyList<FriendShipGenderOptionModel>()
    }

    fun setUserInterestWithCategoryModel(value: List<UserInterestCategoryModel>) {
        userInterestWithCategoryModel = value
        // The whole list is serialized again on every call, so the stored list is replaced rather
        // than merged with the new one.
        put("user_pref_interests", Gson().toJson(userInterestWithCategoryModel))
    }

    fun getUserInterestWithCategoryModel(): List<UserInterestCategoryModel> {
        val type = object : TypeToken<List<UserInterestCategoryModel?>?>() {}.type
        val data: String? = getString("user_pref_interests")
        val list: List<UserInterestCategoryModel>? =  Gson().fromJson(data, type)
        return list ?: emptyList<UserInterestCategoryModel>()
    }

    fun setExploreInfoPopupModel(exploreInfoPopupModel: ExploreInfoPopupModel?) {
        this.exploreInfoPopupModel = exploreInfoPopupModel
        // Unlike the other entries, this key has no user_pref_ prefix, so reads must use this
        // exact literal.
        put("explore_info_popup_data", Gson().toJson(this.exploreInfoPopupModel))
    }

    fun getExploreInfoPopupModel(): ExploreInfoPopupModel? {
        val type = object : TypeToken<ExploreInfoPopupModel?>() {}.type
        val data: String? = getString("explore_info_popup_data")
        return Gson().fromJson(data, type)
    }
}
