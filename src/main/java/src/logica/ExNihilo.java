/*
 * Creates, updates and deletes the school records (colegios, cursos, apoderados, estudiantes,
 * asistencias, notas, anotaciones, profesores, asignaturas, actividades) through the orm DAO
 * classes. Each crear method gets a fresh object from its DAO and hands it to the matching
 * modificar method, which sets only the non-null arguments and saves inside guardar. Eliminar
 * methods first delete the dependents that Search finds, recursively, and then the record itself,
 * each step in its own transaction. fill seeds sample data, deleteAll cascades from every colegio,
 * and createDatabase builds the schema.
 */
package src.logica;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.orm.ORMDatabaseInitiator;
import org.orm.PersistentException;
import org.orm.PersistentTransaction;

import orm.*;

/**
 * Clase usada para la creacion, modificacion, y eliminacion de las entidades en el sistema.
 */
public class ExNihilo {
    public ExNihilo() {
    }

    /**
     * The new colegio is named and saved in one guardar transaction; a null nombre leaves the name
     * unset but still saves it.
     */
    public static boolean crearColegio(String nombre) {
        return modificarColegio(ColegioDAO.createColegio(), nombre);
    }

    /**
     * A null argument means "keep the current value", so a call with nombre null only re-saves the
     * colegio; the result is true only when the save commits.
     */
    public static boolean modificarColegio(Colegio colegio, String nombre) {
        return guardar(() -> {
            if (nombre != null)
                colegio.setNombre(nombre);
            ColegioDAO.save(colegio);
        });
    }

    /**
     * Removes the records that point to the colegio before the colegio itself: apoderados (with
     * their students), profesores (with their asignaturas and anotaciones), then cursos.
     */
    public static boolean eliminarColegio(Colegio colegio) {
        for (Apoderado apoderado : Search.buscarApoderados(colegio))
            eliminarApoderado(apoderado);
        for (Profesor profesor : Search.buscarProfesores(colegio))
            eliminarProfesor(profesor);
        for (Curso curso : Search.buscarCursos(colegio))
            eliminarCurso(curso);
        // The boolean results of the dependent deletions above are discarded, so the returned
        // value reflects only this final delete.
        return guardar(() -> ColegioDAO.delete(colegio));
    }

    public static boolean crearCurso(int nivel, String nombre, Colegio colegio) {
        return modificarCurso(CursoDAO.createCurso(), nivel, nombre, colegio);
    }

    /**
     * nivel is a boxed Integer so that null can mean "unchanged"; crearCurso passes an int, which
     * autoboxes and so is never null.
     */
    public static boolean modificarCurso(Curso curso, Integer nivel, String nombre, Colegio colegio) {
        return guardar(() -> {
            if (nivel != null)
                curso.setNumeroCurso(nivel);
            if (nombre != null)
                curso.setLetraCurso(nombre);
            if (colegio != null)
                curso.setColegio(colegio);
            CursoDAO.save(curso);
        });
    }

    /**
     * Subjects go first, taking their notas and actividades with them, then students with their
     * asistencias, notas and anotaciones.
     */
    public static boolean eliminarCurso(Curso curso) {
        for (Asignatura asignatura : Search.buscarAsignaturas(curso))
            eliminarAsignatura(asignatura);
        for (Estudiante estudiante : Search.buscarEstudiantes(curso))
            eliminarEstudiante(estudiante);
        return guardar(() -> CursoDAO.delete(curso));
    }

    public static boolean crearApoderado(Colegio colegio, String nombre, String apellido) {
        Apoderado apoderado = ApoderadoDAO.createApoderado();
        // modificarApoderado takes no colegio, so in this class the apoderado's colegio is
        // assigned only here, before the save.
        apoderado.setColegio(colegio);
        return modificarApoderado(apoderado, nombre, apellido);
    }

    public static boolean modificarApoderado(Apoderado apoderado, String nombre, String apellido) {
        return guardar(() -> {
            if (nombre != null)
                apoderado.setNombre(nombre);
            if (apellido != null)
                apoderado.setApellido(apellido);
            ApoderadoDAO.save(apoderado);
        });
    }

    public static boolean eliminarApoderado(Apoderado apoderado) {
        // Every student Search returns for this apoderado is deleted, whatever course that student
        // is in.
        for (Estudiante estudiante : Search.buscarEstudiantes(apoderado))
            eliminarEstudiante(estudiante);
        return guardar(() -> ApoderadoDAO.delete(apoderado));
    }

