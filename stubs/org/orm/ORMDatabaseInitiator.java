// Stand-in for the ORM runtime library (package org.orm), which no registry serves.
package org.orm;

import java.util.EnumSet;

import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.schema.TargetType;

public class ORMDatabaseInitiator {
	/**
	 * Drops and creates the tables of the manager's mapped classes. The manager's session is
	 * closed first, so no object of the old tables is kept.
	 */
	public static void createSchema(PersistentManager manager) throws PersistentException {
		manager.cerrarSesion();
		try {
			new SchemaExport().create(EnumSet.of(TargetType.DATABASE), manager.metadata);
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}
}
