/*
 * Serves state, LGA, ward, city, school, student and message data, combining SchoolAdminApi and
 * AppUpdateApi calls with AppDao storage. Most list methods share one pattern: when the device is
 * online and the request asks for a download, the server list is fetched, written through AppDao
 * on a true status and returned; otherwise stored rows are read and school totals are summed
 * locally. getWardListLocal, getLgaListLocal and getCityListLocal rebuild their lists from stored
 * schools and count schools per entry. Adding a ward or city while offline stores items with
 * temporary ids. commonWardCityUpload sends OfflineUploadItem entries to the ward and city
 * endpoints and writes the returned ids back into them.
 */
package com.telvenor.android.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.telvenor.android.api.AppUpdateApi
import com.telvenor.android.api.ApiMarker
import com.telvenor.android.api.SchoolAdminApi
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddCityRequest
import com.telvenor.android.model.AddCityWithoutWardRequest
import com.telvenor.android.model.AddWardCityPRQ
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.CmsPagePRQ
import com.telvenor.android.model.CmsPageResponse
import com.telvenor.android.model.DeviceUpdatesPRQ
import com.telvenor.android.model.DeviceUpdatesRS
import com.telvenor.android.model.FingerPrintStatus
import com.telvenor.android.model.GetFingerPrintStatusPRQ
import com.telvenor.android.model.LgaItem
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
import com.telvenor.android.model.SchoolPupil
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.StateItemListRS
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemList
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.model.WardItem
import com.telvenor.android.model.WardItemListRS
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import kotlin.coroutines.cancellation.CancellationException

/**
 * context is used only for the isNetworkConnected checks that choose between the server path and
 * the local path.
 */
