/*
 * Declares Retrofit calls that save a school profile tab by tab: the school, its head teacher,
 * cook, sbmcrep and schoolrep people, and comments. The file also covers lookup lists, a finalise
 * step, a final-state check and an offline student upload. Each of the four person tabs has a
 * matching no_*_onsite call that sends only school_id instead of the tab's fields. Multipart calls
 * take each text value as a RequestBody part named in its annotation, and each file as a
 * MultipartBody.Part that carries its own name; URL-encoded calls take plain strings. Every call
 * is a suspend function that returns the parsed body or throws when the status is not 2xx.
 */
package com.telvenor.android.api

import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.CheckSchoolIsFinaliseOrNotRS
import com.telvenor.android.model.FinalizeSchoolInfoRS
import com.telvenor.android.model.MaritalStatusListRS
import com.telvenor.android.model.OccupationListResponse
import com.telvenor.android.model.SchoolClassListRS
import com.telvenor.android.model.UploadStudentItemRS
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Every call starts with act, api_key and api_pass. In URL-encoded calls they are strings; in
 * multipart calls the caller wraps them as RequestBody, and the media type chosen there goes into
 * each part's headers.
 */
interface SchoolSetupApi {

    /**
     * Only the three common values are sent, with no school_id, so nothing in the request ties the
     * class list to one school.
     */
    @FormUrlEncoded
    @POST("class_list")
    suspend fun listClasses(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): SchoolClassListRS

    /**
     * The classes go as three separate parts named school_class[1], school_class[2] and
     * school_class[3]. Each is a non-null RequestBody, so exactly three class values are always
     * sent. A fourth would need a new parameter with a new bracketed name. schoolPhoto and
     * schoolQr are both required, and each must bring its own part name and filename. finalFlag
     * travels as a text part named final.
     */
    @Multipart
    @POST("add_edit_school_tab")
    suspend fun saveSchoolTab(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("school_id") schoolId: RequestBody,
        @Part("school_state") schoolState: RequestBody,
        @Part("school_lga") schoolLga: RequestBody,
        @Part("school_ward") schoolWard: RequestBody,
        @Part("school_city") schoolCity: RequestBody,
        @Part("school_address") schoolAddress: RequestBody,
        @Part("school_lat") schoolLat: RequestBody,
        @Part("school_lon") schoolLon: RequestBody,
        @Part("school_class[1]") schoolClass1: RequestBody,
        @Part("school_class[2]") schoolClass2: RequestBody,
        @Part("school_class[3]") schoolClass3: RequestBody,
        @Part("school_ubebref") schoolUbebref: RequestBody,
        @Part("final") finalFlag: RequestBody,
        @Part("st_formid") stFormid: RequestBody,
        @Part schoolPhoto: MultipartBody.Part,
        @Part schoolQr: MultipartBody.Part
    ): FinalizeSchoolInfoRS

    /**
     * Like listMaritalStatuses and listOccupations, this lookup sends only the three common fields
     * and no school or person id.
     */
    @FormUrlEncoded
    @POST("bank_list")
    suspend fun listBanks(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): BankListRS

    /**
     * This call has the same three-field form as listBanks; only the path and the response type
     * differ.
     */
    @FormUrlEncoded
    @POST("marital_list")
    suspend fun listMaritalStatuses(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): MaritalStatusListRS

    /**
     * This is the last of the three lookups. It sends no school_id, and its reply is parsed as
     * OccupationListResponse.
     */
    @FormUrlEncoded
    @POST("occupation_list")
    suspend fun listOccupations(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): OccupationListResponse

    /**
     * Paired by path name with add_edit_hteacher_tab, this call sends only school_id and none of
     * the person fields. Its reply is parsed as the same FinalizeSchoolInfoRS that the tab saves
     * return.
     */
    @FormUrlEncoded
    @POST("no_hteach_onsite")
    suspend fun markNoHeadTeacherOnsite(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): FinalizeSchoolInfoRS

