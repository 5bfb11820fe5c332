/*
 * Maps a user row in the Room "users" table and the matching JSON keys. Without @ColumnInfo, id
 * takes its property name as its column name, and autoGenerate = false means each row's id comes
 * from the caller or from JSON.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "users")
data class Person (
    @PrimaryKey(autoGenerate = false)
    @SerializedName("id")
    val id: Int = 0,

    @ColumnInfo(name = "avatar")
    @SerializedName("avatar")
    val avatar: String? = "",

    @ColumnInfo(name = "email")
    @SerializedName("email")
    val email: String? = "",

    @ColumnInfo(name = "first_name")
    @SerializedName("first_name")
    val firstName: String? = "",

    @ColumnInfo(name = "last_name")
    @SerializedName("last_name")
    val lastName: String? = ""
)
