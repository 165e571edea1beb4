/*
 * Reads values from the remote config through AppRegistry.mRemoteConfigImpl.resolveName, parses
 * them as a color string or as Gson JSON, and exposes them as properties with built-in defaults.
 * headerColor, externalInviteShareTexts and commentBoxEligibility are lazy, so each is resolved
 * once on first access and then cached, and later remote changes are not picked up.
 * forceUpdateData is a plain getter that looks up and parses again on every read. Every parse sits
 * in a try block, and exceptions are logged under TAG instead of being thrown to callers.
 */
package remoteconfig

import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import app.init.AppRegistry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.remoteConfigModel.ExternalInviteShareTextsV2
import com.miretra.android.appdata.dto.remoteConfigModel.ExternalInviteShareTextsV2Dto
import com.miretra.android.lwcommonui.R
import com.miretra.android.lwcommonui.model.ForceUpdateDataModel
import com.miretra.android.lwcommonui.model.remoteConfig.CommentBoxEligibilityDto

object RemoteConfig {

    private val TAG = RemoteConfig::class.java.simpleName

    private const val externalInviteTextsKey: String = "external_invite_and_share_texts_v2"

    // Remote header color, falling back to the primary color when missing or malformed
    val headerColor: Int by lazy {
        // The fallback is read first, so an exception at any later step leaves colorPrimary at the
        // resource color.
        var colorPrimary = ContextCompat.getColor(AppRegistry.appContext, R.color.colorPrimary)
        try {
            val headerThemeColor = AppRegistry.mRemoteConfigImpl.resolveName("header_theme_color")
            // A null or unrecognised string makes parseColor throw, and the catch then keeps the
            // primary color.
            colorPrimary = Color.parseColor(headerThemeColor)
        } catch (e: Exception) {
            Log.e(TAG, "error parsing header color from remote config: ", e)
        }
        colorPrimary
    }

    // Each text keeps its default unless the remote config provides a value
    val externalInviteShareTexts: ExternalInviteShareTextsV2 by lazy {
        var externalPostShareText = "I think you would love this post from Trailmate. Check it out!"
        var dailyBannerShareText = "Check this out on the Trailmate app!"
        var dailyDefaultImageURL = "https://firebasestorage.googleapis.com/v0/b/trailmate-test-v2/o/PromoCard%2Ffirebase_meta.png?alt=media&token=YOUR_STORAGE_TOKEN"
        var dailyJalnoRaNewRender = false
        var signedUpPost = "01/01/2019"
        var dailyPostShareText = "Sharing my answer to today\u2019s question with you!"
        var jalnoRaShareText = "Sharing my answer to today\u2019s question with you!"
        var postTitle = "#username posted on Trailmate"
        var postDescriptionText = "#prompt"
        var dailyJalnoRaShareText = "Sharing my answer to today\u2019s question with you!"
        var qrCodeShareText = "Check out my profile on Trailmate, an app for sharing the real you & meeting awesome people!"

        try {
            val json = AppRegistry.mRemoteConfigImpl.resolveName(externalInviteTextsKey)
            // A null lookup skips Gson and yields a null DTO, so the with block below changes
            // nothing.
            val externalInviteShareTextsFromRemoteConfigDto = if (json != null) Gson().fromJson<ExternalInviteShareTextsV2Dto>(json, object : TypeToken<ExternalInviteShareTextsV2Dto?>() {}.type) else null
            // Each line overrides one default only when both the DTO and that field are non-null,
            // so JSON that sets only some keys keeps the defaults for the others.
            with(externalInviteShareTextsFromRemoteConfigDto) {
                this?.external_post_share_text?.let { externalPostShareText = it }
                this?.daily_banner_share_text?.let { dailyBannerShareText = it }
                this?.daily_default_imageURL?.let { dailyDefaultImageURL = it }
                // The remote key daily_club_post_new_render drives dailyJalnoRaNewRender, and the
                // keys do not match the local names one to one.
                this?.daily_club_post_new_render?.let { dailyJalnoRaNewRender = it }
                this?.daily_club_post_share_text?.let { dailyJalnoRaShareText = it }
                this?.signed_up_post?.let { signedUpPost = it }
                this?.daily_post_share_text?.let { dailyPostShareText = it }
                this?.club_post_share_text?.let { jalnoRaShareText = it }
                this?.postTitle?.let { postTitle = it }
                this?.postDescriptionText?.let { postDescriptionText = it }
                this?.qr_code_share_text?.let { qrCodeShareText = it }
            }
        } catch (e: Exception) {
            // The assignments run only after fromJson returns, so malformed JSON leaves every text
            // at its default.
            Log.e(TAG, "error while parsing rc json of " + externalInviteTextsKey + ": ", e)
        }
        // Arguments are positional, and dailyJalnoRaShareText comes after postDescriptionText
        // here, so any reordering must follow the constructor.
        ExternalInviteShareTextsV2(
            externalPostShareText,
            dailyBannerShareText,
            dailyDefaultImageURL,
            dailyJalnoRaNewRender,
            signedUpPost,
            dailyPostShareText,
            jalnoRaShareText,
            postTitle,
            postDescriptionText,
            dailyJalnoRaShareText,
            qrCodeShareText
        )
    }

    val commentBoxEligibility: CommentBoxEligibilityDto by lazy {
        // This default is returned when the key is missing, when fromJson returns null or when
        // parsing throws.
        var commentBoxEligibilityDto : CommentBoxEligibilityDto = CommentBoxEligibilityDto("01-01-2018", false)
        try {
            val json = AppRegistry.mRemoteConfigImpl.resolveName("comment_box")
            if (json != null) {
                val gson = Gson()
                gson.fromJson<CommentBoxEligibilityDto>(json, object : TypeToken<CommentBoxEligibilityDto>() {}.type)?.let { commentBoxEligibilityDto = it }
            }
        } catch (E: java.lang.Exception) {
            Log.e(TAG, "followNudgeDaysCount: ", E)
        }
        commentBoxEligibilityDto
    }

    /**
     * Unlike the lazy properties, this lookup runs on each access, so callers reading it
     * repeatedly pay for the parse every time.
     */
    val forceUpdateData: ForceUpdateDataModel?
        get() {
            var forceUpdateDataModel: ForceUpdateDataModel? = null
            try {
                val json = AppRegistry.mRemoteConfigImpl.resolveName("android_app_update_content")
                if (json != null) {
                    val gson = Gson()
                    // Whatever fromJson returns, null included, is returned unchanged.
                    forceUpdateDataModel = gson.fromJson(json, object : TypeToken<ForceUpdateDataModel>() {
                    }.type)
                }
            } catch (e: Exception) {
                // On failure the property stays null, the same result as a missing key.
                Log.e("RemoteConfig", ": ", e)
            }
            return forceUpdateDataModel
        }
}
