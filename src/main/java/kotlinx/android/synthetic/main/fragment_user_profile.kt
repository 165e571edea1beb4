// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout fragment_user_profile, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_user_profile

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.miretra.android.R

val Fragment.cl_root: ConstraintLayout get() = requireView().findViewById(R.id.cl_root)
