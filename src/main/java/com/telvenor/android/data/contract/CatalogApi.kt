package com.telvenor.android.data.contract

import androidx.lifecycle.LiveData
import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddCityRequest
import com.telvenor.android.model.AddCityWithoutWardRequest
import com.telvenor.android.model.AddWardCityPRQ
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.CmsPagePRQ
import com.telvenor.android.model.CmsPageResponse
import com.telvenor.android.model.DeviceUpdatesPRQ
import com.telvenor.android.model.DeviceUpdatesRS
import com.telvenor.android.model.FingerPrintStatus
import com.telvenor.android.model.GetFingerPrintStatusPRQ
import com.telvenor.android.model.LgaItemListRS
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.MaintenanceInfoPRQ
import com.telvenor.android.model.MaintenanceInfoRS
import com.telvenor.android.model.OfflineUploadItem
import com.telvenor.android.model.PupilCountInSchoolPRQ
import com.telvenor.android.model.PupilCountInSchoolRS
import com.telvenor.android.model.SchoolClassListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.SchoolListPRQ
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.StateItemListRS
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemList
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.model.WardItemListRS

/**
 * All calls suspend and wrap failures in Either except the two LiveData getters. Several pairs
 * share identical parameter and result types, so a type change affects each member of the pair.
 */
interface CatalogApi {

    suspend fun getCmsPage(request: CmsPagePRQ): Either<MyException, CmsPageResponse>

    suspend fun getPupilCount(request: PupilCountInSchoolPRQ): Either<MyException, PupilCountInSchoolRS>

    suspend fun addCity(request: AddCityRequest): Either<MyException, AddCityRS>

    suspend fun addCityWithoutWard(request: AddCityWithoutWardRequest): Either<MyException, AddCityRS>

    suspend fun addWardCity(request: AddWardCityPRQ): Either<MyException, AddWardCityRS>

    /**
     * Returns a bare list rather than a response wrapper, unlike fetchSchools.
     */
    suspend fun getSavedSchools(): Either<MyException, List<SchoolItem>>

    /**
     * fetchSchools, fetchSchoolItems and getSchoolItems all map SchoolListPRQ to
     * SchoolItemListResponse.
     */
    suspend fun fetchSchools(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse>

    suspend fun getDeviceUpdates(request: DeviceUpdatesPRQ): Either<MyException, DeviceUpdatesRS>

    suspend fun fetchDeviceUpdates(): Either<MyException, DeviceUpdatesRS>

    /**
     * Save and remove report their outcome only as a Boolean.
     */
    suspend fun saveStudent(student: Student): Either<MyException, Boolean>

    suspend fun removeStudent(student: Student): Either<MyException, Boolean>

    /**
     * SessionApi.login has the same result type, but this method takes the number as "phone".
     */
    suspend fun login(phone: String): Either<MyException, LoginUserResponse>

    /**
     * The result list has the same item type as the input.
     */
    suspend fun syncOfflineItems(offlineItems: List<OfflineUploadItem>): Either<MyException, List<OfflineUploadItem>>

    suspend fun getPupilsForSchool(schoolId: String): Either<MyException, SchoolPupilListResponse>

    /**
     * Takes a plain state string, not SchoolListPRQ.
     */
    suspend fun getSchoolList(state: String): Either<MyException, List<SchoolItem>>

    /**
     * Does not suspend; observers receive the student list as it changes.
     */
    fun getStudentsLiveData(): LiveData<List<Student>>

    suspend fun getStudent(id: String): Either<MyException, Student>

    suspend fun getStudentList(): Either<MyException, StudentItemList>

    suspend fun hasSchools(): Either<MyException, Boolean>

    suspend fun hasPupils(): Either<MyException, Boolean>

    /**
     * Identical in signature to SessionApi.getMaintenanceInfo.
     */
    suspend fun getMaintenanceInfo(request: MaintenanceInfoPRQ): Either<MyException, MaintenanceInfoRS>

    suspend fun fetchSchoolItems(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse>

    /**
     * State, city, ward and LGA each have two methods with matching types: fetch and get for
     * states, cities and wards, and getLgaItems with getLgaList for LGAs.
     */
    suspend fun fetchStateItems(request: SchoolListPRQ): Either<MyException, StateItemListRS>

    suspend fun fetchCities(request: SchoolListPRQ): Either<MyException, CityItemListRS>

    suspend fun fetchWardItems(request: SchoolListPRQ): Either<MyException, WardItemListRS>

    suspend fun getStateItems(request: SchoolListPRQ): Either<MyException, StateItemListRS>

    suspend fun getLgaItems(request: SchoolListPRQ): Either<MyException, LgaItemListRS>

    suspend fun getCityItems(request: SchoolListPRQ): Either<MyException, CityItemListRS>

    suspend fun getWardItems(request: SchoolListPRQ): Either<MyException, WardItemListRS>

    suspend fun getSchoolItems(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse>

    /**
     * Does not suspend, like getStudentsLiveData.
     */
    fun getUploadedStudentsLiveData(): LiveData<List<StudentItemUploaded>>

    /**
     * isFingerPrintEnabled takes no input and returns a Boolean. getFingerPrintStatus needs a
     * request and returns a FingerPrintStatus.
     */
    suspend fun isFingerPrintEnabled(): Either<MyException, Boolean>

    suspend fun getFingerPrintStatus(request: GetFingerPrintStatusPRQ): Either<MyException, FingerPrintStatus>

    /**
     * Returns the same SchoolClassListRS as UserApi.getSchoolClasses.
     */
    suspend fun getClassList(): Either<MyException, SchoolClassListRS>

    suspend fun getSchoolPupils(request: SchoolListPRQ): Either<MyException, SchoolPupilListResponse>

    suspend fun getLgaList(request: SchoolListPRQ): Either<MyException, LgaItemListRS>
    
}
