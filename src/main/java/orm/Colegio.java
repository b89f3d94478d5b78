/*
 * A school, known by its generated id and its name.
 */
package orm;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class Colegio {
	/**
	 * The database sets the id on insert; no setter exists.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int IDColegio;
	private String nombre;

	public int getIDColegio() {
		return IDColegio;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
