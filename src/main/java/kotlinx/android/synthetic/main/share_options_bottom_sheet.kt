// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout share_options_bottom_sheet, looked up in the fragment's view.
package kotlinx.android.synthetic.main.share_options_bottom_sheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miretra.android.R

/**
 * Each accessor looks up its view again, by id in the fragment's root view, on every read.
 * requireView throws IllegalStateException when the fragment has no view, so read these only
 * between onCreateView and onDestroyView.
 */
val Fragment.con_public: View get() = requireView().findViewById(R.id.con_public)
val Fragment.img_container: View get() = requireView().findViewById(R.id.img_container)
/**
 * The public option's icon, label, note and selected mark are found by their own ids, not through
 * con_public, so each one resolves wherever it sits in the layout.
 */
val Fragment.iv_public: ImageView get() = requireView().findViewById(R.id.iv_public)
val Fragment.tv_public: TextView get() = requireView().findViewById(R.id.tv_public)
val Fragment.tv_public_note: TextView get() = requireView().findViewById(R.id.tv_public_note)
val Fragment.iv_public_selected: ImageView get() = requireView().findViewById(R.id.iv_public_selected)
val Fragment.all_friend: View get() = requireView().findViewById(R.id.all_friend)
val Fragment.tv_all_friend: TextView get() = requireView().findViewById(R.id.tv_all_friend)
val Fragment.tv_all_friend_desc: TextView get() = requireView().findViewById(R.id.tv_all_friend_desc)
/**
 * The friend rows, like the public row, each carry an ImageView selected mark. The declared type
 * is the cast applied to the found view, so a layout view of another type makes the read throw
 * ClassCastException.
 */
val Fragment.iv_all_friend_selected: ImageView get() = requireView().findViewById(R.id.iv_all_friend_selected)
val Fragment.all_group: View get() = requireView().findViewById(R.id.all_group)
val Fragment.tv_all_group_desc: TextView get() = requireView().findViewById(R.id.tv_all_group_desc)
val Fragment.iv_hide_friend: ImageView get() = requireView().findViewById(R.id.iv_hide_friend)
val Fragment.tv_hide_friend: TextView get() = requireView().findViewById(R.id.tv_hide_friend)
val Fragment.tv_hide_friend_desc: TextView get() = requireView().findViewById(R.id.tv_hide_friend_desc)
val Fragment.iv_hide_friend_selected: ImageView get() = requireView().findViewById(R.id.iv_hide_friend_selected)
val Fragment.create_group: View get() = requireView().findViewById(R.id.create_group)
val Fragment.tv_done: TextView get() = requireView().findViewById(R.id.tv_done)
