/*
 * Bank record that serves both as a Gson model for JSON and as a Room row in the "banks" table.
 * Each field uses one name for both its JSON key and its column.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The primary key is taken as received from manage_banking_id and is never generated, so
 * uniqueness rests on the ids in the incoming data.
 */
@Entity(tableName = "banks")
data class Bank(
    @field:SerializedName("manage_banking_id")
    @field:ColumnInfo(name = "manage_banking_id")
    @field:PrimaryKey(autoGenerate = false)
    val manageBankingId: Int,

    @field:SerializedName("manage_banking_country")
    @field:ColumnInfo(name = "manage_banking_country")
    val manageBankingCountry: String? = "",

    @field:SerializedName("manage_banking_title")
    @field:ColumnInfo(name = "manage_banking_title")
    val manageBankingTitle: String? = "",

    @field:SerializedName("manage_banking_status")
    @field:ColumnInfo(name = "manage_banking_status")
    val manageBankingStatus: String? = ""
)
