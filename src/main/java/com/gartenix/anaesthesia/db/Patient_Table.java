/*
 * Holds the typed column properties of the Patient table and resolves a column name to its
 * property, for query building and content-provider lookups.
 */
package com.gartenix.anaesthesia.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Patient_Table {
  /**
   * The only long-typed column; the other seven are string properties.
   */
  public static final LongProperty id = new LongProperty(Patient.class, "id");

  public static final Property<String> patientNum = new Property<String>(Patient.class, "patientNum");

  public static final Property<String> sex = new Property<String>(Patient.class, "sex");

  public static final Property<String> birthday = new Property<String>(Patient.class, "birthday");

  public static final Property<String> isPremature = new Property<String>(Patient.class, "isPremature");

  public static final Property<String> height = new Property<String>(Patient.class, "height");

  public static final Property<String> weight = new Property<String>(Patient.class, "weight");

  public static final Property<String> saveTime = new Property<String>(Patient.class, "saveTime");

  /**
   * Lets content-provider code turn a column name into a property by delegating to getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    public IProperty fromName(String propertyName) {
      return Patient_Table.getProperty(propertyName);
    }
  };

  /**
   * Returns a new array on each call, in the same column order as the table's creation query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,patientNum,sex,birthday,isPremature,height,weight,saveTime};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both plain and backticked names match, e.g. sex becomes `sex` and hits
    // the sex case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`patientNum`": {
        return patientNum;
      }
      case "`sex`": {
        return sex;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`isPremature`": {
        return isPremature;
      }
      case "`height`": {
        return height;
      }
      case "`weight`": {
        return weight;
      }
      case "`saveTime`": {
        return saveTime;
      }
      // Matching is exact and case-sensitive, so an unknown or differently cased name throws
      // instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
