// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout fragment_try_first_prompt, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_try_first_prompt

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miretra.android.R

val Fragment.tv_im_ready: TextView get() = requireView().findViewById(R.id.tv_im_ready)
val Fragment.tv_skip: TextView get() = requireView().findViewById(R.id.tv_skip)
