/*
 * Static access to stored courses through the shared ColegioPersistentManager's session.
 */
package orm;

import org.orm.PersistentException;

public class CursoDAO {
	/**
	 * condition and orderBy reach the session's query as given.
	 */
	public static Curso[] listCursoByQuery(String condition, String orderBy) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Curso.class, condition, orderBy);
	}

	/**
	 * Only builds an unsaved object in memory.
	 */
	public static Curso createCurso() {
		return new Curso();
	}

	public static void save(Curso curso) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(curso);
	}

	public static void delete(Curso curso) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(curso);
	}
}
