/*
 * Declares the catalog operations a repository provides: state, LGA, city and ward lists, schools,
 * pupils, classes, CMS pages, device updates, maintenance info and fingerprint status. Every
 * suspend method returns Either with MyException on the Left, so its signature carries failure as
 * a value. Only getStudentsLive and getClassesLive do not suspend, and they hand back LiveData for
 * observers to watch. Most lookups take SchoolListPRQ as their request.
 */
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

interface CatalogApi {

    suspend fun getCMSPageData(request: CmsPagePRQ): Either<MyException, CmsPageResponse>

    suspend fun getPupilCountInSchool(request: PupilCountInSchoolPRQ): Either<MyException, PupilCountInSchoolRS>

    /**
     * addNewCity and addNewCityWithoutWard take different request types but both yield AddCityRS,
     * while addNewWardCity yields its own AddWardCityRS.
     */
    suspend fun addNewCity(request: AddCityRequest): Either<MyException, AddCityRS>

    suspend fun addNewCityWithoutWard(request: AddCityWithoutWardRequest): Either<MyException, AddCityRS>

    suspend fun addNewWardCity(request: AddWardCityPRQ): Either<MyException, AddWardCityRS>

    /**
     * Returns a bare list rather than a response wrapper, unlike getSchoolListByState.
     */
    suspend fun getSchoolListLocal(): Either<MyException, List<SchoolItem>>

    /**
     * getSchoolListByState, getSchoolList and getSchoolListFinalized all map SchoolListPRQ to
     * SchoolItemListResponse.
     */
    suspend fun getSchoolListByState(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse>

    suspend fun sendDeviceUpdate(request: DeviceUpdatesPRQ): Either<MyException, DeviceUpdatesRS>

    /**
     * Takes no request yet yields the same DeviceUpdatesRS as sendDeviceUpdate.
     */
    suspend fun getImportantMessagesLocal(): Either<MyException, DeviceUpdatesRS>

    /**
     * insertStudent and deleteStudent report their outcome only as a Boolean inside Right, not the
     * stored Student.
     */
    suspend fun insertStudent(student: Student): Either<MyException, Boolean>

    suspend fun deleteStudent(student: Student): Either<MyException, Boolean>

    /**
     * SessionApi.getUserProfile has the same result type, but this method takes the id as "phone".
     */
    suspend fun getUserProfile(phone: String): Either<MyException, LoginUserResponse>

    /**
     * Takes a list of OfflineUploadItem and returns a list of the same type, so the result can be
     * matched against what was sent.
     */
    suspend fun commonWardCityUpload(offlineItems: List<OfflineUploadItem>): Either<MyException, List<OfflineUploadItem>>

    /**
     * Takes a bare schoolId string, while getSchoolListForPupil takes a SchoolListPRQ; both return
     * SchoolPupilListResponse.
     */
    suspend fun getSchoolListForPupilCheck(schoolId: String): Either<MyException, SchoolPupilListResponse>

    /**
     * The state is nullable, so callers may pass null, unlike the SchoolListPRQ-based
     * getSchoolListByState.
     */
    suspend fun getSchoolListLocalByState(state: String?): Either<MyException, List<SchoolItem>>

    fun getStudentsLive(): LiveData<List<Student>>

    /**
     * The Right value is nullable, so a lookup that succeeds can still carry no Student.
     */
    suspend fun getStudentByQrCode(id: String): Either<MyException, Student?>

    suspend fun getStudentList(): Either<MyException, StudentItemList>

    /**
     * removeStudentsFromDB and removeStudentsUploadedFromDB are separate calls, and each gives
     * only a Boolean.
     */
    suspend fun removeStudentsFromDB(): Either<MyException, Boolean>

    suspend fun removeStudentsUploadedFromDB(): Either<MyException, Boolean>

    /**
     * Has the same request and result types as SessionApi.getMaintenanceInfo.
     */
    suspend fun getMaintenanceInfo(request: MaintenanceInfoPRQ): Either<MyException, MaintenanceInfoRS>

    suspend fun getSchoolList(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse>

    /**
     * State, city, ward and LGA each have two or more methods with matching types: getStateListNew
     * and getStateList, fetchCityList, getCityList and getCityListLocal, getWardList and
     * getWardListLocal, and getLgaListLocal with getLgaList.
     */
    suspend fun getStateListNew(request: SchoolListPRQ): Either<MyException, StateItemListRS>

    suspend fun fetchCityList(request: SchoolListPRQ): Either<MyException, CityItemListRS>

    suspend fun getWardList(request: SchoolListPRQ): Either<MyException, WardItemListRS>

    suspend fun getStateList(request: SchoolListPRQ): Either<MyException, StateItemListRS>

    suspend fun getLgaListLocal(request: SchoolListPRQ): Either<MyException, LgaItemListRS>

    suspend fun getCityList(request: SchoolListPRQ): Either<MyException, CityItemListRS>

    suspend fun getCityListLocal(request: SchoolListPRQ): Either<MyException, CityItemListRS>

    suspend fun getWardListLocal(request: SchoolListPRQ): Either<MyException, WardItemListRS>

    suspend fun getSchoolListFinalized(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse>

    /**
     * Does not suspend, like getStudentsLive.
     */
    fun getClassesLive(): LiveData<List<StudentItemUploaded>>

    /**
     * deleteWardAndCitis takes no input and returns a Boolean. getFingerPrintStatus needs a
     * request and returns a FingerPrintStatus.
     */
    suspend fun deleteWardAndCitis(): Either<MyException, Boolean>

    suspend fun getFingerPrintStatus(request: GetFingerPrintStatusPRQ): Either<MyException, FingerPrintStatus>

    /**
     * Returns the same SchoolClassListRS as UserApi.getSchoolClassList.
     */
    suspend fun getSchoolClassList(): Either<MyException, SchoolClassListRS>

    suspend fun getSchoolListForPupil(request: SchoolListPRQ): Either<MyException, SchoolPupilListResponse>

    /**
     * Declared apart from getLgaListLocal, but both take SchoolListPRQ and return LgaItemListRS.
     */
    suspend fun getLgaList(request: SchoolListPRQ): Either<MyException, LgaItemListRS>
    
}
