/*
 * Sends a school's finalisation data and its offline student enrolments to SchoolSetupApi, and
 * serves the reference lists that the enrolment forms read from appDao.
 * downloadSchoolClassAndBanks fetches the bank, class, occupation and marital status lists from
 * the server and stores them, and the four list getters later read those rows back with no network
 * call. Finalising a school uses one multipart call per tab: school detail, head teacher, school
 * representative, SBMC representative and each cook. uploadComments then receives the outcome of
 * those tabs as a FinaliseItemStatus, appends a summary, and calls finalise only if the server
 * accepts the comment. uploadStudents sends pending students one at a time and records each
 * accepted student by QR code, and excludeUploaded uses those records to skip students that were
 * already sent.
 */
package com.telvenor.android.data.repository

import androidx.lifecycle.MutableLiveData
import com.pixplicity.easyprefs.library.Prefs
import com.google.gson.Gson
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.UserApi
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.CheckSchoolIsFinaliseOrNotPRQ
import com.telvenor.android.model.CheckSchoolIsFinaliseOrNotRS
import com.telvenor.android.model.FinaliseItemStatus
import com.telvenor.android.model.FinalizeSchoolInfoRS
import com.telvenor.android.model.FinalizeSchoolRequest
import com.telvenor.android.model.MaritalStatusListRS
import com.telvenor.android.model.OccupationListResponse
import com.telvenor.android.model.SchoolClassListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.model.UploadStudentItemRS
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.api.SchoolSetupApi
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime

/**
 * Repository for enrollment data: reference lists from the local database,
 * school setup uploads and offline student uploads.
 */
