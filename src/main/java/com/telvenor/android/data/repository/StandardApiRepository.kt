package com.telvenor.android.data.repository

import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.SettingsRepository
import com.telvenor.android.model.GenerateMissingQrPRQ
import com.telvenor.android.model.GenerateMissingQrRS
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.FormIdApi

class StandardApiRepository(val standardApiService: FormIdApi)
    : BaseRepository(), SettingsRepository {

    override suspend fun generateMissingQR(request: GenerateMissingQrPRQ): Either<MyException, GenerateMissingQrRS> =
        execute {
            // Field names differ from the call's parameters: api_key goes as apiKey, api_pass as
            // apiPass, and batch_formtype as batchCode. Keep this mapping in step when either side
            // is renamed.
            standardApiService.generateFormId(
                act = request.act,
                apiKey = request.api_key,
                apiPass = request.api_pass,
                batchCode = request.batch_formtype
            )
        }
}
