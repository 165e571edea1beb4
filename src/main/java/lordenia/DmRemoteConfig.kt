/*
 * Reads direct-messaging settings from the chat module's remote config: a header color and three
 * JSON payloads that Gson decodes into models. Each getter returns null when its key resolves to
 * null or when decoding throws, logging the exception first. Callers must therefore handle a
 * missing payload.
 */
package lordenia

import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import app.chat.ChatModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksdm.model.CommonInfoTextDataModel
import com.miretra.android.longwalksdm.model.DMDisabledChatDataModel
import com.miretra.android.lwcommonui.ColorResources

object DmRemoteConfig {

    private val tag = DmRemoteConfig::class.java.simpleName

    // Falls back to the default header color when the remote value is missing or invalid.
    val headerColor: Int by lazy {

        // The bundled color is read first, so it remains the result if parseColor throws. Remote
        // values must follow Color.parseColor formats such as #RRGGBB.
        var color = ContextCompat.getColor(ChatModule.appContext, ColorResources.fresh_header)
        try {
            color = Color.parseColor(ChatModule.remoteConfig.resolveName("header_theme_color"))
        } catch (ex: Exception) {
            Log.e(tag, "error parsing header color from remote config: ", ex)
        }
        color
    }

    /**
     * The TypeToken subclass carries the target type that Gson needs for fromJson.
     */
    private class UserListEmptyTypeToken : TypeToken<CommonInfoTextDataModel>()

    fun getUserListEmptyData(): CommonInfoTextDataModel? {
        return try {
            val rawCardData = ChatModule.remoteConfig.resolveName("dm_user_list_empty_screen_data")
            // A missing key returns null without calling Gson.
            if (rawCardData == null) null
            else Gson().fromJson(rawCardData, UserListEmptyTypeToken().type)
        } catch (ex: Exception) {
            // Any exception from resolving or parsing is caught here, so the caller sees null
            // instead of a crash.
            Log.e(tag, "error while parsing getProfileInviteCardDetails: ", ex)
            null
        }
    }

    private class CommonInfoTextTypeToken : TypeToken<CommonInfoTextDataModel>()

    fun getConversationListEmptyData(): CommonInfoTextDataModel? {
        return try {
            val rawCardData = ChatModule.remoteConfig.resolveName("dm_conversation_list_empty_screen_data")
            if (rawCardData == null) null
            else Gson().fromJson(rawCardData, CommonInfoTextTypeToken().type)
        } catch (ex: Exception) {
            Log.e(tag, "error while parsing getProfileInviteCardDetails: ", ex)
            null
        }
    }

    /**
     * Gives Gson the DMDisabledChatDataModel type for decoding the disabled-state JSON.
     */
    private class DmDisabledChatTypeToken : TypeToken<DMDisabledChatDataModel>()

    fun getDisabledChatInfo(): DMDisabledChatDataModel? {
        return try {
            val rawCardData = ChatModule.remoteConfig.resolveName("dm_disabled_state_info")
            if (rawCardData == null) {
                null
            } else {
                // A new Gson instance is built on every call; nothing is cached between calls.
                Gson().fromJson(rawCardData, DmDisabledChatTypeToken().type)
            }
        } catch (ex: Exception) {
            Log.e(tag, "error while parsing getDMDisabledChatText: ", ex)
            null
        }
    }

}