    /**
     * schoolPhoto and imgfront are required. imgback and signaturePhoto are nullable, and Retrofit
     * skips a null part, so the request then lacks that file entirely. The parts from
     * st_scfp_benifit to st_hgsf_position appear only on this tab, not on the cook or rep tabs.
     */
    @Multipart
    @POST("add_edit_hteacher_tab")
    suspend fun saveHeadTeacherTab(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("school_id") schoolId: RequestBody,
        @Part("st_surname") stSurname: RequestBody,
        @Part("st_firstname") stFirstname: RequestBody,
        @Part("st_phone") stPhone: RequestBody,
        @Part("st_state") stState: RequestBody,
        @Part("st_lga") stLga: RequestBody,
        @Part("st_city") stCity: RequestBody,
        @Part("st_address") stAddress: RequestBody,
        @Part("st_email") stEmail: RequestBody,
        @Part("st_website") stWebsite: RequestBody,
        @Part("st_bankid") stBankid: RequestBody,
        @Part("st_accountnumber") stAccountnumber: RequestBody,
        @Part("st_formid") stFormid: RequestBody,
        @Part("final") finalFlag: RequestBody,
        @Part schoolPhoto: MultipartBody.Part,
        @Part imgfront: MultipartBody.Part,
        @Part imgback: MultipartBody.Part?,
        @Part signaturePhoto: MultipartBody.Part?,
        @Part("st_nin") stNin: RequestBody,
        @Part("st_scfp_benifit") stScfpBenifit: RequestBody,
        @Part("st_scfp_hmanytime_month") stScfpHmanytimeMonth: RequestBody,
        @Part("st_hgsf_lname") stHgsfLname: RequestBody,
        @Part("st_hgsf_fname") stHgsfFname: RequestBody,
        @Part("st_hgsf_phone") stHgsfPhone: RequestBody,
        @Part("st_hgsf_position") stHgsfPosition: RequestBody
    ): FinalizeSchoolInfoRS

    /**
     * Paired by path name with saveCookTab, this call sends only school_id.
     */
    @FormUrlEncoded
    @POST("no_cook_onsite")
    suspend fun markNoCookOnsite(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): FinalizeSchoolInfoRS

    /**
     * This tab follows the head-teacher layout up to signaturePhoto, adds st_ward before st_city,
     * and then appends its own text parts from st_bvn to st_howfar_livefrom_school. Every one of
     * those is a non-null RequestBody, so each item the user leaves blank still needs a body from
     * the caller. Only imgback and signaturePhoto can be omitted.
     */
    @Multipart
    @POST("add_edit_cook_tab")
    suspend fun saveCookTab(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("school_id") schoolId: RequestBody,
        @Part("st_surname") stSurname: RequestBody,
        @Part("st_firstname") stFirstname: RequestBody,
        @Part("st_phone") stPhone: RequestBody,
        @Part("st_state") stState: RequestBody,
        @Part("st_lga") stLga: RequestBody,
        @Part("st_ward") stWard: RequestBody,
        @Part("st_city") stCity: RequestBody,
        @Part("st_address") stAddress: RequestBody,
        @Part("st_email") stEmail: RequestBody,
        @Part("st_website") stWebsite: RequestBody,
        @Part("st_bankid") stBankid: RequestBody,
        @Part("st_accountnumber") stAccountnumber: RequestBody,
        @Part("st_formid") stFormid: RequestBody,
        @Part("final") finalFlag: RequestBody,
        @Part schoolPhoto: MultipartBody.Part,
        @Part imgfront: MultipartBody.Part,
        @Part imgback: MultipartBody.Part?,
        @Part signaturePhoto: MultipartBody.Part?,
        @Part("st_nin") stNin: RequestBody,
        @Part("st_bvn") stBvn: RequestBody,
        @Part("st_gender") stGender: RequestBody,
        @Part("st_childmeals_platebowl") stChildmealsPlatebowl: RequestBody,
        @Part("st_incomeother_source") stIncomeotherSource: RequestBody,
        @Part("st_other_income_activities") stOtherIncomeActivities: RequestBody,
        @Part("st_howlong_cooking") stHowlongCooking: RequestBody,
        @Part("st_howoften_feedchildmonth") stHowoftenFeedchildmonth: RequestBody,
        @Part("st_howomany_dofeed") stHowomanyDofeed: RequestBody,
        @Part("st_income_fromschoolfeed") stIncomeFromschoolfeed: RequestBody,
        @Part("st_monthlyincome") stMonthlyincome: RequestBody,
        @Part("st_childrecieve_nhgsfp") stChildrecieveNhgsfp: RequestBody,
        @Part("st_where_docook_meal") stWhereDocookMeal: RequestBody,
        @Part("st_recieved_training_mealnhgsfp") stRecievedTrainingMealnhgsfp: RequestBody,
        @Part("st_dohave_contract_foodchildren") stDohaveContractFoodchildren: RequestBody,
        @Part("st_howfar_livefrom_school") stHowfarLivefromSchool: RequestBody
    ): FinalizeSchoolInfoRS

