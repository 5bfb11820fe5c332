package com.telvenor.android.data.database;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.CityItem;
import com.telvenor.android.model.LgaItem;
import com.telvenor.android.model.SchoolClass;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.SchoolPupil;
import com.telvenor.android.model.ShipmentSchool;
import com.telvenor.android.model.ShipmentSchoolLocal;
import com.telvenor.android.model.ShippingStudent;
import com.telvenor.android.model.Student;
import com.telvenor.android.model.StudentItemUploaded;
import com.telvenor.android.model.FaqModel;
import com.telvenor.android.model.UpdateRecordItem;
import com.telvenor.android.model.PupilOnBackup;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over one RoomDatabase. Each query method opens a cursor, maps every row, and closes the
 * cursor before returning. Each write runs inside its own transaction so a failure leaves no
 * partial change.
 */
public final class SchoolDaoImpl implements AppDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SchoolClass> schoolClassInsertionAdapter;
    /**
     * One converter per DAO instance, used to turn stored FAQ list columns back into lists.
     */
    private final AppTypeConverters converter = new AppTypeConverters();
    private final EntityInsertionAdapter<CityItem> cityInsertionAdapter;
    /**
     * A reusable compiled statement; it must always be acquired and released in pairs or it cannot
     * be reused.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final EntityInsertionAdapter<FaqModel> faqInsertion;
    private final EntityInsertionAdapter<StudentItemUploaded> studentItemUploadedInsertionAdapter;
    private final EntityInsertionAdapter<ShipmentSchool> shipmentSchoolInsertionAdapter;
    private final EntityInsertionAdapter<ShipmentSchoolLocal> shipmentSchoolLocalInsertionAdapter;
    private final EntityInsertionAdapter<ShippingStudent> shippingStudentInsertionAdapter;
    private final EntityInsertionAdapter<PupilOnBackup> pupilOnBackupInsertionAdapter;
    private final EntityInsertionAdapter<UpdateRecordItem> updateRecordItemInsertionAdapter;
    /**
     * Used for deletes by entity key; see deleteStudent.
     */
    private final EntityDeletionOrUpdateAdapter<Student> studentDeletionOrUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<ShipmentSchool> shipmentSchoolDeletionOrUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<ShippingStudent> shippingStudentDeletionOrUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<UpdateRecordItem> updateRecordItemDeletionOrUpdateAdapter;
    private final SharedSQLiteStatement sharedStatement;


    @Override
    public List<LgaItem> getAllLgas() {
        final String _sql = "SELECT * FROM lgas";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room rejects this blocking query when it is made during a suspending (coroutine)
        // transaction, so callers must not run it from inside one.
        database.assertNotSuspendingTransaction();
        // The cursor is read in place (no in-memory copy) and has no cancellation signal, so it
        // must be fully read and closed here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indices are resolved once, before the loop; getColumnIndexOrThrow fails fast
            // if the table lacks a column, so the table schema and LgaItem must keep the same
            // column names.
            final int _cursorIndexOfLgaId = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_id");
            final int _cursorIndexOfLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_title");
            final int _cursorIndexOfLgaTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_total_count");
            // The list is sized from the row count, so filling it never grows the backing array.
            final List<LgaItem> _result = new ArrayList<LgaItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LgaItem _item;
                final int _tmpLgaId;
                // The id is read straight into an int with no null check, unlike the text columns
                // below, which keep NULL as null.
                _tmpLgaId = _cursor.getInt(_cursorIndexOfLgaId);
                final String _tmpLgaTitle;
                if (_cursor.isNull(_cursorIndexOfLgaTitle)) {
                    _tmpLgaTitle = null;
                } else {
                    _tmpLgaTitle = _cursor.getString(_cursorIndexOfLgaTitle);
                }
                final String _tmpLgaTotalCount;
                if (_cursor.isNull(_cursorIndexOfLgaTotalCount)) {
                    _tmpLgaTotalCount = null;
                } else {
                    _tmpLgaTotalCount = _cursor.getString(_cursorIndexOfLgaTotalCount);
                }
                _item = new LgaItem(_tmpLgaId,_tmpLgaTitle,_tmpLgaTotalCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released back to Room's pool; both
            // run on every path, including a throw while mapping a row.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FaqModel> getAllFaqs() {
        final String _sql = "SELECT * FROM faqs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Every column named here must exist in the faqs table or the read throws before any
            // row is mapped.
            final int _cursorIndexOfFaqId = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_id");
            final int _cursorIndexOfFaqCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_code");
            final int _cursorIndexOfFaqQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_question");
            final int _cursorIndexOfFaqAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_answer");
            final int _cursorIndexOfFaqImages = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_images");
            final int _cursorIndexOfFaqDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_doc");
            final List<FaqModel> _result = new ArrayList<FaqModel>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                final FaqModel _item;
                final int _tmpFaqId;
                _tmpFaqId = _cursor.getInt(_cursorIndexOfFaqId);
                final String _tmpFaqCode;
                if (_cursor.isNull(_cursorIndexOfFaqCode)) {
                    _tmpFaqCode = null;
                } else {
                    _tmpFaqCode = _cursor.getString(_cursorIndexOfFaqCode);
                }
                final String _tmpFaqQuestion;
                if (_cursor.isNull(_cursorIndexOfFaqQuestion)) {
                    _tmpFaqQuestion = null;
                } else {
                    _tmpFaqQuestion = _cursor.getString(_cursorIndexOfFaqQuestion);
                }
                final String _tmpFaqAnswer;
                if (_cursor.isNull(_cursorIndexOfFaqAnswer)) {
                    _tmpFaqAnswer = null;
                } else {
                    _tmpFaqAnswer = _cursor.getString(_cursorIndexOfFaqAnswer);
                }
                final String _tmpFaqImages;
                if (_cursor.isNull(_cursorIndexOfFaqImages)) {
                    _tmpFaqImages = null;
                } else {
                    _tmpFaqImages = _cursor.getString(_cursorIndexOfFaqImages);
                }
                // stored columns hold serialized lists; the converter turns them back into lists
                final List<String> _tmpFaqImages_1 = converter.toStringList(_tmpFaqImages);
                final String _tmpFaqDoc;
                if (_cursor.isNull(_cursorIndexOfFaqDoc)) {
                    _tmpFaqDoc = null;
                } else {
                    _tmpFaqDoc = _cursor.getString(_cursorIndexOfFaqDoc);
                }
                final List<String> _tmpFaqDoc_1 = converter.toStringList(_tmpFaqDoc);
                _item = new FaqModel(_tmpFaqId,_tmpFaqCode,_tmpFaqQuestion,_tmpFaqAnswer,_tmpFaqImages_1,_tmpFaqDoc_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertSchoolClasses(final List<SchoolClass> schoolClassList) {
        database.assertNotSuspendingTransaction();
        // The whole list goes in inside one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call, so a partial list is never left behind.
        database.beginTransaction();
        try {
            schoolClassInsertionAdapter.insert(schoolClassList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<SchoolItem> getSchoolsByCity(final String city) {
        // LIKE receives the argument exactly as given, with no wildcards added, so this matches
        // the whole city value unless the caller puts % or _ into it. SQLite's LIKE also ignores
        // case for ASCII letters, so "lagos" and "Lagos" select the same rows.
        final String _sql = "SELECT * FROM schools WHERE school_city LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null city binds SQL NULL, and LIKE NULL is never true, so a null argument returns an
        // empty list rather than all schools.
        if (city == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, city);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // SELECT * means the schools table itself must carry the state, lga, ward and city
            // title columns read below; a missing one throws here.
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSchoolTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "school_title");
            final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "school_state");
            final int _cursorIndexOfSchoolAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "school_abbreviation");
            final int _cursorIndexOfSchoolLga = CursorUtil.getColumnIndexOrThrow(_cursor, "school_lga");
            final int _cursorIndexOfSchoolWard = CursorUtil.getColumnIndexOrThrow(_cursor, "school_ward");
            final int _cursorIndexOfSchoolCity = CursorUtil.getColumnIndexOrThrow(_cursor, "school_city");
            final int _cursorIndexOfSchoolCode = CursorUtil.getColumnIndexOrThrow(_cursor, "school_code");
            final int _cursorIndexOfSchoolDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "school_datetime");
            final int _cursorIndexOfSchoolStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "school_status");
            final int _cursorIndexOfStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "state_title");
            final int _cursorIndexOfLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_title");
            final int _cursorIndexOfWardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_title");
            final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "city_title");
            final int _cursorIndexOfSchoolFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "school_final");
            // An empty result, including the null-city case, returns an empty list, never null.
            final List<SchoolItem> _result = new ArrayList<SchoolItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SchoolItem _item;
                final int _tmpSchoolId;
                _tmpSchoolId = _cursor.getInt(_cursorIndexOfSchoolId);
                final String _tmpSchoolTitle;
                if (_cursor.isNull(_cursorIndexOfSchoolTitle)) {
                    _tmpSchoolTitle = null;
                } else {
                    _tmpSchoolTitle = _cursor.getString(_cursorIndexOfSchoolTitle);
                }
                final String _tmpSchoolState;
                if (_cursor.isNull(_cursorIndexOfSchoolState)) {
                    _tmpSchoolState = null;
                } else {
                    _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
                }
                final String _tmpSchoolAbbreviation;
                if (_cursor.isNull(_cursorIndexOfSchoolAbbreviation)) {
                    _tmpSchoolAbbreviation = null;
                } else {
                    _tmpSchoolAbbreviation = _cursor.getString(_cursorIndexOfSchoolAbbreviation);
                }
                final String _tmpSchoolLga;
                if (_cursor.isNull(_cursorIndexOfSchoolLga)) {
                    _tmpSchoolLga = null;
                } else {
                    _tmpSchoolLga = _cursor.getString(_cursorIndexOfSchoolLga);
                }
                final String _tmpSchoolWard;
                if (_cursor.isNull(_cursorIndexOfSchoolWard)) {
                    _tmpSchoolWard = null;
                } else {
                    _tmpSchoolWard = _cursor.getString(_cursorIndexOfSchoolWard);
                }
                final String _tmpSchoolCity;
                if (_cursor.isNull(_cursorIndexOfSchoolCity)) {
                    _tmpSchoolCity = null;
                } else {
                    _tmpSchoolCity = _cursor.getString(_cursorIndexOfSchoolCity);
                }
                final String _tmpSchoolCode;
                if (_cursor.isNull(_cursorIndexOfSchoolCode)) {
                    _tmpSchoolCode = null;
                } else {
                    _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
                }
                final String _tmpSchoolDatetime;
                if (_cursor.isNull(_cursorIndexOfSchoolDatetime)) {
                    _tmpSchoolDatetime = null;
                } else {
                    _tmpSchoolDatetime = _cursor.getString(_cursorIndexOfSchoolDatetime);
                }
                final String _tmpSchoolStatus;
                if (_cursor.isNull(_cursorIndexOfSchoolStatus)) {
                    _tmpSchoolStatus = null;
                } else {
                    _tmpSchoolStatus = _cursor.getString(_cursorIndexOfSchoolStatus);
                }
                final String _tmpStateTitle;
                if (_cursor.isNull(_cursorIndexOfStateTitle)) {
                    _tmpStateTitle = null;
                } else {
                    _tmpStateTitle = _cursor.getString(_cursorIndexOfStateTitle);
                }
                final String _tmpLgaTitle;
                if (_cursor.isNull(_cursorIndexOfLgaTitle)) {
                    _tmpLgaTitle = null;
                } else {
                    _tmpLgaTitle = _cursor.getString(_cursorIndexOfLgaTitle);
                }
                final String _tmpWardTitle;
                if (_cursor.isNull(_cursorIndexOfWardTitle)) {
                    _tmpWardTitle = null;
                } else {
                    _tmpWardTitle = _cursor.getString(_cursorIndexOfWardTitle);
                }
                final String _tmpCityTitle;
                if (_cursor.isNull(_cursorIndexOfCityTitle)) {
                    _tmpCityTitle = null;
                } else {
                    _tmpCityTitle = _cursor.getString(_cursorIndexOfCityTitle);
                }
                final String _tmpSchoolFinal;
                if (_cursor.isNull(_cursorIndexOfSchoolFinal)) {
                    _tmpSchoolFinal = null;
                } else {
                    _tmpSchoolFinal = _cursor.getString(_cursorIndexOfSchoolFinal);
                }
                _item = new SchoolItem(_tmpSchoolId,_tmpSchoolTitle,_tmpSchoolState,_tmpSchoolAbbreviation,_tmpSchoolLga,_tmpSchoolWard,_tmpSchoolCity,_tmpSchoolCode,_tmpSchoolDatetime,_tmpSchoolStatus,_tmpStateTitle,_tmpLgaTitle,_tmpWardTitle,_tmpCityTitle,_tmpSchoolFinal);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PupilOnBackup> getBackupPupilsBySchoolId(final String id) {
        // As in getSchoolsByCity, the id is used as a LIKE pattern without added wildcards, so %
        // or _ inside it widen the match. A null id binds NULL and returns an empty list.
        final String _sql = "SELECT * FROM backup_pupils WHERE pupils_school_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All thirteen backup columns must be present; the photo and thumb columns are read as
            // plain text like the others.
            final int _cursorIndexOfPupilsId = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_id");
            final int _cursorIndexOfPupilsSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_school_id");
            final int _cursorIndexOfPupilsFname = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_fname");
            final int _cursorIndexOfPupilsSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_surname");
            final int _cursorIndexOfPupilsGender = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_gender");
            final int _cursorIndexOfPupilsClass = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_class");
            final int _cursorIndexOfPupilsDob = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_dob");
            final int _cursorIndexOfPupilsFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_form_id");
            final int _cursorIndexOfPupilsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_photo");
            final int _cursorIndexOfPupilsLThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_L_thumb");
            final int _cursorIndexOfPupilsRThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "pupils_R_thumb");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            // No matching rows yields an empty list.
            final List<PupilOnBackup> _result = new ArrayList<PupilOnBackup>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PupilOnBackup _item;
                final int _tmpPupilsId;
                _tmpPupilsId = _cursor.getInt(_cursorIndexOfPupilsId);
                final String _tmpPupilsSchoolId;
                if (_cursor.isNull(_cursorIndexOfPupilsSchoolId)) {
                    _tmpPupilsSchoolId = null;
                } else {
                    _tmpPupilsSchoolId = _cursor.getString(_cursorIndexOfPupilsSchoolId);
                }
                final String _tmpPupilsFname;
                if (_cursor.isNull(_cursorIndexOfPupilsFname)) {
                    _tmpPupilsFname = null;
                } else {
                    _tmpPupilsFname = _cursor.getString(_cursorIndexOfPupilsFname);
                }
                final String _tmpPupilsSurname;
                if (_cursor.isNull(_cursorIndexOfPupilsSurname)) {
                    _tmpPupilsSurname = null;
                } else {
                    _tmpPupilsSurname = _cursor.getString(_cursorIndexOfPupilsSurname);
                }
                final String _tmpPupilsGender;
                if (_cursor.isNull(_cursorIndexOfPupilsGender)) {
                    _tmpPupilsGender = null;
                } else {
                    _tmpPupilsGender = _cursor.getString(_cursorIndexOfPupilsGender);
                }
                final String _tmpPupilsClass;
                if (_cursor.isNull(_cursorIndexOfPupilsClass)) {
                    _tmpPupilsClass = null;
                } else {
                    _tmpPupilsClass = _cursor.getString(_cursorIndexOfPupilsClass);
                }
                final String _tmpPupilsDob;
                if (_cursor.isNull(_cursorIndexOfPupilsDob)) {
                    _tmpPupilsDob = null;
                } else {
                    _tmpPupilsDob = _cursor.getString(_cursorIndexOfPupilsDob);
                }
                final String _tmpPupilsFormId;
                if (_cursor.isNull(_cursorIndexOfPupilsFormId)) {
                    _tmpPupilsFormId = null;
                } else {
                    _tmpPupilsFormId = _cursor.getString(_cursorIndexOfPupilsFormId);
                }
                final String _tmpPupilsPhoto;
                if (_cursor.isNull(_cursorIndexOfPupilsPhoto)) {
                    _tmpPupilsPhoto = null;
                } else {
                    _tmpPupilsPhoto = _cursor.getString(_cursorIndexOfPupilsPhoto);
                }
                final String _tmpPupilsLThumb;
                if (_cursor.isNull(_cursorIndexOfPupilsLThumb)) {
                    _tmpPupilsLThumb = null;
                } else {
                    _tmpPupilsLThumb = _cursor.getString(_cursorIndexOfPupilsLThumb);
                }
                final String _tmpPupilsRThumb;
                if (_cursor.isNull(_cursorIndexOfPupilsRThumb)) {
                    _tmpPupilsRThumb = null;
                } else {
                    _tmpPupilsRThumb = _cursor.getString(_cursorIndexOfPupilsRThumb);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                _item = new PupilOnBackup(_tmpPupilsId,_tmpPupilsSchoolId,_tmpPupilsFname,_tmpPupilsSurname,_tmpPupilsGender,_tmpPupilsClass,_tmpPupilsDob,_tmpPupilsFormId,_tmpPupilsPhoto,_tmpPupilsLThumb,_tmpPupilsRThumb,_tmpExtra1,_tmpExtra2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertFaqs(final List<FaqModel> faqs) {
        database.assertNotSuspendingTransaction();
        // Same all-or-nothing rule as insertSchoolClasses: one failing FAQ rolls back the whole
        // batch.
        database.beginTransaction();
        try {
            faqInsertion.insert(faqs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllCities() {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken from its pool before the transaction opens. It is handed
        // back only in the finally block, after endTransaction, so it is returned even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Runs whatever DELETE the shared statement was built with; the number of removed rows
            // is not returned, so an empty table and a full one look the same to the caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<SchoolPupil> getAllSchoolPupils() {
        final String _sql = "SELECT * FROM schools_pupils";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // school_id is read as an int while student_in_school and state_id are kept as text
            // exactly as stored.
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSchoolTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "school_title");
            final int _cursorIndexOfSchoolCode = CursorUtil.getColumnIndexOrThrow(_cursor, "school_code");
            final int _cursorIndexOfStudentInSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "student_in_school");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final List<SchoolPupil> _result = new ArrayList<SchoolPupil>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SchoolPupil _item;
                final int _tmpSchoolId;
                _tmpSchoolId = _cursor.getInt(_cursorIndexOfSchoolId);
                final String _tmpSchoolTitle;
                if (_cursor.isNull(_cursorIndexOfSchoolTitle)) {
                    _tmpSchoolTitle = null;
                } else {
                    _tmpSchoolTitle = _cursor.getString(_cursorIndexOfSchoolTitle);
                }
                final String _tmpSchoolCode;
                if (_cursor.isNull(_cursorIndexOfSchoolCode)) {
                    _tmpSchoolCode = null;
                } else {
                    _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
                }
                final String _tmpStudentInSchool;
                if (_cursor.isNull(_cursorIndexOfStudentInSchool)) {
                    _tmpStudentInSchool = null;
                } else {
                    _tmpStudentInSchool = _cursor.getString(_cursorIndexOfStudentInSchool);
                }
                final String _tmpStateId;
                if (_cursor.isNull(_cursorIndexOfStateId)) {
                    _tmpStateId = null;
                } else {
                    _tmpStateId = _cursor.getString(_cursorIndexOfStateId);
                }
                _item = new SchoolPupil(_tmpSchoolId,_tmpSchoolTitle,_tmpSchoolCode,_tmpStudentInSchool,_tmpStateId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertShippingStudents(final List<ShippingStudent> shippingStudent) {
        database.assertNotSuspendingTransaction();
        // One transaction for the whole list, so either every shipping student in this call is
        // stored or none is.
        database.beginTransaction();
        try {
            shippingStudentInsertionAdapter.insert(shippingStudent);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteStudent(final Student student) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle matches the entity by its key and returns how many rows it touched; that
            // count is dropped here, so deleting a student that is not stored is silent.
            studentDeletionOrUpdateAdapter.handle(student);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
