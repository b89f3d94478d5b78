/*
 * Static access to stored Asistencia objects, each call going through the session of the shared
 * ColegioPersistentManager.
 */
package orm;

import org.orm.PersistentException;

public class AsistenciaDAO {
	/**
	 * condition and orderBy reach the session's query as given, with no parameters.
	 */
	public static Asistencia[] listAsistenciaByQuery(String condition, String orderBy) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Asistencia.class, condition, orderBy);
	}

	/**
	 * Only builds an object in memory; it is stored once passed to save.
	 */
	public static Asistencia createAsistencia() {
		return new Asistencia();
	}

	public static void save(Asistencia asistencia) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(asistencia);
	}

	public static void delete(Asistencia asistencia) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(asistencia);
	}
}
