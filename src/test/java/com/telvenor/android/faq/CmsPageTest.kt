package com.telvenor.android.faq

import android.Manifest
import android.view.View
import android.widget.TextView
import com.telvenor.android.AppTestBase
import com.telvenor.android.presentation.home.activities.CMSActivity
import com.telvenor.android.presentation.splash.Activity_Permission_Privacy
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J47: a first run shows the permissions page, whose policy link opens the CMS page "privacy". */
@RunWith(RobolectricTestRunner::class)
class CmsPageTest : AppTestBase() {

    @Test
    fun privacyPolicyLinkShowsTheServersPage() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacy = follow(splash, Activity_Permission_Privacy::class.java)
        privacy.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        val cms = follow(privacy, CMSActivity::class.java)

        waitFor { cms.supportActionBar?.title == "Privacy" }
        assertEquals("Pupil data stays with the programme.", cms.findViewById<TextView>(R.id.txtDescription).text.toString().trim())
    }
}