class HomeRepository(
    private val homeApiService: SchoolAdminApi,
    cmsApiService: ApiMarker,
    private val maintenanceApiService: AppUpdateApi,
    private val appDao: AppDao,
    private val context: Context
) : BaseRepository(), CatalogApi {
    /**
     * Wards are removed before cities, and true is returned only after both DAO deletes have
     * returned.
     */
    override suspend fun deleteWardAndCitis(): Either<MyException, Boolean> = safeCall {
        appDao.deleteAllWards()
        appDao.deleteAllCities()
        true
    }

    override suspend fun insertStudent(student: Student): Either<MyException, Boolean> = safeCall {
        appDao.insertStudent(student)
        return@safeCall true
    }

    override suspend fun removeStudentsFromDB(): Either<MyException, Boolean> = safeCall {
        appDao.deleteAllStudents()
        return@safeCall true
    }

    override suspend fun getStudentList(): Either<MyException, StudentItemList> = safeCall {
        // StudentItemList receives the full student table first and the uploaded-student table
        // second; only the first list is null-guarded with orEmpty.
        val studentUploadedList = appDao.getAllStudents().orEmpty()
        val studentList = appDao.getAllUploadedStudents()

        return@safeCall StudentItemList(studentUploadedList, studentList)
    }

    override suspend fun deleteStudent(student: Student): Either<MyException, Boolean> = safeCall {
        appDao.deleteStudent(student)
        return@safeCall true
    }

    override suspend fun getSchoolClassList(): Either<MyException, SchoolClassListRS> = safeCall {
        // Wraps the stored class rows as a SchoolClassListRS without any server call.
        val schoolClassStudentList = appDao.getAllSchoolClasses()
        return@safeCall SchoolClassListRS(schoolClassStudentList)
    }

    override fun getClassesLive(): LiveData<List<StudentItemUploaded>> {
        // The DAO's LiveData is returned as is, with no copying or filtering here.
        return appDao.observeUploadedStudents()
    }

    override fun getStudentsLive(): LiveData<List<Student>> {
        // The !! turns a null from observeAllStudents into a NullPointerException here instead of
        // passing null to the caller.
        return appDao.observeAllStudents()!!
    }

    override suspend fun removeStudentsUploadedFromDB(): Either<MyException, Boolean> = safeCall {
        appDao.deleteAllUploadedStudents()
        return@safeCall true
    }

    override suspend fun getStudentByQrCode(qrCode: String): Either<MyException, Student?> =
        safeCall {
            // Several students may share a QR code. Only the first one in DAO order is returned,
            // and no match gives null as a successful result.
            val students = appDao.getStudentsByQrCode(qrCode).orEmpty()
            return@safeCall if (students.isNotEmpty()) {
                students[0]
            } else {
                null
            }
        }

    override suspend fun getStateListNew(request: SchoolListPRQ): Either<MyException, StateItemListRS> =
        safeCall {
            // Stored states are read first so the second branch can tell whether anything is
            // stored yet.
            var stateList: List<StateItem> = appDao.getAllStates().orEmpty()
            var stateListApiResponse = StateItemListRS()
            // Re-download path: the device must be online and isReDownloading must be exactly
            // true, with null counting as false. States are fetched, written only on a true
            // status, and the table is then read again.
            if (context.isNetworkConnected() && request.isReDownloading == true) {
                stateListApiResponse = homeApiService.listStateCounter(
                    request.act,
                    request.api_key,
                    request.api_pass
                )
                if (stateListApiResponse.isStatus()) {
                    appDao.insertStates(stateListApiResponse.list ?: emptyList())
                }
                // The result is always built from database rows, so a failed or false-status
                // download still returns whatever was already stored.
                stateList = appDao.getAllStates().orEmpty()
            } else {
                // nothing stored yet: download once while online
                if (context.isNetworkConnected() && stateList.isEmpty()) {
                    // Same fetch as above, run only when the table is empty, so a first online
                    // call fills it even without isReDownloading.
                    stateListApiResponse = homeApiService.listStateCounter(
                        request.act,
                        request.api_key,
                        request.api_pass
                    )
                    if (stateListApiResponse.isStatus()) {
                        appDao.insertStates(stateListApiResponse.list ?: emptyList())
                    }
                    stateList = appDao.getAllStates().orEmpty()
                }
            }
            // Null counts add 0. Example: stored counts "12", null and "5" give totalSchools 17,
            // returned as "17" with a row count of 3.
            var totalSchools = 0
            for (state in stateList) {
                totalSchools += state.stateTotalCount?.toInt() ?: 0
            }
            return@safeCall StateItemListRS(stateList.size, totalSchools.toString(), stateList)
        }

    override suspend fun getStateList(request: SchoolListPRQ): Either<MyException, StateItemListRS> =
        safeCall {
            // Unlike getStateListNew, the download path returns the server response itself, even
            // when its status is false; the database receives the list only on a true status.
            if (context.isNetworkConnected() && request.isDownloading == true) {
                val stateListApiResponse: StateItemListRS = homeApiService.listStateCounter(
                    request.act,
                    request.api_key,
                    request.api_pass
                )
                if (stateListApiResponse.isStatus()) {
                    appDao.insertStates(stateListApiResponse.list ?: emptyList())
                }
                return@safeCall stateListApiResponse
            } else {
                val stateList = appDao.getAllStates().orEmpty()
                var totalSchools = 0
                for (state in stateList) {
                    totalSchools += state.stateTotalCount?.toInt() ?: 0
                }

                return@safeCall StateItemListRS(stateList.size, totalSchools.toString(), stateList)
            }
        }

    override suspend fun getLgaList(request: SchoolListPRQ): Either<MyException, LgaItemListRS> =
        safeCall {
            if (context.isNetworkConnected() && request.isDownloading == true) {
                // agent_id is sent with the credentials, as an empty string when null; returned
                // LGAs are stored only on a true status.
                val lgaListApiResponse: LgaItemListRS = homeApiService.listLgaCounter(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.agent_id ?: ""
                )
                if (lgaListApiResponse.isStatus()) {
                    appDao.insertLgas(lgaListApiResponse.list ?: emptyList())
                }
                return@safeCall lgaListApiResponse
            } else {
                // offline or not downloading: answer from the local database
                val lgaList = appDao.getAllLgas().orEmpty()
                // Null counts add 0, and the row count and total string go into the LgaItemListRS.
                var totalSchools = 0
                for (lga in lgaList) {
                    totalSchools += lga.lgaTotalCount?.toInt() ?: 0
                }

                return@safeCall LgaItemListRS(lgaList.size, totalSchools.toString(), lgaList)
            }
        }

    override suspend fun getWardList(request: SchoolListPRQ): Either<MyException, WardItemListRS> =
        safeCall {
            if (context.isNetworkConnected() && request.isDownloading == true) {
                // Both agent_id and lga go into the ward download, each as an empty string when
                // null.
                val wardListApiResponse: WardItemListRS = homeApiService.listWardCounter(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.agent_id ?: "",
                    request.lga ?: ""
                )
                if (wardListApiResponse.isStatus()) {
                    appDao.insertWards(wardListApiResponse.list ?: emptyList())
                }
                return@safeCall wardListApiResponse
            } else {
                // offline or not downloading: answer from the local database
                val wardList = appDao.getAllWards().orEmpty()
                var totalSchools = 0
                for (ward in wardList) {
                    // toIntOrNull means a non-numeric count such as "n/a" adds 0, just as a null
                    // does.
                    totalSchools += ward.wardTotalCount?.toIntOrNull() ?: 0
                }

                return@safeCall WardItemListRS(wardList.size, totalSchools.toString(), wardList)
            }
        }

    override suspend fun getWardListLocal(request: SchoolListPRQ): Either<MyException, WardItemListRS> =
        safeCall {
            // Wards come from two sources: one entry per stored school in the requested LGA, then
            // the stored ward rows.
            val wardList = ArrayList<WardItem>()

            val schoolList = appDao.getSchoolsByLga(request.lga ?: "").orEmpty()

            for (school in schoolList) {
                school.apply {
                    // A school with a null ward code gives wardId 0, so all such schools merge
                    // into a single ward 0 after de-duplication.
                    wardList.add(
                        WardItem(
                            wardId = this.schoolWard?.toInt() ?: 0,
                            wardTitle = this.wardTitle ?: "",
                        )
                    )
                }
            }

            // Stored wards are added by LGA when one is given, otherwise by the state in agent_id;
            // with neither set, only the school-derived wards remain.
            if (!request.lga.isNullOrEmpty()) {
                val lgaWards = appDao.getWardsByLgaId(request.lga ?: "")
                if (!lgaWards.isNullOrEmpty())
                    wardList.addAll(lgaWards)
            } else if (!request.agent_id.isNullOrEmpty()) {
                val stateWards = appDao.getWardsByStateId(request.agent_id ?: "")
                if (!stateWards.isNullOrEmpty())
                    wardList.addAll(stateWards)
            }

            // distinctBy keeps the first item for each wardId, so a school-derived entry wins over
            // a stored ward with the same id, and its title is the one shown.
            val filteredWardList = wardList
                .distinctBy { it.wardId }
                .toMutableList()
            //use filter and total count ward items
            for (ward in filteredWardList) {
                // Counts compare the school's ward string with wardId.toString(). For schools with
                // ward codes "7", "7" and "9", ward 7 gets "2" and ward 9 gets "1". A stored ward
                // with no schools gets "0".
                val wardSchoolList = schoolList.filter { it.schoolWard == ward.wardId.toString() }
                ward.apply {
                    this.wardTotalCount = wardSchoolList.size.toString()
                }
            }
            // The total is the sum of the per-ward counts, so a school whose ward string matches
            // no listed wardId text is not counted.
            var totalSchools = 0
            for (ward in filteredWardList) {
                totalSchools += ward.wardTotalCount?.toInt() ?: 0
            }

            //sort the items
            if (filteredWardList.size > 1)
                // ValueComparator orders by wardTitle; the size check only skips lists too short
                // to need sorting.
                filteredWardList.sortWith(ValueComparator())

            return@safeCall WardItemListRS(
                filteredWardList.size,
                totalSchools.toString(),
                filteredWardList
            )

        }

    override suspend fun getLgaListLocal(request: SchoolListPRQ): Either<MyException, LgaItemListRS> =
        safeCall {
            val lgaList = ArrayList<LgaItem>()

            // Schools are picked by the state held in agent_id; unlike getWardListLocal, no stored
            // LGA rows are merged in.
            val schoolList = appDao.getSchoolsByState(request.agent_id ?: "").orEmpty()

            for (school in schoolList) {
                school.apply {
                    lgaList.add(
                        LgaItem(
                            lgaId = this.schoolLga?.toInt() ?: 0,
                            lgaTitle = this.lgaTitle ?: "",
                        )
                    )
                }
            }

            // De-duplication is by lgaTitle, not lgaId, so two LGAs with the same title appear
            // once and carry the id from the first school listed.
            val filteredLgaList = lgaList
                .distinctBy { it.lgaTitle ?: "" }
                .toMutableList()

            //use filter and total count Lga
            for (lga in filteredLgaList) {
                // Schools are counted by LGA title: with titles "A", "A" and "B" the counts are
                // "2" and "1", and the total is 3.
                val wardSchoolList = schoolList.filter {
                    it.lgaTitle == lga.lgaTitle
                }
                lga.apply {
                    this.lgaTotalCount = wardSchoolList.size.toString()
                }
            }
            var totalSchools = 0
            for (lga in filteredLgaList) {
                totalSchools += lga.lgaTotalCount?.toInt() ?: 0
            }

            //sort the items
            if (filteredLgaList.size > 1)
                // SubjectItemComparator sorts the LGAs by lgaTitle.
                filteredLgaList.sortWith(SubjectItemComparator())

            return@safeCall LgaItemListRS(
                filteredLgaList.size,
                totalSchools.toString(),
                filteredLgaList
            )

        }

    override suspend fun getCityList(request: SchoolListPRQ): Either<MyException, CityItemListRS> =
        safeCall {
            if (context.isNetworkConnected() && request.isDownloading == true) {
                // The download sends agent_id, lga and ward together, each as an empty string when
                // null.
                val cityListApiResponse: CityItemListRS = homeApiService.listCityCounter(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.agent_id ?: "",
                    request.lga ?: "",
                    request.ward ?: ""
                )
                if (cityListApiResponse.isStatus()) {
                    appDao.insertCities(cityListApiResponse.list ?: emptyList())
                }
                return@safeCall cityListApiResponse
            } else {
                // offline or not downloading: answer from the local database
                val cityList = appDao.getAllCities().orEmpty()
                var totalSchools = 0
                for (city in cityList) {
                    // As for wards, a non-numeric or null count adds 0.
                    totalSchools += city.cityTotalCount?.toIntOrNull() ?: 0
                }
                return@safeCall CityItemListRS(cityList.size, totalSchools.toString(), cityList)
            }
        }

    override suspend fun addNewCity(request: AddCityRequest): Either<MyException, AddCityRS> =
        safeCall {
            // Online, the city is created on the server. Only when the status is true is it stored
            // locally, with the server's city_id (0 if null) under the request's ward and an empty
            // lgaId. The response is returned either way.
            if (context.isNetworkConnected()) {
                val apiResponse = homeApiService.addCity(
                    request.action,
                    request.apiKey,
                    request.apiPassword,
                    request.wardId,
                    request.newCity
                )
                if (apiResponse.isStatus()) {
                    apiResponse.apply {
                        this.city_item = CityItem(
                            cityId = this.city_id?.toInt() ?: 0,
                            cityTitle = this.city_title ?: "",
                            lgaId = "",
                            wardId = request.wardId ?: ""
                        )
                    }.also {
                        // city_item was assigned in the apply block just above, so it is set when
                        // the !! reads it.
                        appDao.insertCities(listOf(it.city_item!!))
                    }
                }
                return@safeCall apiResponse
            } else {
                // offline: a 1 and the last six digits of the current time serve as a seven-digit temporary id
                val tempId: String = System.currentTimeMillis().toString()
                // Example: a millisecond count ending in 482913 gives the string "1482913", and
                // therefore cityId 1482913.
                val newCityId = "1" + tempId.substring(tempId.length - 6)
                // The made-up response is marked successful and its city is stored immediately, so
                // callers handle it the same way as an online result.
                return@safeCall AddCityRS().apply {
                    this.setStatus(true)
                    this.city_item = CityItem(
                        cityId = newCityId.toInt(),
                        cityTitle = request.newCity ?: "",
                        lgaId = "",
                        wardId = request.wardId ?: ""
                    )
                }.also {
                    appDao.insertCities(listOf(it.city_item!!))
                }
            }
        }

    override suspend fun addNewWardCity(request: AddWardCityPRQ): Either<MyException, AddWardCityRS> =
        safeCall {
            if (context.isNetworkConnected()) {
                // Ward and city are created in one server call under the given state and LGA.
                val wardCityApiResponse: AddWardCityRS = homeApiService.addWardCity(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.state_id,
                    request.lga_id,
                    request.new_ward,
                    request.new_city,
                )
                // Nothing is stored unless the status is true; the response is returned either
                // way.
                if (wardCityApiResponse.isStatus()) {
                    //add ward
                    wardCityApiResponse.apply {
                        this.ward_item = WardItem(
                            wardId = this.ward_id?.toInt() ?: 0,
                            wardTitle = this.ward_title ?: "",
                            stateId = request.state_id ?: "",
                            lgaId = request.lga_id ?: ""
                        )
                    }.also { appDao.insertWards(listOf(it.ward_item!!)) }
                    //add city
                    wardCityApiResponse.apply {
                        // The ward is stored first; the city then links to it through the server's
                        // ward_id string, or "" when that is null.
                        this.city_item = CityItem(
                            cityId = this.city_id?.toInt() ?: 0,
                            cityTitle = this.city_title ?: "",
                            lgaId = request.lga_id ?: "",
                            wardId = this.ward_id ?: ""

                        )
                    }.also { appDao.insertCities(listOf(it.city_item!!)) }
                }
                return@safeCall wardCityApiResponse
            } else {
                // offline: a 1 and the last six digits of the current time serve as a seven-digit temporary id
                val tempId: String = System.currentTimeMillis().toString()
                // Offline, the ward and the city take this same temporary id, and the stored city
                // gets an empty wardId instead of a link to the new ward.
                val newCityId = "1" + tempId.substring(tempId.length - 6)
                return@safeCall AddWardCityRS().apply {
                    this.setStatus(true)
                    this.ward_item = WardItem(
                        wardId = newCityId.toInt(),
                        wardTitle = request.new_ward,
                        stateId = request.state_id ?: "",
                        lgaId = request.lga_id ?: ""
                    )
                    this.city_item = CityItem(
                        cityId = newCityId.toInt(),
                        cityTitle = request.new_city,
                        lgaId = request.lga_id ?: "",
                        wardId = ""
                    )
                }.also {
                    appDao.insertWards(listOf(it.ward_item!!))
                    appDao.insertCities(listOf(it.city_item!!))
                }
            }
        }

    override suspend fun addNewCityWithoutWard(request: AddCityWithoutWardRequest): Either<MyException, AddCityRS> =
        safeCall {
            if (context.isNetworkConnected()) {
                // Here the city is added directly under an LGA through addCityToWard; the stored
                // city gets the request's lgaId and an empty wardId.
                val response: AddCityRS = homeApiService.addCityToWard(
                    request.action,
                    request.apiKey,
                    request.apiPass,
                    request.lgaId,
                    request.newCity
                )
                if (response.isStatus()) {
                    response.apply {
                        this.city_item = CityItem(
                            cityId = this.city_id?.toInt() ?: 0,
                            cityTitle = this.city_title ?: "",
                            lgaId = request.lgaId ?: "",
                            wardId = ""
                        )
                    }.also { appDao.insertCities(listOf(it.city_item!!)) }
                }
                return@safeCall response
            } else {
                // offline: a 1 and the last six digits of the current time serve as a seven-digit temporary id
                val tempId: String = System.currentTimeMillis().toString()

                // Same seven-digit temporary id as in addNewCity, with a range of 1,000,000 to 1,999,999.
                val newCityId = "1" + tempId.substring(tempId.length - 6)
                return@safeCall AddCityRS().apply {
                    this.setStatus(true)
                    this.city_item = CityItem(
                        cityId = newCityId.toInt(),
                        cityTitle = request.newCity ?: "",
                        lgaId = request.lgaId ?: "",
                        wardId = ""
                    )
                }.also {
                    appDao.insertCities(listOf(it.city_item!!))
                }
            }
        }


    override suspend fun getSchoolListByState(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse> {
        Logger.logDebug("Fun getSchoolListByState")
        return safeCall {
            // The download path sends only agent_id and page; the lga, ward and city filters apply
            // only to the local query below.
            if (context.isNetworkConnected() && request.isDownloading == true) {
                val apiResponse = homeApiService.listSchoolByState(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.agent_id ?: "",
                    request.page ?: ""
                )
                if (apiResponse.isStatus()) {
                    appDao.insertSchools(apiResponse.list ?: emptyList())
                }
                return@safeCall apiResponse
            } else {
                var schoolList: List<SchoolItem> = ArrayList<SchoolItem>()
                // The most specific filter wins: city, then ward, then LGA, then the state in
                // agent_id, then all schools. Example: ward "4" with lga "2" and no city reads
                // getSchoolsByWard("4").
                when {
                    !request.city.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByCity")
                        schoolList = appDao.getSchoolsByCity(
                            request.city ?: ""
                        ).orEmpty()
                    }

                    !request.ward.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByWard")
                        schoolList = appDao.getSchoolsByWard(
                            request.ward ?: ""
                        ).orEmpty()
                    }

                    !request.lga.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByLga")
                        schoolList = appDao.getSchoolsByLga(
                            request.lga ?: ""
                        ).orEmpty()
                    }

                    !request.agent_id.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByState")
                        schoolList = appDao.getSchoolsByState(
                            request.agent_id ?: ""
                        ).orEmpty()
                    }

                    else -> {
                        Logger.logDebug("Db query getSchoolItemList")
                        schoolList = appDao.getAllSchools().orEmpty()
                    }
                }
                // Local results carry the row count and null as the second argument, unlike the
                // counted location lists.
                return@safeCall SchoolItemListResponse(schoolList.size, null, schoolList)
            }
        }
    }

    override suspend fun getSchoolList(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse> {
        Logger.logDebug("Db query getSchoolList")
        return safeCall {
            if (context.isNetworkConnected() && request.isDownloading == true) {
                // Unlike getSchoolListByState, this download passes all four filters (agent_id,
                // lga, ward, city) and no page.
                val apiResponse = homeApiService.listSchoolCounter(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.agent_id ?: "",
                    request.lga ?: "",
                    request.ward ?: "",
                    request.city ?: ""
                )
                if (apiResponse.isStatus()) {
                    appDao.insertSchools(apiResponse.list ?: emptyList())
                }
                return@safeCall apiResponse
            } else {
                var schoolList: List<SchoolItem> = ArrayList<SchoolItem>()
                // Uses the same filter order as getSchoolListByState: city, ward, LGA, agent_id,
                // then all schools.
                when {
                    !request.city.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByCity")
                        schoolList = appDao.getSchoolsByCity(
                            request.city ?: ""
                        ).orEmpty()
                    }

                    !request.ward.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByWard")
                        schoolList = appDao.getSchoolsByWard(
                            request.ward ?: ""
                        ).orEmpty()
                    }

                    !request.lga.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByLga")
                        schoolList = appDao.getSchoolsByLga(
                            request.lga ?: ""
                        ).orEmpty()
                    }

                    !request.agent_id.isNullOrEmpty() -> {
                        Logger.logDebug("Db query getSchoolItemListByState")

                        schoolList = appDao.getSchoolsByState(
                            request.agent_id ?: ""
                        ).orEmpty()
                    }

                    else -> {
                        Logger.logDebug("Db query getSchoolItemList")
                        schoolList = appDao.getAllSchools().orEmpty()
                    }
                }
                return@safeCall SchoolItemListResponse(schoolList.size, null, schoolList)
            }
        }
    }

    override suspend fun getSchoolListForPupil(request: SchoolListPRQ): Either<MyException, SchoolPupilListResponse> =
        safeCall {

            // Stored pupil schools for the state are read and sorted by schoolTitle before the
            // download decision is made.
            val pupilScholList = appDao.getSchoolPupilsByStateId(
                request.agent_id.orEmpty()
            ).orEmpty().sortedWith(
                CodeItemComparator()
            )
            // download only while online and either nothing is stored or downloading was requested
            if ((pupilScholList.isNotEmpty() || !context.isNetworkConnected()) &&
                (!context.isNetworkConnected() || request.isDownloading != true)
            ) {
                // Worked cases: offline always returns here. Online with stored rows and
                // isDownloading not true also returns here. Online with an empty table, or with
                // isDownloading true, goes on to download.
                return@safeCall SchoolPupilListResponse(0, null, pupilScholList)
            }
            val apiResponse = homeApiService.getInternetNoCoverageSchools(
                request.act,
                request.api_key,
                request.api_pass,
                request.agent_id ?: "",
                request.page ?: ""
            )
            // Each downloaded item gets stateId set to the requested agent_id before storing. The
            // list is stored without an isStatus check, and the unsorted server response is
            // returned.
            apiResponse.list?.forEach { schoolPupil ->
                schoolPupil.stateId = request.agent_id ?: ""
            }
            appDao.insertSchoolPupils(apiResponse.list ?: emptyList())
            return@safeCall apiResponse
        }


    override suspend fun getSchoolListForPupilCheck(state: String): Either<MyException, SchoolPupilListResponse> =
        safeCall {
            // The DAO list is passed on as read, without orEmpty or sorting, with a count of 0.
            val pupilList = appDao.getSchoolPupilsByStateId(
                state
            )
            return@safeCall SchoolPupilListResponse(0, null, pupilList)
        }


    override suspend fun getSchoolListLocal(): Either<MyException, List<SchoolItem>> = safeCall {
        val responseList = ArrayList<SchoolItem>()

        // Because of this inner try/catch, a failing DAO read returns an empty or partial list as
        // a success.
        try {
            responseList.addAll(appDao.getAllSchools().orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return@safeCall responseList
    }

    override suspend fun getSchoolListLocalByState(state: String?): Either<MyException, List<SchoolItem>> =
        safeCall {
            return@safeCall appDao.getSchoolsByState(
                state ?: ""
            ).orEmpty()
        }

    override suspend fun getUserProfile(userId: String): Either<MyException, LoginUserResponse> =
        safeCall {
            // Action name and credentials are fixed strings here; only userId comes from the
            // caller.
            return@safeCall homeApiService.getAgentInfo(
                "get_agent_info",
                "YOUR_API_KEY",
                "YOUR_API_PASSWORD",
                userId
            )
        }

    override suspend fun sendDeviceUpdate(request: DeviceUpdatesPRQ): Either<MyException, DeviceUpdatesRS> =
        safeCall {

            // Stored messages are read before the server call and before the delete below, so the
            // read check can still see what was stored.
            val existingMessages = appDao.getAllImportantMessages()

            val apiResponse: DeviceUpdatesRS = homeApiService.callHome(
                request.act,
                request.api_key,
                request.api_pass,
                request.DeviceCode,
                request.Batlevel,
                request.AppVer,
                request.IMEI,
                request.LAT,
                request.LON,
                request.AndroidOS,
                request.generic1,
                request.generic2
            )
            if (apiResponse.isStatus()) {
                // The table is cleared only once the server has answered with status true; after
                // a thrown error or a false status the stored messages stay.
                appDao.deleteAllImportantMessages()
                if (apiResponse.importantMsgs.isNullOrEmpty().not()) {
                    // keep the read flag of messages that were already stored
                    apiResponse.importantMsgs?.forEach { updatedMessage ->
                        val wasStoredBefore = existingMessages.any { existingMessage ->
                            existingMessage.messageId == updatedMessage.messageId
                        }
                        if (wasStoredBefore) {
                            // Every message id that was already stored is set to "1" whatever flag
                            // it had before, while a new id keeps the value the server sent.
                            updatedMessage.messageRead = "1"
                        }
                    }
                    appDao.insertImportantMessages(apiResponse.importantMsgs ?: emptyList())
                }
            }
            return@safeCall apiResponse
        }

    override suspend fun getImportantMessagesLocal(): Either<MyException, DeviceUpdatesRS> =
        safeCall {
            // The first argument is null and the status is set to true, so stored messages look
            // like a successful server answer.
            DeviceUpdatesRS(null, appDao.getAllImportantMessages()).apply {
                this.setStatus(true)
            }
        }

    override suspend fun getMaintenanceInfo(request: MaintenanceInfoPRQ): Either<MyException, MaintenanceInfoRS> =
        safeCall {
            // Like the pupil count, fingerprint and CMS calls below, this goes straight to the
            // server with no network check and no local storage.
            return@safeCall maintenanceApiService.getAppUpdateInfo(
                request.act,
                request.api_key,
                request.api_pass
            )
        }

    override suspend fun getPupilCountInSchool(request: PupilCountInSchoolPRQ): Either<MyException, PupilCountInSchoolRS> =
        safeCall {
            return@safeCall homeApiService.getTotalPupilsSchool(
                request.act,
                request.api_key,
                request.api_pass,
                request.school_id
            )
        }

    override suspend fun getFingerPrintStatus(request: GetFingerPrintStatusPRQ): Either<MyException, FingerPrintStatus> =
        safeCall {
            return@safeCall homeApiService.getFingerprintStatus(
                request.act,
                request.api_key,
                request.api_pass,
                request.school_id
            )
        }

    override suspend fun getCMSPageData(request: CmsPagePRQ): Either<MyException, CmsPageResponse> =
        safeCall {
            // Only page_code is sent, as an empty string when null.
            return@safeCall homeApiService.getCMSPages(request.page_code ?: "")
        }

    override suspend fun fetchCityList(request: SchoolListPRQ): Either<MyException, CityItemListRS> =
        safeCall {
            val cityList = appDao.getAllCities().orEmpty()

            // Any stored city skips the download, and this result carries only the list, leaving
            // the other fields at their defaults.
            if (cityList.isNotEmpty())
                return@safeCall CityItemListRS(list = cityList)
            else {
                if (context.isNetworkConnected() && request.isDownloading == true) {
                    val apiResponse = homeApiService.listCityCounter(
                        request.act,
                        request.api_key,
                        request.api_pass,
                        request.agent_id ?: "",
                        request.lga ?: "",
                        request.ward ?: ""
                    )
                    if (apiResponse.isStatus()) {
                        appDao.insertCities(apiResponse.list ?: emptyList())
                    }
                    return@safeCall apiResponse
                } else {
                    // This branch runs only when the table is empty, so the result has 0 rows and
                    // a total of "0".
                    return@safeCall CityItemListRS(
                        cityList.size,
                        totalSchoolCount = cityList.size.toString(),
                        cityList
                    )
                }
            }
        }

    override suspend fun getSchoolListFinalized(request: SchoolListPRQ): Either<MyException, SchoolItemListResponse> =
        safeCall {
            // Uses the fixed action "final_school_list" instead of request.act, and stores
            // nothing.
            return@safeCall homeApiService.getFinalSchoolList(
                "final_school_list",
                request.api_key,
                request.api_pass
            )
        }

    override suspend fun commonWardCityUpload(list: List<OfflineUploadItem>): Either<MyException, List<OfflineUploadItem>> {

        try {
            val size = list.size
            Logger.logDebug("SchoolFinalize ward city list : $size")

            // Items are sent one at a time, and each call is awaited before the next, so server
            // ids arrive in list order.
            for ((index, item) in list.withIndex()) {
                Logger.logDebug("SchoolFinalize ward city item : $index")

                // Types "SC" and "CK" go through the ward endpoints: both ward and city present
                // creates the pair with addWardCity, otherwise the city is added under
                // item.ward_id. Every other type is added by LGA with addCityToWard.
                if (item.type == "SC" || item.type == "CK") {

                    if (item.ward_item != null && item.city_item != null) {

                        val wardCityApiResponse: AddWardCityRS = homeApiService.addWardCity(
                            act = "add_ward_city",
                            apiKey = "YOUR_API_KEY",
                            apiPass = "YOUR_API_PASSWORD",
                            stateId = item.state_id ?: "",
                            lgaId = item.lga_id ?: "",
                            newWard = item.ward_item?.wardTitle ?: "",
                            newCity = item.city_item?.cityTitle ?: "",
                        )

                        if (wardCityApiResponse.isStatus()) {

                            // Returned ids replace the item's ids in place: a null id becomes 0,
                            // and a false status leaves the old ids untouched. Example: ward_id
                            // "815" sets wardId to 815.
                            item.ward_item?.wardId = wardCityApiResponse.ward_id?.toInt() ?: 0

                            item.city_item?.cityId = wardCityApiResponse.city_id?.toInt() ?: 0

                        }


                    } else {

                        // When the ward or city item is missing, the city is added under
                        // item.ward_id, and only the city id is updated.
                        val apiResponse: AddCityRS = homeApiService.addCity(
                            act = "add_city",
                            apiKey = "YOUR_API_KEY",
                            apiPass = "YOUR_API_PASSWORD",
                            wardId = item.ward_id ?: "",
                            newCity = item.city_item?.cityTitle ?: ""

                        )
                        if (apiResponse.isStatus()) {

                            item.city_item?.cityId = apiResponse.city_id?.toInt() ?: 0
                        }


                    }
                } else {

                    // Every type other than SC and CK is added by LGA, and again only the city id
                    // changes.
                    val response: AddCityRS = homeApiService.addCityToWard(
                        act = "add_city_woward",
                        apiKey = "YOUR_API_KEY",
                        apiPass = "YOUR_API_PASSWORD",
                        lgaId = item.lga_id ?: "",
                        newCity = item.city_item?.cityTitle ?: ""
                    )
                    if (response.isStatus()) {

                        item.city_item?.cityId = response.city_id?.toInt() ?: 0
                    }

                }

            }
            Logger.logDebug("SchoolFinalize upload ward city Completed")

            // The same list instance is returned, now holding any server ids; the database is not
            // updated here.
            return safeCall { list }


        } catch (e: Exception) {
            // Cancellation is rethrown directly instead of passing through safeCall, so coroutine
            // cancellation still propagates. Items handled before a failure keep their new ids.
            if (e is CancellationException) throw e
            e.printStackTrace()

            return safeCall { throw e }
        }
    }

    override suspend fun getCityListLocal(requestRQ: SchoolListPRQ): Either<MyException, CityItemListRS> = safeCall {
        val finalList = arrayListOf<CityItem>()
        // Schools come from the ward when one is given, otherwise from the LGA. Stored cities are
        // added below by LGA first, so with both set the schools follow the ward but the stored
        // cities follow the LGA.
        val list =
            if (requestRQ.ward.isNullOrEmpty()) {
                appDao.getSchoolsByLga(requestRQ.lga ?: "").orEmpty()
            } else {
                appDao.getSchoolsByWard(requestRQ.ward ?: "").orEmpty()
            }
        list.forEach {
            // A school with a null city code gives cityId 0; the "1" count set here is replaced in
            // the counting loop below.
            val cityCode = it.schoolCity?.toInt() ?: 0
            finalList.add(
                CityItem(
                    cityId = cityCode,
                    cityTitle = it.cityTitle ?: "",
                    cityTotalCount = 1.toString(),
                )
            )
        }
        if (!requestRQ.lga.isNullOrEmpty()) {
            val cities = appDao.getCitiesByLgaId(requestRQ.lga ?: "")
            if (!cities.isNullOrEmpty()) {
                finalList.addAll(cities)
            }
        } else if (!requestRQ.ward.isNullOrEmpty()) {
            val cities = appDao.getCitiesByWardId(requestRQ.ward ?: "")
            if (!cities.isNullOrEmpty()) {
                finalList.addAll(cities)
            }
        }

        // De-duplication is by cityTitle and keeps the first entry, so school-derived cities win
        // over stored ones with the same title.
        val distinctList =
            finalList.distinctBy { it.cityTitle ?: "" }.toMutableList()
        for (item in distinctList) {
            //Setting the school count of each city by comparing the school's city code with the city id
            val count = list.count { it.schoolCity == item.cityId.toString() }
            // Example: schools with city codes "3", "3" and "8" give city 3 a count of "2" and
            // city 8 a count of "1"; a stored city with no schools gets "0".
            item.cityTotalCount = count.toString()
        }
        var totalSchoolCount = 0
        for (item in distinctList) {
            totalSchoolCount += (item.cityTotalCount?.toInt() ?: 0)
        }
        if (distinctList.size > 1) {
            // CityNameComparator orders the cities by cityTitle.
            distinctList.sortWith(CityNameComparator())
        }
        return@safeCall CityItemListRS(
            totalRowsInList = distinctList.size,
            totalSchoolCount = totalSchoolCount.toString(),
            list = distinctList
        )
    }

    /**
     * compareValues puts a null title before any text and otherwise uses String.compareTo, which
     * is case-sensitive, so "Zaria" sorts before "abuja".
     */
    private class CityNameComparator : Comparator<CityItem> {
        override fun compare(o1: CityItem, o2: CityItem): Int {
            return compareValues(o1.cityTitle, o2.cityTitle)
        }
    }

    /**
     * Orders LGAs by lgaTitle with the same null-first, case-sensitive rule.
     */
    private class SubjectItemComparator : Comparator<LgaItem> {
        override fun compare(o1: LgaItem, o2: LgaItem): Int {
            return compareValues(o1.lgaTitle, o2.lgaTitle)
        }
    }

    /**
     * Orders wards by wardTitle in the same way.
     */
    private class ValueComparator : Comparator<WardItem> {
        override fun compare(o1: WardItem, o2: WardItem): Int {
            return compareValues(o1.wardTitle, o2.wardTitle)
        }
    }

    /**
     * Orders pupil schools by schoolTitle; getSchoolListForPupil uses it on the stored rows.
     */
    private class CodeItemComparator : Comparator<SchoolPupil> {
        override fun compare(o1: SchoolPupil, o2: SchoolPupil): Int {
            return compareValues(o1.schoolTitle, o2.schoolTitle)
        }
    }
}
