/*
 * Collects stateless helpers in AppUtils's companion object: user values read from AppPrefs,
 * relative-time and clock formatting, share intents, invite and conversation deep-link builders,
 * reminder alarms, screen captures and small view animations. Expandable text runs as a loop:
 * setExpandableText stores the full text in the view's tag and waits for layout,
 * ExpandTextLayoutListener cuts the text and calls applyExpandSpan, and the ViewMoreToggleSpan it
 * attaches calls setExpandableText again on each tap. Image sharing goes from loadImageForShare or
 * ShareImageTarget through saveBitmapForShare to a listener that receives the file URI. Scheduling
 * and cancelling a reminder must build the same broadcast intent so the alarm can be found again.
 */
package app.binding

import analytics.Screen
import analytics.UserIdentity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.events3.FriendCountChangedEvent
import app.analytics.invite.ClubFriendInvited
import app.dispatch.DebugLog
import app.dispatch.EventBus
import app.events.ambassador.AmbassadorType
import app.image.DateUtils
import app.image.NetworkUtils
import app.image.getNetworkType
import app.image.getNotificationStatus
import app.remoteconfig2.RemoteConfigManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.RuntimeExecutionException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.alarmclock.AlarmReceiver
import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.dto.FillPathEditDataModel
import com.miretra.android.appdata.dto.FillPathSelectiveSharingModel
import com.miretra.android.appdata.dto.remoteConfigModel.RCIsContentExposedModel
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.broadcastReciver.DailyRefreshReceiver
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.interfaces.ShareFileDownloadListener
import com.miretra.android.lwbase.AnswerClickModelGeneral as EventPayload
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.MatchPreferenceModel
import com.miretra.android.lwcore.model.MediaObject
import com.miretra.android.lwcore.model.UserProfileModel
import retrofit2.HttpException
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import tooltip.Tooltip
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import com.bumptech.glide.request.target.SimpleTarget

/**
 * Instances hold no state; callers reach the helpers through the companion object or DimenUtils,
 * and the database lookups fetch MireTraDB through GlobalContext directly.
 */
class AppUtils : KoinComponent{

