/*
 * Defines the concrete Room database that creates, drops and checks ten tables and lazily hands
 * out one DAO per table. When a connection opens, the open helper built in createOpenHelper runs
 * createAllTables for a new file, or migration and onValidateSchema for an existing one, and then
 * runs onOpen. The invalidation tracker watches the same ten table names so that observers are
 * told about writes. clearAllTables empties every table inside one transaction, and each DAO
 * getter creates its instance once under the database's monitor and reuses it afterwards.
 */
package com.samsung.android.mobilelsm.db.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.mobilelsm.db.dao.CabinetGroupDao;
import com.samsung.android.mobilelsm.db.dao.CabinetGroupDao_Impl;
import com.samsung.android.mobilelsm.db.dao.CabinetInfoDao;
import com.samsung.android.mobilelsm.db.dao.CabinetInfoDao_Impl;
import com.samsung.android.mobilelsm.db.dao.CommandDao;
import com.samsung.android.mobilelsm.db.dao.CommandDao_Impl;
import com.samsung.android.mobilelsm.db.dao.LogMonitoringDao;
import com.samsung.android.mobilelsm.db.dao.LogMonitoringDao_Impl;
import com.samsung.android.mobilelsm.db.dao.ModuleItemDao;
import com.samsung.android.mobilelsm.db.dao.ModuleItemDao_Impl;
import com.samsung.android.mobilelsm.db.dao.ParamDao;
import com.samsung.android.mobilelsm.db.dao.ParamDao_Impl;
import com.samsung.android.mobilelsm.db.dao.QuickControlDao;
import com.samsung.android.mobilelsm.db.dao.QuickControlDao_Impl;
import com.samsung.android.mobilelsm.db.dao.SboxDao;
import com.samsung.android.mobilelsm.db.dao.SboxDao_Impl;
import com.samsung.android.mobilelsm.db.dao.SboxGroupDao;
import com.samsung.android.mobilelsm.db.dao.SboxGroupDao_Impl;
import com.samsung.android.mobilelsm.db.dao.SboxInfoDao;
import com.samsung.android.mobilelsm.db.dao.SboxInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of LSMDatabase that binds each abstract DAO getter to a concrete implementation.
 * It also supplies the open helper, the invalidation tracker and the table-clearing logic that the
 * Room base class calls during its lifecycle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LSMDatabase_Impl extends LSMDatabase {
  // Each DAO field is volatile and starts null, and its getter fills it on first use. Volatile
  // lets a thread that reads a non-null value without locking see a fully built DAO rather than a
  // partly built one. The other nine DAO fields below follow the same rule.
  private volatile CommandDao _commandDao;

  private volatile ParamDao _paramDao;

  private volatile SboxDao _sboxDao;

  private volatile SboxGroupDao _sboxGroupDao;

  private volatile CabinetGroupDao _cabinetGroupDao;

  private volatile QuickControlDao _quickControlDao;

  private volatile LogMonitoringDao _logMonitoringDao;

  private volatile SboxInfoDao _sboxInfoDao;

  private volatile CabinetInfoDao _cabinetInfoDao;

  private volatile ModuleItemDao _moduleItemDao;

  // The base class calls this once while it is being built. The returned helper opens the file
  // named in the configuration, and its callback decides whether to create, migrate or validate
  // the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version the open helper compares against the
    // version stored in the file to choose between creating the schema and migrating it. If entity
    // columns change without raising this number and adding a migration, onValidateSchema will
    // reject the existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      // Runs only for a database file that has no schema yet. Every statement uses IF NOT EXISTS,
      // so a second run against the same file changes nothing. The column lists here must match
      // the expected columns built in onValidateSchema exactly, because the same connection is
      // checked against them.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except the key is NOT NULL. An insert that leaves a text field such as ip
        // or pin null therefore fails with a constraint error instead of storing a null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SboxEntity` (`sboxID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ip` TEXT NOT NULL, `name` TEXT NOT NULL, `modelType` INTEGER NOT NULL, `numOfCabinets` INTEGER NOT NULL, `macAddress` TEXT NOT NULL, `pin` TEXT NOT NULL, `ipv6` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `igOrder` INTEGER NOT NULL, `existSettings` INTEGER NOT NULL, `igResolution` TEXT NOT NULL, `enableIgIp` INTEGER NOT NULL, `cableType` INTEGER NOT NULL, `matrixRows` INTEGER NOT NULL, `matrixCols` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `autoId` INTEGER NOT NULL, `startingId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SboxGroupEntity` (`groupID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // `index` is a keyword in SQLite, so the backticks around it are required. Without them
        // this CREATE statement, and the one for QuickControlEntity, would fail to parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CabinetGroupEntity` (`cabinetGroupID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ip` TEXT NOT NULL, `ipv6` INTEGER NOT NULL, `name` TEXT NOT NULL, `index` INTEGER NOT NULL, `numberCabinet` INTEGER NOT NULL, `typeCommand` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `modules` INTEGER NOT NULL, `resolution` INTEGER NOT NULL, `sboxID` INTEGER NOT NULL, `id` INTEGER NOT NULL, `typeIp` TEXT NOT NULL, `ids` TEXT NOT NULL, `groupId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuickControlEntity` (`quickControlID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sboxID` INTEGER NOT NULL, `paramId` INTEGER NOT NULL, `index` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommandEntity` (`cmdId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `command` TEXT NOT NULL, `subCommand` TEXT NOT NULL, `ackSize` INTEGER NOT NULL, `description` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParamEntity` (`paramId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cmdId` INTEGER NOT NULL, `category_order` INTEGER NOT NULL, `sequence` TEXT NOT NULL, `cmdType` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `spec` TEXT NOT NULL, `groupName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `models` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogMonitoringEntity` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceAddress` TEXT NOT NULL, `category` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `data` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SboxInfoEntity` (`sboxInfoID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sboxIP` TEXT NOT NULL, `mac` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `allDevice` INTEGER NOT NULL, `deviceConnected` INTEGER NOT NULL, `deviceDisconnected` INTEGER NOT NULL, `version` TEXT NOT NULL, `fpga` TEXT NOT NULL, `modelName` TEXT NOT NULL, `valens` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CabinetInfoEntity` (`cabinetInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cabinetGroupIp` TEXT NOT NULL, `cabinetId` INTEGER NOT NULL, `pitch` INTEGER NOT NULL, `resolution` INTEGER NOT NULL, `phySize` INTEGER NOT NULL, `aspectRatio` INTEGER NOT NULL, `module` INTEGER NOT NULL, `temperature` INTEGER NOT NULL, `supportFpga` INTEGER NOT NULL, `supportStm32` INTEGER NOT NULL, `powerDetectIc` INTEGER NOT NULL, `support4_2v` INTEGER NOT NULL, `support5_0v` INTEGER NOT NULL, `support3_3v` INTEGER NOT NULL, `support1_8v` INTEGER NOT NULL, `support1_2v` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, `swFpgaVersion` TEXT NOT NULL, `swMainVersion` TEXT NOT NULL)");
        // Unlike the other nine tables, the id key here has no NOT NULL. The matching validation
        // entry sets notNull to false, and the two must stay in agreement or every open of an
        // existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `module_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `module_id` INTEGER NOT NULL, `sbox_id` INTEGER NOT NULL, `cabinet_group_id` INTEGER NOT NULL, `cabinet_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `is_changed` INTEGER NOT NULL, `red` INTEGER NOT NULL, `green` INTEGER NOT NULL, `blue` INTEGER NOT NULL, `edge_correction_top` INTEGER NOT NULL, `edge_correction_bottom` INTEGER NOT NULL, `edge_correction_left` INTEGER NOT NULL, `edge_correction_right` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The master table holds a single row that carries the identity hash. The helper reads
        // this row on later opens to tell whether the file was built from the same schema as the
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must be the same string as the first hash argument passed to
        // RoomOpenHelper at the end of the delegate. If they differ, opening a file this code has
        // just created is reported as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5457efaa7af7cdeaf0bc15fa4a3583d')");
      }

      // Used when the open helper falls back to destroying and rebuilding the data instead of
      // migrating it. Only the ten entity tables are dropped. The master table stays and is
      // overwritten by the next createAllTables call.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SboxEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SboxGroupEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CabinetGroupEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `QuickControlEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CommandEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ParamEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LogMonitoringEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SboxInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CabinetInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `module_item`");
        // mCallbacks is null when no callbacks were registered with the database builder, so the
        // null check is needed before looping. Indexed access avoids allocating an iterator. Each
        // callback is told the old data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file. It only forwards the event to registered
      // callbacks, so a callback that seeds rows sees empty tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is started, because the tracker setup works on
        // this connection. User callbacks run last, so they see a connection whose change tracking
        // is already active.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, Room removes the triggers it keeps for FTS tables so that
      // migration SQL cannot collide with them. None of the ten tables here is an FTS table, so on
      // this schema the call is expected to find nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after a migration here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what the file actually
      // contains, checking the tables one at a time. The first mismatch returns a failed result
      // whose message shows both shapes side by side. The open helper then stops the open with an
      // error instead of letting DAOs run against wrong columns.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity is the table's column count: SboxEntity has 19 columns, and
        // the later maps use 2, 15, 4, 6, 11, 5, 11, 22 and 16. The number only sizes the map and
        // does not limit how many columns it holds.
        final HashMap<String, TableInfo.Column> _columnsSboxEntity = new HashMap<String, TableInfo.Column>(19);
        // In TableInfo.Column the third argument marks NOT NULL and the fourth gives the position
        // within the primary key: 1 for the single key column and 0 for every other column. There
        // are no default values, so the fifth argument is null.
        _columnsSboxEntity.put("sboxID", new TableInfo.Column("sboxID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("modelType", new TableInfo.Column("modelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("numOfCabinets", new TableInfo.Column("numOfCabinets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("ipv6", new TableInfo.Column("ipv6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("igOrder", new TableInfo.Column("igOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("existSettings", new TableInfo.Column("existSettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("igResolution", new TableInfo.Column("igResolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("enableIgIp", new TableInfo.Column("enableIgIp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("cableType", new TableInfo.Column("cableType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("matrixRows", new TableInfo.Column("matrixRows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("matrixCols", new TableInfo.Column("matrixCols", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxEntity.put("startingId", new TableInfo.Column("startingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets are empty because no table declares either. If
        // an index is added to the entity without being added here, validation no longer matches
        // the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSboxEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSboxEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSboxEntity = new TableInfo("SboxEntity", _columnsSboxEntity, _foreignKeysSboxEntity, _indicesSboxEntity);
        // Reads the real table layout from the open file through SQLite's schema queries. If the
        // table is missing, the result has no columns and fails the comparison below.
        final TableInfo _existingSboxEntity = TableInfo.read(_db, "SboxEntity");
        // TableInfo equality compares the table name, the columns by name, type, nullability and
        // key position, and the foreign keys and indices. Column order does not matter because the
        // columns are held in a map.
        if (!_infoSboxEntity.equals(_existingSboxEntity)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // shape and the found shape so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "SboxEntity(com.samsung.android.mobilelsm.db.entity.SboxEntity).\n"
                  + " Expected:\n" + _infoSboxEntity + "\n"
                  + " Found:\n" + _existingSboxEntity);
        }
        // SboxGroupEntity is checked only after SboxEntity has passed, so a file with two bad
        // tables reports just the first one.
        final HashMap<String, TableInfo.Column> _columnsSboxGroupEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSboxGroupEntity.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxGroupEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSboxGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSboxGroupEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSboxGroupEntity = new TableInfo("SboxGroupEntity", _columnsSboxGroupEntity, _foreignKeysSboxGroupEntity, _indicesSboxGroupEntity);
        final TableInfo _existingSboxGroupEntity = TableInfo.read(_db, "SboxGroupEntity");
        if (!_infoSboxGroupEntity.equals(_existingSboxGroupEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SboxGroupEntity(com.samsung.android.mobilelsm.db.entity.SboxGroupEntity).\n"
                  + " Expected:\n" + _infoSboxGroupEntity + "\n"
                  + " Found:\n" + _existingSboxGroupEntity);
        }
        // Same check for CabinetGroupEntity. Its columns sboxID and groupId are plain integers,
        // with no foreign key tying them to the other tables.
        final HashMap<String, TableInfo.Column> _columnsCabinetGroupEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsCabinetGroupEntity.put("cabinetGroupID", new TableInfo.Column("cabinetGroupID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("ipv6", new TableInfo.Column("ipv6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("numberCabinet", new TableInfo.Column("numberCabinet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("typeCommand", new TableInfo.Column("typeCommand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("modules", new TableInfo.Column("modules", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("resolution", new TableInfo.Column("resolution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("sboxID", new TableInfo.Column("sboxID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("typeIp", new TableInfo.Column("typeIp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("ids", new TableInfo.Column("ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetGroupEntity.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCabinetGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCabinetGroupEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCabinetGroupEntity = new TableInfo("CabinetGroupEntity", _columnsCabinetGroupEntity, _foreignKeysCabinetGroupEntity, _indicesCabinetGroupEntity);
        final TableInfo _existingCabinetGroupEntity = TableInfo.read(_db, "CabinetGroupEntity");
        if (!_infoCabinetGroupEntity.equals(_existingCabinetGroupEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CabinetGroupEntity(com.samsung.android.mobilelsm.db.entity.CabinetGroupEntity).\n"
                  + " Expected:\n" + _infoCabinetGroupEntity + "\n"
                  + " Found:\n" + _existingCabinetGroupEntity);
        }
        // QuickControlEntity needs four columns to match. Here too the `index` column is looked up
        // by its bare name.
        final HashMap<String, TableInfo.Column> _columnsQuickControlEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsQuickControlEntity.put("quickControlID", new TableInfo.Column("quickControlID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickControlEntity.put("sboxID", new TableInfo.Column("sboxID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickControlEntity.put("paramId", new TableInfo.Column("paramId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickControlEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickControlEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickControlEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickControlEntity = new TableInfo("QuickControlEntity", _columnsQuickControlEntity, _foreignKeysQuickControlEntity, _indicesQuickControlEntity);
        final TableInfo _existingQuickControlEntity = TableInfo.read(_db, "QuickControlEntity");
        if (!_infoQuickControlEntity.equals(_existingQuickControlEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QuickControlEntity(com.samsung.android.mobilelsm.db.entity.QuickControlEntity).\n"
                  + " Expected:\n" + _infoQuickControlEntity + "\n"
                  + " Found:\n" + _existingQuickControlEntity);
        }
        // CommandEntity check. ackSize is the only INTEGER column in it besides the key.
        final HashMap<String, TableInfo.Column> _columnsCommandEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCommandEntity.put("cmdId", new TableInfo.Column("cmdId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandEntity.put("command", new TableInfo.Column("command", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandEntity.put("subCommand", new TableInfo.Column("subCommand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandEntity.put("ackSize", new TableInfo.Column("ackSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommandEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommandEntity = new TableInfo("CommandEntity", _columnsCommandEntity, _foreignKeysCommandEntity, _indicesCommandEntity);
        final TableInfo _existingCommandEntity = TableInfo.read(_db, "CommandEntity");
        if (!_infoCommandEntity.equals(_existingCommandEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CommandEntity(com.samsung.android.mobilelsm.db.entity.CommandEntity).\n"
                  + " Expected:\n" + _infoCommandEntity + "\n"
                  + " Found:\n" + _existingCommandEntity);
        }
        // ParamEntity check. The underscored column name category_order must match the name in the
        // CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsParamEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsParamEntity.put("paramId", new TableInfo.Column("paramId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("cmdId", new TableInfo.Column("cmdId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("category_order", new TableInfo.Column("category_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("sequence", new TableInfo.Column("sequence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("cmdType", new TableInfo.Column("cmdType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("spec", new TableInfo.Column("spec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParamEntity.put("models", new TableInfo.Column("models", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParamEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParamEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParamEntity = new TableInfo("ParamEntity", _columnsParamEntity, _foreignKeysParamEntity, _indicesParamEntity);
        final TableInfo _existingParamEntity = TableInfo.read(_db, "ParamEntity");
        if (!_infoParamEntity.equals(_existingParamEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ParamEntity(com.samsung.android.mobilelsm.db.entity.ParamEntity).\n"
                  + " Expected:\n" + _infoParamEntity + "\n"
                  + " Found:\n" + _existingParamEntity);
        }
        // LogMonitoringEntity check. timeStamp is stored as INTEGER, so the column type affinity
        // must stay INTEGER for validation to pass.
        final HashMap<String, TableInfo.Column> _columnsLogMonitoringEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsLogMonitoringEntity.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMonitoringEntity.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMonitoringEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMonitoringEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMonitoringEntity.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogMonitoringEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogMonitoringEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogMonitoringEntity = new TableInfo("LogMonitoringEntity", _columnsLogMonitoringEntity, _foreignKeysLogMonitoringEntity, _indicesLogMonitoringEntity);
        final TableInfo _existingLogMonitoringEntity = TableInfo.read(_db, "LogMonitoringEntity");
        if (!_infoLogMonitoringEntity.equals(_existingLogMonitoringEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LogMonitoringEntity(com.samsung.android.mobilelsm.db.entity.LogMonitoringEntity).\n"
                  + " Expected:\n" + _infoLogMonitoringEntity + "\n"
                  + " Found:\n" + _existingLogMonitoringEntity);
        }
        // SboxInfoEntity check. The column names sboxIP and mac differ from the ip and macAddress
        // names used in SboxEntity, so copying columns between the two tables needs care.
        final HashMap<String, TableInfo.Column> _columnsSboxInfoEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsSboxInfoEntity.put("sboxInfoID", new TableInfo.Column("sboxInfoID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("sboxIP", new TableInfo.Column("sboxIP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("allDevice", new TableInfo.Column("allDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("deviceConnected", new TableInfo.Column("deviceConnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("deviceDisconnected", new TableInfo.Column("deviceDisconnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("fpga", new TableInfo.Column("fpga", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSboxInfoEntity.put("valens", new TableInfo.Column("valens", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSboxInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSboxInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSboxInfoEntity = new TableInfo("SboxInfoEntity", _columnsSboxInfoEntity, _foreignKeysSboxInfoEntity, _indicesSboxInfoEntity);
        final TableInfo _existingSboxInfoEntity = TableInfo.read(_db, "SboxInfoEntity");
        if (!_infoSboxInfoEntity.equals(_existingSboxInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SboxInfoEntity(com.samsung.android.mobilelsm.db.entity.SboxInfoEntity).\n"
                  + " Expected:\n" + _infoSboxInfoEntity + "\n"
                  + " Found:\n" + _existingSboxInfoEntity);
        }
        // CabinetInfoEntity has the widest layout here, with 22 columns. Adding one entity field
        // means changing the CREATE statement, this map and the schema version together.
        final HashMap<String, TableInfo.Column> _columnsCabinetInfoEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsCabinetInfoEntity.put("cabinetInfoId", new TableInfo.Column("cabinetInfoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("cabinetGroupIp", new TableInfo.Column("cabinetGroupIp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("cabinetId", new TableInfo.Column("cabinetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("pitch", new TableInfo.Column("pitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("resolution", new TableInfo.Column("resolution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("phySize", new TableInfo.Column("phySize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("aspectRatio", new TableInfo.Column("aspectRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("module", new TableInfo.Column("module", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("temperature", new TableInfo.Column("temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("supportFpga", new TableInfo.Column("supportFpga", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("supportStm32", new TableInfo.Column("supportStm32", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("powerDetectIc", new TableInfo.Column("powerDetectIc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("support4_2v", new TableInfo.Column("support4_2v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("support5_0v", new TableInfo.Column("support5_0v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("support3_3v", new TableInfo.Column("support3_3v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("support1_8v", new TableInfo.Column("support1_8v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("support1_2v", new TableInfo.Column("support1_2v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("swFpgaVersion", new TableInfo.Column("swFpgaVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinetInfoEntity.put("swMainVersion", new TableInfo.Column("swMainVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCabinetInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCabinetInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCabinetInfoEntity = new TableInfo("CabinetInfoEntity", _columnsCabinetInfoEntity, _foreignKeysCabinetInfoEntity, _indicesCabinetInfoEntity);
        final TableInfo _existingCabinetInfoEntity = TableInfo.read(_db, "CabinetInfoEntity");
        if (!_infoCabinetInfoEntity.equals(_existingCabinetInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CabinetInfoEntity(com.samsung.android.mobilelsm.db.entity.CabinetInfoEntity).\n"
                  + " Expected:\n" + _infoCabinetInfoEntity + "\n"
                  + " Found:\n" + _existingCabinetInfoEntity);
        }
        // module_item is the only table with a snake_case name. The failure message therefore
        // names the table and its entity class ModuleItemEntity, which do not share a name.
        final HashMap<String, TableInfo.Column> _columnsModuleItem = new HashMap<String, TableInfo.Column>(16);
        // notNull is false here, matching the key column that was created without NOT NULL.
        _columnsModuleItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("sbox_id", new TableInfo.Column("sbox_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("cabinet_group_id", new TableInfo.Column("cabinet_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("cabinet_id", new TableInfo.Column("cabinet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("is_changed", new TableInfo.Column("is_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("red", new TableInfo.Column("red", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("green", new TableInfo.Column("green", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("blue", new TableInfo.Column("blue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("edge_correction_top", new TableInfo.Column("edge_correction_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("edge_correction_bottom", new TableInfo.Column("edge_correction_bottom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("edge_correction_left", new TableInfo.Column("edge_correction_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("edge_correction_right", new TableInfo.Column("edge_correction_right", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleItem = new TableInfo("module_item", _columnsModuleItem, _foreignKeysModuleItem, _indicesModuleItem);
        final TableInfo _existingModuleItem = TableInfo.read(_db, "module_item");
        if (!_infoModuleItem.equals(_existingModuleItem)) {
          return new RoomOpenHelper.ValidationResult(false, "module_item(com.samsung.android.mobilelsm.db.entity.ModuleItemEntity).\n"
                  + " Expected:\n" + _infoModuleItem + "\n"
                  + " Found:\n" + _existingModuleItem);
        }
        // Reached only when all ten tables match, and returning this result lets the open continue
        // to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5457efaa7af7cdeaf0bc15fa4a3583d", "a51a64888e978d685afb8d582d03cc3f");
    // The configuration uses the database file name from the Room configuration and the callback
    // built above. The callback is where the create, migrate and validate logic runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whichever helper factory the database builder configured produces the actual helper, so the
    // SQLite implementation is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker records which of the listed tables change, so that observable queries on them can
  // be notified and run again.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty because this schema has no FTS tables and no views
    // whose changes would need to be mapped back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker only knows about the tables named here. A new table must be added to this list,
    // or queries observing it will not be notified when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SboxEntity","SboxGroupEntity","CabinetGroupEntity","QuickControlEntity","CommandEntity","ParamEntity","LogMonitoringEntity","SboxInfoEntity","CabinetInfoEntity","module_item");
  }

  // Removes every row from all ten tables while keeping the schema and the master-table hash. It
  // deletes rows rather than dropping tables, so later opens still pass validation.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the ten deletes happen together: if one of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      // With AUTOINCREMENT, these deletes do not reset the key counter. For example, if the
      // highest sboxID ever used was 7, the next inserted row gets 8, not 1.
      _db.execSQL("DELETE FROM `SboxEntity`");
      _db.execSQL("DELETE FROM `SboxGroupEntity`");
      _db.execSQL("DELETE FROM `CabinetGroupEntity`");
      _db.execSQL("DELETE FROM `QuickControlEntity`");
      _db.execSQL("DELETE FROM `CommandEntity`");
      _db.execSQL("DELETE FROM `ParamEntity`");
      _db.execSQL("DELETE FROM `LogMonitoringEntity`");
      _db.execSQL("DELETE FROM `SboxInfoEntity`");
      _db.execSQL("DELETE FROM `CabinetInfoEntity`");
      _db.execSQL("DELETE FROM `module_item`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always closes the transaction, even when a delete failed, so the
      // connection is never left holding an open transaction.
      super.endTransaction();
      // The full WAL checkpoint copies logged changes back into the main file before VACUUM runs.
      // The returned cursor is closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already started an outer
      // transaction, inTransaction is still true after the endTransaction above, and the file is
      // not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation asks for. The base class
  // uses this map to check that every required converter was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommandDao.class, CommandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParamDao.class, ParamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SboxDao.class, SboxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SboxGroupDao.class, SboxGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CabinetGroupDao.class, CabinetGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuickControlDao.class, QuickControlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogMonitoringDao.class, LogMonitoringDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SboxInfoDao.class, SboxInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CabinetInfoDao.class, CabinetInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModuleItemDao.class, ModuleItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration spec classes are required.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so an upgrade from an older schema version depends only
  // on migrations or fallback settings given to the database builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The returned list is fixed-size, and adding to it throws UnsupportedOperationException.
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read serves every call after the first without
  // taking a lock. The second null check inside the lock stops two threads that both saw null from
  // building two instances.
  @Override
  public CommandDao getCommandDao() {
    if (_commandDao != null) {
      return _commandDao;
    } else {
      // Every DAO getter locks on this same object, so first-time creation of one DAO briefly
      // blocks first-time creation of any other.
      synchronized(this) {
        if(_commandDao == null) {
          // The DAO receives this database, so it runs its statements against this database's
          // connection.
          _commandDao = new CommandDao_Impl(this);
        }
        return _commandDao;
      }
    }
  }

  // Same lazy pattern for parameter rows. Once it is set, every caller shares one ParamDao
  // instance for the life of this database object.
  @Override
  public ParamDao getParamDao() {
    if (_paramDao != null) {
      return _paramDao;
    } else {
      synchronized(this) {
        if(_paramDao == null) {
          _paramDao = new ParamDao_Impl(this);
        }
        return _paramDao;
      }
    }
  }

  // Lazily creates and caches the DAO for SboxEntity rows. The second null check under the lock
  // keeps the instance unique.
  @Override
  public SboxDao getSboxDao() {
    if (_sboxDao != null) {
      return _sboxDao;
    } else {
      synchronized(this) {
        if(_sboxDao == null) {
          _sboxDao = new SboxDao_Impl(this);
        }
        return _sboxDao;
      }
    }
  }

  // Lazily creates and caches the DAO for SboxGroupEntity. The volatile read returns quickly once
  // the instance exists.
  @Override
  public SboxGroupDao getSboxGroupDao() {
    if (_sboxGroupDao != null) {
      return _sboxGroupDao;
    } else {
      synchronized(this) {
        if(_sboxGroupDao == null) {
          _sboxGroupDao = new SboxGroupDao_Impl(this);
        }
        return _sboxGroupDao;
      }
    }
  }

  // Lazily creates and caches the DAO for CabinetGroupEntity, using the same lock as the other
  // getters.
  @Override
  public CabinetGroupDao getCabinetGroupDao() {
    if (_cabinetGroupDao != null) {
      return _cabinetGroupDao;
    } else {
      synchronized(this) {
        if(_cabinetGroupDao == null) {
          _cabinetGroupDao = new CabinetGroupDao_Impl(this);
        }
        return _cabinetGroupDao;
      }
    }
  }

  // Lazily creates and caches the DAO for QuickControlEntity. Concurrent first calls get the same
  // instance.
  @Override
  public QuickControlDao getQuickControlDao() {
    if (_quickControlDao != null) {
      return _quickControlDao;
    } else {
      synchronized(this) {
        if(_quickControlDao == null) {
          _quickControlDao = new QuickControlDao_Impl(this);
        }
        return _quickControlDao;
      }
    }
  }

  // Lazily creates and caches the DAO for LogMonitoringEntity. After the first call, reads go
  // through the volatile field without locking.
  @Override
  public LogMonitoringDao getLogMonitoringDao() {
    if (_logMonitoringDao != null) {
      return _logMonitoringDao;
    } else {
      synchronized(this) {
        if(_logMonitoringDao == null) {
          _logMonitoringDao = new LogMonitoringDao_Impl(this);
        }
        return _logMonitoringDao;
      }
    }
  }

  // Lazily creates and caches the DAO for SboxInfoEntity, following the same double-checked
  // pattern.
  @Override
  public SboxInfoDao getSboxInfoDao() {
    if (_sboxInfoDao != null) {
      return _sboxInfoDao;
    } else {
      synchronized(this) {
        if(_sboxInfoDao == null) {
          _sboxInfoDao = new SboxInfoDao_Impl(this);
        }
        return _sboxInfoDao;
      }
    }
  }

  // Lazily creates and caches the DAO for CabinetInfoEntity. The instance is created at most once
  // per database object.
  @Override
  public CabinetInfoDao getCabinetInfoDao() {
    if (_cabinetInfoDao != null) {
      return _cabinetInfoDao;
    } else {
      synchronized(this) {
        if(_cabinetInfoDao == null) {
          _cabinetInfoDao = new CabinetInfoDao_Impl(this);
        }
        return _cabinetInfoDao;
      }
    }
  }

  // Lazily creates and caches the DAO for the module_item table. This is the last of the ten
  // getters, and each one keeps one instance per database object.
  @Override
  public ModuleItemDao getModuleItemDao() {
    if (_moduleItemDao != null) {
      return _moduleItemDao;
    } else {
      synchronized(this) {
        if(_moduleItemDao == null) {
          _moduleItemDao = new ModuleItemDao_Impl(this);
        }
        return _moduleItemDao;
      }
    }
  }
}
