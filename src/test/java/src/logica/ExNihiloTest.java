/*
 * Tests ExNihilo's create, modify and delete operations on a freshly built database, reading each
 * result back through Search. Before each test, crear rebuilds the tables and stores one school,
 * course, teacher, guardian, student and subject, kept in fields that the tests then change or
 * delete. The deletion tests check that removing a course, guardian, student, teacher or subject
 * also removes the records that hang on it. Setup order matters, because each creation takes the
 * record looked up just before it.
 */
package src.logica;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import orm.*;

public class ExNihiloTest {
	private Colegio colegio;
	private Curso curso;
	private Profesor profesor;
	private Apoderado apoderado;
	private Estudiante estudiante;
	private Asignatura asignatura;
	/**
	 * Date(0) is the epoch instant; the attendance and activity tests use this one object as a
	 * fixed date.
	 */
	private Date dia = new Date(0);

	@Before
	public void crear() {
		// Starts from empty tables, as fillYDeleteAll shows, so the [0] lookups below find the one
		// record made here and nothing left by an earlier test.
		ExNihilo.createDatabase();
		assertTrue(ExNihilo.crearColegio("C"));
		colegio = Search.buscarColegio("C");
		assertTrue(ExNihilo.crearCurso(1, "A", colegio));
		curso = Search.buscarCurso(1, "A");
		assertTrue(ExNihilo.crearProfesor(colegio, "Ana", "Rojas"));
		profesor = Search.buscarProfesores(colegio)[0];
		assertTrue(ExNihilo.crearApoderado(colegio, "Maria", "Gonzalez"));
		apoderado = Search.buscarApoderados(colegio)[0];
		assertTrue(ExNihilo.crearEstudiante("Camila", "Gonzalez", curso, apoderado));
		estudiante = Search.buscarEstudiantes(curso)[0];
		assertTrue(ExNihilo.crearAsignatura("Mate", curso, profesor));
		asignatura = Search.buscarAsignatura("Mate", curso);
	}

	@Test
	public void colegio() {
		assertTrue(ExNihilo.crearColegio("Otro"));
		Colegio otro = Search.buscarColegio("Otro");
		// The lookup under the new name returns the same instance that was found under the old
		// one, so modificarColegio changes the object in place.
		assertTrue(ExNihilo.modificarColegio(otro, "Nuevo"));
		assertSame(otro, Search.buscarColegio("Nuevo"));
		assertTrue(ExNihilo.eliminarColegio(otro));
		// After the extra school is deleted, only the setup school remains.
		assertArrayEquals(new Colegio[] { colegio }, Search.buscarColegios());
	}

	@Test
	public void curso() {
		assertTrue(ExNihilo.crearCurso(2, "B", colegio));
		Curso otro = Search.buscarCurso(2, "B");
		// A null argument leaves that field unchanged: the letter stays "B", so the course is now
		// found as (3, "B").
		assertTrue(ExNihilo.modificarCurso(otro, 3, null, null));
		assertSame(otro, Search.buscarCurso(3, "B"));
		ExNihilo.crearAsignatura("Arte", otro, profesor);
		ExNihilo.crearEstudiante("Tomas", "Soto", otro, apoderado);
		// Deleting the course also takes its subject "Arte" and its student Tomas, so only the
		// setup subject and student remain.
		assertTrue(ExNihilo.eliminarCurso(otro));
		assertNull(Search.buscarCurso(3, "B"));
		assertArrayEquals(new Asignatura[] { asignatura }, Search.buscarAsignaturas());
		assertArrayEquals(new Estudiante[] { estudiante }, Search.buscarEstudiantes());
	}

	@Test
	public void apoderado() {
		// The rut is set directly on the object, and modificarApoderado stores it along with the
		// new name, which lets buscarApoderado("33") find it.
		apoderado.setRut("33");
		assertTrue(ExNihilo.modificarApoderado(apoderado, "Juana", null));
		assertSame(apoderado, Search.buscarApoderado("33"));
		assertEquals("Gonzalez", apoderado.getApellido());
		assertTrue(ExNihilo.eliminarApoderado(apoderado));
		assertNull(Search.buscarApoderado("33"));
		// The setup student belonged to this guardian, so deleting the guardian leaves no
		// students.
		assertEquals(0, Search.buscarEstudiantes().length);
	}

	@Test
	public void estudiante() {
		estudiante.setRut("55");
		assertTrue(ExNihilo.modificarEstudiante(estudiante, "Cami", null, null, null));
		assertSame(estudiante, Search.buscarEstudiante("55"));
		ExNihilo.crearAsistencia(dia, true, estudiante);
		ExNihilo.crearNota(5.0, asignatura, estudiante);
		ExNihilo.crearAnotacion(true, "Bien", estudiante, profesor);
		assertTrue(ExNihilo.eliminarEstudiante(estudiante));
		assertNull(Search.buscarEstudiante("55"));
		// The student's attendance, grade and annotation are all deleted with it, so the sum of
		// the three counts is 0.
		assertEquals(0, Search.buscarAsistencias().length + Search.buscarNotas().length + Search.buscarAnotaciones().length);
	}

	@Test
	public void asistencia() {
		assertTrue(ExNihilo.crearAsistencia(dia, true, estudiante));
		Asistencia asistencia = Search.buscarAsistencia(estudiante, dia, true);
		// Only presente changes: the null date and student keep their values, so getFecha still
		// returns the same dia object.
		assertTrue(ExNihilo.modificarAsistencia(asistencia, null, false, null));
		assertFalse(asistencia.isPresente());
		assertSame(dia, asistencia.getFecha());
		assertTrue(ExNihilo.eliminarAsistencia(asistencia));
		// The lookup passes false because presente was changed to false above.
		assertNull(Search.buscarAsistencia(estudiante, dia, false));
	}

