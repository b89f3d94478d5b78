/*
 * Static access to stored marks through the shared ColegioPersistentManager's session.
 */
package orm;

import org.orm.PersistentException;

public class NotaDAO {
	/**
	 * condition and orderBy reach the session's query as given.
	 */
	public static Nota[] listNotaByQuery(String condition, String orderBy) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Nota.class, condition, orderBy);
	}

	/**
	 * Only builds an unsaved object in memory.
	 */
	public static Nota createNota() {
		return new Nota();
	}

	public static void save(Nota nota) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(nota);
	}

	public static void delete(Nota nota) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(nota);
	}
}
