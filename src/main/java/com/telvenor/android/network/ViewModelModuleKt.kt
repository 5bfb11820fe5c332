package com.telvenor.android.network

import com.telvenor.android.admin.AdminFeatureViewModel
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

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Every view model with the contracts its constructor takes, resolved from repositoryModule.
val viewModelModule = module {
  viewModel { FormIdViewModel() }
  viewModel { SplashViewModel(get()) }
  viewModel { LoginSignupViewModel(get()) }
  viewModel { HomeViewModel(get(), get()) }
  viewModel { CommonSelectionViewModel(get()) }
  viewModel { StudentViewModel(get(), get(), get()) }
  viewModel { EnrollmentViewModel(get(), get()) }
  viewModel { FaqViewModel(get()) }
  viewModel { HelpDeskViewModel(get()) }
  viewModel { ShippingViewModel(get(), get()) }
  viewModel { UpdateRecordViewModel(get()) }
  viewModel { StaffRecordViewModel(get()) }
  viewModel { GenerateQRCodeViewModel(get()) }
  viewModel { AdminFeatureViewModel(get(), get()) }
}
