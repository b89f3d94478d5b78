/*
 * Static access to stored schools through the session of the shared ColegioPersistentManager.
 */
package orm;

import org.orm.PersistentException;

public class ColegioDAO {
	/**
	 * condition and orderBy reach the session's query as given.
	 */
	public static Colegio[] listColegioByQuery(String condition, String orderBy) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Colegio.class, condition, orderBy);
	}

	/**
	 * Only builds an unsaved object in memory.
	 */
	public static Colegio createColegio() {
		return new Colegio();
	}

	public static void save(Colegio colegio) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(colegio);
	}

	public static void delete(Colegio colegio) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(colegio);
	}
}
