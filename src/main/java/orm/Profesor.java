package orm;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Profesor extends Persona {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int IDProfesor;
	@ManyToOne
	private Colegio colegio;
	@ManyToOne
	private Curso curso;

	public int getIDProfesor() {
		return IDProfesor;
	}

	public Colegio getColegio() {
		return colegio;
	}

	public void setColegio(Colegio colegio) {
		this.colegio = colegio;
	}

	public Curso getCurso() {
		return curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}
}
