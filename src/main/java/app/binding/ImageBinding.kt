/*
 * Data-binding adapters that load images into ImageViews with Glide and choose streak badge
 * backgrounds from a level. Most URL adapters share one path: a value starting with "http" is
 * loaded as a string, anything else is parsed into a Uri, and requests cache all forms on disk and
 * skip animation. Several adapters set the view GONE for null or empty input and VISIBLE
 * otherwise, while others just return on null and leave the view as it was. Most requests use the
 * application context, so they follow the app's lifecycle rather than the screen's, while the
 * streak adapters use the view's context.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.dispatch.DebugLog
import app.model.UiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

object ImageBinding {

    @JvmStatic
    @BindingAdapter("roundedImage_10")
    fun setRoundedImage10(iv: ImageView, url: String?) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already filled
        // bounds; the 10 dp radius goes through AppUtils.dpToPx so it scales with screen density.
        Glide.with(MireTraApplication.getAppContext()).load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(iv.context, 10)))
            ).into(iv)
    }

    @JvmStatic
    @BindingAdapter("roundedImage_50")
    fun setRoundedImage50(iv: ImageView, url: String?) {
        // Here 50 is passed straight to RoundedCorners as pixels, not converted from dp like the
        // 10 and 5 variants, so its on-screen size changes with density.
        Glide.with(MireTraApplication.getAppContext()).load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(50))).into(iv)
    }

    @JvmStatic
    @BindingAdapter("roundedImage_5")
    fun setRoundedImage5(iv: ImageView, url: String?) {
        // Same chain as roundedImage_10 with a 5 dp radius, converted through AppUtils.dpToPx
        // before cropping.
        Glide.with(MireTraApplication.getAppContext()).load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(iv.context, 5)))
            ).into(iv)
    }

    @JvmStatic
    @BindingAdapter("streakBg")
    fun setStreakBadge(iv: ImageView, value: UserStreakBadgeResponse?) {
        // A null badge returns early, leaving whatever drawable the view already showed.
        if (value == null) return
        // Manual badges have only two looks: level 3 or more is orange, anything lower is grey.
        val bg = if (value.isManual) {
            if (value.currentStreakLevel >= 3) {
                R.drawable.streak_bg_orange
            } else {
                R.drawable.streak_bg_grey
            }
        } else {
            // Automatic badges pick a background by range; for example level 16 falls in 14..20
            // and gets streak_bg_14, and any level from 50 through 74 gets streak_bg_50.
            when {
                value.currentStreakLevel in 3..6 -> R.drawable.streak_bg_3
                value.currentStreakLevel in 7..13 -> R.drawable.streak_bg_7
                value.currentStreakLevel in 14..20 -> R.drawable.streak_bg_14
                value.currentStreakLevel in 21..27 -> R.drawable.streak_bg_21
                value.currentStreakLevel in 28..49 -> R.drawable.streak_bg_28
                value.currentStreakLevel in 50..74 -> R.drawable.streak_bg_50
                value.currentStreakLevel == 75 -> R.drawable.streak_bg_75
                // Every level from 3 to 75 has already matched above, so this arm catches only
                // levels below 3, including 0 and negatives, which get grey; levels above 75 fall
                // to orange.
                value.currentStreakLevel <= 75 -> R.drawable.streak_bg_grey
                else -> R.drawable.streak_bg_orange

            }
        }
        Glide.with(iv.context)
            .load(bg)
            .into(iv)
    }

    /**
     * Unlike streakBg, this takes a bare level and draws no line between manual and automatic
     * badges.
     */
    @JvmStatic
    @BindingAdapter("streakBgLevel")
    fun setStreakBadgeForLevel(iv: ImageView, value: Int?) {
        if (value == null) return
        // Only exact milestone values match: 0 is grey and 3, 7, 14, 21, 28, 50 and 75 get their
        // own drawables, while any other number, such as 5 or 100, falls to orange.
        val bg = when (value) {
            0 -> R.drawable.streak_bg_grey
            3 -> R.drawable.streak_bg_3
            7 -> R.drawable.streak_bg_7
            14 -> R.drawable.streak_bg_14
            21 -> R.drawable.streak_bg_21
            28 -> R.drawable.streak_bg_28
            50 -> R.drawable.streak_bg_50
            75 -> R.drawable.streak_bg_75
            else -> R.drawable.streak_bg_orange
        }
        Glide.with(iv.context)
            .load(bg)
            .into(iv)
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun setImage(iv: ImageView, url: String?) {
        // There is no null check here, and no transform or size override: the url goes to Glide as
        // given.
        Glide.with(MireTraApplication.getAppContext()).load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
            .into(iv)
    }


    @JvmStatic
    @BindingAdapter("setProfileStreakImage")
    fun setProfileStreakImage(iv: ImageView, value: Int?) {
        // The level only gates on null, and its value does not pick the image. When
        // isNewStreakUiEnabled() is false, the view is left unchanged.
        if (value == null) return
        try {
            val context = iv.context
            if (isNewStreakUiEnabled()) {
                Glide.with(context).load(R.drawable.streak_new).into(iv)
            }
        } catch (e: Exception) {
            // Any exception from loading is recorded through DebugLog and swallowed, so binding
            // carries on.
            DebugLog.logToCrashlytics(
                "AppBinding",
                "loadProfileStreakImage",
                e
            )
        }
    }

    @JvmStatic
    @BindingAdapter("roundedImageSized", "roundedImageRadius")
    fun setRoundedImageSized(iv: ImageView, url: String?, radius: Int) {
        // Both attributes are required, as requireAll defaults to true; radius is in dp and is
        // converted on each call, so a radius of 8 gives 8 dp corners after the center crop.
        Glide.with(MireTraApplication.getAppContext()).load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(iv.context, radius)))).into(iv)
    }

    @JvmStatic
    @BindingAdapter("hideIfEmpty")
    fun setVisibility(tv: TextView, value: String?) {
        // Only null and "" hide the text; a string of spaces still counts as non-empty and stays
        // VISIBLE.
        tv.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Both attributes are required by default, so a layout that sets only circularImage does not
     * match this adapter.
     */
    @JvmStatic
    @BindingAdapter("circularImage", "placeHolder")
    fun setCircularImage(iv: ImageView, value: String?, placeHolder: Drawable?) {

        try {
            // A null value skips everything, so the view keeps its previous image; because of this
            // check the !! below cannot throw.
            if (value != null)
                if (value!!.startsWith("http")) {
                    // Remote images show placeHolder both while loading and when the load fails,
                    // then are circle-cropped.
                    Glide.with(MireTraApplication.getAppContext()).load(value)
                        .placeholder(placeHolder).error(placeHolder)
                        .apply(
                            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform()
                        )
                        .apply(RequestOptions.circleCropTransform()).into(iv)
                } else {
                    val uri = Uri.parse(value)
                    val file = File(if (uri.scheme == "file") uri.path ?: value else value)
                    // When neither condition holds, the image is cleared instead of loaded, and
                    // this branch sets no placeholder.
                    if (uri.scheme == "content" || file.exists()) {
                        // The load re-parses value rather than using the checked file path, so a
                        // file: URI reaches Glide unchanged.
                        Glide.with(MireTraApplication.getAppContext()).load(Uri.parse(value))
                            .apply(RequestOptions.circleCropTransform()).into(iv)
                    } else
                        iv.setImageBitmap(null)
                }
        } catch (ex: Exception) {
            // Errors are logged locally and sent to Crashlytics with a marker message, then
            // swallowed so binding continues.
            Log.e("tag", "exception while setting image: ", ex)
            FirebaseCrashlytics.getInstance()
                .log("AppBinding.setCircularImage:713")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * requireAll = true means the adapter runs only when a layout sets both
     * loadImageWithPlaceholder and placeHolder.
     */
    @JvmStatic
    @BindingAdapter("loadImageWithPlaceholder", "placeHolder", requireAll = true)
    fun setImageWithPlaceholder(iv: ImageView, value: String?, placeHolder: Drawable?) {
        // Null or empty values hide the view; any other value makes it visible before the load
        // starts, even if the load later fails.
        if (value.isNullOrEmpty())
            iv.visibility = View.GONE
        else {
            iv.visibility = View.VISIBLE
            // Values starting with "http" load as strings with the placeholder; anything else is
            // parsed as a Uri with no placeholder, listener or error drawable.
            if (value.startsWith("http")) {
                // Both branches take their target size from the view when binding runs; before the
                // first layout its width and height are still 0.
                Glide.with(MireTraApplication.getAppContext()).load(value)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .listener(object : RequestListener<Drawable?> {
                        // Both callbacks only log and return false, which lets Glide go on to set
                        // the loaded drawable or the error drawable on the target as usual.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": Error :", e)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // This logs at error level on every successful load too.
                            Log.e("tag", ": test", null)
                            return false
                        }
                    })
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    )
                    .into(iv)
            } else
                Glide.with(MireTraApplication.getAppContext()).load(Uri.parse(value))
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    ).into(iv)
        }
    }


    @JvmStatic
    @BindingAdapter("loadImageNoPlaceholder")
    fun setImageOrHide(iv: ImageView, value: String?) {
        // Same flow as loadImageWithPlaceholder, except the remote branch sets no placeholder or
        // error drawable.
        if (value.isNullOrEmpty())
            iv.visibility = View.GONE
        else {
            iv.visibility = View.VISIBLE
            if (value.startsWith("http")) {
                Glide.with(MireTraApplication.getAppContext()).load(value)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": Error :", e)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": test", null)
                            return false
                        }
                    })
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    )
                    .into(iv)
            } else
                Glide.with(MireTraApplication.getAppContext()).load(Uri.parse(value))
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    ).into(iv)
        }
    }

    /**
     * This adapter never changes visibility, unlike loadImageNoPlaceholder.
     */
    @JvmStatic
    @BindingAdapter("loadImageWithErrorLog")
    fun setImageWithErrorLog(iv: ImageView, value: String?) {
        // Null returns early, but an empty string is not caught and goes to the Uri branch, since
        // it does not start with "http".
        if (value == null)
            return
        if (value.startsWith("http")) {
            // Remote loads use override(Int.MIN_VALUE), which equals Glide's Target.SIZE_ORIGINAL,
            // so they come at their original pixel size, while the Uri branch below is sized to
            // the view.
            Glide.with(MireTraApplication.getAppContext()).load(value)
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Only the failure callback logs here; success returns false without logging.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.e("tag", ": test", e)
                        return false
                    }
                })
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .dontTransform()
                        .override(Int.MIN_VALUE)
                )
                .into(iv)
        } else
            Glide.with(MireTraApplication.getAppContext()).load(Uri.parse(value))
                .apply(
                    RequestOptions()
                        .override(iv.width, iv.height)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .dontTransform()
                ).into(iv)

    }

    @JvmStatic
    @BindingAdapter("loadSizedImage")
    fun loadSizedImage(iv: ImageView, value: String?) {
        // Null returns early and visibility is never touched; an empty string goes to the Uri
        // branch instead of hiding the view, and otherwise loading matches loadImageNoPlaceholder.
        if (value == null)
            return
        else
            if (value.startsWith("http")) {
                Glide.with(MireTraApplication.getAppContext()).load(value)
                    .listener(object : RequestListener<Drawable?> {
                        // Both callbacks log under the tag "tag" and return false, so Glide still
                        // applies the result or the failure as usual.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": test", e)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": test", null)
                            return false
                        }
                    })
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    )
                    .into(iv)
            } else
                Glide.with(MireTraApplication.getAppContext()).load(Uri.parse(value))
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    ).into(iv)
    }


    @JvmStatic
    @BindingAdapter("HIDE_IMAGE_LAYER_TYPE_NONE_WRONG_AR")
    fun loadImageWithFallback(iv: ImageView, value: String?) {

        // Hides on null or empty like the other visibility-aware adapters, but circle-crops on
        // both branches and sets no size override, so Glide takes the size from the view itself.
        if (value.isNullOrEmpty()) {
            iv.visibility = View.GONE
        } else {
            iv.visibility = View.VISIBLE
            // Remote and local values get the same options; the only difference is loading the
            // string itself or a parsed Uri.
            if (value.startsWith("http")) {
                Glide.with(MireTraApplication.getAppContext())
                    .load(value)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": Error :", e)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": test", null)
                            return false
                        }

                    })
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .into(iv)
            } else
                Glide.with(MireTraApplication.getAppContext()).load(Uri.parse(value))
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    ).apply(RequestOptions.circleCropTransform())
                    .into(iv)
        }
    }

    @JvmStatic
    @BindingAdapter("placeHolderResourceId_imgSized")
    fun setSizedImage(iv: ImageView, value: String?) {

        // Same behaviour as loadSizedImage: null returns, remote loads log both callbacks, and
        // both branches override to the view's current size.
        if (value == null)
            return
        else
            if (value.startsWith("http")) {
                Glide.with(MireTraApplication.getAppContext()).load(value)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": test", e)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.e("tag", ": test", null)
                            return false
                        }
                    })
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    )
                    .into(iv)
            } else
                Glide.with(MireTraApplication.getAppContext()).load(Uri.parse(value))
                    .apply(
                        RequestOptions()
                            .override(iv.width, iv.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    ).into(iv)
    }

}