    companion object {
        /**
         * The clickable label that applyExpandSpan attaches after the cut text; it carries enough
         * state (the full spanned text, spanPosition and lineLimit) to rebuild the view in the
         * opposite state without asking the caller again.
         */
        private class ViewMoreToggleSpan(
            val spanPosition: Int,
            val listener: PostViewMoreListener?,
            val canToggle: Boolean,
            val isExpanded: Boolean,
            private val textView: TextView,
            private val spanned: SpannableStringBuilder,
            private val lineLimit: Int
        ) : LinkSpan(spanPosition) {
            override fun onClick(widget: View) {
                // The listener hears every tap, whether or not the text can toggle.
                listener?.onViewMoreClick()
                // With canToggle false the tap only notifies the listener, and the text keeps its
                // current cut and label.
                if (canToggle) {
                    // With isExpanded true the tap redraws the whole text with a "View Less"
                    // label; spanPosition -1 sends ExpandTextLayoutListener to its last-line
                    // branch, and the old spanPosition rides in the lineLimit slot so the next tap
                    // can restore it. Example: cut at 3 lines, a tap gives spanPosition -1 and
                    // lineLimit 3; the next tap gives spanPosition 3 and lineLimit -1.
                    if (isExpanded) {
                        // Reassigning the same layoutParams makes the view request a new layout,
                        // which is what fires the global layout listener that setExpandableText is
                        // about to add.
                        textView.layoutParams = textView.layoutParams
                        // The tag holds the SpannableStringBuilder that setExpandableText stored;
                        // toString() drops its spans, so this briefly shows plain full text before
                        // the re-cut.
                        textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
                        textView.invalidate()
                        setExpandableText(
                            textView,
                            spanned,
                            lineLimit,
                            "View Less",
                            canToggle,
                            false,
                            listener,
                            -1,
                            spanPosition
                        )
                    } else {
                        textView.layoutParams = textView.layoutParams
                        textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
                        textView.invalidate()
                        // The collapsed state is rebuilt with "View More" and isExpanded true; the
                        // lineLimit and spanPosition arguments are swapped back, so the cut line
                        // returns to the spanPosition slot.
                        setExpandableText(
                            textView,
                            spanned,
                            lineLimit,
                            "View More",
                            canToggle,
                            true,
                            listener,
                            lineLimit,
                            spanPosition
                        )
                    }
                }
            }
        }

        /**
         * Styles the trailing label of builder as a tappable, coloured, text-sized span. lineLimit
         * is compared with the builder's character length, while lineLimitt is the value stored in
         * the new ViewMoreToggleSpan for its next toggle.
         */
        private fun applyExpandSpan(
            builder: SpannableStringBuilder,
            textView: TextView,
            spanned: SpannableStringBuilder,
            lineLimit: Int,
            label: String,
            isFullText: Boolean,
            isCanToggle: Boolean,
            listener: PostViewMoreListener?,
            spanPosition: Int,
            lineLimitt: Int
        ): SpannableStringBuilder {
            val stringBuilderLabel = SpannableStringBuilder(label)
            // The toggle span only receives taps because ExpandTextLayoutListener sets
            // LinkMovementMethod on the view before setting this text.
            stringBuilderLabel.setSpan(
                ViewMoreToggleSpan(
                    spanPosition,
                    listener,
                    isCanToggle,
                    isFullText,
                    textView,
                    spanned,
                    lineLimitt
                ),
                0,
                stringBuilderLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour tracks the toggle state: view_more_color when isFullText is true,
            // appBlack otherwise.
            stringBuilderLabel.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, if (isFullText) R.color.view_more_color else R.color.appBlack)),
                0,
                stringBuilderLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // TextView.textSize is in pixels, which is the unit AbsoluteSizeSpan(Int) expects, so
            // the label matches the body text size.
            stringBuilderLabel.setSpan(
                AbsoluteSizeSpan(textView.textSize.toInt()),
                0,
                stringBuilderLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // ExpandTextLayoutListener has already appended "$ellipsis $dots", so replacing the
            // last label.length characters swaps the plain label for the styled one. Example: a
            // 121-character builder ending in "View More" (9 characters) has indices 112 to 121
            // replaced. Otherwise the styled label is appended after the builder.
            return if (builder.length > lineLimit) builder.replace(
                builder.length - label.length,
                builder.length,
                stringBuilderLabel
            )
            else
                SpannableStringBuilder().append(builder).append(stringBuilderLabel)
        }

        // Keeps the full text in the tag and shortens it with a toggle label once the view is laid out
        fun setExpandableText(
            textView: TextView,
            spanned: SpannableStringBuilder,
            lineCount: Int,
            dots: String,
            isCanToggle: Boolean,
            isExpanded: Boolean,
            listener: PostViewMoreListener?,
            spanPosition: Int,
            lineLimit: Int
        ) {
            // Each later tap reads the full text back from this tag, so the tag must not be reused
            // for anything else on this view.
            textView.tag = spanned
            // The full text goes in first so the layout measures its real line count before the
            // listener cuts it.
            textView.setText(spanned, TextView.BufferType.SPANNABLE)
            // Every call adds a new one-shot listener; it removes itself on its first layout pass.
            textView.viewTreeObserver.addOnGlobalLayoutListener(
                ExpandTextLayoutListener(
                    textView,
                    spanPosition,
                    spanned,
                    dots,
                    "...",
                    lineCount,
                    isExpanded,
                    isCanToggle,
                    listener,
                    lineLimit,
                )
            )
        }

        /**
         * Cuts the laid-out text by spanPosition: 0 keeps only the first line, a positive value
         * keeps that many lines, and any other value (the -1 used for the expanded state) keeps
         * everything. If the text already has no more lines than spanPosition, it is left
         * untouched and no label appears.
         */
        class ExpandTextLayoutListener( private val textView: TextView,
                                        private val spanPosition: Int,
                                        private val spanned: SpannableStringBuilder,
                                        private val dots: String,
                                        private val ellipsis: String,
                                        private val lineCount: Int,
                                        private val isExpanded: Boolean,
                                        val isCanToggle: Boolean,
                                        val listener: PostViewMoreListener?,
                                        val lineLimit: Int) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                // The listener removes itself first, because setting the cut text below triggers
                // another layout that would otherwise re-enter this callback.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    // Example: spanPosition 3 on a two-line text fails this check, so the full
                    // text stays without a label.
                    if (spanPosition < textView.lineCount) {
                        val lineStart: Int
                        val builderTwo: SpannableStringBuilder
                        when {
                            spanPosition == 0 -> {
                                // Room is left for the ellipsis and the label. Example: the first
                                // line ends at 120 and dots is "View More" (9) with "..." (3), so
                                // the cut is at 108, and "... View More" (13 characters) brings
                                // the total to 121. A line shorter than that room gives a negative
                                // end, which throws into the catch below.
                                lineStart = textView.layout.getLineEnd(0)
                                builderTwo = SpannableStringBuilder(
                                    spanned.subSequence(
                                        0,
                                        lineStart - (dots.length + ellipsis.length)
                                    )
                                )
                            }

                            spanPosition > 0 && textView.lineCount >= spanPosition -> {
                                // getLineEnd(spanPosition - 1) is the end of the last kept line;
                                // for spanPosition 3 that is the end of line index 2.
                                lineStart = textView.layout.getLineEnd(spanPosition - 1)
                                builderTwo = SpannableStringBuilder(
                                    spanned.subSequence(
                                        0,
                                        lineStart - (dots.length + ellipsis.length)
                                    )
                                )
                            }

                            else -> {
                                // The expanded state keeps the text up to the end of its last line
                                // and nothing is subtracted, so the label goes after the whole
                                // text.
                                lineStart = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                                builderTwo = SpannableStringBuilder(
                                    spanned.subSequence(
                                        0,
                                        lineStart
                                    )
                                )
                            }
                        }
                        // The label is appended here as plain text; applyExpandSpan then replaces
                        // these trailing characters with the styled span.
                        builderTwo.append("$ellipsis $dots")
                        // Without LinkMovementMethod, ClickableSpans in a TextView do not receive
                        // taps.
                        textView.setMovementMethod(LinkMovementMethod.getInstance())
                        textView.setText(
                            applyExpandSpan(
                                builderTwo,
                                textView,
                                spanned,
                                lineCount,
                                dots,
                                isExpanded,
                                isCanToggle,
                                listener,
                                spanPosition,
                                lineLimit
                            ), TextView.BufferType.SPANNABLE
                        )
                    }
                } catch (e: Exception) {
                    // Any failure, such as a cut index below zero, is logged here, and the view
                    // keeps the full text set by setExpandableText.
                    Log.e("AppUtils", ": ", e)
                }

            }

        }

        /**
         * Glide target that writes the loaded bitmap through saveBitmapForShare and reports the
         * resulting URI or an error; storeInCache is passed as the createTempFile flag.
         */
        class ShareImageTarget(
            val storeInCache: Boolean, val listener: ShareFileDownloadListener) : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // A failed load reports an error to the listener; onDownloadComplete is never
                // called in that case.
                listener.onError()
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // If saveBitmapForShare returns null, onError fires.
                AppUtils.saveBitmapForShare(resource, storeInCache)?.let {
                    listener.onDownloadComplete(it)
                } ?: listener.onError()
            }
        }


        /**
         * Shared builder used only to create the gson instance below.
         */
        private val gsonBuilder = GsonBuilder()

        /**
         * Kotlin val properties compile to final fields, so this instance leaves them out, along
         * with transient and static fields. NaN and Infinity are written instead of throwing.
         */
        private val gson = gsonBuilder
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeSpecialFloatingPointValues()
            .create()

        /**
         * Orders media entries by the integer after the first seven characters of the key. A
         * suffix that isn't a number throws NumberFormatException out of the sort.
         */
        private val sortComparator = Comparator { m1: Pair<String, MediaObject>, m2: Pair<String, MediaObject> ->

            val first = m1.first
            // Example: a key whose characters from index 7 onward are "12" sorts as 12, after one
            // with "3", even though "12" sorts before "3" as text.
            val k1 = first.substring(7, first.length).toInt()

            val second = m2.first
            val k2 = second.substring(7, second.length).toInt()

            // The difference gives ascending order.
            k1 - k2
        }

        @JvmStatic
        fun getSortComparator(): Comparator<Pair<String, MediaObject>> = sortComparator


        /**
         * Returns 00:00:10 local time on the day after startTimeMillis.
         */
        private fun getNextMorningMillis(startTimeMillis: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = startTimeMillis
            }
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentDay = calendar.get(Calendar.DATE)
            // Calendar is lenient by default, so day + 1 on the last day of a month rolls over
            // into the first of the next month rather than failing.
            calendar.set(currentYear, currentMonth, currentDay + 1, 0, 0, 10)
            return calendar.timeInMillis
        }

        /**
         * Turns an elapsed time into a short label: "just now" from resources under a minute, then
         * m, h and d, then weeks, months counted as 30 days and years counted as 360 days.
         * Example: 20 days gives "2w", 45 days gives "1mo" and 400 days gives "1y".
         */
        @JvmStatic
        fun getRelativeTimeText(startTimeMillis: Long): String {
            val convTime = StringBuilder()
            try {
                val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                val nowTimeMillis = Date().time
                // A start time in the future makes the difference negative, which falls into the
                // under-a-minute branch.
                val diffInMillis = nowTimeMillis - startTimeMillis
                val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
                val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
                val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
                if (seconds < 60) {
                    convTime.append(MireTraApplication.appContext.resources.getString(R.string.just_now))
                } else if (minutes < 60) {
                    convTime.append("$minutes")
                    convTime.append("m")
                } else if (hours < 24) {
                    convTime.append("$hours")
                    convTime.append("h")
                } else if (days < 7) {
                    convTime.append("$days")
                    convTime.append("d")
                } else if (days >= 7) {
                    // Past a week, months and years come from fixed 30- and 360-day divisions, not
                    // calendar months.
                    when {
                        // Exactly 360 days still falls through to months: 360 / 30 gives "12mo".
                        days > 360 -> {
                            convTime.append("${days / 360}")
                            convTime.append("y")
                        }

                        days > 30 -> {
                            convTime.append("${days / 30}")
                            convTime.append("mo")
                        }

                        else -> {
                            convTime.append("${days / 7}")
                            convTime.append("w")
                        }
                    }
                }

            } catch (e: Exception) {
                // If the resource lookup fails, nothing has been appended yet, so the result is an
                // empty string.
                e.printStackTrace()
                e.message?.let { Log.e("ConvTimeE", it) }
            }
            return convTime.toString()
        }

        /**
         * Parses the millisecond timestamp string and formats it with getShortRelativeTime.
         */
        @JvmStatic
        fun getShortRelativeTimeFromString(startTimeMillis: String?): String {
            val convTime = StringBuilder()
            try {
                // A null or non-numeric string makes parseLong throw NumberFormatException, which
                // is caught below, so the result is "".
                convTime.append(getShortRelativeTime(java.lang.Long.parseLong(startTimeMillis)))
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e("ConvTimeE", it) }
            }
            return convTime.toString()
        }


        /**
         * Same thresholds as getRelativeTimeText, but the result has no resource text: under a
         * minute shows "1m" and months use "M".
         */
        fun getShortRelativeTime(startTimeMillis: Long): String {
            val nowTimeMillis = Date().time
            val diffInMillis = nowTimeMillis - startTimeMillis
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val convTime = StringBuilder()
            try {
                when {
                    // Future times also land here because the difference is negative.
                    seconds < 60 -> {
                        convTime.append("1m")
                    }
                    minutes < 60 -> {
                        convTime.append("$minutes")
                        convTime.append("m")
                    }
                    hours < 24 -> {
                        convTime.append("$hours")
                        convTime.append("h")
                    }
                    days < 7 -> {
                        convTime.append("$days")
                        convTime.append("d")
                    }
                    days >= 7 -> {
                        when {
                            days > 360 -> {
                                convTime.append("${days / 360}")
                                convTime.append("y")
                            }

                            // 31 to 360 days use "M"; for example 90 days gives "3M".
                            days > 30 -> {
                                convTime.append("${days / 30}")
                                convTime.append("M")
                            }
                            else -> {
                                convTime.append("${days / 7}")
                                convTime.append("w")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e("ConvTimeE", it) }
            }
            return convTime.toString()
        }

        /**
         * Floats a copy of sourceView's background upward while fading it out, then removes the
         * copy; sourceView itself doesn't move.
         */
        suspend fun animateViewFloatUp(sourceView: View) {
            try {
                // The copy shares sourceView's layout params and background drawable object, so it
                // appears at the same place in the parent.
                val newView = ImageView(sourceView.context).apply {
                    id = View.generateViewId()
                    layoutParams = sourceView.layoutParams
                    background = sourceView.background
                }
                (sourceView.parent as RelativeLayout).addView(newView)

                val tempAnimSet = AnimatorSet()
                // The copy is detached when the set ends, so repeated calls don't leave views
                // behind.
                tempAnimSet.doOnEnd { (newView.parent as? ViewGroup)?.removeView(newView) }
                // The copy rises 300 pixels while its alpha goes from 1 to 0, both over 1000 ms.
                val translatetuch = ObjectAnimator.ofFloat(newView, View.TRANSLATION_Y, 0f, -300f)
                val fadeOut = ObjectAnimator.ofFloat(newView, View.ALPHA, 1f, 0f)
                tempAnimSet.playTogether(fadeOut, translatetuch)
                fadeOut.startDelay = 0
                fadeOut.duration = 1000
                translatetuch.duration = 1000
                tempAnimSet.start()
            } catch (e: Exception) {
                Log.e("AppUtils", ": ", e)
            }
        }

        /**
         * Draws the view as it is now into a new bitmap over a colorPrimary fill.
         */
        fun captureViewBitmap(view: View): Bitmap {
            // The view must already be laid out: Bitmap.createBitmap throws
            // IllegalArgumentException for a zero width or height.
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            // The fill goes first, so transparent parts of the view come out in colorPrimary.
            canvas.drawColor(ContextCompat.getColor(MireTraApplication.appContext, R.color.colorPrimary))
            view.draw(canvas)
            return returnedBitmap
        }

        /**
         * Renders a NestedScrollView into a bitmap of the size the caller gives (for example the
         * full content height), painting a copy of the view's background behind it.
         */
        @Suppress("DEPRECATION")
        fun captureScrollView(view: NestedScrollView, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)

            val bgDrawable = view.background
            if (bgDrawable != null) {
                // The background is cloned through its ConstantState and mutated, so setting
                // bounds below doesn't resize the drawable the view itself is showing.
                val clonedDrawable = bgDrawable.constantState?.newDrawable()?.mutate()

                // The background copy is sized to the first child, that is the scrolled content,
                // rather than the visible viewport.
                clonedDrawable?.bounds = Rect(
                    0, 0, view.getChildAt(0).width, view.getChildAt(0).height
                )
                // A drawable without a ConstantState can't be cloned, so white is painted instead.
                clonedDrawable?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            } else {
                canvas.drawColor(Color.WHITE)
            }

            // The view draws itself on top, including its own background at view size.
            view.draw(canvas)

            return bitmap
        }

        /**
         * Like captureScrollView, but the background comes from a separate bgView and is stretched
         * over the whole width by height bitmap.
         */
        @Suppress("DEPRECATION")
        fun captureScrollViewWithBackground(view: NestedScrollView, bgView: View, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)

            val bgDrawable = bgView.background
            if (bgDrawable != null) {
                val clonedDrawable = bgDrawable.constantState?.newDrawable()?.mutate()

                // The bounds cover the full bitmap, so the background fills every pixel.
                clonedDrawable?.bounds = Rect(0, 0, width, height)
                clonedDrawable?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            } else {
                canvas.drawColor(Color.WHITE)
            }

            view.draw(canvas)

            return bitmap
        }


        /**
         * Converts dp with the display's density factor and rounds to the nearest pixel. Example:
         * 8 dp at density 2.75 gives 22.0, which rounds to 22.
         */
        fun dpToPx(context: Context ,dp: Int): Int {
            return (dp * context.resources.displayMetrics.density).roundToInt()
        }

        /**
         * Uses the application context, so it works where no view context is at hand.
         */
        fun dpToPx(dp: Int): Int = dpToPx(MireTraApplication.appContext, dp)

        /**
         * Another name for getUserId.
         */
        fun currentUserId(): String = getUserId()

        /**
         * Reads the installed package's versionName; a NameNotFoundException is printed and "" is
         * returned.
         */
        fun getAppVersionName(): String {
            try {
                val pinfo = MireTraApplication.appContext.packageManager.getPackageInfo(
                    MireTraApplication.appContext.packageName, 0
                )
                if (pinfo != null) {
                    return pinfo.versionName
                }
            } catch (e1: PackageManager.NameNotFoundException) {
                e1.printStackTrace()
            }

            return ""
        }

        /**
         * Reads the deprecated Int versionCode; 0 means the package info couldn't be read.
         */
        fun getAppVersionCode(): Int {
            try {
                val pinfo = MireTraApplication.appContext.packageManager.getPackageInfo(
                    MireTraApplication.appContext.packageName, 0
                )
                if (pinfo != null) {
                    return pinfo.versionCode
                }
            } catch (e1: PackageManager.NameNotFoundException) {
                e1.printStackTrace()
            }

            return 0
        }


        /**
         * Returns null when the device has no active network.
         */
        fun getActiveNetworkInfo2(pContext: Context): NetworkInfo? {
            val connectivity = pContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivity.activeNetworkInfo
        }

        /**
         * Nothing catches the startActivity call, so if no app handles the link the
         * ActivityNotFoundException reaches the caller.
         */
        fun openLink(link: String, context: Context) {
            val viewIntent = Intent(Intent.ACTION_VIEW, link.toUri())
            context.startActivity(viewIntent)
        }

        /**
         * Opens this app's page in the store app; a null context does nothing.
         */
        fun openPlayStore(context: Context?) {
            if (context == null) {
                return
            }

            // The market: scheme is handled only by a store app; if none is installed,
            // startActivity throws and the catch shows a toast instead.
            val PLAY_STORE_URI = "market://details?id=com.miretra.android"
            val uri = PLAY_STORE_URI.toUri()
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show()
                Log.e("AppUtils", "openPlayStore: ", e)
            }
        }

        fun loadImageForShare(path: Uri, listener: ShareFileDownloadListener, createTempFile: Boolean = false) {
            // Loaded with the application context, so the request isn't tied to an activity
            // lifecycle. The listener is called once the bitmap is ready, or with onError if the
            // load fails.
            Glide.with(MireTraApplication.appContext)
                .asBitmap()
                .load(path)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        listener.onError()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // createTempFile chooses the cache (as ShareImageTarget's storeInCache).
                        saveBitmapForShare(resource, createTempFile)?.let { listener.onDownloadComplete(it) } ?: listener.onError()
                    }
                })
        }

        /**
         * Writes bmp as a PNG and returns a URI other apps can use, or null if an IOException
         * occurs.
         */
        fun saveBitmapForShare(bmp: Bitmap, createTempFile: Boolean): Uri? {
            var bmpUri: Uri? = null
            try {
                // Internal storage with a name built from the stored user id: each save overwrites
                // the previous file.
                val file = if (createTempFile) {
                    File(
                        MireTraApplication.appContext.filesDir,
                        "${AppPrefs.getString("USER_ID")}.png"
                    )
                } else {
                    // App-specific external Pictures directory, with a timestamp in the name so
                    // each share gets a new file.
                    File(
                        MireTraApplication.appContext.getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES
                        ), "share_image_" + System.currentTimeMillis() + ".png"
                    )
                }
                val out = FileOutputStream(file)
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.close()
                bmpUri = if (createTempFile) {
                    Uri.fromFile(file)
                } else {
                    // FileProvider throws IllegalArgumentException if this authority or the file's
                    // directory isn't declared for the provider; that exception isn't caught here.
                    FileProvider.getUriForFile(
                        MireTraApplication.appContext,
                        "com.miretra.android.fileprovider",
                        file
                    )
                }
            } catch (e: IOException) {
                // Only IOException is caught; after it bmpUri stays null and callers report
                // onError.
                e.printStackTrace()
            }
            return bmpUri
        }

        /**
         * Opens an email app with a fixed subject and message as the body; if no app handles
         * mailto, nothing happens.
         */
        fun shareByEmail(context: Context?, uri: Uri?, message: String) {

            if (context == null) {
                return
            }

            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                // The mailto: data means only apps that handle email addresses match the intent.
                data = "mailto:".toUri() // Only email apps handle this

                // Add some text or subject
                putExtra(Intent.EXTRA_SUBJECT, "My Journal")
                putExtra(Intent.EXTRA_TEXT, message)
            }

            // Start activity if there's an app to handle it
            if (emailIntent.resolveActivity(context.packageManager) != null) {
                // The resolveActivity check prevents an ActivityNotFoundException when no email
                // app is installed.
                context.startActivity(emailIntent)
            }
        }

        /**
         * Sends the image URI and message to the single app named by setPackage; if that app isn't
         * installed, resolveActivity returns null and the call does nothing.
         */
        fun shareToInstagram(context: Context?, uri: Uri?, message: String) {

            if (context == null) {
                return
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage("com.instagram.android")
                // Add your content - image or text
                putExtra(Intent.EXTRA_TEXT, message)
                // A null uri is still put as the stream extra here, unlike shareToWhatsApp, which
                // skips it.
                putExtra(Intent.EXTRA_STREAM, uri)
                this.type = "image/*"  // For sharing images

                // Optional: Add additional content
                putExtra(Intent.EXTRA_TITLE, message)
            }

            // Check if Instagram is installed before launching
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
            }
        }

        /**
         * Same pattern as shareToInstagram, aimed at a different package.
         */
        fun shareToTwitter(context: Context?, uri: Uri?, message: String) {

            if (context == null) {
                return
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage("com.twitter.android")
                // Add your content - image or text
                putExtra(Intent.EXTRA_TEXT, message)
                putExtra(Intent.EXTRA_STREAM, uri)
                this.type = "image/*"  // For sharing images

                // Optional: Add additional content
                putExtra(Intent.EXTRA_TITLE, message)
            }

            // Check if Twitter is installed before launching
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
            }
        }

        /**
         * Same pattern as shareToInstagram, aimed at a different package.
         */
        fun shareToFacebook(context: Context?, uri: Uri?, message: String) {

            if (context == null) {
                return
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage("com.facebook.katana")
                // Add your content - image or text
                putExtra(Intent.EXTRA_TEXT, message)
                putExtra(Intent.EXTRA_STREAM, uri)
                this.type = "image/*"  // For sharing images

                // Optional: Add additional content
                putExtra(Intent.EXTRA_TITLE, message)
            }

            // Check if Facebook is installed before launching
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
            }
        }

        /**
         * Shares text, plus the stream only when uri is non-null; the MIME type stays text/plain
         * even when an image URI is attached.
         */
        fun shareToWhatsApp(context: Context?, uri: Uri?, message: String) {

            if (context == null) {
                return
            }

            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, message)
                uri?.let {
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                this.type = "text/plain"
                setPackage("com.whatsapp")
            }

            // Check if WhatsApp is installed before launching
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }

        }

        /**
         * Shows a chooser built from the image share, with the story intent added as an extra
         * first option. The chooser is started without a resolve check.
         */
        fun shareToInstagramWithStory(context: Context?, uri: Uri?, message: String) {

            if (context == null) {
                return
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage("com.instagram.android")
                // Add your content - image or text
                putExtra(Intent.EXTRA_TEXT, message)
                putExtra(Intent.EXTRA_STREAM, uri)
                this.type = "image/*"  // For sharing images

                // Optional: Add additional content
                putExtra(Intent.EXTRA_TITLE, message)
            }

            // Create intent for Instagram Stories
            val storiesIntent = Intent().apply {
                // This custom action is handled only by the story screen of the receiving app.
                action = "com.instagram.share.ADD_TO_STORY"
                setDataAndType(uri, "image/jpeg")
                // Assigning flags replaces any others; the read grant lets the receiving app open
                // the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_TITLE, message)
            }

            // Create chooser with multiple options
            val chooser = Intent.createChooser(shareIntent, "").apply {
                // Add Stories intent
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(storiesIntent))
            }

            context.startActivity(chooser)
        }

        /**
         * Sends the background image straight to the story screen, without a chooser; if nothing
         * handles the action, nothing happens.
         */
        fun shareToInstagramStory(context: Context?, backgroundUri: Uri?, message: String) {
            if (context == null) {
                return
            }

            val shareIntent = Intent().apply {
                action = "com.instagram.share.ADD_TO_STORY"
                // Background image for story
                setDataAndType(backgroundUri, "image/jpeg")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_TITLE, message)
            }

            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
            }
        }

        /**
         * Sends text with no chooser and no resolve check; a null context does nothing.
         */
        fun shareTextIntent(context: Context?, msg: String) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, msg)
            }
            context?.startActivity(sendIntent)
        }

        // The invite text goes through the share sheet; an SMS app takes the number as its recipient.
        fun openShareSheet(activity: Activity, msg: String, mobileNumber: String) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, msg).putExtra("address", mobileNumber)
            // The chooser has no title, and it is started from an activity, so no NEW_TASK flag is
            // needed (compare showLink).
            activity.startActivity(Intent.createChooser(intent, null))
        }

        /**
         * Opens the share sheet for plain text; any failure to start it is only logged.
         */
        fun shareTextChooser(activity: Activity, msg: String) {
            try {
                Intent(Intent.ACTION_SEND).setType("text/plain")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, msg)
                activity.startActivity(Intent.createChooser(intent, "Select app to share"))
            } catch (e: Exception) {
                Log.v("VM", "Exception while sending image on + " + e.message)
            }
        }

        /**
         * Shares an image URI with the subject as body text through a titled chooser; a null
         * context or a null uri returns early.
         */
        fun shareImage(context: Context?, uri: Uri?, subject: String) {

            if (context == null) {
                return
            }

            if (uri == null) {
                return
            }
            try {
                val intent = Intent(Intent.ACTION_SEND)
                // The generic image/jpg type is declared whatever format the file really has.
                intent.type = "image/jpg"
                intent.putExtra(Intent.EXTRA_TEXT, subject)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(Intent.createChooser(intent, "Select app to share"))
            } catch (e: Exception) {
                Log.v("VM", "Exception while sending image on + " + e.message)
            }
        }

        /**
         * context must be non-null: a null context gives a null ClipboardManager and the !! throws
         * before the toast.
         */
        fun copyToClipboard(context: Context?, text: String) {
            val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = ClipData.newPlainText("label", text)
            clipboardManager!!.setPrimaryClip(clipData)
            Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
        }

        /**
         * Builds the invite deep link. Fixed parameters come first (sender id, sender name,
         * referral time), then optional ones, then extraData, with type only when extraData lacks
         * its own, and image_present last.
         */
        fun buildInviteUri(
            senderId: String,
            senderName: String,
            receiverPhoneNumber: String? = null,
            receiverId: String? = null,
            navigatedFrom: String? = null,
            clubId: String? = null,
            clubName: String? = null,
            dayId: String? = null,
            packId: String? = null,
            type: ClubFriendInvited.InviteType,
            screen: String? = null,
            extraData: Map<String, String>? = null,
            hasImage: Boolean = false
        ): Uri {

            // Scheme, host and the first parameter names come from string resources, so the link
            // format is set there.
            val builder = Uri.Builder()
                .scheme(getStringFromResource(R.string.config_scheme))
                .authority(getStringFromResource(R.string.config_host))
                .appendQueryParameter(
                    getStringFromResource(R.string.param_senderId),
                    senderId
                )
                .appendQueryParameter(
                    getStringFromResource(R.string.param_senderName),
                    senderName
                )
                .appendQueryParameter(
                    getStringFromResource(R.string.param_refferedAt),
                    System.currentTimeMillis().toString()
                )

            // The receiver phone is added whenever it is non-null, even if it is empty, while the
            // named optional parameters below are skipped when empty.
            receiverPhoneNumber?.let {
                builder.appendQueryParameter(
                    getStringFromResource(R.string.param_receiver_phone_number),
                    it
                )
            }
            if (!navigatedFrom.isNullOrEmpty()){
                builder.appendQueryParameter("navigated_from", navigatedFrom)
            }
            if (!clubId.isNullOrEmpty()){
                builder.appendQueryParameter("club_id", clubId)
            }
            if (!clubName.isNullOrEmpty()){
                builder.appendQueryParameter("club_name", clubName)
            }
            if (!dayId.isNullOrEmpty()){
                builder.appendQueryParameter("dayId", dayId)
            }
            if (!packId.isNullOrEmpty()){
                builder.appendQueryParameter("packId", packId)
            }
            receiverId?.let {
                builder.appendQueryParameter(
                    getStringFromResource(R.string.param_receiverId),
                    it
                )
            }

            screen?.let { builder.appendQueryParameter("screen", it) }

            // extraData keys are appended as given; a key already added above, such as "screen",
            // then appears twice in the query.
            extraData?.let {
                for ((k, v) in it) {
                    builder.appendQueryParameter(k, v)
                }
            }

            // A "type" in extraData wins. Example: extraData {"type": "x"} yields only type=x,
            // while extraData null yields type=type.value.
            if (extraData == null || !extraData.containsKey("type")) {
                builder.appendQueryParameter("type", type.value)
            }
            // Always present, as the string "true" or "false".
            builder.appendQueryParameter("image_present", hasImage.toString())
            return builder.build()
        }

        /**
         * Builds the deep link for a conversation invite; the sender user id is always the
         * signed-in user, and the referral time is set to now.
         */
        fun buildConversationUri(
            conversationGroupId: String,
            organiserName: String,
            packId: String,
            packName: String,
            categoryName: String,
            operatorNumber: String? = "",
            onlyEmail: Boolean,
            isContactOnLW: Boolean = false,
            onBoardingKey: String? = null,
            contentId: String? = null,
            prefered_screen: String? = null,
            letter: Boolean? = null,
            navigated_from : String? = null,
            type: ClubFriendInvited.InviteType,
 ): Uri {

            // navigated_from is the only chained parameter that can be left out; the rest are
            // always appended.
            val builder = Uri.Builder()
                .scheme(getStringFromResource(R.string.config_scheme))
                .authority(getStringFromResource(R.string.config_host))
                .appendQueryParameter("conversationGroupId", conversationGroupId)
                .appendQueryParameter("senderName", organiserName)
                .appendQueryParameter("packId", packId)
                .appendQueryParameter("packName", packName)
                .appendQueryParameter("categoryName", categoryName)
                .appendQueryParameter("senderUserId", getUserId())
                .apply { if (navigated_from != null) appendQueryParameter("navigated_from", navigated_from) }
                .appendQueryParameter("type", type.value)
                .appendQueryParameter(
                    getStringFromResource(R.string.param_refferedAt),
                    System.currentTimeMillis().toString()
                )


            /**
             * contact from LW if it's a new user we pass phone number or email id in param
             * not applicable when isContactOnLW is true
             */
            if (!isContactOnLW) {
                // New contacts get their phone number or, when onlyEmail is true, their email
                // under receiverEmail; contacts already on the app get neither.
                if (!onlyEmail) builder.appendQueryParameter(
                    "receiverPhoneNumber",
                    operatorNumber
                )
                else builder.appendQueryParameter("receiverEmail", operatorNumber)
            }

            // Without an explicit screen the link opens conversationPackDetail.
            if (prefered_screen != null) {
                builder.appendQueryParameter("screen", prefered_screen)
            } else {
                builder.appendQueryParameter("screen", "conversationPackDetail")
            }

            // onboardingKey is always present; a null key is sent as an empty value.
            builder.appendQueryParameter("onboardingKey", onBoardingKey ?: "")

            if (contentId != null) {
                builder.appendQueryParameter("contentId", contentId)
            }

            // Only a true letter sends "1"; false or null sends "0".
            if (letter == true){
                builder.appendQueryParameter("isLetter", "1")
            }else{
                builder.appendQueryParameter("isLetter", "0")
            }

            return builder.build()
        }

        /**
         * Same link shape as buildConversationUri, but without a conversation group id, with
         * navigated_from required, and with conversationFlow fixed to giftConversation.
         */
        fun buildGiftUri(
            organiserName: String,
            packId: String,
            packName: String,
            categoryName: String,
            operatorNumber: String? = "",
            onlyEmail: Boolean,
            isContactOnLW: Boolean = false,
            onBoardingKey: String? = null,
            contentId: String? = null,
            prefered_screen: String? = null,
            letter: Boolean? = null,
            navigatedFrom : String,
            type: ClubFriendInvited.InviteType,

            ): Uri {

            // Parameter order matches buildConversationUri apart from the added conversationFlow.
            val builder = Uri.Builder()
                .scheme(getStringFromResource(R.string.config_scheme))
                .authority(getStringFromResource(R.string.config_host))
                .appendQueryParameter("senderName", organiserName)
                .appendQueryParameter("packId", packId)
                .appendQueryParameter("packName", packName)
                .appendQueryParameter("categoryName", categoryName)
                .appendQueryParameter("senderUserId", getUserId())
                .appendQueryParameter("navigated_from", navigatedFrom)
                .appendQueryParameter("type", type.value)
                .appendQueryParameter("conversationFlow", "giftConversation")
                .appendQueryParameter(
                    getStringFromResource(R.string.param_refferedAt),
                    System.currentTimeMillis().toString()
                )


            /**
             * contact from LW if it's a new user we pass phone number or email id in param
             * not applicable when isContactOnLW is true
             */
            if (!isContactOnLW) {
                // The same receiver rule as buildConversationUri: phone or email for new contacts,
                // nothing when isContactOnLW is true.
                if (!onlyEmail) builder.appendQueryParameter(
                    "receiverPhoneNumber",
                    operatorNumber
                )
                else builder.appendQueryParameter("receiverEmail", operatorNumber)
            }

            if (prefered_screen != null) {
                builder.appendQueryParameter("screen", prefered_screen)
            } else {
                builder.appendQueryParameter("screen", "conversationPackDetail")
            }

            builder.appendQueryParameter("onboardingKey", onBoardingKey ?: "")

            if (contentId != null) {
                builder.appendQueryParameter("contentId", contentId)
            }

            // Only a true letter sends "1".
            if (letter == true){
                // As in buildConversationUri, isLetter is "1" only for true and "0" otherwise.
                builder.appendQueryParameter("isLetter", "1")
            }else{
                builder.appendQueryParameter("isLetter", "0")
            }

            return builder.build()
        }

        /**
         * Reads the system Resources' display metrics, so no context is needed; the value is the
         * full display height in pixels.
         */
        fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

        fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

        /**
         * Every user-id alias in this file resolves here; with nothing stored the result is "".
         */
        @JvmStatic
        fun getUserId(): String = AppPrefs.getString("USER_ID", "")

        /**
         * Further names for getUserId; they always return the same value.
         */
        fun getALuserId(): String = getUserId()

        fun getUserID(): String = getUserId()

        // The screen last opened (the base screens store its name as they start).
        fun whatScreen(): String = AppPrefs.getLastScreenName().orEmpty()

        /**
         * Same value as whatScreen.
         */
        fun currentScreenName(): String = whatScreen()

        /**
         * First name as stored under USER_FNAME.
         */
        fun getUserFirstName() = AppPrefs.getString("USER_FNAME")

        fun getUserLastName() = AppPrefs.getString("USER_LNAME")

        /**
         * Joins the stored first and last names with one space between them, whatever each holds.
         */
        fun getUserFullName() = "${AppPrefs.getString("USER_FNAME")} ${AppPrefs.getString("USER_LNAME")}"

        fun getUserName(): String = AppPrefs.getUserName()

        // The signed-in user's id, picture and profile under the other names the screens call them by.
        fun getCurrentUserId(): String = getUserId()

        @JvmStatic
        fun getUserIdentifier(): String = getUserId()

        fun getLoggedInUserId(): String = getUserId()

        /**
         * Without the rename, this property's getter would compile to getUserId() and clash with
         * the function of the same JVM name.
         */
        @get:JvmName("userIdValue")
        val userId: String get() = getUserId()

        /**
         * Renamed for the same reason as userId: its getter would clash with
         * getDefaultSignInResult().
         */
        @get:JvmName("defaultSignInResultValue")
        val defaultSignInResult: SignInResultModel get() = getDefaultSignInResult()

        /**
         * The stored profile picture URL, or "" when none is stored.
         */
        fun getAvatarUrl(): String = AppPrefs.getString("PROFILE_PIC", "")

        /**
         * Same as getUserProfileModel.
         */
        fun getCurrentUserProfile(): UserProfileModel = getUserProfileModel()

        /**
         * A stored number of 0 means none. Otherwise "+", the country code (default 1) and the
         * number are joined; for example 91 and 9876543210 give "+919876543210". A number stored
         * as a Long can't keep leading zeros.
         */
        fun getUserPhoneNumber(): String {
            return if (AppPrefs.getLong("MOBILE_NO", 0L) == 0L) {
                ""
            } else {
                "+" + AppPrefs.getInt("COUNTRY_CODE", 1) + AppPrefs.getLong("MOBILE_NO", 0L)
            }
        }

        /**
         * Reads Settings.Secure.ANDROID_ID through the application's content resolver.
         */
        fun getAndroidId(): String {
            return Settings.Secure.getString(MireTraApplication.appContext.contentResolver, Settings.Secure.ANDROID_ID)
        }


        /**
         * Maps three-letter day names to 0 for sun through 6 for sat, ignoring case; any other
         * string throws IllegalArgumentException.
         */
        fun getDayOfWeekIndex(item: String): Int{
            return when (item.lowercase(Locale.ROOT)) {
                "mon" -> {
                    1
                }
                "tue" -> {
                    2
                }
                "wed" -> {
                    3
                }
                "thu" -> {
                    4
                }
                "fri" -> {
                    5
                }
                "sat" -> {
                    6
                }
                "sun" -> {
                    0
                }
                else -> throw IllegalArgumentException("Wrong day name passed!!")
            }
        }

        /**
         * Copies only the String entries of the Bundle; values of other types return null from
         * getString and are skipped.
         */
        fun bundleToMap(extras: Bundle): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            for (key in extras.keySet()) {
                val value = extras.getString(key) ?: continue
                map[key] = value
            }
            return map

        }

        /**
         * Checks whether the saved day is offset days after dayId (direction 1) or before it (any
         * other direction). Indices don't wrap: dayId 6 plus 1 is 7, which never equals "sun" (0).
         * A null day gives false, and an unknown name throws from getDayOfWeekIndex.
         */
        fun isDayOffsetMatching(savedDayToCompare: String?, dayId: Int, offset: Int, direction: Int): Boolean{
            if (savedDayToCompare == null) return false
            return if (direction == 1) {
                dayId + offset == getDayOfWeekIndex(savedDayToCompare)
            } else {
                dayId - offset == getDayOfWeekIndex(savedDayToCompare)
            }
        }

        /**
         * True only when there is an active network that reports itself connected.
         */
        fun isConnected(pContext: Context): Boolean {
            val info = getActiveNetworkInfo2(pContext)
            return info != null && info.isConnected
        }

        /**
         * Only HTTP 403 counts as forbidden.
         */
        fun isForbiddenError(throwable: HttpException): Boolean {
            val code = throwable.code()
            return code == 403
        }

        // Checks whether the number belongs to a locally stored contact
        fun isContactOnMireTra(contactNumber: String?): Boolean {
            // null and "" are rejected before the database is touched.
            if (contactNumber.isNullOrEmpty()) {
                return false
            }

            // The lookup runs on the calling thread, so it blocks that thread if the DAO is
            // synchronous.
            val db = GlobalContext.get().get<MireTraDB>()
            val host: ContactModel? = db.contactsDao().getLocalContactByMobileNumber(contactNumber)
            Log.d("AppUtils", "isLongWalkFriend: $contactNumber   ${host != null}")
            return host != null
        }

        // Checks whether the user is the current user or in the local friends list
        fun isLongWalkFriend(userId: String): Boolean {
            // The signed-in user counts as a friend without a database lookup.
            if (userId == getUserId()) return true
            val db = GlobalContext.get().get<MireTraDB>()
            val host = db.lwFriendsDao().getUserById(userId)
            Log.d("AppUtils", "isLongWalkFriend: $userId   ${host.isEmpty()}")
            return host.isNotEmpty()
        }

        /**
         * Despite the parameter name, the input is minutes since midnight. Examples: 810 gives
         * "1:30 PM", 725 gives "12:05 PM", 0 gives "12:00 AM" and 545 gives "9:05 AM".
         */
        fun formatTimeAmPm(startHourOfDay: Int): String {
            val startHour = startHourOfDay / 60
            val startMinute = startHourOfDay % 60
            // Minutes are padded to two digits, for example 5 becomes "05".
            val isoStartMinute = if (startMinute < 10) "0$startMinute" else "$startMinute"

            return when {
                startHour > 12 -> {
                    "${(startHour - 12)}:$isoStartMinute PM"
                }

                // Hour 12 is noon, so it takes PM without subtracting 12.
                startHour == 12 -> {
                    "$startHour:$isoStartMinute PM"
                }

                startHour < 12 -> {
                    // Hour 0 is shown as 12 AM.
                    if (startHour == 0) {
                        "12:$isoStartMinute AM"
                    } else {
                        "$startHour:$isoStartMinute AM"
                    }
                }

                else -> ""
            }
        }

        /**
         * Same conversion as formatTimeAmPm, with "A.M." and "P.M." suffixes; for example 810
         * gives "1:30 P.M.".
         */
        fun formatTimeAmPmDots(startHourOfDay: Int): String {
            val startHour = startHourOfDay / 60
            val startMinute = startHourOfDay % 60
            val isoStartMinute = if (startMinute < 10) "0$startMinute" else "$startMinute"

            return when {
                startHour > 12 -> {
                    "${(startHour - 12)}:$isoStartMinute P.M."
                }

                startHour == 12 -> {
                    "$startHour:$isoStartMinute P.M."
                }

                startHour < 12 -> {
                    if (startHour == 0) {
                        "12:$isoStartMinute A.M."
                    } else {
                        "$startHour:$isoStartMinute A.M."
                    }
                }

                else -> ""
            }
        }

        /**
         * Schedules the daily reminder at alarmTime (minutes of day) when exact alarms are
         * allowed. Otherwise it asks for the permission, through a dialog on a live activity or a
         * toast plus the settings screen. The return value says whether the alarm was set.
         */
        fun setDailyReminder(context: Context, alarmTime: Int, dialogTag: String = "dialog", negativeCallback: ((CommonDialog) -> Unit)? = null, positiveCallback: ((CommonDialog) -> Unit)? = null): Boolean {
            val alarmManager = getAlarmManager(context)

            val canScheduleExactAlarms = canScheduleExactAlarms(alarmManager)

            if (canScheduleExactAlarms) {
                scheduleReminderAlarm(context, alarmTime, alarmManager)
            } else {
                // This branch runs only when exact alarms are refused, which
                // canScheduleExactAlarms allows only on API 31 and later, where isUiContext
                // exists.
                if (context.isUiContext && context is FragmentActivity && !context.isFinishing) {
                    showReminderDialog(context, dialogTag, negativeCallback, positiveCallback)
                } else {
                    Toast.makeText(context, "Please grant permission to set daily reminder for you.", Toast.LENGTH_LONG).show()
                    // Starting the settings screen uses NEW_TASK, so this works from a
                    // non-activity context too.
                    requestExactAlarmPermission(context = context)
                }
            }

            return canScheduleExactAlarms
        }

        fun setReminderFromTimeString(context: Context, timeString: String) {
            try {
                // An unparseable time string returns early, before anything is stored.
                val alarmTime = DateUtils.minutesOfDay(timeString) ?: return
                // The time is stored as set before the permission check, so it is kept even when
                // scheduling has to wait for the permission.
                AppPrefs.setReminderAlarm(true, alarmTime)
                setDailyReminder(context, alarmTime)
            } catch (e: Exception) {
                Log.e("AppUtils", ": ", e)
            }
        }

        /**
         * Sets a one-shot exact alarm at the next occurrence of alarmTime and records it in
         * AppPrefs.
         */
        private fun scheduleReminderAlarm(context: Context, alarmTime: Int, alarmManager: AlarmManager) {
            // The data and action must match cancelReminderAlarm's intent exactly, since
            // PendingIntent matching compares them, or the cancel wouldn't find this alarm.
            val alarmIntent = Intent(context.applicationContext, AlarmReceiver::class.java).apply {
                data = Uri.parse("custom://9999")
                action = "9999"
            }

            // Request code 0 with the same intent returns the same PendingIntent each time, so
            // scheduling again replaces the earlier alarm instead of adding one.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)

            // Builds today's date at the reminder time. Example: 450 minutes gives 07:30:00.000.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, alarmTime / 60)
                set(Calendar.MINUTE, alarmTime % 60)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Schedule for tomorrow if time has passed
            if (System.currentTimeMillis() > calendar.timeInMillis) {
                // If the time has already passed today, it moves to tomorrow; for example at 09:00
                // a 07:30 reminder is set for 07:30 the next day.
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }

            // setExactAndAllowWhileIdle fires once, even in Doze; it doesn't repeat by itself.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            AppPrefs.setReminderAlarm(true, alarmTime)
        }

        /**
         * Shows the permission prompt as a CommonDialog and routes its two buttons to the caller's
         * callbacks.
         */
        private fun showReminderDialog(activity: FragmentActivity, dialogTag: String, negativeCallback: ((CommonDialog) -> Unit)?, positiveCallback: ((CommonDialog) -> Unit)?) {
            val dialogModel = CommonDialogModel(
                imageId = R.drawable.ic_reminder_ringing_bell,
                title = "Set a daily reminder",
                message = "Keep your streak alive and never miss a new daily question!",
                handler = "Allow",
                cancel = "Cancel",
                viewType = "custom_dialog_with_image_rughtaligned_cta"
            )

            val commonDialog = CommonDialog.newInstance(dialogModel)
            // The listeners are set after show() on the same instance, so they apply to the dialog
            // that is shown.
            commonDialog.show(activity.supportFragmentManager, dialogTag)

            // Each button either runs its callback or, when none was given, dismisses the dialog.
            commonDialog.setCancelListener {
                handleCancelClick(negativeCallback, commonDialog, it)
            }

            commonDialog.setHandlerListener {
                handleHandlerClick(positiveCallback, commonDialog, it)
            }
        }

        /**
         * invoke returns Unit, which is non-null, so dismiss() runs only when negativeCallback is
         * null; a given callback must dismiss the dialog itself.
         */
        private fun handleCancelClick(negativeCallback: ((CommonDialog) -> Unit)?, commonDialog: CommonDialog, it: View) {
            negativeCallback?.invoke(commonDialog) ?: commonDialog.dismiss()
        }

        /**
         * Same rule as handleCancelClick: dismiss() runs only when there is no positiveCallback.
         */
        private fun handleHandlerClick(positiveCallback: ((CommonDialog) -> Unit)?, commonDialog: CommonDialog, it: View) {
            positiveCallback?.invoke(commonDialog) ?: commonDialog.dismiss()
        }

        /**
         * Before API 31 exact alarms need no runtime grant, so the answer is always true there.
         */
        fun canScheduleExactAlarms(alarmManager: AlarmManager) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }

        /**
         * Opens the system screen where the user can allow exact alarms for this package.
         */
        fun requestExactAlarmPermission(context: Context) {
            val intent =
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))
            // NEW_TASK lets this be started from an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Cancels the reminder by rebuilding the same PendingIntent as scheduleReminderAlarm, then
         * marks it off while keeping the stored time.
         */
        fun cancelReminderAlarm(context: Context) {
            val alarmManager = getAlarmManager(context)
            val alarmIntent = Intent(context.applicationContext, AlarmReceiver::class.java).apply {
                data = Uri.parse("custom://9999")
                action = "9999"
            }
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE))

            // Only the on/off flag changes; the last time stays stored.
            AppPrefs.setReminderAlarm(false, AppPrefs.getReminderAlarmTime())
        }

        /**
         * A reminder counts as set only while the stored flag is on and exact alarms are still
         * allowed, so a revoked permission reads as not set.
         */
        fun isDailyReminderSet(): Boolean {
            return AppPrefs.getBoolean("PREF_ALARM_REMINDER", false) &&
                    canScheduleExactAlarms(getAlarmManager(MireTraApplication.appContext))
        }

        /**
         * Registers a daily repeating broadcast to DailyRefreshReceiver starting at the next
         * 00:00:10 local time.
         */
        fun scheduleDailyRefresh(context: Context) {
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 111, so
            // calling this again replaces the schedule rather than adding one.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                111,
                Intent(context, DailyRefreshReceiver::class.java),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The extra 10 seconds on now only matters when called just before midnight; the first
            // alarm is still the next day's 00:00:10.
            getAlarmManager(context).setRepeating(
                AlarmManager.RTC_WAKEUP,
                getNextMorningMillis(System.currentTimeMillis() + 10000),
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        }

        /**
         * Casts the system service to AlarmManager.
         */
        fun getAlarmManager(context: Context) : AlarmManager {
            return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }

        /**
         * The two strings are joined with opacityValue first, so the leading "#" must come from
         * opacityValue. Example: "#80" and "FF0000" give "#80FF0000", red at half opacity. Any
         * parse failure returns white.
         */
        fun parseColorWithOpacity(context: Context, colorCodeString: String, opacityValue: String): Int {
            var color = ContextCompat.getColor(context, R.color.white)
            try {
                color = Color.parseColor("$opacityValue$colorCodeString")
            } catch (e: Exception) {
            }

            return color
        }

        /**
         * Parses the remote-config colour string and falls back to color_4e5256 when it is missing
         * or malformed.
         */
        fun getColorFromPrefs(context: Context): Int {
            val colorString = RemoteConfigManager.onboardingSkipColour
            var color = ContextCompat.getColor(context, R.color.color_4e5256)
            try {
                color = Color.parseColor(colorString)
            } catch (e: Exception) {
            }

            return color
        }

        /**
         * Normalises the number with libphonenumber, using CountryCodeHolder's region for numbers
         * without a "+", and opens an SMS app with the text prefilled. Any parse or launch failure
         * shows a "something went wrong" toast.
         */
        fun sendSms(context: Context?, sms: String, contactNumber: String?) {
            try {
                val number = PhoneNumberUtil.getInstance()
                    .parse(contactNumber, CountryCodeHolder.countryIsoCode)
                // Example: "09876543210" with region IN parses to country code 91 and national
                // number 9876543210, giving "+919876543210".
                val phoneNumber = "+" + number.countryCode + number.nationalNumber

                val smsIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = "sms:$phoneNumber".toUri()
                    putExtra("sms_body", sms)
                    putExtra("address", phoneNumber)
                }
                context?.startActivity(smsIntent)
            } catch (e: Exception) {
                Log.e("AppUtils", "error while sending invite: ", e)
                context?.showToastShort(getStringFromResource(R.string.something_went_wrong))
            }
        }

        /**
         * Same check as isConnected, but it uses the application context.
         */
        fun isNetworkAvailable(): Boolean {
            val context = MireTraApplication.applicationContext
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isConnectedOrConnecting
        }

        /**
         * Sends the current user id and full name to UserIdentity.
         */
        fun updateUserName() {
            UserIdentity.identifyUser(getUserId(), getUserFullName())
        }

        /**
         * Builds a profile from the values stored in AppPrefs; location is parsed from stored
         * JSON.
         */
        @JvmStatic
        fun getUserProfileModel(): UserProfileModel {
            // Missing or malformed location JSON leaves location null instead of failing the whole
            // profile.
            val userLocationDataString = AppPrefs.prefs.getString("user_location_data", null)
            val userLocationData = if (userLocationDataString != null) {
                try {
                    GsonBuilder().create().fromJson(userLocationDataString, UserLocationModel::class.java)
                } catch (e: Exception) {
                    null
                }
            } else null
            // A stored gender id of 0 is treated as unset and becomes null.
            val userProfileModel = UserProfileModel(
                0.0,
                firstName = AppPrefs.getString("USER_FNAME", ""),
                gender = AppPrefs.getString("USER_GENDER", ""),
                lastName = AppPrefs.getString("USER_LNAME", ""),
                profileImageURL = AppPrefs.getString("PROFILE_PIC", ""),
                isEligibleAmbassador = AppPrefs.getBoolean("IS_AMBASSADOR_ELIGIBLE", false),
                dobLabel = AppPrefs.getString("DOB_LABEL", ""),
                genderId = if (AppPrefs.getInt("USER_GENDER_ID", 0) == 0) null else AppPrefs.getInt(
                    "USER_GENDER_ID", 0
                ),
                location = userLocationData,
                ageLabel = AppPrefs.getString("AGE_LABEL", "")
            )
            return userProfileModel
        }

        /**
         * Builds a sign-in result from stored values; the profile here has fewer fields than
         * getUserProfileModel's.
         */
        fun getDefaultSignInResult(): SignInResultModel {
            return SignInResultModel().also {
                it.profile = UserProfileModel(
                    0.0,
                    firstName = AppPrefs.getString("USER_FNAME", ""),
                    gender = AppPrefs.getString("USER_GENDER", ""),
                    lastName = AppPrefs.getString("USER_LNAME", ""),
                    profileImageURL = AppPrefs.getString("PROFILE_PIC", ""),
                    ageLabel = AppPrefs.getString("AGE_LABEL", "")
                )
                it.userId = AppPrefs.getString("USER_ID", "")
                // A missing country code becomes -1, and a missing mobile number becomes the
                // string "0".
                it.phone = ContactsModel(
                    AppPrefs.getInt("COUNTRY_CODE", -1),
                    numberString = AppPrefs.getLong("MOBILE_NO", 0L).toString()
                )
            }
        }

        // The friends tab's friend count, stored as updateFriendCount stores it.
        fun setCount(count: Int) = updateFriendCount(count)

        // A section header's count: the number of entries in the list.
        fun getCountText(list: Collection<*>?): String = (list?.size ?: 0).toString()

        // Shares an invite message toward a phone number, from any context.
        fun showLink(msg: String, context: Context, mobileNumber: String) {
            // Same invite share as openShareSheet, but for any context.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, msg).putExtra("address", mobileNumber)
            // NEW_TASK lets the chooser start from a non-activity context such as the application
            // context.
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /**
         * A short invite link to the signed-in user, tagged with inviteParams; with isStringForInvitation
         * the invite message around it. The receiver's phone goes into the link.
         */
        fun createInviteLink(
            isStringForInvitation: Boolean,
            isBackInteraction: Boolean,
            inviteParams: DynamicLinkParams,
            contactNameFromPhoneBook: String? = null,
            phoneFromPhoneBook: String? = null
        ): io.reactivex.Single<String> {
            // The link carries the signed-in user as sender and the phonebook number as receiver,
            // with the contacts invite type.
            val uri = buildInviteUri(getUserId(), getUserFullName(), receiverPhoneNumber = phoneFromPhoneBook,
                type = ClubFriendInvited.InviteType.contacts)
            // The Single emits the short link; with isStringForInvitation the join_longwalk text
            // is put before it, separated by a space.
            return unnamed.DeepLinkHelper().createShareLink(uri, true, true, false, "", inviteParams, null, null, null,
                ClubFriendInvited.InviteType.contacts)
                .map { if (isStringForInvitation) "${getStringFromResource(R.string.join_longwalk)} $it" else it }
        }

        /**
         * The first call only stores the count; later calls store it and send
         * FriendCountChangedEvent, but only when the count differs.
         */
        fun updateFriendCount(friendCount: Int) {
            // Without the key, the count is saved silently, so the first value never raises an
            // event.
            if (AppPrefs.checkPrefkeyExist("prefFriendCount")) {
                val actualFriendCount = AppPrefs.getInt("prefFriendCount", 0)
                if (friendCount != actualFriendCount) {
                    AppPrefs.put("prefFriendCount", friendCount)
                    FriendCountChangedEvent(friendCount).track()
                }
            } else {
                AppPrefs.put("prefFriendCount", friendCount)
            }
        }

        /**
         * Returns the stored location's city, or null when no location is stored or the JSON
         * doesn't parse.
         */
        fun getUserCity(): String? {
            return try {
                val userLocationDataString = AppPrefs.prefs.getString("user_location_data", null)
                val userLocationData = if (userLocationDataString != null) {
                    try {
                        val gson = GsonBuilder().create()
                        gson.fromJson(userLocationDataString, UserLocationModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else null

                userLocationData?.cityName

            } catch (e: Exception) {
                // The outer catch covers failures reading prefs; those go to the crash log and
                // give null.
                DebugLog.logToCrashlytics("AppUtils", "AppUtils.getLoggedInUserCity", e)
                null
            }
        }

        /**
         * Like getUserCity, but returns the country's full name; a read failure outside the parse
         * isn't caught here.
         */
        fun getUserCountry(): String? {
            val userLocationDataString = AppPrefs.prefs.getString("user_location_data", null)
            val userLocationData = if (userLocationDataString != null) {
                try {
                    val gson = GsonBuilder().create()
                    gson.fromJson(userLocationDataString, UserLocationModel::class.java)
                } catch (e: Exception) {
                    null
                }
            } else null

            return userLocationData?.countryFullName
        }

        /**
         * Deserialises the stored IS_AMBASSADOR JSON; a parse failure is logged and gives null.
         */
        fun getAmbassadorModel(): AmbassadorModel? {
            return try {
                val serializedModel = AppPrefs.getString("IS_AMBASSADOR")
                Gson().fromJson(serializedModel, AmbassadorModel::class.java)
            } catch (e: Exception) {
                DebugLog.logException(e)
                return null
            }
        }

        /**
         * Deserialises the stored MATCH_PREFERENCES JSON the same way; a parse failure gives null.
         */
        fun getMatchPreferences(): MatchPreferenceModel? {
            return try {
                val serializedModel = AppPrefs.getString("MATCH_PREFERENCES")
                Gson().fromJson(serializedModel, MatchPreferenceModel::class.java)
            } catch (e: Exception) {
                DebugLog.logException(e)
                return null
            }
        }

        /**
         * Shows the url in a WebViewFragment presented as a dialog on the given FragmentManager.
         */
        fun openWebViewDialog(url: String, fragmentManager: FragmentManager) {
            val webViewFragment = WebViewFragment.newInstance(url)
            LWMasterDialogFragment.showFragmentAsDialog(fragmentManager, webViewFragment)
        }

        /**
         * Opens an email app addressed to the support mailbox with the version subject and the
         * diagnostics body; if no app handles mailto, nothing happens.
         */
        fun sendFeedbackEmail(activity: Activity) {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
                putExtra(Intent.EXTRA_SUBJECT, getFeedbackSubject())
                putExtra(Intent.EXTRA_TEXT, getFeedbackBody())
            }
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        /**
         * The subject carries the version name with the version code in parentheses.
         */
        fun getFeedbackSubject(): String = "Strollapp v${getAppVersionName()}(${getAppVersionCode()}): Feedback"

        /**
         * Builds the diagnostics text: user id, contacts permission, notification status, app
         * version, manufacturer, model, SDK level and network type. The last line has no trailing
         * newline.
         */
        fun getFeedbackBody(): String {
            val userId = getUserId()
            val context = MireTraApplication.appContext
            val contactsPermission = NetworkUtils.hasContactsPermission(context)
            val isNotificationEnabled = getNotificationStatus(context)
            val appVersion = getAppVersionName()
            val buildVersion = Build.VERSION.SDK_INT
            val buildManufacturer = Build.MANUFACTURER
            val buildDevice = Build.MODEL
            val networkStatus = getNetworkType(context)

            val body = buildString {
                appendLine("-------------------------------------")
                appendLine("Thank you for sharing feedback! The below information is for our development team for any debugging required.")
                appendLine("-------------------------------------")
                appendLine()
                appendLine("User Id:$userId")
                appendLine("PhoneBook access: $contactsPermission")
                appendLine("Notification: $isNotificationEnabled")
                appendLine("Application Version: $appVersion")
                appendLine("Manufacturer: $buildManufacturer")
                appendLine("Device Model: $buildDevice")
                appendLine("Operating System: $buildVersion")
                append("Network Connection: $networkStatus")
            }
            return body
        }

        /**
         * Super ambassador is checked first, then a stored ambassador model; otherwise NA.
         */
        fun getAmbassadorType(): String {
            return if (AppPrefs.isUserSuperAmbassador) {
                AmbassadorType.SUPER.value
            } else if (isAmbassador()) {
                AmbassadorType.NORMAL.value
            } else AmbassadorType.NA.value
        }

        /**
         * Reads PLACE_API_KEY from the application meta-data and Base64-decodes it as UTF-8.
         */
        fun getPlaceApiKey(): String {
            val context = MireTraApplication.appContext
            val ai: ApplicationInfo = context.packageManager.getApplicationInfo(context.applicationContext.packageName, PackageManager.GET_META_DATA)
            // The meta-data value is turned into a string before decoding, so the manifest entry
            // has to hold Base64 text.
            return String(Base64.decode("${ai.metaData.get("PLACE_API_KEY")}", Base64.DEFAULT), Charsets.UTF_8)
        }


        fun getPostType(analyticsSource: String?): String {
            // "clubMoments" is reported as "jalnoRa"; null or unknown sources become "journal".
            return when (analyticsSource) {
                "conversation" -> "conversation"
                "groupPrompt" -> "groupPrompt"
                "jalnoRa", "clubMoments" -> "jalnoRa"
                else -> "journal"
            }
        }

        fun parseQueryParams(query: String): Map<String, String> {
            // An empty query still gives one entry, mapping "" to "". Example: "a=1&b" gives {a=1,
            // b=}.
            val queryParams = query.split("&")
            val params = HashMap<String, String>()
            for (param in queryParams) {
                // A bare key maps to an empty value, and "a=b=c" keeps "b=c". Values aren't
                // URL-decoded, and a repeated key keeps the last value.
                val parts = param.split("=", limit = 2)
                params[parts[0]] = parts.getOrElse(1) { "" }
            }
            return params
        }

        /**
         * Returns 1 only when remote config sets type to 1 and the user was created on or after
         * its signed_up_post date; every other case, including any failure, returns 0.
         */
        fun isContentExposed(): Int {
            return try {
                val remoteConfigIsContentExposed: RCIsContentExposedModel? = RemoteConfigManager.isContentExposed
                val contentExposeDate = remoteConfigIsContentExposed?.signed_up_post
                val contentExposeFlag = remoteConfigIsContentExposed?.type
                var contentExposeBoolean = false
                // Both config values must be present, or the result stays 0.
                if(!contentExposeFlag.isNullOrEmpty() && !contentExposeDate.isNullOrEmpty()){
                    val flag = contentExposeFlag.toInt()
                    // When no creation time is stored, a fixed default timestamp is used.
                    val userCreationTimestamp = AppPrefs.getLong("user_creation_timestamp", 1457527137000L)
                    val exposeDate = DateUtils.parseDate(contentExposeDate, "dd-MM-yyyy")
                    // An unparseable date makes parseDate return null, the !! throws, and the
                    // catch returns 0; a non-numeric type fails earlier in toInt() the same way.
                    val isAfter = DateUtils.isAfterOrEqual(Date(userCreationTimestamp), exposeDate!!)
                    contentExposeBoolean = flag == 1 && isAfter
                }

                if(contentExposeBoolean) 1 else 0
            } catch (e: Exception) {
                Log.e("AppUtils", "isContentExposed : ", e)
                0
            }
        }

        /**
         * A stored super-ambassador eligibility of true is returned directly; otherwise normal
         * ambassador eligibility decides.
         */
        fun isEligibleForSuperAmbassador(): Boolean {
            return if (AppPrefs.isUserEligibleToBeSuperAmbassador){
                AppPrefs.isUserEligibleToBeSuperAmbassador
            } else {
                isAmbassadorEligible()
            }
        }

        /**
         * True for a super ambassador, or when a stored ambassador model exists.
         */
        fun isSuperOrNormalAmbassador(): Boolean {
            return if (AppPrefs.isUserSuperAmbassador) true else isAmbassador()
        }

        /**
         * True when IS_AMBASSADOR deserialises to a non-null model; a parse error is logged and
         * gives false.
         */
        fun isAmbassador(): Boolean {
            return try {
                val serializedModel = AppPrefs.getString("IS_AMBASSADOR")
                Gson().fromJson(serializedModel, AmbassadorModel::class.java) != null
            } catch (e: Exception) {
                DebugLog.logException(e)
                return false
            }
        }

        /**
         * True if any one of the three stored ids is non-empty.
         */
        fun hasFacebookIds(): Boolean {
            return AppPrefs.getString("fbqsid").isNotEmpty() || AppPrefs.getString("fgqgid").isNotEmpty() || AppPrefs.getString("fb_pack_id").isNotEmpty()
        }

        fun isAmbassadorEligible(): Boolean {
            return AppPrefs.getBoolean("IS_AMBASSADOR_ELIGIBLE", false)
        }

        /**
         * A null string counts as blank.
         */
        fun isBlankString(string: String?): Boolean {
            if (string == null) {
                return true
            }
            // This trims every character up to and including the space, so strings made only of
            // spaces or control characters count as blank.
            return string.trim { it <= ' ' }.isEmpty()
        }

        /**
         * The CleverTap default instance must already exist; if getDefaultInstance returns null,
         * the !! throws.
         */
        fun getCleverTapId(): String {
            return CleverTapAPI.getDefaultInstance(MireTraApplication.appContext)!!.cleverTapID
        }

        /**
         * Null, empty collections and blank strings are empty; any other type throws.
         */
        fun isEmptyValue(value: Any?): Boolean {
            if (value == null) return true

            when (value) {
                is Collection<*> -> return value.isEmpty()
                is String -> return isBlankString(value)
            }

            // Example: isEmptyValue(0) throws IllegalArgumentException instead of returning false.
            throw IllegalArgumentException("You can only pass String and Collection type objects in this method")
        }

        /**
         * Stores the model as JSON under IS_AMBASSADOR, the key that isAmbassador and
         * getAmbassadorModel read.
         */
        fun setAmbassador(value: AmbassadorModel?) {
            AppPrefs.put("IS_AMBASSADOR", toJsonString(value))
        }

        /**
         * value must be non-null; null makes the !! throw.
         */
        fun setAmbassadorEligible(value: Boolean?) {
            AppPrefs.put("IS_AMBASSADOR_ELIGIBLE", value!!)
        }

        /**
         * False until the flag is stored.
         */
        fun isLocationToggleOn(): Boolean {
            return AppPrefs.getBoolean("is_location_toggle_on", false)
        }

        /** A stored on/off flag; false until set. */
        fun isFlagEnabled(key: String): Boolean = AppPrefs.getBoolean(key, false)

        /** The ubuntu reaction has no switch: every other comment row toggles it unconditionally. */
        fun isUbuntuEnabled(): Boolean = true

        /** No template row has a preview layout, so the future-day card is never highlighted (start button shows). */
        fun getPreviewLayout(): Boolean = false

        /**
         * Wraps the template and existing answers with the source as action, and posts them as a
         * sticky event tagged eventTag.
         */
        fun sendBlankEvent(
            dataModel: BlankGeneralModel?,
            eventTag: String,
            existingAnswers: Answers? = null,
            isEdit: Boolean? = false,
            isClone: Boolean? = false,
            onBoardingKey: String? = null,
            isPartnerCTA: Boolean = false,
            contentId: String? = null,
            source: String? = null
        ) {
            if (dataModel == null) {
                return
            }

            val blanksDataModel = FillPathEditDataModel(dataModel, existingAnswers, action = source)

            // Only templates whose type is "blanks_general" post anything; other types are
            // dropped.
            when(dataModel.type){
                "blanks_general" -> {
                    EventBus.postStickyTagged(2, blanksDataModel, eventTag)
                }

            }

        }

        /**
         * Opens the fill screen of the feed tagged eventTag to edit an answer, with its audience
         * settings, as code 2 of that feed.
         */
        fun openFillJournal(
            template: BlankGeneralModel,
            eventTag: String,
            answers: Answers?,
            hideFrom: Boolean?,
            customGroups: Boolean?,
            isPublic: Boolean = false,
            source: String? = null
        ) {
            // Always posts, with no type check, unlike sendBlankEvent.
            EventBus.postStickyTagged(
                2,
                FillPathEditDataModel(template, answers, hideFrom, customGroups, isPublicPost = isPublic, action = source),
                eventTag
            )
        }

        /**
         * Posts the template, answers and the blocked and allowed lists for the selective-sharing
         * screen, using the same sticky code 2 as sendBlankEvent.
         */
        fun sendSelectiveSharingEvent(
            dataModel: BlankGeneralModel?,
            eventTag: String,
            existingAnswers: Answers? = null,
            blocked_contacts: List<String>? = null,
            allowed_contacts: List<String>? = null,
            isClone: Boolean = false,
            contentId: String? = null,
            source: String? = null
        ) {
            if (dataModel == null) {
                return
            }

            val selectiveSharingModel = FillPathSelectiveSharingModel(
                template = dataModel,
                answers = existingAnswers,
                hideFromUserList = blocked_contacts,
                sharedWithGroups = allowed_contacts,
                action = source
            )

            // As in sendBlankEvent, only "blanks_general" templates post.
            when(dataModel.type){
                "blanks_general" -> {
                    EventBus.postStickyTagged(2, selectiveSharingModel, eventTag)
                }

            }

        }

        /**
         * Unknown ids fall back to the filled heart.
         */
        fun getEmojiDrawableRes(emojiId: String): Int {
            return when (emojiId) {
                "EJ-1" -> R.drawable.emoji_prayer_filled
                "EJ-3" -> R.drawable.emoji_laugh_filled
                else -> R.drawable.emoji_heart_filled
            }
        }

        /**
         * Unknown ids fall back to the empty heart, matching getEmojiDrawableRes.
         */
        fun getEmojiEmptyIconRes(emojiId: String): Int {
            return when (emojiId) {
                "EJ-1" -> R.drawable.ic_prayer_empty
                "EJ-3" -> R.drawable.ic_laugh_empty
                else -> R.drawable.ic_heart_empty
            }
        }

        /**
         * Scales by the screen's horizontal dpi rather than the density bucket. Example: xdpi 420
         * and 40 dp give 40 × 2.625 = 105 pixels.
         */
        fun dpToPxScaled(dp: Int): Int {
            val density: DisplayMetrics = MireTraApplication.appContext.resources.displayMetrics
            val dimension: Float = dp * (density.xdpi / 160)
            return (dimension).roundToInt()
        }

        /**
         * Requests the Play in-app review flow and launches it when the request succeeds; each
         * outcome is only logged.
         */
        fun launchInAppReview(activity: LWBaseActivity) {
            val manager: ReviewManager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            // The launch needs the ReviewInfo from a successful request, so it nests inside this
            // listener.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener {
                        if (it.isSuccessful) {
                            DebugLog.logDebug("AppUtils", "Review submitted")
                        }
                    }
                } else {
                    // The failure path reads the error code from the RuntimeExecutionException
                    // thrown by the review task.
                    val reviewErrorCode = (task.exception as RuntimeExecutionException).errorCode
                    DebugLog.logDebug("AppUtils", "In-app review failed: $reviewErrorCode")
                }
            }
        }

        /**
         * Shows a tooltip above a tagged span in fill_path with reply and view-profile actions. A
         * small anchor view is added to the TextView's parent at the span's middle and removed
         * when the tooltip closes.
         */
        fun <M> showTagClickDialog(
            fill_path: TextView, clickedOffset: Int, taggedTextEndOffset: Int, eventTag: String, userId: String, taggedApiName: M, sparkAnswerText: String, sparkAnswerId: String
        ) {
            try {
                // The line holding the tapped character decides the anchor's height.
                val line = fill_path.layout.getLineForOffset(clickedOffset)
                val gContext = MireTraApplication.appContext
                val centerView = View(gContext)
                centerView.layoutParams = ViewGroup.LayoutParams(
                    AppUtils.dpToPxScaled(40), AppUtils.dpToPxScaled(20)
                )
                // Midpoint of the tagged text. Example: clickedOffset 10 and end 20 give offset
                // 15.
                val offset = clickedOffset + (taggedTextEndOffset - clickedOffset) / 2
                // The horizontal position within the text layout is used directly as the anchor's
                // x in the parent.
                centerView.x = fill_path.layout.getPrimaryHorizontal(offset)
                // get TextView's screen location
                val location = IntArray(2)
                fill_path.getLocationInWindow(location)
                var lineBottomY = 0
                // On the first line lineBottomY stays 0; otherwise it is the bottom of the line
                // above the tapped one.
                if (line > 0) {
                    lineBottomY = fill_path.layout.getLineBottom(line - 1)
                }

                // Set the vertical position of the centerView
                centerView.y = (fill_path.y + lineBottomY + AppUtils.dpToPxScaled(20))
                (fill_path.parent as ViewGroup).addView(centerView)
                // create the tooltip using the centerView
                val tooltipView = View.inflate(
                    gContext, R.layout.tagged_user_click_dialog_layout, null
                )
                // The anchor view added to the parent is removed again in the dismiss listener
                // (onDismissListener).
                val tooltip: Tooltip = Tooltip.Builder(gContext).dismissOnOutsideTouch(true).anchorView(centerView)
                    .contentView(tooltipView, R.id.tv_reply).text("Reply").gravity(Gravity.TOP)
                    .arrowColor(
                        ResourcesCompat.getColor(
                            fill_path.context.resources, R.color.black_87, null
                        )
                    ).dismissOnInsideTouch(false)
                    .backgroundColor(
                        ResourcesCompat.getColor(
                            fill_path.context.resources, R.color.black_87, null
                        )
                    )
                    .onDismissListener { closeEvent ->
                        removeTooltipView(
                            fill_path, centerView, closeEvent
                        )
                    }
                    .build()


                // Handle clicks in tooltip
                tooltipView.findViewById<TextView>(R.id.tv_sharemoment).setOnClickListener { v ->
                    trackSparkAnswerClick(
                        sparkAnswerText,
                        sparkAnswerId,
                        taggedApiName,
                        eventTag,
                        tooltip,
                        v
                    )
                }

                // View profile posts the user id as sticky code 4 and closes the tooltip.
                tooltipView.findViewById<TextView>(R.id.tv_viewprofile).setOnClickListener { v ->
                    trackTagUserClick(
                        userId,
                        eventTag,
                        tooltip,
                        v
                    )
                }

                // Show the tooltip
                tooltip.show()
            } catch (e: Exception) {
                // Failures such as a null layout before measurement, or a parent that isn't a
                // ViewGroup, are logged, and no tooltip is shown.
                Log.e("AppUtils", "showTagClickDialog: ", e)
            }
        }

        /**
         * Detaches the anchor view added by showTagClickDialog, so anchors don't pile up across
         * taps.
         */
        private fun removeTooltipView(
            tv: TextView, centerView: View, closeEvent: Tooltip
        ) {
            (tv.parent as ViewGroup).removeView(centerView)
        }

        /**
         * Posts the answer text, id and payload as sticky code 23, the same event TrackedClickSpan
         * sends, then closes the tooltip.
         */
        private fun trackSparkAnswerClick(
            sparkAnswerText: String,
            sparkAnswerId: String,
            taggedApiName: Any?,
            eventTag: String,
            tooltip: Tooltip,
            v: View
        ) {
            EventBus.postStickyTagged(
                23, EventPayload(sparkAnswerText, sparkAnswerId, taggedApiName), eventTag
            )
            tooltip.dismiss()
        }

        /**
         * Posts the tagged user's id as sticky code 4 to eventTag, then closes the tooltip.
         */
        private fun trackTagUserClick(
            userId: String,
            eventTag: String,
            tooltip: Tooltip,
            v: View
        ) {
            EventBus.postStickyTagged(4, userId, eventTag)
            tooltip.dismiss()
        }

        /**
         * Floats a "+number" badge with the emoji up from imageView and fades it out over 1000 ms,
         * then removes it.
         */
        fun showFlyingEmoji(imageView: ImageView, number: Int, )  {
            // The parent must be a ConstraintLayout; any other parent throws ClassCastException
            // here.
            val root = imageView.parent as ConstraintLayout
            // The badge copies the image's params, then is pinned to its top and start edges at 50
            // scaled dp wide.
            val containerLayoutparam = ConstraintLayout.LayoutParams(imageView.layoutParams)
            containerLayoutparam.width = dpToPxScaled(50)
            containerLayoutparam.topToTop = imageView.id
            containerLayoutparam.startToStart = imageView.id

            val multipleLikeEmojiLayout = LayoutInflater.from(imageView.context).inflate(R.layout.flying_emoji_layout, null)
            multipleLikeEmojiLayout.setLayoutParams(containerLayoutparam)

            // The emoji is taken from the image's drawable, or from its background when it has no
            // drawable.
            if (imageView.drawable != null) multipleLikeEmojiLayout.findViewById<ImageView>(R.id.img_emoji).background = imageView.drawable
            else multipleLikeEmojiLayout.findViewById<ImageView>(R.id.img_emoji).background = imageView.background
            multipleLikeEmojiLayout.findViewById<TextView>(R.id.tv_count).text = "+$number"

            root.addView(multipleLikeEmojiLayout)
            val tempAnimSet = AnimatorSet()
            // The badge is removed from root when the animation ends, so repeated reactions don't
            // leave views behind.
            tempAnimSet.doOnEnd { root.removeView(multipleLikeEmojiLayout) }
            val translatetuch = ObjectAnimator.ofFloat(multipleLikeEmojiLayout, View.TRANSLATION_Y, 0f, -300f)

            val fadeOut = ObjectAnimator.ofFloat(multipleLikeEmojiLayout, View.ALPHA, 1f, 0f)
            tempAnimSet.playTogether(fadeOut, translatetuch)
            fadeOut.startDelay = 0
            fadeOut.duration = 1000
            translatetuch.duration = 1000
            tempAnimSet.start()
        }

        /**
         * Returns the map's entries as pairs, in the numeric-suffix order of getSortComparator.
         */
        fun sortMediaList(mediaMap: Map<String, MediaObject>): List<Pair<String, MediaObject>> {
            val nonMirrorMediaList = mediaMap.toList()
            return nonMirrorMediaList.sortedWith(
                getSortComparator()
            )
        }

        /**
         * Stores the flag under is_location_popup_shown.
         */
        fun setLocationPopupShown(value: Boolean) {
            AppPrefs.put("is_location_popup_shown", value)
        }

        /**
         * Matches viewName against fragment class names: the post-detail screen maps to
         * ALL_COMMENTS, and every other name to HOME.
         */
        fun getFeedType(viewName: String): Screen {
            return when (viewName) {
                HomeFeedFragment::class.java.name -> {
                    Screen.HOME
                }

                HomePostDetailFragment::class.java.name -> {
                    Screen.ALL_COMMENTS
                }
                else -> {
                    Screen.HOME
                }
            }
        }
    }

    /**
     * The invite and friend helpers the add-friend screen calls under AppUtils.DimenUtils.
     */
    object DimenUtils {
        /**
         * Same value as the companion's getUserId.
         */
        fun getLoggedInUserId(): String = getUserId()

        // True when the user is among the signed-in user's friends stored on the device.
        fun isAlreadyFriend(userId: String?): Boolean = userId != null &&
            GlobalContext.get().get<MireTraDB>().lwFriendsDao().getUserById(userId).isNotEmpty()

        // The signed-in user's invite link for a receiver's phone number.
        fun buildInviteLink(userId: String, userName: String, receiverPhoneNumber: String?, receiverId: String?): Uri =
            buildInviteUri(userId, userName, receiverPhoneNumber, receiverId, type = ClubFriendInvited.InviteType.contacts)

        /**
         * Builds a dynamic link around uri with the UTM parameters from inviteParams.
         */
        fun createDynamicLink(uri: Uri, inviteParams: DynamicLinkParams): Uri =
            unnamed.DeepLinkHelper().buildDynamicLink2(uri, utmParams = inviteParams)

        /**
         * Shortens the link asynchronously; listener receives the ShortDynamicLink on success.
         */
        fun shortenDynamicLink(uri: Uri, listener: com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.dynamiclinks.ShortDynamicLink>) =
            unnamed.DeepLinkHelper().shortenUrl(uri, listener, null)

        // Opens the messaging app with the message to the number.
        fun sendInviteMessage(activity: Activity?, msg: String, mobileNumber: String) {
            // smsto: addresses the number, and sms_body prefills the text; a null activity does
            // nothing.
            activity?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobileNumber")).putExtra("sms_body", msg))
        }
    }
}
