/*
 * Static access to stored Anotacion objects, each call going through the session of the shared
 * ColegioPersistentManager.
 */
package orm;

import org.orm.PersistentException;

public class AnotacionDAO {
	/**
	 * condition and orderBy reach the session's query as given, with no parameters.
	 */
	public static Anotacion[] listAnotacionByQuery(String condition, String orderBy) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Anotacion.class, condition, orderBy);
	}

	/**
	 * Only builds an object in memory; it is stored once passed to save.
	 */
	public static Anotacion createAnotacion() {
		return new Anotacion();
	}

	public static void save(Anotacion anotacion) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(anotacion);
	}

	public static void delete(Anotacion anotacion) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(anotacion);
	}
}
