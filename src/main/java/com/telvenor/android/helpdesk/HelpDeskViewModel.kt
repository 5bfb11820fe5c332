/*
 * Turns helpdesk actions from the UI into calls on OrderApi, and hands each response to its own
 * LiveData holder through postResult. Every request carries the same fixed credential fields plus
 * an act string that picks the server operation, and most also carry the agent id from
 * userProfile. Conversation lists are fetched into three separate holders, so pending, awaiting
 * and completed results never overwrite one another. Sending a message builds a multipart form
 * with attachments and a FilesJson index. Closing a ticket and the list, detail, subject and
 * summary calls send a HelpDeskPRQ object instead. Callers observe a holder through its getter,
 * then call the matching fetch method.
 */
package com.telvenor.android.helpdesk

import android.location.Location
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.pixplicity.easyprefs.library.Prefs
import com.google.gson.Gson
import com.telvenor.android.data.contract.OrderApi
import com.telvenor.android.model.ConversationMessageListRS
import com.telvenor.android.model.ConversationMessageRS
import com.telvenor.android.model.ConversationSummaryRS
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.FileRecord
import com.telvenor.android.model.HelpDeskPRQ
import com.telvenor.android.model.SendMessageRS
import com.telvenor.android.model.SubjectListResponse
import com.telvenor.android.model.ConversationPostRequest
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.FileUtils
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SingleLiveEvent
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Each fetch builds its request, runs the repository call inside launch, and passes the result
 * with its target holder to postResult.
 */
class HelpDeskViewModel(private val helpDeskRepo: OrderApi) : FormIdViewModel() {

    private val subjectListLiveData = MutableLiveData<SubjectListResponse>()
    private val summaryLiveData = MutableLiveData<ConversationSummaryRS>()

    private val pendingLiveData = MutableLiveData<ConversationMessageListRS>()
    private val awaitingLiveData = MutableLiveData<ConversationMessageListRS>()
    private val completedLiveData = MutableLiveData<ConversationMessageListRS>()

    private val detailLiveData = MutableLiveData<ConversationMessageRS>()

    /**
     * The only holder typed as SingleLiveEvent; every other holder is a plain MutableLiveData.
     */
    private val closeTicketLiveData = SingleLiveEvent<ConversationMessageRS>()

    private val sendMessageLiveData = MutableLiveData<SendMessageRS>()


    /**
     * The getters hand out the mutable holders themselves, so observers could also set values on
     * them.
     */
    fun getSubjectListLiveData(): MutableLiveData<SubjectListResponse> {
        return subjectListLiveData
    }

    fun getSummaryLiveData(): MutableLiveData<ConversationSummaryRS> {
        return summaryLiveData
    }

