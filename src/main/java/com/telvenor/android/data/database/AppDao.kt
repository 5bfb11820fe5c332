/*
 * Room data-access interface over the app's local SQLite tables: reference lists (states, LGAs,
 * wards, cities, schools, banks, classes, occupations, marital statuses, FAQs), students and
 * update records, uploaded students, and the shipping and backup-pupil tables. Inserts use
 * REPLACE, so saving rows again refreshes those whose primary key already exists instead of
 * failing. The DELETE queries clear a whole table. Plain-list queries run on the caller's thread,
 * while LiveData queries are run by Room in the background and emit again whenever a table they
 * read changes. Filters use LIKE with the raw argument as the pattern.
 */
package com.telvenor.android.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvenor.android.model.Bank
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.ImportantMessage
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.MaritalStatus
import com.telvenor.android.model.Occupation
import com.telvenor.android.model.PupilOnBackup
import com.telvenor.android.model.SchoolClass
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolPupil
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.model.ShipmentSchoolLocal
import com.telvenor.android.model.ShippingStudent
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.model.WardItem

@Dao
interface AppDao {

    /**
     * REPLACE deletes any existing row with the same primary key before inserting. Rows missing
     * from the new list stay in the table, so a full rebuild needs a separate DELETE where one
     * exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStates(states: List<StateItem>?)

    /**
     * LIKE with an argument that holds no % or _ matches the whole column value, ignoring ASCII
     * case in SQLite. A % or _ inside telephone would act as a wildcard. The result is an empty
     * list when nothing matches.
     */
    @Query("SELECT  * FROM updaterecord WHERE telephone LIKE :telephone")
    fun getUpdateRecordByTelephone(telephone: String) : List<UpdateRecordItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLgas(states: List<LgaItem>?)

    /**
     * Clears the whole students table in one statement; unlike deleteStudent, it needs no entity
     * instance.
     */
    @Query("DELETE FROM students")
    fun deleteAllStudents()

    /**
     * Plain reads like this run on the calling thread; Room refuses them on the main thread unless
     * the database was built to allow it.
     */
    @Query("SELECT * FROM states")
    fun getAllStates(): List<StateItem>?

    @Query("SELECT * FROM lgas")
    fun getAllLgas(): List<LgaItem>?

