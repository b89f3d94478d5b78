/*
 * A course of one school, identified by a number and a letter (as in 1A), that reaches its
 * students and its subjects' notes through Search. A Search filter decides what is kept, asked key
 * by key: "curso" with this course's code, "asignatura" with a subject's code and "estudiante"
 * with a student's RUT.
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
public class Curso {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int idCurso;
	private int numeroCurso;
	private String letraCurso;
	@ManyToOne
	private Colegio colegio;

	public int getIdCurso() {
		return idCurso;
	}

	/**
	 * Returns idCurso, the same value as getIdCurso.
	 */
	public int getCodigo() {
		return idCurso;
	}

	/**
	 * The course's students, when the filter's "curso" takes this course.
	 */
	public Estudiante[] getEstudiantes(Search filtro) {
		// A rejected course gives an empty array, not null.
		return filtro.acepta("curso", getCodigo()) ? Search.buscarEstudiantes(this) : new Estudiante[0];
	}

	/**
	 * The notes of the course's subjects that pass the filter's "estudiante" (a rut) and
	 * "asignatura" (a subject's code).
	 */
	public List<Nota> getNotas(Search filtro) {
		List<Nota> notas = new ArrayList<Nota>();
		// Notes come out subject by subject in Search's order; each note must have a student,
		// because its RUT is read.
		for (Asignatura asignatura : Search.buscarAsignaturas(this))
			if (filtro.acepta("asignatura", asignatura.getCodigo()))
				for (Nota nota : Search.buscarNotas(asignatura))
					if (filtro.acepta("estudiante", nota.getEstudiante().getRut()))
						notas.add(nota);
		return notas;
	}

	public int getNumeroCurso() {
		return numeroCurso;
	}

	public void setNumeroCurso(int numeroCurso) {
		this.numeroCurso = numeroCurso;
	}

	public String getLetraCurso() {
		return letraCurso;
	}

	public void setLetraCurso(String letraCurso) {
		this.letraCurso = letraCurso;
	}

	public Colegio getColegio() {
		return colegio;
	}

	public void setColegio(Colegio colegio) {
		this.colegio = colegio;
	}
}
