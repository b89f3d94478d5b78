/*
 * Produces the guardian's report for the logged-in user. generar looks up the Apoderado that
 * matches Session.getUser() and serializes it to XML with an XStream prepared by setXStream. It
 * writes the XML to the given file and passes it with template.xsl to Utilities.write2 to generate
 * the HTML. Problems are returned as title-to-message entries instead of being thrown. setXStream
 * keeps its own alias list, separate from and partly different from the one in Reporte, adding for
 * instance Vencimiento and the Curso and Asignatura aliases for the *_inscritos fields.
 */
package src.logica.reportes;

import orm.Actividad;
import orm.Anotacion;
import orm.Apoderado;
import orm.Asignatura;
import orm.Asistencia;
import orm.Colegio;
import orm.Curso;
import orm.Estudiante;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import orm.Nota;
import java.io.PrintWriter;
import orm.Profesor;
import src.logica.Session;
import javax.xml.transform.TransformerException;
import com.thoughtworks.xstream.XStream;
import src.logica.Search;

public class ReporteApoderado {
	
	private HashMap<Estudiante, Nota[]> notas;
	private HashMap<Estudiante, HashMap<Asignatura, Actividad[]>> planificaciones;
	private HashMap<Estudiante, Anotacion[]> anotaciones;

	ReporteApoderado(Apoderado reporteado) {
	}

	/**
	 * Returns a map from error title to message. An empty map only means the user was found,
	 * and that the XML and HTML files were written.
	 */
	public static HashMap<String, String> generar(File out, boolean notas, boolean anotaciones, boolean planificaciones,
			boolean asistencia, boolean actividades) {
		HashMap<String, String> errores = new HashMap<String, String>();
		
		XStream xstream = new XStream();
		
		ReporteApoderado.setXStream(xstream);
		
		// A missing guardian returns at once with one entry, before out is opened, so an existing
		// file at out is left untouched.
		Apoderado apoderado = Search.buscarApoderado(Session.getUser());
		if (apoderado == null) {
			errores.put("Usuario Inválido", "El usuario apoderado se encuentra inválido, no existe.");
			return errores;
		}
		
		// Serialization happens outside the try, so an exception from toXML is thrown to the
		// caller instead of being recorded in the map.
		String xmlNotas = xstream.toXML(apoderado);
		
		try {
			// Creates or truncates out. An open failure falls to the outer catch and leaves
			// its error in errores.
			PrintWriter pw = new PrintWriter(out);
			pw.print(xmlNotas);
			pw.flush();
			pw.close();
			
			// Generamos la Utilidad para generar el html desde el template
			File resp = new File("template.xsl");
			FileNotFoundException fne;
			TransformerException te;
			// Inner and outer failures use the same key Respuestas.ERROR, so the map holds at most
			// one error entry. ERROR_AL_ESCRIBIR marks a failure reported by write2 after the XML
			// was written; ERROR_AL_ESCRIBIR2 marks any other failure, such as out not opening.
			try {
				Utilities.write2(out, resp);
			} catch (FileNotFoundException e) {
				fne = e;
				fne.printStackTrace();
				errores.put(Respuestas.ERROR, Respuestas.Reportes.ERROR_AL_ESCRIBIR);
			} catch (TransformerException e) {
				te = e;
				te.printStackTrace();
				errores.put(Respuestas.ERROR, Respuestas.Reportes.ERROR_AL_ESCRIBIR);
			}			
		} catch (Exception e) {
			e.printStackTrace();
			errores.put(Respuestas.ERROR, Respuestas.Reportes.ERROR_AL_ESCRIBIR2);
		}
		
		return errores;
		
	}
	
