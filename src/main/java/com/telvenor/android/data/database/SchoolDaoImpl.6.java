package com.telvenor.android.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.Bank;
import com.telvenor.android.model.CityItem;
import com.telvenor.android.model.ImportantMessage;
import com.telvenor.android.model.LgaItem;
import com.telvenor.android.model.MaritalStatus;
import com.telvenor.android.model.Occupation;
import com.telvenor.android.model.PupilOnBackup;
import com.telvenor.android.model.SchoolClass;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.ShipmentSchool;
import com.telvenor.android.model.ShipmentSchoolLocal;
import com.telvenor.android.model.ShippingStudent;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.Student;
import com.telvenor.android.model.StudentItemUploaded;
import com.telvenor.android.model.UpdateRecordItem;
import com.telvenor.android.model.WardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of SchoolDao. Every insert runs in its own transaction. Plain List
 * reads block the calling thread and return a snapshot. LiveData reads re-query whenever their
 * table changes.
 */
public final class SchoolDaoImpl implements SchoolDao {
	/**
	 * Every method below runs against this database. LiveData queries register with its
	 * invalidation tracker.
	 */
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<StateItem> __insertionAdapterOfStateItem;

	private final EntityInsertionAdapter<LgaItem> __insertionAdapterOfLgaItem;

	private final EntityInsertionAdapter<WardItem> __insertionAdapterOfWardItem;

	private final EntityInsertionAdapter<CityItem> __insertionAdapterOfCityItem;

	private final EntityInsertionAdapter<SchoolItem> __insertionAdapterOfSchoolItem;

	private final EntityInsertionAdapter<Bank> __insertionAdapterOfBank;

	private final EntityInsertionAdapter<SchoolClass> __insertionAdapterOfSchoolClass;

	private final EntityInsertionAdapter<Occupation> __insertionAdapterOfOccupation;

	private final EntityInsertionAdapter<MaritalStatus> __insertionAdapterOfMaritalStatus;

	private final EntityInsertionAdapter<Student> __insertionAdapterOfStudent;

	private final EntityInsertionAdapter<StudentItemUploaded> __insertionAdapterOfStudentItemUploaded;

	private final EntityInsertionAdapter<ShipmentSchool> __insertionAdapterOfShipmentSchool;

	private final EntityInsertionAdapter<PupilOnBackup> __insertionAdapterOfPupilOnBackup;

	private final EntityInsertionAdapter<UpdateRecordItem> __insertionAdapterOfUpdateRecordItem;

