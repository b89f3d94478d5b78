/*
 * A dated activity of one subject, stored as an entity; getDia turns its date into a weekday
 * number counted from Monday.
 */
package orm;

import java.util.Calendar;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class Actividad {
	/**
	 * There is no setter; the database assigns the id on insert through its IDENTITY column, and a
	 * new object holds 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	/**
	 * Only the date part is stored, with no time of day.
	 */
	@Temporal(TemporalType.DATE)
	private Date fecha;
	private String nombre;
	@ManyToOne
	private Asignatura asignatura;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	/**
	 * The weekday of fecha, 1 for Monday to 7 for Sunday.
	 */
	public int getDia() {
		// Calendar uses the default time zone, and fecha must be set before this call because
		// setTime reads it.
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fecha);
		// Calendar counts Sunday as 1 to Saturday as 7, and this shifts the count to start on
		// Monday: Monday gives (2 + 5) % 7 + 1 = 1, and Sunday gives (1 + 5) % 7 + 1 = 7.
		return (calendario.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Asignatura getAsignatura() {
		return asignatura;
	}

	public void setAsignatura(Asignatura asignatura) {
		this.asignatura = asignatura;
	}
}
