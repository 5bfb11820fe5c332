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

import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.ImportantMessage;
import com.telvenor.android.model.LgaItem;
import com.telvenor.android.model.ShipmentSchool;
import com.telvenor.android.model.ShipmentSchoolLocal;
import com.telvenor.android.model.ShippingStudent;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.MaritalStatus;
import com.telvenor.android.model.SchoolClass;
import com.telvenor.android.model.Student;
import com.telvenor.android.model.Bank;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.StudentItemUploaded;
import com.telvenor.android.model.FaqModel;
import com.telvenor.android.model.SchoolPupil;
import com.telvenor.android.model.UpdateRecordItem;
import com.telvenor.android.model.Occupation;
import com.telvenor.android.model.Person;
import com.telvenor.android.model.WardItem;
import com.telvenor.android.model.CityItem;
import com.telvenor.android.model.PupilOnBackup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of AppDao. It holds one insert adapter per table, delete adapters
 * keyed on each table's key column, and shared statements that empty whole tables. All of them are
 * bound to the single database passed to the constructor.
 */
public final class SchoolDaoImpl implements AppDao {
  /**
   * Turns list fields into a single stored string. Only the FAQ adapter uses it, for `faq_images`
   * and `faq_doc`.
   */
  private final AppTypeConverters converter = new AppTypeConverters();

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

  private final EntityInsertionAdapter<FaqModel> __insertionAdapterOfFaqModel;

  private final EntityInsertionAdapter<ImportantMessage> __insertionAdapterOfImportantMessage;

  private final EntityInsertionAdapter<SchoolPupil> __insertionAdapterOfSchoolPupil;

  private final EntityInsertionAdapter<ShipmentSchool> __insertionAdapterOfShipmentSchool;

  private final EntityInsertionAdapter<ShipmentSchoolLocal> __insertionAdapterOfShipmentSchoolLocal;

  private final EntityInsertionAdapter<ShippingStudent> __insertionAdapterOfShippingStudent;

  private final EntityInsertionAdapter<PupilOnBackup> __insertionAdapterOfPupilOnBackup;

  private final EntityInsertionAdapter<UpdateRecordItem> __insertionAdapterOfUpdateRecordItem;

  private final EntityDeletionOrUpdateAdapter<Student> __deletionAdapterOfStudent;

  private final EntityDeletionOrUpdateAdapter<ShipmentSchool> __deletionAdapterOfShipmentSchool;

  private final EntityDeletionOrUpdateAdapter<ShippingStudent> __deletionAdapterOfShippingStudent;

  private final EntityDeletionOrUpdateAdapter<UpdateRecordItem> __deletionAdapterOfUpdateRecordItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchools;

  private final SharedSQLiteStatement __preparedStmtOfClearSchools;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClasses;

  private final SharedSQLiteStatement __preparedStmtOfClearStudents;

