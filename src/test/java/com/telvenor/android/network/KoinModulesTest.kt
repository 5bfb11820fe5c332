package com.telvenor.android.network

import com.telvenor.android.AppTestBase
import com.telvenor.android.admin.AdminFeatureViewModel
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.contract.ContentApi
import com.telvenor.android.data.contract.ImportantMessageRepository
import com.telvenor.android.data.contract.NotificationRepository
import com.telvenor.android.data.contract.OrderApi
import com.telvenor.android.data.contract.RemoteService
import com.telvenor.android.data.contract.SessionApi
import com.telvenor.android.data.contract.SettingsRepository
import com.telvenor.android.data.contract.UserApi
import com.telvenor.android.data.repository.AdminFeatureRepository
import com.telvenor.android.data.repository.EnrollmentRepository
import com.telvenor.android.data.repository.FaqRepository
import com.telvenor.android.data.repository.HelpDeskRepository
import com.telvenor.android.data.repository.HomeRepository
import com.telvenor.android.data.repository.LoginSignupApisRepository
import com.telvenor.android.data.repository.ShippingRepository
import com.telvenor.android.data.repository.StandardApiRepository
import com.telvenor.android.data.repository.UpdateRecordRepository
import com.telvenor.android.helpdesk.HelpDeskViewModel
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.home.faq2.FaqViewModel
import com.telvenor.android.presentation.home.qrcode.GenerateQRCodeViewModel
import com.telvenor.android.presentation.home.updaterecord.StaffRecordViewModel
import com.telvenor.android.presentation.home.updaterecord.UpdateRecordViewModel
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.splash.SplashViewModel
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.shipping.ShippingViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinModulesTest : AppTestBase() {

    @Test
    fun everyViewModelAndRepositoryResolvesFromTheAppModules() {
        // MyApplication.onCreate started Koin with the network, app, view model and repository modules
        val koin = GlobalContext.get().koin

        assertTrue(koin.get<SessionApi>() is LoginSignupApisRepository)
        assertTrue(koin.get<CatalogApi>() is HomeRepository)
        assertTrue(koin.get<UserApi>() is EnrollmentRepository)
        assertTrue(koin.get<ContentApi>() is FaqRepository)
        assertTrue(koin.get<OrderApi>() is HelpDeskRepository)
        assertTrue(koin.get<RemoteService>() is AdminFeatureRepository)
        assertTrue(koin.get<ImportantMessageRepository>() is ShippingRepository)
        assertTrue(koin.get<NotificationRepository>() is UpdateRecordRepository)
        assertTrue(koin.get<SettingsRepository>() is StandardApiRepository)

        koin.get<FormIdViewModel>()
        koin.get<SplashViewModel>()
        koin.get<LoginSignupViewModel>()
        koin.get<HomeViewModel>()
        koin.get<CommonSelectionViewModel>()
        koin.get<StudentViewModel>()
        koin.get<EnrollmentViewModel>()
        koin.get<FaqViewModel>()
        koin.get<HelpDeskViewModel>()
        koin.get<ShippingViewModel>()
        koin.get<UpdateRecordViewModel>()
        koin.get<StaffRecordViewModel>()
        koin.get<GenerateQRCodeViewModel>()
        koin.get<AdminFeatureViewModel>()
    }
}
