// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout group_create_enter_name_view, looked up in the fragment's view.
package kotlinx.android.synthetic.main.group_create_enter_name_view

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miretra.android.R

val Fragment.et_group_name: EditText get() = requireView().findViewById(R.id.et_group_name)
val Fragment.iv_name_icon: ImageView get() = requireView().findViewById(R.id.iv_name_icon)
val Fragment.iv_name_icon_overlay: ImageView get() = requireView().findViewById(R.id.iv_name_icon_overlay)
val Fragment.tv_proceed: TextView get() = requireView().findViewById(R.id.tv_proceed)
val Fragment.tv_participants_label: TextView get() = requireView().findViewById(R.id.tv_participants_label)
