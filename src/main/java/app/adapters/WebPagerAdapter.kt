/*
 * Pages through web links, creating one toolbar-less web view fragment per URL.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment

class WebPagerAdapter(fragmentManager: FragmentManager, private val webUrls: List<String>) :
    FragmentPagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int = webUrls.size

    override fun getItem(position: Int): Fragment {
        // A new fragment for the position's URL is created whenever the pager asks for that page.
        return WebViewFragment.newInstance(url = webUrls[position], hideToolbar = true)
    }
}
