/*
 * Static access to stored Actividad objects, each call going through the session of the shared
 * ColegioPersistentManager.
 */
package orm;

import org.orm.PersistentException;

public class ActividadDAO {
	/**
	 * condition and orderBy reach the session's query as given, with no parameters.
	 */
	public static Actividad[] listActividadByQuery(String condition, String orderBy) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Actividad.class, condition, orderBy);
	}

	/**
	 * Only builds an object in memory; it is stored once passed to save.
	 */
	public static Actividad createActividad() {
		return new Actividad();
	}

	public static void save(Actividad actividad) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(actividad);
	}

	public static void delete(Actividad actividad) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(actividad);
	}
}