    /**
     * Builds and posts one multipart form. subjectId, msg and Batlevel are always sent, while
     * conversationId, the device code and the coordinates are added only when present. Nothing is
     * returned; the response reaches getSendMessageLiveData through postResult.
     */
    fun sendMessage(
        subjectId: String,
        msg: String,
        files: List<FileRecord>?,
        conversationId: String?,
        location: Location?,
        Batlevel: String
    ) {

        launch {
            // DeviceCode is sent only when Prefs.getString("device_check", "") gives a non-empty
            // string. Gson throws on malformed JSON, and a "null" body or a missing agdeviceCode
            // falls back to "".
            val deviceC = Prefs.getString("device_check", "")
            val deviceCode = if (deviceC.isNotEmpty()) {
                Gson().fromJson(deviceC, DeviceCheckRS::class.java)?.agdeviceCode ?: ""
            } else ""


            // Parts are written in the order they are added: the fixed fields come first, then the
            // attachments, then FilesJson, then the optional fields.
            val fileBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            fileBuilder.addFormDataPart("APIKey", "YOUR_API_KEY");
            fileBuilder.addFormDataPart(
                "APIPassword",
                "YOUR_API_PASSWORD"
            );
            fileBuilder.addFormDataPart(
                "SpecialAuthCode",
                "YOUR_SPECIAL_AUTH_CODE"
            );
            fileBuilder.addFormDataPart("act", "eo-conversation-post");

            // When userProfile or its agentId is null, an empty EOAgentId part is still sent
            // rather than left out.
            fileBuilder.addFormDataPart(
                "EOAgentId",
                userProfile?.agentId ?: ""
            );
            fileBuilder.addFormDataPart("CSubjectId", subjectId);
            fileBuilder.addFormDataPart("Content", msg);
            fileBuilder.addFormDataPart("BatteryLevel", Batlevel);
            fileBuilder.addFormDataPart("AppVersion", "2.1");
            fileBuilder.addFormDataPart(
                "OSVersion",
                Build.VERSION.RELEASE.toString()
            );
            // json stays an empty object when files is null or empty, because Records is only put
            // inside the loop, so FilesJson is then sent as {}.
            val json = JSONObject()

            val record: JSONArray = JSONArray()

            // Each attachment goes in as its own part and is also listed in FilesJson
            files?.forEachIndexed { index, fileRecord ->
                val filePath = fileRecord.fileName
                // fileName is used as a file path twice: once to pick the type and once to build
                // the File that becomes the part body.
                val fileType = FileUtils.getFileTypeFromPath(filePath)

                val file = File(filePath)
                // DOC and EXCEL never reassign this, so they are listed with FileType "4". IMAGE,
                // AUDIO, VIDEO and PDF take the string form of their FileType value, and any other
                // type gets an empty string.
                var fileTypeApi = "4"
                when (fileType) {
                    FileUtils.FileType.IMAGE -> {
                        fileTypeApi = "" + FileUtils.FileType.IMAGE
                        // Part names and file names come from the list index, so an image at index
                        // 2 is sent as part file2 named file2.jpg, whatever its real name.
                        fileBuilder.addFormDataPart(
                            "file$index",
                            "file$index.jpg",
                            RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
                        )
                    }
                    FileUtils.FileType.AUDIO -> {
                        fileTypeApi = "" + FileUtils.FileType.AUDIO
                        fileBuilder.addFormDataPart(
                            "file$index",
                            "file$index.mp3",
                            RequestBody.create("audio/mp3".toMediaTypeOrNull(), file)
                        )
                    }
                    FileUtils.FileType.VIDEO -> {
                        fileTypeApi = "" + FileUtils.FileType.VIDEO
                        fileBuilder.addFormDataPart(
                            "file$index",
                            "file$index.mp4",
                            RequestBody.create("video/mp4".toMediaTypeOrNull(), file)
                        )
                    }
                    FileUtils.FileType.PDF -> {
                        fileTypeApi = "" + FileUtils.FileType.PDF
                        fileBuilder.addFormDataPart(
                            "file$index",
                            "file$index.pdf",
                            RequestBody.create("application/pdf".toMediaTypeOrNull(), file)
                        )
                    }
                    FileUtils.FileType.DOC -> {
                        // The source extension is kept here: a path ending in report.docx at index
                        // 1 is sent as file1.docx, and a path with no extension gives file1. with
                        // a trailing dot.
                        fileBuilder.addFormDataPart(
                            "file$index",
                            "file$index." + file.extension,
                            RequestBody.create("application/msword".toMediaTypeOrNull(), file)
                        )
                    }
                    FileUtils.FileType.EXCEL -> {
                        fileBuilder.addFormDataPart(
                            "file$index",
                            "file$index." + file.extension,
                            RequestBody.create("application/vnd.ms-excel".toMediaTypeOrNull(), file)
                        )
                    }
                    else -> {
                        // No part is added for this type, but the entry is still written to
                        // Records below. The list then names a file, such as file3, that has no
                        // matching part.
                        fileTypeApi = ""
                    }

                }
                // For an image at index 0 and a DOC at index 1, the final json is
                // {"Records":[{"FileName":"file0","FileType":<IMAGE
                // string>},{"FileName":"file1","FileType":"4"}]}. Putting Records again on each
                // pass only replaces it with the same growing array.
                val recordFinal = JSONObject()
                recordFinal.put("FileName", "file$index")
                recordFinal.put("FileType", fileTypeApi)
                record.put(recordFinal)
                json.put("Records", record)
            }
            Logger.logDebug("FilesJson : $json")
            fileBuilder.addFormDataPart("FilesJson", json.toString());

            // A null conversationId and an empty one both leave the ConversationId part out.
            if (conversationId?.isNotEmpty() == true) {
                fileBuilder.addFormDataPart("ConversationId", conversationId)
            }
            if (deviceCode.isNotEmpty()) {
                fileBuilder.addFormDataPart("DeviceCode", deviceCode)
            }
            // Both coordinates are sent as Double strings, and only when a location was given.
            if (location != null) {
                fileBuilder.addFormDataPart("Latitude", location.latitude.toString())
                fileBuilder.addFormDataPart("Longitude", location.longitude.toString())
            }
            val requestBody = fileBuilder.build()
            val postRequest = ConversationPostRequest(requestBody)
            // The response goes to the send-message holder, the same one that
            // getSendMessageLiveData returns.
            val result = helpDeskRepo.sendConversationMessage(postRequest)
            postResult(result, getSendMessageLiveData())

        }

    }

    /**
     * The device code is read and parsed, and the request is built, on the calling thread; only
     * the repository call runs inside launch. The request sends "2" in the same argument slot
     * where the list calls pass conversationStatus.
     */
    fun closeTicket(conversationId: String, location: Location?, Batlevel: String) {
        val deviceC = Prefs.getString("device_check", "")
        val deviceCode = if (deviceC.isNotEmpty()) {
            Gson().fromJson(deviceC, DeviceCheckRS::class.java)?.agdeviceCode ?: ""
        } else ""
        val agentId = userProfile?.agentId ?: ""
        val request = HelpDeskPRQ(
            "YOUR_API_KEY",
            "YOUR_API_PASSWORD",
            "YOUR_SPECIAL_AUTH_CODE",
            "eo-conversation-status-update",
            agentId,
            "2",
            conversationId,
            deviceCode,
            location?.latitude?.toString() ?: "",
            location?.longitude?.toString() ?: "",
            Build.VERSION.RELEASE.toString(),
            "2.1",
            Batlevel
        )

        // Latitude and Longitude already got these values in the constructor. Without a location,
        // both stay empty strings.
        if (location != null) {
            request.Latitude = location.latitude.toString()
            request.Longitude = location.longitude.toString()
        }

        launch {
            val result = helpDeskRepo.closeTicket(request)
            postResult(result, getCloseTicketLiveData())
        }
    }

