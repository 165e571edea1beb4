// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout club_carousel_item, looked up in the view they are read on.
package kotlinx.android.synthetic.main.club_carousel_item.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R

val View.layout_filled_by: View get() = findViewById(R.id.layout_filled_by)
val View.rv_friend_members: RecyclerView get() = findViewById(R.id.rv_friend_members)
val View.tv_join: TextView get() = findViewById(R.id.tv_join)
