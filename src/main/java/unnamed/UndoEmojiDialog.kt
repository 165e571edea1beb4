/*
 * Shows a bottom sheet offering to undo an emoji reaction, and displays only the icons whose count
 * is above zero. show stores the emoji list as JSON in the arguments and keeps the undo callback
 * on the instance. onViewCreated parses the list back and hides icons by count. Tapping the emoji
 * text runs the callback, if any, and dismisses; the action text only dismisses.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import app.binding.toJsonString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.base.LWBaseBottomSheetDialog
import app.common.hide
import app.databinding3.UndoEmojiDialogBinding

class UndoEmojiDialog : LWBaseBottomSheetDialog() {
    private lateinit var binding: UndoEmojiDialogBinding
    private var emojiList: List<EmojiData>? = null
    /**
     * Set only by show and not kept in the arguments, so a dialog restored by the FragmentManager
     * has no callback, and its undo tap just dismisses.
     */
    private var undoListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With skipCollapsed and isHideable both set, dragging the expanded sheet down hides it
        // directly instead of stopping at a collapsed height.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.cometchat.pro.R.id.design_bottom_sheet) as FrameLayout
            // Configure the sheet's behaviour once the dialog is shown
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UndoEmojiDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "emojis" argument the list stays null, every count below falls to 0, and all
        // three icons are hidden.
        emojiList = arguments?.getString("emojis")?.let {
            Gson().fromJson<List<EmojiData>>(
                it,
                object : TypeToken<List<EmojiData>>() {}.type
            )
        }
        val imgPrayer = view.findViewById<ImageView>(R.id.img_prayer)
        val imgHeart = view.findViewById<ImageView>(R.id.img_heart)
        val imgLaugh = view.findViewById<ImageView>(R.id.img_laugh)
        // The first entry with a matching id wins; an id that is absent gives a count of 0.
        val prayerCount = emojiList?.firstOrNull { it.id == "EJ-1" }?.count ?: 0
        val heartCount = emojiList?.firstOrNull { it.id == "EJ-2" }?.count ?: 0
        val laughCount = emojiList?.firstOrNull { it.id == "EJ-3" }?.count ?: 0

        manageEmojiVisibility(prayerCount, imgPrayer, heartCount, imgHeart, laughCount, imgLaugh)
        binding.emojiText.setOnClickListener {
            undoListener?.invoke()
            dismiss()
        }
        binding.actionText.setOnClickListener {
            dismiss()
        }
    }

    private fun manageEmojiVisibility(
        prayerCount: Int,
        imgPrayer: ImageView,
        heartCount: Int,
        imgHeart: ImageView,
        laughCount: Int,
        imgLaugh: ImageView
    ) {
        // Only the heart icon is realigned when the prayer slot empties. For counts 0, 2, 5, the
        // prayer icon is hidden, the heart loses its margins, and the laugh icon keeps its own.
        if (prayerCount == 0) {
            imgPrayer.hide()
            if (heartCount > 0) {
                alignEmoji(imgHeart)
            }
        }
        if (heartCount == 0) {
            imgHeart.hide()
        }
        if (laughCount == 0) {
            imgLaugh.hide()
        }
    }

    /**
     * Expects RelativeLayout params; zeroing all margins and assigning the params back makes the
     * view request a new layout.
     */
    private fun alignEmoji(view: ImageView) {
        val imgHeartParams =
            view.layoutParams as RelativeLayout.LayoutParams
        imgHeartParams.setMargins(0, 0, 0, 0)
        view.layoutParams = imgHeartParams
    }

    companion object {
        private val TAG = UndoEmojiDialog::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * The callback is attached before show, so it is present when the view is created; tag,
         * the class's simple name, identifies the fragment.
         */
        fun show(
            fragmentManager: FragmentManager,
            emojiList: List<EmojiData>,
            undoListener: () -> Unit
        ) {
            val bottomDialog = UndoEmojiDialog()
            bottomDialog.undoListener = undoListener
            val bundle = Bundle().apply {
                putString("emojis", emojiList.toJsonString())
            }
            bottomDialog.arguments = bundle
            bottomDialog.show(fragmentManager, tag)
        }
    }

}
