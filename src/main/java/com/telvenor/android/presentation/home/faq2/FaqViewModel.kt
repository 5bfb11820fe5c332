/*
 * Holds LiveData for FAQ lists, FAQ downloads and school restore data, and fills it from
 * ContentApi calls. Each public method builds any request it needs, calls the repository inside
 * launch, and hands the response with its target holder to postResult from FormIdViewModel.
 * faqList has to be assigned before downloadFaqs, which passes it along with the downloadMessage
 * holder to the repository.
 */
package com.telvenor.android.presentation.home.faq2

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.data.contract.ContentApi
import com.telvenor.android.model.DateWiseRestorePupilResponse
import com.telvenor.android.model.FaqListResponse
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.RestorePinRS
import com.telvenor.android.model.RestorePupilRS
import com.telvenor.android.model.RestorePupilRequest
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.SingleLiveEvent
import kotlinx.coroutines.launch

class FaqViewModel(private val faqRepo: ContentApi) : FormIdViewModel() {

    val faqs = MutableLiveData<FaqListResponse>()

    val downloadDone = MutableLiveData<Boolean>()

    val downloadMessage = MutableLiveData<String>()

    /**
     * Stays empty until a caller assigns it; downloadFaqs reads whatever it holds at call time.
     */
    var faqList : List<FaqModel> = arrayListOf()


    /**
     * The private setter stops outside code from swapping the holder that observers subscribed to.
     */
    var restorePin = SingleLiveEvent<RestorePinRS>()
        private set

    val pupilsCount = SingleLiveEvent<DateWiseRestorePupilResponse>()
    val pupils = SingleLiveEvent<RestorePupilRS>()

    fun checkRestorePin(schoolId : String,schoolCode: String) {
        val reqBody = RestorePupilRequest(
            "getrpin",
                "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                schoolId,
                schoolCode

        )
        launch {
            val response = faqRepo.checkRestorePin(reqBody)

            postResult(response, restorePin)
        }
    }



    fun downloadFaqs(){
        launch {
            val response = faqRepo.downloadFaqs(faqList,downloadMessage)

            postResult(response, downloadDone)
        }
    }

    fun getFAQs() {
        launch {
            val response = faqRepo.getFaqs(true)

            postResult(response, faqs)
        }
    }

    /**
     * Shares the faqs holder with getFAQs; only the flag passed to getFaqs differs, false here and
     * true there.
     */
    fun getFAQsForDownload() {
        launch {
            val response = faqRepo.getFaqs(false)

            postResult(response, faqs)
        }
    }



    /**
     * Sends an empty school code plus the date, unlike checkRestorePin, which sends the code and
     * no date.
     */
    fun getPupils( schoolId: String,date:String) {
        val reqBody = RestorePupilRequest(
            "getrpin",
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET",
            schoolId,
            "",
            date

        )

        launch {
            val response = faqRepo.getPupils(reqBody)

            postResult(response, pupils)
        }
    }

    /**
     * Passes only four arguments, so the remaining RestorePupilRequest fields take their default
     * values.
     */
    fun getPupilsCount( schoolId: String) {
        val reqBody = RestorePupilRequest(
            "pupilsCount",
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET",
            schoolId



        )

        launch {
            val response = faqRepo.getPupilsCount(reqBody)

            postResult(response, pupilsCount)
        }
    }
}
