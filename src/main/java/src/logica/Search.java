/*
 * Looks up school records (activities, annotations, guardians, subjects, attendance, schools,
 * courses, students, grades and teachers) through the orm DAO classes. Most lookups fetch every
 * row of one entity with its DAO's list...ByQuery(null, null) and then filter that array in
 * memory, matching related objects by their IDs. The RUT lookups and buscarApoderados(Colegio)
 * pass their condition to a DAO query instead. Single-record finders return the first match or
 * null, and list finders return a new array that is empty when nothing matches. A
 * PersistentException is caught, so a failed read looks the same as having no data.
 */
package src.logica;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.orm.PersistentException;

import orm.*;

import java.util.Date;
import java.text.SimpleDateFormat;

public class Search {
	/**
	 * Shared by every call; the pattern keeps only year, month and day, so two times on the same
	 * day format to the same text.
	 */
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * A filter that the reports hand to the entities: per property name, the values it accepts.
	 */
	private HashMap<String, List<Object>> filtros = new HashMap<String, List<Object>>();

	/**
	 * HashMap.put replaces any earlier filter for the same property. Calling with no values stores
	 * an empty list, which makes acepta reject every value for that property.
	 */
	public void addFilterIn(String propiedad, Object... valores) {
		filtros.put(propiedad, Arrays.asList(valores));
	}

	/**
	 * Stored as a one-element list, so an equality filter and an in-filter behave the same in
	 * acepta. It also overwrites any earlier filter on the property.
	 */
	public void addFilterEqual(String propiedad, Object valor) {
		addFilterIn(propiedad, valor);
	}

	/**
	 * A property without a filter accepts any value.
	 */
	public boolean acepta(String propiedad, Object valor) {
		// List.contains compares with equals, so the types must match: a filter holding Integer 3
		// rejects Long 3L.
		return !filtros.containsKey(propiedad) || filtros.get(propiedad).contains(valor);
	}
	
	/**
	 * Narrows the activities to the given day first, then checks the subject ID and the exact
	 * name. The first match in DAO order wins.
	 */
	public static Actividad buscarActividad(Asignatura asignatura, Date fecha, String nombre) {
		Actividad[] actividades = buscarActividades(fecha);
		
		for (Actividad a : actividades) {
			if (a.getAsignatura().getIDAsignatura() == asignatura.getIDAsignatura() 
					&& a.getNombre().equals(nombre))
				return a;
		}
		
		return null;
	}

	/**
	 * Filters in memory by subject ID, after a full fetch of all activities.
	 */
	public static Actividad[] buscarActividades(Asignatura asignatura) {
		List<Actividad> lista = new ArrayList<Actividad>();
		Actividad[] actividades = buscarActividades();
		
		for (Actividad a : actividades)
			if (a.getAsignatura().getIDAsignatura() == asignatura.getIDAsignatura())
				lista.add(a);
		
		return lista.toArray(new Actividad[lista.size()]);
	}

	/**
	 * Activities with no date are skipped, and the time of day is ignored. For example, an
	 * activity stored in the afternoon still matches a fecha taken that morning.
	 */
	public static Actividad[] buscarActividades(Date fecha) {
		List<Actividad> lista = new ArrayList<Actividad>();
		String fechaTexto = format.format(fecha);
		Actividad[] actividades = buscarActividades();
		
		// Dates are compared by their formatted day
		for (Actividad a : actividades)
			if (a.getFecha() != null && format.format(a.getFecha()).equals(fechaTexto))
				lista.add(a);
		
		return lista.toArray(new Actividad[lista.size()]);
	}
	
	/**
	 * Exact, case-sensitive name match across all subjects.
	 */
	public static Actividad[] buscarActividades(String nombre) {
		Actividad[] actividades = buscarActividades();
		List<Actividad> lista = new ArrayList<Actividad>();
		
		for (Actividad a : actividades)
			if (a.getNombre().equals(nombre))
				lista.add(a);
		
		return lista.toArray(new Actividad[lista.size()]);
	}

	/**
	 * Every activity lookup goes through this method. On a PersistentException it returns an empty
	 * array, so callers simply find nothing.
	 */
	public static Actividad[] buscarActividades() {
		try {
			return ActividadDAO.listActividadByQuery(null, null);
		} catch (PersistentException e) {
			return new Actividad[]{};
		}
	}

	/**
	 * Only the given student's annotations are scanned. A hit needs the same teacher ID, identical
	 * text and the same positive or negative flag.
	 */
	public static Anotacion buscarAnotacion(Estudiante estudiante, Profesor profesor, String texto, boolean positiva) {
		Anotacion[] anotaciones = buscarAnotaciones(estudiante);
		
		for (Anotacion a : anotaciones)
			if (a.getProfesor().getIDProfesor() == profesor.getIDProfesor() 
					&& a.getTexto().equals(texto) 
					&& a.isEsPositiva() == positiva)
				return a;
		
		return null;
	}

