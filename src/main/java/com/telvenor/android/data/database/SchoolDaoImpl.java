package com.telvenor.android.data.database;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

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
        if (value.getStudentPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudentPhoto());
        }
        if (value.getStudentLeftThumbPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentLeftThumbPhoto());
        }
        if (value.getStudentRightThumbPhoto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStudentRightThumbPhoto());
        }
        if (value.getFname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFname());
        }
        if (value.getMname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMname());
        }
        if (value.getLname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLname());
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
        if (value.getStudentClassTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStudentClassTitle());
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
        if (value.getLat() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getLon());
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
        if (value.getSchoolId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolId());
        }
        if (value.getFname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFname());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getPupilClass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPupilClass());
        }
        if (value.getDob() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDob());
        }
        if (value.getFormId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFormId());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoto());
        }
        if (value.getLThumb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLThumb());
        }
        if (value.getRThumb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRThumb());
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

}
