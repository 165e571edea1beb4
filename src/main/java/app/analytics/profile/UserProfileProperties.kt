/*
 * Turns a user's profile response and app-wide state into maps from analytics user-property keys
 * to values, each class implementing buildProperties from PropertySource. UserProfileProperties
 * builds the full set from one response, filling gaps with fixed defaults. The nested classes each
 * rebuild a small group from values passed in, so that group can be reported alone.
 */
package app.analytics.profile

import analytics.UserProperty.*

import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.lwcommonui.model.UserLocationModel

import app.binding.AppUtils
import com.miretra.android.data.configs.AppPrefs
import app.binding.areNotificationsEnabled
import app.binding.toJsonString

class UserProfileProperties(
    private val userProperties: UpdateUserResponseNewModel,
    private val enabled: Boolean
) : PropertySource() {

    /**
     * Missing nested data falls back to defaults: empty string for text and coordinates, -1 for
     * milestone and gender preference, 0 for counts and age bounds, false for cover presence.
     * BIO_ADDED is true whenever answers is non-null, even if empty. Covers skip blank URLs:
     * banners "a" and " " give count 1 and present true. Ambassador and notification values come
     * from app state at build time, not from the response, and PROFILE_STATUS is fixed to
     * "active".
     */
    override fun buildProperties() = mapOf(
        ACCOUNT_TYPE.property to userProperties.privacy.account.type,
        FOLLOWERS_COUNT.property to userProperties.userProperties.followersCount,
        FOLLOWING_COUNT.property to userProperties.userProperties.followingCount,
        CLUBS_JOINED.property to userProperties.userProperties.joinedClubsCount,
        BIO_ADDED.property to (userProperties.shortBio?.answers != null),
        MILESTONE.property to (userProperties.streak?.currentMileStone ?: -1),
        DAYS_SINCE_SIGNUP.property to userProperties.userProperties.daysSinceSignup,
        AMBASSADOR.property to AppPrefs.isUserSuperAmbassador,
        AMBASSADOR_TYPE.property to AppUtils.getAmbassadorType(),
        AMBASSADOR_ELIGIBLE.property to AppUtils.isEligibleForSuperAmbassador(),
        LOCATION_CITY.property to (userProperties.profile.location?.cityName ?: ""),
        LOCATION_COUNTRY.property to (userProperties.profile.location?.countryFullName ?: ""),
        LATITUDE.property to (userProperties.profile.location?.latLong?.lat ?: ""),
        LONGITUDE.property to (userProperties.profile.location?.latLong?.`long` ?: ""),
        PROFILE_STATUS.property to "active",
        LOCATION_STATE.property to (userProperties.profile.location?.stateName ?: ""),
        PROFILE_COVER_PRESENT.property to
                (userProperties.topBanner?.any { !it.url.isBlank() } ?: false),
        PROFILE_COVER_COUNT.property to
                (userProperties.topBanner?.count { !it.url.isBlank() } ?: 0),
        DATE_OF_BIRTH_LABEL.property to (userProperties.profile.dobLabel ?: ""),
        GENDER_ID.property to (userProperties.profile.genderId ?: ""),
        AGE.property to (userProperties.profile.ageLabel ?: ""),
        INTEREST_COUNT.property to (userProperties.interest?.size ?: 0),
        INTEREST.property to (userProperties.interest?.toJsonString() ?: ""),
        TO_MEET.property to (userProperties.matchPreferences?.genderPreference ?: -1),
        AGE_RANGE_MIN.property to (userProperties.matchPreferences?.preferredAgeRange?.minAge
            ?: 0).toInt(),
        AGE_RANGE_MAX.property to (userProperties.matchPreferences?.preferredAgeRange?.maxAge
            ?: 0).toInt(),
        NOTIFICATION_PERMISSION_TOGGLE.property to areNotificationsEnabled(),
    )

    /**
     * Takes ambassador status and eligibility from the caller. AmbassadorStateProperties reads
     * them from shared state instead.
     */
    class AmbassadorProperties(
        private val ambassador: Boolean,
        private val eligible: Boolean
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            AMBASSADOR.property to ambassador,
            AMBASSADOR_ELIGIBLE.property to eligible,
        )
    }

    class ChatExposureProperties(
        private val chatExposure: Boolean
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            CHAT_EXPOSURE.property to chatExposure
        )
    }

    class AmbassadorStateProperties : PropertySource() {

        /**
         * Re-reads shared state on each call, so the result reflects it at build time.
         */
        override fun buildProperties() = mapOf(
            AMBASSADOR.property to AppPrefs.isUserSuperAmbassador,
            AMBASSADOR_TYPE.property to AppUtils.getAmbassadorType(),
            AMBASSADOR_ELIGIBLE.property to AppUtils.isEligibleForSuperAmbassador(),
        )
    }

    /**
     * A null latLong gives empty-string coordinates, the same fallback as the full profile map.
     */
    class LocationProperties(
        private val cityName: String,
        private val countryName: String,
        private val latLong: UserLocationModel.LatLong?
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            LOCATION_CITY.property to cityName,
            LOCATION_COUNTRY.property to countryName,
            LATITUDE.property to (latLong?.lat ?: ""),
            LONGITUDE.property to (latLong?.`long` ?: ""),
        )
    }

    class StatusProperties(
        private val status: String
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            PROFILE_STATUS.property to status
        )
    }

    /**
     * DM_TOGGLE, like CHAT_EXPOSURE above, is set only by its own class and never by the full
     * profile map.
     */
    class DmToggleProperties(
        private val dmToggle: Boolean
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            DM_TOGGLE.property to dmToggle
        )
    }

    /**
     * Count and presence arrive separately, so nothing here ties coverPresent to coverCount being
     * above zero.
     */
    class ProfileCoverProperties(
        private val coverCount: Int, private val coverPresent: Boolean
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            PROFILE_COVER_COUNT.property to coverCount,
            PROFILE_COVER_PRESENT.property to coverPresent
        )
    }

    /**
     * interests must already be serialized; the full map serializes the list itself with
     * toJsonString.
     */
    class InterestProperties(
        private val interestCount: Int, private val interests: String
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            INTEREST_COUNT.property to interestCount,
            INTEREST.property to interests
        )
    }

    /**
     * Unlike the full map, these values get no defaults or conversion and are reported as given.
     */
    class MatchPreferenceProperties(
        private val toMeet: Int, private val ageRangeMin: Int, private val ageRangeMax: Int
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            TO_MEET.property to toMeet,
            AGE_RANGE_MIN.property to ageRangeMin,
            AGE_RANGE_MAX.property to ageRangeMax,
        )
    }

    class AgeProperties(
        private val age: String
    ) : PropertySource() {

        override fun buildProperties() = mapOf(
            AGE.property to age,
        )
    }
}