	public static Anotacion[] buscarAnotaciones(Estudiante estudiante) {
		Anotacion[] anotaciones = buscarAnotaciones();
		List<Anotacion> lista = new ArrayList<Anotacion>();
		
		for (Anotacion a : anotaciones)
			if (a.getEstudiante().getIDEstudiante() == estudiante.getIDEstudiante())
				lista.add(a);
		
		return lista.toArray(new Anotacion[lista.size()]);
	}

	public static Anotacion[] buscarAnotaciones(Profesor profesor) {
		Anotacion[] anotaciones = buscarAnotaciones();
		List<Anotacion> lista = new ArrayList<Anotacion>();
		
		for (Anotacion a : anotaciones)
			if (a.getProfesor().getIDProfesor() == profesor.getIDProfesor())
				lista.add(a);
		
		return lista.toArray(new Anotacion[lista.size()]);
	}
	
	/**
	 * Base fetch for the annotation lookups. A failed read becomes an empty array.
	 */
	public static Anotacion[] buscarAnotaciones() {
		try {
			return AnotacionDAO.listAnotacionByQuery(null, null);
		} catch (PersistentException e) {
			return new Anotacion[]{};
		}
	}

	/**
	 * The RUT condition runs in the DAO query with the value bound as a parameter. If several rows
	 * share a RUT, only the first is returned. A failure also gives null, just like "not found".
	 */
	public static Apoderado buscarApoderado(String rut) {
		try {
			Apoderado[] resultado = ApoderadoDAO.queryApoderado("RUT=?", null, rut);
			
			return resultado.length > 0 ? resultado[0] : null;
		} catch (PersistentException e) {
			return null;
		}
	}
	
	/**
	 * Only this lookup filters by school inside the query. If the query throws, the list stays
	 * empty and an empty array is returned.
	 */
	public static Apoderado[] buscarApoderados(Colegio colegio) {
		List<Apoderado> list = new ArrayList<Apoderado>();
		
		try {
			Apoderado[] apoderados = ApoderadoDAO.queryApoderado("idColegio=?", null, colegio.getIDColegio());
			
			for (Apoderado apoderado : apoderados)
				list.add(apoderado);
		} catch (PersistentException e) {
			/* Return list */
		}
		
		return list.toArray(new Apoderado[list.size()]);
	}
	
	/**
	 * The loop copies the DAO result into a list, and the list is turned into a new array for the
	 * caller.
	 */
	public static Apoderado[] buscarApoderados() {
		List<Apoderado> list = new ArrayList<Apoderado>();
		
		try {
			Apoderado[] apoderados = ApoderadoDAO.listApoderadoByQuery(null, null);
			
			for (Apoderado apoderado : apoderados)
				list.add(apoderado);
		} catch (PersistentException e) {
			/* Return list */
		}
		
		return list.toArray(new Apoderado[list.size()]);
	}

	/**
	 * Matches names only within the course's subjects. The first subject with that name wins.
	 */
	public static Asignatura buscarAsignatura(String nombre, Curso curso) {
		Asignatura[] asignaturas = buscarAsignaturas(curso);
		
		for (Asignatura a : asignaturas)
			if (a.getNombreMateria().equals(nombre))
				return a;
		
		return null;
	}
	
	public static Asignatura[] buscarAsignaturas(Curso curso) {
		Asignatura[] asignaturas = buscarAsignaturas();
		List<Asignatura> lista = new ArrayList<Asignatura>();
		
		for (Asignatura a : asignaturas)
			if (a.getCurso().getIdCurso() == curso.getIdCurso())
				lista.add(a);
		
		return lista.toArray(new Asignatura[lista.size()]);
	}

	/**
	 * Filters all subjects by the teacher ID.
	 */
	public static Asignatura[] buscarAsignaturas(Profesor profesor) {
		Asignatura[] asignaturas = buscarAsignaturas();
		List<Asignatura> lista = new ArrayList<Asignatura>();
		
		for (Asignatura a : asignaturas)
			if (a.getProfesor().getIDProfesor() == profesor.getIDProfesor())
				lista.add(a);
		
		return lista.toArray(new Asignatura[lista.size()]);
	}
	
