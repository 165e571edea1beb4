/*
 * Turns a filled-in club post or daily post into share data: remote-config texts with placeholders
 * filled from the post, an image URL and a short link. Each public method first builds the share
 * data, then an invite URI. It wraps that URI in a social dynamic link whose preview metadata
 * comes from the share data, and asks DeepLinkHandler for a short link. The returned channelFlow
 * emits Success, with the short link stored in shareUrl, or Failure from the handler's callbacks,
 * and stays open until the collector cancels.
 */
package app.share2

import analytics.Screen
import android.net.Uri
import android.util.Log
import app.analytics.invite.ClubFriendInvited
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.buildAnswerSpans
import app.binding.toSnakeCase
import app.dispatch.Result2
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import org.koin.core.component.KoinComponent
import post.share.PostImageExternalShareData
import unnamed.DeepLinkHandler

/**
 * share data (PostImageExternalShareData) for club post and daily post
 * */
class PostImageShareUseCase(
    private val deepLinkHandler: DeepLinkHandler
): KoinComponent {

    /**
     * Club id and name default to empty and the screen to the home screen name, so daily posts get
     * an invite URI without club fields. hasImage is true only when the first media answer has a
     * non-empty URL.
     */
    private fun buildShareUri(
        answerObject: FilledContentModel<BlankGeneralModel>,
        clubId: String? = null,
        clubName: String? = null,
        screen: String? = null
    ): Uri {
        val userId = answerObject.answeredBy.userId
        val fullName = answerObject.answeredBy.fullName ?: ""
        val shareClubName = clubName ?: ""
        val shareClubId = clubId ?: ""

        return AppUtils.buildInviteUri(
            userId,
            fullName,
            null,
            null,
            screen ?: Screen.HOME.screenName,
            shareClubId,
            shareClubName,
            null,
            type = ClubFriendInvited.InviteType.link,
            hasImage = !answerObject.answers.media?.answer_0?.url.isNullOrEmpty()
        )
    }

    private fun buildDynamicLinkUri(
        screen: Screen?,
        shareUri: Uri,
        externalShareData: PostImageExternalShareData,
        shareTitle: String? = null,
        shareDescription: String? = null
    ): Uri {
        // A null screen gives an empty source before snake-casing. Medium and campaign are the
        // same for every share.
        val screenParam = (screen?.screenName ?: "").toSnakeCase()
        val dynamicLinkParams = DynamicLinkParams(
            source = screenParam,
            medium = UtmMedium.LINK,
            campaign = ReminderAction.INSTALL
        )

        // The preview image, title and description come from the share data, which is why callers
        // must build it before this link.
        return deepLinkHandler.createSocialLink(
            myUri = shareUri,
            fromShare = true,
            showCard = true,
            metaImageUrl = externalShareData.imageUrl,
            utmParams = dynamicLinkParams,
            metaTitle = externalShareData.postTitle,
            metaDescription = externalShareData.postDescription
        )
    }

    /**
     * Club posts use the club share text template. Their image falls back to the passed club image
     * rather than the remote-config default.
     */
    private fun buildJalnoRaShareData(
        answerObject: FilledContentModel<BlankGeneralModel>,
        clubImgUrl: String
    ): PostImageExternalShareData {
        val shareData = RemoteConfigManager.externalInviteTexts

        return PostImageExternalShareData(
            imageUrl = getImageUrlOrDefault(clubImgUrl, answerObject),
            postTitle = fillTemplate(shareData.postTitle, answerObject),
            postDescription = fillTemplate(shareData.postDescriptionText, answerObject),
            shareText = fillTemplate(shareData.club_post_share_text,answerObject)
        )
    }

    /**
     * Only a null media URL falls through, so an empty string is returned as is. Otherwise the
     * remote-config default image is used, then a fixed URL if the config or its value is null.
     */
    private fun getShareImageUrl(answerObject: FilledContentModel<BlankGeneralModel>): String{
        val imgUrl = answerObject.answers.media?.answer_0?.url
        if(imgUrl != null){
            return imgUrl
        }else{
            return RemoteConfigManager.externalInviteTexts?.let {
                it.daily_default_imageURL
            } ?: "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/Icons%2FAppLogo.png?alt=media&token=YOUR_TOKEN"
        }
    }

    private fun buildDailyPostShareData(
        answerObject: FilledContentModel<BlankGeneralModel>
    ): PostImageExternalShareData {
        val shareData = RemoteConfigManager.externalInviteTexts

        return PostImageExternalShareData(
            imageUrl = getShareImageUrl(answerObject),
            postTitle = fillTemplate(shareData.postTitle, answerObject),
            postDescription = fillTemplate(shareData.postDescriptionText, answerObject),
            shareText = fillTemplate(shareData.daily_post_share_text,answerObject)
        )
    }
    /**
     * Placeholders are replaced one after another on the previous step's result, so a token inside
     * an earlier substituted value is also replaced later. Example: template "#username: #answer"
     * with first name "Lee" and answer values red and blue gives "Lee: red blue".
     */
    private fun fillTemplate(
        shareText: String,
        answerObject: FilledContentModel<BlankGeneralModel>
    ): String{
        var newString = shareText
        newString = newString.replace("#username", answerObject.answeredBy.profile.firstName)
        // All text answer values are joined with single spaces in the map's iteration order. No
        // text answers gives an empty string.
        newString = newString.replace("#answer", answerObject.answers.text?.values?.joinToString(" ") ?: "")
        newString = newString.replace("#question", answerObject.template.content)
        // #prompt gets the answers rendered into the question template, while #question gets the
        // raw template content.
        newString = newString.replace("#prompt", getAnswerText(answerObject))
        // The club title wins over the template's club name. If both are null or empty, #clubname
        // stays in the text unchanged.
        if(!answerObject.club?.title.isNullOrEmpty()){
            newString= newString.replace(
                "#clubname",
                answerObject.club?.title ?: ""
            )
        }else if(!answerObject.template.clubName.isNullOrEmpty()){
            newString= newString.replace(
                "#clubname",
                answerObject.template.clubName ?: ""
            )
        }
        return newString
    }
    /**
     * An empty map is passed when there are no text answers, so rendering still runs on the bare
     * template content and returns its string form.
     */
    fun getAnswerText(answerObject: FilledContentModel<BlankGeneralModel>): String{
        answerObject.apply {
            return buildAnswerSpans(
                answers.text ?: emptyMap(),
                template.content,
                null,
                false,
                ""
            ).toString()
        }
    }
    /**
     * Create Share data for club post
     * */
    fun shareJalnoRa(
        answerObject: FilledContentModel<BlankGeneralModel>,
        clubImgUrl: String,
        screen: Screen?,
        clubId: String,
        clubName: String
    ): Flow<Result2<PostImageExternalShareData>> = channelFlow {
        var dynamicLinkUri: Uri? = null

        // Building runs on the IO dispatcher's context inside the channelFlow producer. The
        // short-link callbacks later send into the same channel.
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            val externalShareData = buildJalnoRaShareData(
                answerObject = answerObject,
                clubImgUrl = clubImgUrl
            )
            val shareUri = buildShareUri(
                answerObject = answerObject,
                clubId = clubId,
                clubName = clubName,
                screen = screen?.screenName
            )

            dynamicLinkUri = buildDynamicLinkUri(
                screen = screen,
                shareUri = shareUri,
                externalShareData = externalShareData
            )

            // The short link sends Success and its failure a Failure without data. Either way the
            // flow stays open until the collector cancels.
            dynamicLinkUri?.let { dynamicLinkUri ->
                deepLinkHandler.requestShortLink(
                    linkUri = dynamicLinkUri,
                    listener = { shortLink ->
                        externalShareData.shareUrl = shortLink.shortLink.toString()

                        trySend(Result2.Success(externalShareData))
                    },
                    listener2 = { trySend(Result2.Failure(message = it.message ?: "Something went wrong")) }
                )
            }
        }

        // Suspends the producer so the channel stays open for the asynchronous callbacks. Without
        // it the channel would close when the block ends, and trySend would drop the result.
        awaitClose {
            Log.e("tag", "closing share app invite flow: ")
        }
    }

    /**
     * Create Share data for daily post
     * */
    fun sharePost(
        answerObject: FilledContentModel<BlankGeneralModel>,
        screen: Screen?
    ): Flow<Result2<PostImageExternalShareData>> = channelFlow {
        // Same steps as shareJalnoRa, but with daily-post texts and image, and an invite URI that
        // carries no club id or name.
        var dynamicLinkUri: Uri? = null

        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            val externalShareData = buildDailyPostShareData(
                answerObject = answerObject
            )
            val shareUri = buildShareUri(
                answerObject = answerObject
            )

            dynamicLinkUri = buildDynamicLinkUri(
                screen = screen,
                shareUri = shareUri,
                externalShareData = externalShareData
            )

            dynamicLinkUri?.let { dynamicLinkUri ->
                deepLinkHandler.requestShortLink(
                    linkUri = dynamicLinkUri,
                    listener = { shortLink ->
                        externalShareData.shareUrl = shortLink.shortLink.toString()

                        trySend(Result2.Success(externalShareData))
                    },
                    listener2 = { trySend(Result2.Failure(message = it.message ?: "Something went wrong")) }
                )
            }
        }

        awaitClose {
            Log.e("tag", "closing share app invite flow: ")
        }
    }

    /**
     * Order of preference: the first media answer URL, then the passed club image URL, then an
     * empty string.
     */
    private fun getImageUrlOrDefault(
        imageUrl: String?,
        answerObject: FilledContentModel<BlankGeneralModel>
    ): String {
        return answerObject.answers.media?.answer_0?.url ?: imageUrl ?: ""
    }

    companion object

}