    fun getCloseTicketLiveData(): SingleLiveEvent<ConversationMessageRS> {
        return closeTicketLiveData
    }

    fun getConversationDetailMessageList(conversationId: String) {
        val agentId = userProfile?.agentId ?: ""
        // Passes an empty string in the status slot and the conversation id after it, with the
        // same eo-conversation-list act the list calls use. HelpDeskPRQ is called with anywhere
        // from 4 to 13 arguments in this class, so its trailing parameters can be left out.
        val request = HelpDeskPRQ(
            "YOUR_API_KEY",
            "YOUR_API_PASSWORD",
            "YOUR_SPECIAL_AUTH_CODE",
            "eo-conversation-list",
            agentId,
            "",
            conversationId
        )
        launch {
            val result = helpDeskRepo.getConversationDetailMessageList(request)
            postResult(result, getDetailLiveData())
        }

    }

    /**
     * The three list fetches build the same request and differ only in the holder that gets the
     * result, so each tab can load on its own. The caller supplies the status value.
     */
    fun getConversationListAwaiting(conversationStatus: String) {
        val agentId = userProfile?.agentId ?: ""
        val request = HelpDeskPRQ(
            "YOUR_API_KEY",
            "YOUR_API_PASSWORD",
            "YOUR_SPECIAL_AUTH_CODE",
            "eo-conversation-list",
            agentId,
            conversationStatus
        )
        launch {
            val result = helpDeskRepo.getConversationList(request)
            postResult(result, getAwaitingLiveData())
        }

    }

    /**
     * Results land only in the completed holder, so a slow completed fetch cannot replace awaiting
     * or pending data.
     */
    fun getConversationListCompleted(conversationStatus: String) {
        val agentId = userProfile?.agentId ?: ""
        val request = HelpDeskPRQ(
            "YOUR_API_KEY",
            "YOUR_API_PASSWORD",
            "YOUR_SPECIAL_AUTH_CODE",
            "eo-conversation-list",
            agentId,
            conversationStatus
        )
        launch {
            val result = helpDeskRepo.getConversationList(request)
            postResult(result, getCompletedLiveData())
        }

    }

    /**
     * Results land only in the pending holder; the status string comes from the caller and is not
     * checked here.
     */
    fun getConversationListPending(conversationStatus: String) {
        val agentId = userProfile?.agentId ?: ""
        val request = HelpDeskPRQ(
            "YOUR_API_KEY",
            "YOUR_API_PASSWORD",
            "YOUR_SPECIAL_AUTH_CODE",
            "eo-conversation-list",
            agentId,
            conversationStatus
        )
        launch {
            val result = helpDeskRepo.getConversationList(request)
            postResult(result, getPendingLiveData())
        }

    }


    fun getAwaitingLiveData(): MutableLiveData<ConversationMessageListRS> {
        return awaitingLiveData
    }

    fun getCompletedLiveData(): MutableLiveData<ConversationMessageListRS> {
        return completedLiveData
    }

    fun getPendingLiveData(): MutableLiveData<ConversationMessageListRS> {
        return pendingLiveData
    }


    /**
     * The only request without an agent id; it sets just the credentials and the act.
     */
    fun getConversationSubject() {
        val request = HelpDeskPRQ(
            "YOUR_API_KEY",
            "YOUR_API_PASSWORD",
            "YOUR_SPECIAL_AUTH_CODE",
            "eo-conversation-subject-list"
        )
        launch {
            val result = helpDeskRepo.getConversationSubjectList(request)
            postResult(result, getSubjectListLiveData())
        }
    }


    /**
     * The agent id falls back to an empty string when no profile is loaded.
     */
    fun getConversationSummary() {
        val agentId = userProfile?.agentId ?: ""
        val request = HelpDeskPRQ(
            "YOUR_API_KEY",
            "YOUR_API_PASSWORD",
            "YOUR_SPECIAL_AUTH_CODE",
            "eo-conversation-summary",
            agentId
        )
        launch {
            val result = helpDeskRepo.getConversationSummary(request)
            postResult(result, getSummaryLiveData())
        }

    }

    /**
     * This holder is filled by getConversationDetailMessageList for one conversation at a time, so
     * a later detail fetch replaces the earlier one.
     */
    fun getDetailLiveData(): MutableLiveData<ConversationMessageRS> {
        return detailLiveData
    }

    fun getSendMessageLiveData(): MutableLiveData<SendMessageRS> {
        return sendMessageLiveData
    }


}
