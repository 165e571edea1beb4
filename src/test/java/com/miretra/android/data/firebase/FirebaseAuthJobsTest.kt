/*
 * Drives the phone login screen end to end under Robolectric against the test backend. A user is
 * signed up, then local prefs are cleared so the app starts signed out. The number is entered, the
 * one-time code is read back from the backend and typed digit by digit. The test then polls the
 * FirebaseAuth instance until its uid field holds the signed-up user's id.
 */
package com.miretra.android.data.firebase

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import backend.TestBackend
import backend.settle
import backend.waitFor
import com.google.firebase.auth.FirebaseAuth
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Firebase Auth: the custom token the backend hands out at login signs the user in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirebaseAuthJobsTest {

    @Test
    fun phoneLoginSignsTheUserInToFirebaseWithTheBackendsToken() {
        val phone = "9000940001"
        val me = TestBackend.signUp(phone, "Asha")
        AppPrefs.clearAll()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        settle(1000)
        login.findViewById<View>(R.id.layout_phone_login)!!.performClick()
        settle(500)
        login.findViewById<EditText>(R.id.et_phone_number)!!.setText(phone)
        // Taken before the tap, so the code lookup is given a log position from before this
        // request.
        val before = TestBackend.serverLog().length
        login.findViewById<View>(R.id.tv_proceed)!!.performClick()
        val otp = TestBackend.otp(phone, before)
        // The code boxes appear only after the backend answers the tap, so the test waits for
        // them.
        waitFor({ "the code boxes" }) { login.findViewById<LinearLayout>(R.id.ll_otp) != null }
        val boxes = login.findViewById<LinearLayout>(R.id.ll_otp)!!
        // Each digit of the code goes into the child box at the same index in the code row.
        otp.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        // The uid is read by reflection on the declared field, with its access forced open.
        val uid = FirebaseAuth::class.java.getDeclaredField("uid").apply { isAccessible = true }
        waitFor({ "the Firebase sign-in of $me" }) { uid.get(FirebaseAuth.getInstance()) == me } // the process's instance may hold an earlier user
        val signedIn = uid.get(FirebaseAuth.getInstance())
        assertEquals(me, signedIn)
    }
}
