package orm;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Estudiante extends Persona {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int IDEstudiante;
	@ManyToOne
	private Curso curso;
	@ManyToOne
	private Apoderado apoderado;

	public int getIDEstudiante() {
		return IDEstudiante;
	}

	public Curso getCurso() {
		return curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	public Apoderado getApoderado() {
		return apoderado;
	}

	public void setApoderado(Apoderado apoderado) {
		this.apoderado = apoderado;
	}
}
