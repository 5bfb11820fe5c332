/*
 * Serves the QR screens with two operations: a server request for missing QR codes and local
 * rendering of a string into a QR bitmap. Both run in coroutines started with the imported launch
 * extension, which means the FormIdViewModel base is itself a coroutine scope. Results are
 * delivered through LiveData, with the server response in batchResult and images in qrBitmap. Each
 * fragment gets its own instance through Koin's viewModel delegate.
 */
package com.telvenor.android.presentation.home.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.lifecycle.MutableLiveData
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.telvenor.android.data.contract.SettingsRepository
import com.telvenor.android.model.GenerateMissingQrPRQ
import com.telvenor.android.model.GenerateMissingQrRS
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.SingleLiveEvent
import me.ydcool.lib.qrmodule.encoding.QrGenerator
import kotlinx.coroutines.launch

class GenerateQRCodeViewModel(val standardRepo: SettingsRepository) : FormIdViewModel() {

    /**
     * Bitmaps go out as single events, so each image reaches observers once rather than being
     * replayed.
     */
    val qrBitmap = SingleLiveEvent<Bitmap>()
    val batchResult = MutableLiveData<GenerateMissingQrRS>()

    fun generateMissingQr(batchType:String) {
        // Only batch_formtype varies per call; it carries the type code chosen on the missing-QR
        // screen.
        val request = GenerateMissingQrPRQ(
                act = "generateFormId",
                api_key = "NEPS_ID_PLACEHOLDER",
                api_pass = "REQUEST_KEY_PLACEHOLDER",
                batch_formtype = batchType
        )
        launch{
            // postResult from the base class moves the repository result into batchResult, which
            // the missing-QR fragment observes.
            postResult(standardRepo.generateMissingQR(request),batchResult)
        }
    }

    fun generateQr(formId: String) {
        launch {
            val builder = QrGenerator.Builder()
            builder.content(formId)
            // The result is a 300-pixel QR code with a 2-module margin, black on white. Error
            // correction level H keeps it readable with about 30% of the code damaged.
            builder.qrSize(300)
            builder.margin(2)
            builder.color(Color.BLACK)
            builder.bgColor(Color.WHITE)
            builder.ecc(ErrorCorrectionLevel.H)
            builder.overlayXfermode(PorterDuff.Mode.SRC_ATOP)
            val bitmap = builder.encode()
            // postValue may be called from any thread, so the coroutine's dispatcher does not
            // matter here.
            qrBitmap.postValue(bitmap)
        }
    }

}
