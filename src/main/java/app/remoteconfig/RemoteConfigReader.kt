/*
 * Reads named values from the app's remote config through AppInitializer.ServiceLocator and turns
 * them into typed values: comma-separated integer lists, Gson-parsed models and plain ints. Each
 * getter queries the config afresh on every call, except the header color, which is resolved once.
 * The list getters and the profile invite card catch failures, falling back to an empty list or
 * null. The other JSON getters let Gson exceptions reach the caller.
 */
package app.remoteconfig

import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import app.setup.AppInitializer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcommonui.ColorResources
import com.miretra.android.lwcommonui.model.NpsRcModel
import com.miretra.android.lwcore.model.JsInvitationIntervention
import com.miretra.android.lwcore.model.JsProfileInviteCardDetailsModel
import com.miretra.android.lwcore.model.remoteconfig.OBCheckList
import com.miretra.android.lwcore.model.remoteconfig.SharePostJsFlow
import com.miretra.android.lwcore.model.remoteconfig.ShareQuestionModel
import com.miretra.android.lwcore.model.remoteconfig.WeeklySummaryModel

object RemoteConfigReader {

    /**
     * Tag for the list and invite-card error logs; the header color logs under its own tag.
     */
    private val TAG = RemoteConfigReader::class.java.simpleName

    // Falls back to the bundled header color when the remote value is missing or malformed
    private val headerColor by lazy {
        // Computed only on first access, so later remote config updates do not change the color
        // for the rest of the process.
        with(AppInitializer.ServiceLocator) {
            var color = ContextCompat.getColor(getAppContext(), ColorResources.headerColor)
            try {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which leaves the resource color in place.
                color = Color.parseColor(getRemoteConfig().resolveName("header_theme_color"))
            } catch (e: Exception) {
                Log.e("LwCoreConfig", "error parsing header color from remote config: ", e)
            }
            color
        }
    }

    /**
     * These TypeToken subclasses keep the generic model type at runtime, which Gson needs to build
     * the target object.
     */
    private class ShareQuestionTypeToken : TypeToken<ShareQuestionModel>()

    private class WeeklySummaryTypeToken : TypeToken<WeeklySummaryModel>()

    private class OBCheckListTypeToken : TypeToken<OBCheckList>()

    private class InvitationInterventionTypeToken : TypeToken<JsInvitationIntervention>()

    private class SharePostFlowTypeToken : TypeToken<SharePostJsFlow>()

    private class NpsRcTypeToken : TypeToken<NpsRcModel?>()

    private class ProfileInviteCardTypeToken : TypeToken<JsProfileInviteCardDetailsModel?>()

    fun getAutomatedCommentJsCounts(): List<Int> {
        /**
         * For "1,3,5" the result is [1, 3, 5]. A space or empty entry, as in "1, 3" or an empty
         * value, makes toInt throw, and then the whole list is replaced by an empty one.
         */
        return try {
            AppInitializer.ServiceLocator.getRemoteConfig()
                .resolveName("automated_comment_js_count_array")
                .split(",").map { it.toInt() }
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
            listOf()
        }
    }

    /**
     * Same parsing and fallback as the comment counts, on its own key.
     */
    fun getAutomatedReactionsJsCounts(): List<Int> {
        return try {
            AppInitializer.ServiceLocator.getRemoteConfig()
                .resolveName("automated_reactions_js_count_array")
                .split(",").map { it.toInt() }
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
            listOf()
        }
    }


    /**
     * Gson returns null for an empty value, and a malformed one throws JsonSyntaxException out of
     * this method.
     */
    fun getSharePostJsFlow(): SharePostJsFlow? {
        return AppInitializer.ServiceLocator.getRemoteConfig()
            .resolveName("share_post_js_flow")
            ?.let {
                Gson().fromJson(it, SharePostFlowTypeToken().type)
            }
    }

    fun getJsInvitationIntervention(): JsInvitationIntervention? {
        return AppInitializer.ServiceLocator.getRemoteConfig()
            .resolveName("js_invitation_intervention")
            ?.let {
                Gson().fromJson(it, InvitationInterventionTypeToken().type)
            }
    }

    /**
     * Yields 0 whenever the chain before the elvis is null, such as for an empty value.
     */
    fun getNpsJsCount(): Int {
        return AppInitializer.ServiceLocator.getRemoteConfig()
            .resolveName("nps_drawer_v2")
            ?.let {
                Gson().fromJson<NpsRcModel?>(it, NpsRcTypeToken().type)
            }?.jsCount ?: 0
    }

    fun getObCheckList(): OBCheckList? {
        return AppInitializer.ServiceLocator.getRemoteConfig()
            .resolveName("ob_checklist")
            ?.let {
                Gson().fromJson(it, OBCheckListTypeToken().type)
            }
    }

    fun getProfileInviteCardDetails(): JsProfileInviteCardDetailsModel? {
        // Unlike the other JSON getters, parse errors here are logged and turned into null.
        return try {
            AppInitializer.ServiceLocator.getRemoteConfig()
                .resolveName("profile_invite_card")
                ?.let {
                    Gson().fromJson<JsProfileInviteCardDetailsModel>(
                        it,
                        ProfileInviteCardTypeToken().type
                    )
                }
        } catch (e: Exception) {
            Log.e(TAG, "error while parsing getProfileInviteCardDetails: ", e)
            null
        }
    }

    fun getShareQuestionFlow(): ShareQuestionModel? {
        return AppInitializer.ServiceLocator.getRemoteConfig()
            .resolveName("share_question_flow")
            ?.let {
                Gson().fromJson(it, ShareQuestionTypeToken().type)
            }
    }

    fun getWeeklySummaryDailyTab(): WeeklySummaryModel? {
        return AppInitializer.ServiceLocator.getRemoteConfig()
            .resolveName("weekly_summary_daily_tab")
            ?.let {
                Gson().fromJson(it, WeeklySummaryTypeToken().type)
            }
    }

    /**
     * The int comes straight from resolveId, with no fallback or parsing in this method.
     */
    fun getLocationPopupJsCount(): Int {
        return AppInitializer.ServiceLocator.getRemoteConfig()
            .resolveId("location_popup_js_count")

    }

}
