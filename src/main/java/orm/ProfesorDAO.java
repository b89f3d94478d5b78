/*
 * Static access to stored teachers through the shared ColegioPersistentManager's session;
 * queryProfesor also forwards parameters for the condition.
 */
package orm;

import org.orm.PersistentException;

public class ProfesorDAO {
	/**
	 * Same as queryProfesor with no parameters, which arrive there as an empty array.
	 */
	public static Profesor[] listProfesorByQuery(String condition, String orderBy) throws PersistentException {
		return queryProfesor(condition, orderBy);
	}

	/**
	 * parametros go to the session's query together with condition and orderBy, all as given.
	 */
	public static Profesor[] queryProfesor(String condition, String orderBy, Object... parametros) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Profesor.class, condition, orderBy, parametros);
	}

	/**
	 * Only builds an unsaved object in memory.
	 */
	public static Profesor createProfesor() {
		return new Profesor();
	}

	public static void save(Profesor profesor) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(profesor);
	}

	public static void delete(Profesor profesor) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(profesor);
	}
}
