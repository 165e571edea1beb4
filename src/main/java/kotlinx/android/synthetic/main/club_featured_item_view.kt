// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout club_featured_item, looked up in the view they are read on.
package kotlinx.android.synthetic.main.club_featured_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.miretra.android.R

val View.img_card_view: CardView get() = findViewById(R.id.img_card_view)
val View.ll_guest_writer: LinearLayout get() = findViewById(R.id.lin_guest_writer)
val View.tv_author_manager_profile: TextView get() = findViewById(R.id.txt_guest_writer)
val View.tv_join: TextView get() = findViewById(R.id.tv_join)
