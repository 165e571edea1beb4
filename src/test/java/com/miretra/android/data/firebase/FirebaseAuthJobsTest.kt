package com.miretra.android.data.firebase

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import backend.TestBackend
import backend.settle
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

/** Firebase Auth (issue 6): the custom token the backend hands out at login signs the user in. */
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
        login.findViewById<View>(R.id.tv_proceed)!!.performClick()
        settle()
        val boxes = login.findViewById<LinearLayout>(R.id.ll_otp)!!
        TestBackend.otp(phone).forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        settle()
        val signedIn = FirebaseAuth::class.java.getDeclaredField("uid").apply { isAccessible = true }.get(FirebaseAuth.getInstance())
        assertEquals(me, signedIn)
    }
}
