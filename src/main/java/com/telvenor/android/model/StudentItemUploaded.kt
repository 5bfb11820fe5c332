/*
 * Room entity for the studentsuploaded table and Gson model, holding a QR code string and an
 * optional photo value per row. Room treats an id of 0 as unset and assigns a new one on insert.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "studentsuploaded")
data class StudentItemUploaded(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,
    @SerializedName("qrcode")
    @ColumnInfo(name = "qrcode")
    var qrcode: String,
    @ColumnInfo(name = "student_photo")
    @SerializedName("student_photo")
    var studentPhoto: String? = ""
)