    public static boolean crearEstudiante(String nombre, String apellido, Curso curso, Apoderado apoderado) {
        return modificarEstudiante(EstudianteDAO.createEstudiante(), nombre, apellido, curso, apoderado);
    }

    public static boolean modificarEstudiante(Estudiante estudiante, String nombre, String apellido, Curso curso, Apoderado apoderado) {
        return guardar(() -> {
            if (nombre != null)
                estudiante.setNombre(nombre);
            if (apellido != null)
                estudiante.setApellido(apellido);
            if (curso != null)
                estudiante.setCurso(curso);
            if (apoderado != null)
                estudiante.setApoderado(apoderado);
            EstudianteDAO.save(estudiante);
        });
    }

    /**
     * Attendance, grades and anotaciones of the student are deleted before the student record.
     */
    public static boolean eliminarEstudiante(Estudiante estudiante) {
        for (Asistencia asistencia : Search.buscarAsistencias(estudiante))
            eliminarAsistencia(asistencia);
        for (Nota nota : Search.buscarNotas(estudiante))
            eliminarNota(nota);
        for (Anotacion anotacion : Search.buscarAnotaciones(estudiante))
            eliminarAnotacion(anotacion);
        return guardar(() -> EstudianteDAO.delete(estudiante));
    }

    public static boolean crearAsistencia(Date fecha, boolean presente, Estudiante estudiante) {
        return modificarAsistencia(AsistenciaDAO.createAsistencia(), fecha, presente, estudiante);
    }

    /**
     * presente is a Boolean so null keeps the stored value; crearAsistencia passes a primitive, so
     * a new record always gets one.
     */
    public static boolean modificarAsistencia(Asistencia asistencia, Date fecha, Boolean presente, Estudiante estudiante) {
        return guardar(() -> {
            if (fecha != null)
                asistencia.setFecha(fecha);
            if (presente != null)
                asistencia.setPresente(presente);
            if (estudiante != null)
                asistencia.setEstudiante(estudiante);
            AsistenciaDAO.save(asistencia);
        });
    }

    public static boolean eliminarAsistencia(Asistencia asistencia) {
        // Asistencias have no dependents here, so deletion is a single transaction.
        return guardar(() -> AsistenciaDAO.delete(asistencia));
    }

    public static boolean crearNota(double valor, Asignatura asignatura, Estudiante estudiante) {
        return modificarNota(NotaDAO.createNota(), valor, asignatura, estudiante);
    }

    /**
     * valor is boxed for the same null-means-unchanged rule; a new nota from crearNota always gets
     * its value.
     */
    public static boolean modificarNota(Nota nota, Double valor, Asignatura asignatura, Estudiante estudiante) {
        return guardar(() -> {
            if (valor != null)
                nota.setValor(valor);
            if (asignatura != null)
                nota.setAsignatura(asignatura);
            if (estudiante != null)
                nota.setEstudiante(estudiante);
            NotaDAO.save(nota);
        });
    }

    public static boolean eliminarNota(Nota nota) {
        return guardar(() -> NotaDAO.delete(nota));
    }

    public static boolean crearAnotacion(boolean positiva, String descripcion, Estudiante estudiante, Profesor profesor) {
        return modificarAnotacion(AnotacionDAO.createAnotacion(), positiva, descripcion, estudiante, profesor);
    }

    public static boolean modificarAnotacion(Anotacion anotacion, Boolean positiva, String descripcion, Estudiante estudiante, Profesor profesor) {
        return guardar(() -> {
            if (positiva != null)
                anotacion.setEsPositiva(positiva);
            if (descripcion != null)
                anotacion.setTexto(descripcion);
            if (estudiante != null)
                anotacion.setEstudiante(estudiante);
            if (profesor != null)
                anotacion.setProfesor(profesor);
            AnotacionDAO.save(anotacion);
        });
    }

    public static boolean eliminarAnotacion(Anotacion anotacion) {
        return guardar(() -> AnotacionDAO.delete(anotacion));
    }

    public static boolean crearProfesor(Colegio colegio, String nombre, String apellido) {
        Profesor profesor = ProfesorDAO.createProfesor();
        // As with apoderados, the colegio is assigned only on creation, since modificarProfesor
        // has no colegio parameter.
        profesor.setColegio(colegio);
        return modificarProfesor(profesor, nombre, apellido);
    }

    public static boolean modificarProfesor(Profesor profesor, String nombre, String apellido) {
        return guardar(() -> {
            if (nombre != null)
                profesor.setNombre(nombre);
            if (apellido != null)
                profesor.setApellido(apellido);
            ProfesorDAO.save(profesor);
        });
    }

