package com.telvenor.android.data.database

import com.telvenor.android.AppTestBase
import androidx.room.Room
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.Student
import com.telvenor.android.model.UpdateRecordItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDaoTest : AppTestBase() {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.getAppDao()

    @After
    fun close() = db.close()

    @Test
    fun schoolsAreReadBackByLgaAndByWard() {
        dao.insertSchools(listOf(
            SchoolItem(1, "Central Primary", "25", schoolLga = "501", schoolWard = "9001", schoolCode = "SC1"),
            SchoolItem(2, "Hill Primary", "25", schoolLga = "501", schoolWard = "9002", schoolCode = "SC2"),
            SchoolItem(3, "River Primary", "25", schoolLga = "502", schoolWard = "9003", schoolCode = "SC3")
        ))

        assertEquals(listOf("SC1", "SC2"), dao.getSchoolsByLga("501")!!.mapNotNull { it.schoolCode }.sorted())
        assertEquals(listOf("Hill Primary"), dao.getSchoolsByWard("9002")!!.map { it.schoolTitle })
        assertEquals(3, dao.getAllSchools()!!.size)
    }

    @Test
    fun studentIsFoundByQrCode() {
        dao.insertStudent(Student(0, "ST1234").apply {
            firstName = "Ada"
            surname = "Obi"
            firstPcgiverTelephone = "08030000002"
            latitude = "9.05"
        })
        dao.insertStudent(Student(0, "ST5678").apply { firstName = "Bola" })

        val found = dao.getStudentsByQrCode("ST1234")!!
        assertEquals(1, found.size)
        val student = found[0]
        assertTrue(student.id > 0)
        assertEquals(listOf("Ada", "Obi", "08030000002", "9.05"),
            listOf(student.firstName, student.surname, student.firstPcgiverTelephone, student.latitude))
        assertEquals("ST1234", dao.getStudentById(student.id)!!.single().qrcode)
    }

    @Test
    fun updateRecordsSplitBySkey() {
        dao.insertUpdateRecord(UpdateRecordItem("08030000011", type = "HT", skey = "SK-1"))
        dao.insertUpdateRecord(UpdateRecordItem("08030000012", type = "SR", skey = ""))

        val (withKey, pending) = dao.getAllUpdateRecords()!!.partition { it.hasSkey() }
        assertEquals(listOf("08030000011"), withKey.map { it.telephone })
        assertEquals(listOf("08030000012"), pending.map { it.telephone })
        assertEquals("SK-1", dao.getUpdateRecordByTelephone("08030000011").single().skey)
    }
}
