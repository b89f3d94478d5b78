package orm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import src.logica.Search;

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

	/**
	 * The codes of the student's courses, as values for Search.addFilterIn.
	 */
	public Integer[] getCursosActuales() {
		return new Integer[] { curso.getCodigo() };
	}

	/**
	 * The subjects of the student's course, when the filter's "curso" takes it.
	 */
	public Asignatura[] getAsignaturas(Search filtro) {
		return filtro.acepta("curso", curso.getCodigo()) ? Search.buscarAsignaturas(curso) : new Asignatura[0];
	}

	/**
	 * The activities of those subjects that pass the filter's "asignatura" (a subject's code).
	 */
	public List<Actividad> getActividades(Search filtro) {
		List<Actividad> actividades = new ArrayList<Actividad>();
		for (Asignatura asignatura : getAsignaturas(filtro))
			if (filtro.acepta("asignatura", asignatura.getCodigo()))
				actividades.addAll(Arrays.asList(Search.buscarActividades(asignatura)));
		return actividades;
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