    @Query("SELECT * FROM faqs")
    fun getAllFaqs(): List<FaqModel>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaqs(faqs: List<FaqModel>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWards(states: List<WardItem>?)

    @Query("SELECT * FROM wards")
    fun getAllWards(): List<WardItem>?

    @Query("DELETE FROM wards")
    fun deleteAllWards()

    /**
     * No wildcard is added to stateId or lgaId, so passing "1" matches a stored 1 but not 12.
     */
    @Query("SELECT * FROM wards WHERE state_id LIKE :stateId")
    fun getWardsByStateId(stateId: String): List<WardItem>?

    @Query("SELECT * FROM wards WHERE lga_id LIKE :lgaId")
    fun getWardsByLgaId(lgaId: String): List<WardItem>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCities(states: List<CityItem>?)

    /**
     * insertCities with REPLACE only overwrites matching keys, so removing cities that a new list
     * no longer contains needs this delete.
     */
    @Query("DELETE FROM cities")
    fun deleteAllCities()

    @Query("SELECT * FROM cities")
    fun getAllCities(): List<CityItem>?

    @Query("SELECT * FROM cities WHERE ward_id LIKE :wardId")
    fun getCitiesByWardId(wardId: String): List<CityItem>?

    @Query("SELECT * FROM cities WHERE lga_id LIKE :lgaId")
    fun getCitiesByLgaId(lgaId: String): List<CityItem>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSchools(states: List<SchoolItem>?)

    /**
     * The school_state, school_ward, school_city and school_lga filters below compare the
     * argument, as a LIKE pattern, with whatever text the school rows store in those columns.
     */
    @Query("SELECT * FROM schools")
    fun getAllSchools(): List<SchoolItem>?

    @Query("SELECT * FROM schools WHERE school_state LIKE :stateId")
    fun getSchoolsByState(stateId: String): List<SchoolItem>?
    @Query("SELECT * FROM schools WHERE school_ward LIKE :ward")
    fun getSchoolsByWard(ward: String): List<SchoolItem>?
    @Query("SELECT * FROM schools WHERE school_city LIKE :city")
    fun getSchoolsByCity(city: String): List<SchoolItem>?

    @Query("SELECT * FROM schools WHERE school_lga LIKE :lga")
    fun getSchoolsByLga(lga: String): List<SchoolItem>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBanks(states: List<Bank>?)

    @Query("SELECT * FROM banks")
    fun getAllBanks(): List<Bank>?

    @Query("SELECT * FROM important_msg")
    fun getAllImportantMessages(): List<ImportantMessage>

    /**
     * Unlike most inserts here, the list parameter is non-null, so Kotlin callers cannot pass
     * null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImportantMessages(messages: List<ImportantMessage>)

    /**
     * With insertImportantMessages, this lets a caller replace the whole message set rather than
     * merge into it.
     */
    @Query("DELETE FROM important_msg")
    fun deleteAllImportantMessages()

    @Query("DELETE FROM updaterecord")
    fun deleteAllUpdateRecords()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSchoolClasses(states: List<SchoolClass>?)

    @Query("SELECT * FROM school_classes")
    fun getAllSchoolClasses(): List<SchoolClass>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOccupations(states: List<Occupation>?)

    @Query("SELECT * FROM occupation")
    fun getAllOccupations(): List<Occupation>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMaritalStatuses(states: List<MaritalStatus>?)

    @Query("SELECT * FROM marital_status")
    fun getAllMaritalStatuses(): List<MaritalStatus>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStudent(student: Student?)

    /**
     * This is a single-row REPLACE: an item whose primary key already exists overwrites the stored
     * record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUpdateRecord(item: UpdateRecordItem?)

    @Delete
    fun deleteStudent(student: Student?)

    @Delete
    fun deleteUpdateRecord(item: UpdateRecordItem?)

    /**
     * This query and observeUpdateRecords read the same rows. This one returns a snapshot; the
     * other returns a LiveData that Room refreshes after writes to updaterecord while it has
     * active observers.
     */
    @Query("SELECT * FROM updaterecord")
    fun getAllUpdateRecords(): List<UpdateRecordItem>?

    @Query("SELECT * FROM updaterecord")
    fun observeUpdateRecords(): LiveData<List<UpdateRecordItem>>?

    @Query("SELECT  * FROM students WHERE id LIKE :id")
    fun getStudentById(id: Int): List<Student>?

    @Query("SELECT  * FROM students WHERE qrcode LIKE :qrCode")
    fun getStudentsByQrCode(qrCode: String): List<Student>?

    @Query("SELECT * FROM students")
    fun observeAllStudents(): LiveData<List<Student>>?

    @Query("SELECT * FROM students")
    fun getAllStudents(): List<Student>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUploadedStudents(students: List<StudentItemUploaded>)

    /**
     * Because inserting uploaded students only overwrites matching keys, a full resync of
     * studentsuploaded would need this clear first.
     */
    @Query("DELETE FROM studentsuploaded")
    fun deleteAllUploadedStudents()

    /**
     * The return type is not nullable, so an empty table yields an empty list.
     */
    @Query("SELECT * FROM studentsuploaded")
    fun getAllUploadedStudents(): List<StudentItemUploaded>

    @Query("SELECT * FROM studentsuploaded")
    fun observeUploadedStudents(): LiveData<List<StudentItemUploaded>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSchoolPupils(schoolPupils: List<SchoolPupil>?)

    @Query("SELECT * FROM schools_pupils")
    fun getAllSchoolPupils(): List<SchoolPupil>?

    @Query("SELECT * FROM schools_pupils WHERE state_id LIKE :stateId")
    fun getSchoolPupilsByStateId(stateId: String): List<SchoolPupil>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShippingSchool(shipmentSchool: ShipmentSchool?)

    /**
     * The caller needs no thread switch here; Room computes the query in the background and
     * delivers results to observers on the main thread.
     */
    @Query("SELECT * FROM shipping_school")
    fun observeShippingSchools(): LiveData<List<ShipmentSchool>>

    /**
     * The single and bulk forms share REPLACE, so a student saved alone and later in a batch ends
     * up as one row per primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShippingStudent(shippingStudent: ShippingStudent?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShippingStudents(studentsList: List<ShippingStudent>?)

    /**
     * With no wildcards, shipmentTimeStamp must equal the stored timestamp text (ASCII case aside)
     * to select that shipment's students.
     */
    @Query("SELECT * FROM shipping_student WHERE timestamp LIKE :shipmentTimeStamp")
    fun observeShippingStudentsByTimestamp(shipmentTimeStamp: String): LiveData<List<ShippingStudent>>

    @Query("SELECT * FROM shipping_student WHERE timestamp LIKE :shipmentTimeStamp")
    fun getShippingStudentsByTimestamp(shipmentTimeStamp: String): List<ShippingStudent>

    @Delete
    fun deleteShippingStudent(shippingStudent: ShippingStudent)

    /**
     * The list form removes each item by primary key in one transaction.
     */
    @Delete
    fun deleteShippingStudents(shippingStudents: List<ShippingStudent>)

    /**
     * shipping_school_local is a separate table from shipping_school, so writes here do not change
     * what observeShippingSchools emits.
     */
    @Query("SELECT * FROM shipping_school_local")
    fun observeLocalShippingSchools(): LiveData<List<ShipmentSchoolLocal>>

    @Delete
    fun deleteShippingSchool(shipmentSchool: ShipmentSchool)

    @Insert(onConflict= OnConflictStrategy.REPLACE)
    fun insertLocalShippingSchool(shipmentSchoolLocal: ShipmentSchoolLocal)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBackupPupils(schoolPupils: List<PupilOnBackup>?)

    /**
     * school_id goes into LIKE as given, so pupils_school_id values that differ only in ASCII case
     * also match.
     */
    @Query("SELECT * FROM backup_pupils WHERE pupils_school_id LIKE :school_id")
    fun getBackupPupilsBySchoolId(school_id: String): List<PupilOnBackup>?

    @Query("SELECT * FROM backup_pupils WHERE pupils_school_id LIKE :school_id")
    fun observeBackupPupilsBySchoolId(school_id: String): LiveData<List<PupilOnBackup>>

    /**
     * Clears backup_pupils for every school at once; this interface has no per-school delete.
     */
    @Query("DELETE FROM backup_pupils")
    fun deleteAllBackupPupils()

}
