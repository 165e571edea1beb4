/*
 * Decides whether to tell a listener that an app update is needed. It compares the installed
 * version name with the version in RemoteConfig.forceUpdateData and stores in app preferences
 * whether it has prompted and for which version. Builder.build() constructs the checker and runs
 * checkForUpdate immediately, swallowing any exception; create() only constructs. The stored state
 * is a Gson-serialized Pair<Boolean, String> under "isUpdateDialogShown", read at the start of
 * each check and rewritten as (true, newVersion) whenever the listener is notified.
 */
package app.forceupdate

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.common.isNewerVersion
import app.init.AppRegistry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcommonui.model.ForceUpdateDataModel
import remoteconfig.RemoteConfig

class ForceUpdateChecker(
    private val context: Context,
    private val onUpdateNeededListener: UpdateNeededListener
) {

    /**
     * The token subclasses capture the generic Pair type so Gson can read and write it despite
     * type erasure.
     */
    class UpdateStateReadToken : TypeToken<Pair<Boolean, String>>()

    class UpdateStateWriteToken : TypeToken<Pair<Boolean, String>>()

    private var updateState: Pair<Boolean, String> = Pair(false, "")

    companion object Companion {

        private val TAG = ForceUpdateChecker::class.java.simpleName

        fun builder(context: Context): Builder {
            return Builder(context)
        }
    }

    fun checkForUpdate() {

        // Without remote update data there is nothing to compare, so no state is read or written.
        val data = RemoteConfig.forceUpdateData ?: return

        val newVersion = data.version

        val currentVersion = getAppVersionName(context)

        // Gson may leave the stored pair's fields null
        val savedUpdateState = getSavedUpdateState().let {
            if (it.first != null && it.second != null) it else Pair(false, "")
        }

        // currentVersion.isNewerVersion(newVersion) must hold, plus one of: a forced update, no
        // dialog recorded, a blank saved version, or saved.isNewerVersion(newVersion).
        if ((data.force ||
            !savedUpdateState.first ||
            savedUpdateState.second.isBlank() ||
            savedUpdateState.second.isNewerVersion(newVersion)) &&
            currentVersion.isNewerVersion(newVersion)
        ) {
            // State is saved before the listener runs, so it stays recorded even if the listener
            // throws.
            saveUpdateState(Pair(true, newVersion))
            onUpdateNeededListener.onUpdateNeeded(data)
        }
    }

    private fun getAppVersionName(context: Context): String {
        var versionName = ""
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // Removes every letter and hyphen, for example "2.3.1-beta" becomes "2.3.1".
            versionName = Regex("[a-zA-Z]|-").replace(versionName, "")
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package isn't found the method returns "", which then goes into the version
            // comparison.
            e.message?.let { Log.e(TAG, it) }
        }
        return versionName
    }

    fun getSavedUpdateState(): Pair<Boolean, String> {
        val type = UpdateStateReadToken().type
        // A missing key yields "", which Gson parses to null, so the default (false, "") is
        // returned.
        return Gson().fromJson(
            AppRegistry.mAppPreferences.getString("isUpdateDialogShown", ""),
            type
        ) ?: Pair(
            false,
            ""
        )
    }

    fun saveUpdateState(updateState: Pair<Boolean, String>) {
        this.updateState = updateState
        val type = UpdateStateWriteToken().type
        val json = Gson().toJson(this.updateState, type)
        AppRegistry.mAppPreferences.putString("isUpdateDialogShown", json)
    }

    interface UpdateNeededListener {
        fun onUpdateNeeded(forceUpdateDataModel: ForceUpdateDataModel)
    }

    class Builder(private val context: Context) {
        /**
         * setUpdateNeededListener must be called first; otherwise create() and build() throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var onUpdateNeededListener: UpdateNeededListener

        fun setUpdateNeededListener(onUpdateNeededListener: UpdateNeededListener): Builder {
            this.onUpdateNeededListener = onUpdateNeededListener
            return this
        }

        fun build(): ForceUpdateChecker {
            val forceUpdateChecker = create()
            try {
                forceUpdateChecker.checkForUpdate()
            } catch (e: Exception) {
                // A failed check is ignored; the checker is still returned
            }
            return forceUpdateChecker
        }

        fun create(): ForceUpdateChecker {
            return ForceUpdateChecker(context, onUpdateNeededListener)
        }
    }
}