  /**
   * Builds every adapter and statement against the same database. The queries are only supplied
   * through createQuery, and binding happens per call, so the constructor itself runs no SQL.
   */
  public SchoolDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for `users` is created but not kept.
    new EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`id`,`avatar`,`email`,`first_name`,`last_name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        stmt.bindLong(1, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
      }
    };
    // State keys come from the caller, not the table, so a repeat `state_id` replaces the earlier
    // row. `state_total_count` is bound as text.
    this.__insertionAdapterOfStateItem = new EntityInsertionAdapter<StateItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `states` (`state_id`,`state_title`,`state_abbrv_title`,`state_total_count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateItem value) {
        stmt.bindLong(1, value.getStateId());
        if (value.getStateTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateTitle());
        }
        if (value.getStateAbbrvTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStateAbbrvTitle());
        }
        if (value.getStateTotalCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStateTotalCount());
        }
      }
    };
    // An LGA row is replaced when `lga_id` repeats. The count is stored as text, and a null count
    // is stored as NULL.
    this.__insertionAdapterOfLgaItem = new EntityInsertionAdapter<LgaItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lgas` (`lga_id`,`lga_title`,`lga_total_count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LgaItem value) {
        stmt.bindLong(1, value.getLgaId());
        if (value.getLgaTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLgaTitle());
        }
        if (value.getLgaTotalCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLgaTotalCount());
        }
      }
    };
    // A ward carries its parent `state_id` and `lga_id` as text beside its own numeric key. A null
    // parent is stored as NULL rather than rejected.
    this.__insertionAdapterOfWardItem = new EntityInsertionAdapter<WardItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `wards` (`ward_id`,`ward_title`,`ward_total_count`,`state_id`,`lga_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WardItem value) {
        stmt.bindLong(1, value.getWardId());
        if (value.getWardTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWardTitle());
        }
        if (value.getWardTotalCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWardTotalCount());
        }
        if (value.getStateId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStateId());
        }
        if (value.getLgaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLgaId());
        }
      }
    };
    // A city carries `lga_id` and `ward_id` as text. A repeat `city_id` replaces the stored city,
    // parents included.
    this.__insertionAdapterOfCityItem = new EntityInsertionAdapter<CityItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cities` (`city_id`,`city_title`,`city_total_count`,`lga_id`,`ward_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityItem value) {
        stmt.bindLong(1, value.getCityId());
        if (value.getCityTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityTitle());
        }
        if (value.getCityTotalCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityTotalCount());
        }
        if (value.getLgaId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLgaId());
        }
        if (value.getWardId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWardId());
        }
      }
    };
    // Fifteen columns, bound in list order. The place codes (`school_state` … `school_city`, at 3
    // to 7) and their titles (`state_title` … `city_title`, at 11 to 14) are separate columns.
    // Writing one does not fill the other.
    this.__insertionAdapterOfSchoolItem = new EntityInsertionAdapter<SchoolItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `schools` (`school_id`,`school_title`,`school_state`,`school_abbreviation`,`school_lga`,`school_ward`,`school_city`,`school_code`,`school_datetime`,`school_status`,`state_title`,`lga_title`,`ward_title`,`city_title`,`school_final`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolItem value) {
        stmt.bindLong(1, value.getSchoolId());
        if (value.getSchoolTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolTitle());
        }
        if (value.getSchoolState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolState());
        }
        if (value.getSchoolAbbreviation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchoolAbbreviation());
        }
        if (value.getSchoolLga() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSchoolLga());
        }
        if (value.getSchoolWard() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSchoolWard());
        }
        if (value.getSchoolCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolCity());
        }
        if (value.getSchoolCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchoolCode());
        }
        if (value.getSchoolDatetime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchoolDatetime());
        }
        if (value.getSchoolStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSchoolStatus());
        }
        if (value.getStateTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStateTitle());
        }
        if (value.getLgaTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLgaTitle());
        }
        if (value.getWardTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWardTitle());
        }
        if (value.getCityTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCityTitle());
        }
        if (value.getSchoolFinal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSchoolFinal());
        }
      }
    };
    // Bank rows are keyed by `manage_banking_id` as given by the caller. A repeat id replaces
    // country, title and status together.
    this.__insertionAdapterOfBank = new EntityInsertionAdapter<Bank>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banks` (`manage_banking_id`,`manage_banking_country`,`manage_banking_title`,`manage_banking_status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bank value) {
        stmt.bindLong(1, value.getManageBankingId());
        if (value.getManageBankingCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManageBankingCountry());
        }
        if (value.getManageBankingTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getManageBankingTitle());
        }
        if (value.getManageBankingStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManageBankingStatus());
        }
      }
    };
    // Class rows are keyed by `manage_class_id`. A repeat id replaces the title and status.
    this.__insertionAdapterOfSchoolClass = new EntityInsertionAdapter<SchoolClass>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `school_classes` (`manage_class_id`,`manage_class_title`,`manage_class_status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolClass value) {
        stmt.bindLong(1, value.getManageClassId());
        if (value.getManageClassTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManageClassTitle());
        }
        if (value.getManageClassStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getManageClassStatus());
        }
      }
    };
    // Occupation rows are keyed by `occupation_id`. A repeat id replaces the whole row.
    this.__insertionAdapterOfOccupation = new EntityInsertionAdapter<Occupation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `occupation` (`occupation_id`,`occupation_title`,`occupation_status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Occupation value) {
        stmt.bindLong(1, value.getOccupationId());
        if (value.getOccupationTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOccupationTitle());
        }
        if (value.getOccupationStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOccupationStatus());
        }
      }
    };
    // Marital status rows are keyed by `marital_id`. A repeat id replaces the whole row.
    this.__insertionAdapterOfMaritalStatus = new EntityInsertionAdapter<MaritalStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `marital_status` (`marital_id`,`marital_title`,`marital_status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaritalStatus value) {
        stmt.bindLong(1, value.getMaritalId());
        if (value.getMaritalTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaritalTitle());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMaritalStatus());
        }
      }
    };
    // Rows of `students` are written here. The key goes through nullif(?, 0), so an id of 0
    // reaches SQLite as NULL and the table assigns a new key. Any other id replaces the stored row
    // with that id, because of OR REPLACE. There are 85 columns and 85 placeholders, and each bind
    // index below is the column's 1-based position in that list. Adding, removing or reordering a
    // column means changing the query and every later index together. Otherwise values shift into
    // the wrong columns without any error.
    this.__insertionAdapterOfStudent = new EntityInsertionAdapter<Student>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `students` (`id`,`qrcode`,`agent_id`,`student_photo`,`student_leftthumbphoto`,`student_rightthumbphoto`,`student_fname`,`student_mname`,`student_lname`,`student_dob`,`student_father_name`,`student_mother_name`,`student_class`,`student_class_title`,`student_gender`,`student_position_family`,`student_free_meal`,`student_originstate`,`student_originlga`,`student_originward`,`student_origincity`,`student_originstate_title`,`student_originlga_title`,`student_originward_title`,`student_origincity_title`,`student_residencestate`,`student_residencelga`,`student_residenceward`,`student_residencecity`,`student_residencestate_title`,`student_residencelga_title`,`student_residenceward_title`,`student_residencecity_title`,`student_residence_address`,`student_first_pcgiver_relation`,`student_first_pcgiver_relation_other`,`student_first_pcgiver_fname`,`student_first_pcgiver_mname`,`student_first_pcgiver_lname`,`student_first_pcgiver_dob`,`student_first_pcgiver_originstate`,`student_first_pcgiver_originlga`,`student_first_pcgiver_originstate_title`,`student_first_pcgiver_originlga_title`,`student_first_pcgiver_telephone`,`student_first_pcgiver_marital_status`,`student_first_pcgiver_marital_status_title`,`student_first_pcgiver_occupation`,`student_first_pcgiver_occupation_title`,`student_first_pcgiver_nin`,`student_first_pcgiver_residencestate`,`student_first_pcgiver_residencelga`,`student_first_pcgiver_residencestate_title`,`student_first_pcgiver_residencelga_title`,`student_first_pcgiver_address`,`student_first_pcgiver_how_many_children_rmeal`,`student_first_pcgiver_nsip_benefit`,`student_first_pcgiver_nsip_type`,`student_second_pcgiver_relation`,`student_second_pcgiver_relation_other`,`student_second_pcgiver_fname`,`student_second_pcgiver_mname`,`student_second_pcgiver_lname`,`student_second_pcgiver_dob`,`student_second_pcgiver_originstate`,`student_second_pcgiver_originlga`,`student_second_pcgiver_originstate_title`,`student_second_pcgiver_originlga_title`,`student_second_pcgiver_telephone`,`student_second_pcgiver_marital_status`,`student_second_pcgiver_marital_status_title`,`student_second_pcgiver_occupation`,`student_second_pcgiver_occupation_title`,`student_second_pcgiver_nin`,`student_second_pcgiver_residencestate`,`student_second_pcgiver_residencelga`,`student_second_pcgiver_residencestate_title`,`student_second_pcgiver_residencelga_title`,`student_second_pcgiver_address`,`student_second_pcgiver_how_many_children_rmeal`,`student_second_pcgiver_nsip_benefit`,`student_second_pcgiver_nsip_type`,`student_lat`,`student_lon`,`student_document`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every nullable string is checked first because the statement's bindString rejects null. A
      // null field is stored as SQL NULL, not as an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, Student value) {
        // The id is bound with no null check, so the getter must yield a number. With a value of
        // 0, the nullif in the query turns it into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getQrcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQrcode());
        }
        if (value.getAgentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAgentId());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhotoPath());
        }
        if (value.getLeftThumbPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLeftThumbPath());
        }
        if (value.getRightThumbPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRightThumbPath());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMiddleName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurname());
        }
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFatherName());
        }
        if (value.getMotherName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMotherName());
        }
        if (value.getStudentClass() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStudentClass());
        }
        if (value.getClassTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClassTitle());
        }
        if (value.getGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGender());
        }
        if (value.getPositionFamily() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPositionFamily());
        }
        if (value.getFreeMeal() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFreeMeal());
        }
        if (value.getOriginState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOriginState());
        }
        if (value.getOriginLga() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOriginLga());
        }
        if (value.getOriginWard() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOriginWard());
        }
        if (value.getOriginCity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOriginCity());
        }
        if (value.getOriginStateTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginStateTitle());
        }
        if (value.getOriginLgaTitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOriginLgaTitle());
        }
        if (value.getOriginWardTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOriginWardTitle());
        }
        if (value.getOriginCityTitle() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOriginCityTitle());
        }
        if (value.getResidenceState() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getResidenceState());
        }
        if (value.getResidenceLga() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getResidenceLga());
        }
        if (value.getResidenceWard() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getResidenceWard());
        }
        if (value.getResidenceCity() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getResidenceCity());
        }
        if (value.getResidenceStateTitle() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getResidenceStateTitle());
        }
        if (value.getResidenceLgaTitle() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getResidenceLgaTitle());
        }
        if (value.getResidenceWardTitle() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getResidenceWardTitle());
        }
        if (value.getResidenceCityTitle() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getResidenceCityTitle());
        }
        if (value.getResidenceAddress() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getResidenceAddress());
        }
        if (value.getFirstPcgiverRelation() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFirstPcgiverRelation());
        }
        if (value.getFirstPcgiverRelationOther() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFirstPcgiverRelationOther());
        }
        if (value.getFirstPcgiverFname() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getFirstPcgiverFname());
        }
        if (value.getFirstPcgiverMname() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFirstPcgiverMname());
        }
        if (value.getFirstPcgiverLname() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFirstPcgiverLname());
        }
        if (value.getFirstPcgiverDob() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFirstPcgiverDob());
        }
        if (value.getFirstPcgiverOriginState() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFirstPcgiverOriginState());
        }
        if (value.getFirstPcgiverOriginLga() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFirstPcgiverOriginLga());
        }
        if (value.getFirstPcgiverOriginStateTitle() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFirstPcgiverOriginStateTitle());
        }
        if (value.getFirstPcgiverOriginLgaTitle() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFirstPcgiverOriginLgaTitle());
        }
        if (value.getFirstPcgiverTelephone() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getFirstPcgiverTelephone());
        }
        if (value.getFirstPcgiverMaritalStatus() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFirstPcgiverMaritalStatus());
        }
        if (value.getFirstPcgiverMaritalStatusTitle() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getFirstPcgiverMaritalStatusTitle());
        }
        if (value.getFirstPcgiverOccupation() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getFirstPcgiverOccupation());
        }
        if (value.getFirstPcgiverOccupationTitle() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getFirstPcgiverOccupationTitle());
        }
        if (value.getFirstPcgiverNin() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getFirstPcgiverNin());
        }
        if (value.getFirstPcgiverResidenceState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getFirstPcgiverResidenceState());
        }
        if (value.getFirstPcgiverResidenceLga() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getFirstPcgiverResidenceLga());
        }
        if (value.getFirstPcgiverResidenceStateTitle() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getFirstPcgiverResidenceStateTitle());
        }
        if (value.getFirstPcgiverResidenceLgaTitle() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFirstPcgiverResidenceLgaTitle());
        }
        if (value.getFirstPcgiverAddress() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getFirstPcgiverAddress());
        }
        if (value.getFirstPcgiverChildrenRmeal() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getFirstPcgiverChildrenRmeal());
        }
        if (value.getFirstPcgiverNsipBenefit() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getFirstPcgiverNsipBenefit());
        }
        if (value.getFirstPcgiverNsipType() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getFirstPcgiverNsipType());
        }
        if (value.getSecondPcgiverRelation() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSecondPcgiverRelation());
        }
        if (value.getSecondPcgiverRelationOther() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getSecondPcgiverRelationOther());
        }
        if (value.getSecondPcgiverFname() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getSecondPcgiverFname());
        }
        if (value.getSecondPcgiverMname() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getSecondPcgiverMname());
        }
        if (value.getSecondPcgiverLname() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getSecondPcgiverLname());
        }
        if (value.getSecondPcgiverDob() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getSecondPcgiverDob());
        }
        if (value.getSecondPcgiverOriginState() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getSecondPcgiverOriginState());
        }
        if (value.getSecondPcgiverOriginLga() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getSecondPcgiverOriginLga());
        }
        if (value.getSecondPcgiverOriginStateTitle() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getSecondPcgiverOriginStateTitle());
        }
        if (value.getSecondPcgiverOriginLgaTitle() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getSecondPcgiverOriginLgaTitle());
        }
        if (value.getSecondPcgiverTelephone() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getSecondPcgiverTelephone());
        }
        if (value.getSecondPcgiverMaritalStatus() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getSecondPcgiverMaritalStatus());
        }
        if (value.getSecondPcgiverMaritalStatusTitle() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getSecondPcgiverMaritalStatusTitle());
        }
        if (value.getSecondPcgiverOccupation() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getSecondPcgiverOccupation());
        }
        if (value.getSecondPcgiverOccupationTitle() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getSecondPcgiverOccupationTitle());
        }
        if (value.getSecondPcgiverNin() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getSecondPcgiverNin());
        }
        if (value.getSecondPcgiverResidenceState() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getSecondPcgiverResidenceState());
        }
        if (value.getSecondPcgiverResidenceLga() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getSecondPcgiverResidenceLga());
        }
        if (value.getSecondPcgiverResidenceStateTitle() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getSecondPcgiverResidenceStateTitle());
        }
        if (value.getSecondPcgiverResidenceLgaTitle() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getSecondPcgiverResidenceLgaTitle());
        }
        if (value.getSecondPcgiverAddress() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getSecondPcgiverAddress());
        }
        if (value.getSecondPcgiverChildrenRmeal() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getSecondPcgiverChildrenRmeal());
        }
        if (value.getSecondPcgiverNsipBenefit() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getSecondPcgiverNsipBenefit());
        }
        if (value.getSecondPcgiverNsipType() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getSecondPcgiverNsipType());
        }
        // Coordinates are bound as text, not numbers, at 83 and 84, which are the 83rd and 84th
        // names in the column list above. `student_document` is 85th and last, so a new trailing
        // column would take index 86.
        if (value.getLatitude() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getLongitude());
        }
        if (value.getDocument() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getDocument());
        }
      }
    };
    // An id of 0 becomes NULL through nullif, so the table assigns the key. Only the qrcode and
    // photo are kept beside it.
    this.__insertionAdapterOfStudentItemUploaded = new EntityInsertionAdapter<StudentItemUploaded>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `studentsuploaded` (`id`,`qrcode`,`student_photo`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentItemUploaded value) {
        stmt.bindLong(1, value.getId());
        if (value.getQrcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQrcode());
        }
        if (value.getStudentPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStudentPhoto());
        }
      }
    };
    // FAQ rows are keyed by `faq_id`, as given. The last two columns hold converted lists rather
    // than plain strings.
    this.__insertionAdapterOfFaqModel = new EntityInsertionAdapter<FaqModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `faqs` (`faq_id`,`faq_code`,`faq_question`,`faq_answer`,`faq_images`,`faq_doc`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqModel value) {
        stmt.bindLong(1, value.getFaqId());
        if (value.getFaqCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaqCode());
        }
        if (value.getFaqQuestion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFaqQuestion());
        }
        if (value.getFaqAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFaqAnswer());
        }
        // The image list is stored in one TEXT column as the string converter.fromList returns. If
        // that result is null, the column gets SQL NULL.
        final String _tmp;
        _tmp = converter.fromList(value.getFaqImages());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The document list is stored the same way in column 6, through the same converter
        // instance.
        final String _tmp_1;
        _tmp_1 = converter.fromList(value.getFaqDoc());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // Writes `important_msg` with a caller-supplied `message_id`. A repeat id replaces the stored
    // row in full. The new object's `message_read` then wins, so a read flag set earlier is lost
    // unless the incoming object carries it.
    this.__insertionAdapterOfImportantMessage = new EntityInsertionAdapter<ImportantMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `important_msg` (`message_id`,`message_datetime`,`message_code`,`message_title`,`message_desc`,`message_notification`,`message_status`,`message_link`,`message_read`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImportantMessage value) {
        stmt.bindLong(1, value.getMessageId());
        if (value.getMessageDatetime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageDatetime());
        }
        if (value.getMessageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageCode());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageTitle());
        }
        if (value.getMessageDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageDesc());
        }
        if (value.getMessageNotification() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageNotification());
        }
        if (value.getMessageStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageStatus());
        }
        if (value.getMessageLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageLink());
        }
        if (value.getMessageRead() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageRead());
        }
      }
    };
    // `school_id` is bound as given, so re-inserting a school replaces its pupil count and
    // `state_id` in one step.
    this.__insertionAdapterOfSchoolPupil = new EntityInsertionAdapter<SchoolPupil>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `schools_pupils` (`school_id`,`school_title`,`school_code`,`student_in_school`,`state_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolPupil value) {
        stmt.bindLong(1, value.getSchoolId());
        if (value.getSchoolTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolTitle());
        }
        if (value.getSchoolCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolCode());
        }
        if (value.getStudentInSchool() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudentInSchool());
        }
        if (value.getStateId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStateId());
        }
      }
    };
    // Shipment rows get a table-chosen key when the id is 0, through nullif, and replace the row
    // with that key otherwise. The column list matches `shipping_school_local` exactly, but rows
    // written here exist only in `shipping_school`.
    this.__insertionAdapterOfShipmentSchool = new EntityInsertionAdapter<ShipmentSchool>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shipping_school` (`id`,`form_type`,`school_id`,`school_title`,`school_code`,`school_state`,`school_state_title`,`form_count`,`timestamp`,`awb_ref`,`extra_1`,`extra_2`,`extra_3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentSchool value) {
        stmt.bindLong(1, value.getId());
        if (value.getFormType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormType());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolId());
        }
        if (value.getSchoolTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchoolTitle());
        }
        if (value.getSchoolCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSchoolCode());
        }
        if (value.getSchoolState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSchoolState());
        }
        if (value.getSchoolStateTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolStateTitle());
        }
        // `form_count` is the one numeric field after the key and is bound with bindLong and no
        // null check, so the getter must always yield a number. It sits at position 8, between two
        // text columns.
        stmt.bindLong(8, value.getFormCount());
        if (value.getTimestamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimestamp());
        }
        if (value.getAwbRef() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAwbRef());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra3());
        }
      }
    };
    // Same columns and binding order as `shipping_school`, written to a separate table. An object
    // inserted here is not visible through the other table or its delete statement.
    this.__insertionAdapterOfShipmentSchoolLocal = new EntityInsertionAdapter<ShipmentSchoolLocal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shipping_school_local` (`id`,`form_type`,`school_id`,`school_title`,`school_code`,`school_state`,`school_state_title`,`form_count`,`timestamp`,`awb_ref`,`extra_1`,`extra_2`,`extra_3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentSchoolLocal value) {
        stmt.bindLong(1, value.getId());
        if (value.getFormType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormType());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolId());
        }
        if (value.getSchoolTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchoolTitle());
        }
        if (value.getSchoolCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSchoolCode());
        }
        if (value.getSchoolState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSchoolState());
        }
        if (value.getSchoolStateTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolStateTitle());
        }
        // Same as the shared shipment table: `form_count` is bound as a number at position 8, with
        // no null path.
        stmt.bindLong(8, value.getFormCount());
        if (value.getTimestamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimestamp());
        }
        if (value.getAwbRef() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAwbRef());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra3());
        }
      }
    };
    // Shipping student rows also use nullif on `id`, so 0 means "assign a new key". All 18 other
    // values are text, including `qty`, `battery_level`, `latitude` and `longitude`.
    this.__insertionAdapterOfShippingStudent = new EntityInsertionAdapter<ShippingStudent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shipping_student` (`id`,`form_type`,`awb_ref`,`qrcode`,`agent_id`,`agent_telephone`,`agent_devicecode`,`school_id`,`school_title`,`school_code`,`qty`,`app_version`,`latitude`,`longitude`,`battery_level`,`timestamp`,`extra_1`,`extra_2`,`extra_3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShippingStudent value) {
        stmt.bindLong(1, value.getId());
        if (value.getFormType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormType());
        }
        if (value.getAwbRef() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAwbRef());
        }
        if (value.getQrcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrcode());
        }
        if (value.getAgentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAgentId());
        }
        if (value.getAgentTelephone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAgentTelephone());
        }
        if (value.getAgentDeviceCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAgentDeviceCode());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchoolId());
        }
        if (value.getSchoolTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchoolTitle());
        }
        if (value.getSchoolCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSchoolCode());
        }
        if (value.getQty() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQty());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppVersion());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBatteryLevel());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimestamp());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtra3());
        }
      }
    };
    // `pupils_id` is bound as given, with no nullif. An id of 0 is stored as 0 rather than getting
    // a fresh key, and a second pupil with id 0 replaces the first.
    this.__insertionAdapterOfPupilOnBackup = new EntityInsertionAdapter<PupilOnBackup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `backup_pupils` (`pupils_id`,`pupils_school_id`,`pupils_fname`,`pupils_surname`,`pupils_gender`,`pupils_class`,`pupils_dob`,`pupils_form_id`,`pupils_photo`,`pupils_L_thumb`,`pupils_R_thumb`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PupilOnBackup value) {
        stmt.bindLong(1, value.getPupilsId());
        if (value.getPupilsSchoolId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPupilsSchoolId());
        }
        if (value.getPupilsFname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPupilsFname());
        }
        if (value.getPupilsSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPupilsSurname());
        }
        if (value.getPupilsGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPupilsGender());
        }
        if (value.getPupilsClass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPupilsClass());
        }
        if (value.getPupilsDob() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPupilsDob());
        }
        if (value.getPupilsFormId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPupilsFormId());
        }
        if (value.getPupilsPhoto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPupilsPhoto());
        }
        if (value.getPupilsLThumb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPupilsLThumb());
        }
        if (value.getPupilsRThumb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPupilsRThumb());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra2());
        }
      }
    };
    // This table has no numeric id column; the first value bound is `telephone`. A repeated key,
    // whatever the declared key is, replaces the whole row, including `status`.
    this.__insertionAdapterOfUpdateRecordItem = new EntityInsertionAdapter<UpdateRecordItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `updaterecord` (`telephone`,`type`,`student_photo`,`student_leftthumbphoto`,`student_rightthumbphoto`,`skey`,`extra1`,`extra2`,`extra3`,`extra4`,`extra5`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateRecordItem value) {
        if (value.getTelephone() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTelephone());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getStudentPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStudentPhoto());
        }
        if (value.getStudentLeftThumbPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudentLeftThumbPhoto());
        }
        if (value.getStudentRightThumbPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentRightThumbPhoto());
        }
        if (value.getSkey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSkey());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtra4());
        }
        if (value.getExtra5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra5());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
      }
    };
    // Removes one student by `id`. Inserting with id 0 makes SQLite choose the key, and its
    // automatic keys start at 1. So deleting an object whose id is still 0 matches no stored row
    // unless the real key was copied back into it first.
    this.__deletionAdapterOfStudent = new EntityDeletionOrUpdateAdapter<Student>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `students` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Student value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes a shipment by `id`. An object still holding 0 from before its insert matches no row,
    // because automatically assigned keys start at 1.
    this.__deletionAdapterOfShipmentSchool = new EntityDeletionOrUpdateAdapter<ShipmentSchool>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shipping_school` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentSchool value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes a shipping student by `id`, with the same rule for an id left at 0.
    this.__deletionAdapterOfShippingStudent = new EntityDeletionOrUpdateAdapter<ShippingStudent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shipping_student` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShippingStudent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes `updaterecord` rows by `telephone`, so this table is keyed by a string, not a
    // number. Every row sharing the telephone of the given object is removed.
    this.__deletionAdapterOfUpdateRecordItem = new EntityDeletionOrUpdateAdapter<UpdateRecordItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `updaterecord` WHERE `telephone` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateRecordItem value) {
        // A null telephone binds NULL, and `telephone` = NULL is never true in SQL. Deleting such
        // an object therefore removes nothing.
        if (value.getTelephone() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTelephone());
        }
      }
    };
    // Update adapter for `important_msg` is created but not kept.
    new EntityDeletionOrUpdateAdapter<ImportantMessage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `important_msg` SET `message_id` = ?,`message_datetime` = ?,`message_code` = ?,`message_title` = ?,`message_desc` = ?,`message_notification` = ?,`message_status` = ?,`message_link` = ?,`message_read` = ? WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImportantMessage value) {
        stmt.bindLong(1, value.getMessageId());
        if (value.getMessageDatetime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageDatetime());
        }
        if (value.getMessageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageCode());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageTitle());
        }
        if (value.getMessageDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageDesc());
        }
        if (value.getMessageNotification() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageNotification());
        }
        if (value.getMessageStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageStatus());
        }
        if (value.getMessageLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageLink());
        }
        if (value.getMessageRead() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageRead());
        }
        stmt.bindLong(10, value.getMessageId());
      }
    };
    // Each statement field below runs an unfiltered DELETE on exactly the table named in its query
    // string, and every row of that table goes. A SharedSQLiteStatement compiles its query once
    // and reuses it on later calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wards";
        return _query;
      }
    };
    // Clears `cities`.
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities";
        return _query;
      }
    };
    // Clears `students`, the table the 85-column adapter writes to.
    this.__preparedStmtOfDeleteAllCities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM students";
        return _query;
      }
    };
    // Clears `studentsuploaded`.
    this.__preparedStmtOfDeleteAllSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM studentsuploaded";
        return _query;
      }
    };
    // Clears `important_msg`, read flags included.
    this.__preparedStmtOfClearSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM important_msg";
        return _query;
      }
    };
    // Clears `backup_pupils`.
    this.__preparedStmtOfDeleteAllClasses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM backup_pupils";
        return _query;
      }
    };
    // Clears `updaterecord`.
    this.__preparedStmtOfClearStudents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM updaterecord";
        return _query;
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCities.acquire();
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
            __preparedStmtOfDeleteAllCities.release(_stmt);
        }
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

    @Override
    public List<LgaItem> getAllLgas() {
        final String _sql = "SELECT * FROM lgas";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room rejects this blocking query when it is made during a suspending (coroutine)
        // transaction, so callers must not run it from inside one.
        __db.assertNotSuspendingTransaction();
        // The cursor is read in place (no in-memory copy) and has no cancellation signal, so it
        // must be fully read and closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
    public void insertFaqs(final List<FaqModel> faqs) {
        __db.assertNotSuspendingTransaction();
        // Same all-or-nothing rule as insertSchoolClasses: one failing FAQ rolls back the whole
        // batch.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFaqModel.insert(faqs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

  @Override
  public void insertWards(final List<WardItem> ward) {
    // This blocking call must not run inside a suspending (coroutine) transaction, and Room throws
    // if it does. Every blocking method in this class checks this before it touches the database.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failure on any element rolls back the
    // earlier ones as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWardItem.insert(ward);
      // This must be reached before endTransaction, or the inserts are rolled back. If insert
      // throws, this line is skipped and the finally block ends the transaction unsuccessfully.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WardItem> getAllWards() {
    // The plain select has no filter and no ordering.
    final String _sql = "SELECT * FROM wards";
    // The second argument is the number of bind parameters, which is 0 for this query. The
    // statement comes from a shared pool and must be released exactly once, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag returns the live cursor rather than an in-memory copy, so the cursor must be
    // closed after the rows are read. No cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
	public void deleteAllWards() {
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
	public List<WardItem> getWardsByStateId(final String stateId) {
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
  public List<WardItem> getWardsByLgaId(final String lga_id) {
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        // This uses the same field order as getAllWards, so a change to WardItem's constructor must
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
  public void insertCities(final List<CityItem> cities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cities are inserted in one transaction. A failure part-way through leaves none of the
      // list stored.
      __insertionAdapterOfCityItem.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public void deleteAllCities() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken from its pool before the transaction opens. It is handed
        // back only in the finally block, after endTransaction, so it is returned even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
        __db.beginTransaction();
        try {
            // Runs whatever DELETE the shared statement was built with; the number of removed rows
            // is not returned, so an empty table and a full one look the same to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll_1.release(_stmt);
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

  @Override
  public List<CityItem> getCitiesByWardId(final String ward_id) {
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public List<CityItem> getCitiesByLgaId(final String lga_id) {
    final String _sql = "SELECT * FROM cities WHERE lga_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lga_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lga_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public List<SchoolItem> getAllSchools() {
    final String _sql = "SELECT * FROM schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "school_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "school_title");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "school_state");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(cursor, "school_abbreviation");
      final int _cursorIndexOfLga = CursorUtil.getColumnIndexOrThrow(cursor, "school_lga");
      final int _cursorIndexOfWard = CursorUtil.getColumnIndexOrThrow(cursor, "school_ward");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "school_city");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "school_code");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "school_datetime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "school_status");
      final int _cursorIndexOfStateTitle = CursorUtil.getColumnIndexOrThrow(cursor, "state_title");
      final int _cursorIndexOfLgaTitle = CursorUtil.getColumnIndexOrThrow(cursor, "lga_title");
      final int _cursorIndexOfWardTitle = CursorUtil.getColumnIndexOrThrow(cursor, "ward_title");
      final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(cursor, "city_title");
      final int _cursorIndexOfFinal = CursorUtil.getColumnIndexOrThrow(cursor, "school_final");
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
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "school_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "school_title");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "school_state");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(cursor, "school_abbreviation");
      final int _cursorIndexOfLga = CursorUtil.getColumnIndexOrThrow(cursor, "school_lga");
      final int _cursorIndexOfWard = CursorUtil.getColumnIndexOrThrow(cursor, "school_ward");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "school_city");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "school_code");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "school_datetime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "school_status");
      final int _cursorIndexOfStateTitle = CursorUtil.getColumnIndexOrThrow(cursor, "state_title");
      final int _cursorIndexOfLgaTitle = CursorUtil.getColumnIndexOrThrow(cursor, "lga_title");
      final int _cursorIndexOfWardTitle = CursorUtil.getColumnIndexOrThrow(cursor, "ward_title");
      final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(cursor, "city_title");
      final int _cursorIndexOfFinal = CursorUtil.getColumnIndexOrThrow(cursor, "school_final");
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
  public List<Bank> getAllBanks() {
    final String _sql = "SELECT * FROM banks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfManageBankingId = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_banking_id");
      final int _cursorIndexOfManageBankingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_banking_country");
      final int _cursorIndexOfManageBankingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_banking_title");
      final int _cursorIndexOfManageBankingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_banking_status");
      final List<Bank> _result = new ArrayList<Bank>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bank _item;
        final int _tmpManageBankingId;
        _tmpManageBankingId = _cursor.getInt(_cursorIndexOfManageBankingId);
        final String _tmpManageBankingCountry;
        if (_cursor.isNull(_cursorIndexOfManageBankingCountry)) {
          _tmpManageBankingCountry = null;
        } else {
          _tmpManageBankingCountry = _cursor.getString(_cursorIndexOfManageBankingCountry);
        }
        final String _tmpManageBankingTitle;
        if (_cursor.isNull(_cursorIndexOfManageBankingTitle)) {
          _tmpManageBankingTitle = null;
        } else {
          _tmpManageBankingTitle = _cursor.getString(_cursorIndexOfManageBankingTitle);
        }
        final String _tmpManageBankingStatus;
        if (_cursor.isNull(_cursorIndexOfManageBankingStatus)) {
          _tmpManageBankingStatus = null;
        } else {
          _tmpManageBankingStatus = _cursor.getString(_cursorIndexOfManageBankingStatus);
        }
        _item = new Bank(_tmpManageBankingId,_tmpManageBankingCountry,_tmpManageBankingTitle,_tmpManageBankingStatus);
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

  @Override
  public void insertImportantMessages(final List<ImportantMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list of messages is written in one transaction, and an empty list commits
      // nothing.
      __insertionAdapterOfImportantMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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

    @Override
    public void insertSchoolClasses(final List<SchoolClass> schoolClassList) {
        __db.assertNotSuspendingTransaction();
        // The whole list goes in inside one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call, so a partial list is never left behind.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSchoolClass.insert(schoolClassList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

  @Override
  public List<SchoolClass> getAllSchoolClasses() {
    final String _sql = "SELECT * FROM school_classes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public void insertStudent(final Student student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudent.insert(student);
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
    public void deleteStudent(final Student student) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle matches the entity by its key and returns how many rows it touched; that
            // count is dropped here, so deleting a student that is not stored is silent.
            __deletionAdapterOfStudent.handle(student);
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
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "student_photo");
      final int _cursorIndexOfLeftthumbphoto = CursorUtil.getColumnIndexOrThrow(cursor, "student_leftthumbphoto");
      final int _cursorIndexOfRightthumbphoto = CursorUtil.getColumnIndexOrThrow(cursor, "student_rightthumbphoto");
      final int _cursorIndexOfSkey = CursorUtil.getColumnIndexOrThrow(cursor, "skey");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(cursor, "extra5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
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
	public LiveData<List<UpdateRecordItem>> observeUpdateRecords() {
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
  public List<Student> getStudentById(final int id) {
    final String _sql = "SELECT  * FROM students WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        _item = new Student(_tmpId,_tmpQrcode,_tmpAgentId,_tmpStudentPhoto,_tmpStudentLeftThumbPhoto,_tmpStudentRightThumbPhoto,_tmpStudentFname,_tmpStudentMname,_tmpStudentLname,_tmpStudentDob,_tmpStudentFatherName,_tmpStudentMotherName,_tmpStudentClass,_tmpStudentClassTitle,_tmpStudentGender,_tmpStudentPositionFamily,_tmpStudentFreeMeal,_tmpStudentOriginState,_tmpStudentOriginLga,_tmpStudentOriginWard,_tmpStudentOriginCity,_tmpStudentOriginStateTitle,_tmpStudentOriginLgaTitle,_tmpStudentOriginWardTitle,_tmpStudentOriginCityTitle,_tmpStudentResidenceState,_tmpStudentResidenceLga,_tmpStudentResidenceWard,_tmpStudentResidenceCity,_tmpStudentResidenceStateTitle,_tmpStudentResidenceLgaTitle,_tmpStudentResidenceWardTitle,_tmpStudentResidenceCityTitle,_tmpStudentResidenceAddress,_tmpStudentFirstPcgiverRelation,_tmpStudentFirstPcgiverRelationOther,_tmpStudentFirstPcgiverFname,_tmpStudentFirstPcgiverMname,_tmpStudentFirstPcgiverLname,_tmpStudentFirstPcgiverDob,_tmpStudentFirstPcgiverOriginState,_tmpStudentFirstPcgiverOriginLga,_tmpStudentFirstPcgiverOriginStateTitle,_tmpStudentFirstPcgiverOriginLgaTitle,_tmpStudentFirstPcgiverTelephone,_tmpStudentFirstPcgiverMaritalStatus,_tmpStudentFirstPcgiverMaritalStatusTitle,_tmpStudentFirstPcgiverOccupation,_tmpStudentFirstPcgiverOccupationTitle,_tmpStudentFirstPcgiverNin,_tmpStudentFirstPcgiverResidenceState,_tmpStudentFirstPcgiverResidenceLga,_tmpStudentFirstPcgiverResidenceStateTitle,_tmpStudentFirstPcgiverResidenceLgaTitle,_tmpStudentFirstPcgiverAddress,_tmpStudentFirstPcgiverHowManyChildrenRmeal,_tmpStudentFirstPcgiverNsipBenefit,_tmpStudentFirstPcgiverNsipType,_tmpStudentSecondPcgiverRelation,_tmpStudentSecondPcgiverRelationOther,_tmpStudentSecondPcgiverFname,_tmpStudentSecondPcgiverMname,_tmpStudentSecondPcgiverLname,_tmpStudentSecondPcgiverDob,_tmpStudentSecondPcgiverOriginState,_tmpStudentSecondPcgiverOriginLga,_tmpStudentSecondPcgiverOriginStateTitle,_tmpStudentSecondPcgiverOriginLgaTitle,_tmpStudentSecondPcgiverTelephone,_tmpStudentSecondPcgiverMaritalStatus,_tmpStudentSecondPcgiverMaritalStatusTitle,_tmpStudentSecondPcgiverOccupation,_tmpStudentSecondPcgiverOccupationTitle,_tmpStudentSecondPcgiverNin,_tmpStudentSecondPcgiverResidenceState,_tmpStudentSecondPcgiverResidenceLga,_tmpStudentSecondPcgiverResidenceStateTitle,_tmpStudentSecondPcgiverResidenceLgaTitle,_tmpStudentSecondPcgiverAddress,_tmpStudentSecondPcgiverHowManyChildrenRmeal,_tmpStudentSecondPcgiverNsipBenefit,_tmpStudentSecondPcgiverNsipType,_tmpStudentLat,_tmpStudentLon,_tmpStudentDocument);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Returns every row of students whose qrcode matches the argument under SQL LIKE, mapped
     * column by column into Student objects. An empty match gives an empty list, never null. Each
     * call owns its pooled query and cursor and hands both back before returning or throwing.
     */
    @Override
    public List<Student> getStudentsByQrCode(String qrcode) {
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

  @Override
  public void insertUploadedStudents(final List<StudentItemUploaded> students) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudentItemUploaded.insert(students);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUploadedStudents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchools.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSchools.release(_stmt);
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

	@Override
	public LiveData<List<StudentItemUploaded>> observeUploadedStudents() {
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
  public void insertSchoolPupils(final List<SchoolPupil> students) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The students are inserted in one transaction, so a partly stored list is never left
      // behind.
      __insertionAdapterOfSchoolPupil.insert(students);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public List<SchoolPupil> getAllSchoolPupils() {
        final String _sql = "SELECT * FROM schools_pupils";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "school_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "school_title");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "school_code");
      final int _cursorIndexOfStudentInSchool = CursorUtil.getColumnIndexOrThrow(cursor, "student_in_school");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(cursor, "state_id");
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

  @Override
  public void insertShippingStudent(final ShippingStudent shippingStudent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShippingStudent.insert(shippingStudent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public void insertShippingStudents(final List<ShippingStudent> shippingStudent) {
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list, so either every shipping student in this call is
        // stored or none is.
        __db.beginTransaction();
        try {
            __insertionAdapterOfShippingStudent.insert(shippingStudent);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

  @Override
  public LiveData<List<ShippingStudent>> observeShippingStudentsByTimestamp(final String shipment_id) {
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"shipping_student"}, false, new Callable<List<ShippingStudent>>() {
      @Override
      public List<ShippingStudent> call() throws Exception {
        // No transaction assertion is made here because this callable runs on Room's query
        // executor, not on the caller's thread.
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

  @Override
  public void deleteShippingStudents(final List<ShippingStudent> students) {
    __db.assertNotSuspendingTransaction();
    // The deletes share one transaction, so a failure on any entity leaves all rows in place.
    __db.beginTransaction();
    try {
      // Each entity in the list is matched to its row by primary key. An entity with no matching
      // row is skipped without error, and the count of deleted rows is not passed back to the
      // caller.
      __deletionAdapterOfShippingStudent.handleMultiple(students);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

	@Override
	public LiveData<List<ShipmentSchoolLocal>> observeLocalShippingSchools() {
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
  public void insertLocalShippingSchool(final ShipmentSchoolLocal items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity is inserted, still inside a transaction, so it either commits whole or not
      // at all.
      __insertionAdapterOfShipmentSchoolLocal.insert(items);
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
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public LiveData<List<PupilOnBackup>> observeBackupPupilsBySchoolId(final String schoolId) {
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
          final int _cursorIndexOfPupilsId = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_id");
          final int _cursorIndexOfPupilsSchoolId = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_school_id");
          final int _cursorIndexOfPupilsFname = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_fname");
          final int _cursorIndexOfPupilsSurname = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_surname");
          final int _cursorIndexOfPupilsGender = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_gender");
          final int _cursorIndexOfPupilsClass = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_class");
          final int _cursorIndexOfPupilsDob = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_dob");
          final int _cursorIndexOfPupilsFormId = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_form_id");
          final int _cursorIndexOfPupilsPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_photo");
          final int _cursorIndexOfPupilsLThumb = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_L_thumb");
          final int _cursorIndexOfPupilsRThumb = CursorUtil.getColumnIndexOrThrow(cursor, "pupils_R_thumb");
          final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
          final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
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
  public void deleteAllBackupPupils() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClasses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllClasses.release(_stmt);
    }
  }
}
