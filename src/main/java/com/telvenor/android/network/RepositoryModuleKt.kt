package com.telvenor.android.network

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

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

// Each contract the view models receive, bound to the one repository that implements it.
val repositoryModule = module {
  single<SessionApi> { LoginSignupApisRepository(get(), get(), get()) }
  single<CatalogApi> { HomeRepository(get(), get(), get(), get(), androidContext()) }
  single<UserApi> { EnrollmentRepository(get(), get()) }
  single<ContentApi> { FaqRepository(get(), get(), androidContext()) }
  single<OrderApi> { HelpDeskRepository(get()) }
  single<RemoteService> { AdminFeatureRepository(get()) }
  single<ImportantMessageRepository> { ShippingRepository(get(), get()) }
  single<NotificationRepository> { UpdateRecordRepository(get(), get()) }
  single<SettingsRepository> { StandardApiRepository(get()) }
}
