/*
 * Room database definition that maps the listed entity classes to tables and exposes AppDao as its
 * access object. Room generates the concrete subclass. The entity list, version and converters
 * together form the schema that Room checks when the database opens.
 */
package com.telvenor.android.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvenor.android.model.Bank
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.ImportantMessage
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.MaritalStatus
import com.telvenor.android.model.Occupation
import com.telvenor.android.model.Person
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

/**
 * Any change to an entity's columns, or to this list, needs a version above 13. Otherwise Room
 * finds a schema that no longer matches the stored one and fails on open. Because exportSchema is
 * false, no schema JSON is written.
 */
@Database(
    entities = [Person::class
        , StateItem::class,
        LgaItem::class,
        WardItem::class,
        CityItem::class,
        SchoolItem::class,
        Bank::class,
        SchoolClass::class,
        Occupation::class,
        MaritalStatus::class
        ,Student::class
        ,StudentItemUploaded::class
        ,FaqModel::class
        ,ImportantMessage::class
        ,SchoolPupil::class
        ,ShipmentSchool::class
        ,ShippingStudent::class
        ,ShipmentSchoolLocal::class
        ,PupilOnBackup::class
        ,UpdateRecordItem::class],
    version = 13,
    exportSchema = false
)
/**
 * Room uses AppTypeConverters for entity field types that it cannot store directly as columns.
 */
@TypeConverters(AppTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room implements this to return the generated AppDao.
     */
    abstract fun getAppDao(): AppDao

}
