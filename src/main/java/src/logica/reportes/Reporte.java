/*
 * Builds report files from ORM objects. Each report method configures a new XStream through
 * setXStream and serializes one object to XML: a Profesor, an Apoderado or a new
 * ReporteReprobando. It writes that XML to the given file, then passes the file and the XSL file
 * named by the xsl argument to Utilities.write2 to generate the HTML. setXStream registers the
 * annotations of the ten ORM classes and then renames fields in the output with aliasField.
 * Failures after serialization are printed and not rethrown, so callers get no signal that a
 * report was not produced.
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
import orm.Nota;
import java.io.PrintWriter;
import orm.Profesor;
import javax.xml.transform.TransformerException;
import com.thoughtworks.xstream.XStream;

public class Reporte {

	/**
	 * Set through the constructor or the setter; the report methods only test it for null, and the
	 * transformation reads its XSL path from their xsl argument.
	 */
	private File xslPath;

	public Reporte(File xsl) {
		this.xslPath = xsl;
	}

	public File getXslPath() {
		return xslPath;
	}

	public void setXslPath(File xslPath) {
		this.xslPath = xslPath;
	}

	// uno de los setter principales para definir los formas que se usaran para
	// generar el XML
	public void setXStream(XStream xstream) {

		// Each aliasField call below names the XML element for one field of one class, e.g. the
		// asistio field of Asistencia is written as <Presente>. Aliases are keyed by class and
		// field, so names like Nombre or Tipo can be reused across several classes.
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

		xstream.aliasField("Estudiante", Estudiante.class,
				"estudiantes_inscritos");
		xstream.aliasField("Estudiante", Estudiante.class,
				"estudiantes_inscritos");
		xstream.aliasField("Usuario", Profesor.class, "profesores_listado");
		xstream.aliasField("Usuario", Profesor.class,
				"profesores_inscritos");

		xstream.aliasField("Fecha", Anotacion.class, "fecha_hora");
		xstream.aliasField("Fecha", Asignatura.class, "fecha");
		xstream.aliasField("Fecha", Asistencia.class, "fecha");

		xstream.aliasField("Hora", Anotacion.class, "fecha_hora");

		xstream.aliasField("Colegio", Apoderado.class, "colegio");
		xstream.aliasField("Sede", Asignatura.class, "sede");

		xstream.aliasField("Presente", Asistencia.class, "asistio");

		xstream.aliasField("Nombre_Prof", Curso.class, "nombre_profesor");
		xstream.aliasField("Nombre_Asig", Curso.class,
				"nombre_asignatura");
		xstream.aliasField("Nombre", Curso.class, "nombre");

		xstream.aliasField("Plan", Anotacion.class, "retorno_apoderado");

		xstream.aliasField("Padre", Apoderado.class, "padre");
		xstream.aliasField("Madre", Apoderado.class, "madre");

		xstream.aliasField("Profesor", Asignatura.class, "profesor");
		xstream.aliasField("Nombre", Asignatura.class, "nombre");

		xstream.aliasField("Ests_Planificados", Actividad.class,
				"estudiantes_planificados");

		xstream.aliasField("Tipo", Actividad.class, "tipo");
		xstream.aliasField("Tipo", Anotacion.class, "tipo");
		xstream.aliasField("Tipo", Asignatura.class, "tipo");

		xstream.aliasField("Rut", Colegio.class, "rut");
		xstream.aliasField("Nombre", Colegio.class, "nombre");

		xstream.aliasField("Usuario", Apoderado.class, "apoderado");
		xstream.aliasField("Nombre", Anotacion.class, "nombre");

		xstream.aliasField("Apellido_Mat", Profesor.class,
				"apellido_materno");
		xstream.aliasField("Apellido_Pat", Profesor.class,
				"apellido_paterno");
		xstream.aliasField("Pass", Profesor.class, "clave");
		xstream.aliasField("Rut", Profesor.class, "rut");
	}

	/**
	 * Serializes profesor and every object reachable from it. toXML runs before the try block, so
	 * an exception from serialization reaches the caller, while file and transformation errors are
	 * only printed.
	 */
	public void reporteNotasProfesor(File out, String xsl, String filtro,
			String refValue, Profesor profesor) {
		XStream xstream;
		xstream = new XStream();

		setXStream(xstream);

		String xmlNotas = xstream.toXML(profesor);

		try {
			// Creates or truncates out; if it cannot be opened, the FileNotFoundException is
			// caught by the outer catch and no transformation runs.
			PrintWriter pw = new PrintWriter(out);
			pw.print(xmlNotas); // escribe el xml de la clase
			pw.flush();
			// Closing before write2 makes sure all of the XML is on disk when the transformation
			// reads out.
			pw.close();

			File resp = new File(xsl);
			FileNotFoundException fne;
			TransformerException te;
			// generamos el archivo html
			try {
				// Only FileNotFoundException and TransformerException are handled here; any other
				// exception from write2 falls through to the outer catch.
				Utilities.write2(out, resp);
			} catch (FileNotFoundException e) {
				fne = e;
				fne.printStackTrace();
			} catch (TransformerException e1) {
				te = e1;
				te.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void reportePlanificaciones(File out, String xsl, String filtro,
			String refValue, Apoderado apoderado) {
		// A null xslPath only prints a message; the method goes on and uses the xsl argument.
		if (xslPath == null) {
			System.out.println("La ruta del archivo xsl no ha sido definida.");
		}

		XStream xstream;
		xstream = new XStream();
		setXStream(xstream);
		String xmlNotas = null;
		xmlNotas = xstream.toXML(apoderado);
		try {
			PrintWriter pw = new PrintWriter(out);
			pw.print(xmlNotas); // escribe el xml de la clase
			pw.flush();
			pw.close();

			File resp = new File(xsl);
			FileNotFoundException fne;
			TransformerException te;
			// generamos el archivo html
			try {
				Utilities.write2(out, resp);
			} catch (FileNotFoundException e) {
				fne = e;
				fne.printStackTrace();
			} catch (TransformerException e1) {
				te = e1;
				te.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void reporteReprobado(File out, String xsl, String filtro,
			String refValue) {
		if (xslPath == null) {
			System.out.println("La ruta del archivo xsl no ha sido definida.");
		}

		XStream xstream;
		xstream = new XStream();
		setXStream(xstream);
		String xmlNotas = null;
		// Serializes a new ReporteReprobando rather than a passed-in object; the remaining steps
		// are the same as in the other two report methods.
		xmlNotas = xstream.toXML(new ReporteReprobando());

		try {
			PrintWriter pw = new PrintWriter(out);
			pw.print(xmlNotas); // escribe el xml de la clase
			pw.flush();
			pw.close();

			File resp = new File(xsl);
			FileNotFoundException fne;
			TransformerException te;
			// generamos el archivo html
			try {
				Utilities.write2(out, resp);
			} catch (FileNotFoundException e) {
				fne = e;
				fne.printStackTrace();
			} catch (TransformerException e1) {
				te = e1;
				te.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
