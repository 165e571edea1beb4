// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout row_user_selectable, looked up in the view they are read on.
package kotlinx.android.synthetic.main.row_user_selectable.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.miretra.android.R

val View.contactUserRL: RelativeLayout get() = findViewById(R.id.contactUserRL)
val View.contactItemIV: ImageView get() = findViewById(R.id.tv_contact_img)
val View.contactInitialsTV: TextView get() = findViewById(R.id.tv_contact_text)
val View.contactNameTV: TextView get() = findViewById(R.id.tv_contact_name)
val View.contactCheckBoxCB: CheckBox get() = findViewById(R.id.btn_frnd_action)
