/*
 * A subject of one course, taught by one teacher and keyed by a code that the database generates.
 */
package orm;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Asignatura {
	/**
	 * The database assigns the code on insert; getIDAsignatura and getCodigo both return this same
	 * value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int codigo;
	private String nombreMateria;
	/**
	 * Many subjects can point to the same course, and many to the same teacher.
	 */
	@ManyToOne
	private Curso curso;
	@ManyToOne
	private Profesor profesor;

	public int getIDAsignatura() {
		return codigo;
	}

	public int getCodigo() {
		return codigo;
	}

	public String getNombreMateria() {
		return nombreMateria;
	}

	public void setNombreMateria(String nombreMateria) {
		this.nombreMateria = nombreMateria;
	}

	public Curso getCurso() {
		return curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	public Profesor getProfesor() {
		return profesor;
	}

	public void setProfesor(Profesor profesor) {
		this.profesor = profesor;
	}
}
