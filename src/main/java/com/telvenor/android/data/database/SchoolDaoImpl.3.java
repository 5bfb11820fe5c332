package com.telvenor.android.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.CityItem;
import com.telvenor.android.model.MaritalStatus;
import com.telvenor.android.model.PupilOnBackup;
import com.telvenor.android.model.Student;
import com.telvenor.android.model.StudentItemUploaded;

import java.util.ArrayList;
import java.util.List;

/**
 * Each read method acquires a pooled query, opens one cursor, copies every row into model objects
 * and frees both in a finally block. The only write shown runs one shared statement inside an
 * explicit transaction. No method returns a cursor or keeps state between calls apart from the
 * fields below.
 */
public final class SchoolDaoImpl implements SchoolDao {
    /**
     * Every query, transaction and statement in this class goes through this one database.
     */
    private final RoomDatabase __db;
    /**
     * This insertion adapter and the two below are declared for the entity types this DAO writes.
     * None of them is used by the methods shown here.
     */
    private final EntityInsertionAdapter<CityItem> insertionAdapterOfCityItem;
    private final EntityInsertionAdapter<StudentItemUploaded> insertionAdapterOfStudentItemUploaded;
    private final EntityInsertionAdapter<PupilOnBackup> insertionAdapterOfPupilOnBackup;
    /**
     * A single compiled statement reused by every call of deleteAllStudents. Its acquire and
     * release must stay paired so that it can be reused.
     */
    private final SharedSQLiteStatement deleteAllCitiesStatement;

