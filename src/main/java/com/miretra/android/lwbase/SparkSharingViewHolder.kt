/*
 * Fills one sharing row from a TorvoTorModel with the current user's avatar or initials, fixed
 * labels, content text whose blanks are replaced by clickable answers, an optional answer image
 * with caption, and a progress bar. bindData sets these from the model and from stored preferences
 * on each bind. The holder also registers with EventBus when created and moves the progress bar
 * whenever a matching event arrives, so progress can change after binding.
 */
package com.miretra.android.lwbase

import android.net.Uri
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.binding.CallbackClickSpan
import app.binding.SpanClickListener
import app.binding.getStringFromResource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcore.model.TorvoTorModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources2.ResourceIds
import app.dispatch.EventMessage

class SparkSharingViewHolder(private val fID: String, private var view: View?) : ContentViewHolder(view!!), View.OnClickListener, SpanClickListener {
    private val handler = Handler()
    var progressLiveData: LiveData<Int>? = null
        private set
    override fun bindData(position: Int, data: Any?) {
        Log.e("", "")
        if (data == null) {
            return
        }
        data as TorvoTorModel
        val userImage = AppPrefs.getString("PROFILE_PIC")
        // A stored profile picture wins; otherwise initials are shown, and the view not in use is
        // made INVISIBLE so it still keeps its space.
        if (!userImage.isNullOrEmpty()) {
            val imageView = itemView.findViewById<ImageView>(ResourceIds.profileImage)
            imageView.visibility = View.VISIBLE

            val label = itemView.findViewById<TextView>(ResourceIds.initialsText)
            label.visibility = View.INVISIBLE

            Glide.with(itemView.context)
                    .load(userImage)
                    .apply(RequestOptions().circleCrop())
                    .into(imageView)
        } else {
            val userFirstName = AppPrefs.getString("USER_FNAME")
            val userLastName = AppPrefs.getString("USER_LNAME")
            // Initials take the first letter of each stored name that is present, uppercased:
            // names starting with m and r give "MR", and a first name alone gives one letter.
            var initials = ""
            if (!userFirstName.isNullOrEmpty()) {
                initials += userFirstName[0]
            }
            if (!userLastName.isNullOrEmpty()) {
                initials += userLastName[0]
            }
            itemView.findViewById<ImageView>(ResourceIds.profileImage).visibility = View.INVISIBLE
            val label = itemView.findViewById<TextView>(ResourceIds.initialsText)
            label.visibility = View.VISIBLE
            label.text = initials.uppercase()
        }

        itemView.findViewById<TextView>(ResourceIds.userNameText).text = getStringFromResource(R.string.label_you)
        itemView.findViewById<TextView>(ResourceIds.sharingLabelText).text = getStringFromResource(R.string.label_sharing)

        val text = data.content

        val dataMap = HashMap<String?, String?>()
        val spannableString = SpannableStringBuilder()

        val answerText = data.answers?.text
        if (text != null) {
            // count starts at -1 so the first blank reads answer_0, the next answer_1, and so on.
            var i = 0
            var count = -1
            try {
                // every run of underscores is a blank that is replaced by the matching answer
                while (i < text.length) {
                    var result = text[i]
                    if (result == '_') {
                        count = count.inc()
                        while (i < text.length && text[i] == '_') {
                            i++
                        }
                        // A missing answer adds nothing and gets no span.
                        var item = answerText?.get("answer_$count")
                        dataMap[item] = ("answer_$count")
                        spannableString.append(item ?: "")

                        if (item != null) {
                            // The span covers exactly the answer just appended, from length minus
                            // its size up to length, and reports clicks to this holder.
                            val clickableSpan = CallbackClickSpan(
                                    item,
                                    this, spannableString.length - item.length, spannableString.length)
                            spannableString.setSpan(clickableSpan, spannableString.length - item.length,
                                    spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    spannableString.append(text[i])
                    i++
                }
            } catch (exc: Exception) {
            }
        }
        itemView.findViewById<TextView>(ResourceIds.contentText).apply {
            this.text = spannableString
        }

        // Image, caption and progress all come from answer_0; without a URL the image view is
        // GONE.
        val imageUrl = data.answers?.media?.answer_0?.url
        if (imageUrl != null) {
            itemView.findViewById<ImageView>(ResourceIds.answerImage).visibility = View.VISIBLE
            Glide.with(itemView.context)
                    .load(Uri.parse(imageUrl))
                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.placeholder))
                    .into(itemView.findViewById<ImageView>(ResourceIds.answerImage))
        } else {
            itemView.findViewById<ImageView>(ResourceIds.answerImage).visibility = View.GONE
        }

        val imageCaption = data.answers?.media?.answer_0?.caption
        if (!imageCaption.isNullOrEmpty()) {
            itemView.findViewById<TextView>(ResourceIds.captionText).text = imageCaption
            itemView.findViewById<TextView>(ResourceIds.captionText).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(ResourceIds.captionText).visibility = View.GONE
        }

        // Progress is set only when answer_0 exists; otherwise the bar keeps its earlier value.
        val progress = data.answers?.media?.answer_0
        if (progress != null) {
            itemView.findViewById<ProgressBar>(ResourceIds.progressBar).progress = progress.progress
        }
    }

    override fun onClick(v: View?) {
        Log.e("", "")
    }

    override fun onClickSpannText(text: String, start: Int, end: Int) {
        Log.e("", "")
    }

    /**
     * A null value shows as -1, and the observer detaches itself from progressLiveData once the
     * value is 100 or -1.
     */
    private val progressObserver = object : Observer<Int?> {
        override fun onChanged(integer: Int?) {
            itemView.findViewById<ProgressBar>(ResourceIds.progressBar).progress = integer ?: -1
            if (integer == 100 || integer == -1) {
                progressLiveData?.removeObserver(this)
            }
        }
    }

    init {
        // Registration happens at construction, so every holder instance receives each
        // EventMessage posted to the default bus and filters by tag below.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        if (fID != event.tag) {
            return
        }
        val data = event.data
        if (event.code == 107) {
            // The progress is the first element of the Pair and must be an Int; for Pair(40, x)
            // the bar shows 40.
            val progress = (data as Pair<*, *>).toList()[0] as Int
            itemView.findViewById<ProgressBar>(ResourceIds.progressBar).progress = progress
        }
    }
}
