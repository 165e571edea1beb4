// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout sample_path_fragment, looked up in the fragment's view. rv_samples is the name
// the code uses for rv_sample_path, the id the layout's binding reads.
package kotlinx.android.synthetic.main.sample_path_fragment

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R

val Fragment.button_continue: Button get() = requireView().findViewById(R.id.button_continue)
val Fragment.toolbar: View get() = requireView().findViewById(R.id.toolbar)
val Fragment.samplepath: View get() = requireView().findViewById(R.id.samplepath)
val Fragment.rv_samples: RecyclerView get() = requireView().findViewById(R.id.rv_sample_path)
