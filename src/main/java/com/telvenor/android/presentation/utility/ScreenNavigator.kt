/*
 * Builds unstarted Intents for the app's screens, and callers start them themselves. Each builder
 * names its target activity explicitly, using the given Context. Some builders also pack arguments
 * into a Bundle under string keys, and the target must read them back with the same spelling and
 * type. Optional text arguments are written only when non-null and non-empty, and Boolean flags
 * only when true, so a receiver sees a missing key instead of an empty or false value. The
 * builders given clearTask = true, plus the account-setup and dashboard builders, start the target
 * as the root of a new task and drop the screens behind it.
 */
package com.telvenor.android.presentation.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvenor.android.presentation.core.errors.AnyErrorActivity
import com.telvenor.android.presentation.core.errors.MaintenanceRunningActivity
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.activities.SchoolDetailActivity
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.loginsignup.SignupActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationSelectionActivity
import com.telvenor.android.presentation.loginsignup.activities.ForgotPasswordActivity
import com.telvenor.android.presentation.loginsignup.activities.LoginIssueActivity
import com.telvenor.android.presentation.loginsignup.activities.SelfActivationActivity
import com.telvenor.android.presentation.schoolfinalize.activities.AddWardCityActivity
import com.telvenor.android.presentation.schoolfinalize.activities.EnrollmentCommonSelectionActivity
import com.telvenor.android.presentation.schoolfinalize.activities.StateSelectionActivity
import com.telvenor.android.presentation.schoolfinalize.activities.UploadEnrollmentInfoActivity
import com.telvenor.android.presentation.splash.Activity_Permission_Privacy
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.android.presentation.students.StudentsUploadActivity

/**
 * Holds no state, and every builder is a companion function, so callers use
 * ScreenNavigator.createXIntent(context) without making an instance.
 */
class ScreenNavigator {
    companion object {
        /**
         * After a verified OTP the agent's profile is saved, so the account goes on at Home, as
         * the root of a fresh task.
         */
        fun createAccountSetupIntent(context: Context): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            // Assigning flags replaces any flags set before. NEW_TASK with CLEAR_TASK finishes
            // every activity already in the target task, so Back from Home leaves the app instead
            // of returning to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        /**
         * screenType goes in as a String under "screen_type", unlike the Int "screenType" of the
         * two selection builders. AddWardCityActivity therefore has to read it with getString
         * under that exact key.
         */
        fun createAddWardCityIntent(
            context: Context,
            screenType: String,
            state: String? = "",
            lga: String? = "",
            ward: String? = ""
        ): Intent{
            val intentExtras = Bundle()

            intentExtras.putString("screen_type", screenType)
            // A null or empty value adds no key at all. For example, state "X" with lga "" gives
            // only the extras screen_type and state, so the receiver must treat a missing lga as
            // unset.
            if(state != null && state.isNotEmpty()) {
                intentExtras.putString("state", state)
            }
            if(lga != null && lga.isNotEmpty()) {
                intentExtras.putString("lga", lga)
            }
            if(ward != null && ward.isNotEmpty()) {
                intentExtras.putString("ward", ward)
            }
            val intent = Intent(context, AddWardCityActivity::class.java)
            intent.putExtras(intentExtras)
            return intent
        }

        fun createAnyErrorIntent(
            context: Context,
            code: Int
        ): Intent{
            val intentExtras = Bundle()

            // code is written unconditionally, including zero or negative values, with no check of
            // its range.
            intentExtras.putInt("code", code)

            val intent = Intent(context, AnyErrorActivity::class.java)
            intent.putExtras(intentExtras)
            return intent
        }

        /**
         * Packs the selection context for CommonSelectionActivity. screenType goes in as an Int
         * under "screenType", and only the arguments that carry a value are added.
         */
        fun createCommonSelectionIntent(
            context: Context,
            screenType: Int,
            state: String? = "",
            lga: String? = "",
            ward: String? = "",
            city: String? = "",
            downloading: Boolean? = false,
            downloaded: Boolean? = false,
            schoolCount: String? = ""
        ): Intent{
            val intentExtras = Bundle()

            intentExtras.putInt("screenType", screenType)
            if(state != null && state.isNotEmpty()) {
                intentExtras.putString("state", state)
            }
            if(lga != null && lga.isNotEmpty()) {
                intentExtras.putString("lga", lga)
            }
            if(ward != null && ward.isNotEmpty()) {
                intentExtras.putString("ward", ward)
            }
            if(city != null && city.isNotEmpty()) {
                intentExtras.putString("city", city)
            }
            // downloading is Boolean?, so comparing it with true skips both false and null. Only a
            // true value is stored, and the receiver must default the missing key to false.
            if(downloading == true) {
                intentExtras.putBoolean("downloading", downloading)
            }
            if(downloaded == true) {
                intentExtras.putBoolean("downloaded", downloaded)
            }
            // schoolCount travels as text under "school_count", not as a number, so the receiver
            // has to parse it if it needs a count.
            if (schoolCount != null && schoolCount.isNotEmpty()) {
                intentExtras.putString("school_count", schoolCount)
            }

            val intent = Intent(context, CommonSelectionActivity::class.java)
            intent.putExtras(intentExtras)
            return intent
        }

        /**
         * After an activation the dashboard is reached through the launcher, as the root of a
         * fresh task: its device check stores the device code, then it opens Home or sign-in.
         */
        fun createDashboardIntent(context: Context): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        fun createDeviceActivationIntent(
            context: Context,
            clearTask: Boolean? = false
        ): Intent{
            val intent = Intent(context, DeviceActivationActivity::class.java)
            // Only true sets the flags. false, null and the default all give a plain intent that
            // stacks on the caller's task.
            if(clearTask == true) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }

        fun createDeviceActivationSelectionIntent(
            context: Context,
            clearTask: Boolean? = false
        ): Intent{
            val intent = Intent(context, DeviceActivationSelectionActivity::class.java)
            if(clearTask == true) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }

        /**
         * Uses the same keys and rules as createCommonSelectionIntent, but targets
         * EnrollmentCommonSelectionActivity and has no school_count. A change to one set of keys
         * does not carry over to the other.
         */
        fun createEnrollmentCommonSelectionIntent(
            context: Context,
            screenType: Int,
            state: String? = "",
            lga: String? = "",
            ward: String? = "",
            city: String? = "",
            downloading: Boolean? = false,
            downloaded: Boolean? = false
        ): Intent {
            val intentExtras = Bundle()

            intentExtras.putInt("screenType", screenType)
            if (state != null && state.isNotEmpty()) {
                intentExtras.putString("state", state)
            }
            if (lga != null && lga.isNotEmpty()) {
                intentExtras.putString("lga", lga)
            }
            if (ward != null && ward.isNotEmpty()) {
                intentExtras.putString("ward", ward)
            }
            if (city != null && city.isNotEmpty()) {
                intentExtras.putString("city", city)
            }
            if (downloading == true) {
                intentExtras.putBoolean("downloading", downloading)
            }
            if (downloaded == true) {
                intentExtras.putBoolean("downloaded", downloaded)
            }

            val intent = Intent(context, EnrollmentCommonSelectionActivity::class.java)
            intent.putExtras(intentExtras)
            return intent
        }

        /**
         * Builds a bare intent with no extras or flags, so ForgotPasswordActivity opens on top of
         * the current screen.
         */
        fun createForgotPasswordIntent(context: Context): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            return intent
        }

