/*
 * Shared RUT and name fields that Estudiante, Apoderado and Profesor inherit; as a mapped
 * superclass it has no table of its own, so these columns land in each subclass's table.
 */
package orm;

import javax.persistence.MappedSuperclass;

/**
 * Datos comunes de estudiantes, apoderados y profesores.
 */
@MappedSuperclass
public abstract class Persona {
	/**
	 * Kept as text such as "11111111-1"; no format is checked here.
	 */
	private String rut;
	private String nombre;
	private String apellido;

	public String getRut() {
		return rut;
	}

	public void setRut(String rut) {
		this.rut = rut;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}
}
