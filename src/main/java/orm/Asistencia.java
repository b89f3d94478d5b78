/*
 * Entity pairing one student and one date with whether the student attended; the database supplies
 * the id.
 */
package orm;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Un dia de un estudiante, presente o no.
 */
@Entity
public class Asistencia {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	/**
	 * Only the date part is stored, with no time of day.
	 */
	@Temporal(TemporalType.DATE)
	private Date fecha;
	/**
	 * Defaults to false, so a new record reads as absent until setPresente(true) is called.
	 */
	private boolean presente;
	@ManyToOne
	private Estudiante estudiante;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public boolean isPresente() {
		return presente;
	}

	public void setPresente(boolean presente) {
		this.presente = presente;
	}

	public Estudiante getEstudiante() {
		return estudiante;
	}

	public void setEstudiante(Estudiante estudiante) {
		this.estudiante = estudiante;
	}
}
