// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout club_discovery_item, looked up in the view they are read on.
package kotlinx.android.synthetic.main.club_discovery_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.android.R

val View.ll_guest_writer: LinearLayout get() = findViewById(R.id.lin_guest_writer)
val View.tv_author_manager_profile: TextView get() = findViewById(R.id.txt_guest_writer)
val View.tv_join: TextView get() = findViewById(R.id.tv_join)
