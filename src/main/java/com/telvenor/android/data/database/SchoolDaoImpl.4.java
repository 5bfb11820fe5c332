package com.telvenor.android.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.a1.b_2;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.ShipmentSchool;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.StudentItemUploaded;
import com.telvenor.android.model.SchoolPupil;
import com.telvenor.android.model.UpdateRecordItem;
import com.telvenor.android.model.CityItem;
import com.telvenor.android.model.PupilOnBackup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the school, pupil, backup and update-record tables. Every method except
 * getBackupPupils runs its SQL on the calling thread and returns or finishes before it returns.
 */
public final class SchoolDaoImpl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StateItem> __insertionAdapterOfStateItem;

  private final EntityInsertionAdapter<CityItem> __insertionAdapterOfCityItem;

  private final EntityInsertionAdapter<SchoolItem> __insertionAdapterOfSchoolItem;

  private final EntityInsertionAdapter<StudentItemUploaded> __insertionAdapterOfStudentItemUploaded;

  private final EntityDeletionOrUpdateAdapter<ShipmentSchool> __deletionAdapterOfShipmentSchool;

  private final EntityDeletionOrUpdateAdapter<UpdateRecordItem> __deletionAdapterOfUpdateRecordItem;

  /**
   * Shared compiled statement that deleteAllWards borrows with acquire and must hand back with
   * release after every call, whether or not the delete succeeds.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll2;

  @Override
  public LiveData<List<PupilOnBackup>> getBackupPupils(final String schoolId) {
    // The argument is matched with LIKE, not =, so '%' and '_' in schoolId act as wildcards, and
    // ASCII letters match regardless of case.
    final String _sql = "SELECT * FROM backup_pupils WHERE pupils_school_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null schoolId binds NULL, and "LIKE NULL" is never true, so the LiveData emits an empty
    // list rather than every row.
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    // The false flag runs the callable outside a transaction. Listing only backup_pupils means
    // changes to other tables never trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"backup_pupils"}, false, new Callable<List<PupilOnBackup>>() {
      @Override
      public List<PupilOnBackup> call() throws Exception {
        // The same bound _statement is reused on every re-run, so it is not released here. Only
        // the cursor is closed per run.
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPupilsId = b_2.e(cursor, "pupils_id");
          final int _cursorIndexOfPupilsSchoolId = b_2.e(cursor, "pupils_school_id");
          final int _cursorIndexOfPupilsFname = b_2.e(cursor, "pupils_fname");
          final int _cursorIndexOfPupilsSurname = b_2.e(cursor, "pupils_surname");
          final int _cursorIndexOfPupilsGender = b_2.e(cursor, "pupils_gender");
          final int _cursorIndexOfPupilsClass = b_2.e(cursor, "pupils_class");
          final int _cursorIndexOfPupilsDob = b_2.e(cursor, "pupils_dob");
          final int _cursorIndexOfPupilsFormId = b_2.e(cursor, "pupils_form_id");
          final int _cursorIndexOfPupilsPhoto = b_2.e(cursor, "pupils_photo");
          final int _cursorIndexOfPupilsLThumb = b_2.e(cursor, "pupils_L_thumb");
          final int _cursorIndexOfPupilsRThumb = b_2.e(cursor, "pupils_R_thumb");
          final int _cursorIndexOfExtra1 = b_2.e(cursor, "extra1");
          final int _cursorIndexOfExtra2 = b_2.e(cursor, "extra2");
          // Presized to the row count so the list does not grow while rows are added.
          final List<PupilOnBackup> _result = new ArrayList<PupilOnBackup>(cursor.getCount());
          while(cursor.moveToNext()) {
            final PupilOnBackup _item;
            final int _tmpPupilsId;
            _tmpPupilsId = cursor.getInt(_cursorIndexOfPupilsId);
            final String _tmpPupilsSchoolId;
            if (cursor.isNull(_cursorIndexOfPupilsSchoolId)) {
              _tmpPupilsSchoolId = null;
            } else {
              _tmpPupilsSchoolId = cursor.getString(_cursorIndexOfPupilsSchoolId);
            }
            final String _tmpPupilsFname;
            if (cursor.isNull(_cursorIndexOfPupilsFname)) {
              _tmpPupilsFname = null;
            } else {
              _tmpPupilsFname = cursor.getString(_cursorIndexOfPupilsFname);
            }
            final String _tmpPupilsSurname;
            if (cursor.isNull(_cursorIndexOfPupilsSurname)) {
              _tmpPupilsSurname = null;
            } else {
              _tmpPupilsSurname = cursor.getString(_cursorIndexOfPupilsSurname);
            }
            final String _tmpPupilsGender;
            if (cursor.isNull(_cursorIndexOfPupilsGender)) {
              _tmpPupilsGender = null;
            } else {
              _tmpPupilsGender = cursor.getString(_cursorIndexOfPupilsGender);
            }
            final String _tmpPupilsClass;
            if (cursor.isNull(_cursorIndexOfPupilsClass)) {
              _tmpPupilsClass = null;
            } else {
              _tmpPupilsClass = cursor.getString(_cursorIndexOfPupilsClass);
            }
            final String _tmpPupilsDob;
            if (cursor.isNull(_cursorIndexOfPupilsDob)) {
              _tmpPupilsDob = null;
            } else {
              _tmpPupilsDob = cursor.getString(_cursorIndexOfPupilsDob);
            }
            final String _tmpPupilsFormId;
            if (cursor.isNull(_cursorIndexOfPupilsFormId)) {
              _tmpPupilsFormId = null;
            } else {
              _tmpPupilsFormId = cursor.getString(_cursorIndexOfPupilsFormId);
            }
            final String _tmpPupilsPhoto;
            if (cursor.isNull(_cursorIndexOfPupilsPhoto)) {
              _tmpPupilsPhoto = null;
            } else {
              _tmpPupilsPhoto = cursor.getString(_cursorIndexOfPupilsPhoto);
            }
            final String _tmpPupilsLThumb;
            if (cursor.isNull(_cursorIndexOfPupilsLThumb)) {
              _tmpPupilsLThumb = null;
            } else {
              _tmpPupilsLThumb = cursor.getString(_cursorIndexOfPupilsLThumb);
            }
            final String _tmpPupilsRThumb;
            if (cursor.isNull(_cursorIndexOfPupilsRThumb)) {
              _tmpPupilsRThumb = null;
            } else {
              _tmpPupilsRThumb = cursor.getString(_cursorIndexOfPupilsRThumb);
            }
            final String _tmpExtra1;
            if (cursor.isNull(_cursorIndexOfExtra1)) {
              _tmpExtra1 = null;
            } else {
              _tmpExtra1 = cursor.getString(_cursorIndexOfExtra1);
            }
            final String _tmpExtra2;
            if (cursor.isNull(_cursorIndexOfExtra2)) {
              _tmpExtra2 = null;
            } else {
              _tmpExtra2 = cursor.getString(_cursorIndexOfExtra2);
            }
            // The arguments are positional and almost all are Strings, so a wrong order would
            // still compile but fill the wrong fields. This order must follow PupilOnBackup's
            // constructor.
            _item = new PupilOnBackup(_tmpPupilsId,_tmpPupilsSchoolId,_tmpPupilsFname,_tmpPupilsSurname,_tmpPupilsGender,_tmpPupilsClass,_tmpPupilsDob,_tmpPupilsFormId,_tmpPupilsPhoto,_tmpPupilsLThumb,_tmpPupilsRThumb,_tmpExtra1,_tmpExtra2);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      // The query lives as long as the LiveData's callable and is released with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SchoolItem> getSchoolsByLga(final String iLga) {
    final String _sql = "SELECT * FROM schools WHERE school_lga LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iLga == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iLga);
    }
    // Must precede the query so a call from inside a suspending transaction fails fast instead of
    // running on the wrong connection.
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(cursor, "school_id");
      final int _cursorIndexOfTitle = b_2.e(cursor, "school_title");
      final int _cursorIndexOfState = b_2.e(cursor, "school_state");
      final int _cursorIndexOfAbbreviation = b_2.e(cursor, "school_abbreviation");
      final int _cursorIndexOfLga = b_2.e(cursor, "school_lga");
      final int _cursorIndexOfWard = b_2.e(cursor, "school_ward");
      final int _cursorIndexOfCity = b_2.e(cursor, "school_city");
      final int _cursorIndexOfCode = b_2.e(cursor, "school_code");
      final int _cursorIndexOfDatetime = b_2.e(cursor, "school_datetime");
      final int _cursorIndexOfStatus = b_2.e(cursor, "school_status");
      final int _cursorIndexOfStateTitle = b_2.e(cursor, "state_title");
      final int _cursorIndexOfLgaTitle = b_2.e(cursor, "lga_title");
      final int _cursorIndexOfWardTitle = b_2.e(cursor, "ward_title");
      final int _cursorIndexOfCityTitle = b_2.e(cursor, "city_title");
      final int _cursorIndexOfFinal = b_2.e(cursor, "school_final");
      // An empty result gives an empty list, never null.
      final List<SchoolItem> _result = new ArrayList<SchoolItem>(cursor.getCount());
      while(cursor.moveToNext()) {
        final SchoolItem _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpState;
        if (cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = cursor.getString(_cursorIndexOfState);
        }
        final String _tmpAbbreviation;
        if (cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null;
        } else {
          _tmpAbbreviation = cursor.getString(_cursorIndexOfAbbreviation);
        }
        final String _tmpLga;
        if (cursor.isNull(_cursorIndexOfLga)) {
          _tmpLga = null;
        } else {
          _tmpLga = cursor.getString(_cursorIndexOfLga);
        }
        final String _tmpWard;
        if (cursor.isNull(_cursorIndexOfWard)) {
          _tmpWard = null;
        } else {
          _tmpWard = cursor.getString(_cursorIndexOfWard);
        }
        final String _tmpCity;
        if (cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCode;
        if (cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDatetime;
        if (cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = cursor.getString(_cursorIndexOfDatetime);
        }
        final String _tmpStatus;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStateTitle;
        if (cursor.isNull(_cursorIndexOfStateTitle)) {
          _tmpStateTitle = null;
        } else {
          _tmpStateTitle = cursor.getString(_cursorIndexOfStateTitle);
        }
        final String _tmpLgaTitle;
        if (cursor.isNull(_cursorIndexOfLgaTitle)) {
          _tmpLgaTitle = null;
        } else {
          _tmpLgaTitle = cursor.getString(_cursorIndexOfLgaTitle);
        }
        final String _tmpWardTitle;
        if (cursor.isNull(_cursorIndexOfWardTitle)) {
          _tmpWardTitle = null;
        } else {
          _tmpWardTitle = cursor.getString(_cursorIndexOfWardTitle);
        }
        final String _tmpCityTitle;
        if (cursor.isNull(_cursorIndexOfCityTitle)) {
          _tmpCityTitle = null;
        } else {
          _tmpCityTitle = cursor.getString(_cursorIndexOfCityTitle);
        }
        final String _tmpFinal;
        if (cursor.isNull(_cursorIndexOfFinal)) {
          _tmpFinal = null;
        } else {
          _tmpFinal = cursor.getString(_cursorIndexOfFinal);
        }
        // The fifteen values are passed in SchoolItem's constructor order. getSchoolsByState
        // builds the same object and must be kept in step with this one.
        _item = new SchoolItem(_tmpId,_tmpTitle,_tmpState,_tmpAbbreviation,_tmpLga,_tmpWard,_tmpCity,_tmpCode,_tmpDatetime,_tmpStatus,_tmpStateTitle,_tmpLgaTitle,_tmpWardTitle,_tmpCityTitle,_tmpFinal);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteShippingSchool(final ShipmentSchool shipment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfShipmentSchool.handle(shipment);
      // Only marks the transaction to commit. The commit itself happens in endTransaction, and
      // without this line every change is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUpdateRecord(final UpdateRecordItem shipment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUpdateRecordItem.handle(shipment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UpdateRecordItem> getAllUpdateRecords() {
    final String _sql = "SELECT * FROM updaterecord";
    // No placeholders in the SQL, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTelephone = b_2.e(cursor, "telephone");
      final int _cursorIndexOfType = b_2.e(cursor, "type");
      final int _cursorIndexOfPhoto = b_2.e(cursor, "student_photo");
      final int _cursorIndexOfLeftthumbphoto = b_2.e(cursor, "student_leftthumbphoto");
      final int _cursorIndexOfRightthumbphoto = b_2.e(cursor, "student_rightthumbphoto");
      final int _cursorIndexOfSkey = b_2.e(cursor, "skey");
      final int _cursorIndexOfExtra1 = b_2.e(cursor, "extra1");
      final int _cursorIndexOfExtra2 = b_2.e(cursor, "extra2");
      final int _cursorIndexOfExtra3 = b_2.e(cursor, "extra3");
      final int _cursorIndexOfExtra4 = b_2.e(cursor, "extra4");
      final int _cursorIndexOfExtra5 = b_2.e(cursor, "extra5");
      final int _cursorIndexOfStatus = b_2.e(cursor, "status");
      final List<UpdateRecordItem> _result = new ArrayList<UpdateRecordItem>(cursor.getCount());
      while(cursor.moveToNext()) {
        final UpdateRecordItem _item;
        final String _tmpTelephone;
        if (cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = cursor.getString(_cursorIndexOfTelephone);
        }
        final String _tmpType;
        if (cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPhoto;
        if (cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpLeftthumbphoto;
        if (cursor.isNull(_cursorIndexOfLeftthumbphoto)) {
          _tmpLeftthumbphoto = null;
        } else {
          _tmpLeftthumbphoto = cursor.getString(_cursorIndexOfLeftthumbphoto);
        }
        final String _tmpRightthumbphoto;
        if (cursor.isNull(_cursorIndexOfRightthumbphoto)) {
          _tmpRightthumbphoto = null;
        } else {
          _tmpRightthumbphoto = cursor.getString(_cursorIndexOfRightthumbphoto);
        }
        final String _tmpSkey;
        if (cursor.isNull(_cursorIndexOfSkey)) {
          _tmpSkey = null;
        } else {
          _tmpSkey = cursor.getString(_cursorIndexOfSkey);
        }
        final String _tmpExtra1;
        if (cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = cursor.getString(_cursorIndexOfExtra3);
        }
        final String _tmpExtra4;
        if (cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpStatus;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
        }
        // The twelve Strings are passed positionally in UpdateRecordItem's constructor order.
        // Reordering would compile and silently swap fields.
        _item = new UpdateRecordItem(_tmpTelephone,_tmpType,_tmpPhoto,_tmpLeftthumbphoto,_tmpRightthumbphoto,_tmpSkey,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpExtra5,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllWards() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after endTransaction, so the
    // compiled statement is never handed back while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll2.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the update throws.
      // Skipping this would leave it checked out for later callers.
      __preparedStmtOfDeleteAll2.release(_stmt);
    }
  }

  @Override
  public List<SchoolPupil> getSchoolPupilsByStateId(final String iStateIid) {
    final String _sql = "SELECT * FROM schools_pupils WHERE state_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iStateIid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iStateIid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(cursor, "school_id");
      final int _cursorIndexOfTitle = b_2.e(cursor, "school_title");
      final int _cursorIndexOfCode = b_2.e(cursor, "school_code");
      final int _cursorIndexOfStudentInSchool = b_2.e(cursor, "student_in_school");
      final int _cursorIndexOfStateId = b_2.e(cursor, "state_id");
      final List<SchoolPupil> _result = new ArrayList<SchoolPupil>(cursor.getCount());
      while(cursor.moveToNext()) {
        final SchoolPupil _item;
        final int _tmpId;
        // school_id is read as a plain int with no null check, unlike the String columns that map
        // NULL to null.
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCode;
        if (cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpStudentInSchool;
        if (cursor.isNull(_cursorIndexOfStudentInSchool)) {
          _tmpStudentInSchool = null;
        } else {
          _tmpStudentInSchool = cursor.getString(_cursorIndexOfStudentInSchool);
        }
        final String _tmpStateId;
        if (cursor.isNull(_cursorIndexOfStateId)) {
          _tmpStateId = null;
        } else {
          _tmpStateId = cursor.getString(_cursorIndexOfStateId);
        }
        // The five values follow SchoolPupil's constructor order. The title, code, student count
        // and state id are all Strings here.
        _item = new SchoolPupil(_tmpId,_tmpTitle,_tmpCode,_tmpStudentInSchool,_tmpStateId);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSchools(final List<SchoolItem> schoolItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert call for the list keeps the adapter's statement compiled once for every row.
      __insertionAdapterOfSchoolItem.insert(schoolItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SchoolItem> getSchoolsByState(final String iState) {
    final String _sql = "SELECT * FROM schools WHERE school_state LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iState);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(cursor, "school_id");
      final int _cursorIndexOfTitle = b_2.e(cursor, "school_title");
      final int _cursorIndexOfState = b_2.e(cursor, "school_state");
      final int _cursorIndexOfAbbreviation = b_2.e(cursor, "school_abbreviation");
      final int _cursorIndexOfLga = b_2.e(cursor, "school_lga");
      final int _cursorIndexOfWard = b_2.e(cursor, "school_ward");
      final int _cursorIndexOfCity = b_2.e(cursor, "school_city");
      final int _cursorIndexOfCode = b_2.e(cursor, "school_code");
      final int _cursorIndexOfDatetime = b_2.e(cursor, "school_datetime");
      final int _cursorIndexOfStatus = b_2.e(cursor, "school_status");
      final int _cursorIndexOfStateTitle = b_2.e(cursor, "state_title");
      final int _cursorIndexOfLgaTitle = b_2.e(cursor, "lga_title");
      final int _cursorIndexOfWardTitle = b_2.e(cursor, "ward_title");
      final int _cursorIndexOfCityTitle = b_2.e(cursor, "city_title");
      final int _cursorIndexOfFinal = b_2.e(cursor, "school_final");
      final List<SchoolItem> _result = new ArrayList<SchoolItem>(cursor.getCount());
      while(cursor.moveToNext()) {
        final SchoolItem _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpState;
        if (cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = cursor.getString(_cursorIndexOfState);
        }
        final String _tmpAbbreviation;
        if (cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null;
        } else {
          _tmpAbbreviation = cursor.getString(_cursorIndexOfAbbreviation);
        }
        final String _tmpLga;
        if (cursor.isNull(_cursorIndexOfLga)) {
          _tmpLga = null;
        } else {
          _tmpLga = cursor.getString(_cursorIndexOfLga);
        }
        final String _tmpWard;
        if (cursor.isNull(_cursorIndexOfWard)) {
          _tmpWard = null;
        } else {
          _tmpWard = cursor.getString(_cursorIndexOfWard);
        }
        final String _tmpCity;
        if (cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCode;
        if (cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDatetime;
        if (cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = cursor.getString(_cursorIndexOfDatetime);
        }
        final String _tmpStatus;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStateTitle;
        if (cursor.isNull(_cursorIndexOfStateTitle)) {
          _tmpStateTitle = null;
        } else {
          _tmpStateTitle = cursor.getString(_cursorIndexOfStateTitle);
        }
        final String _tmpLgaTitle;
        if (cursor.isNull(_cursorIndexOfLgaTitle)) {
          _tmpLgaTitle = null;
        } else {
          _tmpLgaTitle = cursor.getString(_cursorIndexOfLgaTitle);
        }
        final String _tmpWardTitle;
        if (cursor.isNull(_cursorIndexOfWardTitle)) {
          _tmpWardTitle = null;
        } else {
          _tmpWardTitle = cursor.getString(_cursorIndexOfWardTitle);
        }
        final String _tmpCityTitle;
        if (cursor.isNull(_cursorIndexOfCityTitle)) {
          _tmpCityTitle = null;
        } else {
          _tmpCityTitle = cursor.getString(_cursorIndexOfCityTitle);
        }
        final String _tmpFinal;
        if (cursor.isNull(_cursorIndexOfFinal)) {
          _tmpFinal = null;
        } else {
          _tmpFinal = cursor.getString(_cursorIndexOfFinal);
        }
        _item = new SchoolItem(_tmpId,_tmpTitle,_tmpState,_tmpAbbreviation,_tmpLga,_tmpWard,_tmpCity,_tmpCode,_tmpDatetime,_tmpStatus,_tmpStateTitle,_tmpLgaTitle,_tmpWardTitle,_tmpCityTitle,_tmpFinal);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      // Returns the query to the pool after the cursor is closed. The order matters because the
      // cursor was opened from this statement.
      _statement.release();
    }
  }
}
