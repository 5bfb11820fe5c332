/*
 * Reads and writes session data in shared preferences through Prefs: the locale, location and auth
 * values, the maintenance info and user profile as Gson JSON, and a salted PBKDF2 hash of the last
 * login. saveLogin and isSavedLogin share the "login_email_pin" value, so a check can succeed only
 * after a save with the same phone and PIN.
 */
package com.telvenor.android.presentation.utility

import android.util.Base64
import com.google.gson.Gson
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.model.User
import com.pixplicity.easyprefs.library.Prefs
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class SessionStore {
    companion object {

        /**
         * Each value is read through Prefs with a fallback default. Every read goes through Prefs,
         * and none is kept on this class.
         */
        val authKey: String
            get() = Prefs.getString("AuthKey", "")

        val language: String
            get() = Prefs.getString("Locale.Helper.Selected.Language", "en")

        val latitude: String
            get() = Prefs.getString("latitude", "")

        val longitude: String
            get() = Prefs.getString("longitude", "")

        /**
         * Parses the stored JSON into MaintenanceInfo on every call with a fresh Gson; malformed
         * JSON makes fromJson throw instead of returning null.
         */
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
         * Parses the whole profile just to test for it, so it costs as much as getUserProfile.
         */
        fun hasUserProfile(): Boolean {
            return getUserProfile() != null
        }

        fun saveUserProfile(user: User){
            Prefs.putString("userprofile", Gson().toJson(user))
        }

        fun saveOfflineUserProfile(user: User){
            Prefs.putString("userprofile_offline", Gson().toJson(user))
        }

        /**
         * Keeps the login that an offline login is compared with, as "<salt>:<hash>" of
         * "<phone>/<pin>" under "login_email_pin", never the PIN itself.
         */
        fun saveLogin(phone: String, pin: String) {
            // A fresh 16-byte salt on each save means the same phone and PIN give a different
            // stored string each time, and saving again replaces the old value.
            val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
            Prefs.putString("login_email_pin", "${encode(salt)}:${encode(hashLogin(phone, pin, salt))}")
        }

        fun isSavedLogin(phone: String, pin: String): Boolean {
            val saved = Prefs.getString("login_email_pin", "").split(":")
            // Anything that does not split into exactly a salt and a hash, such as when no login
            // has been saved yet, fails without hashing.
            if (saved.size != 2) return false
            val salt = Base64.decode(saved[0], Base64.NO_WRAP)
            // Reusing the stored salt makes the same phone/pin reproduce the same 32-byte hash,
            // which MessageDigest.isEqual then compares as a whole.
            return MessageDigest.isEqual(Base64.decode(saved[1], Base64.NO_WRAP), hashLogin(phone, pin, salt))
        }

        /**
         * PBKDF2 with HMAC-SHA1 at 10000 rounds gives 256 bits, that is 32 bytes, which encode
         * turns into 44 Base64 characters; the 16-byte salt becomes 24.
         */
        private fun hashLogin(phone: String, pin: String, salt: ByteArray): ByteArray =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(PBEKeySpec("$phone/$pin".toCharArray(), salt, 10000, 256)).encoded

        private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