	/**
	 * This is a reusable compiled statement shared by every deleteAll() call. It must be acquired
	 * and released around each use.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	@Override
	public void insertShippingSchool(final ShipmentSchool shippingSchool) {
		__db.assertNotSuspendingTransaction();
		// If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
		// insert back.
		__db.beginTransaction();
		try {
			__insertionAdapterOfShipmentSchool.insert(shippingSchool);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertBackupPupils(final List<PupilOnBackup> pupil) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The whole list is inserted under one transaction. A failure on any element leaves
			// none of the list stored.
			__insertionAdapterOfPupilOnBackup.insert(pupil);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertUpdateRecord(final UpdateRecordItem updaterecord) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfUpdateRecordItem.insert(updaterecord);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertStates(final List<StateItem> states) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// As with insertBackupPupils, the list is stored all or nothing.
			__insertionAdapterOfStateItem.insert(states);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertLgas(final List<LgaItem> lgas) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// A failing element rolls back the whole list of LGAs.
			__insertionAdapterOfLgaItem.insert(lgas);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertBanks(final List<Bank> banks) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfBank.insert(banks);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertMaritalStatuses(final List<MaritalStatus> maritalStatuses) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfMaritalStatus.insert(maritalStatuses);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The shared compiled statement is taken before the transaction begins. It is handed back
		// in the finally block, after endTransaction, so it is released even when the delete
		// throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			// The affected-row count is discarded. Deleting from an already empty table is not an
			// error.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			// After release another call may reuse this compiled statement, so it must not be used
			// here afterwards.
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	@Override
	public List<WardItem> getWardsByState(final String stateId) {
		// LIKE is used, not =. A '%' or '_' inside stateId acts as a wildcard, and ASCII letters
		// compare case-insensitively under SQLite's default LIKE. A plain id still matches only
		// rows whose state_id has the same text.
		final String _sql = "SELECT * FROM wards WHERE state_id LIKE ?";
		// The 1 is the number of ? placeholders and must change with the SQL. The pooled query is
		// released in the finally block, after the cursor is closed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		// Bind indexes are 1-based, as SQLite numbers its parameters.
		int _argIndex = 1;
		if (stateId == null) {
			// A null stateId binds SQL NULL. NULL LIKE anything is never true, so the result is an
			// empty list, not every ward.
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, stateId);
		}
		// Room throws here if the calling thread is inside a suspending transaction, where this
		// blocking query is not allowed.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Each lookup throws IllegalArgumentException if the column is missing. Renaming a
			// column in the wards table breaks this read until the names here change as well.
			final int _cursorIndexOfWardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
			final int _cursorIndexOfWardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_title");
			final int _cursorIndexOfWardTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_total_count");
			final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
			final int _cursorIndexOfLgaId = CursorUtil.getColumnIndexOrThrow(_cursor, "lga_id");
			// getCount() sets only the initial capacity. No match yields an empty list, never
			// null.
			final List<WardItem> _result = new ArrayList<WardItem>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final WardItem _item;
				final int _tmpWardId;
				// The integer id is read without a null check, unlike the text columns below.
				_tmpWardId = _cursor.getInt(_cursorIndexOfWardId);
				final String _tmpWardTitle;
				if (_cursor.isNull(_cursorIndexOfWardTitle)) {
					_tmpWardTitle = null;
				} else {
					_tmpWardTitle = _cursor.getString(_cursorIndexOfWardTitle);
				}
				final String _tmpWardTotalCount;
				if (_cursor.isNull(_cursorIndexOfWardTotalCount)) {
					_tmpWardTotalCount = null;
				} else {
					_tmpWardTotalCount = _cursor.getString(_cursorIndexOfWardTotalCount);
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
				// Arguments follow the WardItem constructor's parameter order. Four of them are
				// Strings, so reordering that constructor without updating this call swaps values
				// without any compile error.
				_item = new WardItem(_tmpWardId,_tmpWardTitle,_tmpWardTotalCount,_tmpStateId,_tmpLgaId);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public LiveData<List<UpdateRecordItem>> getAllUpdateRecords() {
		final String _sql = "SELECT * FROM updaterecord";
		// This single statement is acquired once and reused by every rerun of call() below. It
		// must not be released after one query. It goes back to Room's pool only from finalize().
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The query reruns whenever Room's invalidation tracker reports a write to the
		// "updaterecord" table. Writes to any other table never refresh this LiveData. The false
		// flag means the query is not wrapped in a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[]{"updaterecord"}, false, new Callable<List<UpdateRecordItem>>() {
			@Override
			public List<UpdateRecordItem> call() throws Exception {
				// This runs on the thread Room uses for LiveData queries, not the thread that
				// called getAllUpdateRecords. It runs again each time the table changes while the
				// LiveData is observed.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
					final int _cursorIndexOfStudentLeftThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "student_leftthumbphoto");
					final int _cursorIndexOfStudentRightThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "student_rightthumbphoto");
					final int _cursorIndexOfSkey = CursorUtil.getColumnIndexOrThrow(_cursor, "skey");
					final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
					final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
					final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
					final int _cursorIndexOfExt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
					final int _cursorIndexOfExt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final List<UpdateRecordItem> _result = new ArrayList<UpdateRecordItem>(_cursor.getCount());
					// An empty table yields an empty list, which the LiveData still emits.
					while (_cursor.moveToNext()) {
						final UpdateRecordItem _item;
						final String _tmpTelephone;
						if (_cursor.isNull(_cursorIndexOfTelephone)) {
							_tmpTelephone = null;
						} else {
							_tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
						}
						final String _tmpType;
						if (_cursor.isNull(_cursorIndexOfType)) {
							_tmpType = null;
						} else {
							_tmpType = _cursor.getString(_cursorIndexOfType);
						}
						final String _tmpStudentPhoto;
						if (_cursor.isNull(_cursorIndexOfStudentPhoto)) {
							_tmpStudentPhoto = null;
						} else {
							_tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
						}
						final String _tmpStudentLeftThumb;
						if (_cursor.isNull(_cursorIndexOfStudentLeftThumb)) {
							_tmpStudentLeftThumb = null;
						} else {
							_tmpStudentLeftThumb = _cursor.getString(_cursorIndexOfStudentLeftThumb);
						}
						final String _tmpStudentRightThumb;
						if (_cursor.isNull(_cursorIndexOfStudentRightThumb)) {
							_tmpStudentRightThumb = null;
						} else {
							_tmpStudentRightThumb = _cursor.getString(_cursorIndexOfStudentRightThumb);
						}
						final String _tmpSkey;
						if (_cursor.isNull(_cursorIndexOfSkey)) {
							_tmpSkey = null;
						} else {
							_tmpSkey = _cursor.getString(_cursorIndexOfSkey);
						}
						final String _tmpExt1;
						if (_cursor.isNull(_cursorIndexOfExt1)) {
							_tmpExt1 = null;
						} else {
							_tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
						}
						final String _tmpExt2;
						if (_cursor.isNull(_cursorIndexOfExt2)) {
							_tmpExt2 = null;
						} else {
							_tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
						}
						final String _tmpExt3;
						if (_cursor.isNull(_cursorIndexOfExt3)) {
							_tmpExt3 = null;
						} else {
							_tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
						}
						final String _tmpExt4;
						if (_cursor.isNull(_cursorIndexOfExt4)) {
							_tmpExt4 = null;
						} else {
							_tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
						}
						final String _tmpExt5;
						if (_cursor.isNull(_cursorIndexOfExt5)) {
							_tmpExt5 = null;
						} else {
							_tmpExt5 = _cursor.getString(_cursorIndexOfExt5);
						}
						final String _tmpStatus;
						if (_cursor.isNull(_cursorIndexOfStatus)) {
							_tmpStatus = null;
						} else {
							_tmpStatus = _cursor.getString(_cursorIndexOfStatus);
						}
						// All twelve arguments are Strings, so their order must match
						// UpdateRecordItem's constructor exactly.
						_item = new UpdateRecordItem(_tmpTelephone,_tmpType,_tmpStudentPhoto,_tmpStudentLeftThumb,_tmpStudentRightThumb,_tmpSkey,_tmpExt1,_tmpExt2,_tmpExt3,_tmpExt4,_tmpExt5,_tmpStatus);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Only the cursor is closed on each run. The statement stays bound and is
					// reused on the next invalidation.
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// Releasing here ties the statement to the Callable's lifetime. It returns to the
				// pool only when the LiveData and this Callable become unreachable and are
				// collected.
				_statement.release();
			}
		});
	}

	@Override
	public LiveData<List<ShipmentSchoolLocal>> getLocalShippingSchools() {
		final String _sql = "SELECT * FROM shipping_school_local";
		// The statement is reused across reruns and released only in finalize(), as in
		// getAllUpdateRecords.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// This refreshes only on writes to "shipping_school_local". The table has no insert method
		// in this class, so its changes come from outside it.
		return __db.getInvalidationTracker().createLiveData(new String[]{"shipping_school_local"}, false, new Callable<List<ShipmentSchoolLocal>>() {
			@Override
			public List<ShipmentSchoolLocal> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
					final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
					final int _cursorIndexOfSchoolTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "school_title");
					final int _cursorIndexOfSchoolCode = CursorUtil.getColumnIndexOrThrow(_cursor, "school_code");
					final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "school_state");
					final int _cursorIndexOfSchoolStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "school_state_title");
					final int _cursorIndexOfFormCount = CursorUtil.getColumnIndexOrThrow(_cursor, "form_count");
					// The timestamp is stored and returned as text.
					final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
					final int _cursorIndexOfAwbRef = CursorUtil.getColumnIndexOrThrow(_cursor, "awb_ref");
					final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_1");
					final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_2");
					final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_3");
					final List<ShipmentSchoolLocal> _result = new ArrayList<ShipmentSchoolLocal>(_cursor.getCount());
					// Each row becomes one ShipmentSchoolLocal, in cursor order.
					while (_cursor.moveToNext()) {
						final ShipmentSchoolLocal _item;
						final int _tmpId;
						// The id is read without a null check. Every other column here except
						// form_count is text and may be null.
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final String _tmpFormType;
						if (_cursor.isNull(_cursorIndexOfFormType)) {
							_tmpFormType = null;
						} else {
							_tmpFormType = _cursor.getString(_cursorIndexOfFormType);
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
						final String _tmpSchoolState;
						if (_cursor.isNull(_cursorIndexOfSchoolState)) {
							_tmpSchoolState = null;
						} else {
							_tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
						}
						final String _tmpSchoolStateTitle;
						if (_cursor.isNull(_cursorIndexOfSchoolStateTitle)) {
							_tmpSchoolStateTitle = null;
						} else {
							_tmpSchoolStateTitle = _cursor.getString(_cursorIndexOfSchoolStateTitle);
						}
						final int _tmpFormCount;
						// form_count is read as an int without a null check, unlike the
						// surrounding text columns.
						_tmpFormCount = _cursor.getInt(_cursorIndexOfFormCount);
						final String _tmpTimestamp;
						if (_cursor.isNull(_cursorIndexOfTimestamp)) {
							_tmpTimestamp = null;
						} else {
							_tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
						}
						final String _tmpAwbRef;
						if (_cursor.isNull(_cursorIndexOfAwbRef)) {
							_tmpAwbRef = null;
						} else {
							_tmpAwbRef = _cursor.getString(_cursorIndexOfAwbRef);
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
						// Arguments follow ShipmentSchoolLocal's constructor order: id, form type,
						// school fields, count, timestamp, awb reference, extras.
						_item = new ShipmentSchoolLocal(_tmpId,_tmpFormType,_tmpSchoolId,_tmpSchoolTitle,_tmpSchoolCode,_tmpSchoolState,_tmpSchoolStateTitle,_tmpFormCount,_tmpTimestamp,_tmpAwbRef,_tmpExtra1,_tmpExtra2,_tmpExtra3);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	public LiveData<List<StudentItemUploaded>> getUploadedStudents() {
		final String _sql = "SELECT * FROM studentsuploaded";
		// The statement is reused across reruns and released only in finalize(), so it is never
		// released in the finally block below.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// This refreshes only on writes to "studentsuploaded", for example through the
		// StudentItemUploaded insertion adapter.
		return __db.getInvalidationTracker().createLiveData(new String[]{"studentsuploaded"}, false, new Callable<List<StudentItemUploaded>>() {
			@Override
			public List<StudentItemUploaded> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
					final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
					final List<StudentItemUploaded> _result = new ArrayList<StudentItemUploaded>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final StudentItemUploaded _item;
						final int _tmpId;
						// The id is read without a null check. qrcode and student_photo may be
						// null.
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
						// This follows StudentItemUploaded's constructor order: id, qrcode, photo.
						_item = new StudentItemUploaded(_tmpId,_tmpQrcode,_tmpStudentPhoto);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	public List<ShippingStudent> getShippingStudentsByTimestamp(final String timestamp) {
		// LIKE lets '%' and '_' in the argument act as wildcards. A timestamp without them matches
		// only rows with exactly that text, ignoring ASCII case.
		final String _sql = "SELECT * FROM shipping_student WHERE timestamp LIKE ?";
		// One placeholder, so the argument count is 1. The query is released in the finally block.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (timestamp == null) {
			// A null timestamp binds SQL NULL, which LIKE never matches, so the result is empty.
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, timestamp);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
			// qty is read as text, as are latitude, longitude and battery_level below.
			// ShippingStudent receives them as strings, not numbers.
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
				// The id is the only integer column here and is read without a null check.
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
				// This is 19 arguments in constructor order. Most are Strings, so a mismatch with
				// ShippingStudent's parameters compiles and shifts values silently.
				_item = new ShippingStudent(_tmpId,_tmpFormType,_tmpAwbRef,_tmpQrcode,_tmpAgentId,_tmpAgentTelephone,_tmpAgentDevicecode,_tmpSchoolId,_tmpSchoolTitle,_tmpSchoolCode,_tmpQty,_tmpAppVersion,_tmpLatitude,_tmpLongitude,_tmpBatteryLevel,_tmpTimestamp,_tmpExtra1,_tmpExtra2,_tmpExtra3);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<UpdateRecordItem> getUpdateRecordByTelephone(final String telephone) {
		// telephone is matched with LIKE. A number containing '%' or '_' matches by pattern, and
		// any other number must match the stored text exactly.
		final String _sql = "SELECT  * FROM updaterecord WHERE telephone LIKE ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (telephone == null) {
			// A null telephone binds SQL NULL and yields an empty list.
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, telephone);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// This column mapping mirrors the one in getAllUpdateRecords. Both must stay in step
			// with the updaterecord table.
			final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
			final int _cursorIndexOfStudentLeftThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "student_leftthumbphoto");
			final int _cursorIndexOfStudentRightThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "student_rightthumbphoto");
			final int _cursorIndexOfSkey = CursorUtil.getColumnIndexOrThrow(_cursor, "skey");
			final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
			final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
			final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
			final int _cursorIndexOfExt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
			final int _cursorIndexOfExt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final List<UpdateRecordItem> _result = new ArrayList<UpdateRecordItem>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final UpdateRecordItem _item;
				final String _tmpTelephone;
				if (_cursor.isNull(_cursorIndexOfTelephone)) {
					_tmpTelephone = null;
				} else {
					_tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
				}
				final String _tmpType;
				if (_cursor.isNull(_cursorIndexOfType)) {
					_tmpType = null;
				} else {
					_tmpType = _cursor.getString(_cursorIndexOfType);
				}
				final String _tmpStudentPhoto;
				if (_cursor.isNull(_cursorIndexOfStudentPhoto)) {
					_tmpStudentPhoto = null;
				} else {
					_tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
				}
				final String _tmpStudentLeftThumb;
				if (_cursor.isNull(_cursorIndexOfStudentLeftThumb)) {
					_tmpStudentLeftThumb = null;
				} else {
					_tmpStudentLeftThumb = _cursor.getString(_cursorIndexOfStudentLeftThumb);
				}
				final String _tmpStudentRightThumb;
				if (_cursor.isNull(_cursorIndexOfStudentRightThumb)) {
					_tmpStudentRightThumb = null;
				} else {
					_tmpStudentRightThumb = _cursor.getString(_cursorIndexOfStudentRightThumb);
				}
				final String _tmpSkey;
				if (_cursor.isNull(_cursorIndexOfSkey)) {
					_tmpSkey = null;
				} else {
					_tmpSkey = _cursor.getString(_cursorIndexOfSkey);
				}
				final String _tmpExt1;
				if (_cursor.isNull(_cursorIndexOfExt1)) {
					_tmpExt1 = null;
				} else {
					_tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
				}
				final String _tmpExt2;
				if (_cursor.isNull(_cursorIndexOfExt2)) {
					_tmpExt2 = null;
				} else {
					_tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
				}
				final String _tmpExt3;
				if (_cursor.isNull(_cursorIndexOfExt3)) {
					_tmpExt3 = null;
				} else {
					_tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
				}
				final String _tmpExt4;
				if (_cursor.isNull(_cursorIndexOfExt4)) {
					_tmpExt4 = null;
				} else {
					_tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
				}
				final String _tmpExt5;
				if (_cursor.isNull(_cursorIndexOfExt5)) {
					_tmpExt5 = null;
				} else {
					_tmpExt5 = _cursor.getString(_cursorIndexOfExt5);
				}
				final String _tmpStatus;
				if (_cursor.isNull(_cursorIndexOfStatus)) {
					_tmpStatus = null;
				} else {
					_tmpStatus = _cursor.getString(_cursorIndexOfStatus);
				}
				// This uses the same twelve-String constructor order as getAllUpdateRecords. A
				// misordered argument still compiles.
				_item = new UpdateRecordItem(_tmpTelephone,_tmpType,_tmpStudentPhoto,_tmpStudentLeftThumb,_tmpStudentRightThumb,_tmpSkey,_tmpExt1,_tmpExt2,_tmpExt3,_tmpExt4,_tmpExt5,_tmpStatus);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * This blocks the caller and returns a fresh list on each call. Later inserts do not update
	 * it.
	 */
	@Override
	public List<Occupation> getAllOccupations() {
		// There is no WHERE or ORDER BY clause. Every row is returned in whatever order SQLite
		// produces.
		final String _sql = "SELECT * FROM occupation";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfOccupationId = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation_id");
			final int _cursorIndexOfOccupationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation_title");
			final int _cursorIndexOfOccupationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation_status");
			final List<Occupation> _result = new ArrayList<Occupation>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Occupation _item;
				final int _tmpOccupationId;
				// The occupation id is read without a null check.
				_tmpOccupationId = _cursor.getInt(_cursorIndexOfOccupationId);
				final String _tmpOccupationTitle;
				if (_cursor.isNull(_cursorIndexOfOccupationTitle)) {
					_tmpOccupationTitle = null;
				} else {
					_tmpOccupationTitle = _cursor.getString(_cursorIndexOfOccupationTitle);
				}
				final String _tmpOccupationStatus;
				if (_cursor.isNull(_cursorIndexOfOccupationStatus)) {
					_tmpOccupationStatus = null;
				} else {
					_tmpOccupationStatus = _cursor.getString(_cursorIndexOfOccupationStatus);
				}
				// The argument order must match Occupation's constructor: id, title, status.
				_item = new Occupation(_tmpOccupationId,_tmpOccupationTitle,_tmpOccupationStatus);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * This blocks the caller. The cursor and pooled query are both released in the finally block,
	 * even if a column lookup throws.
	 */
	@Override
	public List<ImportantMessage> getAllImportantMessages() {
		// This returns every stored message in unspecified order, whatever their status or read
		// column holds.
		final String _sql = "SELECT * FROM important_msg";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
			final int _cursorIndexOfMessageDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_datetime");
			final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "message_code");
			final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
			final int _cursorIndexOfMessageDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "message_desc");
			final int _cursorIndexOfMessageNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "message_notification");
			final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status");
			final int _cursorIndexOfMessageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link");
			// message_read is text, not a boolean, and is passed through unchanged.
			final int _cursorIndexOfMessageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "message_read");
			final List<ImportantMessage> _result = new ArrayList<ImportantMessage>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final ImportantMessage _item;
				final int _tmpMessageId;
				_tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
				final String _tmpMessageDatetime;
				if (_cursor.isNull(_cursorIndexOfMessageDatetime)) {
					_tmpMessageDatetime = null;
				} else {
					_tmpMessageDatetime = _cursor.getString(_cursorIndexOfMessageDatetime);
				}
				final String _tmpMessageCode;
				if (_cursor.isNull(_cursorIndexOfMessageCode)) {
					_tmpMessageCode = null;
				} else {
					_tmpMessageCode = _cursor.getString(_cursorIndexOfMessageCode);
				}
				final String _tmpMessageTitle;
				if (_cursor.isNull(_cursorIndexOfMessageTitle)) {
					_tmpMessageTitle = null;
				} else {
					_tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
				}
				final String _tmpMessageDesc;
				if (_cursor.isNull(_cursorIndexOfMessageDesc)) {
					_tmpMessageDesc = null;
				} else {
					_tmpMessageDesc = _cursor.getString(_cursorIndexOfMessageDesc);
				}
				final String _tmpMessageNotification;
				if (_cursor.isNull(_cursorIndexOfMessageNotification)) {
					_tmpMessageNotification = null;
				} else {
					_tmpMessageNotification = _cursor.getString(_cursorIndexOfMessageNotification);
				}
				final String _tmpMessageStatus;
				if (_cursor.isNull(_cursorIndexOfMessageStatus)) {
					_tmpMessageStatus = null;
				} else {
					_tmpMessageStatus = _cursor.getString(_cursorIndexOfMessageStatus);
				}
				final String _tmpMessageLink;
				if (_cursor.isNull(_cursorIndexOfMessageLink)) {
					_tmpMessageLink = null;
				} else {
					_tmpMessageLink = _cursor.getString(_cursorIndexOfMessageLink);
				}
				final String _tmpMessageRead;
				if (_cursor.isNull(_cursorIndexOfMessageRead)) {
					_tmpMessageRead = null;
				} else {
					_tmpMessageRead = _cursor.getString(_cursorIndexOfMessageRead);
				}
				// Nine arguments follow ImportantMessage's constructor order. All but the id are
				// Strings.
				_item = new ImportantMessage(_tmpMessageId,_tmpMessageDatetime,_tmpMessageCode,_tmpMessageTitle,_tmpMessageDesc,_tmpMessageNotification,_tmpMessageStatus,_tmpMessageLink,_tmpMessageRead);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}
