/*
 * Pages comment templates by category, with one CommentTemplatesFragment per TemplateCategory and
 * the category title as the tab label.
 */
package comments.templates

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.miretra.android.data.model.comment.TemplateCategory
import com.miretra.android.flow.comments.CommentTemplatesFragment

class TemplatePagerAdapter(
    fragmentManager: FragmentManager,
    private val categoryPages: ArrayList<TemplateCategory>
) : FragmentPagerAdapter(
    fragmentManager,
    1
) {
    override fun getPageTitle(position: Int): CharSequence? {
        return categoryPages.get(position)?.title
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment whose arguments carry that category's templates under
        // template_data and its title under template_title, both read from the same position.
        val fragment = CommentTemplatesFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("template_data", categoryPages.get(position)?.templates)
        bundle.putString("template_title", categoryPages.get(position)?.title)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return categoryPages.size
    }
}
