package com.telvenor.android.presentation.utility

import com.google.gson.Gson
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.model.User
import c.c.a.a.a

class SessionStore {
    companion object {

        /**
         * Each value is read through a with a fallback default. Every read goes through a, and
         * none is kept on this class.
         */
        val authKey: String
            get() = a.c("AuthKey", "")

        /**
         * Falls back to "en" when no language has been stored.
         */
        val selectedLanguage: String
            get() = a.c("Locale.Helper.Selected.Language", "en")

        val latitude: String
            get() = a.c("latitude", "")

        val longitude: String
            get() = a.c("longitude", "")

        fun getMaintenanceInfo(): MaintenanceInfo? {
            val maintenanceJson = a.c("maintenance_info", "")
                return maintenanceJson?.let {
                    Gson().fromJson(it, MaintenanceInfo::class.java)
                }
        }

        fun getUserProfile(): User? {
            val userProfileJson = a.c("userprofile", "")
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
            a.e("userprofile", Gson().toJson(user))
        }

        /**
         * Writes under its own key. getUserProfile and hasUserProfile never read this entry.
         */
        fun saveOfflineUserProfile(user: User){
            a.e("userprofile_offline", Gson().toJson(user))
        }
    }
}
