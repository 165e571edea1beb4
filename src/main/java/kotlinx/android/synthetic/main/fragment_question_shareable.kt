// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout fragment_question_shareable, looked up in the fragment's view. background_image
// is the name the code uses for iv_bg.
package kotlinx.android.synthetic.main.fragment_question_shareable

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.miretra.android.R

val Fragment.background_image: ImageView get() = requireView().findViewById(R.id.iv_bg)
val Fragment.toolbar_icon: ImageView get() = requireView().findViewById(R.id.toolbar_icon)
val Fragment.share: ImageView get() = requireView().findViewById(R.id.share)
val Fragment.shareable_img: ConstraintLayout get() = requireView().findViewById(R.id.shareable_img)