    /**
     * Returns every row of students whose qrcode matches the argument under SQL LIKE, mapped
     * column by column into Student objects. An empty match gives an empty list, never null. Each
     * call owns its pooled query and cursor and hands both back before returning or throwing.
     */
    @Override
    public List<Student> getAllStudents(String qrcode) {
        // LIKE is a pattern match, not equality. A % or _ inside qrcode acts as a wildcard, so
        // "AB%" returns every code starting with AB. SQLite's default LIKE also ignores ASCII
        // case, so "ab12" matches "AB12". Callers that need one exact row must not pass pattern
        // characters.
        final String _sql = "SELECT  * FROM students WHERE qrcode LIKE ?";
        // The second argument is the number of ? placeholders and must equal the binds made below.
        // The statement comes from a shared pool and is returned by release in the finally block,
        // so it must not be kept or used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument is bound as SQL NULL. Under SQL three-valued logic, "qrcode LIKE NULL"
        // is never true, so a null qrcode returns an empty list rather than all students.
        if (qrcode == null) {
            _statement.bindNull(1);
        } else {
            // Bind positions are 1-based. Position 1 is the only ? in the query, which matches the
            // argument count of 1 given to acquire.
            _statement.bindString(1, qrcode);
        }
        // This check runs before any cursor is opened. If it throws, nothing needs closing, and
        // the pooled statement is simply not released on that path.
        __db.assertNotSuspendingTransaction();
        // The false flag asks for the live cursor rather than a copied one, and the null means no
        // cancellation signal, so the query cannot be cancelled from outside. Everything after
        // this line is inside try so the cursor is closed even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once, before the loop, rather than per row.
            // getColumnIndexOrThrow throws if the table lacks a named column, so a schema missing
            // any of these fails on the first call instead of silently yielding nulls.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
            final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
            final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
            final int _cursorIndexOfStudentLeftThumbPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_leftthumbphoto");
            final int _cursorIndexOfStudentRightThumbPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_rightthumbphoto");
            final int _cursorIndexOfStudentFname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_fname");
            final int _cursorIndexOfStudentMname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_mname");
            final int _cursorIndexOfStudentLname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lname");
            final int _cursorIndexOfStudentDob = CursorUtil.getColumnIndexOrThrow(_cursor, "student_dob");
            final int _cursorIndexOfStudentFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_father_name");
            final int _cursorIndexOfStudentMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_mother_name");
            final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "student_class");
            final int _cursorIndexOfStudentClassTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_class_title");
            final int _cursorIndexOfStudentGender = CursorUtil.getColumnIndexOrThrow(_cursor, "student_gender");
            final int _cursorIndexOfStudentPositionFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "student_position_family");
            final int _cursorIndexOfStudentFreeMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "student_free_meal");
            final int _cursorIndexOfStudentOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originstate");
            final int _cursorIndexOfStudentOriginLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originlga");
            final int _cursorIndexOfStudentOriginWard = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originward");
            final int _cursorIndexOfStudentOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "student_origincity");
            final int _cursorIndexOfStudentOriginStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originstate_title");
            final int _cursorIndexOfStudentOriginLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originlga_title");
            final int _cursorIndexOfStudentOriginWardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originward_title");
            final int _cursorIndexOfStudentOriginCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_origincity_title");
            final int _cursorIndexOfStudentResidenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencestate");
            final int _cursorIndexOfStudentResidenceLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencelga");
            final int _cursorIndexOfStudentResidenceWard = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residenceward");
            final int _cursorIndexOfStudentResidenceCity = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencecity");
            final int _cursorIndexOfStudentResidenceStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencestate_title");
            final int _cursorIndexOfStudentResidenceLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencelga_title");
            final int _cursorIndexOfStudentResidenceWardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residenceward_title");
            final int _cursorIndexOfStudentResidenceCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencecity_title");
            final int _cursorIndexOfStudentResidenceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residence_address");
            final int _cursorIndexOfStudentFirstPcgiverRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_relation");
            final int _cursorIndexOfStudentFirstPcgiverRelationOther = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_relation_other");
            final int _cursorIndexOfStudentFirstPcgiverFname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_fname");
            final int _cursorIndexOfStudentFirstPcgiverMname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_mname");
            final int _cursorIndexOfStudentFirstPcgiverLname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_lname");
            final int _cursorIndexOfStudentFirstPcgiverDob = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_dob");
            final int _cursorIndexOfStudentFirstPcgiverOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originstate");
            final int _cursorIndexOfStudentFirstPcgiverOriginLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originlga");
            final int _cursorIndexOfStudentFirstPcgiverOriginStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originstate_title");
            final int _cursorIndexOfStudentFirstPcgiverOriginLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originlga_title");
            final int _cursorIndexOfStudentFirstPcgiverTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_telephone");
            final int _cursorIndexOfStudentFirstPcgiverMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_marital_status");
            final int _cursorIndexOfStudentFirstPcgiverMaritalStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_marital_status_title");
            final int _cursorIndexOfStudentFirstPcgiverOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_occupation");
            final int _cursorIndexOfStudentFirstPcgiverOccupationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_occupation_title");
            final int _cursorIndexOfStudentFirstPcgiverNin = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_nin");
            final int _cursorIndexOfStudentFirstPcgiverResidenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencestate");
            final int _cursorIndexOfStudentFirstPcgiverResidenceLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencelga");
            final int _cursorIndexOfStudentFirstPcgiverResidenceStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencestate_title");
            final int _cursorIndexOfStudentFirstPcgiverResidenceLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencelga_title");
            final int _cursorIndexOfStudentFirstPcgiverAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_address");
            final int _cursorIndexOfStudentFirstPcgiverHowManyChildrenRmeal = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_how_many_children_rmeal");
            final int _cursorIndexOfStudentFirstPcgiverNsipBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_nsip_benefit");
            final int _cursorIndexOfStudentFirstPcgiverNsipType = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_nsip_type");
            final int _cursorIndexOfStudentSecondPcgiverRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_relation");
            final int _cursorIndexOfStudentSecondPcgiverRelationOther = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_relation_other");
            final int _cursorIndexOfStudentSecondPcgiverFname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_fname");
            final int _cursorIndexOfStudentSecondPcgiverMname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_mname");
            final int _cursorIndexOfStudentSecondPcgiverLname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_lname");
            final int _cursorIndexOfStudentSecondPcgiverDob = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_dob");
            final int _cursorIndexOfStudentSecondPcgiverOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originstate");
            final int _cursorIndexOfStudentSecondPcgiverOriginLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originlga");
            final int _cursorIndexOfStudentSecondPcgiverOriginStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originstate_title");
            final int _cursorIndexOfStudentSecondPcgiverOriginLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originlga_title");
            final int _cursorIndexOfStudentSecondPcgiverTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_telephone");
            final int _cursorIndexOfStudentSecondPcgiverMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_marital_status");
            final int _cursorIndexOfStudentSecondPcgiverMaritalStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_marital_status_title");
            final int _cursorIndexOfStudentSecondPcgiverOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_occupation");
            final int _cursorIndexOfStudentSecondPcgiverOccupationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_occupation_title");
            final int _cursorIndexOfStudentSecondPcgiverNin = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nin");
            final int _cursorIndexOfStudentSecondPcgiverResidenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencestate");
            final int _cursorIndexOfStudentSecondPcgiverResidenceLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencelga");
            final int _cursorIndexOfStudentSecondPcgiverResidenceStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencestate_title");
            final int _cursorIndexOfStudentSecondPcgiverResidenceLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencelga_title");
            final int _cursorIndexOfStudentSecondPcgiverAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_address");
            final int _cursorIndexOfStudentSecondPcgiverHowManyChildrenRmeal = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_how_many_children_rmeal");
            final int _cursorIndexOfStudentSecondPcgiverNsipBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nsip_benefit");
            final int _cursorIndexOfStudentSecondPcgiverNsipType = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nsip_type");
            final int _cursorIndexOfStudentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lat");
            final int _cursorIndexOfStudentLon = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lon");
            final int _cursorIndexOfStudentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "student_document");
            // The list is sized to the cursor's row count up front. A query with no matches still
            // returns an empty, non-null list.
            final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
            // moveToNext starts before the first row and returns false past the last one. Zero
            // rows means the body never runs.
            while (_cursor.moveToNext()) {
                final Student _item;
                final int _tmpId;
                // The id is read as a primitive int without a null check, unlike every other
                // column here, which carries a nullable String.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpQrcode;
                // The isNull test maps SQL NULL to Java null explicitly. This pattern repeats for
                // every String column below, so a NULL in the database always reaches the model as
                // null and never as some converted value.
                if (_cursor.isNull(_cursorIndexOfQrcode)) {
                    _tmpQrcode = null;
                } else {
                    _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
                }
                final String _tmpAgentId;
                if (_cursor.isNull(_cursorIndexOfAgentId)) {
                    _tmpAgentId = null;
                } else {
                    _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
                }
                final String _tmpStudentPhoto;
                if (_cursor.isNull(_cursorIndexOfStudentPhoto)) {
                    _tmpStudentPhoto = null;
                } else {
                    _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
                }
                final String _tmpStudentLeftThumbPhoto;
                if (_cursor.isNull(_cursorIndexOfStudentLeftThumbPhoto)) {
                    _tmpStudentLeftThumbPhoto = null;
                } else {
                    _tmpStudentLeftThumbPhoto = _cursor.getString(_cursorIndexOfStudentLeftThumbPhoto);
                }
                final String _tmpStudentRightThumbPhoto;
                if (_cursor.isNull(_cursorIndexOfStudentRightThumbPhoto)) {
                    _tmpStudentRightThumbPhoto = null;
                } else {
                    _tmpStudentRightThumbPhoto = _cursor.getString(_cursorIndexOfStudentRightThumbPhoto);
                }
                final String _tmpStudentFname;
                if (_cursor.isNull(_cursorIndexOfStudentFname)) {
                    _tmpStudentFname = null;
                } else {
                    _tmpStudentFname = _cursor.getString(_cursorIndexOfStudentFname);
                }
                final String _tmpStudentMname;
                if (_cursor.isNull(_cursorIndexOfStudentMname)) {
                    _tmpStudentMname = null;
                } else {
                    _tmpStudentMname = _cursor.getString(_cursorIndexOfStudentMname);
                }
                final String _tmpStudentLname;
                if (_cursor.isNull(_cursorIndexOfStudentLname)) {
                    _tmpStudentLname = null;
                } else {
                    _tmpStudentLname = _cursor.getString(_cursorIndexOfStudentLname);
                }
                final String _tmpStudentDob;
                if (_cursor.isNull(_cursorIndexOfStudentDob)) {
                    _tmpStudentDob = null;
                } else {
                    _tmpStudentDob = _cursor.getString(_cursorIndexOfStudentDob);
                }
                final String _tmpStudentFatherName;
                if (_cursor.isNull(_cursorIndexOfStudentFatherName)) {
                    _tmpStudentFatherName = null;
                } else {
                    _tmpStudentFatherName = _cursor.getString(_cursorIndexOfStudentFatherName);
                }
                final String _tmpStudentMotherName;
                if (_cursor.isNull(_cursorIndexOfStudentMotherName)) {
                    _tmpStudentMotherName = null;
                } else {
                    _tmpStudentMotherName = _cursor.getString(_cursorIndexOfStudentMotherName);
                }
                final String _tmpStudentClass;
                if (_cursor.isNull(_cursorIndexOfStudentClass)) {
                    _tmpStudentClass = null;
                } else {
                    _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
                }
                final String _tmpStudentClassTitle;
                if (_cursor.isNull(_cursorIndexOfStudentClassTitle)) {
                    _tmpStudentClassTitle = null;
                } else {
                    _tmpStudentClassTitle = _cursor.getString(_cursorIndexOfStudentClassTitle);
                }
                final String _tmpStudentGender;
                if (_cursor.isNull(_cursorIndexOfStudentGender)) {
                    _tmpStudentGender = null;
                } else {
                    _tmpStudentGender = _cursor.getString(_cursorIndexOfStudentGender);
                }
                final String _tmpStudentPositionFamily;
                if (_cursor.isNull(_cursorIndexOfStudentPositionFamily)) {
                    _tmpStudentPositionFamily = null;
                } else {
                    _tmpStudentPositionFamily = _cursor.getString(_cursorIndexOfStudentPositionFamily);
                }
                final String _tmpStudentFreeMeal;
                if (_cursor.isNull(_cursorIndexOfStudentFreeMeal)) {
                    _tmpStudentFreeMeal = null;
                } else {
                    _tmpStudentFreeMeal = _cursor.getString(_cursorIndexOfStudentFreeMeal);
                }
                final String _tmpStudentOriginState;
                if (_cursor.isNull(_cursorIndexOfStudentOriginState)) {
                    _tmpStudentOriginState = null;
                } else {
                    _tmpStudentOriginState = _cursor.getString(_cursorIndexOfStudentOriginState);
                }
                final String _tmpStudentOriginLga;
                if (_cursor.isNull(_cursorIndexOfStudentOriginLga)) {
                    _tmpStudentOriginLga = null;
                } else {
                    _tmpStudentOriginLga = _cursor.getString(_cursorIndexOfStudentOriginLga);
                }
                final String _tmpStudentOriginWard;
                if (_cursor.isNull(_cursorIndexOfStudentOriginWard)) {
                    _tmpStudentOriginWard = null;
                } else {
                    _tmpStudentOriginWard = _cursor.getString(_cursorIndexOfStudentOriginWard);
                }
                final String _tmpStudentOriginCity;
                if (_cursor.isNull(_cursorIndexOfStudentOriginCity)) {
                    _tmpStudentOriginCity = null;
                } else {
                    _tmpStudentOriginCity = _cursor.getString(_cursorIndexOfStudentOriginCity);
                }
                final String _tmpStudentOriginStateTitle;
                if (_cursor.isNull(_cursorIndexOfStudentOriginStateTitle)) {
                    _tmpStudentOriginStateTitle = null;
                } else {
                    _tmpStudentOriginStateTitle = _cursor.getString(_cursorIndexOfStudentOriginStateTitle);
                }
                final String _tmpStudentOriginLgaTitle;
                if (_cursor.isNull(_cursorIndexOfStudentOriginLgaTitle)) {
                    _tmpStudentOriginLgaTitle = null;
                } else {
                    _tmpStudentOriginLgaTitle = _cursor.getString(_cursorIndexOfStudentOriginLgaTitle);
                }
                final String _tmpStudentOriginWardTitle;
                if (_cursor.isNull(_cursorIndexOfStudentOriginWardTitle)) {
                    _tmpStudentOriginWardTitle = null;
                } else {
                    _tmpStudentOriginWardTitle = _cursor.getString(_cursorIndexOfStudentOriginWardTitle);
                }
                final String _tmpStudentOriginCityTitle;
                if (_cursor.isNull(_cursorIndexOfStudentOriginCityTitle)) {
                    _tmpStudentOriginCityTitle = null;
                } else {
                    _tmpStudentOriginCityTitle = _cursor.getString(_cursorIndexOfStudentOriginCityTitle);
                }
                final String _tmpStudentResidenceState;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceState)) {
                    _tmpStudentResidenceState = null;
                } else {
                    _tmpStudentResidenceState = _cursor.getString(_cursorIndexOfStudentResidenceState);
                }
                final String _tmpStudentResidenceLga;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceLga)) {
                    _tmpStudentResidenceLga = null;
                } else {
                    _tmpStudentResidenceLga = _cursor.getString(_cursorIndexOfStudentResidenceLga);
                }
                final String _tmpStudentResidenceWard;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceWard)) {
                    _tmpStudentResidenceWard = null;
                } else {
                    _tmpStudentResidenceWard = _cursor.getString(_cursorIndexOfStudentResidenceWard);
                }
                final String _tmpStudentResidenceCity;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceCity)) {
                    _tmpStudentResidenceCity = null;
                } else {
                    _tmpStudentResidenceCity = _cursor.getString(_cursorIndexOfStudentResidenceCity);
                }
                final String _tmpStudentResidenceStateTitle;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceStateTitle)) {
                    _tmpStudentResidenceStateTitle = null;
                } else {
                    _tmpStudentResidenceStateTitle = _cursor.getString(_cursorIndexOfStudentResidenceStateTitle);
                }
                final String _tmpStudentResidenceLgaTitle;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceLgaTitle)) {
                    _tmpStudentResidenceLgaTitle = null;
                } else {
                    _tmpStudentResidenceLgaTitle = _cursor.getString(_cursorIndexOfStudentResidenceLgaTitle);
                }
                final String _tmpStudentResidenceWardTitle;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceWardTitle)) {
                    _tmpStudentResidenceWardTitle = null;
                } else {
                    _tmpStudentResidenceWardTitle = _cursor.getString(_cursorIndexOfStudentResidenceWardTitle);
                }
                final String _tmpStudentResidenceCityTitle;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceCityTitle)) {
                    _tmpStudentResidenceCityTitle = null;
                } else {
                    _tmpStudentResidenceCityTitle = _cursor.getString(_cursorIndexOfStudentResidenceCityTitle);
                }
                final String _tmpStudentResidenceAddress;
                if (_cursor.isNull(_cursorIndexOfStudentResidenceAddress)) {
                    _tmpStudentResidenceAddress = null;
                } else {
                    _tmpStudentResidenceAddress = _cursor.getString(_cursorIndexOfStudentResidenceAddress);
                }
                final String _tmpStudentFirstPcgiverRelation;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverRelation)) {
                    _tmpStudentFirstPcgiverRelation = null;
                } else {
                    _tmpStudentFirstPcgiverRelation = _cursor.getString(_cursorIndexOfStudentFirstPcgiverRelation);
                }
                final String _tmpStudentFirstPcgiverRelationOther;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverRelationOther)) {
                    _tmpStudentFirstPcgiverRelationOther = null;
                } else {
                    _tmpStudentFirstPcgiverRelationOther = _cursor.getString(_cursorIndexOfStudentFirstPcgiverRelationOther);
                }
                final String _tmpStudentFirstPcgiverFname;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverFname)) {
                    _tmpStudentFirstPcgiverFname = null;
                } else {
                    _tmpStudentFirstPcgiverFname = _cursor.getString(_cursorIndexOfStudentFirstPcgiverFname);
                }
                final String _tmpStudentFirstPcgiverMname;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverMname)) {
                    _tmpStudentFirstPcgiverMname = null;
                } else {
                    _tmpStudentFirstPcgiverMname = _cursor.getString(_cursorIndexOfStudentFirstPcgiverMname);
                }
                final String _tmpStudentFirstPcgiverLname;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverLname)) {
                    _tmpStudentFirstPcgiverLname = null;
                } else {
                    _tmpStudentFirstPcgiverLname = _cursor.getString(_cursorIndexOfStudentFirstPcgiverLname);
                }
                final String _tmpStudentFirstPcgiverDob;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverDob)) {
                    _tmpStudentFirstPcgiverDob = null;
                } else {
                    _tmpStudentFirstPcgiverDob = _cursor.getString(_cursorIndexOfStudentFirstPcgiverDob);
                }
                final String _tmpStudentFirstPcgiverOriginState;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginState)) {
                    _tmpStudentFirstPcgiverOriginState = null;
                } else {
                    _tmpStudentFirstPcgiverOriginState = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginState);
                }
                final String _tmpStudentFirstPcgiverOriginLga;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginLga)) {
                    _tmpStudentFirstPcgiverOriginLga = null;
                } else {
                    _tmpStudentFirstPcgiverOriginLga = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginLga);
                }
                final String _tmpStudentFirstPcgiverOriginStateTitle;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginStateTitle)) {
                    _tmpStudentFirstPcgiverOriginStateTitle = null;
                } else {
                    _tmpStudentFirstPcgiverOriginStateTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginStateTitle);
                }
                final String _tmpStudentFirstPcgiverOriginLgaTitle;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginLgaTitle)) {
                    _tmpStudentFirstPcgiverOriginLgaTitle = null;
                } else {
                    _tmpStudentFirstPcgiverOriginLgaTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginLgaTitle);
                }
                final String _tmpStudentFirstPcgiverTelephone;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverTelephone)) {
                    _tmpStudentFirstPcgiverTelephone = null;
                } else {
                    _tmpStudentFirstPcgiverTelephone = _cursor.getString(_cursorIndexOfStudentFirstPcgiverTelephone);
                }
                final String _tmpStudentFirstPcgiverMaritalStatus;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverMaritalStatus)) {
                    _tmpStudentFirstPcgiverMaritalStatus = null;
                } else {
                    _tmpStudentFirstPcgiverMaritalStatus = _cursor.getString(_cursorIndexOfStudentFirstPcgiverMaritalStatus);
                }
                final String _tmpStudentFirstPcgiverMaritalStatusTitle;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverMaritalStatusTitle)) {
                    _tmpStudentFirstPcgiverMaritalStatusTitle = null;
                } else {
                    _tmpStudentFirstPcgiverMaritalStatusTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverMaritalStatusTitle);
                }
                final String _tmpStudentFirstPcgiverOccupation;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOccupation)) {
                    _tmpStudentFirstPcgiverOccupation = null;
                } else {
                    _tmpStudentFirstPcgiverOccupation = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOccupation);
                }
                final String _tmpStudentFirstPcgiverOccupationTitle;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOccupationTitle)) {
                    _tmpStudentFirstPcgiverOccupationTitle = null;
                } else {
                    _tmpStudentFirstPcgiverOccupationTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOccupationTitle);
                }
                final String _tmpStudentFirstPcgiverNin;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverNin)) {
                    _tmpStudentFirstPcgiverNin = null;
                } else {
                    _tmpStudentFirstPcgiverNin = _cursor.getString(_cursorIndexOfStudentFirstPcgiverNin);
                }
                final String _tmpStudentFirstPcgiverResidenceState;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidenceState)) {
                    _tmpStudentFirstPcgiverResidenceState = null;
                } else {
                    _tmpStudentFirstPcgiverResidenceState = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidenceState);
                }
                final String _tmpStudentFirstPcgiverResidenceLga;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidenceLga)) {
                    _tmpStudentFirstPcgiverResidenceLga = null;
                } else {
                    _tmpStudentFirstPcgiverResidenceLga = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidenceLga);
                }
                final String _tmpStudentFirstPcgiverResidenceStateTitle;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidenceStateTitle)) {
                    _tmpStudentFirstPcgiverResidenceStateTitle = null;
                } else {
                    _tmpStudentFirstPcgiverResidenceStateTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidenceStateTitle);
                }
                final String _tmpStudentFirstPcgiverResidenceLgaTitle;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidenceLgaTitle)) {
                    _tmpStudentFirstPcgiverResidenceLgaTitle = null;
                } else {
                    _tmpStudentFirstPcgiverResidenceLgaTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidenceLgaTitle);
                }
                final String _tmpStudentFirstPcgiverAddress;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverAddress)) {
                    _tmpStudentFirstPcgiverAddress = null;
                } else {
                    _tmpStudentFirstPcgiverAddress = _cursor.getString(_cursorIndexOfStudentFirstPcgiverAddress);
                }
                final String _tmpStudentFirstPcgiverHowManyChildrenRmeal;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverHowManyChildrenRmeal)) {
                    _tmpStudentFirstPcgiverHowManyChildrenRmeal = null;
                } else {
                    _tmpStudentFirstPcgiverHowManyChildrenRmeal = _cursor.getString(_cursorIndexOfStudentFirstPcgiverHowManyChildrenRmeal);
                }
                final String _tmpStudentFirstPcgiverNsipBenefit;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverNsipBenefit)) {
                    _tmpStudentFirstPcgiverNsipBenefit = null;
                } else {
                    _tmpStudentFirstPcgiverNsipBenefit = _cursor.getString(_cursorIndexOfStudentFirstPcgiverNsipBenefit);
                }
                final String _tmpStudentFirstPcgiverNsipType;
                if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverNsipType)) {
                    _tmpStudentFirstPcgiverNsipType = null;
                } else {
                    _tmpStudentFirstPcgiverNsipType = _cursor.getString(_cursorIndexOfStudentFirstPcgiverNsipType);
                }
                final String _tmpStudentSecondPcgiverRelation;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverRelation)) {
                    _tmpStudentSecondPcgiverRelation = null;
                } else {
                    _tmpStudentSecondPcgiverRelation = _cursor.getString(_cursorIndexOfStudentSecondPcgiverRelation);
                }
                final String _tmpStudentSecondPcgiverRelationOther;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverRelationOther)) {
                    _tmpStudentSecondPcgiverRelationOther = null;
                } else {
                    _tmpStudentSecondPcgiverRelationOther = _cursor.getString(_cursorIndexOfStudentSecondPcgiverRelationOther);
                }
                final String _tmpStudentSecondPcgiverFname;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverFname)) {
                    _tmpStudentSecondPcgiverFname = null;
                } else {
                    _tmpStudentSecondPcgiverFname = _cursor.getString(_cursorIndexOfStudentSecondPcgiverFname);
                }
                final String _tmpStudentSecondPcgiverMname;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverMname)) {
                    _tmpStudentSecondPcgiverMname = null;
                } else {
                    _tmpStudentSecondPcgiverMname = _cursor.getString(_cursorIndexOfStudentSecondPcgiverMname);
                }
                final String _tmpStudentSecondPcgiverLname;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverLname)) {
                    _tmpStudentSecondPcgiverLname = null;
                } else {
                    _tmpStudentSecondPcgiverLname = _cursor.getString(_cursorIndexOfStudentSecondPcgiverLname);
                }
                final String _tmpStudentSecondPcgiverDob;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverDob)) {
                    _tmpStudentSecondPcgiverDob = null;
                } else {
                    _tmpStudentSecondPcgiverDob = _cursor.getString(_cursorIndexOfStudentSecondPcgiverDob);
                }
                final String _tmpStudentSecondPcgiverOriginState;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginState)) {
                    _tmpStudentSecondPcgiverOriginState = null;
                } else {
                    _tmpStudentSecondPcgiverOriginState = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginState);
                }
                final String _tmpStudentSecondPcgiverOriginLga;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginLga)) {
                    _tmpStudentSecondPcgiverOriginLga = null;
                } else {
                    _tmpStudentSecondPcgiverOriginLga = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginLga);
                }
                final String _tmpStudentSecondPcgiverOriginStateTitle;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginStateTitle)) {
                    _tmpStudentSecondPcgiverOriginStateTitle = null;
                } else {
                    _tmpStudentSecondPcgiverOriginStateTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginStateTitle);
                }
                final String _tmpStudentSecondPcgiverOriginLgaTitle;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginLgaTitle)) {
                    _tmpStudentSecondPcgiverOriginLgaTitle = null;
                } else {
                    _tmpStudentSecondPcgiverOriginLgaTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginLgaTitle);
                }
                final String _tmpStudentSecondPcgiverTelephone;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverTelephone)) {
                    _tmpStudentSecondPcgiverTelephone = null;
                } else {
                    _tmpStudentSecondPcgiverTelephone = _cursor.getString(_cursorIndexOfStudentSecondPcgiverTelephone);
                }
                final String _tmpStudentSecondPcgiverMaritalStatus;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverMaritalStatus)) {
                    _tmpStudentSecondPcgiverMaritalStatus = null;
                } else {
                    _tmpStudentSecondPcgiverMaritalStatus = _cursor.getString(_cursorIndexOfStudentSecondPcgiverMaritalStatus);
                }
                final String _tmpStudentSecondPcgiverMaritalStatusTitle;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverMaritalStatusTitle)) {
                    _tmpStudentSecondPcgiverMaritalStatusTitle = null;
                } else {
                    _tmpStudentSecondPcgiverMaritalStatusTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverMaritalStatusTitle);
                }
                final String _tmpStudentSecondPcgiverOccupation;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOccupation)) {
                    _tmpStudentSecondPcgiverOccupation = null;
                } else {
                    _tmpStudentSecondPcgiverOccupation = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOccupation);
                }
                final String _tmpStudentSecondPcgiverOccupationTitle;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOccupationTitle)) {
                    _tmpStudentSecondPcgiverOccupationTitle = null;
                } else {
                    _tmpStudentSecondPcgiverOccupationTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOccupationTitle);
                }
                final String _tmpStudentSecondPcgiverNin;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverNin)) {
                    _tmpStudentSecondPcgiverNin = null;
                } else {
                    _tmpStudentSecondPcgiverNin = _cursor.getString(_cursorIndexOfStudentSecondPcgiverNin);
                }
                final String _tmpStudentSecondPcgiverResidenceState;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidenceState)) {
                    _tmpStudentSecondPcgiverResidenceState = null;
                } else {
                    _tmpStudentSecondPcgiverResidenceState = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidenceState);
                }
                final String _tmpStudentSecondPcgiverResidenceLga;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidenceLga)) {
                    _tmpStudentSecondPcgiverResidenceLga = null;
                } else {
                    _tmpStudentSecondPcgiverResidenceLga = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidenceLga);
                }
                final String _tmpStudentSecondPcgiverResidenceStateTitle;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidenceStateTitle)) {
                    _tmpStudentSecondPcgiverResidenceStateTitle = null;
                } else {
                    _tmpStudentSecondPcgiverResidenceStateTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidenceStateTitle);
                }
                final String _tmpStudentSecondPcgiverResidenceLgaTitle;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidenceLgaTitle)) {
                    _tmpStudentSecondPcgiverResidenceLgaTitle = null;
                } else {
                    _tmpStudentSecondPcgiverResidenceLgaTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidenceLgaTitle);
                }
                final String _tmpStudentSecondPcgiverAddress;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverAddress)) {
                    _tmpStudentSecondPcgiverAddress = null;
                } else {
                    _tmpStudentSecondPcgiverAddress = _cursor.getString(_cursorIndexOfStudentSecondPcgiverAddress);
                }
                final String _tmpStudentSecondPcgiverHowManyChildrenRmeal;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverHowManyChildrenRmeal)) {
                    _tmpStudentSecondPcgiverHowManyChildrenRmeal = null;
                } else {
                    _tmpStudentSecondPcgiverHowManyChildrenRmeal = _cursor.getString(_cursorIndexOfStudentSecondPcgiverHowManyChildrenRmeal);
                }
                final String _tmpStudentSecondPcgiverNsipBenefit;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverNsipBenefit)) {
                    _tmpStudentSecondPcgiverNsipBenefit = null;
                } else {
                    _tmpStudentSecondPcgiverNsipBenefit = _cursor.getString(_cursorIndexOfStudentSecondPcgiverNsipBenefit);
                }
                final String _tmpStudentSecondPcgiverNsipType;
                if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverNsipType)) {
                    _tmpStudentSecondPcgiverNsipType = null;
                } else {
                    _tmpStudentSecondPcgiverNsipType = _cursor.getString(_cursorIndexOfStudentSecondPcgiverNsipType);
                }
                // Latitude and longitude come back as text, not numbers. Any numeric use needs a
                // parse that can fail on null or malformed values.
                final String _tmpStudentLat;
                if (_cursor.isNull(_cursorIndexOfStudentLat)) {
                    _tmpStudentLat = null;
                } else {
                    _tmpStudentLat = _cursor.getString(_cursorIndexOfStudentLat);
                }
                final String _tmpStudentLon;
                if (_cursor.isNull(_cursorIndexOfStudentLon)) {
                    _tmpStudentLon = null;
                } else {
                    _tmpStudentLon = _cursor.getString(_cursorIndexOfStudentLon);
                }
                // This is the last column read. The order of the reads in this loop does not
                // matter, but the constructor call below depends on argument order.
                final String _tmpStudentDocument;
                if (_cursor.isNull(_cursorIndexOfStudentDocument)) {
                    _tmpStudentDocument = null;
                } else {
                    _tmpStudentDocument = _cursor.getString(_cursorIndexOfStudentDocument);
                }
                // Arguments are positional and almost all are String, so the compiler cannot catch
                // two of them being swapped. This order must track the Student constructor
                // exactly. Adding or moving a column means changing the index lookup above, the
                // read in this loop and this call together.
                _item = new Student(_tmpId,_tmpQrcode,_tmpAgentId,_tmpStudentPhoto,_tmpStudentLeftThumbPhoto,_tmpStudentRightThumbPhoto,_tmpStudentFname,_tmpStudentMname,_tmpStudentLname,_tmpStudentDob,_tmpStudentFatherName,_tmpStudentMotherName,_tmpStudentClass,_tmpStudentClassTitle,_tmpStudentGender,_tmpStudentPositionFamily,_tmpStudentFreeMeal,_tmpStudentOriginState,_tmpStudentOriginLga,_tmpStudentOriginWard,_tmpStudentOriginCity,_tmpStudentOriginStateTitle,_tmpStudentOriginLgaTitle,_tmpStudentOriginWardTitle,_tmpStudentOriginCityTitle,_tmpStudentResidenceState,_tmpStudentResidenceLga,_tmpStudentResidenceWard,_tmpStudentResidenceCity,_tmpStudentResidenceStateTitle,_tmpStudentResidenceLgaTitle,_tmpStudentResidenceWardTitle,_tmpStudentResidenceCityTitle,_tmpStudentResidenceAddress,_tmpStudentFirstPcgiverRelation,_tmpStudentFirstPcgiverRelationOther,_tmpStudentFirstPcgiverFname,_tmpStudentFirstPcgiverMname,_tmpStudentFirstPcgiverLname,_tmpStudentFirstPcgiverDob,_tmpStudentFirstPcgiverOriginState,_tmpStudentFirstPcgiverOriginLga,_tmpStudentFirstPcgiverOriginStateTitle,_tmpStudentFirstPcgiverOriginLgaTitle,_tmpStudentFirstPcgiverTelephone,_tmpStudentFirstPcgiverMaritalStatus,_tmpStudentFirstPcgiverMaritalStatusTitle,_tmpStudentFirstPcgiverOccupation,_tmpStudentFirstPcgiverOccupationTitle,_tmpStudentFirstPcgiverNin,_tmpStudentFirstPcgiverResidenceState,_tmpStudentFirstPcgiverResidenceLga,_tmpStudentFirstPcgiverResidenceStateTitle,_tmpStudentFirstPcgiverResidenceLgaTitle,_tmpStudentFirstPcgiverAddress,_tmpStudentFirstPcgiverHowManyChildrenRmeal,_tmpStudentFirstPcgiverNsipBenefit,_tmpStudentFirstPcgiverNsipType,_tmpStudentSecondPcgiverRelation,_tmpStudentSecondPcgiverRelationOther,_tmpStudentSecondPcgiverFname,_tmpStudentSecondPcgiverMname,_tmpStudentSecondPcgiverLname,_tmpStudentSecondPcgiverDob,_tmpStudentSecondPcgiverOriginState,_tmpStudentSecondPcgiverOriginLga,_tmpStudentSecondPcgiverOriginStateTitle,_tmpStudentSecondPcgiverOriginLgaTitle,_tmpStudentSecondPcgiverTelephone,_tmpStudentSecondPcgiverMaritalStatus,_tmpStudentSecondPcgiverMaritalStatusTitle,_tmpStudentSecondPcgiverOccupation,_tmpStudentSecondPcgiverOccupationTitle,_tmpStudentSecondPcgiverNin,_tmpStudentSecondPcgiverResidenceState,_tmpStudentSecondPcgiverResidenceLga,_tmpStudentSecondPcgiverResidenceStateTitle,_tmpStudentSecondPcgiverResidenceLgaTitle,_tmpStudentSecondPcgiverAddress,_tmpStudentSecondPcgiverHowManyChildrenRmeal,_tmpStudentSecondPcgiverNsipBenefit,_tmpStudentSecondPcgiverNsipType,_tmpStudentLat,_tmpStudentLon,_tmpStudentDocument);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both steps sit in finally, so
            // they run on a normal return, after an empty result, and when a lookup or read
            // throws.
            _cursor.close();
            // Releasing returns the query object to the shared pool for reuse with other SQL. No
            // reference to _statement may survive this line.
            _statement.release();
        }
    }

    /**
     * Returns every row of cities as CityItem objects, in whatever order the table yields them,
     * because the query has no ORDER BY. An empty table gives an empty list.
     */
    @Override
    public List<CityItem> getAllCities() {
        final String _sql = "SELECT * FROM cities";
        // The query has no placeholders, so the argument count is 0 and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All five columns must exist, or getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "city_title");
            final int _cursorIndexOfCityTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "city_total_count");
            final int _cursorIndexOfLgaId = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_id");
            final int _cursorIndexOfWardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
            final List<CityItem> _result = new ArrayList<CityItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CityItem _item;
                final int _tmpCityId;
                // city_id is read as a primitive int with no null check. The remaining four
                // columns are nullable Strings.
                _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCityTitle;
                if (_cursor.isNull(_cursorIndexOfCityTitle)) {
                    _tmpCityTitle = null;
                } else {
                    _tmpCityTitle = _cursor.getString(_cursorIndexOfCityTitle);
                }
                final String _tmpCityTotalCount;
                if (_cursor.isNull(_cursorIndexOfCityTotalCount)) {
                    _tmpCityTotalCount = null;
                } else {
                    // city_total_count is read with getString, so it reaches CityItem as text, not
                    // as a number.
                    _tmpCityTotalCount = _cursor.getString(_cursorIndexOfCityTotalCount);
                }
                final String _tmpLgaId;
                if (_cursor.isNull(_cursorIndexOfLgaId)) {
                    _tmpLgaId = null;
                } else {
                    _tmpLgaId = _cursor.getString(_cursorIndexOfLgaId);
                }
                final String _tmpWardId;
                if (_cursor.isNull(_cursorIndexOfWardId)) {
                    _tmpWardId = null;
                } else {
                    _tmpWardId = _cursor.getString(_cursorIndexOfWardId);
                }
                // Four of the five arguments are String. Their order must match the CityItem
                // constructor, or values land in the wrong fields without any compile error.
                _item = new CityItem(_tmpCityId,_tmpCityTitle,_tmpCityTotalCount,_tmpLgaId,_tmpWardId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and then the pooled statement released, on both normal and
            // exceptional exit.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of studentsuploaded, reading only id, qrcode and student_photo. The row
     * order is unspecified and an empty table gives an empty list.
     */
    @Override
    public List<StudentItemUploaded> getAllUploadedStudents() {
        final String _sql = "SELECT * FROM studentsuploaded";
        // The argument count is 0 because the SQL has no ? to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only these three columns are looked up. Extra columns in the table are ignored, but
            // any of these three missing makes the call throw.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
            final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
            final List<StudentItemUploaded> _result = new ArrayList<StudentItemUploaded>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StudentItemUploaded _item;
                final int _tmpId;
                // The id is a primitive int read without a null check. qrcode and student_photo
                // below are nullable.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpQrcode;
                if (_cursor.isNull(_cursorIndexOfQrcode)) {
                    _tmpQrcode = null;
                } else {
                    _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
                }
                final String _tmpStudentPhoto;
                if (_cursor.isNull(_cursorIndexOfStudentPhoto)) {
                    _tmpStudentPhoto = null;
                } else {
                    _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
                }
                // qrcode and student_photo are both String. Swapping them in this call would
                // compile and silently mix the two fields.
                _item = new StudentItemUploaded(_tmpId,_tmpQrcode,_tmpStudentPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This pairs with the acquire above, with the same close-then-release order as the
            // other queries.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of marital_status as MaritalStatus objects. The row order is unspecified
     * and an empty table gives an empty list.
     */
    @Override
    public List<MaritalStatus> getAllMaritalStatuses() {
        final String _sql = "SELECT * FROM marital_status";
        // No placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // marital_id, marital_title and marital_status must all be present, or the lookup
            // throws before the loop.
            final int _cursorIndexOfMaritalId = CursorUtil.getColumnIndexOrThrow(_cursor, "marital_id");
            final int _cursorIndexOfMaritalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "marital_title");
            final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "marital_status");
            final List<MaritalStatus> _result = new ArrayList<MaritalStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaritalStatus _item;
                final int _tmpMaritalId;
                // marital_id is a primitive int with no null check. The title and status columns
                // are nullable Strings.
                _tmpMaritalId = _cursor.getInt(_cursorIndexOfMaritalId);
                final String _tmpMaritalTitle;
                if (_cursor.isNull(_cursorIndexOfMaritalTitle)) {
                    _tmpMaritalTitle = null;
                } else {
                    _tmpMaritalTitle = _cursor.getString(_cursorIndexOfMaritalTitle);
                }
                final String _tmpMaritalStatus;
                if (_cursor.isNull(_cursorIndexOfMaritalStatus)) {
                    _tmpMaritalStatus = null;
                } else {
                    _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
                }
                // Title and status are both String, so their order must match the MaritalStatus
                // constructor. The compiler cannot detect a swap.
                _item = new MaritalStatus(_tmpMaritalId,_tmpMaritalTitle,_tmpMaritalStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are always freed here, even if building an item
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs one shared delete statement inside a transaction. Either its whole effect is committed
     * or, if executeUpdateDelete throws, it is rolled back and the exception propagates.
     */
    @Override
    public void deleteAllStudents() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is compiled once and reused across calls. Every acquire must be
        // matched by the release in the finally block below, even when the delete throws.
        // Otherwise the next caller gets a fresh statement instead of the cached one.
        final SupportSQLiteStatement _stmt = deleteAllCitiesStatement.acquire();
        // beginTransaction is called after acquire and before the try block. If beginTransaction
        // itself throws, the finally block does not run, so the acquired statement is not released
        // on that path.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit. It is reached only when executeUpdateDelete
            // returned normally, so a failed delete leaves the transaction unmarked and
            // endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction must always run, whether the work succeeded or failed. An open
            // transaction would block other writers on this database. It commits only if
            // setTransactionSuccessful was reached.
            __db.endTransaction();
            // The statement is released after endTransaction, so it is not returned to the shared
            // slot while the transaction that uses it is still open.
            deleteAllCitiesStatement.release(_stmt);
        }
    }
}
