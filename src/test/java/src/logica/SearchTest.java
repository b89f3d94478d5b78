/*
 * Tests Search's lookups against records stored directly through the DAO classes, not through
 * ExNihilo. guardar recreates the schema, saves every record inside one transaction and commits
 * it. Because the manager keeps a single session, Search hands back the very objects created here,
 * which the assertSame checks rely on. Each test covers a single-record lookup, a lookup that must
 * miss, the filtered arrays, and the unfiltered count of two.
 */
package src.logica;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.orm.ORMDatabaseInitiator;
import org.orm.PersistentTransaction;

import orm.*;

/**
 * Two of every record, stored through the DAOs, so that each lookup has one to leave out.
 */
public class SearchTest {
	private Colegio c1, c2;
	private Curso k1, k2;
	private Profesor p1, p2;
	private Apoderado a1, a2;
	private Estudiante e1, e2;
	private Asignatura s1, s2;
	private Asistencia as1, as2;
	private Nota n1, n2;
	private Anotacion an1, an2;
	private Actividad ac1, ac2;
	/**
	 * 86400000 ms is one day, so d2 is 259200000 ms after the epoch, three days past d1.
	 */
	private Date d1 = new Date(0), d2 = new Date(86400000L * 3);

	@Before
	public void guardar() throws Exception {
		// createSchema closes the kept session and recreates the tables, so no object from an
		// earlier test stays cached.
		ORMDatabaseInitiator.createSchema(ColegioPersistentManager.instance());
		// All saves share one transaction; the commit at the end puts every row in the tables
		// before any test runs its lookups.
		PersistentTransaction t = ColegioPersistentManager.instance().getSession().beginTransaction();
		c1 = colegio("Alfa");
		c2 = colegio("Beta");
		// Each course, teacher and guardian belongs to a different school, so the lookups filtered
		// by school or course return exactly one record.
		k1 = curso(1, "A", c1);
		k2 = curso(2, "B", c2);
		p1 = profesor("P1", c1, k1);
		p2 = profesor("P2", c2, k2);
		a1 = apoderado("A1", c1);
		a2 = apoderado("A2", c2);
		e1 = estudiante("E1", k1, a1);
		e2 = estudiante("E2", k2, a2);
		s1 = asignatura("Mate", k1, p1);
		s2 = asignatura("Lenguaje", k2, p2);
		// The helpers are called in dependency order, since each one takes records made by the
		// lines above.
		as1 = asistencia(e1, d1);
		as2 = asistencia(e2, d2);
		n1 = nota(e1, s1, 5.5);
		n2 = nota(e2, s2, 3.0);
		an1 = anotacion(e1, p1, "bien", true);
		an2 = anotacion(e2, p2, "mal", false);
		ac1 = actividad(s1, d1, "Prueba");
		ac2 = actividad(s2, d2, "Tarea");
		t.commit();
	}

	@Test
	public void colegios() {
		assertSame(c2, Search.buscarColegio("Beta"));
		// assertArrayEquals checks order, so this also requires buscarColegios to return the
		// schools in the order they were saved.
		assertArrayEquals(new Colegio[] { c1, c2 }, Search.buscarColegios());
	}

	@Test
	public void cursos() {
		assertSame(k2, Search.buscarCurso(2, "B"));
		// Number 2 and letter "A" each exist, but not in the same course, so the lookup misses.
		assertNull(Search.buscarCurso(2, "A"));
		assertArrayEquals(new Curso[] { k1 }, Search.buscarCursos(c1));
		assertEquals(2, Search.buscarCursos().length);
	}

	@Test
	public void apoderados() {
		assertSame(a2, Search.buscarApoderado("A2"));
		assertArrayEquals(new Apoderado[] { a1 }, Search.buscarApoderados(c1));
		assertEquals(2, Search.buscarApoderados().length);
	}

	@Test
	public void estudiantes() {
		assertSame(e2, Search.buscarEstudiante("E2"));
		assertArrayEquals(new Estudiante[] { e1 }, Search.buscarEstudiantes(k1));
		assertArrayEquals(new Estudiante[] { e2 }, Search.buscarEstudiantes(a2));
		assertEquals(2, Search.buscarEstudiantes().length);
	}

	@Test
	public void profesores() {
		assertSame(p1, Search.buscarProfesor("P1"));
		assertArrayEquals(new Profesor[] { p2 }, Search.buscarProfesores(k2));
		assertArrayEquals(new Profesor[] { p1 }, Search.buscarProfesores(c1));
		assertEquals(2, Search.buscarProfesores().length);
	}

	@Test
	public void asignaturas() {
		assertSame(s1, Search.buscarAsignatura("Mate", k1));
		// "Mate" exists only in k1.
		assertNull(Search.buscarAsignatura("Mate", k2));
		assertArrayEquals(new Asignatura[] { s2 }, Search.buscarAsignaturas(k2));
		assertArrayEquals(new Asignatura[] { s1 }, Search.buscarAsignaturas(p1));
		assertEquals(2, Search.buscarAsignaturas().length);
	}

	@Test
	public void asistencias() {
		// presente is never set by the helper, yet the lookup with false finds as1.
		assertSame(as1, Search.buscarAsistencia(e1, d1, false));
		// e1 has attendance on d1 only.
		assertNull(Search.buscarAsistencia(e1, d2, true));
		assertArrayEquals(new Asistencia[] { as2 }, Search.buscarAsistencias(e2));
		assertEquals(2, Search.buscarAsistencias().length);
	}

