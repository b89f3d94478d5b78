// Stand-in for the ORM runtime library (package org.orm), which no registry serves.
package org.orm;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * A Hibernate transaction of the manager's kept session.
 */
public class PersistentTransaction {
	private final Session sesion;
	private final Transaction transaccion;

	PersistentTransaction(Session sesion) {
		this.sesion = sesion;
		this.transaccion = sesion.beginTransaction();
	}

	public void commit() throws PersistentException {
		try {
			transaccion.commit();
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}

	/**
	 * Also empties the session: after a failed change its objects no longer match the database.
	 */
	public void rollback() throws PersistentException {
		try {
			if (transaccion.getStatus().canRollback())
				transaccion.rollback();
			sesion.clear();
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}
}
