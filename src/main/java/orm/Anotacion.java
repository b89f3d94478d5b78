/*
 * A remark that one teacher writes about one student, marked positive or not, stored as an entity.
 */
package orm;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Anotacion {
	/**
	 * The database assigns the id on insert through its IDENTITY column; no getter or setter reads
	 * or writes it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	/**
	 * Defaults to false, so a new remark counts as not positive until setEsPositiva(true) is
	 * called.
	 */
	private boolean esPositiva;
	private String texto;
	@ManyToOne
	private Estudiante estudiante;
	@ManyToOne
	private Profesor profesor;

	public boolean isEsPositiva() {
		return esPositiva;
	}

	public void setEsPositiva(boolean esPositiva) {
		this.esPositiva = esPositiva;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public Estudiante getEstudiante() {
		return estudiante;
	}

	public void setEstudiante(Estudiante estudiante) {
		this.estudiante = estudiante;
	}

	public Profesor getProfesor() {
		return profesor;
	}

	public void setProfesor(Profesor profesor) {
		this.profesor = profesor;
	}
}