	@Test
	public void notas() {
		assertSame(n2, Search.buscarNota(e2, s2, 3.0));
		// e2's grade in s2 is 3.0, not 5.5.
		assertNull(Search.buscarNota(e2, s2, 5.5));
		assertArrayEquals(new Nota[] { n1 }, Search.buscarNotas(e1));
		assertArrayEquals(new Nota[] { n2 }, Search.buscarNotas(s2));
		assertEquals(2, Search.buscarNotas().length);
	}

	@Test
	public void anotaciones() {
		assertSame(an1, Search.buscarAnotacion(e1, p1, "bien", true));
		// an1 is stored as positive, so asking for a negative one misses.
		assertNull(Search.buscarAnotacion(e1, p1, "bien", false));
		assertArrayEquals(new Anotacion[] { an2 }, Search.buscarAnotaciones(e2));
		assertArrayEquals(new Anotacion[] { an1 }, Search.buscarAnotaciones(p1));
		assertEquals(2, Search.buscarAnotaciones().length);
	}

	@Test
	public void actividades() {
		assertSame(ac2, Search.buscarActividad(s2, d2, "Tarea"));
		// The date and name match ac2, but the subject is s1.
		assertNull(Search.buscarActividad(s1, d2, "Tarea"));
		assertArrayEquals(new Actividad[] { ac1 }, Search.buscarActividades(s1));
		// buscarActividades has overloads for a Date and for a String name, besides the subject.
		assertArrayEquals(new Actividad[] { ac2 }, Search.buscarActividades(d2));
		assertArrayEquals(new Actividad[] { ac1 }, Search.buscarActividades("Prueba"));
		assertEquals(2, Search.buscarActividades().length);
	}

	@Test
	public void rutDesconocido() {
		// An unknown rut gives null for each of the three person types, not an exception.
		assertNull(Search.buscarEstudiante("nadie"));
		assertNull(Search.buscarApoderado("nadie"));
		assertNull(Search.buscarProfesor("nadie"));
	}

	/**
	 * Each helper makes an object through its DAO, sets only the fields the lookups use, saves it
	 * in the open transaction and returns it for later assertSame checks.
	 */
	private static Colegio colegio(String nombre) throws Exception {
		Colegio c = ColegioDAO.createColegio();
		c.setNombre(nombre);
		ColegioDAO.save(c);
		return c;
	}

	private static Curso curso(int numero, String letra, Colegio colegio) throws Exception {
		Curso c = CursoDAO.createCurso();
		c.setNumeroCurso(numero);
		c.setLetraCurso(letra);
		c.setColegio(colegio);
		CursoDAO.save(c);
		return c;
	}

	/**
	 * A teacher carries both a school and a course, so buscarProfesores can filter by either.
	 */
	private static Profesor profesor(String rut, Colegio colegio, Curso curso) throws Exception {
		Profesor p = ProfesorDAO.createProfesor();
		p.setRut(rut);
		p.setColegio(colegio);
		p.setCurso(curso);
		ProfesorDAO.save(p);
		return p;
	}

	private static Apoderado apoderado(String rut, Colegio colegio) throws Exception {
		Apoderado a = ApoderadoDAO.createApoderado();
		a.setRut(rut);
		a.setColegio(colegio);
		ApoderadoDAO.save(a);
		return a;
	}

	private static Estudiante estudiante(String rut, Curso curso, Apoderado apoderado) throws Exception {
		Estudiante e = EstudianteDAO.createEstudiante();
		e.setRut(rut);
		e.setCurso(curso);
		e.setApoderado(apoderado);
		EstudianteDAO.save(e);
		return e;
	}

	private static Asignatura asignatura(String nombre, Curso curso, Profesor profesor) throws Exception {
		Asignatura a = AsignaturaDAO.createAsignatura();
		a.setNombreMateria(nombre);
		a.setCurso(curso);
		a.setProfesor(profesor);
		AsignaturaDAO.save(a);
		return a;
	}

	/**
	 * presente is left unset here.
	 */
	private static Asistencia asistencia(Estudiante estudiante, Date fecha) throws Exception {
		Asistencia a = AsistenciaDAO.createAsistencia();
		a.setEstudiante(estudiante);
		a.setFecha(fecha);
		AsistenciaDAO.save(a);
		return a;
	}

	private static Nota nota(Estudiante estudiante, Asignatura asignatura, double valor) throws Exception {
		Nota n = NotaDAO.createNota();
		n.setEstudiante(estudiante);
		n.setAsignatura(asignatura);
		n.setValor(valor);
		NotaDAO.save(n);
		return n;
	}

	private static Anotacion anotacion(Estudiante estudiante, Profesor profesor, String texto, boolean positiva) throws Exception {
		Anotacion a = AnotacionDAO.createAnotacion();
		a.setEstudiante(estudiante);
		a.setProfesor(profesor);
		a.setTexto(texto);
		a.setEsPositiva(positiva);
		AnotacionDAO.save(a);
		return a;
	}

	private static Actividad actividad(Asignatura asignatura, Date fecha, String nombre) throws Exception {
		Actividad a = ActividadDAO.createActividad();
		a.setAsignatura(asignatura);
		a.setFecha(fecha);
		a.setNombre(nombre);
		ActividadDAO.save(a);
		return a;
	}
}
