// Stand-in for the ORM runtime library (package org.orm), which no registry serves.
package org.orm;

/**
 * Any failure of the persistence layer, wrapping its cause.
 */
public class PersistentException extends Exception {
	public PersistentException(Throwable causa) {
		super(causa);
	}
}
