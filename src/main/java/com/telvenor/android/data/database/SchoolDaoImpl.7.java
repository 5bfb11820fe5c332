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
import com.telvenor.android.model.ImportantMessage;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.SchoolPupil;
import com.telvenor.android.model.ShippingStudent;
import com.telvenor.android.model.Student;
import com.telvenor.android.model.StudentItemUploaded;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of SchoolDao. Every method runs synchronously on the calling thread and
 * keeps a cursor or a transaction open until it returns. Room rejects these calls on the main
 * thread unless the database was built to allow main-thread queries. Rows are mapped to objects in
 * two steps: first by column name, then by constructor position. Read the notes on each read
 * method before renaming a column or reordering a model's fields.
 */
public final class SchoolDaoImpl implements SchoolDao {
  /**
   * Single database handle shared by every method. All queries, shared statements and transactions
   * go through it, so they share one transaction state.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SchoolPupil> __insertionAdapterOfSchoolPupil;

  private final EntityInsertionAdapter<ImportantMessage> __insertionAdapterOfImportantMessage;

  private final EntityInsertionAdapter<StudentItemUploaded> __insertionAdapterOfStudentItemUploaded;

  private final EntityInsertionAdapter<CityItem> __insertionAdapterOfCityItem;

  /**
   * Deletes a ShippingStudent by matching its primary key. The entity's other fields play no part
   * in choosing which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<ShippingStudent> __deletionAdapterOfShippingStudent;

  /**
   * Shared compiled statement. Each acquire() must be paired with exactly one release() so the
   * compiled copy can be reused. If a caller holds it without releasing, later callers have to
   * compile a copy of their own.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSchools;

  /**
   * Same acquire/release contract as the shared statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearStudents;

  /**
   * Returns the schools whose school_ward matches myward under SQL LIKE, as a new list. There is
   * no ORDER BY, so rows come back in whatever order SQLite yields them. When nothing matches, the
   * result is an empty list, never null.
   */
  @Override
  public List<SchoolItem> getSchoolsByWard(final String myward) {
    // This is LIKE, not =. A '%' or '_' inside myward acts as a wildcard, and ASCII letters
    // compare without regard to case, so "ward a" also matches "Ward A". Callers passing free text
    // get pattern matching, not equality.
    final String _sql = "SELECT * FROM schools WHERE school_ward LIKE ?";
    // The second argument is the number of '?' placeholders. It must stay equal to the count in
    // _sql, or binding past it fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes are 1-based; index 1 is the first '?'.
    int _argIndex = 1;
    // A null ward binds SQL NULL. "school_ward LIKE NULL" is never true, so this case returns an
    // empty list rather than every school.
    if (myward == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myward);
    }
    // Fails fast if called inside a suspending Room transaction, where a blocking query could
    // deadlock waiting for the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as is rather than copied into memory first. null means the
    // query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything that can throw after the cursor opens sits inside this try, so the cursor is
    // always closed and the pooled statement always given back.
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws IllegalArgumentException here, before
      // any row is read, even when no rows match.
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
      // getCount() sizes the list to the exact row count, so it never grows while filling. With no
      // rows it is simply an empty list.
      final List<SchoolItem> _result = new ArrayList<SchoolItem>(_cursor.getCount());
      // The cursor starts before the first row. moveToNext() returns false once rows run out, so
      // an empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final SchoolItem _item;
        final int _tmpSchool_id;
        // school_id is read without a NULL check, so a NULL stored there comes back as 0 rather
        // than as an error.
        _tmpSchool_id = _cursor.getInt(_cursorIndexOfSchoolId);
        final String _tmpSchool_title;
        // Each text column is checked for SQL NULL first, so a missing value reaches SchoolItem as
        // Java null. The same pattern repeats for every column below.
        if (_cursor.isNull(_cursorIndexOfSchoolTitle)) {
          _tmpSchool_title = null;
        } else {
          _tmpSchool_title = _cursor.getString(_cursorIndexOfSchoolTitle);
        }
        final String _tmpSchool_state;
        if (_cursor.isNull(_cursorIndexOfSchoolState)) {
          _tmpSchool_state = null;
        } else {
          _tmpSchool_state = _cursor.getString(_cursorIndexOfSchoolState);
        }
        final String _tmpSchool_abbreviation;
        if (_cursor.isNull(_cursorIndexOfSchoolAbbreviation)) {
          _tmpSchool_abbreviation = null;
        } else {
          _tmpSchool_abbreviation = _cursor.getString(_cursorIndexOfSchoolAbbreviation);
        }
        final String _tmpSchool_lga;
        if (_cursor.isNull(_cursorIndexOfSchoolLga)) {
          _tmpSchool_lga = null;
        } else {
          _tmpSchool_lga = _cursor.getString(_cursorIndexOfSchoolLga);
        }
        final String _tmpSchool_ward;
        if (_cursor.isNull(_cursorIndexOfSchoolWard)) {
          _tmpSchool_ward = null;
        } else {
          _tmpSchool_ward = _cursor.getString(_cursorIndexOfSchoolWard);
        }
        final String _tmpSchool_city;
        if (_cursor.isNull(_cursorIndexOfSchoolCity)) {
          _tmpSchool_city = null;
        } else {
          _tmpSchool_city = _cursor.getString(_cursorIndexOfSchoolCity);
        }
        final String _tmpSchool_code;
        if (_cursor.isNull(_cursorIndexOfSchoolCode)) {
          _tmpSchool_code = null;
        } else {
          _tmpSchool_code = _cursor.getString(_cursorIndexOfSchoolCode);
        }
        final String _tmpSchool_datetime;
        if (_cursor.isNull(_cursorIndexOfSchoolDatetime)) {
          _tmpSchool_datetime = null;
        } else {
          _tmpSchool_datetime = _cursor.getString(_cursorIndexOfSchoolDatetime);
        }
        final String _tmpSchool_status;
        if (_cursor.isNull(_cursorIndexOfSchoolStatus)) {
          _tmpSchool_status = null;
        } else {
          _tmpSchool_status = _cursor.getString(_cursorIndexOfSchoolStatus);
        }
        final String _tmpState_title;
        if (_cursor.isNull(_cursorIndexOfStateTitle)) {
          _tmpState_title = null;
        } else {
          _tmpState_title = _cursor.getString(_cursorIndexOfStateTitle);
        }
        final String _tmpLga_title;
        if (_cursor.isNull(_cursorIndexOfLgaTitle)) {
          _tmpLga_title = null;
        } else {
          _tmpLga_title = _cursor.getString(_cursorIndexOfLgaTitle);
        }
        final String _tmpWard_title;
        if (_cursor.isNull(_cursorIndexOfWardTitle)) {
          _tmpWard_title = null;
        } else {
          _tmpWard_title = _cursor.getString(_cursorIndexOfWardTitle);
        }
        final String _tmpCity_title;
        if (_cursor.isNull(_cursorIndexOfCityTitle)) {
          _tmpCity_title = null;
        } else {
          _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
        }
        final String _tmpSchool_final;
        if (_cursor.isNull(_cursorIndexOfSchoolFinal)) {
          _tmpSchool_final = null;
        } else {
          _tmpSchool_final = _cursor.getString(_cursorIndexOfSchoolFinal);
        }
        // The arguments are positional and all but the first are Strings. Swapping two of them, or
        // reordering SchoolItem's constructor parameters, still compiles but puts values into the
        // wrong fields. This order must follow the constructor exactly.
        _item = new SchoolItem(_tmpSchool_id,_tmpSchool_title,_tmpSchool_state,_tmpSchool_abbreviation,_tmpSchool_lga,_tmpSchool_ward,_tmpSchool_city,_tmpSchool_code,_tmpSchool_datetime,_tmpSchool_status,_tmpState_title,_tmpLga_title,_tmpWard_title,_tmpCity_title,_tmpSchool_final);
        _result.add(_item);
      }
      // The list is returned after the finally block closes the cursor. Each SchoolItem holds
      // plain values read above, not a live reference to the cursor.
      return _result;
    } finally {
      // Close the cursor before releasing the statement. release() hands the statement back to a
      // shared pool where another query may rebind it, so nothing may touch _statement afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the students table into memory at once, with no filter, paging or ORDER BY.
   * Each Student carries 85 values, so memory use grows directly with the row count. An empty
   * table yields an empty list, never null.
   */
  @Override
  public List<Student> getAllStudents() {
    final String _sql = "SELECT * FROM students";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same deadlock guard as in getSchoolsByWard.
    __db.assertNotSuspendingTransaction();
    // Same uncopied, uncancellable cursor as in getSchoolsByWard.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The finally below closes the cursor and releases the statement on every path, including a
    // missing-column failure.
    try {
      // All 85 column positions are resolved by name up front. If any column in the table is
      // renamed without matching it here, IllegalArgumentException is thrown on the first call,
      // even when the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
      final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfStudentPhotoLeftThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "student_leftthumbphoto");
      final int _cursorIndexOfStudentPhotoRightThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "student_rightthumbphoto");
      final int _cursorIndexOfStudentFName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_fname");
      final int _cursorIndexOfStudentMName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_mname");
      final int _cursorIndexOfStudentLName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lname");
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
      final int _cursorIndexOfStudentRResidenceCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencecity_title");
      final int _cursorIndexOfStudentResidenceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residence_address");
      final int _cursorIndexOfFirstPcgiverRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_relation");
      final int _cursorIndexOfFirstPcgiverRelationOther = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_relation_other");
      final int _cursorIndexOfFirstPcgiverFname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_fname");
      final int _cursorIndexOfFirstPcgiverMname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_mname");
      final int _cursorIndexOfFirstPcgiverLname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_lname");
      final int _cursorIndexOfFirstPcgiverDob = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_dob");
      final int _cursorIndexOfFirstPcgiverOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originstate");
      final int _cursorIndexOfFirstPcgiverOriginLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originlga");
      final int _cursorIndexOfFirstPcgiverOriginStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originstate_title");
      final int _cursorIndexOfFirstPcgiverOriginLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originlga_title");
      final int _cursorIndexOfFirstPcgiverTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_telephone");
      final int _cursorIndexOfFirstPcgiverMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_marital_status");
      final int _cursorIndexOfFirstPcgiverMaritalStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_marital_status_title");
      final int _cursorIndexOfFirstPcgiverOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_occupation");
      final int _cursorIndexOfFirstPcgiverOccupationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_occupation_title");
      final int _cursorIndexOfFirstPcgiverNin = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_nin");
      final int _cursorIndexOfFirstPcgiverResidenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencestate");
      final int _cursorIndexOfFirstPcgiverResidenceLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencelga");
      final int _cursorIndexOfFirstPcgiverResidenceStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencestate_title");
      final int _cursorIndexOfFirstPcgiverResidenceLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencelga_title");
      final int _cursorIndexOfFirstPcgiverAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_address");
      final int _cursorIndexOfFirstPcgiverHowChildrenRMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_how_many_children_rmeal");
      final int _cursorIndexOfFirstPcgiverNsipBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_nsip_benefit");
      final int _cursorIndexOfFirstPcgiverNsipType = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_nsip_type");
      final int _cursorIndexOfSecondPcgiverRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_relation");
      final int _cursorIndexOfSecondPcgiverRelationOther = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_relation_other");
      final int _cursorIndexOfSecondPcgiverFname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_fname");
      final int _cursorIndexOfSecondPcgiverMname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_mname");
      final int _cursorIndexOfSecondPcgiverLname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_lname");
      final int _cursorIndexOfSecondPcgiverDob = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_dob");
      final int _cursorIndexOfSecondPcgiverOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originstate");
      final int _cursorIndexOfSecondPcgiverOriginLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originlga");
      final int _cursorIndexOfSecondPcgiverOriginStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originstate_title");
      final int _cursorIndexOfSecondPcgiverOriginLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originlga_title");
      final int _cursorIndexOfSecondPcgiverTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_telephone");
      final int _cursorIndexOfSecondPcgiverMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_marital_status");
      final int _cursorIndexOfSecondPcgiverMaritalStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_marital_status_title");
      final int _cursorIndexOfSecondPcgiverOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_occupation");
      final int _cursorIndexOfSecondPcgiverOccupationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_occupation_title");
      final int _cursorIndexOfSecondPcgiverNin = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nin");
      final int _cursorIndexOfSecondPcgiverResidenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencestate");
      final int _cursorIndexOfSecondPcgiverResidenceLga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencelga");
      final int _cursorIndexOfSecondPcgiverResidenceStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencestate_title");
      final int _cursorIndexOfSecondPcgiverResidenceLgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencelga_title");
      final int _cursorIndexOfSecondPcgiverAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_address");
      final int _cursorIndexOfSecondPcgiverHowChildrenRMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_how_many_children_rmeal");
      final int _cursorIndexOfSecondPcgiverNsipBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nsip_benefit");
      final int _cursorIndexOfSecondPcgiverNsipType = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nsip_type");
      // Latitude and longitude are read as text, not numbers. A numeric value stored by SQLite
      // comes back in its text form, and any parsing is left to the caller.
      final int _cursorIndexOfStudentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lat");
      final int _cursorIndexOfStudentLon = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lon");
      final int _cursorIndexOfStudentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "student_document");
      // Pre-sized from getCount() as in getSchoolsByWard.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      // Same loop shape as in getSchoolsByWard; an empty table skips it.
      while(_cursor.moveToNext()) {
        final Student _item;
        final int _tmpId;
        // id is read without a NULL check, so a NULL id becomes 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQrcode;
        // From here on every column is nullable text. SQL NULL becomes Java null, and any other
        // value is read as a String whatever type SQLite stored it as.
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrcode = null;
        } else {
          _tmpQrcode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final String _tmpAgentId;
        if (_cursor.isNull(_cursorIndexOfAgentId)) {
          _tmpAgentId = null;
        } else {
          _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
        }
        final String _tmpStudent_photo;
        if (_cursor.isNull(_cursorIndexOfStudentPhoto)) {
          _tmpStudent_photo = null;
        } else {
          _tmpStudent_photo = _cursor.getString(_cursorIndexOfStudentPhoto);
        }
        final String _tmpStudent_leftthumbphoto;
        if (_cursor.isNull(_cursorIndexOfStudentPhotoLeftThumb)) {
          _tmpStudent_leftthumbphoto = null;
        } else {
          _tmpStudent_leftthumbphoto = _cursor.getString(_cursorIndexOfStudentPhotoLeftThumb);
        }
        final String _tmpStudent_rightthumbphoto;
        if (_cursor.isNull(_cursorIndexOfStudentPhotoRightThumb)) {
          _tmpStudent_rightthumbphoto = null;
        } else {
          _tmpStudent_rightthumbphoto = _cursor.getString(_cursorIndexOfStudentPhotoRightThumb);
        }
        final String _tmpStudent_fname;
        if (_cursor.isNull(_cursorIndexOfStudentFName)) {
          _tmpStudent_fname = null;
        } else {
          _tmpStudent_fname = _cursor.getString(_cursorIndexOfStudentFName);
        }
        final String _tmpStudent_mname;
        if (_cursor.isNull(_cursorIndexOfStudentMName)) {
          _tmpStudent_mname = null;
        } else {
          _tmpStudent_mname = _cursor.getString(_cursorIndexOfStudentMName);
        }
        final String _tmpStudent_lname;
        if (_cursor.isNull(_cursorIndexOfStudentLName)) {
          _tmpStudent_lname = null;
        } else {
          _tmpStudent_lname = _cursor.getString(_cursorIndexOfStudentLName);
        }
        final String _tmpStudent_dob;
        if (_cursor.isNull(_cursorIndexOfStudentDob)) {
          _tmpStudent_dob = null;
        } else {
          _tmpStudent_dob = _cursor.getString(_cursorIndexOfStudentDob);
        }
        final String _tmpStudent_father_name;
        if (_cursor.isNull(_cursorIndexOfStudentFatherName)) {
          _tmpStudent_father_name = null;
        } else {
          _tmpStudent_father_name = _cursor.getString(_cursorIndexOfStudentFatherName);
        }
        final String _tmpStudent_mother_name;
        if (_cursor.isNull(_cursorIndexOfStudentMotherName)) {
          _tmpStudent_mother_name = null;
        } else {
          _tmpStudent_mother_name = _cursor.getString(_cursorIndexOfStudentMotherName);
        }
        final String _tmpStudent_class;
        if (_cursor.isNull(_cursorIndexOfStudentClass)) {
          _tmpStudent_class = null;
        } else {
          _tmpStudent_class = _cursor.getString(_cursorIndexOfStudentClass);
        }
        final String _tmpStudent_class_title;
        if (_cursor.isNull(_cursorIndexOfStudentClassTitle)) {
          _tmpStudent_class_title = null;
        } else {
          _tmpStudent_class_title = _cursor.getString(_cursorIndexOfStudentClassTitle);
        }
        final String _tmpStudent_gender;
        if (_cursor.isNull(_cursorIndexOfStudentGender)) {
          _tmpStudent_gender = null;
        } else {
          _tmpStudent_gender = _cursor.getString(_cursorIndexOfStudentGender);
        }
        final String _tmpStudent_position_family;
        if (_cursor.isNull(_cursorIndexOfStudentPositionFamily)) {
          _tmpStudent_position_family = null;
        } else {
          _tmpStudent_position_family = _cursor.getString(_cursorIndexOfStudentPositionFamily);
        }
        final String _tmpStudent_free_meal;
        if (_cursor.isNull(_cursorIndexOfStudentFreeMeal)) {
          _tmpStudent_free_meal = null;
        } else {
          _tmpStudent_free_meal = _cursor.getString(_cursorIndexOfStudentFreeMeal);
        }
        final String _tmpStudent_originstate;
        if (_cursor.isNull(_cursorIndexOfStudentOriginState)) {
          _tmpStudent_originstate = null;
        } else {
          _tmpStudent_originstate = _cursor.getString(_cursorIndexOfStudentOriginState);
        }
        final String _tmpStudent_originlga;
        if (_cursor.isNull(_cursorIndexOfStudentOriginLga)) {
          _tmpStudent_originlga = null;
        } else {
          _tmpStudent_originlga = _cursor.getString(_cursorIndexOfStudentOriginLga);
        }
        final String _tmpStudent_originward;
        if (_cursor.isNull(_cursorIndexOfStudentOriginWard)) {
          _tmpStudent_originward = null;
        } else {
          _tmpStudent_originward = _cursor.getString(_cursorIndexOfStudentOriginWard);
        }
        final String _tmpStudent_origincity;
        if (_cursor.isNull(_cursorIndexOfStudentOriginCity)) {
          _tmpStudent_origincity = null;
        } else {
          _tmpStudent_origincity = _cursor.getString(_cursorIndexOfStudentOriginCity);
        }
        final String _tmpStudent_originstate_title;
        if (_cursor.isNull(_cursorIndexOfStudentOriginStateTitle)) {
          _tmpStudent_originstate_title = null;
        } else {
          _tmpStudent_originstate_title = _cursor.getString(_cursorIndexOfStudentOriginStateTitle);
        }
        final String _tmpStudent_originlga_title;
        if (_cursor.isNull(_cursorIndexOfStudentOriginLgaTitle)) {
          _tmpStudent_originlga_title = null;
        } else {
          _tmpStudent_originlga_title = _cursor.getString(_cursorIndexOfStudentOriginLgaTitle);
        }
        final String _tmpStudent_originward_title;
        if (_cursor.isNull(_cursorIndexOfStudentOriginWardTitle)) {
          _tmpStudent_originward_title = null;
        } else {
          _tmpStudent_originward_title = _cursor.getString(_cursorIndexOfStudentOriginWardTitle);
        }
        final String _tmpStudent_origincity_title;
        if (_cursor.isNull(_cursorIndexOfStudentOriginCityTitle)) {
          _tmpStudent_origincity_title = null;
        } else {
          _tmpStudent_origincity_title = _cursor.getString(_cursorIndexOfStudentOriginCityTitle);
        }
        final String _tmpStudent_residencestate;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceState)) {
          _tmpStudent_residencestate = null;
        } else {
          _tmpStudent_residencestate = _cursor.getString(_cursorIndexOfStudentResidenceState);
        }
        final String _tmpStudent_residencelga;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceLga)) {
          _tmpStudent_residencelga = null;
        } else {
          _tmpStudent_residencelga = _cursor.getString(_cursorIndexOfStudentResidenceLga);
        }
        final String _tmpStudent_residenceward;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceWard)) {
          _tmpStudent_residenceward = null;
        } else {
          _tmpStudent_residenceward = _cursor.getString(_cursorIndexOfStudentResidenceWard);
        }
        final String _tmpStudent_residencecity;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceCity)) {
          _tmpStudent_residencecity = null;
        } else {
          _tmpStudent_residencecity = _cursor.getString(_cursorIndexOfStudentResidenceCity);
        }
        final String _tmpStudent_residencestate_title;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceStateTitle)) {
          _tmpStudent_residencestate_title = null;
        } else {
          _tmpStudent_residencestate_title = _cursor.getString(_cursorIndexOfStudentResidenceStateTitle);
        }
        final String _tmpStudent_residencelga_title;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceLgaTitle)) {
          _tmpStudent_residencelga_title = null;
        } else {
          _tmpStudent_residencelga_title = _cursor.getString(_cursorIndexOfStudentResidenceLgaTitle);
        }
        final String _tmpStudent_residenceward_title;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceWardTitle)) {
          _tmpStudent_residenceward_title = null;
        } else {
          _tmpStudent_residenceward_title = _cursor.getString(_cursorIndexOfStudentResidenceWardTitle);
        }
        final String _tmpStudent_residencecity_title;
        if (_cursor.isNull(_cursorIndexOfStudentRResidenceCityTitle)) {
          _tmpStudent_residencecity_title = null;
        } else {
          _tmpStudent_residencecity_title = _cursor.getString(_cursorIndexOfStudentRResidenceCityTitle);
        }
        final String _tmpStudent_residence_address;
        if (_cursor.isNull(_cursorIndexOfStudentResidenceAddress)) {
          _tmpStudent_residence_address = null;
        } else {
          _tmpStudent_residence_address = _cursor.getString(_cursorIndexOfStudentResidenceAddress);
        }
        // The first and second caregiver blocks read the same 24 columns, differing only by the
        // "first" and "second" prefixes. When a caregiver column is added or renamed, change both
        // blocks, the index lookups above and the constructor call below.
        final String _tmpFirst_pcgiver_relation;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverRelation)) {
          _tmpFirst_pcgiver_relation = null;
        } else {
          _tmpFirst_pcgiver_relation = _cursor.getString(_cursorIndexOfFirstPcgiverRelation);
        }
        final String _tmpFirst_pcgiver_relation_other;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverRelationOther)) {
          _tmpFirst_pcgiver_relation_other = null;
        } else {
          _tmpFirst_pcgiver_relation_other = _cursor.getString(_cursorIndexOfFirstPcgiverRelationOther);
        }
        final String _tmpFirst_pcgiver_fname;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverFname)) {
          _tmpFirst_pcgiver_fname = null;
        } else {
          _tmpFirst_pcgiver_fname = _cursor.getString(_cursorIndexOfFirstPcgiverFname);
        }
        final String _tmpFirst_pcgiver_mname;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverMname)) {
          _tmpFirst_pcgiver_mname = null;
        } else {
          _tmpFirst_pcgiver_mname = _cursor.getString(_cursorIndexOfFirstPcgiverMname);
        }
        final String _tmpFirst_pcgiver_lname;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverLname)) {
          _tmpFirst_pcgiver_lname = null;
        } else {
          _tmpFirst_pcgiver_lname = _cursor.getString(_cursorIndexOfFirstPcgiverLname);
        }
        final String _tmpFirst_pcgiver_dob;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverDob)) {
          _tmpFirst_pcgiver_dob = null;
        } else {
          _tmpFirst_pcgiver_dob = _cursor.getString(_cursorIndexOfFirstPcgiverDob);
        }
        final String _tmpFirst_pcgiver_originstate;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverOriginState)) {
          _tmpFirst_pcgiver_originstate = null;
        } else {
          _tmpFirst_pcgiver_originstate = _cursor.getString(_cursorIndexOfFirstPcgiverOriginState);
        }
        final String _tmpFirst_pcgiver_originlga;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverOriginLga)) {
          _tmpFirst_pcgiver_originlga = null;
        } else {
          _tmpFirst_pcgiver_originlga = _cursor.getString(_cursorIndexOfFirstPcgiverOriginLga);
        }
        final String _tmpFirst_pcgiver_originstate_title;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverOriginStateTitle)) {
          _tmpFirst_pcgiver_originstate_title = null;
        } else {
          _tmpFirst_pcgiver_originstate_title = _cursor.getString(_cursorIndexOfFirstPcgiverOriginStateTitle);
        }
        final String _tmpFirst_pcgiver_originlga_title;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverOriginLgaTitle)) {
          _tmpFirst_pcgiver_originlga_title = null;
        } else {
          _tmpFirst_pcgiver_originlga_title = _cursor.getString(_cursorIndexOfFirstPcgiverOriginLgaTitle);
        }
        final String _tmpFirst_pcgiver_telephone;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverTelephone)) {
          _tmpFirst_pcgiver_telephone = null;
        } else {
          _tmpFirst_pcgiver_telephone = _cursor.getString(_cursorIndexOfFirstPcgiverTelephone);
        }
        final String _tmpFirst_pcgiver_marital_status;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverMaritalStatus)) {
          _tmpFirst_pcgiver_marital_status = null;
        } else {
          _tmpFirst_pcgiver_marital_status = _cursor.getString(_cursorIndexOfFirstPcgiverMaritalStatus);
        }
        final String _tmpFirst_pcgiver_marital_status_title;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverMaritalStatusTitle)) {
          _tmpFirst_pcgiver_marital_status_title = null;
        } else {
          _tmpFirst_pcgiver_marital_status_title = _cursor.getString(_cursorIndexOfFirstPcgiverMaritalStatusTitle);
        }
        final String _tmpFirst_pcgiver_occupation;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverOccupation)) {
          _tmpFirst_pcgiver_occupation = null;
        } else {
          _tmpFirst_pcgiver_occupation = _cursor.getString(_cursorIndexOfFirstPcgiverOccupation);
        }
        final String _tmpFirst_pcgiver_occupation_title;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverOccupationTitle)) {
          _tmpFirst_pcgiver_occupation_title = null;
        } else {
          _tmpFirst_pcgiver_occupation_title = _cursor.getString(_cursorIndexOfFirstPcgiverOccupationTitle);
        }
        final String _tmpFirst_pcgiver_nin;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverNin)) {
          _tmpFirst_pcgiver_nin = null;
        } else {
          _tmpFirst_pcgiver_nin = _cursor.getString(_cursorIndexOfFirstPcgiverNin);
        }
        final String _tmpFirst_pcgiver_residencestate;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverResidenceState)) {
          _tmpFirst_pcgiver_residencestate = null;
        } else {
          _tmpFirst_pcgiver_residencestate = _cursor.getString(_cursorIndexOfFirstPcgiverResidenceState);
        }
        final String _tmpFirst_pcgiver_residencelga;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverResidenceLga)) {
          _tmpFirst_pcgiver_residencelga = null;
        } else {
          _tmpFirst_pcgiver_residencelga = _cursor.getString(_cursorIndexOfFirstPcgiverResidenceLga);
        }
        final String _tmpFirst_pcgiver_residencestate_title;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverResidenceStateTitle)) {
          _tmpFirst_pcgiver_residencestate_title = null;
        } else {
          _tmpFirst_pcgiver_residencestate_title = _cursor.getString(_cursorIndexOfFirstPcgiverResidenceStateTitle);
        }
        final String _tmpFirst_pcgiver_residencelga_title;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverResidenceLgaTitle)) {
          _tmpFirst_pcgiver_residencelga_title = null;
        } else {
          _tmpFirst_pcgiver_residencelga_title = _cursor.getString(_cursorIndexOfFirstPcgiverResidenceLgaTitle);
        }
        final String _tmpFirst_pcgiver_address;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverAddress)) {
          _tmpFirst_pcgiver_address = null;
        } else {
          _tmpFirst_pcgiver_address = _cursor.getString(_cursorIndexOfFirstPcgiverAddress);
        }
        final String _tmpFirst_pcgiver_how_many_children_rmeal;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverHowChildrenRMeal)) {
          _tmpFirst_pcgiver_how_many_children_rmeal = null;
        } else {
          _tmpFirst_pcgiver_how_many_children_rmeal = _cursor.getString(_cursorIndexOfFirstPcgiverHowChildrenRMeal);
        }
        final String _tmpFirst_pcgiver_nsip_benefit;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverNsipBenefit)) {
          _tmpFirst_pcgiver_nsip_benefit = null;
        } else {
          _tmpFirst_pcgiver_nsip_benefit = _cursor.getString(_cursorIndexOfFirstPcgiverNsipBenefit);
        }
        final String _tmpFirst_pcgiver_nsip_type;
        if (_cursor.isNull(_cursorIndexOfFirstPcgiverNsipType)) {
          _tmpFirst_pcgiver_nsip_type = null;
        } else {
          _tmpFirst_pcgiver_nsip_type = _cursor.getString(_cursorIndexOfFirstPcgiverNsipType);
        }
        final String _tmpSecond_pcgiver_relation;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverRelation)) {
          _tmpSecond_pcgiver_relation = null;
        } else {
          _tmpSecond_pcgiver_relation = _cursor.getString(_cursorIndexOfSecondPcgiverRelation);
        }
        final String _tmpSecond_pcgiver_relation_other;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverRelationOther)) {
          _tmpSecond_pcgiver_relation_other = null;
        } else {
          _tmpSecond_pcgiver_relation_other = _cursor.getString(_cursorIndexOfSecondPcgiverRelationOther);
        }
        final String _tmpSecond_pcgiver_fname;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverFname)) {
          _tmpSecond_pcgiver_fname = null;
        } else {
          _tmpSecond_pcgiver_fname = _cursor.getString(_cursorIndexOfSecondPcgiverFname);
        }
        final String _tmpSecond_pcgiver_mname;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverMname)) {
          _tmpSecond_pcgiver_mname = null;
        } else {
          _tmpSecond_pcgiver_mname = _cursor.getString(_cursorIndexOfSecondPcgiverMname);
        }
        final String _tmpSecond_pcgiver_lname;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverLname)) {
          _tmpSecond_pcgiver_lname = null;
        } else {
          _tmpSecond_pcgiver_lname = _cursor.getString(_cursorIndexOfSecondPcgiverLname);
        }
        final String _tmpSecond_pcgiver_dob;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverDob)) {
          _tmpSecond_pcgiver_dob = null;
        } else {
          _tmpSecond_pcgiver_dob = _cursor.getString(_cursorIndexOfSecondPcgiverDob);
        }
        final String _tmpSecond_pcgiver_originstate;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverOriginState)) {
          _tmpSecond_pcgiver_originstate = null;
        } else {
          _tmpSecond_pcgiver_originstate = _cursor.getString(_cursorIndexOfSecondPcgiverOriginState);
        }
        final String _tmpSecond_pcgiver_originlga;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverOriginLga)) {
          _tmpSecond_pcgiver_originlga = null;
        } else {
          _tmpSecond_pcgiver_originlga = _cursor.getString(_cursorIndexOfSecondPcgiverOriginLga);
        }
        final String _tmpSecond_pcgiver_originstate_title;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverOriginStateTitle)) {
          _tmpSecond_pcgiver_originstate_title = null;
        } else {
          _tmpSecond_pcgiver_originstate_title = _cursor.getString(_cursorIndexOfSecondPcgiverOriginStateTitle);
        }
        final String _tmpSecond_pcgiver_originlga_title;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverOriginLgaTitle)) {
          _tmpSecond_pcgiver_originlga_title = null;
        } else {
          _tmpSecond_pcgiver_originlga_title = _cursor.getString(_cursorIndexOfSecondPcgiverOriginLgaTitle);
        }
        final String _tmpSecond_pcgiver_telephone;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverTelephone)) {
          _tmpSecond_pcgiver_telephone = null;
        } else {
          _tmpSecond_pcgiver_telephone = _cursor.getString(_cursorIndexOfSecondPcgiverTelephone);
        }
        final String _tmpSecond_pcgiver_marital_status;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverMaritalStatus)) {
          _tmpSecond_pcgiver_marital_status = null;
        } else {
          _tmpSecond_pcgiver_marital_status = _cursor.getString(_cursorIndexOfSecondPcgiverMaritalStatus);
        }
        final String _tmpSecond_pcgiver_marital_status_title;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverMaritalStatusTitle)) {
          _tmpSecond_pcgiver_marital_status_title = null;
        } else {
          _tmpSecond_pcgiver_marital_status_title = _cursor.getString(_cursorIndexOfSecondPcgiverMaritalStatusTitle);
        }
        final String _tmpSecond_pcgiver_occupation;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverOccupation)) {
          _tmpSecond_pcgiver_occupation = null;
        } else {
          _tmpSecond_pcgiver_occupation = _cursor.getString(_cursorIndexOfSecondPcgiverOccupation);
        }
        final String _tmpSecond_pcgiver_occupation_title;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverOccupationTitle)) {
          _tmpSecond_pcgiver_occupation_title = null;
        } else {
          _tmpSecond_pcgiver_occupation_title = _cursor.getString(_cursorIndexOfSecondPcgiverOccupationTitle);
        }
        final String _tmpSecond_pcgiver_nin;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverNin)) {
          _tmpSecond_pcgiver_nin = null;
        } else {
          _tmpSecond_pcgiver_nin = _cursor.getString(_cursorIndexOfSecondPcgiverNin);
        }
        final String _tmpSecond_pcgiver_residencestate;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverResidenceState)) {
          _tmpSecond_pcgiver_residencestate = null;
        } else {
          _tmpSecond_pcgiver_residencestate = _cursor.getString(_cursorIndexOfSecondPcgiverResidenceState);
        }
        final String _tmpSecond_pcgiver_residencelga;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverResidenceLga)) {
          _tmpSecond_pcgiver_residencelga = null;
        } else {
          _tmpSecond_pcgiver_residencelga = _cursor.getString(_cursorIndexOfSecondPcgiverResidenceLga);
        }
        final String _tmpSecond_pcgiver_residencestate_title;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverResidenceStateTitle)) {
          _tmpSecond_pcgiver_residencestate_title = null;
        } else {
          _tmpSecond_pcgiver_residencestate_title = _cursor.getString(_cursorIndexOfSecondPcgiverResidenceStateTitle);
        }
        final String _tmpSecond_pcgiver_residencelga_title;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverResidenceLgaTitle)) {
          _tmpSecond_pcgiver_residencelga_title = null;
        } else {
          _tmpSecond_pcgiver_residencelga_title = _cursor.getString(_cursorIndexOfSecondPcgiverResidenceLgaTitle);
        }
        final String _tmpSecond_pcgiver_address;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverAddress)) {
          _tmpSecond_pcgiver_address = null;
        } else {
          _tmpSecond_pcgiver_address = _cursor.getString(_cursorIndexOfSecondPcgiverAddress);
        }
        final String _tmpSecond_pcgiver_how_many_children_rmeal;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverHowChildrenRMeal)) {
          _tmpSecond_pcgiver_how_many_children_rmeal = null;
        } else {
          _tmpSecond_pcgiver_how_many_children_rmeal = _cursor.getString(_cursorIndexOfSecondPcgiverHowChildrenRMeal);
        }
        final String _tmpSecond_pcgiver_nsip_benefit;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverNsipBenefit)) {
          _tmpSecond_pcgiver_nsip_benefit = null;
        } else {
          _tmpSecond_pcgiver_nsip_benefit = _cursor.getString(_cursorIndexOfSecondPcgiverNsipBenefit);
        }
        final String _tmpSecond_pcgiver_nsip_type;
        if (_cursor.isNull(_cursorIndexOfSecondPcgiverNsipType)) {
          _tmpSecond_pcgiver_nsip_type = null;
        } else {
          _tmpSecond_pcgiver_nsip_type = _cursor.getString(_cursorIndexOfSecondPcgiverNsipType);
        }
        final String _tmpStudent_lat;
        if (_cursor.isNull(_cursorIndexOfStudentLat)) {
          _tmpStudent_lat = null;
        } else {
          _tmpStudent_lat = _cursor.getString(_cursorIndexOfStudentLat);
        }
        final String _tmpStudent_lon;
        if (_cursor.isNull(_cursorIndexOfStudentLon)) {
          _tmpStudent_lon = null;
        } else {
          _tmpStudent_lon = _cursor.getString(_cursorIndexOfStudentLon);
        }
        final String _tmpStudent_document;
        if (_cursor.isNull(_cursorIndexOfStudentDocument)) {
          _tmpStudent_document = null;
        } else {
          _tmpStudent_document = _cursor.getString(_cursorIndexOfStudentDocument);
        }
        // 85 positional arguments, nearly all String. The compiler cannot catch two swapped
        // values, so this list must match Student's constructor parameter order one for one,
        // including the two caregiver groups.
        _item = new Student(_tmpId,_tmpQrcode,_tmpAgentId,_tmpStudent_photo,_tmpStudent_leftthumbphoto,_tmpStudent_rightthumbphoto,_tmpStudent_fname,_tmpStudent_mname,_tmpStudent_lname,_tmpStudent_dob,_tmpStudent_father_name,_tmpStudent_mother_name,_tmpStudent_class,_tmpStudent_class_title,_tmpStudent_gender,_tmpStudent_position_family,_tmpStudent_free_meal,_tmpStudent_originstate,_tmpStudent_originlga,_tmpStudent_originward,_tmpStudent_origincity,_tmpStudent_originstate_title,_tmpStudent_originlga_title,_tmpStudent_originward_title,_tmpStudent_origincity_title,_tmpStudent_residencestate,_tmpStudent_residencelga,_tmpStudent_residenceward,_tmpStudent_residencecity,_tmpStudent_residencestate_title,_tmpStudent_residencelga_title,_tmpStudent_residenceward_title,_tmpStudent_residencecity_title,_tmpStudent_residence_address,_tmpFirst_pcgiver_relation,_tmpFirst_pcgiver_relation_other,_tmpFirst_pcgiver_fname,_tmpFirst_pcgiver_mname,_tmpFirst_pcgiver_lname,_tmpFirst_pcgiver_dob,_tmpFirst_pcgiver_originstate,_tmpFirst_pcgiver_originlga,_tmpFirst_pcgiver_originstate_title,_tmpFirst_pcgiver_originlga_title,_tmpFirst_pcgiver_telephone,_tmpFirst_pcgiver_marital_status,_tmpFirst_pcgiver_marital_status_title,_tmpFirst_pcgiver_occupation,_tmpFirst_pcgiver_occupation_title,_tmpFirst_pcgiver_nin,_tmpFirst_pcgiver_residencestate,_tmpFirst_pcgiver_residencelga,_tmpFirst_pcgiver_residencestate_title,_tmpFirst_pcgiver_residencelga_title,_tmpFirst_pcgiver_address,_tmpFirst_pcgiver_how_many_children_rmeal,_tmpFirst_pcgiver_nsip_benefit,_tmpFirst_pcgiver_nsip_type,_tmpSecond_pcgiver_relation,_tmpSecond_pcgiver_relation_other,_tmpSecond_pcgiver_fname,_tmpSecond_pcgiver_mname,_tmpSecond_pcgiver_lname,_tmpSecond_pcgiver_dob,_tmpSecond_pcgiver_originstate,_tmpSecond_pcgiver_originlga,_tmpSecond_pcgiver_originstate_title,_tmpSecond_pcgiver_originlga_title,_tmpSecond_pcgiver_telephone,_tmpSecond_pcgiver_marital_status,_tmpSecond_pcgiver_marital_status_title,_tmpSecond_pcgiver_occupation,_tmpSecond_pcgiver_occupation_title,_tmpSecond_pcgiver_nin,_tmpSecond_pcgiver_residencestate,_tmpSecond_pcgiver_residencelga,_tmpSecond_pcgiver_residencestate_title,_tmpSecond_pcgiver_residencelga_title,_tmpSecond_pcgiver_address,_tmpSecond_pcgiver_how_many_children_rmeal,_tmpSecond_pcgiver_nsip_benefit,_tmpSecond_pcgiver_nsip_type,_tmpStudent_lat,_tmpStudent_lon,_tmpStudent_document);
        // Rows are appended in cursor order, so the list order is whatever SQLite returned.
        _result.add(_item);
      }
      // Returned after the finally has run; each Student holds plain values and does not depend on
      // the closed cursor.
      return _result;
    } finally {
      // Close the cursor first; the statement below goes back to a shared pool and must not be
      // used after release.
      _cursor.close();
      // Called once per acquire, on every path, so the pooled statement is never leaked.
      _statement.release();
    }
  }

  /**
   * Runs one shared delete statement inside its own transaction. The affected-row count is
   * dropped, so the caller cannot tell whether anything was removed.
   */
  @Override
  public void deleteAllImportantMessages() {
    // Same deadlock guard as the read methods.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins, so if acquire throws, no transaction
    // is left open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSchools.acquire();
    // The transaction makes the delete all-or-nothing: either every matching row goes, or on
    // failure none does.
    __db.beginTransaction();
    try {
      // Removing zero rows is not an error, so calling this on an already empty table is harmless.
      _stmt.executeUpdateDelete();
      // This must stay the last step in the try. endTransaction commits only a transaction marked
      // successful. If the delete throws, this line is skipped and the change is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing or rolling back. Without it the connection would stay
      // inside the transaction and block later work.
      __db.endTransaction();
      // Released in finally, once per acquire, so the shared statement is handed back even when
      // the delete throws.
      __preparedStmtOfClearSchools.release(_stmt);
    }
  }

  /**
   * Same transaction and release pattern as deleteAllImportantMessages, using the second shared
   * statement. The row count is dropped here as well.
   */
  @Override
  public void deleteAllUpdateRecords() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, as in deleteAllImportantMessages.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStudents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Only reached if the delete succeeded; otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Paired with the acquire above on every path.
      __preparedStmtOfClearStudents.release(_stmt);
    }
  }

  /**
   * Deletes the row whose primary key matches shippingStudent, inside its own transaction. A row
   * that no longer exists deletes nothing and does not throw.
   */
  @Override
  public void deleteShippingStudent(final ShippingStudent shippingStudent) {
    // Same deadlock guard as the other methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's key into the prepared DELETE and runs it. The count of removed rows
      // that handle() returns is ignored here.
      __deletionAdapterOfShippingStudent.handle(shippingStudent);
      // Marks the delete for commit; if handle throws, this is skipped and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, so a failed delete never leaves the connection inside one.
      __db.endTransaction();
    }
  }

}
