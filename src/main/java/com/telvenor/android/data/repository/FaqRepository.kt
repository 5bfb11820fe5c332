/*
 * Serves pupil backup lists, restore-pin checks, pupil counts and FAQ content, choosing per call
 * between the remote API and the local database. Every suspend method runs its body inside execute
 * from BaseRepository, while getPupilsLiveData returns a DAO observable directly. Pupil backups
 * and FAQs fetched from the network are stored in the DAO and read back when the device is offline
 * or no refresh is asked for. downloadFaqs saves each FAQ's images and documents into a "Faqs"
 * folder under the app's external downloads directory and records the finish time in Prefs.
 */
package com.telvenor.android.data.repository

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.contract.ContentApi
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.FaqListResponse
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.PupilOnBackupListRS
import com.telvenor.android.model.RestorePupilRequest
import com.telvenor.android.api.PupilApi
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkConnected
import org.joda.time.DateTime
import java.io.File

class FaqRepository(private val faqApiService: PupilApi, private val appDao: AppDao, private val context: Context) : BaseRepository(), ContentApi {

    /**
     * @param request object with values needed for api request
     */
    override suspend fun getPupilOnBackupForSchool(request: RestorePupilRequest) = execute {
        // Read only to decide whether the network is needed; the local branch queries again.
        val localList = appDao.getBackupPupilsBySchoolId(request.schoolId)
        // A null page counts as 0; a non-numeric page string makes toInt throw inside execute.
        val page = request.page?.toInt() ?: 0
        // && binds tighter than ||, so the network is used when downloading is true, or page > 0,
        // or the cache is empty while online. Example: downloading null, page "0" and 5 cached
        // pupils take the local branch. A null localList also takes the local branch.
        if (request.downloading == true || page > 0 || localList?.isEmpty() == true && context.isNetworkConnected()) {
            faqApiService.listSchoolPupils(act = request.act,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                schoolId = request.schoolId,
                page = request.page ?: "").also {
                // Only successful responses are cached, and null records insert an empty list.
                if (it.isStatus()) {
                    appDao.insertBackupPupils(it.records ?: emptyList())
                }
            }
        } else {
            // The cached rows are always reported as a successful response, even when there are
            // none.
            val list = appDao.getBackupPupilsBySchoolId(request.schoolId)
            PupilOnBackupListRS(records = list).also { it.setStatus(true) }
        }
    }

    /**
     * Observes the DAO only, so it updates after getPupilOnBackupForSchool inserts fetched
     * records.
     */
    override fun getPupilsLiveData(schoolId: String) = appDao.observeBackupPupilsBySchoolId(schoolId)

    override suspend fun deletePupilOnBackFromDB() = execute {
        appDao.deleteAllBackupPupils()
        // Returns true whenever the deletion does not throw.
        true
    }

    /**
     * @param request object with values needed for api request
     */
    override suspend fun checkRestorePin(request: RestorePupilRequest) = execute {
        // A missing school code is sent as an empty string.
        faqApiService.fetchRPin(
            act = request.act,
            apiKey = request.apiKey,
            apiPass = request.apiPass,
            schoolId = request.schoolId,
            schoolCode = request.schoolCode ?: "")
    }

    override suspend fun getFaqs(refresh: Boolean) = execute {
        // Both conditions are required, so a refresh requested while offline still returns the
        // cached FAQs.
        if (context.isNetworkConnected() && refresh) {
            faqApiService.listFaqs(
                act = "faq",
                apiKey = "YOUR_API_KEY",
                apiPass = "YOUR_API_PASS").also {
                // Unlike pupil backups, FAQs are stored without checking the response status.
                appDao.insertFaqs(it.faqs ?: emptyList())
            }
        } else {
            val faqList = appDao.getAllFaqs()
            FaqListResponse(faqList)
        }
    }