    /**
     * Paired by path name with saveSbmcRepTab, this call sends only school_id, like the other no_*
     * calls.
     */
    @FormUrlEncoded
    @POST("no_sbmcrep_onsite")
    suspend fun markNoSbmcRepOnsite(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): FinalizeSchoolInfoRS

    /**
     * This call has the same parameter list as saveSchoolRepTab, part for part, so the two
     * requests differ only by endpoint. A field added to one is not added to the other.
     */
    @Multipart
    @POST("add_edit_sbmcrep_tab")
    suspend fun saveSbmcRepTab(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("school_id") schoolId: RequestBody,
        @Part("st_surname") stSurname: RequestBody,
        @Part("st_firstname") stFirstname: RequestBody,
        @Part("st_phone") stPhone: RequestBody,
        @Part("st_state") stState: RequestBody,
        @Part("st_lga") stLga: RequestBody,
        @Part("st_city") stCity: RequestBody,
        @Part("st_address") stAddress: RequestBody,
        @Part("st_email") stEmail: RequestBody,
        @Part("st_website") stWebsite: RequestBody,
        @Part("st_bankid") stBankid: RequestBody,
        @Part("st_accountnumber") stAccountnumber: RequestBody,
        @Part("st_formid") stFormid: RequestBody,
        @Part("final") finalFlag: RequestBody,
        @Part schoolPhoto: MultipartBody.Part,
        @Part imgfront: MultipartBody.Part,
        @Part imgback: MultipartBody.Part?,
        @Part signaturePhoto: MultipartBody.Part?,
        @Part("st_nin") stNin: RequestBody
    ): FinalizeSchoolInfoRS

    /**
     * Its parts match saveSbmcRepTab one for one and end with st_nin. The nullable imgback and
     * signaturePhoto are left out of the request when they are null.
     */
    @Multipart
    @POST("add_edit_schoolrep_tab")
    suspend fun saveSchoolRepTab(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("school_id") schoolId: RequestBody,
        @Part("st_surname") stSurname: RequestBody,
        @Part("st_firstname") stFirstname: RequestBody,
        @Part("st_phone") stPhone: RequestBody,
        @Part("st_state") stState: RequestBody,
        @Part("st_lga") stLga: RequestBody,
        @Part("st_city") stCity: RequestBody,
        @Part("st_address") stAddress: RequestBody,
        @Part("st_email") stEmail: RequestBody,
        @Part("st_website") stWebsite: RequestBody,
        @Part("st_bankid") stBankid: RequestBody,
        @Part("st_accountnumber") stAccountnumber: RequestBody,
        @Part("st_formid") stFormid: RequestBody,
        @Part("final") finalFlag: RequestBody,
        @Part schoolPhoto: MultipartBody.Part,
        @Part imgfront: MultipartBody.Part,
        @Part imgback: MultipartBody.Part?,
        @Part signaturePhoto: MultipartBody.Part?,
        @Part("st_nin") stNin: RequestBody
    ): FinalizeSchoolInfoRS

