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
            // Field names differ from the call's parameters: action goes as act, apiPass as
            // apiPwd, and batchFormType as formType. Keep this mapping in step when either side is
            // renamed.
            standardApiService.generateFormId(
                act = request.action,
                apiKey = request.apiKey,
                apiPwd = request.apiPass,
                formType = request.batchFormType
            )
        }
}
