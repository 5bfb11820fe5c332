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
import g.a.a.a.i.a
import kotlinx.coroutines.launch

class GenerateQRCodeViewModel(val standardRepo: SettingsRepository) : FormIdViewModel() {

    /**
     * The bitmap is a `SingleLiveEvent`. `batchResult` is plain `MutableLiveData`, so it keeps its
     * last value and re-delivers it to a new observer.
     */
    val qrBitmap = SingleLiveEvent<Bitmap>()
    val batchResult = MutableLiveData<GenerateMissingQrRS>()

    fun generateMissingQr(batchType:String) {
        val request = GenerateMissingQrPRQ(
                action = "generateFormId",
                nepsid = "NEPS_ID_PLACEHOLDER",
                requestKey = "REQUEST_KEY_PLACEHOLDER",
                batchType = batchType
        )
        launch{
            postBatchResult(standardRepo.postGenerateMissingQr(request),batchResult)
        }
    }

    fun generateQr(formId: String) {
        launch {
            // Builds the bitmap with black on white and ZXing's highest error-correction level, H.
            val builder = a.b_2()
            builder.n(formId)
            builder.s(300)
            builder.q(2)
            builder.m(Color.BLACK)
            builder.l(Color.WHITE)
            builder.o(ErrorCorrectionLevel.H)
            builder.r(PorterDuff.Mode.SRC_ATOP)
            val bitmap = builder.p()
            // `postValue` hands the bitmap over from inside the coroutine; observers receive it on
            // the main thread.
            qrBitmap.postValue(bitmap)
        }
    }

}
