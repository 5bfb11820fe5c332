package com.telvenor.android.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telvenor.android.model.CityItem;
import com.telvenor.android.model.ImportantMessage;
import com.telvenor.android.domain.model.LgaItem;
import com.telvenor.android.model.SchoolClass;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.SchoolPupil;
import com.telvenor.android.model.ShipmentSchoolLocal;
import com.telvenor.android.model.ShippingStudent;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.WardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is the Room implementation of SchoolDao. Queries acquire a pooled statement, read a cursor
 * into model objects and release both. Writes run inside a transaction.
 */
public final class SchoolDaoImpl implements SchoolDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StateItem> stateInsertionAdapter;

  private final EntityInsertionAdapter<WardItem> wardInsertionAdapter;

  private final EntityInsertionAdapter<CityItem> cityInsertionAdapter;

  private final EntityInsertionAdapter<ImportantMessage> deviceInsertionAdapter;

  private final EntityInsertionAdapter<SchoolPupil> studentInsertionAdapter;

  private final EntityInsertionAdapter<ShipmentSchoolLocal> shipmentSchoolLocalInsertionAdapter;

  private final EntityInsertionAdapter<LgaItem> lgaInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ShippingStudent> shippingStudentDeletionAdapter;

  private final SharedSQLiteStatement deleteAgentsStatement;

  private final SharedSQLiteStatement deleteAllCitiesStatement;

  private final SharedSQLiteStatement deleteAllSchoolsStatement;

  private final SharedSQLiteStatement deleteAllLocalStatement;

  private final SharedSQLiteStatement deleteAllSchoolImages;

  private final SharedSQLiteStatement deleteAllStudentsStatement;

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertWard(final List<WardItem> ward) {
    // This blocking call must not run inside a suspending (coroutine) transaction, and Room throws
    // if it does. Every blocking method in this class checks this before it touches the database.
    this.database.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failure on any element rolls back the
    // earlier ones as well.
    database.beginTransaction();
    try {
      wardInsertionAdapter.insert(ward);
      // This must be reached before endTransaction, or the inserts are rolled back. If insert
      // throws, this line is skipped and the finally block ends the transaction unsuccessfully.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<WardItem> getWards() {
    // The plain select has no filter and no ordering.
    final String _sql = "SELECT * FROM wards";
    // The second argument is the number of bind parameters, which is 0 for this query. The
    // statement comes from a shared pool and must be released exactly once, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The false flag returns the live cursor rather than an in-memory copy, so the cursor must be
    // closed after the rows are read. No cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // These names must match the wards table columns, because SELECT * returns whatever the
      // table holds. A renamed or missing column makes this throw before any row is read.
      final int _cursorIndexOfWardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
      final int _cursorIndexOfWardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_title");
      final int _cursorIndexOfWardTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_total_count");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfLgaId = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_id");
      // The list is presized to the row count. An empty table returns an empty list, never null.
      final List<WardItem> _result = new ArrayList<WardItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WardItem _item;
        final int _tmpWardId;
        // The id is read without a null check, so the column is expected to be non-null. The other
        // columns are nullable text.
        _tmpWardId = _cursor.getInt(_cursorIndexOfWardId);
        final String _tmpWardTitle;
        // A SQL NULL stays null in the object instead of becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfWardTitle)) {
          _tmpWardTitle = null;
        } else {
          _tmpWardTitle = _cursor.getString(_cursorIndexOfWardTitle);
        }
        final String _tmpWardCount;
        if (_cursor.isNull(_cursorIndexOfWardTotalCount)) {
          _tmpWardCount = null;
        } else {
          // The total count is stored and returned as text, not as a number.
          _tmpWardCount = _cursor.getString(_cursorIndexOfWardTotalCount);
        }
        final String _tmpStateId;
        if (_cursor.isNull(_cursorIndexOfStateId)) {
          _tmpStateId = null;
        } else {
          _tmpStateId = _cursor.getString(_cursorIndexOfStateId);
        }
        final String _tmpLgaId;
        if (_cursor.isNull(_cursorIndexOfLgaId)) {
          _tmpLgaId = null;
        } else {
          _tmpLgaId = _cursor.getString(_cursorIndexOfLgaId);
        }
        // The argument order must follow WardItem's constructor, because every field after the id
        // is a String and a swap would still compile.
        _item = new WardItem(_tmpWardId,_tmpWardTitle,_tmpWardCount,_tmpStateId,_tmpLgaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is never
      // handed out while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ShippingStudent>> getShipmentPupils(final String shipment_id) {
    // The argument is matched with LIKE, so any % or _ inside it acts as a wildcard. Without
    // wildcards, SQLite compares ASCII letters case-insensitively. For example, "abc" matches a
    // stored "ABC".
    final String _sql = "SELECT * FROM shipping_student WHERE timestamp LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null turns the filter into "LIKE NULL", which is never true, so a null id yields an
    // empty list rather than every row.
    if (shipment_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipment_id);
    }
    // The LiveData reruns the callable each time the shipping_student table is invalidated while
    // it has an active observer. The false flag means each run is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"shipping_student"}, false, new Callable<List<ShippingStudent>>() {
      @Override
      public List<ShippingStudent> call() throws Exception {
        // No transaction assertion is made here because this callable runs on Room's query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfAwbRef = CursorUtil.getColumnIndexOrThrow(_cursor, "awb_ref");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOfAgentTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_telephone");
          final int _cursorIndexOfAgentDevicecode = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_devicecode");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
          final int _cursorIndexOfSchoolTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "school_title");
          final int _cursorIndexOfSchoolCode = CursorUtil.getColumnIndexOrThrow(_cursor, "school_code");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_1");
          final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_2");
          final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_3");
          final List<ShippingStudent> _result = new ArrayList<ShippingStudent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShippingStudent _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFormType;
            if (_cursor.isNull(_cursorIndexOfFormType)) {
              _tmpFormType = null;
            } else {
              _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
            }
            final String _tmpAwbRef;
            if (_cursor.isNull(_cursorIndexOfAwbRef)) {
              _tmpAwbRef = null;
            } else {
              _tmpAwbRef = _cursor.getString(_cursorIndexOfAwbRef);
            }
            final String _tmpQrcode;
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
            final String _tmpAgentTelephone;
            if (_cursor.isNull(_cursorIndexOfAgentTelephone)) {
              _tmpAgentTelephone = null;
            } else {
              _tmpAgentTelephone = _cursor.getString(_cursorIndexOfAgentTelephone);
            }
            final String _tmpAgentDevicecode;
            if (_cursor.isNull(_cursorIndexOfAgentDevicecode)) {
              _tmpAgentDevicecode = null;
            } else {
              _tmpAgentDevicecode = _cursor.getString(_cursorIndexOfAgentDevicecode);
            }
            final String _tmpSchoolId;
            if (_cursor.isNull(_cursorIndexOfSchoolId)) {
              _tmpSchoolId = null;
            } else {
              _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            }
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
            final String _tmpQty;
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmpQty = null;
            } else {
              _tmpQty = _cursor.getString(_cursorIndexOfQty);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              _tmpBatteryLevel = null;
            } else {
              _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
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
            final String _tmpExtra3;
            if (_cursor.isNull(_cursorIndexOfExtra3)) {
              _tmpExtra3 = null;
            } else {
              _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
            }
            // All nineteen values are passed by position to the constructor. Every field except
            // the id is a String, so the order has to match the constructor exactly.
            _item = new ShippingStudent(_tmpId,_tmpFormType,_tmpAwbRef,_tmpQrcode,_tmpAgentId,_tmpAgentTelephone,_tmpAgentDevicecode,_tmpSchoolId,_tmpSchoolTitle,_tmpSchoolCode,_tmpQty,_tmpAppVersion,_tmpLatitude,_tmpLongitude,_tmpBatteryLevel,_tmpTimestamp,_tmpExtra1,_tmpExtra2,_tmpExtra3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused by every rerun of the callable, so it cannot be released in
      // the finally block below. It goes back to the pool only when this callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SchoolClass> getSchoolClasses() {
    final String _sql = "SELECT * FROM school_classes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfManageClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_class_id");
      final int _cursorIndexOfManageClassTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_class_title");
      final int _cursorIndexOfManageClassStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_class_status");
      final List<SchoolClass> _result = new ArrayList<SchoolClass>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SchoolClass _item;
        final int _tmpManageClassId;
        // The class id is read without a null check. The title and status may be null.
        _tmpManageClassId = _cursor.getInt(_cursorIndexOfManageClassId);
        final String _tmpManageClassTitle;
        if (_cursor.isNull(_cursorIndexOfManageClassTitle)) {
          _tmpManageClassTitle = null;
        } else {
          _tmpManageClassTitle = _cursor.getString(_cursorIndexOfManageClassTitle);
        }
        final String _tmpManageClassStatus;
        if (_cursor.isNull(_cursorIndexOfManageClassStatus)) {
          _tmpManageClassStatus = null;
        } else {
          _tmpManageClassStatus = _cursor.getString(_cursorIndexOfManageClassStatus);
        }
        _item = new SchoolClass(_tmpManageClassId,_tmpManageClassTitle,_tmpManageClassStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteStudents(final List<ShippingStudent> students) {
    this.database.assertNotSuspendingTransaction();
    // The deletes share one transaction, so a failure on any entity leaves all rows in place.
    database.beginTransaction();
    try {
      // Each entity in the list is matched to its row by primary key. An entity with no matching
      // row is skipped without error, and the count of deleted rows is not passed back to the
      // caller.
      shippingStudentDeletionAdapter.handleMultiple(students);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CityItem> getCities(final String ward_id) {
    // The ward id is compared with LIKE against the text ward_id column. The same wildcard, case
    // and null rules as the shipment query apply.
    final String _sql = "SELECT * FROM cities WHERE ward_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ward_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ward_id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "city_title");
      final int _cursorIndexOfCityTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "city_total_count");
      final int _cursorIndexOfLgaId = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_id");
      final int _cursorIndexOfWardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
      final List<CityItem> _result = new ArrayList<CityItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CityItem _item;
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCityTitle;
        if (_cursor.isNull(_cursorIndexOfCityTitle)) {
          _tmpCityTitle = null;
        } else {
          _tmpCityTitle = _cursor.getString(_cursorIndexOfCityTitle);
        }
        final String _tmpCityCount;
        if (_cursor.isNull(_cursorIndexOfCityTotalCount)) {
          _tmpCityCount = null;
        } else {
          _tmpCityCount = _cursor.getString(_cursorIndexOfCityTotalCount);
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
        _item = new CityItem(_tmpCityId,_tmpCityTitle,_tmpCityCount,_tmpLgaId,_tmpWardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertCities(final List<CityItem> cities) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The cities are inserted in one transaction. A failure part-way through leaves none of the
      // list stored.
      cityInsertionAdapter.insert(cities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<WardItem> getWardByLga(final String lga_id) {
    // The LGA id is compared with LIKE. A null lga_id returns no wards, and an argument containing
    // % can match several LGAs.
    final String _sql = "SELECT * FROM wards WHERE lga_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lga_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lga_id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfWardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
      final int _cursorIndexOfWardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_title");
      final int _cursorIndexOfWardTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_total_count");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfLgaId = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_id");
      final List<WardItem> _result = new ArrayList<WardItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WardItem _item;
        final int _tmpWardId;
        _tmpWardId = _cursor.getInt(_cursorIndexOfWardId);
        final String _tmpWardTitle;
        if (_cursor.isNull(_cursorIndexOfWardTitle)) {
          _tmpWardTitle = null;
        } else {
          _tmpWardTitle = _cursor.getString(_cursorIndexOfWardTitle);
        }
        final String _tmpWardCount;
        if (_cursor.isNull(_cursorIndexOfWardTotalCount)) {
          _tmpWardCount = null;
        } else {
          _tmpWardCount = _cursor.getString(_cursorIndexOfWardTotalCount);
        }
        final String _tmpStateId;
        if (_cursor.isNull(_cursorIndexOfStateId)) {
          _tmpStateId = null;
        } else {
          _tmpStateId = _cursor.getString(_cursorIndexOfStateId);
        }
        final String _tmpLgaId;
        if (_cursor.isNull(_cursorIndexOfLgaId)) {
          _tmpLgaId = null;
        } else {
          _tmpLgaId = _cursor.getString(_cursorIndexOfLgaId);
        }
        // This uses the same field order as getWards, so a change to WardItem's constructor must
        // be made in both places.
        _item = new WardItem(_tmpWardId,_tmpWardTitle,_tmpWardCount,_tmpStateId,_tmpLgaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSchoolsLocal(final ShipmentSchoolLocal items) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A single entity is inserted, still inside a transaction, so it either commits whole or not
      // at all.
      shipmentSchoolLocalInsertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertDeviceMessage(final List<ImportantMessage> devices) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list of messages is written in one transaction, and an empty list commits
      // nothing.
      deviceInsertionAdapter.insert(devices);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<SchoolItem> getAllLocalSchools() {
    final String _sql = "SELECT * FROM schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Fifteen column names are resolved up front. A schema change to the schools table has to be
      // reflected here and in the constructor call below.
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
      final List<SchoolItem> _result = new ArrayList<SchoolItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // The arguments are positional and all Strings after the id, so reordering SchoolItem's
        // constructor silently swaps fields.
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
  public void insertStudents(final List<SchoolPupil> students) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The students are inserted in one transaction, so a partly stored list is never left
      // behind.
      studentInsertionAdapter.insert(students);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