    public static boolean eliminarProfesor(Profesor profesor) {
        // Every asignatura Search links to the profesor is deleted, with its notas and
        // actividades, in whichever course it is taught.
        for (Asignatura asignatura : Search.buscarAsignaturas(profesor))
            eliminarAsignatura(asignatura);
        for (Anotacion anotacion : Search.buscarAnotaciones(profesor))
            eliminarAnotacion(anotacion);
        return guardar(() -> ProfesorDAO.delete(profesor));
    }

    public static boolean crearAsignatura(String nombre, Curso curso, Profesor profesor) {
        return modificarAsignatura(AsignaturaDAO.createAsignatura(), nombre, curso, profesor);
    }

    public static boolean modificarAsignatura(Asignatura asignatura, String nombre, Curso curso, Profesor profesor) {
        return guardar(() -> {
            if (nombre != null)
                asignatura.setNombreMateria(nombre);
            if (curso != null)
                asignatura.setCurso(curso);
            if (profesor != null)
                asignatura.setProfesor(profesor);
            AsignaturaDAO.save(asignatura);
        });
    }

    public static boolean eliminarAsignatura(Asignatura asignatura) {
        for (Nota nota : Search.buscarNotas(asignatura))
            eliminarNota(nota);
        for (Actividad actividad : Search.buscarActividades(asignatura))
            eliminarActividad(actividad);
        return guardar(() -> AsignaturaDAO.delete(asignatura));
    }

    public static boolean crearActividad(Date fecha, String descripcion, Asignatura asignatura) {
        return modificarActividad(ActividadDAO.createActividad(), fecha, descripcion, asignatura);
    }

    public static boolean modificarActividad(Actividad actividad, Date fecha, String descripcion, Asignatura asignatura) {
        return guardar(() -> {
            if (fecha != null)
                actividad.setFecha(fecha);
            // The descripcion argument is stored in the actividad's nombre field.
            if (descripcion != null)
                actividad.setNombre(descripcion);
            if (asignatura != null)
                actividad.setAsignatura(asignatura);
            ActividadDAO.save(actividad);
        });
    }

    public static boolean eliminarActividad(Actividad actividad) {
        return guardar(() -> ActividadDAO.delete(actividad));
    }

