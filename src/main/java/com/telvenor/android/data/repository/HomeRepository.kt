package com.telvenor.android.data.repository

import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.OfflineUploadItem
import com.telvenor.android.model.SchoolListPRQ
import com.telvenor.android.model.SchoolPupil
import com.telvenor.android.model.WardItem

class HomeRepository(private val appDao: AppDao) {
    /**
     * Merges the cities of local schools with the cities stored for the area, one entry per title,
     * each with its school count. For example, schools in cities 5, 5 and 9 give counts 2 and 1
     * and a total of 3.
     */
    suspend fun getCityListLocal(requestRQ: SchoolListPRQ): CityItemListRS {
        val finalList = arrayListOf<CityItem>()
        val list =
            if (requestRQ.ward.isNullOrEmpty()) {
                appDao.getSchoolsByLga(requestRQ.lga ?: "")
            } else {
                appDao.getSchoolsByWard(requestRQ.ward ?: "")
            }
        list.forEach {
            // A null schoolCity maps to city 0. A non-numeric one throws NumberFormatException.
            val cityCode = it.schoolCity?.toInt() ?: 0
            finalList.add(
                CityItem(
                    cityId = cityCode,
                    cityTitle = it.cityTitle ?: "",
                    cityTotalCount = 1.toString(),
                )
            )
        }
        // Here lga wins over ward, the reverse of the school lookup above.
        if (!requestRQ.lga.isNullOrEmpty()) {
            val cities = appDao.getCitiesByLgaId(requestRQ.lga ?: "")
            if (!cities.isNullOrEmpty()) {
                finalList.addAll(cities)
            }
        } else if (!requestRQ.ward.isNullOrEmpty()) {
            val cities = appDao.getCitiesByWardId(requestRQ.ward ?: "")
            if (!cities.isNullOrEmpty()) {
                finalList.addAll(cities)
            }
        }

        val distinctList =
            finalList.distinctBy { it.cityTitle ?: "" }.toMutableList()
        for (item in distinctList) {
            //Setting the school count of each city by comparing the school's city code with the city id
            val count = list.count { it.schoolCity == item.cityId.toString() }
            // This also writes into the CityItem objects returned by the DAO.
            item.cityTotalCount = count.toString()
        }
        var totalSchoolCount = 0
        for (item in distinctList) {
            totalSchoolCount += (item.cityTotalCount?.toInt() ?: 0)
        }
        if (distinctList.size > 1) {
            // compareValues places null titles first.
            distinctList.sortWith(CityNameComparator())
        }
        return CityItemListRS(
            totalRowsInList = distinctList.size,
            totalSchoolCount = totalSchoolCount.toString(),
            list = distinctList
        )
    }

    private class CityNameComparator : Comparator<CityItem> {
        override fun compare(o1: CityItem, o2: CityItem): Int {
            return compareValues(o1.cityTitle, o2.cityTitle)
        }
    }

    suspend fun commonWardCityUpload(list: List<OfflineUploadItem>): List<OfflineUploadItem> {
        // ifEmpty returns the same list when it has items, and otherwise a new empty one.
        return list.ifEmpty { arrayListOf() }
    }

    private class SubjectItemComparator : Comparator<LgaItem> {
        override fun compare(o1: LgaItem, o2: LgaItem): Int {
            return compareValues(o1.lgaTitle, o2.lgaTitle)
        }
    }

    private class ValueComparator : Comparator<WardItem> {
        override fun compare(o1: WardItem, o2: WardItem): Int {
            return compareValues(o1.wardTitle, o2.wardTitle)
        }
    }

    private class CodeItemComparator : Comparator<SchoolPupil> {
        override fun compare(o1: SchoolPupil, o2: SchoolPupil): Int {
            return compareValues(o1.schoolTitle, o2.schoolTitle)
        }
    }


}