	/**
	 * Base fetch for the subject lookups. A failure yields an empty array.
	 */
	public static Asignatura[] buscarAsignaturas() {
		List<Asignatura> lista = new ArrayList<Asignatura>();
		
		try {
			Asignatura[] asignaturas = AsignaturaDAO.listAsignaturaByQuery(null, null);
			
			for (Asignatura asignatura : asignaturas)
				lista.add(asignatura);
		} catch (PersistentException e) {
			/* Return list */
		}
		
		return lista.toArray(new Asignatura[lista.size()]);
	}

	/**
	 * Unlike buscarActividades(Date), this uses Date.equals, which needs the exact same
	 * millisecond. A same-day value with a different time does not match.
	 */
	public static Asistencia buscarAsistencia(Estudiante estudiante, Date fecha, boolean presente) {
		Asistencia[] asistencias = buscarAsistencias(estudiante);
		
		for (Asistencia a : asistencias)
			if (a.getFecha() != null && a.getFecha().equals(fecha) && a.isPresente() == presente)
				return a;
		
		return null;
	}

	public static Asistencia[] buscarAsistencias(Estudiante estudiante) {
		Asistencia[] asistencias = buscarAsistencias();
		List<Asistencia> lista = new ArrayList<Asistencia>();
		
		for (Asistencia a : asistencias)
			if (a.getEstudiante().getIDEstudiante() == estudiante.getIDEstudiante())
				lista.add(a);
		
		return lista.toArray(new Asistencia[lista.size()]);
	}
	
	/**
	 * Base fetch for attendance. Empty on failure.
	 */
	public static Asistencia[] buscarAsistencias() {
		List<Asistencia> lista = new ArrayList<Asistencia>();
		
		try {
			Asistencia[] asistencias = AsistenciaDAO.listAsistenciaByQuery(null, null);
			
			for (Asistencia a : asistencias)
				lista.add(a);
		} catch (PersistentException e) {
			/* Return list */
		}
		
		return lista.toArray(new Asistencia[lista.size()]);
	}

	/**
	 * Exact name match across all schools. The first one found is returned.
	 */
	public static Colegio buscarColegio(String nombre) {
		Colegio[] colegios = buscarColegios();
		
		for (Colegio c : colegios)
			if (c.getNombre().equals(nombre))
				return c;
		
		return null;
	}

	public static Colegio[] buscarColegios() {
		List<Colegio> lista = new ArrayList<Colegio>();
		
		try {
			Colegio[] colegios = ColegioDAO.listColegioByQuery(null, null);
			
			for (Colegio colegio : colegios)
				lista.add(colegio);
		} catch (PersistentException e) {
			/* Return list */
		}
		
		return lista.toArray(new Colegio[lista.size()]);
	}

	/**
	 * Searches courses of every school, not just one. If two schools both have course 3 with
	 * letter B, whichever the DAO lists first is returned.
	 */
	public static Curso buscarCurso(int numero, String letra) {
		Curso[] cursos = buscarCursos();
		
		for (Curso c : cursos)
			if (c.getNumeroCurso() == numero && c.getLetraCurso().equals(letra))
				return c;
		
		return null;
	}

	/**
	 * Filters all courses by school ID in memory.
	 */
	public static Curso[] buscarCursos(Colegio colegio) {
		List<Curso> lista = new ArrayList<Curso>();
		Curso[] cursos = buscarCursos();
		
		for (Curso c : cursos)
			if (c.getColegio().getIDColegio() == colegio.getIDColegio())
				lista.add(c);
		
		return lista.toArray(new Curso[lista.size()]);
	}
	
	public static Curso[] buscarCursos() {
		List<Curso> lista = new ArrayList<Curso>();
		
		try {
			Curso[] cursos = CursoDAO.listCursoByQuery(null, null);
			
			for (Curso curso : cursos)
				lista.add(curso);
		} catch (PersistentException e) {
			/* Return list */
		}
		
		return lista.toArray(new Curso[lista.size()]);
	}

	/**
	 * RUT lookup in the query, the same way as buscarApoderado: first row or null.
	 */
	public static Estudiante buscarEstudiante(String rut) {
		try {
			Estudiante[] resultado = EstudianteDAO.queryEstudiante("RUT=?", null, rut);
			
			return resultado.length > 0 ? resultado[0] : null;
		} catch (PersistentException e) {
			return null;
		}
	}
	
	/**
	 * Keeps only the students whose course ID equals the given course's.
	 */
	public static Estudiante[] buscarEstudiantes(Curso curso) {
		Estudiante[] estudiantes = buscarEstudiantes();
		List<Estudiante> lista = new ArrayList<Estudiante>();
		
		for (Estudiante e : estudiantes)
			if (e.getCurso().getIdCurso() == curso.getIdCurso())
				lista.add(e);
		
		return lista.toArray(new Estudiante[lista.size()]);
	}

