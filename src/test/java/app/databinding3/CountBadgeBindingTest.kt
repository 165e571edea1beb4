package app.databinding3

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.miretra.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The project's binding over its processed layout: a bound variable reaches the view it binds. */
@RunWith(RobolectricTestRunner::class)
class CountBadgeBindingTest {
    @Test
    fun boundCountShowsOnTheLayoutsView() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.extra_profile_item, null)
        val binding = CountBadgeBinding(null, root)
        assertTrue(binding.setVariable(98, 7))
        binding.executePendingBindings()
        assertEquals("+7", binding.countText.text.toString())
        assertSame(binding, DataBindingUtil.getBinding<CountBadgeBinding>(root))
    }
}
