/*
 * Response carrying a QR code, its image and a batch code; each field defaults to an empty string.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class GenerateMissingQrRS(

    @SerializedName("code_qrcode")
    val codeQrcode: String? = "",

    @SerializedName("code_qrimage")
    val codeQrimage: String? = "",

    @SerializedName("batch_code")
    val batchCode: String? = "",

) : BaseResponse()
