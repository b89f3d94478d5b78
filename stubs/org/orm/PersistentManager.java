// Stand-in for the ORM runtime library (package org.orm), which no registry serves.
package org.orm;

import org.hibernate.SessionFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;

/**
 * Hibernate over the mapped classes, with the settings of hibernate.properties (a system property
 * of the same name overrides one). Its one session is opened on first use and kept, so that one
 * record is one object across lookups.
 */
public abstract class PersistentManager {
	final Metadata metadata;
	private final SessionFactory fabrica;
	private PersistentSession sesion;

	protected PersistentManager(Class<?>... clases) throws PersistentException {
		try {
			MetadataSources fuentes = new MetadataSources(new StandardServiceRegistryBuilder().build());
			for (Class<?> clase : clases)
				fuentes.addAnnotatedClass(clase);
			metadata = fuentes.buildMetadata();
			fabrica = metadata.buildSessionFactory();
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}

	public PersistentSession getSession() throws PersistentException {
		try {
			if (sesion == null)
				sesion = new PersistentSession(fabrica.openSession());
			return sesion;
		} catch (RuntimeException e) {
			throw new PersistentException(e);
		}
	}

	/**
	 * Closes the kept session, so that the next getSession opens a new one.
	 */
	void cerrarSesion() {
		if (sesion != null)
			sesion.sesion.close();
		sesion = null;
	}
}
