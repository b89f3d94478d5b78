/*
 * Builds, for each student of a guardian, a weekly plan in which every subject of the student's
 * current courses maps to five slots holding that subject's activities by day. The constructor
 * does every query. generar writes the map as XML named by the guardian's rut and runs the
 * guardian XSLT sheet over it to make the HTML page. It returns that page's name under
 * "principal", or an empty map if writing or transforming fails.
 */
package src.logica.reportes;

import orm.Actividad;
import orm.Apoderado;
import orm.Asignatura;
import orm.Estudiante;
import java.io.File;
import java.util.HashMap;
import com.thoughtworks.xstream.XStream;
import orm.Anotacion;
import orm.Asistencia;
import orm.Colegio;
import orm.Curso;
import orm.Nota;
import orm.Profesor;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import javax.xml.transform.TransformerException;
import src.logica.Search;

public class ReportePlanificaciones {
	/**
	 * Each student maps to one subject table; an array slot stays null when no activity falls on
	 * that day.
	 */
	private HashMap<Estudiante, HashMap<Asignatura, Actividad[]>> planificaciones;
	private Apoderado apoderado;
	
	public ReportePlanificaciones(Apoderado apoderado) {
		this.apoderado = apoderado;
		planificaciones = new HashMap<Estudiante, HashMap<Asignatura, Actividad[]>>();
		
		Search search;
		
		for(Estudiante estudiante : Search.buscarEstudiantes(apoderado)) {
			HashMap<Asignatura, Actividad[]> asignaturas = new HashMap<Asignatura, Actividad[]>();
			
			search = new Search();
			search.addFilterIn("curso", estudiante.getCursosActuales());
			
			for(Asignatura asignatura : estudiante.getAsignaturas(search)) {
				Actividad[] actividades = new Actividad[5];
				search = new Search();
				search.addFilterEqual("asignatura", asignatura.getCodigo());
				
				int dia = 0;
				// A dia outside 1 to 5 throws ArrayIndexOutOfBoundsException at index dia-1 and
				// aborts the constructor; two activities on the same day leave only the later one
				// in the array.
				for(Actividad actividad : estudiante.getActividades(search)) {
					dia = actividad.getDia();
					
					// un casillero por día, dia va de 1 a 5
					actividades[dia-1] = actividad;
				}
				
				asignaturas.put(asignatura, actividades);
			}
			
			planificaciones.put(estudiante, asignaturas);
		}
	}
	
	public HashMap<String, String> generar(File destino, boolean mostrarNotas, boolean mostrarAsistencia, boolean mostrarAnotaciones, boolean mostrarActividades, boolean mostrarPromedios) {
		HashMap<String, String> archivos = new HashMap<String, String>();
		XStream xstream = new XStream();
		setXStream(xstream);
		PrintWriter out;
		
		String XMLfilename = "reporte_planificaciones_apoderado_" + apoderado.getRut() + ".xml";
		try {
			out = new PrintWriter(new File(destino, XMLfilename));
			out.println(xstream.toXML(planificaciones));
			out.close();
			
			// The XML is closed before this call because the transform reads it back from the same
			// folder, and the HTML page keeps the same rut-based name.
			Utilities.transformXMLWithXSLT("res/reporte_apoderado.xsl", destino, XMLfilename, destino, "reporte_planificaciones_apoderado_" + apoderado.getRut() + ".html");
		} catch (FileNotFoundException e) { e.printStackTrace(); return archivos; } catch (TransformerException e) { e.printStackTrace(); return archivos; }
		
		archivos.put("principal", "reporte_planificaciones_apoderado_" + apoderado.getRut() + ".html");
		
		return archivos;
		
	}
	
	/**
	 * Besides registering the model classes, omits the activity's entregadaPor and the note's
	 * student, and writes both ids as XML attributes. It must run before toXML, since XStream
	 * applies this mapping when serializing.
	 */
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
		xstream.omitField(Actividad.class, "entregadaPor");
		xstream.useAttributeFor(Actividad.class, "id");
		xstream.omitField(Anotacion.class, "estudiante");
		xstream.useAttributeFor(Anotacion.class, "id");
	}
}
