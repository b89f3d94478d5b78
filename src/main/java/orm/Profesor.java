/*
 * A teacher of one school, linked to one course, who finds the courses of the subjects he teaches
 * through Search.
 */
package orm;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import src.logica.Search;

@Entity
public class Profesor extends Persona {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int IDProfesor;
	@ManyToOne
	private Colegio colegio;
	/**
	 * A single course held directly, separate from the courses that getCursos derives from
	 * subjects.
	 */
	@ManyToOne
	private Curso curso;

	public int getIDProfesor() {
		return IDProfesor;
	}

	/**
	 * The courses of the subjects he teaches, each once.
	 */
	public List<Curso> getCursos() {
		List<Curso> cursos = new ArrayList<Curso>();
		// contains relies on Curso's equals, inherited from Object, so a course counts as already
		// listed only when the same instance comes back; order follows first appearance.
		for (Asignatura asignatura : Search.buscarAsignaturas(this))
			if (!cursos.contains(asignatura.getCurso()))
				cursos.add(asignatura.getCurso());
		return cursos;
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