class EnrollmentRepository(
    private val apiService: SchoolSetupApi, private val appDao: AppDao
) : BaseRepository(), UserApi {
    /**
     * Builds the response from the rows the DAO returns, with no server call. The list therefore
     * holds whatever downloadSchoolClassAndBanks last stored. The DAO read runs inside safeCall's
     * lambda, like the API calls elsewhere in this class.
     */
    override suspend fun getOccupationList(): Either<MyException, OccupationListResponse> =
        safeCall(lambda = { OccupationListResponse(appDao.getAllOccupations()) })

    /**
     * Reads the bank rows stored by downloadSchoolClassAndBanks and wraps them in BankListRS; no
     * request reaches the server.
     */
    override suspend fun getBankList(): Either<MyException, BankListRS> =
        safeCall(lambda = { BankListRS(appDao.getAllBanks()) })

    /**
     * Wraps the locally stored school classes in SchoolClassListRS; the server is only contacted
     * in downloadSchoolClassAndBanks.
     */
    override suspend fun getSchoolClassList(): Either<MyException, SchoolClassListRS> =
        safeCall(lambda = { SchoolClassListRS(appDao.getAllSchoolClasses()) })

    /**
     * Wraps the locally stored marital statuses in MaritalStatusListRS, following the same
     * DAO-only pattern as the other list getters.
     */
    override suspend fun getMaritalStatusList(): Either<MyException, MaritalStatusListRS> =
        safeCall(lambda = { MaritalStatusListRS(appDao.getAllMaritalStatuses()) })

    /**
     * Passes the four request fields to checkSchoolFinal by position, so their order here must
     * match the parameter order of that API method.
     */
    override suspend fun checkSchoolIsFinalisedOrNot(request: CheckSchoolIsFinaliseOrNotPRQ): Either<MyException, CheckSchoolIsFinaliseOrNotRS> {
        return safeCall(lambda = {
            apiService.checkSchoolFinal(
                request.act, request.api_key, request.api_pass, request.school_id
            )
        })
    }

    /**
     * Sends the head teacher tab. It either posts the full multipart form with photos and optional
     * thumbprints, or tells the server that no head teacher is on site.
     */
    override suspend fun uploadHeadTeacher(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS> {
        // The full form is sent when there is no head teacher object at all, or when one exists
        // with noOnsite false. Only an existing head teacher with noOnsite true takes the short
        // absent call. With a null head teacher, every text field below falls back to an empty
        // value.
        if (request.schoolHeadTeacher == null || !request.schoolHeadTeacher!!.noOnsite) {
            // Every plain text field is sent as its own form part with this media type, because
            // saveHeadTeacherTab takes each field as a separate RequestBody.
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            // This action text tells the server which operation the multipart post performs. Each
            // tab method in this class sends its own action value.
            val action = RequestBody.create(mediaType, "add_edit_hteacher_tab")
            val apiKey = RequestBody.create(mediaType, request.api_key ?: "")
            val apiPass = RequestBody.create(mediaType, request.api_pass ?: "")
            // If schoolItem or its schoolId is null, the safe call chain yields null, and the
            // outer toString turns it into the four letters "null". That text is what gets sent as
            // the school id.
            val schoolId =
                RequestBody.create(mediaType, request.schoolItem?.schoolId?.toString().toString())
            val surName = RequestBody.create(mediaType, request.schoolHeadTeacher?.surname ?: "")
            val firstName = RequestBody.create(mediaType, request.schoolHeadTeacher?.firstname ?: "")
            val phone = RequestBody.create(mediaType, request.schoolHeadTeacher?.phone ?: "")
            val state = RequestBody.create(mediaType, request.schoolHeadTeacher?.state ?: "")
            val lga = RequestBody.create(mediaType, request.schoolHeadTeacher?.lga ?: "")
            val city = RequestBody.create(mediaType, request.schoolHeadTeacher?.city ?: "")
            val address = RequestBody.create(mediaType, request.schoolHeadTeacher?.address ?: "")
            val email = RequestBody.create(mediaType, request.schoolHeadTeacher?.email ?: "")
            val web = RequestBody.create(mediaType, request.schoolHeadTeacher?.website ?: "")
            val bankId = RequestBody.create(mediaType, request.schoolHeadTeacher?.bankId ?: "")
            val acNumber = RequestBody.create(mediaType, request.schoolHeadTeacher?.accountNumber ?: "")
            val formId = RequestBody.create(mediaType, request.schoolHeadTeacher?.formId ?: "")
            // Every tab upload in this class sends the final status flag as the constant "1";
            // nothing in the request can change it.
            val statusFinal = RequestBody.create(mediaType, "1")

            // The six fields that follow the NIN are sent only by the head teacher tab. The school
            // and SBMC representative tabs stop at NIN.
            val nin = RequestBody.create(mediaType, request.schoolHeadTeacher?.nin ?: "")

            val scfpBenefit = RequestBody.create(mediaType, request.schoolHeadTeacher?.scfpBenefit ?: "")

            val scfpHowManyTimesMonth =
                RequestBody.create(mediaType, request.schoolHeadTeacher?.scfpHowManyTimesMonth ?: "")

            val hgsfLname = RequestBody.create(mediaType, request.schoolHeadTeacher?.hgsfLname ?: "")

            val hgsfFname = RequestBody.create(mediaType, request.schoolHeadTeacher?.hgsfFname ?: "")

            val hgsfPhone = RequestBody.create(mediaType, request.schoolHeadTeacher?.hgsfPhone ?: "")

            val hgsfPosition = RequestBody.create(mediaType, request.schoolHeadTeacher?.hgsfPosition ?: "")


            // A null photo path becomes File(""), whose name is empty, and the part is still
            // attached. OkHttp reads a file-backed body only when the request is written, so a
            // missing file fails during the API call inside safeCall, not here.
            val file = File(request.schoolHeadTeacher?.photo ?: "")
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("st_photo", file.name, requestFile)
            //document image
            val photoFleDoc = File(request.schoolHeadTeacher?.schoolDoc ?: "")
            val requestFileDoc = RequestBody.create("image/*".toMediaTypeOrNull(), photoFleDoc)
            val bodyDoc =
                MultipartBody.Part.createFormData("st_documentimage", photoFleDoc.name, requestFileDoc)

            // Both thumbprint parts start as null and are passed as null when no left thumb path
            // is stored. The API method therefore has to accept nullable parts.
            var st_leftthumb = request.schoolHeadTeacher?.leftThumb
            var finger1: MultipartBody.Part? = null
            var finger2: MultipartBody.Part? = null
            // Only the left thumb path decides whether thumbprints are sent. For example, a left
            // path "a.jpg" with a null right path still builds the right thumb part, from
            // File("").
            if (!st_leftthumb.isNullOrEmpty()) {
                val leftThumpFile = File(request.schoolHeadTeacher?.leftThumb ?: "")
                val requestFile1 = RequestBody.create("image/*".toMediaTypeOrNull(), leftThumpFile)
                finger1 =
                    MultipartBody.Part.createFormData("st_leftthumb", leftThumpFile.name, requestFile1)


                // The right thumb path is not checked on its own; it rides on the left thumb check
                // above.
                val rightThumpFile = File(request.schoolHeadTeacher?.rightThumb ?: "")
                val requestFile2 = RequestBody.create("image/*".toMediaTypeOrNull(), rightThumpFile)
                finger2 = MultipartBody.Part.createFormData(
                    "st_rightthumb", rightThumpFile.name, requestFile2
                )
            }

            // All parts are built before safeCall runs, and the arguments are passed by position.
            // Adding or reordering a field therefore means changing saveHeadTeacherTab's signature
            // in step. The response is logged as JSON and then returned as the lambda's result.
            return safeCall(lambda = {
                val response = apiService.saveHeadTeacherTab(
                    action,
                    apiKey,
                    apiPass,
                    schoolId,
                    surName,
                    firstName,
                    phone,
                    state,
                    lga,
                    city,
                    address,
                    email,
                    web,
                    bankId,
                    acNumber,
                    formId,
                    statusFinal,
                    body,
                    bodyDoc,
                    finger1,
                    finger2,
                    nin,
                    scfpBenefit,
                    scfpHowManyTimesMonth,
                    hgsfLname,
                    hgsfFname,
                    hgsfPhone,
                    hgsfPosition
                )
                Logger.logDebug("Tovani uploadHeadTeacher response : " + Gson().toJson(response))
                response
            })
        } else {
            // In the absent branch only the action, credentials and school id go to the server.
            // The head teacher's other fields and files are ignored.
            return safeCall(lambda = {
                val response = apiService.markNoHeadTeacherOnsite("no_hteach_onsite",
                    request.api_key,
                    request.api_pass,
                    request.schoolItem?.schoolId?.toString().toString())
                Logger.logDebug("Tovani uploadHeadTeacher response : " + Gson().toJson(response))
                response
            })
        }
    }

    /**
     * Uploads the school representative tab using the same branching as uploadHeadTeacher. The
     * full form has the same fields up to NIN, without the six extra head teacher fields.
     */
    override suspend fun uploadSchoolRep(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS> {
        // The full form is sent when school_rep is null or not flagged absent; only a present
        // representative with noOnsite true takes the absent call.
        if (request.school_rep == null || !request.school_rep!!.noOnsite) {
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            // This action value routes the post to the representative tab. The field names that
            // follow (st_photo, st_documentimage, st_leftthumb, st_rightthumb) are shared with the
            // head teacher and SBMC tabs.
            val action = RequestBody.create(mediaType, "add_edit_schoolrep_tab")
            val apiKey = RequestBody.create(mediaType, request.api_key ?: "")
            val apiPass = RequestBody.create(mediaType, request.api_pass ?: "")
            // A null school item is sent as the text "null", exactly as in the head teacher
            // upload.
            val schoolId =
                RequestBody.create(mediaType, request.schoolItem?.schoolId?.toString().toString())
            val surName = RequestBody.create(mediaType, request.school_rep?.surname ?: "")
            val firstName = RequestBody.create(mediaType, request.school_rep?.firstname ?: "")
            val phone = RequestBody.create(mediaType, request.school_rep?.phone ?: "")
            val state = RequestBody.create(mediaType, request.school_rep?.state ?: "")
            val lga = RequestBody.create(mediaType, request.school_rep?.lga ?: "")
            val city = RequestBody.create(mediaType, request.school_rep?.city ?: "")
            val address = RequestBody.create(mediaType, request.school_rep?.address ?: "")
            val email = RequestBody.create(mediaType, request.school_rep?.email ?: "")
            val web = RequestBody.create(mediaType, request.school_rep?.website ?: "")
            val bankId = RequestBody.create(mediaType, request.school_rep?.bankId ?: "")
            val acNumber = RequestBody.create(mediaType, request.school_rep?.accountNumber ?: "")
            val formId = RequestBody.create(mediaType, request.school_rep?.formId ?: "")
            val statusFinal = RequestBody.create(mediaType, "1")

            val nin = RequestBody.create(mediaType, request.school_rep?.nin ?: "")

            // A missing photo path still produces an st_photo part, from File(""). Any file read
            // error appears only when the request body is written inside safeCall.
            val file = File(request.school_rep?.photo ?: "")
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("st_photo", file.name, requestFile)
            //document image
            val photoFleDoc = File(request.school_rep?.schoolDoc ?: "")
            val requestFileDoc = RequestBody.create("image/*".toMediaTypeOrNull(), photoFleDoc)
            val bodyDoc =
                MultipartBody.Part.createFormData("st_documentimage", photoFleDoc.name, requestFileDoc)

            var st_leftthumb = request.school_rep?.leftThumb
            var finger1: MultipartBody.Part? = null
            var finger2: MultipartBody.Part? = null
            // The right thumb is sent only together with the left one, because only the left path
            // is checked.
            if (!st_leftthumb.isNullOrEmpty()) {
                val leftThumpFile = File(request.school_rep?.leftThumb ?: "")
                val requestFile1 = RequestBody.create("image/*".toMediaTypeOrNull(), leftThumpFile)
                finger1 =
                    MultipartBody.Part.createFormData("st_leftthumb", leftThumpFile.name, requestFile1)


                val rightThumpFile = File(request.school_rep?.rightThumb ?: "")
                val requestFile2 = RequestBody.create("image/*".toMediaTypeOrNull(), rightThumpFile)
                finger2 = MultipartBody.Part.createFormData(
                    "st_rightthumb", rightThumpFile.name, requestFile2
                )
            }

            // NIN is the last positional argument for this tab. Its position must match
            // saveSchoolRepTab's parameter list.
            return safeCall(lambda = {
                val response = apiService.saveSchoolRepTab(
                    action,
                    apiKey,
                    apiPass,
                    schoolId,
                    surName,
                    firstName,
                    phone,
                    state,
                    lga,
                    city,
                    address,
                    email,
                    web,
                    bankId,
                    acNumber,
                    formId,
                    statusFinal,
                    body,
                    bodyDoc,
                    finger1,
                    finger2,
                    nin
                )

                Logger.logDebug("Tovani uploadSchoolRep response : " + Gson().toJson(response))
                response
            })
        } else {
            // For an absent representative, only the school id and credentials are posted under
            // the no_schrep_onsite action.
            return safeCall(lambda = {
                val response = apiService.markNoSchoolRepOnsite("no_schrep_onsite",
                    request.api_key,
                    request.api_pass,
                    request.schoolItem?.schoolId?.toString().toString())
                Logger.logDebug("Tovani uploadSchoolRep response : " + Gson().toJson(response))
                response
            })
        }
    }

    /**
     * Uploads the school details tab. Unlike the representative tabs, it has no absent branch, and
     * the form id field is taken from st_formid.
     */
    override suspend fun uploadSchoolDetail(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS> {
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        // The class list is expected to hold at least three entries, read by index 0, 1 and 2.
        val classList = request.school_classList
        val action = RequestBody.create(mediaType, "add_edit_school_tab")
        val apiKey = RequestBody.create(mediaType, request.api_key ?: "")
        val apiPass = RequestBody.create(mediaType, request.api_pass ?: "")
        val schoolId =
            RequestBody.create(mediaType, request.schoolItem?.schoolId?.toString().toString())
        // The school tab carries a ward field, which the representative tabs do not send. It falls
        // back to empty like every other text field.
        val state = RequestBody.create(mediaType, request.school_state ?: "")
        val lga = RequestBody.create(mediaType, request.school_lga ?: "")
        val ward = RequestBody.create(mediaType, request.school_ward ?: "")
        val city = RequestBody.create(mediaType, request.school_city ?: "")
        val address = RequestBody.create(mediaType, request.school_address ?: "")
        // Latitude and longitude go to the server as the stored strings, without any numeric
        // parsing or formatting.
        val lat = RequestBody.create(mediaType, request.school_lat ?: "")
        val lon = RequestBody.create(mediaType, request.school_lon ?: "")

        // A null classList makes each of these three parts the text "null". A list with fewer than
        // three items throws IndexOutOfBoundsException here, before safeCall, so the exception
        // reaches the caller directly.
        val class_one = RequestBody.create(mediaType, classList?.get(0).toString())
        val class_two = RequestBody.create(mediaType, classList?.get(1).toString())
        val class_three = RequestBody.create(mediaType, classList?.get(2).toString())
        val ubeRef = RequestBody.create(mediaType, request.school_ubebref ?: "")

        val formId = RequestBody.create(mediaType, request.st_formid ?: "")
        val statusFinal = RequestBody.create(mediaType, "1")
        val file = File(request.school_image ?: "")
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // The school image and document are sent under the field names school_image and
        // school_documentimage. An empty path yields a file part with an empty name.
        val body = MultipartBody.Part.createFormData("school_image", file.name, requestFile)
        //document image
        val photoFleDoc = File(request.school_doc ?: "")
        val requestFileDoc = RequestBody.create("image/*".toMediaTypeOrNull(), photoFleDoc)
        val bodyDoc =
            MultipartBody.Part.createFormData("school_documentimage", photoFleDoc.name, requestFileDoc)

        // Unlike the person tabs, saveSchoolTab takes statusFinal before formId, so the two
        // arguments are in swapped order compared with the other uploads.
        return safeCall(lambda = {
            val response = apiService.saveSchoolTab(
                action,
                apiKey,
                apiPass,
                schoolId,
                state,
                lga,
                ward,
                city,
                address,
                lat,
                lon,
                class_one,
                class_two,
                class_three,
                ubeRef,
                statusFinal,
                formId,
                body,
                bodyDoc
            )

            Logger.logDebug("Tovani uploadSchoolDetail response : " + Gson().toJson(response))
            response
        })
    }

    /**
     * Uploads the cooks. It either marks the school as having no cook on site, or posts one form
     * per cook in list order and stops at the first refusal. Unlike the other tabs, it returns its
     * own Either values instead of going through safeCall for the cook loop.
     */
    override suspend fun uploadCooks(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS> {
        // The absent flag is checked first, so any cooks in the list are ignored when
        // school_cooks_nosite is true.
        if (request.school_cooks_nosite) {
            // The absent call goes through safeCall like the other tabs, carrying only the action,
            // the credentials and the school id.
            return safeCall(lambda = {
                apiService.markNoCookOnsite("no_cook_onsite",
                    request.api_key,
                    request.api_pass,
                    request.schoolItem?.schoolId?.toString().toString())
            })
        } else {
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            val uploadJobs = ArrayList<Deferred<FinalizeSchoolInfoRS>>()
            // Everything from building the parts to each saveCookTab call is inside this try. A
            // failure on any cook, such as a missing image file, ends the upload with a Left, and
            // later cooks are not sent.
            try {
                // With a null or empty cook list, the loop body never runs and the method falls
                // through to the locally built success result.
                request?.school_cooks?.forEach { cookItem ->
                    Logger.logDebug("Tovani uploadCooks uploading cook : " + cookItem.firstname)
                    // The shared fields are rebuilt for every cook, so each call gets its own set
                    // of request bodies.
                    val action = RequestBody.create(mediaType, "add_edit_cook_tab")
                    val apiKey = RequestBody.create(mediaType, request.api_key ?: "")
                    val apiPass = RequestBody.create(mediaType, request.api_pass ?: "")
                    val schoolId = RequestBody.create(
                        mediaType, request.schoolItem?.schoolId?.toString().toString()
                    )
                    val surName = RequestBody.create(mediaType, cookItem.surname ?: "")
                    val firstName = RequestBody.create(mediaType, cookItem.firstname ?: "")
                    val phone = RequestBody.create(mediaType, cookItem.phone ?: "")
                    val state = RequestBody.create(mediaType, cookItem.state ?: "")
                    val lga = RequestBody.create(mediaType, cookItem.lga ?: "")
                    // Cooks carry a ward, which the representative tabs do not send.
                    val ward = RequestBody.create(mediaType, cookItem.ward ?: "")
                    val city = RequestBody.create(mediaType, cookItem.city ?: "")
                    val address = RequestBody.create(mediaType, cookItem.address ?: "")
                    val email = RequestBody.create(mediaType, cookItem.email ?: "")
                    val web = RequestBody.create(mediaType, cookItem.website ?: "")
                    val bankId = RequestBody.create(mediaType, cookItem.bankId ?: "")
                    val acNumber = RequestBody.create(mediaType, cookItem.accountNumber ?: "")
                    val formId = RequestBody.create(mediaType, cookItem.formId ?: "")
                    val statusFinal = RequestBody.create(mediaType, "1")

                    var nin = RequestBody.create(mediaType, cookItem.nin ?: "")
                    // Every cookInfo field falls back to empty when cookInfo is null, so a cook
                    // without that block is still sent with all fields present.
                    var bvn = RequestBody.create(mediaType, cookItem.cookInfo?.bvn ?: "")
                    var gender = RequestBody.create(mediaType, cookItem.cookInfo?.gender ?: "")
                    var children =
                        RequestBody.create(mediaType, cookItem.cookInfo?.childMealsPlateBowl ?: "")
                    var income_other_source =
                        RequestBody.create(mediaType, cookItem.cookInfo?.incomeOtherSource ?: "")
                    var other_income_activities =
                        RequestBody.create(mediaType, cookItem.cookInfo?.otherIncomeActivities ?: "")
                    var how_long_cooking =
                        RequestBody.create(mediaType, cookItem.cookInfo?.howLongCooking ?: "")
                    var how_often_feed_child_month =
                        RequestBody.create(mediaType, cookItem.cookInfo?.howOftenFeedChildMonth ?: "")
                    var how_many_do_feed =
                        RequestBody.create(mediaType, cookItem.cookInfo?.howManyDoFeed ?: "")
                    var income_from_school_feed =
                        RequestBody.create(mediaType, cookItem.cookInfo?.incomeFromSchoolFeed ?: "")
                    var monthly_income =
                        RequestBody.create(mediaType, cookItem.cookInfo?.monthlyIncome ?: "")
                    var child_receive_nhgsfp =
                        RequestBody.create(mediaType, cookItem.cookInfo?.childReceiveNhgsfp ?: "")
                    // A non-empty meal location is normalised before sending: spaces become
                    // underscores and the text is upper-cased with the default locale. For
                    // example, "open air" becomes "OPEN_AIR". An empty value stays empty.
                    var where_do_cook_meal = (cookItem.cookInfo?.whereDoCookMeal ?: "")
                    if (where_do_cook_meal.isNotEmpty()) {
                        where_do_cook_meal =
                            where_do_cook_meal.replace(" ", "_").uppercase(Locale.getDefault())
                    }
                    val where_do_cook_meal_new = RequestBody.create(mediaType, where_do_cook_meal)
                    var received_training_meal_nhgsfp =
                        RequestBody.create(mediaType, cookItem.cookInfo?.receivedTrainingMealNhgsfp ?: "")
                    var do_have_contract_food_children =
                        RequestBody.create(mediaType, cookItem.cookInfo?.doHaveContractFoodChildren ?: "")
                    var how_far_live_from_school =
                        (cookItem.cookInfo?.howFarLiveFromSchool ?: "")
                    // The distance answer is normalised in the same way, so "less than 1km" is
                    // sent as "LESS_THAN_1KM".
                    if (how_far_live_from_school.isNotEmpty()) {
                        how_far_live_from_school =
                            how_far_live_from_school.replace(" ", "_").uppercase(Locale.getDefault())
                    }
                    val how_far_live_from_school_new =
                        RequestBody.create(mediaType, how_far_live_from_school)

                    // Each cook's photo and document are always attached, even with an empty path,
                    // and are read only when saveCookTab writes the request.
                    val file = File(cookItem.photo ?: "")
                    val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                    val body = MultipartBody.Part.createFormData("st_photo", file.name, requestFile)
                    //document image
                    val photoFleDoc = File(cookItem.schoolDoc ?: "")

                    val requestFileDoc = RequestBody.create("image/*".toMediaTypeOrNull(), photoFleDoc)
                    val bodyDoc = MultipartBody.Part.createFormData(
                        "st_documentimage", photoFleDoc.name, requestFileDoc
                    )

                    var st_leftthumb = cookItem.leftThumb
                    var finger1: MultipartBody.Part? = null
                    var finger2: MultipartBody.Part? = null
                    // As in the other person tabs, the right thumb is attached only when the left
                    // thumb path is non-empty.
                    if (!st_leftthumb.isNullOrEmpty()) {
                        val leftThumpFile = File(cookItem.leftThumb ?: "")
                        val requestFile1 = RequestBody.create("image/*".toMediaTypeOrNull(), leftThumpFile)
                        finger1 = MultipartBody.Part.createFormData(
                            "st_leftthumb", leftThumpFile.name, requestFile1
                        )


                        val rightThumpFile = File(cookItem.rightThumb ?: "")
                        val requestFile2 = RequestBody.create("image/*".toMediaTypeOrNull(), rightThumpFile)
                        finger2 = MultipartBody.Part.createFormData(
                            "st_rightthumb", rightThumpFile.name, requestFile2
                        )
                    }

                    // A cook the server refuses stops the loop, and its answer is the result.
                    val response = apiService.saveCookTab(
                        action,
                        apiKey,
                        apiPass,
                        schoolId,
                        surName,
                        firstName,
                        phone,
                        state,
                        lga,
                        ward,
                        city,
                        address,
                        email,
                        web,
                        bankId,
                        acNumber,
                        formId,
                        statusFinal,
                        body,
                        bodyDoc,
                        finger1,
                        finger2,
                        nin,
                        bvn,
                        gender,
                        children,
                        income_other_source,
                        other_income_activities,
                        how_long_cooking,
                        how_often_feed_child_month,
                        how_many_do_feed,
                        income_from_school_feed,
                        monthly_income,
                        child_receive_nhgsfp,
                        where_do_cook_meal_new,
                        received_training_meal_nhgsfp,
                        do_have_contract_food_children,
                        how_far_live_from_school_new
                    )

                    Logger.logDebug(
                        "Tovani uploadCooks : " + cookItem.firstname + " response : " + Gson().toJson(
                            response
                        )
                    )
                    if (!response.isStatus()) return Either.Right(response)
                }

                uploadJobs.awaitAll()

                // Once every cook is accepted, the success result is built locally rather than
                // taken from the server, with status true and an empty message.
                val response = FinalizeSchoolInfoRS("a")
                response.setStatus(true)
                response.message = ""
                Logger.logDebug("Tovani uploadCooks Right success called")
                return Either.Right(response)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logDebug("Tovani uploadCooks Failed exception occured")
                // Any exception from building or sending a cook is wrapped as UnknownException
                // with code 1000. It is also printed and logged, so that a caller sees a Left
                // rather than a thrown error.
                return Either.Left(MyException.UnknownException(1000, e))
            }
        }
    }

    /**
     * Uploads the SBMC representative tab, choosing between the full form and the absent call,
     * with the same fields up to NIN as the school representative.
     */
    override suspend fun uploadSbmc(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS> {
        // The full form is sent when school_sbmc is null or present with noOnsite false; a present
        // SBMC representative with noOnsite true takes the no_sbmcrep_onsite call.
        if (request.school_sbmc == null || !request.school_sbmc!!.noOnsite) {
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            // The action value routes this post to the SBMC tab, while the part names stay the
            // same as in the other person tabs.
            val action = RequestBody.create(mediaType, "add_edit_sbmcrep_tab")
            val apiKey = RequestBody.create(mediaType, request.api_key ?: "")
            val apiPass = RequestBody.create(mediaType, request.api_pass ?: "")
            val schoolId =
                RequestBody.create(mediaType, request.schoolItem?.schoolId?.toString().toString())
            val surName = RequestBody.create(mediaType, request.school_sbmc?.surname ?: "")
            val firstName = RequestBody.create(mediaType, request.school_sbmc?.firstname ?: "")
            val phone = RequestBody.create(mediaType, request.school_sbmc?.phone ?: "")
            val state = RequestBody.create(mediaType, request.school_sbmc?.state ?: "")
            val lga = RequestBody.create(mediaType, request.school_sbmc?.lga ?: "")
            val city = RequestBody.create(mediaType, request.school_sbmc?.city ?: "")
            val address = RequestBody.create(mediaType, request.school_sbmc?.address ?: "")
            val email = RequestBody.create(mediaType, request.school_sbmc?.email ?: "")
            val web = RequestBody.create(mediaType, request.school_sbmc?.website ?: "")
            val bankId = RequestBody.create(mediaType, request.school_sbmc?.bankId ?: "")
            val acNumber = RequestBody.create(mediaType, request.school_sbmc?.accountNumber ?: "")
            val formId = RequestBody.create(mediaType, request.school_sbmc?.formId ?: "")
            val statusFinal = RequestBody.create(mediaType, "1")

            val nin = RequestBody.create(mediaType, request.school_sbmc?.nin ?: "")

            val file = File(request.school_sbmc?.photo ?: "")
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("st_photo", file.name, requestFile)
            //document image
            val photoFleDoc = File(request.school_sbmc?.schoolDoc ?: "")
            val requestFileDoc = RequestBody.create("image/*".toMediaTypeOrNull(), photoFleDoc)
            val bodyDoc =
                MultipartBody.Part.createFormData("st_documentimage", photoFleDoc.name, requestFileDoc)


            var st_leftthumb = request.school_sbmc?.leftThumb
            var finger1: MultipartBody.Part? = null
            var finger2: MultipartBody.Part? = null
            // The left thumb path alone decides whether both thumbprint parts are built.
            if (!st_leftthumb.isNullOrEmpty()) {
                val leftThumpFile = File(request.school_sbmc?.leftThumb ?: "")
                val requestFile1 = RequestBody.create("image/*".toMediaTypeOrNull(), leftThumpFile)
                finger1 =
                    MultipartBody.Part.createFormData("st_leftthumb", leftThumpFile.name, requestFile1)


                val rightThumpFile = File(request.school_sbmc?.rightThumb ?: "")
                val requestFile2 = RequestBody.create("image/*".toMediaTypeOrNull(), rightThumpFile)
                finger2 = MultipartBody.Part.createFormData(
                    "st_rightthumb", rightThumpFile.name, requestFile2
                )
            }

            // Arguments are positional and end with NIN, matching saveSbmcRepTab's parameter
            // order.
            return safeCall(lambda = {
                val response = apiService.saveSbmcRepTab(
                    action,
                    apiKey,
                    apiPass,
                    schoolId,
                    surName,
                    firstName,
                    phone,
                    state,
                    lga,
                    city,
                    address,
                    email,
                    web,
                    bankId,
                    acNumber,
                    formId,
                    statusFinal,
                    body,
                    bodyDoc,
                    finger1,
                    finger2,
                    nin
                )

                Logger.logDebug("Tovani uploadSbmc response : " + Gson().toJson(response))
                response
            })

        } else {
            // For an absent SBMC representative, only the credentials and the school id are sent.
            return safeCall(lambda = {
                val response = apiService.markNoSbmcRepOnsite("no_sbmcrep_onsite",
                    request.api_key,
                    request.api_pass,
                    request.schoolItem?.schoolId?.toString().toString())

                Logger.logDebug("Tovani uploadSbmc response : " + Gson().toJson(response))

                response
            })
        }
    }

    /**
     * Appends a summary of the tab outcomes to the school comments and posts it. If the server
     * accepts the comment, the school is then finalised, and the finalise response becomes the
     * result.
     */
    override suspend fun uploadComments(
        request: FinalizeSchoolRequest, status: FinaliseItemStatus
    ): Either<MyException, FinalizeSchoolInfoRS> {
        // A null comment starts the text as empty, so the result then begins with the blank line
        // separator. For example, "Roof leaks" with every tab OK except cooks becomes "Roof
        // leaks", a blank line, "Upload Info Status:", then "SC : OK", "HT : OK", "SR : OK", "SM :
        // OK" and "CK : Failed", each on its own line.
        var comment = request.school_comments ?: ""
        comment = "$comment\n\n"
        comment = "$comment" + "Upload Info Status:\n"

        // The five status lines always appear in this fixed order (school, head teacher, school
        // rep, SBMC, cooks), and each line is either OK or Failed.
        comment = if (status.uploadStatusSC) "$comment" + "SC : OK\n" else "$comment" + "SC : Failed\n"

        comment = if (status.uploadStatusHT) "$comment" + "HT : OK\n" else "$comment" + "HT : Failed\n"

        comment = if (status.uploadStatusSR) "$comment" + "SR : OK\n" else "$comment" + "SR : Failed\n"

        comment = if (status.uploadStatusSM) "$comment" + "SM : OK\n" else "$comment" + "SM : Failed\n"

        comment = if (status.uploadStatusCK) "$comment" + "CK : OK\n" else "$comment" + "CK : Failed\n"

        Logger.logDebug("Tovani uploadComments comment : " + comment)
        // The comment tab is sent with plain String arguments rather than multipart bodies, ending
        // with the final status "1".
        return safeCall(lambda = {
            var response = apiService.saveCommentsTab("add_edit_comments_tab",
                request.api_key,
                request.api_pass,
                request.schoolItem?.schoolId?.toString().toString(),
                comment,
                "1")

            Logger.logDebug("Tovani uploadComments response : " + Gson().toJson(response))

            if (response.isStatus()) {
                // Finalise runs only after the comment is accepted, and its response replaces the
                // comment response. A refused comment is returned as-is and the school is not
                // finalised.
                response = apiService.finalise("finalise",
                    request.api_key,
                    request.api_pass,
                    request.schoolItem?.schoolId?.toString().toString())


                Logger.logDebug("Tovani finalizeSchool response : " + Gson().toJson(response))
            }

            response
        })
    }

    /**
     * Keeps only the students whose qrcode matches no uploaded record, preserving their order. The
     * check scans the uploaded list once per student, so the cost grows with the product of the
     * two sizes.
     */
    fun excludeUploaded(
        studentsList: List<StudentItemUploaded>, prefStudents: List<Student>
    ): List<Student> {
        var filterList: ArrayList<Student> = ArrayList<Student>()
        prefStudents.forEach { student ->
            val isExist = studentsList.any { student.qrcode == it.qrcode }
            if (isExist.not()) {
                filterList.add(student)
            }
        }
        return filterList
    }

    /**
     * Uploads every pending student that has no uploaded record, one request at a time. Progress
     * is reported through data, and each accepted student is recorded. The final result does not
     * depend on how many students succeed.
     */
    override suspend fun uploadStudents(data: MutableLiveData<Int>): Either<MyException, UploadStudentItemRS> {
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        // This read happens before any upload, so students recorded during this run do not affect
        // this run's filtering.
        val uploadedStudents = appDao.getAllUploadedStudents()

        Logger.logDebug("StudentUpload total already uploaded : " + uploadedStudents.size)

        // Only students flagged isUploadPending are considered, and a null result from the DAO
        // becomes an empty list.
        val studentList = appDao.getAllStudents().orEmpty().filter { it.isUploadPending }
        Logger.logDebug("StudentUpload total in DB : " + studentList.size)

        // When nothing is recorded as uploaded, the filter would keep every student anyway, so it
        // is skipped.
        val distinctList: List<Student> = if (uploadedStudents.isNotEmpty()) {
            excludeUploaded(
                studentsList = uploadedStudents,
                prefStudents = studentList
            )
        } else {
            studentList
        }

        Logger.logDebug("StudentUpload total after disnict : " + distinctList.size)

        // The school id stays empty unless a draft school is stored in preferences, and the same
        // value is sent with every student.
        var schoolId: String = ""

        try {
            // The draft_finalize_student preference holds a SchoolItem serialised as JSON. Only
            // its schoolId is used here.
            val pref = Prefs.getString("draft_finalize_student", "")
            if (!pref.isNullOrEmpty()) {
                // A malformed stored value throws here, before any student is sent. It is handled
                // by the outer catch below.
                val schoolItem = Gson().fromJson(pref, SchoolItem::class.java)
                schoolId = schoolItem.schoolId.toString()

                Logger.logDebug("StudentUpload schoolId 1 : " + schoolId)
            }


            // The index is posted before each student is sent. For three students, observers
            // receive 0, 1 and 2; no value equal to the list size is posted.
            distinctList.forEachIndexed { index, student ->
                data.postValue(index)
                // This inner try keeps one student's failure from stopping the loop. A failed
                // student is neither recorded nor marked in any way, so it is picked up again on
                // the next call.
                try {
                    Logger.logDebug("StudentUpload start progress : " + index)
                    val action = RequestBody.create(mediaType, "offline_student_add")

                    // Unlike the school tabs, the key and pass for student uploads are fixed
                    // literals rather than values from a request.
                    val apiKey = RequestBody.create(mediaType, "YOUR_API_KEY")

                    val apiPass = RequestBody.create(mediaType, "YOUR_API_PASS")

                    val qrcode = RequestBody.create(mediaType, student.qrcode)

                    val agentId = RequestBody.create(mediaType, student.agentId ?: "")

                    var photo: MultipartBody.Part? = null

                    // The photo part is always attached, even for an empty path. The file is read
                    // only when the request is written, so a missing photo fails that student
                    // inside the inner try.
                    val photoFile = File(student.photoPath ?: "")
                    val photoReq = RequestBody.create("image/*".toMediaTypeOrNull(), photoFile)
                    photo = MultipartBody.Part.createFormData(
                        "student_photo", photoFile.name, photoReq
                    )

                    var lefthumn: MultipartBody.Part? = null
                    var rightthum: MultipartBody.Part? = null
                    // Thumbprint parts stay null when there is no left thumb path; the right thumb
                    // is built only together with the left one.
                    if (!student.leftThumbPath.isNullOrEmpty()) {
                        val leftPhotoFile = File(student.leftThumbPath ?: "")
                        val leftPhotoReq = RequestBody.create("image/*".toMediaTypeOrNull(), leftPhotoFile)
                        lefthumn = MultipartBody.Part.createFormData(
                            "student_leftthumbphoto", leftPhotoFile.name, leftPhotoReq
                        )

                        val rightPhotoFile = File(student.rightThumbPath ?: "")
                        val rightPhotoReq = RequestBody.create("image/*".toMediaTypeOrNull(), rightPhotoFile)
                        rightthum = MultipartBody.Part.createFormData(
                            "student_rightthumbphoto", rightPhotoFile.name, rightPhotoReq
                        )
                    }

                    // The document image is always attached under student_documentimage, in the
                    // same way as the photo.
                    var document: MultipartBody.Part? = null
                    val documentFile = File(student.document ?: "")
                    val documentReq = RequestBody.create("image/*".toMediaTypeOrNull(), documentFile)
                    document = MultipartBody.Part.createFormData(
                        "student_documentimage", documentFile.name, documentReq
                    )

                    val studentFirstname = RequestBody.create(mediaType, student.firstName ?: "")

                    val studentMiddlename = RequestBody.create(mediaType, student.middleName ?: "")

                    val studentLastname = RequestBody.create(mediaType, student.surname ?: "")

                    val studentDob = RequestBody.create(mediaType, student.dob ?: "")
                    val studentFathername = RequestBody.create(mediaType, student.fatherName ?: "")

                    val studentMothername = RequestBody.create(mediaType, student.motherName ?: "")

                    val studentClass = RequestBody.create(mediaType, student.studentClass ?: "")

                    val studentGender = RequestBody.create(mediaType, student.gender ?: "")

                    val studentPosition = RequestBody.create(mediaType, student.positionFamily ?: "")

                    val studentMeal = RequestBody.create(mediaType, student.freeMeal ?: "")

                    val studentOriginState = RequestBody.create(mediaType, student.originState ?: "")

                    val studentOriginLga = RequestBody.create(mediaType, student.originLga ?: "")

                    val studentOriginWard = RequestBody.create(mediaType, student.originWard ?: "")

                    val studentOriginCity = RequestBody.create(mediaType, student.originCity ?: "")

                    val studentResidenceState =
                        RequestBody.create(mediaType, student.residenceState ?: "")

                    val studentResidenceLga = RequestBody.create(mediaType, student.residenceLga ?: "")

                    val studentResidenceward =
                        RequestBody.create(mediaType, student.residenceWard ?: "")

                    val studentResidenceCity =
                        RequestBody.create(mediaType, student.residenceCity ?: "")

                    val studentResidenceAddress =
                        RequestBody.create(mediaType, student.residenceAddress ?: "")

                    val studentPcgRelation =
                        RequestBody.create(mediaType, student.firstPcgiverRelation ?: "")

                    val studentPcgTitle = RequestBody.create(mediaType, student.firstPcgiverRelationOther ?: "")

                    val studentPcgFname = RequestBody.create(mediaType, student.firstPcgiverFname ?: "")

                    val studentPcgMname = RequestBody.create(mediaType, student.firstPcgiverMname ?: "")

                    val studentPcgLname = RequestBody.create(mediaType, student.firstPcgiverLname ?: "")

                    val studentPcgDob = RequestBody.create(mediaType, student.firstPcgiverDob ?: "")

                    val studentPcgOriginState =
                        RequestBody.create(mediaType, student.firstPcgiverOriginState ?: "")

                    val studentPcgOriginLga =
                        RequestBody.create(mediaType, student.firstPcgiverOriginLga ?: "")


                    val studentPcgPhone = RequestBody.create(mediaType, student.firstPcgiverTelephone ?: "")

                    val studentPcgMarital = RequestBody.create(mediaType, student.firstPcgiverMaritalStatus ?: "")

                    val studentPcgOccupation =
                        RequestBody.create(mediaType, student.firstPcgiverOccupation ?: "")

                    val studentPcgOccupationOther =
                        RequestBody.create(mediaType, student.firstPcgiverNin ?: "")

                    val studentPcgResidenceState =
                        RequestBody.create(mediaType, student.firstPcgiverResidenceState ?: "")


                    val studentPcgResidenceLga =
                        RequestBody.create(mediaType, student.firstPcgiverResidenceLga ?: "")


                    val studentPcgResidenceAddress =
                        RequestBody.create(mediaType, student.firstPcgiverAddress ?: "")


                    val studentPcgNumberOfKids =
                        RequestBody.create(mediaType, student.firstPcgiverChildrenRmeal ?: "")

                    val studentPcgIsNSIP = RequestBody.create(mediaType, student.firstPcgiverNsipBenefit ?: "")

                    val studentPcgIsOther = RequestBody.create(mediaType, student.firstPcgiverNsipType ?: "")

                    val studentBvn = RequestBody.create(mediaType, student.secondPcgiverRelation ?: "")

                    val studentBankName = RequestBody.create(mediaType, student.secondPcgiverRelationOther ?: "")

                    val studentBankAC = RequestBody.create(mediaType, student.secondPcgiverFname ?: "")

                    val studentBankId = RequestBody.create(mediaType, student.secondPcgiverMname ?: "")

                    val studentNINOther = RequestBody.create(mediaType, student.secondPcgiverLname ?: "")

                    val studentBvnOther = RequestBody.create(mediaType, student.secondPcgiverDob ?: "")

                    val studentScfpBenefit =
                        RequestBody.create(mediaType, student.secondPcgiverOriginState ?: "")

                    val studentScfpTimes = RequestBody.create(mediaType, student.secondPcgiverOriginLga ?: "")

                    val studentHgsfLname = RequestBody.create(mediaType, student.secondPcgiverTelephone ?: "")

                    val studentHgsfFname = RequestBody.create(mediaType, student.secondPcgiverMaritalStatus ?: "")

                    val studentHgsfPosition =
                        RequestBody.create(mediaType, student.secondPcgiverOccupation ?: "")

                    val studentHgsfPhone = RequestBody.create(mediaType, student.secondPcgiverNin ?: "")

                    val studentOtherPhone =
                        RequestBody.create(mediaType, student.secondPcgiverResidenceState ?: "")

                    val studentEmail = RequestBody.create(mediaType, student.secondPcgiverResidenceLga ?: "")

                    val studentWebsite = RequestBody.create(mediaType, student.secondPcgiverAddress ?: "")

                    val studentOtherAddress =
                        RequestBody.create(mediaType, student.secondPcgiverChildrenRmeal ?: "")

                    val studentOtherBank = RequestBody.create(mediaType, student.secondPcgiverNsipBenefit ?: "")

                    val studentTitle = RequestBody.create(mediaType, student.secondPcgiverNsipType ?: "")

                    val lat = RequestBody.create(mediaType, student.latitude ?: "")
                    val lng = RequestBody.create(mediaType, student.longitude ?: "")

                    // Arguments are matched to addOfflineStudent by position, so each variable's
                    // place in this list, not its name, decides which server field it fills.
                    val response = apiService.addOfflineStudent(
                        action,
                        apiKey,
                        apiPass,
                        qrcode,
                        RequestBody.create(mediaType, schoolId),
                        agentId,
                        photo,
                        lefthumn,
                        rightthum,
                        document,
                        studentFirstname,
                        studentMiddlename,
                        studentLastname,
                        studentDob,
                        studentFathername,
                        studentMothername,
                        studentClass,
                        studentGender,
                        studentPosition,
                        studentMeal,
                        studentOriginState,
                        studentOriginLga,
                        studentOriginWard,
                        studentOriginCity,
                        studentResidenceState,
                        studentResidenceLga,
                        studentResidenceward,
                        studentResidenceCity,
                        studentResidenceAddress,
                        studentPcgRelation,
                        studentPcgTitle,
                        studentPcgFname,
                        studentPcgMname,
                        studentPcgLname,
                        studentPcgDob,
                        studentPcgOriginState,
                        studentPcgOriginLga,
                        studentPcgPhone,
                        studentPcgMarital,
                        studentPcgOccupation,
                        studentPcgOccupationOther,
                        studentPcgResidenceState,
                        studentPcgResidenceLga,
                        studentPcgResidenceAddress,
                        studentPcgNumberOfKids,
                        studentPcgIsNSIP,
                        studentPcgIsOther,
                        studentBvn,
                        studentBankName,
                        studentBankAC,
                        studentBankId,
                        studentNINOther,
                        studentBvnOther,
                        studentScfpBenefit,
                        studentScfpTimes,
                        studentHgsfLname,
                        studentHgsfFname,
                        studentHgsfPosition,
                        studentHgsfPhone,
                        studentOtherPhone,
                        studentEmail,
                        studentWebsite,
                        studentOtherAddress,
                        studentOtherBank,
                        studentTitle,
                        lat,
                        lng
                    )

                    // Only an accepted student is written to the uploaded table, with its id,
                    // qrcode and photo path. On later calls excludeUploaded skips it by qrcode,
                    // even if its pending flag is still set.
                    if (response.isStatus()) {
                        appDao.insertUploadedStudents(
                            arrayListOf(
                                StudentItemUploaded(
                                    id = student.id,
                                    qrcode = student.qrcode,
                                    studentPhoto = student.photoPath
                                )
                            )
                        )
                    }

                    Logger.logDebug("StudentUpload complete for index : " + index + " : " + Gson().toJson(
                        response
                    ))
                } catch (e: Exception) {
                    // The exception is printed and then dropped, so the loop moves on to the next
                    // student.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Only failures outside the per-student try arrive here, such as a bad draft school
            // preference.
            e.printStackTrace()
            // The caught exception is thrown again inside safeCall's lambda, so this error is
            // returned through safeCall like the other methods' failures.
            return safeCall(lambda = { throw e })
        }

        // Once the loop ends, the result comes from UploadStudentsSuccessLambda, no matter how
        // many students the server refused or failed to receive.
        return safeCall(lambda = UploadStudentsSuccessLambda()::invoke)
    }

    /**
     * Fetches the four reference lists from the server, records when the download happened, and
     * stores the lists in appDao for the getters at the top of this class.
     */
    override suspend fun downloadSchoolClassAndBanks(): Either<MyException, BaseResponse> {
        return safeCall(lambda = {
            var response = apiService.listBanks("bank_list",
                "YOUR_API_KEY", "YOUR_API_PASS")

            val classResponse = apiService.listClasses("class_list",
                "YOUR_API_KEY", "YOUR_API_PASS")

            val occupationResponse = apiService.listOccupations("occupation_list",
                "YOUR_API_KEY", "YOUR_API_PASS")

            val maritalResponse = apiService.listMaritalStatuses("marital_list",
                "YOUR_API_KEY", "YOUR_API_PASS")

            Prefs.putString("download", DateTime().toString("dd/MM/yy hh:mm a"))

            appDao.insertBanks(response.list ?: emptyList())
            appDao.insertSchoolClasses(classResponse.list ?: emptyList())
            appDao.insertOccupations(occupationResponse.list ?: emptyList())
            appDao.insertMaritalStatuses(maritalResponse.list ?: emptyList())

            return@safeCall BaseResponse(true, "")


        })
    }

}