    /**
     * This is the only tab save sent as URL-encoded fields rather than multipart, and it carries
     * no files. finalFlag goes as a field named final, the same name the multipart tabs use for
     * their part.
     */
    @FormUrlEncoded
    @POST("add_edit_comments_tab")
    suspend fun saveCommentsTab(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String,
        @Field("school_comments") schoolComments: String,
        @Field("final") finalFlag: String
    ): FinalizeSchoolInfoRS

    /**
     * No tab data travels with this call, only school_id, so nothing in the request itself says
     * which tabs were saved before.
     */
    @FormUrlEncoded
    @POST("finalise")
    suspend fun finalise(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): FinalizeSchoolInfoRS

    /**
     * Paired with saveSchoolRepTab, even though this path says schrep and the save path says
     * schoolrep. Both spellings are used as they stand.
     */
    @FormUrlEncoded
    @POST("no_schrep_onsite")
    suspend fun markNoSchoolRepOnsite(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): FinalizeSchoolInfoRS

    /**
     * This call sends the same four fields as finalise but to its own path, and parses the reply
     * as CheckSchoolIsFinaliseOrNotRS instead of FinalizeSchoolInfoRS.
     */
    @FormUrlEncoded
    @POST("check_school_final_ornot")
    suspend fun checkSchoolFinal(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): CheckSchoolIsFinaliseOrNotRS

