/*
 * Static access to stored Asignatura objects, each call going through the session of the shared
 * ColegioPersistentManager.
 */
package orm;

import org.orm.PersistentException;

public class AsignaturaDAO {
	/**
	 * condition and orderBy reach the session's query as given, with no parameters.
	 */
	public static Asignatura[] listAsignaturaByQuery(String condition, String orderBy) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Asignatura.class, condition, orderBy);
	}

	/**
	 * Only builds an object in memory; it is stored once passed to save.
	 */
	public static Asignatura createAsignatura() {
		return new Asignatura();
	}

	public static void save(Asignatura asignatura) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(asignatura);
	}

	public static void delete(Asignatura asignatura) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(asignatura);
	}
}