	/**
	 * Configures the given XStream in place; generar calls it on a new instance each time, so
	 * settings do not carry over between reports.
	 */
	public static void setXStream(XStream xstream) {
		xstream.processAnnotations(Actividad.class);
		xstream.processAnnotations(Anotacion.class);
		xstream.processAnnotations(Apoderado.class);
		xstream.processAnnotations(Asignatura.class);
		xstream.processAnnotations(Asistencia.class);
		xstream.processAnnotations(Colegio.class);
		xstream.processAnnotations(Curso.class);
		xstream.processAnnotations(Estudiante.class);
		xstream.processAnnotations(Nota.class);
		xstream.processAnnotations(Profesor.class);
		
		// Each aliasField call sets the element name for one field of one class, e.g. Asignatura's
		// plazo_vencimiento is written as <Vencimiento>.
		xstream.aliasField("Actividades", Actividad.class, "actividades");
		xstream.aliasField("Anotaciones", Anotacion.class, "anotaciones");
		xstream.aliasField("Apoderados", Apoderado.class, "apoderados");
		xstream.aliasField("Asignaturas", Asignatura.class, "asignaturas");
		xstream.aliasField("Asistencia", Asistencia.class, "asistencia");
		xstream.aliasField("Colegios", Colegio.class, "colegios");
		xstream.aliasField("Cursos", Curso.class, "cursos");
		xstream.aliasField("Estudiantes", Estudiante.class, "estudiantes");
		xstream.aliasField("Notas", Nota.class, "notas");
		xstream.aliasField("Usuarios", Profesor.class, "usuarios");
		
		// These aliases rename the *_inscritos list fields, e.g. Curso's cursos_inscritos becomes
		// <Curso>.
		xstream.aliasField("Estudiante", Estudiante.class, "estudiantes_inscritos");
		xstream.aliasField("Asignaturas", Asignatura.class, "asignaturas_inscritos");
		xstream.aliasField("Usuario", Profesor.class, "usuarios_inscritos");
		xstream.aliasField("Curso", Curso.class, "cursos_inscritos");
		
		xstream.aliasField("Fecha", Anotacion.class, "fecha_hora");
		xstream.aliasField("Fecha", Asignatura.class, "fecha_reunion");
		xstream.aliasField("Fecha", Asistencia.class, "fecha");
		
		xstream.aliasField("Hora", Anotacion.class, "fecha_hora");
		
		xstream.aliasField("Vencimiento", Asignatura.class, "plazo_vencimiento");
		xstream.aliasField("Colegio", Apoderado.class, "colegio");
		xstream.aliasField("Sede", Asignatura.class, "sede");
		
		xstream.aliasField("Presente", Asistencia.class, "asistio");
		
		xstream.aliasField("Nombre_Prof", Curso.class, "nombre_profesor");
		xstream.aliasField("Nombre_Asig", Curso.class, "nombre_asignatura");
		xstream.aliasField("Nombre", Curso.class, "nombre");
		
		xstream.aliasField("Plan", Anotacion.class, "retorno_apoderado");
		
		xstream.aliasField("Padre", Apoderado.class, "padre");
		xstream.aliasField("Madre", Apoderado.class, "madre");
		
		xstream.aliasField("Profesor", Asignatura.class, "profesor");
		xstream.aliasField("Nombre", Asignatura.class, "nombre");
		xstream.aliasField("Ests_Planificados", Actividad.class, "estudiantes_planificados");
		
		xstream.aliasField("Tipo", Actividad.class, "tipo");
		xstream.aliasField("Tipo", Anotacion.class, "tipo");
		xstream.aliasField("Tipo", Asignatura.class, "tipo");
		
		xstream.aliasField("Rut", Colegio.class, "rut");
		xstream.aliasField("Nombre", Colegio.class, "nombre");
		
		xstream.aliasField("Usuario", Apoderado.class, "apoderado");
		xstream.aliasField("Nombre", Anotacion.class, "nombre");
		
		xstream.aliasField("Apellido_Mat", Profesor.class, "apellido_materno");
		xstream.aliasField("Apellido_Pat", Profesor.class, "apellido_paterno");
		xstream.aliasField("Pass", Profesor.class, "clave");
		xstream.aliasField("Rut", Profesor.class, "rut");
	}

}
