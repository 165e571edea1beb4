// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout library_hor_rv, looked up in the view they are read on.
package kotlinx.android.synthetic.main.library_hor_rv.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R

val View.rv_items: RecyclerView get() = findViewById(R.id.rv_recycler)
