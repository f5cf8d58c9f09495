/*
 * Maps Patient objects to and from rows of the SQLite table Patient for DBFlow. Column order is
 * fixed by Patient_Table.getAllColumnProperties and repeated in the insert, compiled and creation
 * queries and in the order of the bind and load methods, so changing one column means changing all
 * of them together. The auto-incremented id is kept apart: insert paths bind only the seven text
 * fields, while the full paths add the id first.
 */
package com.gartenix.anaesthesia.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class Patient_Adapter extends ModelAdapter<Patient> {
  public Patient_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<Patient> getModelClass() {
    return Patient.class;
  }

  @Override
  public final String getTableName() {
    return "`Patient`";
  }

  /**
   * Called with the row id produced by an insert; longValue() narrows any Number type to the long
   * field.
   */
  @Override
  public final void updateAutoIncrement(Patient model, Number id ) {
    model.id =  id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Patient model) {
    return model.id;
  }

  /**
   * Names the column that updateAutoIncrement and getAutoIncrementingId work on.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Patient_Table.getAllColumnProperties();
  }

  /**
   * Each of the seven fields is written under its column key, or as SQL NULL when the getter
   * returns null, so every key is present in values; the id is left out so the AUTOINCREMENT
   * column gets its value from the database.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Patient model) {
    if (model.getPatientNum() != null) {
      values.put(Patient_Table.patientNum.getCursorKey(), model.getPatientNum());
    } else {
      values.putNull(Patient_Table.patientNum.getCursorKey());
    }
    if (model.getSex() != null) {
      values.put(Patient_Table.sex.getCursorKey(), model.getSex());
    } else {
      values.putNull(Patient_Table.sex.getCursorKey());
    }
    if (model.getBirthday() != null) {
      values.put(Patient_Table.birthday.getCursorKey(), model.getBirthday());
    } else {
      values.putNull(Patient_Table.birthday.getCursorKey());
    }
    if (model.getIsPremature() != null) {
      values.put(Patient_Table.isPremature.getCursorKey(), model.getIsPremature());
    } else {
      values.putNull(Patient_Table.isPremature.getCursorKey());
    }
    if (model.getHeight() != null) {
      values.put(Patient_Table.height.getCursorKey(), model.getHeight());
    } else {
      values.putNull(Patient_Table.height.getCursorKey());
    }
    if (model.getWeight() != null) {
      values.put(Patient_Table.weight.getCursorKey(), model.getWeight());
    } else {
      values.putNull(Patient_Table.weight.getCursorKey());
    }
    if (model.getSaveTime() != null) {
      values.put(Patient_Table.saveTime.getCursorKey(), model.getSaveTime());
    } else {
      values.putNull(Patient_Table.saveTime.getCursorKey());
    }
  }

  /**
   * Puts the id first and then reuses the insert mapping, giving all eight columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Patient model) {
    values.put(Patient_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Parameters are numbered from start + 1, so start shifts all seven fields past any parameters
   * bound earlier; with start 0 they take positions 1 to 7, matching the seven placeholders of
   * getInsertStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Patient model, int start) {
    if (model.getPatientNum() != null) {
      statement.bindString(start + 1, model.getPatientNum());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getSex() != null) {
      statement.bindString(start + 2, model.getSex());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getBirthday() != null) {
      statement.bindString(start + 3, model.getBirthday());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getIsPremature() != null) {
      statement.bindString(start + 4, model.getIsPremature());
    } else {
      statement.bindNull(start + 4);
    }
    if (model.getHeight() != null) {
      statement.bindString(start + 5, model.getHeight());
    } else {
      statement.bindNull(start + 5);
    }
    if (model.getWeight() != null) {
      statement.bindString(start + 6, model.getWeight());
    } else {
      statement.bindNull(start + 6);
    }
    if (model.getSaveTime() != null) {
      statement.bindString(start + 7, model.getSaveTime());
    } else {
      statement.bindNull(start + 7);
    }
  }

  /**
   * Binds the id at position 1 and passes start 1, so patientNum lands at 2 and saveTime at 8,
   * matching the eight placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, Patient model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Patient`(`patientNum`,`sex`,`birthday`,`isPremature`,`height`,`weight`,`saveTime`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Patient`(`id`,`patientNum`,`sex`,`birthday`,`isPremature`,`height`,`weight`,`saveTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  /**
   * id is the only non-text column; every patient field, height and weight included, is stored as
   * TEXT.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Patient`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`patientNum` TEXT,`sex` TEXT,`birthday` TEXT,`isPremature` TEXT,`height` TEXT,`weight` TEXT,`saveTime` TEXT);";
  }

  /**
   * Looks each column up by name; getColumnIndex gives -1 when the cursor lacks the column, and
   * that case or a NULL value sets id to 0 and any other field to null, so a cursor with only some
   * of the columns still loads.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, Patient model) {
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indexpatientNum = cursor.getColumnIndex("patientNum");
    if (indexpatientNum != -1 && !cursor.isNull(indexpatientNum)) {
      model.setPatientNum(cursor.getString(indexpatientNum));
    } else {
      model.setPatientNum(null);
    }
    int indexsex = cursor.getColumnIndex("sex");
    if (indexsex != -1 && !cursor.isNull(indexsex)) {
      model.setSex(cursor.getString(indexsex));
    } else {
      model.setSex(null);
    }
    int indexbirthday = cursor.getColumnIndex("birthday");
    if (indexbirthday != -1 && !cursor.isNull(indexbirthday)) {
      model.setBirthday(cursor.getString(indexbirthday));
    } else {
      model.setBirthday(null);
    }
    int indexisPremature = cursor.getColumnIndex("isPremature");
    if (indexisPremature != -1 && !cursor.isNull(indexisPremature)) {
      model.setIsPremature(cursor.getString(indexisPremature));
    } else {
      model.setIsPremature(null);
    }
    int indexheight = cursor.getColumnIndex("height");
    if (indexheight != -1 && !cursor.isNull(indexheight)) {
      model.setHeight(cursor.getString(indexheight));
    } else {
      model.setHeight(null);
    }
    int indexweight = cursor.getColumnIndex("weight");
    if (indexweight != -1 && !cursor.isNull(indexweight)) {
      model.setWeight(cursor.getString(indexweight));
    } else {
      model.setWeight(null);
    }
    int indexsaveTime = cursor.getColumnIndex("saveTime");
    if (indexsaveTime != -1 && !cursor.isNull(indexsaveTime)) {
      model.setSaveTime(cursor.getString(indexsaveTime));
    } else {
      model.setSaveTime(null);
    }
  }

  /**
   * An id of 0 or less is treated as unsaved and returns false without querying; otherwise it
   * counts rows whose id equals the model's id.
   */
  @Override
  public final boolean exists(Patient model) {
    return model.id > 0 &&  new Select(Method.count()).from(Patient.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  /**
   * The primary key condition is id alone, e.g. a model with id 5 gives a clause id = 5.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(Patient model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Patient_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final Patient newInstance() {
    return new Patient();
  }

  /**
   * Delegates to Patient_Table, which throws IllegalArgumentException for an unknown column name.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return Patient_Table.getProperty(name);
  }
}