	/**
	 * Keeps only the students whose guardian ID matches.
	 */
	public static Estudiante[] buscarEstudiantes(Apoderado apoderado) {
		Estudiante[] estudiantes = buscarEstudiantes();
		List<Estudiante> lista = new ArrayList<Estudiante>();
		
		for (Estudiante e : estudiantes)
			if (e.getApoderado().getIDApoderado() == apoderado.getIDApoderado())
				lista.add(e);
		
		return lista.toArray(new Estudiante[lista.size()]);
	}
	
	/**
	 * The exception can only come from the DAO call, so the catch always returns an empty array.
	 */
	public static Estudiante[] buscarEstudiantes() {
		List<Estudiante> lista = new ArrayList<Estudiante>();
		
		try {
			Estudiante[] estudiantes = EstudianteDAO.listEstudianteByQuery(null, null);
		
			for (Estudiante e : estudiantes)
				lista.add(e);
		} catch (PersistentException e) {
			
		}
		
		return lista.toArray(new Estudiante[lista.size()]);
	}

	/**
	 * Compares the grade with ==, which needs an exact double match. A stored 5.5 matches 5.5, but
	 * a value computed as 5.4999999 does not.
	 */
	public static Nota buscarNota(Estudiante estudiante, Asignatura asignatura, double valor) {
		Nota[] notas = buscarNotas(estudiante);
		
		for (Nota n : notas)
			if (n.getAsignatura().getIDAsignatura() == asignatura.getIDAsignatura()
					&& n.getValor() == valor)
				return n;
		
		return null;
	}

	public static Nota[] buscarNotas(Estudiante estudiante) {
		Nota[] notas = buscarNotas();
		List<Nota> lista = new ArrayList<Nota>();
		
		for (Nota n : notas)
			if (n.getEstudiante().getIDEstudiante() == estudiante.getIDEstudiante())
				lista.add(n);
		
		return lista.toArray(new Nota[lista.size()]);
	}

	/**
	 * Filters all grades by subject ID.
	 */
	public static Nota[] buscarNotas(Asignatura asignatura) {
		Nota[] notas = buscarNotas();
		List<Nota> lista = new ArrayList<Nota>();
		
		for (Nota n : notas)
			if (n.getAsignatura().getIDAsignatura() == asignatura.getIDAsignatura())
				lista.add(n);
		
		return lista.toArray(new Nota[lista.size()]);
	}
	
	/**
	 * Base fetch for grades. Empty on failure.
	 */
	public static Nota[] buscarNotas() {
		List<Nota> lista = new ArrayList<Nota>();
		
		try {
			Nota[] notas = NotaDAO.listNotaByQuery(null, null);
			
			for (Nota nota : notas)
				lista.add(nota);
		} catch (PersistentException e) {
			
		}
		
		return lista.toArray(new Nota[lista.size()]);
	}

	/**
	 * Teacher lookup by RUT inside the query. Returns the first row, or null on no match or on
	 * failure.
	 */
	public static Profesor buscarProfesor(String rut) {
		try {
			Profesor[] resultado = ProfesorDAO.queryProfesor("RUT=?", null, rut);
			
			return resultado.length > 0 ? resultado[0] : null;
		} catch (PersistentException e) {
			return null;
		}
	}
	
	/**
	 * Matches each teacher's single course against the given course ID.
	 */
	public static Profesor[] buscarProfesores(Curso curso) {
		Profesor[] profesores = buscarProfesores();
		
		List<Profesor> lista = new ArrayList<Profesor>();
		
		for (Profesor p : profesores)
			if (p.getCurso().getIdCurso() == curso.getIdCurso())
				lista.add(p);
		
		return lista.toArray(new Profesor[lista.size()]);
	}

	/**
	 * Filters all teachers by school ID in memory.
	 */
	public static Profesor[] buscarProfesores(Colegio colegio) {
		Profesor[] profesores = buscarProfesores();
		
		List<Profesor> lista = new ArrayList<Profesor>();
		
		for (Profesor p : profesores)
			if (p.getColegio().getIDColegio() == colegio.getIDColegio())
				lista.add(p);
		
		return lista.toArray(new Profesor[lista.size()]);
	}
	
	/**
	 * Returns a fresh empty array directly from the catch. Callers see the same result as with the
	 * other base fetches.
	 */
	public static Profesor[] buscarProfesores() {
		List<Profesor> lista = new ArrayList<Profesor>();
		
		try {
			Profesor[] profesores = ProfesorDAO.listProfesorByQuery(null, null);
			
			for (Profesor profesor : profesores)
				lista.add(profesor);
		} catch (PersistentException e) {
			return new Profesor[]{};
		}
		
		return lista.toArray(new Profesor[lista.size()]);
	}
}
