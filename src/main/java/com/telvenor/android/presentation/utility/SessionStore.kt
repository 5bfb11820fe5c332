package com.telvenor.android.presentation.utility

import com.google.gson.Gson
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.model.User
import com.pixplicity.easyprefs.library.Prefs

class SessionStore {
    companion object {

        /**
         * Each value is read through Prefs with a fallback default. Every read goes through Prefs,
         * and none is kept on this class.
         */
        val authKey: String
            get() = Prefs.getString("AuthKey", "")

        /**
         * Falls back to "en" when no language has been stored.
         */
        val language: String
            get() = Prefs.getString("Locale.Helper.Selected.Language", "en")

        val latitude: String
            get() = Prefs.getString("latitude", "")

        val longitude: String
            get() = Prefs.getString("longitude", "")

        fun getMaintenanceInfo(): MaintenanceInfo? {
            val maintenanceJson = Prefs.getString("maintenance_info", "")
                return maintenanceJson?.let {
                    Gson().fromJson(it, MaintenanceInfo::class.java)
                }
        }

        fun getUserProfile(): User? {
            val userProfileJson = Prefs.getString("userprofile", "")
                return userProfileJson?.let {
                    Gson().fromJson(it, User::class.java)
                }
        }

        /**
         * True only when the stored profile JSON parses to a non-null User.
         */
        fun hasUserProfile(): Boolean {
            return getUserProfile() != null
        }

        fun saveUserProfile(user: User){
            Prefs.putString("userprofile", Gson().toJson(user))
        }

        /**
         * Writes under its own key. getUserProfile and hasUserProfile never read this entry.
         */
        fun saveOfflineUserProfile(user: User){
            Prefs.putString("userprofile_offline", Gson().toJson(user))
        }
    }
}
