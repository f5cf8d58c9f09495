/*
 * Deletes Patient rows from the DBFlow database by id.
 */
package com.gartenix.anaesthesia.util;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.db.Patient_Table;

import java.util.List;

public class DbFlowManager {


	public static void delete(long id) {
		// Every Patient whose id matches is deleted one by one; an unknown id gives an empty list,
		// so nothing happens.
		List<Patient> record = SQLite.select().from(Patient.class).where(Patient_Table.id.eq(id)).queryList();
		for(int j=0; j<record.size();j++){
			Patient p = record.get(j);
			p.delete();
		}
	}
	
}
