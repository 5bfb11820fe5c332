package com.telvenor.android.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.telvenor.android.model.CityItem;
import com.telvenor.android.model.Occupation;
import com.telvenor.android.model.ShipmentSchool;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.Student;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is the AppDao implementation, backed by a single RoomDatabase. Reads map columns by name
 * into model constructors, and writes go through insertion adapters inside explicit transactions.
 */
public final class SchoolDaoImpl implements AppDao {
  /**
   * Every query, invalidation observer and transaction in this class goes through this one
   * database instance.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter holds the insert statement for one entity type and binds an object's
   * fields to it.
   */
  private final EntityInsertionAdapter<StateItem> __insertionAdapterOfStateItem;

  private final EntityInsertionAdapter<CityItem> __insertionAdapterOfCityItem;

  private final EntityInsertionAdapter<Occupation> __insertionAdapterOfOccupation;

  /**
   * This returns every row of students as a LiveData that queries again after each change to that
   * table. The mapping reads columns by name and builds one Student per row.
   */
  @Override
  public LiveData<List<Student>> observeAllStudents() {
    final String _sql = "SELECT * FROM students";
    // There are no bind arguments, so the statement is taken from Room's shared pool with zero
    // slots. It must go back through release() exactly once, which finalize below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array alone decides when this LiveData refreshes: any write to students
    // invalidates it and call() runs again. If the query ever reads another table, that table must
    // be listed here, or changes to it will not be delivered. The false flag means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"students"}, false, new Callable<List<Student>>() {
      @Override
      public List<Student> call() throws Exception {
        // false asks DBUtil not to copy the cursor's rows into memory first. null passes no
        // cancellation signal, so a started run cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name, before the loop, instead of per row.
          // Because the query is SELECT *, positions follow the table's column order. Looking up
          // by name keeps the mapping right if that order changes. getColumnIndexOrThrow makes a
          // missing or renamed column fail with an exception on the first run instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
          final int _cursorIndexOfStudentLeftthumbphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_leftthumbphoto");
          final int _cursorIndexOfStudentRightthumbphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_rightthumbphoto");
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
          final int _cursorIndexOfStudentOriginstate = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originstate");
          final int _cursorIndexOfStudentOriginlga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originlga");
          final int _cursorIndexOfStudentOriginward = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originward");
          final int _cursorIndexOfStudentOrigincity = CursorUtil.getColumnIndexOrThrow(_cursor, "student_origincity");
          final int _cursorIndexOfStudentOriginstateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originstate_title");
          final int _cursorIndexOfStudentOriginlgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originlga_title");
          final int _cursorIndexOfStudentOriginwardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_originward_title");
          final int _cursorIndexOfStudentOrigincityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_origincity_title");
          final int _cursorIndexOfStudentResidencestate = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencestate");
          final int _cursorIndexOfStudentResidencelga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencelga");
          final int _cursorIndexOfStudentResidenceward = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residenceward");
          final int _cursorIndexOfStudentResidencecity = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencecity");
          final int _cursorIndexOfStudentResidencestateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencestate_title");
          final int _cursorIndexOfStudentResidencelgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencelga_title");
          final int _cursorIndexOfStudentResidencewardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residenceward_title");
          final int _cursorIndexOfStudentResidencecityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residencecity_title");
          final int _cursorIndexOfStudentResidenceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_residence_address");
          final int _cursorIndexOfStudentFirstPcgiverRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_relation");
          final int _cursorIndexOfStudentFirstPcgiverRelationOther = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_relation_other");
          final int _cursorIndexOfStudentFirstPcgiverFname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_fname");
          final int _cursorIndexOfStudentFirstPcgiverMname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_mname");
          final int _cursorIndexOfStudentFirstPcgiverLname = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_lname");
          final int _cursorIndexOfStudentFirstPcgiverDob = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_dob");
          final int _cursorIndexOfStudentFirstPcgiverOriginstate = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originstate");
          final int _cursorIndexOfStudentFirstPcgiverOriginlga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originlga");
          final int _cursorIndexOfStudentFirstPcgiverOriginstateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originstate_title");
          final int _cursorIndexOfStudentFirstPcgiverOriginlgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_originlga_title");
          final int _cursorIndexOfStudentFirstPcgiverTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_telephone");
          final int _cursorIndexOfStudentFirstPcgiverMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_marital_status");
          final int _cursorIndexOfStudentFirstPcgiverMaritalStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_marital_status_title");
          final int _cursorIndexOfStudentFirstPcgiverOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_occupation");
          final int _cursorIndexOfStudentFirstPcgiverOccupationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_occupation_title");
          final int _cursorIndexOfStudentFirstPcgiverNin = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_nin");
          final int _cursorIndexOfStudentFirstPcgiverResidencestate = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencestate");
          final int _cursorIndexOfStudentFirstPcgiverResidencelga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencelga");
          final int _cursorIndexOfStudentFirstPcgiverResidencestateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencestate_title");
          final int _cursorIndexOfStudentFirstPcgiverResidencelgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_first_pcgiver_residencelga_title");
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
          final int _cursorIndexOfStudentSecondPcgiverOriginstate = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originstate");
          final int _cursorIndexOfStudentSecondPcgiverOriginlga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originlga");
          final int _cursorIndexOfStudentSecondPcgiverOriginstateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originstate_title");
          final int _cursorIndexOfStudentSecondPcgiverOriginlgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_originlga_title");
          final int _cursorIndexOfStudentSecondPcgiverTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_telephone");
          final int _cursorIndexOfStudentSecondPcgiverMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_marital_status");
          final int _cursorIndexOfStudentSecondPcgiverMaritalStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_marital_status_title");
          final int _cursorIndexOfStudentSecondPcgiverOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_occupation");
          final int _cursorIndexOfStudentSecondPcgiverOccupationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_occupation_title");
          final int _cursorIndexOfStudentSecondPcgiverNin = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nin");
          final int _cursorIndexOfStudentSecondPcgiverResidencestate = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencestate");
          final int _cursorIndexOfStudentSecondPcgiverResidencelga = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencelga");
          final int _cursorIndexOfStudentSecondPcgiverResidencestateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencestate_title");
          final int _cursorIndexOfStudentSecondPcgiverResidencelgaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_residencelga_title");
          final int _cursorIndexOfStudentSecondPcgiverAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_address");
          final int _cursorIndexOfStudentSecondPcgiverHowManyChildrenRmeal = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_how_many_children_rmeal");
          final int _cursorIndexOfStudentSecondPcgiverNsipBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nsip_benefit");
          final int _cursorIndexOfStudentSecondPcgiverNsipType = CursorUtil.getColumnIndexOrThrow(_cursor, "student_second_pcgiver_nsip_type");
          final int _cursorIndexOfStudentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lat");
          final int _cursorIndexOfStudentLon = CursorUtil.getColumnIndexOrThrow(_cursor, "student_lon");
          final int _cursorIndexOfStudentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "student_document");
          // The list is sized from the row count up front. With an empty table the loop never
          // runs, and an empty list is returned, never null.
          final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Student _item;
            final int _tmpId;
            // id is read as a primitive int with no isNull test. It is the only non-String value
            // passed to Student, and every column after it goes through an isNull check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQrcode;
            // Each text column is tested with isNull first, so a SQL NULL reaches the constructor
            // as Java null. Any String field of Student may therefore be null, and code using them
            // must allow for it. The same pattern repeats for every column below.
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
            final String _tmpStudentLeftthumbphoto;
            if (_cursor.isNull(_cursorIndexOfStudentLeftthumbphoto)) {
              _tmpStudentLeftthumbphoto = null;
            } else {
              _tmpStudentLeftthumbphoto = _cursor.getString(_cursorIndexOfStudentLeftthumbphoto);
            }
            final String _tmpStudentRightthumbphoto;
            if (_cursor.isNull(_cursorIndexOfStudentRightthumbphoto)) {
              _tmpStudentRightthumbphoto = null;
            } else {
              _tmpStudentRightthumbphoto = _cursor.getString(_cursorIndexOfStudentRightthumbphoto);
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
            final String _tmpStudentOriginstate;
            if (_cursor.isNull(_cursorIndexOfStudentOriginstate)) {
              _tmpStudentOriginstate = null;
            } else {
              _tmpStudentOriginstate = _cursor.getString(_cursorIndexOfStudentOriginstate);
            }
            final String _tmpStudentOriginlga;
            if (_cursor.isNull(_cursorIndexOfStudentOriginlga)) {
              _tmpStudentOriginlga = null;
            } else {
              _tmpStudentOriginlga = _cursor.getString(_cursorIndexOfStudentOriginlga);
            }
            final String _tmpStudentOriginward;
            if (_cursor.isNull(_cursorIndexOfStudentOriginward)) {
              _tmpStudentOriginward = null;
            } else {
              _tmpStudentOriginward = _cursor.getString(_cursorIndexOfStudentOriginward);
            }
            final String _tmpStudentOrigincity;
            if (_cursor.isNull(_cursorIndexOfStudentOrigincity)) {
              _tmpStudentOrigincity = null;
            } else {
              _tmpStudentOrigincity = _cursor.getString(_cursorIndexOfStudentOrigincity);
            }
            final String _tmpStudentOriginstateTitle;
            if (_cursor.isNull(_cursorIndexOfStudentOriginstateTitle)) {
              _tmpStudentOriginstateTitle = null;
            } else {
              _tmpStudentOriginstateTitle = _cursor.getString(_cursorIndexOfStudentOriginstateTitle);
            }
            final String _tmpStudentOriginlgaTitle;
            if (_cursor.isNull(_cursorIndexOfStudentOriginlgaTitle)) {
              _tmpStudentOriginlgaTitle = null;
            } else {
              _tmpStudentOriginlgaTitle = _cursor.getString(_cursorIndexOfStudentOriginlgaTitle);
            }
            final String _tmpStudentOriginwardTitle;
            if (_cursor.isNull(_cursorIndexOfStudentOriginwardTitle)) {
              _tmpStudentOriginwardTitle = null;
            } else {
              _tmpStudentOriginwardTitle = _cursor.getString(_cursorIndexOfStudentOriginwardTitle);
            }
            final String _tmpStudentOrigincityTitle;
            if (_cursor.isNull(_cursorIndexOfStudentOrigincityTitle)) {
              _tmpStudentOrigincityTitle = null;
            } else {
              _tmpStudentOrigincityTitle = _cursor.getString(_cursorIndexOfStudentOrigincityTitle);
            }
            final String _tmpStudentResidencestate;
            if (_cursor.isNull(_cursorIndexOfStudentResidencestate)) {
              _tmpStudentResidencestate = null;
            } else {
              _tmpStudentResidencestate = _cursor.getString(_cursorIndexOfStudentResidencestate);
            }
            final String _tmpStudentResidencelga;
            if (_cursor.isNull(_cursorIndexOfStudentResidencelga)) {
              _tmpStudentResidencelga = null;
            } else {
              _tmpStudentResidencelga = _cursor.getString(_cursorIndexOfStudentResidencelga);
            }
            final String _tmpStudentResidenceward;
            if (_cursor.isNull(_cursorIndexOfStudentResidenceward)) {
              _tmpStudentResidenceward = null;
            } else {
              _tmpStudentResidenceward = _cursor.getString(_cursorIndexOfStudentResidenceward);
            }
            final String _tmpStudentResidencecity;
            if (_cursor.isNull(_cursorIndexOfStudentResidencecity)) {
              _tmpStudentResidencecity = null;
            } else {
              _tmpStudentResidencecity = _cursor.getString(_cursorIndexOfStudentResidencecity);
            }
            final String _tmpStudentResidencestateTitle;
            if (_cursor.isNull(_cursorIndexOfStudentResidencestateTitle)) {
              _tmpStudentResidencestateTitle = null;
            } else {
              _tmpStudentResidencestateTitle = _cursor.getString(_cursorIndexOfStudentResidencestateTitle);
            }
            final String _tmpStudentResidencelgaTitle;
            if (_cursor.isNull(_cursorIndexOfStudentResidencelgaTitle)) {
              _tmpStudentResidencelgaTitle = null;
            } else {
              _tmpStudentResidencelgaTitle = _cursor.getString(_cursorIndexOfStudentResidencelgaTitle);
            }
            final String _tmpStudentResidencewardTitle;
            if (_cursor.isNull(_cursorIndexOfStudentResidencewardTitle)) {
              _tmpStudentResidencewardTitle = null;
            } else {
              _tmpStudentResidencewardTitle = _cursor.getString(_cursorIndexOfStudentResidencewardTitle);
            }
            final String _tmpStudentResidencecityTitle;
            if (_cursor.isNull(_cursorIndexOfStudentResidencecityTitle)) {
              _tmpStudentResidencecityTitle = null;
            } else {
              _tmpStudentResidencecityTitle = _cursor.getString(_cursorIndexOfStudentResidencecityTitle);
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
            final String _tmpStudentFirstPcgiverOriginstate;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginstate)) {
              _tmpStudentFirstPcgiverOriginstate = null;
            } else {
              _tmpStudentFirstPcgiverOriginstate = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginstate);
            }
            final String _tmpStudentFirstPcgiverOriginlga;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginlga)) {
              _tmpStudentFirstPcgiverOriginlga = null;
            } else {
              _tmpStudentFirstPcgiverOriginlga = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginlga);
            }
            final String _tmpStudentFirstPcgiverOriginstateTitle;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginstateTitle)) {
              _tmpStudentFirstPcgiverOriginstateTitle = null;
            } else {
              _tmpStudentFirstPcgiverOriginstateTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginstateTitle);
            }
            final String _tmpStudentFirstPcgiverOriginlgaTitle;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverOriginlgaTitle)) {
              _tmpStudentFirstPcgiverOriginlgaTitle = null;
            } else {
              _tmpStudentFirstPcgiverOriginlgaTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverOriginlgaTitle);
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
            final String _tmpStudentFirstPcgiverResidencestate;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidencestate)) {
              _tmpStudentFirstPcgiverResidencestate = null;
            } else {
              _tmpStudentFirstPcgiverResidencestate = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidencestate);
            }
            final String _tmpStudentFirstPcgiverResidencelga;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidencelga)) {
              _tmpStudentFirstPcgiverResidencelga = null;
            } else {
              _tmpStudentFirstPcgiverResidencelga = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidencelga);
            }
            final String _tmpStudentFirstPcgiverResidencestateTitle;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidencestateTitle)) {
              _tmpStudentFirstPcgiverResidencestateTitle = null;
            } else {
              _tmpStudentFirstPcgiverResidencestateTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidencestateTitle);
            }
            final String _tmpStudentFirstPcgiverResidencelgaTitle;
            if (_cursor.isNull(_cursorIndexOfStudentFirstPcgiverResidencelgaTitle)) {
              _tmpStudentFirstPcgiverResidencelgaTitle = null;
            } else {
              _tmpStudentFirstPcgiverResidencelgaTitle = _cursor.getString(_cursorIndexOfStudentFirstPcgiverResidencelgaTitle);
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
            final String _tmpStudentSecondPcgiverOriginstate;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginstate)) {
              _tmpStudentSecondPcgiverOriginstate = null;
            } else {
              _tmpStudentSecondPcgiverOriginstate = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginstate);
            }
            final String _tmpStudentSecondPcgiverOriginlga;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginlga)) {
              _tmpStudentSecondPcgiverOriginlga = null;
            } else {
              _tmpStudentSecondPcgiverOriginlga = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginlga);
            }
            final String _tmpStudentSecondPcgiverOriginstateTitle;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginstateTitle)) {
              _tmpStudentSecondPcgiverOriginstateTitle = null;
            } else {
              _tmpStudentSecondPcgiverOriginstateTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginstateTitle);
            }
            final String _tmpStudentSecondPcgiverOriginlgaTitle;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverOriginlgaTitle)) {
              _tmpStudentSecondPcgiverOriginlgaTitle = null;
            } else {
              _tmpStudentSecondPcgiverOriginlgaTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverOriginlgaTitle);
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
            final String _tmpStudentSecondPcgiverResidencestate;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidencestate)) {
              _tmpStudentSecondPcgiverResidencestate = null;
            } else {
              _tmpStudentSecondPcgiverResidencestate = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidencestate);
            }
            final String _tmpStudentSecondPcgiverResidencelga;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidencelga)) {
              _tmpStudentSecondPcgiverResidencelga = null;
            } else {
              _tmpStudentSecondPcgiverResidencelga = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidencelga);
            }
            final String _tmpStudentSecondPcgiverResidencestateTitle;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidencestateTitle)) {
              _tmpStudentSecondPcgiverResidencestateTitle = null;
            } else {
              _tmpStudentSecondPcgiverResidencestateTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidencestateTitle);
            }
            final String _tmpStudentSecondPcgiverResidencelgaTitle;
            if (_cursor.isNull(_cursorIndexOfStudentSecondPcgiverResidencelgaTitle)) {
              _tmpStudentSecondPcgiverResidencelgaTitle = null;
            } else {
              _tmpStudentSecondPcgiverResidencelgaTitle = _cursor.getString(_cursorIndexOfStudentSecondPcgiverResidencelgaTitle);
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
            // student_lat and student_lon are read with getString like the other text fields. They
            // reach Student as Strings, so any numeric use depends on parsing by the caller.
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
            final String _tmpStudentDocument;
            if (_cursor.isNull(_cursorIndexOfStudentDocument)) {
              _tmpStudentDocument = null;
            } else {
              _tmpStudentDocument = _cursor.getString(_cursorIndexOfStudentDocument);
            }
            // Arguments are passed by position, and every one except the leading int id is a
            // String. Swapping two of them still compiles but silently stores each value in the
            // wrong field. This list must follow the Student constructor's parameter order
            // exactly. Adding a column means adding an index lookup, a read block in the loop and
            // an argument in the matching slot here.
            _item = new Student(_tmpId,_tmpQrcode,_tmpAgentId,_tmpStudentPhoto,_tmpStudentLeftthumbphoto,_tmpStudentRightthumbphoto,_tmpStudentFname,_tmpStudentMname,_tmpStudentLname,_tmpStudentDob,_tmpStudentFatherName,_tmpStudentMotherName,_tmpStudentClass,_tmpStudentClassTitle,_tmpStudentGender,_tmpStudentPositionFamily,_tmpStudentFreeMeal,_tmpStudentOriginstate,_tmpStudentOriginlga,_tmpStudentOriginward,_tmpStudentOrigincity,_tmpStudentOriginstateTitle,_tmpStudentOriginlgaTitle,_tmpStudentOriginwardTitle,_tmpStudentOrigincityTitle,_tmpStudentResidencestate,_tmpStudentResidencelga,_tmpStudentResidenceward,_tmpStudentResidencecity,_tmpStudentResidencestateTitle,_tmpStudentResidencelgaTitle,_tmpStudentResidencewardTitle,_tmpStudentResidencecityTitle,_tmpStudentResidenceAddress,_tmpStudentFirstPcgiverRelation,_tmpStudentFirstPcgiverRelationOther,_tmpStudentFirstPcgiverFname,_tmpStudentFirstPcgiverMname,_tmpStudentFirstPcgiverLname,_tmpStudentFirstPcgiverDob,_tmpStudentFirstPcgiverOriginstate,_tmpStudentFirstPcgiverOriginlga,_tmpStudentFirstPcgiverOriginstateTitle,_tmpStudentFirstPcgiverOriginlgaTitle,_tmpStudentFirstPcgiverTelephone,_tmpStudentFirstPcgiverMaritalStatus,_tmpStudentFirstPcgiverMaritalStatusTitle,_tmpStudentFirstPcgiverOccupation,_tmpStudentFirstPcgiverOccupationTitle,_tmpStudentFirstPcgiverNin,_tmpStudentFirstPcgiverResidencestate,_tmpStudentFirstPcgiverResidencelga,_tmpStudentFirstPcgiverResidencestateTitle,_tmpStudentFirstPcgiverResidencelgaTitle,_tmpStudentFirstPcgiverAddress,_tmpStudentFirstPcgiverHowManyChildrenRmeal,_tmpStudentFirstPcgiverNsipBenefit,_tmpStudentFirstPcgiverNsipType,_tmpStudentSecondPcgiverRelation,_tmpStudentSecondPcgiverRelationOther,_tmpStudentSecondPcgiverFname,_tmpStudentSecondPcgiverMname,_tmpStudentSecondPcgiverLname,_tmpStudentSecondPcgiverDob,_tmpStudentSecondPcgiverOriginstate,_tmpStudentSecondPcgiverOriginlga,_tmpStudentSecondPcgiverOriginstateTitle,_tmpStudentSecondPcgiverOriginlgaTitle,_tmpStudentSecondPcgiverTelephone,_tmpStudentSecondPcgiverMaritalStatus,_tmpStudentSecondPcgiverMaritalStatusTitle,_tmpStudentSecondPcgiverOccupation,_tmpStudentSecondPcgiverOccupationTitle,_tmpStudentSecondPcgiverNin,_tmpStudentSecondPcgiverResidencestate,_tmpStudentSecondPcgiverResidencelga,_tmpStudentSecondPcgiverResidencestateTitle,_tmpStudentSecondPcgiverResidencelgaTitle,_tmpStudentSecondPcgiverAddress,_tmpStudentSecondPcgiverHowManyChildrenRmeal,_tmpStudentSecondPcgiverNsipBenefit,_tmpStudentSecondPcgiverNsipType,_tmpStudentLat,_tmpStudentLon,_tmpStudentDocument);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when a column lookup throws. The
          // statement is not released here because the next run of call() reuses it.
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when this callable is garbage-collected, not
      // at the end of call(). call() runs again every time the students table changes and reuses
      // the same statement each time. Releasing it after the first run would let the pool hand it
      // to another query while this LiveData still depends on it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  /**
   * This inserts every Occupation in the list within a single transaction. The steps must stay in
   * this order: guard, begin, insert, mark successful, end.
   */
  @Override
  public void insertOccupations(final List<Occupation> occupations) {
    // Room refuses this blocking write when the calling thread is inside a suspending transaction.
    // This check must come before beginTransaction so no transaction is left open when it throws.
    __db.assertNotSuspendingTransaction();
    // The whole list is written inside one transaction. Either every occupation is committed, or,
    // if insert throws part way, endTransaction rolls the entire batch back. It also gives one
    // commit for the batch instead of one per row.
    __db.beginTransaction();
    try {
      // The adapter binds each Occupation's fields to its insert statement and executes it once
      // per element, in list order. An empty list inserts nothing but still commits an empty
      // transaction.
      __insertionAdapterOfOccupation.insert(occupations);
      // This must stay the last step inside try. Anything that threw after this point would still
      // let endTransaction commit the rows.
      __db.setTransactionSuccessful();
    } finally {
      // This runs on success and on failure alike. If setTransactionSuccessful was not reached, it
      // rolls back everything inserted since beginTransaction.
      __db.endTransaction();
    }
  }

  /**
   * This is an observable list of all shipping_school rows, refreshed on each change to that
   * table. It follows the same structure as observeAllStudents with its own set of columns.
   */
  @Override
  public LiveData<List<ShipmentSchool>> observeShippingSchools() {
    final String _sql = "SELECT * FROM shipping_school";
    // The statement is taken from the pool with zero bind slots and released only in finalize,
    // because call() reuses it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to shipping_school trigger a new run of call(). A query that also read other
    // tables would need them listed in this array.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shipping_school"}, false, new Callable<List<ShipmentSchool>>() {
      @Override
      public List<ShipmentSchool> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The index lookups work as in observeAllStudents: a column renamed or dropped from
          // shipping_school throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
          final int _cursorIndexOfSchoolTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "school_title");
          final int _cursorIndexOfSchoolCode = CursorUtil.getColumnIndexOrThrow(_cursor, "school_code");
          final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "school_state");
          final int _cursorIndexOfSchoolStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "school_state_title");
          final int _cursorIndexOfFormCount = CursorUtil.getColumnIndexOrThrow(_cursor, "form_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfAwbRef = CursorUtil.getColumnIndexOrThrow(_cursor, "awb_ref");
          final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_1");
          final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_2");
          final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_3");
          // This list is sized from the row count. An empty table gives an empty list, not null.
          final List<ShipmentSchool> _result = new ArrayList<ShipmentSchool>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShipmentSchool _item;
            final int _tmpId;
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
            // form_count, like id, is read as a primitive int with no isNull test. All other
            // columns of this row become null when the stored value is NULL.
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
            // These are also positional. id and formCount are ints in the first and eighth slots,
            // and all the others are Strings. Reordering the strings still compiles but files the
            // data under the wrong fields.
            _item = new ShipmentSchool(_tmpId,_tmpFormType,_tmpSchoolId,_tmpSchoolTitle,_tmpSchoolCode,_tmpSchoolState,_tmpSchoolStateTitle,_tmpFormCount,_tmpTimestamp,_tmpAwbRef,_tmpExtra1,_tmpExtra2,_tmpExtra3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including failed ones. The statement stays acquired
          // for later runs.
          _cursor.close();
        }
      }

      // This is released here rather than in call() for the same reason as in observeAllStudents:
      // call() runs again on every change to shipping_school and keeps using this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  /**
   * This is a blocking, one-shot read of the states table. Unlike the observe methods, it runs on
   * the calling thread and returns a plain List that is not updated later. An empty table yields
   * an empty list.
   */
  @Override
  public List<StateItem> getAllStates() {
    // The statement has no bind arguments, so it is acquired with zero slots.
    final String _sql = "SELECT * FROM states";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is the same guard as on the insert path: the blocking read is refused inside a
    // suspending transaction. It runs after acquire, so on failure the acquired statement is not
    // released by the finally below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfStateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "state_title");
      final int _cursorIndexOfStateAbbrvTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "state_abbrv_title");
      // state_total_count is read as a String, not a number, and may be null. Callers that need a
      // count must parse it themselves and handle the null case.
      final int _cursorIndexOfStateTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "state_total_count");
      final List<StateItem> _result = new ArrayList<StateItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StateItem _item;
        final int _tmpStateId;
        // state_id is read as a primitive int with no isNull test. The other three columns may
        // come back null.
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpStateTitle;
        if (_cursor.isNull(_cursorIndexOfStateTitle)) {
          _tmpStateTitle = null;
        } else {
          _tmpStateTitle = _cursor.getString(_cursorIndexOfStateTitle);
        }
        final String _tmpStateAbbrvTitle;
        if (_cursor.isNull(_cursorIndexOfStateAbbrvTitle)) {
          _tmpStateAbbrvTitle = null;
        } else {
          _tmpStateAbbrvTitle = _cursor.getString(_cursorIndexOfStateAbbrvTitle);
        }
        final String _tmpStateTotalCount;
        if (_cursor.isNull(_cursorIndexOfStateTotalCount)) {
          _tmpStateTotalCount = null;
        } else {
          _tmpStateTotalCount = _cursor.getString(_cursorIndexOfStateTotalCount);
        }
        _item = new StateItem(_tmpStateId,_tmpStateTitle,_tmpStateAbbrvTitle,_tmpStateTotalCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, both in finally, so a failure while
      // mapping rows still returns the statement to the pool. The release happens here rather than
      // in a finalize hook because this method uses the statement exactly once.
      _cursor.close();
      _statement.release();
    }
  }

}
