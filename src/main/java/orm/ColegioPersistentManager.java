/*
 * Holds the single persistence manager from which every DAO takes its session; it is built on
 * first use with the entity classes it maps.
 */
package orm;

import org.orm.PersistentException;
import org.orm.PersistentManager;

/**
 * The persistence of the school's records, with the settings of hibernate.properties.
 */
public class ColegioPersistentManager extends PersistentManager {
	private static ColegioPersistentManager instancia;

	private ColegioPersistentManager() throws PersistentException {
		// Registers the ten entity classes; Persona's fields are mapped through its subclasses.
		super(Colegio.class, Curso.class, Profesor.class, Apoderado.class, Estudiante.class, Asignatura.class,
				Asistencia.class, Nota.class, Anotacion.class, Actividad.class);
	}

	/**
	 * If the constructor throws, instancia stays null and the next call tries again.
	 */
	public static ColegioPersistentManager instance() throws PersistentException {
		if (instancia == null)
			instancia = new ColegioPersistentManager();
		return instancia;
	}
}
