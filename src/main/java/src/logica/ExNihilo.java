package src.logica;

import java.util.Date;

import org.orm.ORMDatabaseInitiator;
import org.orm.PersistentException;
import org.orm.PersistentTransaction;

import orm.*;

/**
 * Clase usada para la creacion, modificacion, y eliminacion de las entidades en el sistema.
 */
public class ExNihilo {
    public ExNihilo() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"logica\" does not match the expected package \"src.logica\"\n\tThe import com cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.orm cannot be resolved\n\tThe import org.orm cannot be resolved\n\tThe import org.orm cannot be resolved\n\tThe import orm cannot be resolved\n\tThe import java.sql cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tString cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tColegio cannot be resolved to a type\n\tColegioDAO cannot be resolved\n\tColegioDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tString cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tColegioDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tApoderado cannot be resolved to a type\n\tApoderado cannot be resolved to a type\n\tProfesor cannot be resolved to a type\n\tProfesor cannot be resolved to a type\n\tCurso cannot be resolved to a type\n\tThe method buscarCursos() from the type Search refers to the missing type Curso\n\tCurso cannot be resolved to a type\n\tException cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tColegioDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n\tString cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tCurso cannot be resolved to a type\n\tCursoDAO cannot be resolved\n\tCursoDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n\tCurso cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tString cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tCursoDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n\tCurso cannot be resolved to a type\n\tAsignatura cannot be resolved to a type\n\tAsignatura cannot be resolved to a type\n\tEstudiante cannot be resolved to a type\n\tEstudiante cannot be resolved to a type\n\tException cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tCursoDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tApoderado cannot be resolved to a type\n\tApoderado cannot be resolved to a type\n\tString cannot be resolved to a type\n\tEstudiante cannot be resolved to a type\n\tEstudiante cannot be resolved to a type\n\tDate cannot be resolved to a type\n\tAsistencia cannot be resolved to a type\n\tAsistencia cannot be resolved to a type\n\tAsignatura cannot be resolved to a type\n\tNota cannot be resolved to a type\n\tNota cannot be resolved to a type\n\tString cannot be resolved to a type\n\tAnotacion cannot be resolved to a type\n\tAnotacion cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tProfesor cannot be resolved to a type\n\tProfesor cannot be resolved to a type\n\tString cannot be resolved to a type\n\tAsignatura cannot be resolved to a type\n\tAsignatura cannot be resolved to a type\n\tDate cannot be resolved to a type\n\tActividad cannot be resolved to a type\n\tActividad cannot be resolved to a type\n\tThe method crearColegio(String) from the type ExNihilo refers to the missing type String\n\tColegio cannot be resolved to a type\n\tORMDatabaseInitiator cannot be resolved\n");
    }

    public static boolean crearColegio(String nombre) {
        throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tColegio cannot be resolved to a type\n\tColegioDAO cannot be resolved\n\tColegioDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n");
    }

    public static boolean modificarColegio(Colegio colegio, String nombre) {
        throw new Error("Unresolved compilation problems: \n\tColegio cannot be resolved to a type\n\tString cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tColegioDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n");
    }

    public static boolean eliminarColegio(Colegio colegio) {
        throw new Error("Unresolved compilation problems: \n\tColegio cannot be resolved to a type\n\tApoderado cannot be resolved to a type\n\tApoderado cannot be resolved to a type\n\tProfesor cannot be resolved to a type\n\tProfesor cannot be resolved to a type\n\tCurso cannot be resolved to a type\n\tThe method buscarCursos() from the type Search refers to the missing type Curso\n\tCurso cannot be resolved to a type\n\tException cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tColegioDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n");
    }

    public static boolean crearCurso(int nivel, String nombre, Colegio colegio) {
        throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tCurso cannot be resolved to a type\n\tCursoDAO cannot be resolved\n\tCursoDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n");
    }

    public static boolean modificarCurso(Curso curso, Integer nivel, String nombre, Colegio colegio) {
        throw new Error("Unresolved compilation problems: \n\tCurso cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tString cannot be resolved to a type\n\tColegio cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tCursoDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n");
    }

    public static boolean eliminarCurso(Curso curso) {
        throw new Error("Unresolved compilation problems: \n\tCurso cannot be resolved to a type\n\tAsignatura cannot be resolved to a type\n\tAsignatura cannot be resolved to a type\n\tEstudiante cannot be resolved to a type\n\tEstudiante cannot be resolved to a type\n\tException cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n\tCursoDAO cannot be resolved\n\tException cannot be resolved to a type\n\tPersistentException cannot be resolved to a type\n");
    }

    public static boolean crearApoderado(Colegio colegio, String nombre, String apellido) {
        throw new Error("Unresolved compilation problems: \n\tColegio cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tPersistentTransaction cannot be resolved to a type\n\tColegioPersistentManager cannot be resolved\n");
    }

    public static boolean modificarApoderado(Apoderado apoderado, String nombre, String apellido) {
        throw new Error("Unresolved compilation problem: \n\tApoderado cannot be resolved to a type\n");
    }

    public static boolean eliminarApoderado(Apoderado apoderado) {
        throw new Error("Unresolved compilation problem: \n\tApoderado cannot be resolved to a type\n");
    }

    public static boolean crearEstudiante(String nombre, String apellido, Curso curso, Apoderado apoderado) {
        throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
    }

    public static boolean modificarEstudiante(Estudiante estudiante, String nombre, String apellido, Curso curso, Apoderado apoderado) {
        throw new Error("Unresolved compilation problem: \n\tEstudiante cannot be resolved to a type\n");
    }

    public static boolean eliminarEstudiante(Estudiante estudiante) {
        throw new Error("Unresolved compilation problem: \n\tEstudiante cannot be resolved to a type\n");
    }

    public static boolean crearAsistencia(Date fecha, boolean presente, Estudiante estudiante) {
        throw new Error("Unresolved compilation problem: \n\tDate cannot be resolved to a type\n");
    }

    public static boolean modificarAsistencia(Asistencia asistencia, Date fecha, Boolean presente, Estudiante estudiante) {
        throw new Error("Unresolved compilation problem: \n\tAsistencia cannot be resolved to a type\n");
    }

    public static boolean eliminarAsistencia(Asistencia asistencia) {
        throw new Error("Unresolved compilation problem: \n\tAsistencia cannot be resolved to a type\n");
    }

    public static boolean crearNota(double valor, Asignatura asignatura, Estudiante estudiante) {
        throw new Error("Unresolved compilation problem: \n\tAsignatura cannot be resolved to a type\n");
    }

    public static boolean modificarNota(Nota nota, Double valor, Asignatura asignatura, Estudiante estudiante) {
        throw new Error("Unresolved compilation problem: \n\tNota cannot be resolved to a type\n");
    }

    public static boolean eliminarNota(Nota nota) {
        throw new Error("Unresolved compilation problem: \n\tNota cannot be resolved to a type\n");
    }

    public static boolean crearAnotacion(boolean positiva, String descripcion, Estudiante estudiante, Profesor profesor) {
        throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
    }

    public static boolean modificarAnotacion(Anotacion anotacion, Boolean positiva, String descripcion, Estudiante estudiante, Profesor profesor) {
        throw new Error("Unresolved compilation problem: \n\tAnotacion cannot be resolved to a type\n");
    }

    public static boolean eliminarAnotacion(Anotacion anotacion) {
        throw new Error("Unresolved compilation problem: \n\tAnotacion cannot be resolved to a type\n");
    }

    public static boolean crearProfesor(Colegio colegio, String nombre, String apellido) {
        throw new Error("Unresolved compilation problem: \n\tColegio cannot be resolved to a type\n");
    }

    public static boolean modificarProfesor(Profesor profesor, String nombre, String apellido) {
        throw new Error("Unresolved compilation problem: \n\tProfesor cannot be resolved to a type\n");
    }

    public static boolean eliminarProfesor(Profesor profesor) {
        throw new Error("Unresolved compilation problem: \n\tProfesor cannot be resolved to a type\n");
    }

    public static boolean crearAsignatura(String nombre, Curso curso, Profesor profesor) {
        throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
    }

    public static boolean modificarAsignatura(Asignatura asignatura, String nombre, Curso curso, Profesor profesor) {
        throw new Error("Unresolved compilation problem: \n\tAsignatura cannot be resolved to a type\n");
    }

    public static boolean eliminarAsignatura(Asignatura asignatura) {
        throw new Error("Unresolved compilation problem: \n\tAsignatura cannot be resolved to a type\n");
    }

    public static boolean crearActividad(Date fecha, String descripcion, Asignatura asignatura) {
        throw new Error("Unresolved compilation problem: \n\tDate cannot be resolved to a type\n");
    }

    public static boolean modificarActividad(Actividad actividad, Date fecha, String descripcion, Asignatura asignatura) {
        throw new Error("Unresolved compilation problem: \n\tActividad cannot be resolved to a type\n");
    }

    public static boolean eliminarActividad(Actividad actividad) {
        throw new Error("Unresolved compilation problem: \n\tActividad cannot be resolved to a type\n");
    }

    public static void fill() {
        throw new Error("Unresolved compilation problem: \n\tThe method crearColegio(String) from the type ExNihilo refers to the missing type String\n");
    }

    public static void deleteAll() {
        throw new Error("Unresolved compilation problem: \n\tColegio cannot be resolved to a type\n");
    }

    public static void createDatabase() {
        throw new Error("Unresolved compilation problem: \n\tORMDatabaseInitiator cannot be resolved\n");
    }
}
