package dmcore

import android.graphics.Typeface
import android.widget.SearchView
import android.widget.TextView

/** Sets the typeface of the search field's text (the platform SearchView's search_src_text). */
fun SearchView.setSearchTypeface(typeface: Typeface?) {
    val textId = context.resources.getIdentifier("android:id/search_src_text", null, null)
    findViewById<TextView>(textId)?.typeface = typeface
}
