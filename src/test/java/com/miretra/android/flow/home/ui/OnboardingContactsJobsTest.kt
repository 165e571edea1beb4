/*
 * Runs a just-logged-in user through home's contacts prompt under Robolectric. The steps are a
 * backend login and a login session type, then the home activity, a tap on the prompt's button,
 * and the READ_CONTACTS request answered as granted. The test then checks that the backend records
 * the permission and that contactSync work is enqueued.
 */
package com.miretra.android.flow.home.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.TestBackend
import backend.waitFor
import backend.settle
import backend.texts
import com.miretra.android.R
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.lwcommonui.view.CommonDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contacts prompt home shows a user who has just logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingContactsJobsTest {

    @Test
    fun loggedInUserIsAskedOnHomeToConnectContactsAndTheSyncIsScheduled() {
        TestBackend.logIn("9000960002")
        // Set on the Koin-provided OnBoardingManager before the activity is built, so the session
        // type is already in place when home starts.
        KoinJavaComponent.get<OnBoardingManager>(OnBoardingManager::class.java).sessionType =
            OnBoardingManager.SessionType.LOGIN_SESSION
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        // singleOrNull gives null when there is no dialog or when there are several, so the wait
        // ends only when exactly one CommonDialog is attached and its texts include the prompt.
        waitFor({ "the contacts prompt" }) { dialogs(home.supportFragmentManager).singleOrNull()?.view?.let { texts(it).contains("Connect contacts") } == true }
        val prompt = dialogs(home.supportFragmentManager).single()
        waitFor({ texts(prompt.requireView()).toString() }) { texts(prompt.requireView()).contains("Connect contacts") }
        prompt.requireView().findViewById<View>(R.id.handlerButton)!!.performClick()
        settle(500)
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Robolectric shows no system prompt, so the result goes to the activity directly; the
        // grant is recorded first so that later permission checks agree with it.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor({ "the contacts permission on the backend" }) { TestBackend.call("GET", "v1/auth/getPermissions").getJSONObject("result").getBoolean("contacts") }
        waitFor({ "the contact sync to be scheduled" }) { WorkManager.getInstance(home).getWorkInfosForUniqueWork("contactSync").get().isNotEmpty() }
        // single throws unless the unique work has exactly one entry; ENQUEUED means it is
        // scheduled but not yet running or finished.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(home).getWorkInfosForUniqueWork("contactSync").get().single().state)
    }

    /**
     * Finds CommonDialog fragments at any depth: each fragment is kept if it is one, and its child
     * fragment manager is then searched the same way.
     */
    private fun dialogs(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it).filter { f -> f is CommonDialog } + dialogs(it.childFragmentManager) }
}
