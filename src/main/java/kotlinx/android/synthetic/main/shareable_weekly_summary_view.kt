// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout shareable_weekly_summary_view, looked up in the fragment's view.
package kotlinx.android.synthetic.main.shareable_weekly_summary_view

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miretra.android.R

val Fragment.made_by_text: TextView get() = requireView().findViewById(R.id.made_by_text)
val Fragment.logo_image: ImageView get() = requireView().findViewById(R.id.logo_image)
val Fragment.profile_image: ImageView get() = requireView().findViewById(R.id.profile_image)
val Fragment.profile_image_text: TextView get() = requireView().findViewById(R.id.profile_image_text)
