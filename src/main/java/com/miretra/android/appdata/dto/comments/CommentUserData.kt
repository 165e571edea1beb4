/*
 * Parcelable pair of a user id and profile for a comment author. It is built either from a given
 * sign-in result or from the default sign-in result of the current user. writeToParcel and CREATOR
 * must keep the same field order: the id string first, then the profile.
 */
package com.miretra.android.appdata.dto.comments

import android.os.Parcel
import android.os.Parcelable
import app.binding.AppUtils
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.lwcore.model.UserProfileModel

data class CommentUserData (var userId : String? = null,
                            var profile : UserProfileModel? = null): Parcelable {

    /**
     * Zero means no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(userId)
        // Passes the caller's flags on to the nested profile's own parceling.
        out.writeParcelable(profile, flags)
    }

    companion object {
        fun getCommentUserDataFromSignInResult(resultModel: SignInResultModel) : CommentUserData {
            return CommentUserData(resultModel.userId, resultModel.profile)
        }

        fun getCommentUserForCurrentUser () : CommentUserData {
            // Copies the id and profile out of the default sign-in result.
            return AppUtils.getDefaultSignInResult().let {
                CommentUserData(it.userId, it.profile)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CommentUserData> =
            object : Parcelable.Creator<CommentUserData> {
                // Reads fields in the order written, using this class's loader so the profile type
                // resolves; either field may come back null.
                override fun createFromParcel(`in`: Parcel): CommentUserData {
                    return CommentUserData(
                        userId = `in`.readString(),
                        profile = `in`.readParcelable( CommentUserData::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<CommentUserData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
