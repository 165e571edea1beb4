// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout club_featured_new_item, looked up in the view they are read on.
package kotlinx.android.synthetic.main.club_featured_new_item.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R

val View.clubOverlappingRecyclerView: RecyclerView get() = findViewById(R.id.clubOverlappingRecyclerView)
val View.img_card_view: CardView get() = findViewById(R.id.img_card_view)
val View.layout_filled_by: View get() = findViewById(R.id.layout_filled_by)
val View.tv_join: TextView get() = findViewById(R.id.tv_join)