    override suspend fun downloadFaqs(faqs: List<FaqModel>, progress: MutableLiveData<String>) = execute {
        val saveFolder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"Faqs")
        // mkdir creates only the last folder, so this relies on the downloads directory already
        // existing.
        if (!saveFolder.exists()) saveFolder.mkdir()
        // Any failure stops the whole download and returns false. Files already written whole stay,
        // so a retry skips them; one cut short is deleted and fetched again.
        try {
            Logger.logDebug("FAQ Download start >>>>")
            faqs.forEach { faq ->
                val faqCode = faq.faqCode ?: ""
                Logger.logDebug("FAQ Item : $faqCode")
                // postValue lets this coroutine report the FAQ code currently being processed from
                // a background thread.
                progress.postValue(faqCode)
                faq.faqImages?.forEach {
                    Logger.logDebug("FAQ image : ${it ?: ""}")
                    // Files are keyed by file name alone, so two URLs ending in the same name
                    // share one file, and the second is skipped.
                    val fileName = it.getFileNameFromPath()
                    val file = File(saveFolder, fileName)
                    if (!file.exists()) {
                        val imageResponse = faqApiService.fetchUrl(it)
                        file.run {
                            createNewFile()
                            try {
                                imageResponse.byteStream().use { input ->
                                    this.outputStream().use { fileOut ->
                                        input.copyTo(fileOut)
                                        fileOut.flush()
                                        Logger.logDebug("FAQ image created name : ${file.name}")
                                        Logger.logDebug("FAQ image created size : ${file.length()}")}
                                }
                            } catch (e: Exception) {
                                // Removing the partial file stops the exists check from treating
                                // it as complete on the next run.
                                delete()
                                throw e
                            }
                        }
                    } else Logger.logDebug("FAQ image already exist name : $fileName")
                }
                // Documents follow the same skip, write and clean-up steps as the images above.
                faq.faqDoc?.forEach {
                    Logger.logDebug("FAQ doc : ${it ?: ""}")
                    val fileName = it.getFileNameFromPath()
                    val file = File(saveFolder, fileName)
                    if (!file.exists()) {
                        val docResponse = faqApiService.fetchUrl(it)
                        file.run {
                            createNewFile()
                            try {
                                docResponse.byteStream().use { input ->
                                    this.outputStream().use { fileOut ->
                                        input.copyTo(fileOut)
                                        fileOut.flush()
                                        Logger.logDebug("FAQ doc created name : ${file.name}")
                                        Logger.logDebug("FAQ doc created size : ${file.length()}")
                                    }
                                }
                            } catch (e: Exception) {
                                delete()
                                throw e
                            }
                        }
                    } else Logger.logDebug("FAQ doc already exist name : $fileName")
                }
            }
            Logger.logDebug("FAQ Download End >>>>")
            // Written only after every FAQ finished, as a two-digit day/month/year with a 12-hour
            // time and AM/PM marker.
            Prefs.putString("download_faq", DateTime().toString("dd/MM/yy hh:mm a"))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any error from a fetch or write ends the whole loop here, and the FAQs after it are
            // not processed.
            false
        }
    }

    /**
     * @param request object with values needed for api request
     */
    override suspend fun getPupilsCount(request: RestorePupilRequest) = execute {
        val response = faqApiService.countPupils(act = request.act,
            apiKey = request.apiKey,
            apiPass = request.apiPass,
            schoolId = request.schoolId)
        // Runs after the first count. It uses a fixed act value instead of request.act.
        val teacherResponse = faqApiService.countTeacherPupils(act = "tpupilsCount",
            apiKey = request.apiKey,
            apiPass = request.apiPass,
            schoolId = request.schoolId)
        // Teacher records are attached only on success; otherwise recordsTemp keeps the value the
        // first response gave it.
        if (teacherResponse.isStatus())
            response.recordsTemp = teacherResponse.records ?: emptyList()
        response
    }

    /**
     * @param request object with values needed for api request
     */
    override suspend fun getPupils(request: RestorePupilRequest) = execute {
        // A missing date is sent as an empty string.
        faqApiService.fetchPupils(act = request.act,
            apiKey = request.apiKey,
            apiPass = request.apiPass,
            schoolId = request.schoolId,
            date = request.date ?: "")
    }
}
