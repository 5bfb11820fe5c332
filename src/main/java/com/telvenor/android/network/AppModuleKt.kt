package com.telvenor.android.network

import androidx.room.Room
import com.telvenor.android.data.database.AppDatabase

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
  // One database for the process. The repositories call the DAO's plain-value methods from the
  // view models' main-thread coroutines, so the builder allows main-thread queries.
  single {
    Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database")
      .allowMainThreadQueries()
      .build()
  }
  single { get<AppDatabase>().getAppDao() }
}
