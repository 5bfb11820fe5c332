package com.telvenor.android.data.repository

import com.telvenor.android.AppTestBase
import androidx.room.Room
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolListPRQ
import com.telvenor.android.network.networkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest : AppTestBase() {

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun localCityListCountsTheSchoolsOfEachCity() {
        db.getAppDao().insertSchools(listOf(
            SchoolItem(1, "Central Primary", "25", schoolLga = "501", schoolCity = "5", cityTitle = "Ikeja"),
            SchoolItem(2, "Hill Primary", "25", schoolLga = "501", schoolCity = "5", cityTitle = "Ikeja"),
            SchoolItem(3, "River Primary", "25", schoolLga = "501", schoolCity = "9", cityTitle = "Yaba"),
            SchoolItem(4, "Lake Primary", "25", schoolLga = "502", schoolCity = "7", cityTitle = "Epe")
        ))
        val koin = koinApplication { modules(networkModule) }.koin
        val repository = HomeRepository(koin.get(), koin.get(), koin.get(), db.getAppDao(), context)

        val result = runBlocking {
            repository.getCityListLocal(SchoolListPRQ("list_city_counter", "key", "pass", "25", "501"))
        }

        // schools in cities 5, 5 and 9 give counts 2 and 1 and a total of 3
        val cities = (result as Either.Right<CityItemListRS>).b
        assertEquals(listOf("Ikeja" to "2", "Yaba" to "1"), cities.list!!.map { it.cityTitle to it.cityTotalCount })
        assertEquals(2, cities.totalRowsInList)
        assertEquals("3", cities.totalSchoolCount)
    }
}
