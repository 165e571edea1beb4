/*
 * Holds shared constants in a companion object: a localized error string read from the application
 * context when the companion initializes, and a fixed list of eight themes.
 */
package app.binding

import com.miretra.android.MireTraApplication
import com.miretra.android.R
import app.welroto.ThemeOption

/**
 * Provides the default error message and themes.
 */
class ContactsDefaults {
    companion object {
        private val errorMessage =
            MireTraApplication.context.getString(R.string.something_went_wrong)

        private val themes: ArrayList<ThemeOption> = arrayListOf(
            ThemeOption.THEME_MENTAL_HEALTH_MONTH,
            ThemeOption.THEME_CLOUDY,
            ThemeOption.THEME_DEFAULT,
            ThemeOption.THEME_PEACE,
            ThemeOption.THEME_QUOTE,
            ThemeOption.THEME_MOON_LIGHT,
            ThemeOption.THEME_BRIDGE,
            ThemeOption.THEME_CHAT_BOX
        )

        /**
         * Returns the same mutable list instance on every call, so any change a caller makes is
         * seen by all other callers.
         */
        fun getThemes(): ArrayList<ThemeOption> {
            return themes
        }
    }
}
