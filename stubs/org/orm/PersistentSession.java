// Stand-in for the ORM runtime library (package org.orm), which no registry serves.
package org.orm;

import java.lang.reflect.Array;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.query.NativeQuery;

/**
 * The one Hibernate session of a PersistentManager.
 */
public class PersistentSession {
	final Session sesion;

	PersistentSession(Session sesion) {
		this.sesion = sesion;
	}

	public PersistentTransaction beginTransaction() throws PersistentException {
		try {
			return new PersistentTransaction(sesion);
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}

	public void saveOrUpdate(Object objeto) throws PersistentException {
		try {
			sesion.saveOrUpdate(objeto);
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}

	public void delete(Object objeto) throws PersistentException {
		try {
			sesion.delete(objeto);
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}

	/**
	 * Native SQL select of the rows of clase's table; condition and orderBy may be null, and each
	 * ? of condition takes the next of parametros.
	 */
	@SuppressWarnings("unchecked")
	public <T> T[] query(Class<T> clase, String condition, String orderBy, Object... parametros) throws PersistentException {
		String sql = "SELECT * FROM " + clase.getSimpleName();
		if (condition != null)
			sql += " WHERE " + condition;
		if (orderBy != null)
			sql += " ORDER BY " + orderBy;
		try {
			NativeQuery<T> consulta = sesion.createNativeQuery(sql, clase);
			for (int i = 0; i < parametros.length; i++)
				consulta.setParameter(i + 1, parametros[i]);
			List<T> filas = consulta.list();
			return filas.toArray((T[]) Array.newInstance(clase, filas.size()));
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}
}
