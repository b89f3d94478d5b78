/*
 * Static access to stored guardians through the shared ColegioPersistentManager's session;
 * queryApoderado also forwards parameters for the condition.
 */
package orm;

import org.orm.PersistentException;

public class ApoderadoDAO {
	/**
	 * Same as queryApoderado with no parameters, which arrive there as an empty array.
	 */
	public static Apoderado[] listApoderadoByQuery(String condition, String orderBy) throws PersistentException {
		return queryApoderado(condition, orderBy);
	}

	/**
	 * parametros go to the session's query together with condition and orderBy, all as given.
	 */
	public static Apoderado[] queryApoderado(String condition, String orderBy, Object... parametros) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Apoderado.class, condition, orderBy, parametros);
	}

	/**
	 * Only builds an unsaved object in memory.
	 */
	public static Apoderado createApoderado() {
		return new Apoderado();
	}

	public static void save(Apoderado apoderado) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(apoderado);
	}

	public static void delete(Apoderado apoderado) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(apoderado);
	}
}