        fun createHomeIntent(
            context: Context,
            clearTask: Boolean? = false
        ): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            if(clearTask == true) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            return intent
        }

        fun createLoginIssueIntent(context: Context): Intent {
            val intent = Intent(context, LoginIssueActivity::class.java)
            return intent
        }

        fun createLoginIntent(context: Context, clearTask: Boolean? = false): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            if(clearTask == true) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }

        /**
         * Has no clearTask option, so the maintenance screen stacks on the caller and Back returns
         * to it.
         */
        fun createMaintenanceRunningIntent(context: Context): Intent {
            val intent = Intent(context, MaintenanceRunningActivity::class.java)
            return intent
        }

        fun createPermissionPrivacyIntent(context: Context): Intent {
            val intent = Intent(context, Activity_Permission_Privacy::class.java)
            return intent
        }

        fun createSchoolDetailIntent(context: Context): Intent {
            val intent = Intent(context, SchoolDetailActivity::class.java)
            return intent
        }

        fun createSelfActivationIntent(context: Context): Intent {
            val intent = Intent(context, SelfActivationActivity::class.java)
            return intent
        }

        fun createSignupIntent(context: Context): Intent {
            val intent = Intent(context, SignupActivity::class.java)
            return intent
        }

        /**
         * Unlike the other clearTask builders, clearTask has no default here, so every caller must
         * pass it; null behaves as false.
         */
        fun createSplashIntent(context: Context, clearTask: Boolean?): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            if(clearTask == true) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            return intent
        }

        fun createStateSelectionIntent(context: Context): Intent {
            val intent = Intent(context, StateSelectionActivity::class.java)
            return intent
        }

        fun createStudentsUploadIntent(context: Context): Intent {
            val intent = Intent(context, StudentsUploadActivity::class.java)
            return intent
        }

        fun createUploadEnrollmentInfoIntent(context: Context): Intent {
            val intent = Intent(context, UploadEnrollmentInfoActivity::class.java)
            return intent
        }
    }

}
