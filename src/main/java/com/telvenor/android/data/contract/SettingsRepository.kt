/*
 * Declares one suspend call that sends a GenerateMissingQrPRQ and yields either a MyException or a
 * GenerateMissingQrRS.
 */
package com.telvenor.android.data.contract

import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.GenerateMissingQrPRQ
import com.telvenor.android.model.GenerateMissingQrRS

interface SettingsRepository {

    suspend fun generateMissingQR(request: GenerateMissingQrPRQ): Either<MyException, GenerateMissingQrRS>
}
