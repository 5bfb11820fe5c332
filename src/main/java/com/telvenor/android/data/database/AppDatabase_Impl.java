/*
 * Connects the abstract AppDatabase to a fixed SQLite schema of twenty tables through Room.
 * createOpenHelper wraps a schema delegate in a RoomOpenHelper and passes it to the configured
 * SupportSQLiteOpenHelper factory. RoomOpenHelper then calls createAllTables and onCreate for a
 * new file, runs onPreMigrate, migrations, onValidateSchema and onPostMigrate when the stored
 * version differs, and calls onOpen once the connection is ready. getAppDao lazily builds a single
 * shared DAO that works over that connection. clearAllTables empties every table in one
 * transaction, and createInvalidationTracker lists the same tables so observers learn of writes.
 * The twenty table names appear in clearAllTables, the tracker, createAllTables, dropAllTables and
 * onValidateSchema, and these lists must be kept in step with each other.
 */
package com.telvenor.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that fills in the abstract hooks of AppDatabase and RoomDatabase: the
 * DAO accessor, table clearing, change tracking, the open helper with its schema, and the
 * migration and converter requirements. The annotation mutes unchecked and deprecation warnings
 * across the whole class body, so any new warning of those two kinds written here would go
 * unreported as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the lazily built DAO and stays null until the first getAppDao call. Because the field is
  // volatile, a reference written inside the synchronized block is visible to threads that read it
  // on the unlocked fast path. Those threads see the fully constructed object and never a stale
  // null after another thread has set it.
  private volatile AppDao dao;

  // Returns one DAO per database object using double-checked locking. After the first call every
  // caller gets the same instance, and concurrent first calls build it only once. The DAO is
  // handed this database object, so it works through the same open helper, transactions and
  // invalidation tracker that are set up below.
  @Override
  public AppDao getAppDao() {
    // Unlocked fast path: once the field is set, later calls return here and never take the lock.
    // Reading the volatile field is what makes skipping the lock correct.
    if (dao != null) {
      return dao;
    } else {
      // Locks on the database object itself, so any other code that synchronizes on this instance
      // competes with the first DAO creation.
      synchronized(this) {
        // Second check inside the lock. Two threads that both saw null above are serialized here,
        // and the one that enters second finds the DAO already built and skips construction, so
        // only one instance is ever published.
        if(dao == null) {
          // The stored object is a SchoolDaoImpl, while the field and the return type are declared
          // as AppDao. Its constructor runs while the lock is held, so other first-time callers
          // wait until it finishes.
          dao = new SchoolDaoImpl(this);
        }
        return dao;
      }
    }
  }

  // Removes every row from all twenty tables but keeps the tables themselves, then checkpoints and
  // compacts the file. The deletion is all-or-nothing: if any DELETE throws, the transaction rolls
  // back, every table keeps its rows, and the exception reaches the caller after the finally block
  // has run. room_master_table is not touched, so the stored identity hash survives and the next
  // open still validates.
  @Override
  public void clearAllTables() {
    // Room throws here when the call comes from the Android main thread, unless the database
    // builder allowed main-thread queries. A full clear followed by VACUUM can take long on a
    // large file.
    super.assertNotMainThread();
    // Asking for the writable database opens the file if nothing has opened it yet, which can run
    // createAllTables or a migration before any delete. The same connection is used after the
    // transaction for the checkpoint and the VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than directly on _db. That lets Room
      // bring its invalidation tracker up to date first, so it can report these deletes to
      // observers once the transaction ends.
      super.beginTransaction();
      // No table declares a foreign key (every expected foreign-key set in onValidateSchema is
      // empty), so the order of these DELETE statements does not affect success. A DELETE without
      // WHERE empties a table but leaves the AUTOINCREMENT counters in sqlite_sequence unchanged.
      // After a clear, students, studentsuploaded and the three shipping tables therefore keep
      // numbering from their previous highest id.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `states`");
      _db.execSQL("DELETE FROM `lgas`");
      _db.execSQL("DELETE FROM `wards`");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `schools`");
      _db.execSQL("DELETE FROM `banks`");
      _db.execSQL("DELETE FROM `school_classes`");
      _db.execSQL("DELETE FROM `occupation`");
      _db.execSQL("DELETE FROM `marital_status`");
      _db.execSQL("DELETE FROM `students`");
      _db.execSQL("DELETE FROM `studentsuploaded`");
      _db.execSQL("DELETE FROM `faqs`");
      _db.execSQL("DELETE FROM `important_msg`");
      _db.execSQL("DELETE FROM `schools_pupils`");
      _db.execSQL("DELETE FROM `shipping_school`");
      _db.execSQL("DELETE FROM `shipping_student`");
      _db.execSQL("DELETE FROM `shipping_school_local`");
      _db.execSQL("DELETE FROM `backup_pupils`");
      _db.execSQL("DELETE FROM `updaterecord`");
      // This line is reached only if all twenty DELETE statements succeeded. Without this mark,
      // endTransaction rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing or rolling back the batch. If clearAllTables is
      // called inside an outer transaction, this only closes the nested level and nothing is
      // committed yet.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction. When an outer transaction is still open,
      // the compaction is skipped and the freed pages stay in the file until a later vacuum.
      if (!_db.inTransaction()) {
        // Rebuilds the database file from the now-empty tables, returning the pages freed by the
        // deletes so the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker Room uses to tell observers which tables changed after a write. Only tables
  // named here are tracked. RoomDatabase calls this while the database object is being set up,
  // before any connection exists.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table is a full-text table backed by shadow tables, so there is nothing to map from a
    // shadow table to its content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The schema defines no views, so no view has to be linked to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These twenty names must match the tables that createAllTables makes. If a table's name is
    // left out here, writes to it never notify observers, and queries watching it would not
    // refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","states","lgas","wards","cities","schools","banks","school_classes","occupation","marital_status","students","studentsuploaded","faqs","important_msg","schools_pupils","shipping_school","shipping_student","shipping_school_local","backup_pupils","updaterecord");
  }

  // RoomDatabase calls this during initialisation with the builder's configuration. It wraps the
  // schema delegate below in a RoomOpenHelper, which becomes the callback of the low-level open
  // helper returned here. Nothing is opened at this point: the file opens the first time a
  // readable or writable database is requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 13 is the schema version the delegate reports. When a file's stored version differs from it,
    // RoomOpenHelper looks for migrations in the configuration, and it drops and recreates the
    // tables only when destructive migration is allowed. The first string passed after the
    // delegate is the identity hash, which must equal the value createAllTables writes into
    // room_master_table. The second string is another hash that RoomOpenHelper also accepts from
    // an existing file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs for a brand-new file, and again after dropAllTables during a destructive migration.
      // IF NOT EXISTS makes a statement leave an existing table untouched instead of failing. Each
      // statement here must describe exactly the same columns, types, nullability and keys as the
      // matching block in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The integer id is the key and must be given by the inserted row. Unlike the
        // AUTOINCREMENT tables, SQLite keeps no counter for it, so inserting an id that already
        // exists is handled by the DAO's conflict strategy. Every other column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `avatar` TEXT, `email` TEXT, `first_name` TEXT, `last_name` TEXT, PRIMARY KEY(`id`))");
        // state_total_count is declared TEXT, as are the count columns in lgas, wards and cities.
        // Any SQL ordering or comparison on these counts is therefore textual, so '10' sorts
        // before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`state_id` INTEGER NOT NULL, `state_title` TEXT, `state_abbrv_title` TEXT, `state_total_count` TEXT, PRIMARY KEY(`state_id`))");
        // lgas carries no column that points back to states. Only wards and cities store the ids
        // of their parent places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lgas` (`lga_id` INTEGER NOT NULL, `lga_title` TEXT, `lga_total_count` TEXT, PRIMARY KEY(`lga_id`))");
        // state_id and lga_id are TEXT here while states and lgas key on INTEGER. They are not
        // declared as foreign keys, so SQLite does not check that the referenced rows exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wards` (`ward_id` INTEGER NOT NULL, `ward_title` TEXT, `ward_total_count` TEXT, `state_id` TEXT, `lga_id` TEXT, PRIMARY KEY(`ward_id`))");
        // cities stores lga_id and ward_id as unchecked TEXT references but has no state_id.
        // Finding a city's state therefore goes through its lga or ward.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`city_id` INTEGER NOT NULL, `city_title` TEXT, `city_total_count` TEXT, `lga_id` TEXT, `ward_id` TEXT, PRIMARY KEY(`city_id`))");
        // schools keeps both the place ids (school_state, school_lga, school_ward, school_city)
        // and copies of the place titles. A school can be shown without reading the place tables,
        // but later changes to a place's title are not carried into these copies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`school_id` INTEGER NOT NULL, `school_title` TEXT, `school_state` TEXT, `school_abbreviation` TEXT, `school_lga` TEXT, `school_ward` TEXT, `school_city` TEXT, `school_code` TEXT, `school_datetime` TEXT, `school_status` TEXT, `state_title` TEXT, `lga_title` TEXT, `ward_title` TEXT, `city_title` TEXT, `school_final` TEXT, PRIMARY KEY(`school_id`))");
        // banks is keyed by the supplied manage_banking_id; the country, title and status are free
        // TEXT values that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banks` (`manage_banking_id` INTEGER NOT NULL, `manage_banking_country` TEXT, `manage_banking_title` TEXT, `manage_banking_status` TEXT, PRIMARY KEY(`manage_banking_id`))");
        // school_classes, occupation and marital_status share one shape: a supplied integer id
        // plus nullable title and status text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `school_classes` (`manage_class_id` INTEGER NOT NULL, `manage_class_title` TEXT, `manage_class_status` TEXT, PRIMARY KEY(`manage_class_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `occupation` (`occupation_id` INTEGER NOT NULL, `occupation_title` TEXT, `occupation_status` TEXT, PRIMARY KEY(`occupation_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marital_status` (`marital_id` INTEGER NOT NULL, `marital_title` TEXT, `marital_status` TEXT, PRIMARY KEY(`marital_id`))");
        // students gets its id from AUTOINCREMENT, so SQLite assigns increasing ids and does not
        // reuse the id of a deleted row. qrcode is the only other NOT NULL column; an insert
        // without it fails. The first_pcgiver and second_pcgiver groups repeat the same nineteen
        // fields, each stored as a code plus a _title copy where a lookup list applies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `students` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qrcode` TEXT NOT NULL, `agent_id` TEXT, `student_photo` TEXT, `student_leftthumbphoto` TEXT, `student_rightthumbphoto` TEXT, `student_fname` TEXT, `student_mname` TEXT, `student_lname` TEXT, `student_dob` TEXT, `student_father_name` TEXT, `student_mother_name` TEXT, `student_class` TEXT, `student_class_title` TEXT, `student_gender` TEXT, `student_position_family` TEXT, `student_free_meal` TEXT, `student_originstate` TEXT, `student_originlga` TEXT, `student_originward` TEXT, `student_origincity` TEXT, `student_originstate_title` TEXT, `student_originlga_title` TEXT, `student_originward_title` TEXT, `student_origincity_title` TEXT, `student_residencestate` TEXT, `student_residencelga` TEXT, `student_residenceward` TEXT, `student_residencecity` TEXT, `student_residencestate_title` TEXT, `student_residencelga_title` TEXT, `student_residenceward_title` TEXT, `student_residencecity_title` TEXT, `student_residence_address` TEXT, `student_first_pcgiver_relation` TEXT, `student_first_pcgiver_relation_other` TEXT, `student_first_pcgiver_fname` TEXT, `student_first_pcgiver_mname` TEXT, `student_first_pcgiver_lname` TEXT, `student_first_pcgiver_dob` TEXT, `student_first_pcgiver_originstate` TEXT, `student_first_pcgiver_originlga` TEXT, `student_first_pcgiver_originstate_title` TEXT, `student_first_pcgiver_originlga_title` TEXT, `student_first_pcgiver_telephone` TEXT, `student_first_pcgiver_marital_status` TEXT, `student_first_pcgiver_marital_status_title` TEXT, `student_first_pcgiver_occupation` TEXT, `student_first_pcgiver_occupation_title` TEXT, `student_first_pcgiver_nin` TEXT, `student_first_pcgiver_residencestate` TEXT, `student_first_pcgiver_residencelga` TEXT, `student_first_pcgiver_residencestate_title` TEXT, `student_first_pcgiver_residencelga_title` TEXT, `student_first_pcgiver_address` TEXT, `student_first_pcgiver_how_many_children_rmeal` TEXT, `student_first_pcgiver_nsip_benefit` TEXT, `student_first_pcgiver_nsip_type` TEXT, `student_second_pcgiver_relation` TEXT, `student_second_pcgiver_relation_other` TEXT, `student_second_pcgiver_fname` TEXT, `student_second_pcgiver_mname` TEXT, `student_second_pcgiver_lname` TEXT, `student_second_pcgiver_dob` TEXT, `student_second_pcgiver_originstate` TEXT, `student_second_pcgiver_originlga` TEXT, `student_second_pcgiver_originstate_title` TEXT, `student_second_pcgiver_originlga_title` TEXT, `student_second_pcgiver_telephone` TEXT, `student_second_pcgiver_marital_status` TEXT, `student_second_pcgiver_marital_status_title` TEXT, `student_second_pcgiver_occupation` TEXT, `student_second_pcgiver_occupation_title` TEXT, `student_second_pcgiver_nin` TEXT, `student_second_pcgiver_residencestate` TEXT, `student_second_pcgiver_residencelga` TEXT, `student_second_pcgiver_residencestate_title` TEXT, `student_second_pcgiver_residencelga_title` TEXT, `student_second_pcgiver_address` TEXT, `student_second_pcgiver_how_many_children_rmeal` TEXT, `student_second_pcgiver_nsip_benefit` TEXT, `student_second_pcgiver_nsip_type` TEXT, `student_lat` TEXT, `student_lon` TEXT, `student_document` TEXT)");
        // studentsuploaded has its own AUTOINCREMENT id, with no key tying it to a row in
        // students. It stores a required qrcode and an optional photo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studentsuploaded` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qrcode` TEXT NOT NULL, `student_photo` TEXT)");
        // Each FAQ row keeps its images and document in a single TEXT column each, keyed by the
        // supplied faq_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `faqs` (`faq_id` INTEGER NOT NULL, `faq_code` TEXT, `faq_question` TEXT, `faq_answer` TEXT, `faq_images` TEXT, `faq_doc` TEXT, PRIMARY KEY(`faq_id`))");
        // message_read is TEXT like the other columns, so whatever read marker the DAO writes is
        // stored as a string, and any NULL counts as absent in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `important_msg` (`message_id` INTEGER NOT NULL, `message_datetime` TEXT, `message_code` TEXT, `message_title` TEXT, `message_desc` TEXT, `message_notification` TEXT, `message_status` TEXT, `message_link` TEXT, `message_read` TEXT, PRIMARY KEY(`message_id`))");
        // schools_pupils also uses school_id as its key but is independent of schools. A school
        // can appear in one table and not the other, and clearing one leaves the other alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schools_pupils` (`school_id` INTEGER NOT NULL, `school_title` TEXT, `school_code` TEXT, `student_in_school` TEXT, `state_id` TEXT, PRIMARY KEY(`school_id`))");
        // Every shipping_school column except the three extra_ fields is NOT NULL, so an insert
        // missing any of them fails. form_count is the only non-key INTEGER column in the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shipping_school` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_type` TEXT NOT NULL, `school_id` TEXT NOT NULL, `school_title` TEXT NOT NULL, `school_code` TEXT NOT NULL, `school_state` TEXT NOT NULL, `school_state_title` TEXT NOT NULL, `form_count` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `awb_ref` TEXT NOT NULL, `extra_1` TEXT, `extra_2` TEXT, `extra_3` TEXT)");
        // shipping_student differs from the two school shipping tables because its awb_ref may be
        // null. All device, agent, location and battery fields are required, and all of them are
        // stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shipping_student` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_type` TEXT NOT NULL, `awb_ref` TEXT, `qrcode` TEXT NOT NULL, `agent_id` TEXT NOT NULL, `agent_telephone` TEXT NOT NULL, `agent_devicecode` TEXT NOT NULL, `school_id` TEXT NOT NULL, `school_title` TEXT NOT NULL, `school_code` TEXT NOT NULL, `qty` TEXT NOT NULL, `app_version` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `battery_level` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `extra_1` TEXT, `extra_2` TEXT, `extra_3` TEXT)");
        // shipping_school_local has exactly the same columns and constraints as shipping_school.
        // Rows moved between the two tables therefore need no conversion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shipping_school_local` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_type` TEXT NOT NULL, `school_id` TEXT NOT NULL, `school_title` TEXT NOT NULL, `school_code` TEXT NOT NULL, `school_state` TEXT NOT NULL, `school_state_title` TEXT NOT NULL, `form_count` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `awb_ref` TEXT NOT NULL, `extra_1` TEXT, `extra_2` TEXT, `extra_3` TEXT)");
        // pupils_id is a supplied key rather than AUTOINCREMENT, so re-inserting a backed-up pupil
        // with the same id conflicts. pupils_school_id is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `backup_pupils` (`pupils_id` INTEGER NOT NULL, `pupils_school_id` TEXT NOT NULL, `pupils_fname` TEXT, `pupils_surname` TEXT, `pupils_gender` TEXT, `pupils_class` TEXT, `pupils_dob` TEXT, `pupils_form_id` TEXT, `pupils_photo` TEXT, `pupils_L_thumb` TEXT, `pupils_R_thumb` TEXT, `extra1` TEXT, `extra2` TEXT, PRIMARY KEY(`pupils_id`))");
        // updaterecord is keyed by the TEXT column telephone, so it holds at most one row per
        // telephone. The explicit NOT NULL matters because SQLite otherwise allows NULL in a
        // non-integer primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `updaterecord` (`telephone` TEXT NOT NULL, `type` TEXT, `student_photo` TEXT, `student_leftthumbphoto` TEXT, `student_rightthumbphoto` TEXT, `skey` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, `extra5` TEXT, `status` TEXT, PRIMARY KEY(`telephone`))");
        // Room's own bookkeeping table, holding the identity hash RoomOpenHelper checks on later
        // opens. It is outside the twenty entity tables and is not cleared or dropped with them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, even when createAllTables
        // runs again after a destructive migration. The literal must match the identity hash
        // passed to RoomOpenHelper, or the next open reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8a42135f4d7a9034895c0d01a6d18ca')");
      }

      // Used for a destructive migration: every entity table and all its data is removed before
      // createAllTables rebuilds the empty schema. IF EXISTS makes each drop succeed on a file
      // where a table is already missing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `states`");
        _db.execSQL("DROP TABLE IF EXISTS `lgas`");
        _db.execSQL("DROP TABLE IF EXISTS `wards`");
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `schools`");
        _db.execSQL("DROP TABLE IF EXISTS `banks`");
        _db.execSQL("DROP TABLE IF EXISTS `school_classes`");
        _db.execSQL("DROP TABLE IF EXISTS `occupation`");
        _db.execSQL("DROP TABLE IF EXISTS `marital_status`");
        _db.execSQL("DROP TABLE IF EXISTS `students`");
        _db.execSQL("DROP TABLE IF EXISTS `studentsuploaded`");
        _db.execSQL("DROP TABLE IF EXISTS `faqs`");
        _db.execSQL("DROP TABLE IF EXISTS `important_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `schools_pupils`");
        _db.execSQL("DROP TABLE IF EXISTS `shipping_school`");
        _db.execSQL("DROP TABLE IF EXISTS `shipping_student`");
        _db.execSQL("DROP TABLE IF EXISTS `shipping_school_local`");
        _db.execSQL("DROP TABLE IF EXISTS `backup_pupils`");
        _db.execSQL("DROP TABLE IF EXISTS `updaterecord`");
        // mCallbacks is null when no callbacks were added on the builder. The indexed loop calls
        // each registered callback in registration order, after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only after createAllTables has built a new, empty schema. Callbacks are told in
      // registration order and may, for example, insert initial rows into the tables that now
      // exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open once creation or migration and validation have finished, so this
      // connection already has the expected schema.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase's mDatabase field, which the base class then
        // uses for this database.
        mDatabase = _db;
        // Attaches the invalidation tracker to this connection before user callbacks run. By the
        // time a callback sees the database, change tracking for the twenty tables is already in
        // place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes Room's full-text sync triggers so that a
      // migration can change tables without old triggers firing. This schema has no full-text
      // tables, so no such triggers need to be restored afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables on disk against the expected schema, one table at a time in a fixed
      // order. The first mismatch returns a failed result carrying the expected and found
      // descriptions, so only that table is reported and the later ones are not checked.
      // RoomOpenHelper turns a failed result into an exception, and the open fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the declared type, whether it is NOT NULL, its position in
        // the primary key (1 for the single key column, 0 otherwise), no default value, and a
        // marker that the definition comes from the entity. The map capacity equals the table's
        // column count, here 5.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(5);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, meaning the expected users table has neither foreign keys nor
        // indices. The same holds for every table checked below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the current definition of users from the open database, including its columns,
        // keys and indices. A missing or altered table gives a value that differs from the
        // expected one.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // The comparison covers the columns with their types, nullability and key positions, along
        // with the foreign keys and indices. A single renamed column or changed NOT NULL flag
        // fails it.
        if (! _infoUsers.equals(_existingUsers)) {
          // The message names the table and its entity class and shows both descriptions, so the
          // exception tells which side differs.
          return new RoomOpenHelper.ValidationResult(false, "users(com.telvenor.android.data.models.Person).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsStates = new HashMap<String, TableInfo.Column>(4);
        _columnsStates.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("state_title", new TableInfo.Column("state_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("state_abbrv_title", new TableInfo.Column("state_abbrv_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("state_total_count", new TableInfo.Column("state_total_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStates = new TableInfo("states", _columnsStates, _foreignKeysStates, _indicesStates);
        final TableInfo _existingStates = TableInfo.read(_db, "states");
        if (! _infoStates.equals(_existingStates)) {
          return new RoomOpenHelper.ValidationResult(false, "states(com.telvenor.android.data.models.StateItem).\n"
                  + " Expected:\n" + _infoStates + "\n"
                  + " Found:\n" + _existingStates);
        }
        final HashMap<String, TableInfo.Column> _columnsLgas = new HashMap<String, TableInfo.Column>(3);
        _columnsLgas.put("lga_id", new TableInfo.Column("lga_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgas.put("lga_title", new TableInfo.Column("lga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgas.put("lga_total_count", new TableInfo.Column("lga_total_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLgas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLgas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLgas = new TableInfo("lgas", _columnsLgas, _foreignKeysLgas, _indicesLgas);
        final TableInfo _existingLgas = TableInfo.read(_db, "lgas");
        if (! _infoLgas.equals(_existingLgas)) {
          return new RoomOpenHelper.ValidationResult(false, "lgas(com.telvenor.android.data.models.LgaItem).\n"
                  + " Expected:\n" + _infoLgas + "\n"
                  + " Found:\n" + _existingLgas);
        }
        // Expects state_id and lga_id as nullable TEXT, matching the CREATE statement. Changing
        // either to INTEGER in only one place would make every existing file fail validation here.
        final HashMap<String, TableInfo.Column> _columnsWards = new HashMap<String, TableInfo.Column>(5);
        _columnsWards.put("ward_id", new TableInfo.Column("ward_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWards.put("ward_title", new TableInfo.Column("ward_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWards.put("ward_total_count", new TableInfo.Column("ward_total_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWards.put("state_id", new TableInfo.Column("state_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWards.put("lga_id", new TableInfo.Column("lga_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWards = new TableInfo("wards", _columnsWards, _foreignKeysWards, _indicesWards);
        final TableInfo _existingWards = TableInfo.read(_db, "wards");
        if (! _infoWards.equals(_existingWards)) {
          return new RoomOpenHelper.ValidationResult(false, "wards(com.telvenor.android.data.models.WardItem).\n"
                  + " Expected:\n" + _infoWards + "\n"
                  + " Found:\n" + _existingWards);
        }
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(5);
        _columnsCities.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("city_title", new TableInfo.Column("city_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("city_total_count", new TableInfo.Column("city_total_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("lga_id", new TableInfo.Column("lga_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("ward_id", new TableInfo.Column("ward_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (! _infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "cities(com.telvenor.android.data.models.CityItem).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // All fifteen school columns are expected here with school_id alone as the key. The copied
        // title columns are checked like any other column.
        final HashMap<String, TableInfo.Column> _columnsSchools = new HashMap<String, TableInfo.Column>(15);
        _columnsSchools.put("school_id", new TableInfo.Column("school_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_title", new TableInfo.Column("school_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_state", new TableInfo.Column("school_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_abbreviation", new TableInfo.Column("school_abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_lga", new TableInfo.Column("school_lga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_ward", new TableInfo.Column("school_ward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_city", new TableInfo.Column("school_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_code", new TableInfo.Column("school_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_datetime", new TableInfo.Column("school_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_status", new TableInfo.Column("school_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("state_title", new TableInfo.Column("state_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("lga_title", new TableInfo.Column("lga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("ward_title", new TableInfo.Column("ward_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("city_title", new TableInfo.Column("city_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_final", new TableInfo.Column("school_final", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchools = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchools = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchools = new TableInfo("schools", _columnsSchools, _foreignKeysSchools, _indicesSchools);
        final TableInfo _existingSchools = TableInfo.read(_db, "schools");
        if (! _infoSchools.equals(_existingSchools)) {
          return new RoomOpenHelper.ValidationResult(false, "schools(com.telvenor.android.data.models.SchoolItem).\n"
                  + " Expected:\n" + _infoSchools + "\n"
                  + " Found:\n" + _existingSchools);
        }
        final HashMap<String, TableInfo.Column> _columnsBanks = new HashMap<String, TableInfo.Column>(4);
        _columnsBanks.put("manage_banking_id", new TableInfo.Column("manage_banking_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("manage_banking_country", new TableInfo.Column("manage_banking_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("manage_banking_title", new TableInfo.Column("manage_banking_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("manage_banking_status", new TableInfo.Column("manage_banking_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanks = new TableInfo("banks", _columnsBanks, _foreignKeysBanks, _indicesBanks);
        final TableInfo _existingBanks = TableInfo.read(_db, "banks");
        if (! _infoBanks.equals(_existingBanks)) {
          return new RoomOpenHelper.ValidationResult(false, "banks(com.telvenor.android.data.models.Bank).\n"
                  + " Expected:\n" + _infoBanks + "\n"
                  + " Found:\n" + _existingBanks);
        }
        final HashMap<String, TableInfo.Column> _columnsSchoolClasses = new HashMap<String, TableInfo.Column>(3);
        _columnsSchoolClasses.put("manage_class_id", new TableInfo.Column("manage_class_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolClasses.put("manage_class_title", new TableInfo.Column("manage_class_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolClasses.put("manage_class_status", new TableInfo.Column("manage_class_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolClasses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolClasses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolClasses = new TableInfo("school_classes", _columnsSchoolClasses, _foreignKeysSchoolClasses, _indicesSchoolClasses);
        final TableInfo _existingSchoolClasses = TableInfo.read(_db, "school_classes");
        if (! _infoSchoolClasses.equals(_existingSchoolClasses)) {
          return new RoomOpenHelper.ValidationResult(false, "school_classes(com.telvenor.android.data.models.SchoolClass).\n"
                  + " Expected:\n" + _infoSchoolClasses + "\n"
                  + " Found:\n" + _existingSchoolClasses);
        }
        final HashMap<String, TableInfo.Column> _columnsOccupation = new HashMap<String, TableInfo.Column>(3);
        _columnsOccupation.put("occupation_id", new TableInfo.Column("occupation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOccupation.put("occupation_title", new TableInfo.Column("occupation_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOccupation.put("occupation_status", new TableInfo.Column("occupation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOccupation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOccupation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOccupation = new TableInfo("occupation", _columnsOccupation, _foreignKeysOccupation, _indicesOccupation);
        final TableInfo _existingOccupation = TableInfo.read(_db, "occupation");
        if (! _infoOccupation.equals(_existingOccupation)) {
          return new RoomOpenHelper.ValidationResult(false, "occupation(com.telvenor.android.data.models.Occupation).\n"
                  + " Expected:\n" + _infoOccupation + "\n"
                  + " Found:\n" + _existingOccupation);
        }
        final HashMap<String, TableInfo.Column> _columnsMaritalStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsMaritalStatus.put("marital_id", new TableInfo.Column("marital_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaritalStatus.put("marital_title", new TableInfo.Column("marital_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaritalStatus.put("marital_status", new TableInfo.Column("marital_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaritalStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaritalStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaritalStatus = new TableInfo("marital_status", _columnsMaritalStatus, _foreignKeysMaritalStatus, _indicesMaritalStatus);
        final TableInfo _existingMaritalStatus = TableInfo.read(_db, "marital_status");
        if (! _infoMaritalStatus.equals(_existingMaritalStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "marital_status(com.telvenor.android.data.models.MaritalStatus).\n"
                  + " Expected:\n" + _infoMaritalStatus + "\n"
                  + " Found:\n" + _existingMaritalStatus);
        }
        // students has 85 columns, and the capacity matches. A new column must be added to the
        // CREATE statement, to this map and to the identity hash together, or existing files stop
        // validating.
        final HashMap<String, TableInfo.Column> _columnsStudents = new HashMap<String, TableInfo.Column>(85);
        _columnsStudents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // qrcode is the only non-key students column expected to be NOT NULL. An on-disk file
        // where it allows NULL fails validation.
        _columnsStudents.put("qrcode", new TableInfo.Column("qrcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("agent_id", new TableInfo.Column("agent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_photo", new TableInfo.Column("student_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_leftthumbphoto", new TableInfo.Column("student_leftthumbphoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_rightthumbphoto", new TableInfo.Column("student_rightthumbphoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_fname", new TableInfo.Column("student_fname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_mname", new TableInfo.Column("student_mname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_lname", new TableInfo.Column("student_lname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_dob", new TableInfo.Column("student_dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_father_name", new TableInfo.Column("student_father_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_mother_name", new TableInfo.Column("student_mother_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_class", new TableInfo.Column("student_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_class_title", new TableInfo.Column("student_class_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_gender", new TableInfo.Column("student_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_position_family", new TableInfo.Column("student_position_family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_free_meal", new TableInfo.Column("student_free_meal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_originstate", new TableInfo.Column("student_originstate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_originlga", new TableInfo.Column("student_originlga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_originward", new TableInfo.Column("student_originward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_origincity", new TableInfo.Column("student_origincity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_originstate_title", new TableInfo.Column("student_originstate_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_originlga_title", new TableInfo.Column("student_originlga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_originward_title", new TableInfo.Column("student_originward_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_origincity_title", new TableInfo.Column("student_origincity_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residencestate", new TableInfo.Column("student_residencestate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residencelga", new TableInfo.Column("student_residencelga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residenceward", new TableInfo.Column("student_residenceward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residencecity", new TableInfo.Column("student_residencecity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residencestate_title", new TableInfo.Column("student_residencestate_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residencelga_title", new TableInfo.Column("student_residencelga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residenceward_title", new TableInfo.Column("student_residenceward_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residencecity_title", new TableInfo.Column("student_residencecity_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_residence_address", new TableInfo.Column("student_residence_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_relation", new TableInfo.Column("student_first_pcgiver_relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_relation_other", new TableInfo.Column("student_first_pcgiver_relation_other", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_fname", new TableInfo.Column("student_first_pcgiver_fname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_mname", new TableInfo.Column("student_first_pcgiver_mname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_lname", new TableInfo.Column("student_first_pcgiver_lname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_dob", new TableInfo.Column("student_first_pcgiver_dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_originstate", new TableInfo.Column("student_first_pcgiver_originstate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_originlga", new TableInfo.Column("student_first_pcgiver_originlga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_originstate_title", new TableInfo.Column("student_first_pcgiver_originstate_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_originlga_title", new TableInfo.Column("student_first_pcgiver_originlga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_telephone", new TableInfo.Column("student_first_pcgiver_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_marital_status", new TableInfo.Column("student_first_pcgiver_marital_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_marital_status_title", new TableInfo.Column("student_first_pcgiver_marital_status_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_occupation", new TableInfo.Column("student_first_pcgiver_occupation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_occupation_title", new TableInfo.Column("student_first_pcgiver_occupation_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_nin", new TableInfo.Column("student_first_pcgiver_nin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_residencestate", new TableInfo.Column("student_first_pcgiver_residencestate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_residencelga", new TableInfo.Column("student_first_pcgiver_residencelga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_residencestate_title", new TableInfo.Column("student_first_pcgiver_residencestate_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_residencelga_title", new TableInfo.Column("student_first_pcgiver_residencelga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_address", new TableInfo.Column("student_first_pcgiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_how_many_children_rmeal", new TableInfo.Column("student_first_pcgiver_how_many_children_rmeal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_nsip_benefit", new TableInfo.Column("student_first_pcgiver_nsip_benefit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_first_pcgiver_nsip_type", new TableInfo.Column("student_first_pcgiver_nsip_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_relation", new TableInfo.Column("student_second_pcgiver_relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_relation_other", new TableInfo.Column("student_second_pcgiver_relation_other", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_fname", new TableInfo.Column("student_second_pcgiver_fname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_mname", new TableInfo.Column("student_second_pcgiver_mname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_lname", new TableInfo.Column("student_second_pcgiver_lname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_dob", new TableInfo.Column("student_second_pcgiver_dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_originstate", new TableInfo.Column("student_second_pcgiver_originstate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_originlga", new TableInfo.Column("student_second_pcgiver_originlga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_originstate_title", new TableInfo.Column("student_second_pcgiver_originstate_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_originlga_title", new TableInfo.Column("student_second_pcgiver_originlga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_telephone", new TableInfo.Column("student_second_pcgiver_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_marital_status", new TableInfo.Column("student_second_pcgiver_marital_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_marital_status_title", new TableInfo.Column("student_second_pcgiver_marital_status_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_occupation", new TableInfo.Column("student_second_pcgiver_occupation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_occupation_title", new TableInfo.Column("student_second_pcgiver_occupation_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_nin", new TableInfo.Column("student_second_pcgiver_nin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_residencestate", new TableInfo.Column("student_second_pcgiver_residencestate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_residencelga", new TableInfo.Column("student_second_pcgiver_residencelga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_residencestate_title", new TableInfo.Column("student_second_pcgiver_residencestate_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_residencelga_title", new TableInfo.Column("student_second_pcgiver_residencelga_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_address", new TableInfo.Column("student_second_pcgiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_how_many_children_rmeal", new TableInfo.Column("student_second_pcgiver_how_many_children_rmeal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_nsip_benefit", new TableInfo.Column("student_second_pcgiver_nsip_benefit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_second_pcgiver_nsip_type", new TableInfo.Column("student_second_pcgiver_nsip_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_lat", new TableInfo.Column("student_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_lon", new TableInfo.Column("student_lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("student_document", new TableInfo.Column("student_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudents = new TableInfo("students", _columnsStudents, _foreignKeysStudents, _indicesStudents);
        final TableInfo _existingStudents = TableInfo.read(_db, "students");
        if (! _infoStudents.equals(_existingStudents)) {
          return new RoomOpenHelper.ValidationResult(false, "students(com.telvenor.android.data.models.StudentItem).\n"
                  + " Expected:\n" + _infoStudents + "\n"
                  + " Found:\n" + _existingStudents);
        }
        // studentsuploaded must keep id as its INTEGER key and qrcode as NOT NULL, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStudentsuploaded = new HashMap<String, TableInfo.Column>(3);
        _columnsStudentsuploaded.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentsuploaded.put("qrcode", new TableInfo.Column("qrcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentsuploaded.put("student_photo", new TableInfo.Column("student_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentsuploaded = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentsuploaded = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentsuploaded = new TableInfo("studentsuploaded", _columnsStudentsuploaded, _foreignKeysStudentsuploaded, _indicesStudentsuploaded);
        final TableInfo _existingStudentsuploaded = TableInfo.read(_db, "studentsuploaded");
        if (! _infoStudentsuploaded.equals(_existingStudentsuploaded)) {
          return new RoomOpenHelper.ValidationResult(false, "studentsuploaded(com.telvenor.android.data.models.StudentItemUploaded).\n"
                  + " Expected:\n" + _infoStudentsuploaded + "\n"
                  + " Found:\n" + _existingStudentsuploaded);
        }
        final HashMap<String, TableInfo.Column> _columnsFaqs = new HashMap<String, TableInfo.Column>(6);
        _columnsFaqs.put("faq_id", new TableInfo.Column("faq_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqs.put("faq_code", new TableInfo.Column("faq_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqs.put("faq_question", new TableInfo.Column("faq_question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqs.put("faq_answer", new TableInfo.Column("faq_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqs.put("faq_images", new TableInfo.Column("faq_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqs.put("faq_doc", new TableInfo.Column("faq_doc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqs = new TableInfo("faqs", _columnsFaqs, _foreignKeysFaqs, _indicesFaqs);
        final TableInfo _existingFaqs = TableInfo.read(_db, "faqs");
        if (! _infoFaqs.equals(_existingFaqs)) {
          return new RoomOpenHelper.ValidationResult(false, "faqs(com.telvenor.android.data.models.FaqModel).\n"
                  + " Expected:\n" + _infoFaqs + "\n"
                  + " Found:\n" + _existingFaqs);
        }
        final HashMap<String, TableInfo.Column> _columnsImportantMsg = new HashMap<String, TableInfo.Column>(9);
        _columnsImportantMsg.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_datetime", new TableInfo.Column("message_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_code", new TableInfo.Column("message_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_title", new TableInfo.Column("message_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_desc", new TableInfo.Column("message_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_notification", new TableInfo.Column("message_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_status", new TableInfo.Column("message_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_link", new TableInfo.Column("message_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImportantMsg.put("message_read", new TableInfo.Column("message_read", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImportantMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImportantMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImportantMsg = new TableInfo("important_msg", _columnsImportantMsg, _foreignKeysImportantMsg, _indicesImportantMsg);
        final TableInfo _existingImportantMsg = TableInfo.read(_db, "important_msg");
        if (! _infoImportantMsg.equals(_existingImportantMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "important_msg(com.telvenor.android.data.models.ImportantMessage).\n"
                  + " Expected:\n" + _infoImportantMsg + "\n"
                  + " Found:\n" + _existingImportantMsg);
        }
        final HashMap<String, TableInfo.Column> _columnsSchoolsPupils = new HashMap<String, TableInfo.Column>(5);
        _columnsSchoolsPupils.put("school_id", new TableInfo.Column("school_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolsPupils.put("school_title", new TableInfo.Column("school_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolsPupils.put("school_code", new TableInfo.Column("school_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolsPupils.put("student_in_school", new TableInfo.Column("student_in_school", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolsPupils.put("state_id", new TableInfo.Column("state_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolsPupils = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolsPupils = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolsPupils = new TableInfo("schools_pupils", _columnsSchoolsPupils, _foreignKeysSchoolsPupils, _indicesSchoolsPupils);
        final TableInfo _existingSchoolsPupils = TableInfo.read(_db, "schools_pupils");
        if (! _infoSchoolsPupils.equals(_existingSchoolsPupils)) {
          return new RoomOpenHelper.ValidationResult(false, "schools_pupils(com.telvenor.android.data.models.SchoolItemPupil).\n"
                  + " Expected:\n" + _infoSchoolsPupils + "\n"
                  + " Found:\n" + _existingSchoolsPupils);
        }
        // shipping_school expects NOT NULL on every column except the three extra_ fields.
        final HashMap<String, TableInfo.Column> _columnsShippingSchool = new HashMap<String, TableInfo.Column>(13);
        _columnsShippingSchool.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("form_type", new TableInfo.Column("form_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("school_id", new TableInfo.Column("school_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("school_title", new TableInfo.Column("school_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("school_code", new TableInfo.Column("school_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("school_state", new TableInfo.Column("school_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("school_state_title", new TableInfo.Column("school_state_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // form_count is expected as INTEGER NOT NULL. A TEXT declaration on disk would fail the
        // check even if the stored values were numbers.
        _columnsShippingSchool.put("form_count", new TableInfo.Column("form_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("awb_ref", new TableInfo.Column("awb_ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("extra_1", new TableInfo.Column("extra_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("extra_2", new TableInfo.Column("extra_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchool.put("extra_3", new TableInfo.Column("extra_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShippingSchool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShippingSchool = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShippingSchool = new TableInfo("shipping_school", _columnsShippingSchool, _foreignKeysShippingSchool, _indicesShippingSchool);
        final TableInfo _existingShippingSchool = TableInfo.read(_db, "shipping_school");
        if (! _infoShippingSchool.equals(_existingShippingSchool)) {
          return new RoomOpenHelper.ValidationResult(false, "shipping_school(com.telvenor.android.data.models.ShipmentSchool).\n"
                  + " Expected:\n" + _infoShippingSchool + "\n"
                  + " Found:\n" + _existingShippingSchool);
        }
        // shipping_student has nineteen expected columns. Here awb_ref is nullable, unlike in the
        // two school shipping tables.
        final HashMap<String, TableInfo.Column> _columnsShippingStudent = new HashMap<String, TableInfo.Column>(19);
        _columnsShippingStudent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("form_type", new TableInfo.Column("form_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This false flag differs from shipping_school's awb_ref, so the two tables' definitions
        // cannot be swapped without failing validation.
        _columnsShippingStudent.put("awb_ref", new TableInfo.Column("awb_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("qrcode", new TableInfo.Column("qrcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("agent_id", new TableInfo.Column("agent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("agent_telephone", new TableInfo.Column("agent_telephone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("agent_devicecode", new TableInfo.Column("agent_devicecode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("school_id", new TableInfo.Column("school_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("school_title", new TableInfo.Column("school_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("school_code", new TableInfo.Column("school_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("qty", new TableInfo.Column("qty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("battery_level", new TableInfo.Column("battery_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("extra_1", new TableInfo.Column("extra_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("extra_2", new TableInfo.Column("extra_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingStudent.put("extra_3", new TableInfo.Column("extra_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShippingStudent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShippingStudent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShippingStudent = new TableInfo("shipping_student", _columnsShippingStudent, _foreignKeysShippingStudent, _indicesShippingStudent);
        final TableInfo _existingShippingStudent = TableInfo.read(_db, "shipping_student");
        if (! _infoShippingStudent.equals(_existingShippingStudent)) {
          return new RoomOpenHelper.ValidationResult(false, "shipping_student(com.telvenor.android.data.models.ShippingStudent).\n"
                  + " Expected:\n" + _infoShippingStudent + "\n"
                  + " Found:\n" + _existingShippingStudent);
        }
        // shipping_school_local is validated against the same column set as shipping_school; only
        // the table name differs.
        final HashMap<String, TableInfo.Column> _columnsShippingSchoolLocal = new HashMap<String, TableInfo.Column>(13);
        _columnsShippingSchoolLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("form_type", new TableInfo.Column("form_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("school_id", new TableInfo.Column("school_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("school_title", new TableInfo.Column("school_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("school_code", new TableInfo.Column("school_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("school_state", new TableInfo.Column("school_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("school_state_title", new TableInfo.Column("school_state_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("form_count", new TableInfo.Column("form_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("awb_ref", new TableInfo.Column("awb_ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("extra_1", new TableInfo.Column("extra_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("extra_2", new TableInfo.Column("extra_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippingSchoolLocal.put("extra_3", new TableInfo.Column("extra_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShippingSchoolLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShippingSchoolLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShippingSchoolLocal = new TableInfo("shipping_school_local", _columnsShippingSchoolLocal, _foreignKeysShippingSchoolLocal, _indicesShippingSchoolLocal);
        final TableInfo _existingShippingSchoolLocal = TableInfo.read(_db, "shipping_school_local");
        if (! _infoShippingSchoolLocal.equals(_existingShippingSchoolLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "shipping_school_local(com.telvenor.android.data.models.ShipmentSchoolLocal).\n"
                  + " Expected:\n" + _infoShippingSchoolLocal + "\n"
                  + " Found:\n" + _existingShippingSchoolLocal);
        }
        // backup_pupils expects pupils_id as its INTEGER key and pupils_school_id as required; the
        // rest may be null.
        final HashMap<String, TableInfo.Column> _columnsBackupPupils = new HashMap<String, TableInfo.Column>(13);
        _columnsBackupPupils.put("pupils_id", new TableInfo.Column("pupils_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_school_id", new TableInfo.Column("pupils_school_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_fname", new TableInfo.Column("pupils_fname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_surname", new TableInfo.Column("pupils_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_gender", new TableInfo.Column("pupils_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_class", new TableInfo.Column("pupils_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_dob", new TableInfo.Column("pupils_dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_form_id", new TableInfo.Column("pupils_form_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_photo", new TableInfo.Column("pupils_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_L_thumb", new TableInfo.Column("pupils_L_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("pupils_R_thumb", new TableInfo.Column("pupils_R_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupPupils.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackupPupils = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackupPupils = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackupPupils = new TableInfo("backup_pupils", _columnsBackupPupils, _foreignKeysBackupPupils, _indicesBackupPupils);
        final TableInfo _existingBackupPupils = TableInfo.read(_db, "backup_pupils");
        if (! _infoBackupPupils.equals(_existingBackupPupils)) {
          return new RoomOpenHelper.ValidationResult(false, "backup_pupils(com.telvenor.android.data.models.PupilOnBackup).\n"
                  + " Expected:\n" + _infoBackupPupils + "\n"
                  + " Found:\n" + _existingBackupPupils);
        }
        // updaterecord is the only table whose expected primary key is a TEXT column, telephone at
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsUpdaterecord = new HashMap<String, TableInfo.Column>(12);
        _columnsUpdaterecord.put("telephone", new TableInfo.Column("telephone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("student_photo", new TableInfo.Column("student_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("student_leftthumbphoto", new TableInfo.Column("student_leftthumbphoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("student_rightthumbphoto", new TableInfo.Column("student_rightthumbphoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("skey", new TableInfo.Column("skey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("extra5", new TableInfo.Column("extra5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdaterecord.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdaterecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdaterecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdaterecord = new TableInfo("updaterecord", _columnsUpdaterecord, _foreignKeysUpdaterecord, _indicesUpdaterecord);
        final TableInfo _existingUpdaterecord = TableInfo.read(_db, "updaterecord");
        if (! _infoUpdaterecord.equals(_existingUpdaterecord)) {
          return new RoomOpenHelper.ValidationResult(false, "updaterecord(com.telvenor.android.data.models.UpdateRecordItem).\n"
                  + " Expected:\n" + _infoUpdaterecord + "\n"
                  + " Found:\n" + _existingUpdaterecord);
        }
        // Reached only when all twenty tables matched, letting RoomOpenHelper finish opening and
        // call onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after migrations, because this schema has no full-text triggers to
      // restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "b8a42135f4d7a9034895c0d01a6d18ca", "99abd62f1f4e486aa11056e03810c101");
    // Builds the low-level helper's settings from the builder's context and database name, with
    // the RoomOpenHelper as the callback that receives create, upgrade and open events. A null
    // name from an in-memory builder gives a database that lives only in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // Uses the open-helper factory chosen in the database builder, so the SQLite engine underneath
    // depends on that choice. The returned helper is what getOpenHelper gives back to
    // clearAllTables and the DAO.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No automatic migrations are declared. Moving an existing file from another schema version to
  // 13 depends on migrations added on the builder or on destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no arguments this gives an empty fixed-size list, and trying to add to it throws
    // UnsupportedOperationException.
    return Arrays.asList();
  }

  // No auto-migration spec classes are required, so Room needs none from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room uses this map when it builds the database to check the type-converter instances given to
  // the builder against what each DAO needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the AppDao interface, which getAppDao returns, to the class list from
    // SchoolDaoImpl.emptyClassList(). Whatever classes that list holds are the converter types
    // Room expects for this DAO.
    _typeConvertersMap.put(AppDao.class, SchoolDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }
}