	@Test
	public void nota() {
		assertTrue(ExNihilo.crearNota(5.5, asignatura, estudiante));
		Nota nota = Search.buscarNota(estudiante, asignatura, 5.5);
		assertTrue(ExNihilo.modificarNota(nota, 6.0, null, null));
		assertSame(nota, Search.buscarNota(estudiante, asignatura, 6.0));
		assertTrue(ExNihilo.eliminarNota(nota));
		assertNull(Search.buscarNota(estudiante, asignatura, 6.0));
	}

	@Test
	public void anotacion() {
		assertTrue(ExNihilo.crearAnotacion(true, "Bien", estudiante, profesor));
		Anotacion anotacion = Search.buscarAnotacion(estudiante, profesor, "Bien", true);
		assertTrue(ExNihilo.modificarAnotacion(anotacion, false, null, null, null));
		assertSame(anotacion, Search.buscarAnotacion(estudiante, profesor, "Bien", false));
		assertTrue(ExNihilo.eliminarAnotacion(anotacion));
		assertNull(Search.buscarAnotacion(estudiante, profesor, "Bien", false));
	}

	@Test
	public void profesor() {
		profesor.setRut("11");
		// setCurso is stored by the modificarProfesor call that follows, which is why
		// buscarProfesores(curso) then finds this teacher.
		profesor.setCurso(curso);
		assertTrue(ExNihilo.modificarProfesor(profesor, null, "Perez"));
		assertSame(profesor, Search.buscarProfesor("11"));
		assertArrayEquals(new Profesor[] { profesor }, Search.buscarProfesores(curso));
		ExNihilo.crearAnotacion(true, "Bien", estudiante, profesor);
		assertTrue(ExNihilo.eliminarProfesor(profesor));
		assertNull(Search.buscarProfesor("11"));
		// The setup subject and the new annotation both point at this teacher, and both are gone
		// after the teacher is deleted.
		assertEquals(0, Search.buscarAsignaturas().length + Search.buscarAnotaciones().length);
	}

	@Test
	public void asignatura() {
		assertTrue(ExNihilo.modificarAsignatura(asignatura, "Arte", null, null));
		assertSame(asignatura, Search.buscarAsignatura("Arte", curso));
		ExNihilo.crearNota(5.0, asignatura, estudiante);
		ExNihilo.crearActividad(dia, "Prueba", asignatura);
		assertTrue(ExNihilo.eliminarAsignatura(asignatura));
		assertNull(Search.buscarAsignatura("Arte", curso));
		// The grade and the activity both hang on the subject, so both are removed with it.
		assertEquals(0, Search.buscarNotas().length + Search.buscarActividades().length);
	}

	@Test
	public void actividad() {
		assertTrue(ExNihilo.crearActividad(dia, "Prueba", asignatura));
		Actividad actividad = Search.buscarActividad(asignatura, dia, "Prueba");
		// Only the name changes from "Prueba" to "Tarea"; the null date and subject are kept.
		assertTrue(ExNihilo.modificarActividad(actividad, null, "Tarea", null));
		assertArrayEquals(new Actividad[] { actividad }, Search.buscarActividades("Tarea"));
		assertTrue(ExNihilo.eliminarActividad(actividad));
		assertEquals(0, Search.buscarActividades().length);
	}

	@Test
	public void cambioRechazado() {
		// With a teacher assigned to the course, eliminarCurso returns false and the course stays.
		// This differs from curso(), where a course with students and subjects is deleted.
		profesor.setCurso(curso);
		ExNihilo.modificarProfesor(profesor, null, null);
		assertFalse(ExNihilo.eliminarCurso(curso));
		assertNotNull(Search.buscarCurso(1, "A"));
	}

	@Test
	public void fillYDeleteAll() {
		// Clears what crear stored, so the counts below come from fill alone.
		ExNihilo.createDatabase();
		assertEquals(0, Search.buscarColegios().length);
		ExNihilo.fill();
		// fill yields 2 courses and 2 guardians, 2 pupils for guardian 33333333-3 and 2 subjects
		// per teacher. It also yields 9 attendance records, 6 grades, 2 annotations and 4
		// activities.
		assertEquals(2, Search.buscarCursos().length);
		assertEquals(2, Search.buscarApoderados().length);
		assertEquals(2, Search.buscarEstudiantes(Search.buscarApoderado("33333333-3")).length);
		for (Profesor p : Search.buscarProfesores())
			assertEquals(2, Search.buscarAsignaturas(p).length);
		assertEquals(9, Search.buscarAsistencias().length);
		assertEquals(6, Search.buscarNotas().length);
		assertEquals(2, Search.buscarAnotaciones().length);
		assertEquals(4, Search.buscarActividades().length);
		// deleteAll must leave every table empty, so the total of all ten counts is 0.
		ExNihilo.deleteAll();
		assertEquals(0, Search.buscarColegios().length + Search.buscarCursos().length + Search.buscarProfesores().length
				+ Search.buscarApoderados().length + Search.buscarEstudiantes().length + Search.buscarAsignaturas().length
				+ Search.buscarAsistencias().length + Search.buscarNotas().length + Search.buscarAnotaciones().length
				+ Search.buscarActividades().length);
	}
}