    /**
     * Seeds one colegio with two courses, two profesores, two apoderados, three students,
     * attendance, grades, two anotaciones and four actividades.
     */
    public static void fill() {
        crearColegio("Colegio San Martin");
        // ultimo takes the last record Search returns as the one just created.
        Colegio colegio = ultimo(Search.buscarColegios());
        crearCurso(1, "A", colegio);
        crearCurso(2, "B", colegio);
        // cursos[0] and cursos[1] are used below as the first and second course, in the order
        // Search returns them.
        Curso[] cursos = Search.buscarCursos(colegio);

        String[][] profesores = { { "11111111-1", "Ana", "Rojas" }, { "22222222-2", "Luis", "Soto" } };
        Profesor[] profesor = new Profesor[profesores.length];
        for (int i = 0; i < profesores.length; i++) {
            crearProfesor(colegio, profesores[i][1], profesores[i][2]);
            profesor[i] = ultimo(Search.buscarProfesores(colegio));
            // Rut and curso are set on the fetched object outside any transaction; the following
            // modificarProfesor call with all nulls only saves, which persists them.
            profesor[i].setRut(profesores[i][0]);
            profesor[i].setCurso(cursos[i]);
            modificarProfesor(profesor[i], null, null);
        }

        // The first guardian has two pupils, one in each course.
        String[][] apoderados = { { "33333333-3", "Maria", "Gonzalez" }, { "44444444-4", "Pedro", "Munoz" } };
        Apoderado[] apoderado = new Apoderado[apoderados.length];
        for (int i = 0; i < apoderados.length; i++) {
            crearApoderado(colegio, apoderados[i][1], apoderados[i][2]);
            apoderado[i] = ultimo(Search.buscarApoderados(colegio));
            apoderado[i].setRut(apoderados[i][0]);
            // Same pattern: the all-null call just saves the rut set on the line above.
            modificarApoderado(apoderado[i], null, null);
        }

        String[][] estudiantes = { { "55555555-5", "Camila", "Gonzalez" }, { "66666666-6", "Tomas", "Gonzalez" },
                { "77777777-7", "Sofia", "Munoz" } };
        // cursoDe and apoderadoDe are parallel to estudiantes, so student i goes to cursoDe[i]
        // with apoderadoDe[i].
        Curso[] cursoDe = { cursos[0], cursos[1], cursos[0] };
        Apoderado[] apoderadoDe = { apoderado[0], apoderado[0], apoderado[1] };
        Estudiante[] estudiante = new Estudiante[estudiantes.length];
        for (int i = 0; i < estudiantes.length; i++) {
            crearEstudiante(estudiantes[i][1], estudiantes[i][2], cursoDe[i], apoderadoDe[i]);
            // Searches all students rather than those of this colegio, so the last one is taken as
            // the one just created.
            estudiante[i] = ultimo(Search.buscarEstudiantes());
            estudiante[i].setRut(estudiantes[i][0]);
            modificarEstudiante(estudiante[i], null, null, null, null);
        }

        // Each subject is taught in one course: both professors teach in both courses.
        String[] materias = { "Matematicas", "Lenguaje", "Historia", "Ciencias" };
        for (int i = 0; i < materias.length; i++)
            crearAsignatura(materias[i], cursos[i / 2], profesor[i % 2]);
        // Unfiltered search; the actividades loop below indexes it from 0 to 3, so it needs at
        // least the four subjects created above.
        Asignatura[] asignatura = Search.buscarAsignaturas();

        // Monday 2 to Friday 6 of March 2026: the second student attends one day of three.
        Date[] dia = new Date[5];
        for (int i = 0; i < dia.length; i++)
            dia[i] = new GregorianCalendar(2026, Calendar.MARCH, 2 + i).getTime();
        boolean[][] presente = { { true, true, true }, { true, false, false }, { true, true, false } };
        // Each row of presente has three entries, so only dia[0] to dia[2], Monday to Wednesday,
        // get attendance.
        for (int i = 0; i < estudiante.length; i++)
            for (int j = 0; j < presente[i].length; j++)
                crearAsistencia(dia[j], presente[i][j], estudiante[i]);

        // The second student averages 3.7, the others above 4.
        double[][] notas = { { 6.5, 6.0 }, { 3.5, 3.8 }, { 5.0, 5.5 } };
        for (int i = 0; i < estudiante.length; i++)
            for (int j = 0; j < notas[i].length; j++)
                crearNota(notas[i][j], Search.buscarAsignaturas(estudiante[i].getCurso())[j], estudiante[i]);

        crearAnotacion(true, "Participa en clases", estudiante[0], profesor[0]);
        crearAnotacion(false, "No trae materiales", estudiante[1], profesor[1]);

        String[] actividades = { "Prueba de fracciones", "Lectura", "Disertacion", "Laboratorio" };
        for (int i = 0; i < actividades.length; i++)
            crearActividad(dia[i + 1], actividades[i], asignatura[i]);
    }

    public static void deleteAll() {
        // Each colegio deletion cascades to all its dependents, so this empties every table
        // reachable from a colegio.
        for (Colegio colegio : Search.buscarColegios())
            eliminarColegio(colegio);
    }

    public static void createDatabase() {
        try {
            // Builds the tables for the mapping held by the persistent manager.
            ORMDatabaseInitiator.createSchema(ColegioPersistentManager.instance());
        } catch (PersistentException e) {
            // Failure is only printed; the method returns normally, so callers cannot tell whether
            // the schema exists.
            e.printStackTrace();
        }
    }

    private static <T> T ultimo(T[] registros) {
        // An empty array makes this throw ArrayIndexOutOfBoundsException, which fill does not
        // catch.
        return registros[registros.length - 1];
    }

    /**
     * aplicar declares Exception so the lambdas passed to guardar may throw any checked exception,
     * which guardar turns into a rollback.
     */
    private interface Cambio {
        void aplicar() throws Exception;
    }

    /**
     * Runs the change in a transaction of the session: true when it is committed, false when it
     * fails and is rolled back, or when there is no session.
     */
    private static boolean guardar(Cambio cambio) {
        try {
            // A PersistentException from getting the session or starting the transaction skips to
            // the outer catch and returns false.
            PersistentTransaction t = ColegioPersistentManager.instance().getSession().beginTransaction();
            try {
                cambio.aplicar();
                // Commit sits inside the inner try, so a failing commit is also rolled back and
                // reported as false.
                t.commit();
                return true;
            } catch (Exception e) {
                // A PersistentException thrown by rollback itself propagates to the outer catch,
                // which still returns false.
                t.rollback();
                return false;
            }
        } catch (PersistentException e) {
            return false;
        }
    }
}
