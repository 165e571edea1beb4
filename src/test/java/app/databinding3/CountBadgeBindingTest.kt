/*
 * Tests that inflate a processed layout, put a binding over it, set a variable and then check the
 * views. Bindings are either built directly as (null, root) or made through
 * DataBindingUtil.inflate. Values reach the views only after executePendingBindings, which every
 * value check calls first. Some tests instead check that a field holds the layout view with the
 * matching id, or that a view the binding should leave alone keeps its own text.
 */
package app.databinding3

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.dialog.binding.ProgressItemBindingImpl
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerData
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse
import com.miretra.android.appdata.dto.response.clubs.report.CTAData
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponseData
import com.miretra.android.appdata.dto.response.clubs.report.ReportedUserInfo
import com.miretra.android.appdata.dto.response.clubs.report.ReportedUserProfile
import com.miretra.android.appdata.dto.response.conversation.MemberInfoModel
import com.miretra.android.lwcore.model.UserProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The project's bindings over their processed layouts: a bound variable reaches the view it binds. */
@RunWith(RobolectricTestRunner::class)
class CountBadgeBindingTest {
    @Test
    fun boundCountShowsOnTheLayoutsView() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.extra_profile_item, null)
        // Built over an already inflated root, with no binding component.
        val binding = CountBadgeBinding(null, root)
        // setVariable returns true only for an id the binding handles. An id it did not know would
        // return false and fail here.
        assertTrue(binding.setVariable(98, 7))
        binding.executePendingBindings()
        // Worked example: a bound count of 7 is shown as "+7".
        assertEquals("+7", binding.countText.text.toString())
        // The binding tags its root, so getBinding on the root returns this same instance.
        assertSame(binding, DataBindingUtil.getBinding<CountBadgeBinding>(root))
    }

    @Test
    fun theInterventionSheetsLabelsTakeTheGenericSetter() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_bottom_js_intervention, null)
        val binding = DialogHeaderBinding(null, root)
        // Both variables must be accepted. Because of &&, the second is set only if the first was
        // accepted.
        assertTrue(binding.setVariable(134, "Invite") && binding.setVariable(30, "Later"))
        binding.executePendingBindings()
        // Each label lands in its own view, the first in the primary text and the second in the
        // secondary.
        assertEquals("Invite", binding.primaryText.text.toString())
        assertEquals("Later", binding.secondaryText.text.toString())
    }

    // Each binding field holds the layout's view it is named for, so bound values and taps land there.
    @Test
    fun aContactsImageGoesToTheAvatarNotTheActionButton() {
        val binding = DataBindingUtil.inflate<ContactItemBinding2>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_custom_group_selectable, null, false)
        binding.setContact(ContactModel("1", "Asha Rao", "9000000001")) // no image: the avatar hides
        binding.executePendingBindings()
        // Views are found by id in the layout, apart from the binding's fields, to check where the
        // bound value actually went.
        assertEquals(View.GONE, binding.root.findViewById<View>(R.id.item_custom_group_selectable_1)!!.visibility)
        assertEquals(View.VISIBLE, binding.root.findViewById<View>(R.id.btn_frnd_action)!!.visibility)
    }

    @Test
    fun aFeaturedClubsTitleLeavesItsJoinButtonAlone() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.club_featured_item, null)
        val binding = DiscoveryItemBinding8(null, root)
        binding.setVariable(98, DiscoveryItemData("1", "c1", "Walkers", null, null, null, 3, null, null, null, false, null, null, false, null))
        binding.executePendingBindings()
        // The join button's text stays empty, so the title was not written into it.
        assertEquals("", root.findViewById<TextView>(R.id.tv_join)!!.text.toString())
        // The title is expected in the root's fourth child, at index 3.
        assertEquals("Walkers", ((root as ViewGroup).getChildAt(3) as TextView).text.toString())
    }

    @Test
    fun theLetterShareSheetsFieldsAreItsTitleAndButtons() {
        val binding = DataBindingUtil.inflate<CommonDialogBinding17>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.letter_share_bottom_fragment, null, false)
        // Each field must be the view with the matching id in the layout.
        assertEquals(R.id.tv_title, binding.titleText.id)
        assertEquals(R.id.tv_handler, binding.positiveButton.id)
        assertEquals(R.id.tv_share_directly, binding.negativeButton.id)
    }

    @Test
    fun boundViewsAreTheLayoutsViewsOfTheirNames() {
        val app = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(app)
        val banner = inflater.inflate(R.layout.layout_invited_banner, null)
        InvitedUsersBannerBinding2(null, banner).apply {
            setResponse(InvitedUsersBannerResponse(InvitedUsersBannerData(0, "3", "Title", "Sub", "")))
            executePendingBindings()
            assertEquals("Title", titleText.text.toString())
        }
        // The count view keeps its empty text even though the banner data was bound.
        assertEquals("", banner.findViewById<TextView>(R.id.tv_count)!!.text.toString())
        val member = inflater.inflate(R.layout.member_info_layout, null)
        MemberInfoBinding2(null, member).apply {
            setMemberInfo(MemberInfoModel("Name", "Prefix"))
            executePendingBindings()
        }
        // The next button keeps its layout string after the member info is bound.
        assertEquals(app.getString(R.string.word_next), member.findViewById<TextView>(R.id.tv_next)!!.text.toString())
        // Inflated through a context wrapped in the app theme, so that any theme attributes the
        // layout refers to can resolve.
        val nudge = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.layout_timer_nudge, null)
        val progress = ProgressItemBindingImpl(null, nudge)
        // assertSame checks that each field is the very view object in the layout, not just a view
        // of the same kind.
        assertSame(nudge.findViewById<TextView>(R.id.title), progress.title)
        assertSame(nudge.findViewById<TextView>(R.id.subtitle), progress.subtitle)
    }

    @Test
    fun enablingAStatusRowSetsItsBackgroundNotItsIcons() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        ItemStatusBindingImpl(null, inflater.inflate(R.layout.layout_match_percent_with_bg, null)).apply {
            setEnabled(true)
            executePendingBindings()
            // Enabling sets the container's background and leaves the icon hidden.
            assertNotNull(container.background)
            assertEquals(View.GONE, icon.visibility)
        }
    }

    @Test
    fun aBoundUsersNewPictureAndNameRedrawTheProfile() {
        val binding = DataBindingUtil.inflate<StreakProfileBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_profile_52dp_new, null, false)
        val user = UserProfileModel(firstName = "Ann", lastName = "Lee")
        binding.setUser(user)
        binding.executePendingBindings()
        // A new picture URL on the bound user, followed by a rebind, makes the avatar visible.
        user.setProfileImgUrl("content://pictures/1")
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.avatar.visibility)
        user.firstName = "Bea"
        // Assigning firstName is followed by notifyChange so the binding is told to rebind. Worked
        // example: the first name Bea and last name Lee give the initials "BL".
        user.notifyChange()
        binding.executePendingBindings()
        assertEquals("BL", binding.titleView.text.toString())
    }

    @Test
    fun reportTitleAndDescriptionShowInTheirViews() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_user_report_success, null)
        ReportedUserBinding(null, root).apply {
            // Only the title and description are checked, each in its own view.
            setReportUserResponse(ReportUserResponseData("user", "", "Title", "Description", CTAData("ok", "close"),
                ReportedUserInfo(ReportedUserProfile("A", "B", ""), "1"), false))
            executePendingBindings()
            assertEquals("Title", titleText.text.toString())
            assertEquals("Description", messageText.text.toString())
        }
    }
}