    /**
     * student_image and imgsignature are required; imgfront and imgback are nullable, and Retrofit
     * drops them when null. Caregiver data comes in two parallel blocks, first_pcgiver and
     * second_pcgiver, each with the same eighteen suffixes, so a new caregiver field needs a
     * parameter in both blocks. All text parts are non-null, so a missing second caregiver still
     * needs a body for each part. Parts are written in parameter order, with student_lat and
     * student_lon last.
     */
    @Multipart
    @POST("offline_student_add")
    suspend fun addOfflineStudent(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("qrcode") qrcode: RequestBody,
        @Part("school_id") schoolId: RequestBody,
        @Part("agent_id") agentId: RequestBody,
        @Part student_image: MultipartBody.Part,
        @Part imgfront: MultipartBody.Part?,
        @Part imgback: MultipartBody.Part?,
        @Part imgsignature: MultipartBody.Part,
        @Part("student_fname") studentFname: RequestBody,
        @Part("student_mname") studentMname: RequestBody,
        @Part("student_lname") studentLname: RequestBody,
        @Part("student_dob") studentDob: RequestBody,
        @Part("student_father_name") studentFatherName: RequestBody,
        @Part("student_mother_name") studentMotherName: RequestBody,
        @Part("student_class") studentClass: RequestBody,
        @Part("student_gender") studentGender: RequestBody,
        @Part("student_position_family") studentPositionFamily: RequestBody,
        @Part("student_free_meal") studentFreeMeal: RequestBody,
        @Part("student_originstate") studentOriginstate: RequestBody,
        @Part("student_originlga") studentOriginlga: RequestBody,
        @Part("student_originward") studentOriginward: RequestBody,
        @Part("student_origincity") studentOrigincity: RequestBody,
        @Part("student_residencestate") studentResidencestate: RequestBody,
        @Part("student_residencelga") studentResidencelga: RequestBody,
        @Part("student_residenceward") studentResidenceward: RequestBody,
        @Part("student_residencecity") studentResidencecity: RequestBody,
        @Part("student_residence_address") studentResidenceAddress: RequestBody,
        @Part("student_first_pcgiver_relation") studentFirstPcgiverRelation: RequestBody,
        @Part("student_first_pcgiver_relation_other") studentFirstPcgiverRelationOther: RequestBody,
        @Part("student_first_pcgiver_fname") studentFirstPcgiverFname: RequestBody,
        @Part("student_first_pcgiver_mname") studentFirstPcgiverMname: RequestBody,
        @Part("student_first_pcgiver_lname") studentFirstPcgiverLname: RequestBody,
        @Part("student_first_pcgiver_dob") studentFirstPcgiverDob: RequestBody,
        @Part("student_first_pcgiver_originstate") studentFirstPcgiverOriginstate: RequestBody,
        @Part("student_first_pcgiver_originlga") studentFirstPcgiverOriginlga: RequestBody,
        @Part("student_first_pcgiver_telephone") studentFirstPcgiverTelephone: RequestBody,
        @Part("student_first_pcgiver_marital_status") studentFirstPcgiverMaritalStatus: RequestBody,
        @Part("student_first_pcgiver_occupation") studentFirstPcgiverOccupation: RequestBody,
        @Part("student_first_pcgiver_nin") studentFirstPcgiverNin: RequestBody,
        @Part("student_first_pcgiver_residencestate") studentFirstPcgiverResidencestate: RequestBody,
        @Part("student_first_pcgiver_residencelga") studentFirstPcgiverResidencelga: RequestBody,
        @Part("student_first_pcgiver_address") studentFirstPcgiverAddress: RequestBody,
        @Part("student_first_pcgiver_how_many_children_rmeal") studentFirstPcgiverHowManyChildrenRmeal: RequestBody,
        @Part("student_first_pcgiver_nsip_benefit") studentFirstPcgiverNsipBenefit: RequestBody,
        @Part("student_first_pcgiver_nsip_type") studentFirstPcgiverNsipType: RequestBody,
        @Part("student_second_pcgiver_relation") studentSecondPcgiverRelation: RequestBody,
        @Part("student_second_pcgiver_relation_other") studentSecondPcgiverRelationOther: RequestBody,
        @Part("student_second_pcgiver_fname") studentSecondPcgiverFname: RequestBody,
        @Part("student_second_pcgiver_mname") studentSecondPcgiverMname: RequestBody,
        @Part("student_second_pcgiver_lname") studentSecondPcgiverLname: RequestBody,
        @Part("student_second_pcgiver_dob") studentSecondPcgiverDob: RequestBody,
        @Part("student_second_pcgiver_originstate") studentSecondPcgiverOriginstate: RequestBody,
        @Part("student_second_pcgiver_originlga") studentSecondPcgiverOriginlga: RequestBody,
        @Part("student_second_pcgiver_telephone") studentSecondPcgiverTelephone: RequestBody,
        @Part("student_second_pcgiver_marital_status") studentSecondPcgiverMaritalStatus: RequestBody,
        @Part("student_second_pcgiver_occupation") studentSecondPcgiverOccupation: RequestBody,
        @Part("student_second_pcgiver_nin") studentSecondPcgiverNin: RequestBody,
        @Part("student_second_pcgiver_residencestate") studentSecondPcgiverResidencestate: RequestBody,
        @Part("student_second_pcgiver_residencelga") studentSecondPcgiverResidencelga: RequestBody,
        @Part("student_second_pcgiver_address") studentSecondPcgiverAddress: RequestBody,
        @Part("student_second_pcgiver_how_many_children_rmeal") studentSecondPcgiverHowManyChildrenRmeal: RequestBody,
        @Part("student_second_pcgiver_nsip_benefit") studentSecondPcgiverNsipBenefit: RequestBody,
        @Part("student_second_pcgiver_nsip_type") studentSecondPcgiverNsipType: RequestBody,
        @Part("student_lat") studentLat: RequestBody,
        @Part("student_lon") studentLon: RequestBody
    ): UploadStudentItemRS
}
