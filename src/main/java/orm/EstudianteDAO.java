/*
 * Static access to stored students through the shared ColegioPersistentManager's session;
 * queryEstudiante also forwards parameters for the condition.
 */
package orm;

import org.orm.PersistentException;

public class EstudianteDAO {
	/**
	 * Same as queryEstudiante with no parameters, which arrive there as an empty array.
	 */
	public static Estudiante[] listEstudianteByQuery(String condition, String orderBy) throws PersistentException {
		return queryEstudiante(condition, orderBy);
	}

	/**
	 * parametros go to the session's query together with condition and orderBy, all as given.
	 */
	public static Estudiante[] queryEstudiante(String condition, String orderBy, Object... parametros) throws PersistentException {
		return ColegioPersistentManager.instance().getSession().query(Estudiante.class, condition, orderBy, parametros);
	}

	/**
	 * Only builds an unsaved object in memory.
	 */
	public static Estudiante createEstudiante() {
		return new Estudiante();
	}

	public static void save(Estudiante estudiante) throws PersistentException {
		ColegioPersistentManager.instance().getSession().saveOrUpdate(estudiante);
	}

	public static void delete(Estudiante estudiante) throws PersistentException {
		ColegioPersistentManager.instance().getSession().delete(estudiante);
	}
}
