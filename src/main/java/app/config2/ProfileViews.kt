/*
 * Binds a nullable user profile to a name label, a circular avatar image and an initials label,
 * through extension functions kept in a companion object and marked @JvmStatic so Java callers can
 * use them as static methods. The avatar and initials binders test the same profileImageURL
 * against the empty string in opposite ways, so for one profile only one of the two views is
 * shown. A null profile leaves every view unchanged.
 */
package app.config2

import android.widget.ImageView
import android.widget.TextView
import app.common.makeInvisible
import app.common.show
import app.dispatch.DebugLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.lwcore.model.UserProfileModel
import java.util.Locale

class ProfileViews {

    companion object {

        @JvmStatic
        fun TextView.bindName(model: UserProfileModel?) {
            if (model == null) {
                DebugLog.logCaller("Profile is null")
                return
            }

            // First and last names are joined with one space, so "Ana" and "" give "Ana ".
            this.text = "${model.firstName} ${model.lastName}"
        }


        @JvmStatic
        fun ImageView.bindAvatar(model: UserProfileModel?) {
            if (model == null) {
                return
            }
            val image = this
            val context = image.context
            val imageUrl = model.profileImageURL
            if (imageUrl != "") {
                image.show()
                Glide.with(context)
                    .load(imageUrl).apply(RequestOptions.circleCropTransform()).into(image)
            } else {
                image.makeInvisible()
            }
        }

        // Shows the initials only when the profile has no image.
        @JvmStatic
        fun TextView.bindInitials(model: UserProfileModel?) {
            if (model == null) {
                return
            }
            val textView = this
            val imageUrl = model.profileImageURL
            if (imageUrl != "") {
                textView.makeInvisible()
            } else {
                textView.show()

                val imgText = StringBuilder()

                // A blank first name leaves the old text in place even though the view is now
                // shown; "ana" and "lee" give "AL".
                if (!model.firstName.isBlank()) {
                    imgText.append(model.firstName[0])
                    if (!model.lastName.isBlank()) {
                        imgText.append(model.lastName[0])
                    }
                    val mergedName = imgText.toString().uppercase(Locale.getDefault())
                    textView.text = mergedName
                }
            }
        }
    }
}
