/*
 * Calls ApiService for admin school tasks and returns each result as an Either of MyException or
 * the response model, built by the inherited safeApiCall. addSchool spreads a request into single
 * arguments, getAddSchoolUtilityData merges three lookup calls into one SchoolUtilityApiRS, and
 * generateInvitationCode forwards an account id.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.api.ApiService
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.RemoteService
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.AddSchoolRequest
import com.telvenor.android.model.AddSchoolResponse
import com.telvenor.android.model.GenerateInvitationCodeRS
import com.telvenor.android.model.SchoolUtilityApiRS

class AdminFeatureRepository(private val adminFeatureApiService: ApiService) : BaseRepository(), RemoteService {
    /**
     * Arguments are positional, so their order must match ApiService.addSchool; unlike the other
     * calls, act, apiKey and apiPass come from the caller.
     */
    override suspend fun addSchool(request: AddSchoolRequest): Either<MyException, AddSchoolResponse> = safeApiCall {
        return@safeApiCall adminFeatureApiService.addSchool(
            request.act,
            request.apiKey,
            request.apiPass,
            request.schoolType,
            request.schoolCategoryId,
            request.schoolLocation,
            request.schoolLevelId,
            request.schoolOwnershipId,
            request.schoolTitle,
            request.schoolState,
            request.schoolLga,
            request.schoolWard,
            request.schoolCity
        )
    }

    override suspend fun getAddSchoolUtilityData(): Either<MyException, SchoolUtilityApiRS> {
        return safeApiCall {
            // The three lookups run in sequence in one block; if any call throws, the block ends
            // before return, so no partly filled object comes back.
            val schoolUtilityApiRS = SchoolUtilityApiRS()
            // school levels
            val schoolLevelData = adminFeatureApiService.getSchoolLevels(
                "school_level", "YOUR_API_KEY", "YOUR_API_PASS"
            )
            // school categories
            val schoolCategoryData = adminFeatureApiService.getSchoolCategories(
                "school_cate", "YOUR_API_KEY", "YOUR_API_PASS"
            )
            // school ownership
            val ownerData = adminFeatureApiService.getSchoolOwners(
                "school_owner", "YOUR_API_KEY", "YOUR_API_PASS"
            )
            // Null lists become empty, so a null levels field gives a schoolLevelList of size 0
            // and callers need no null checks.
            schoolUtilityApiRS.schoolLevelList = schoolLevelData.levels ?: emptyList()
            schoolUtilityApiRS.schoolCategoryList = schoolCategoryData.list ?: emptyList()
            schoolUtilityApiRS.schoolOwnerList = ownerData.list ?: emptyList()

            //return
            return@safeApiCall schoolUtilityApiRS
        }
    }

    /**
     * Only accountId varies here; the action name and the other two strings are fixed.
     */
    override suspend fun generateInvitationCode(accountId: String): Either<MyException, GenerateInvitationCodeRS> {
        return safeApiCall {
            adminFeatureApiService.generateInviteCode(
                "generate_inv_code",
                "YOUR_API_KEY",
                "YOUR_API_PASS",
                accountId
            )
        }
    }
}
