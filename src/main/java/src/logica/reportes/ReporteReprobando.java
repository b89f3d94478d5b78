/*
 * Finds every student whose grade average across all courses is below 4 and writes them, with that
 * average, to XML and then to an HTML page through an XSLT sheet. The constructor computes the
 * whole result up front. generar writes and transforms fixed-name files and returns the page name
 * under "principal". setXStream shapes the XML so each entry carries the student and its average
 * without following links out to courses or the school.
 */
package src.logica.reportes;

import orm.Estudiante;
import java.io.File;
import java.util.HashMap;
import com.thoughtworks.xstream.XStream;
import orm.Actividad;
import orm.Anotacion;
import orm.Apoderado;
import orm.Asignatura;
import orm.Asistencia;
import orm.Colegio;
import orm.Curso;
import orm.Nota;
import orm.Persona;
import orm.Profesor;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import javax.xml.transform.TransformerException;
import src.logica.Search;

public class ReporteReprobando {
	/**
	 * Only students with at least one grade and a rounded average under 4 are present; the value
	 * is that rounded average.
	 */
	private HashMap<Estudiante, Float> estudiantesRepobando;
	
	public ReporteReprobando() {
		estudiantesRepobando = new HashMap<Estudiante, Float>();
		
		Search search;
		float promedio;
		
		for(Estudiante estudiante : Search.buscarEstudiantes()) {
			float sum = 0;
			int cantidad = 0;
			// Every course is queried with a filter on this student's rut, so grades from any
			// course count, each grade weighted equally rather than each course.
			for(Curso curso : Search.buscarCursos()) {
				search = new Search();
				search.addFilterEqual("estudiante", estudiante.getRut());
				
				for(Nota nota : curso.getNotas(search)) {
					sum += nota.getValor();
					cantidad++;
				}
			}
			
			// A student with no grades is skipped, avoiding a division by zero.
			if(cantidad > 0) {
				// promedio redondeado a un decimal
				promedio = (float) Math.round((sum/cantidad)*10)/10;
				// Rounding comes before the test. Grades 3.0, 4.5 and 4.0 average 3.833, which
				// rounds to 3.8 and is listed, while an average of 3.96 rounds to 4.0 and is not.
				if(promedio < 4)
					estudiantesRepobando.put(estudiante, promedio);
			}
		}
	}
	
	public HashMap<String, String> generar(File destino, boolean mostrarNotas, boolean mostrarAsistencia, boolean mostrarAnotaciones, boolean mostrarActividades, boolean mostrarPromedios) {
		HashMap<String, String> archivos = new HashMap<String, String>();
		XStream xstream = new XStream();
		setXStream(xstream);
		PrintWriter out;
		
		// The name is fixed, so each run overwrites the previous report in the same folder.
		String XMLfileDestino = "reporte_reprobando.xml";
		
		try {
			out = new PrintWriter(new File(destino, XMLfileDestino));
			out.println(xstream.toXML(estudiantesRepobando));
			out.close();
			
			Utilities.transformXMLWithXSLT("res/reporte_reprobando.xsl", destino, XMLfileDestino, destino, "reporte_reprobando.html");
		} catch (FileNotFoundException e) { e.printStackTrace(); return archivos; } catch (TransformerException e) { e.printStackTrace(); return archivos; }
		
		archivos.put("principal", "reporte_reprobando.html");
		
		return archivos;
	}
	
	public void setXStream(XStream xstream) {
		xstream.autodetectAnnotations(true);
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
		
		xstream.aliasField("estado", Asistencia.class, "estado");
		xstream.aliasField("codigo", Actividad.class, "codigo");
		xstream.aliasField("codigo", Asignatura.class, "codigo");
		xstream.aliasField("codigo", Curso.class, "codigo");
		xstream.aliasField("nombres", Persona.class, "nombres");
		xstream.aliasField("apellidos", Persona.class, "apellidos");
		xstream.aliasField("curso", Colegio.class, "nombre");
		xstream.aliasField("asignatura", Actividad.class, "asignatura");
		xstream.aliasField("asignatura", Anotacion.class, "asignatura");
		xstream.aliasField("nombre", Asignatura.class, "nombre");
		xstream.aliasField("codigo", Curso.class, "codigo");
		xstream.aliasField("nombre", Curso.class, "nombre");
		
		// The omitted fields are the links from grades, attendance, notes, subjects and courses
		// back to students, subjects, teachers and the school, plus the school's own lists, so
		// serializing a student stops at its own data.
		xstream.omitField(Actividad.class, "entregadaPor");
		xstream.omitField(Asignatura.class, "profesor");
		xstream.omitField(Asignatura.class, "curso");
		xstream.omitField(Asistencia.class, "estudiante");
		xstream.omitField(Asistencia.class, "asignatura");
		xstream.omitField(Colegio.class, "apoderados");
		xstream.omitField(Anotacion.class, "estudiante");
		xstream.omitField(Colegio.class, "estudiantes");
		xstream.omitField(Colegio.class, "profesores");
		xstream.omitField(Colegio.class, "asignaturas");
		xstream.omitField(Colegio.class, "cursos");
		xstream.omitField(Curso.class, "profesor");
		xstream.omitField(Curso.class, "colegio");
		xstream.omitField(Curso.class, "estudiantes");
		xstream.omitField(Curso.class, "asignaturas");
		xstream.omitField(Nota.class, "estudiante");
		xstream.omitField(Nota.class, "asignatura");
		
		
		// Ids, ruts and subject codes are written as XML attributes rather than as child elements.
		xstream.useAttributeFor(Actividad.class, "id");
		xstream.useAttributeFor(Asistencia.class, "id");
		xstream.useAttributeFor(Apoderado.class, "rut");
		xstream.useAttributeFor(Estudiante.class, "rut");
		xstream.useAttributeFor(Anotacion.class, "id");
		xstream.useAttributeFor(Nota.class, "id");
		xstream.useAttributeFor(Asignatura.class, "codigo");
		xstream.addImplicitCollection(HashMap.class, "table");
		xstream.registerConverter(new MyHashMapAsIntType());
		xstream.registerConverter(new MyArrayListAsIntType());
	}
	
}
