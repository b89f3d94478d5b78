/*
 * A guardian, with the personal data inherited from Persona and the school it belongs to.
 */
package orm;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Apoderado extends Persona {
	/**
	 * The database generates the id on insert; only a getter exists.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int IDApoderado;
	/**
	 * Stored in the column idColegio of the guardian's table.
	 */
	@ManyToOne
	@JoinColumn(name = "idColegio")
	private Colegio colegio;

	public int getIDApoderado() {
		return IDApoderado;
	}

	public Colegio getColegio() {
		return colegio;
	}

	public void setColegio(Colegio colegio) {
		this.colegio = colegio;
	}
}
