/*
 * Collects, for every student in each of a teacher's courses, the grades they hold in that
 * course's subjects. It then serializes that map to XML with XStream and turns it into an HTML
 * page with an XSLT sheet. The constructor does all the querying, so the map is fixed at
 * construction. generar only writes files, and setXStream configures the serializer that generar
 * creates.
 */
package src.logica.reportes;

import java.util.ArrayList;
import orm.Estudiante;
import java.io.File;
import java.util.HashMap;
import orm.Nota;
import orm.Profesor;
import com.thoughtworks.xstream.XStream;
import orm.Actividad;
import orm.Anotacion;
import orm.Apoderado;
import orm.Asignatura;
import orm.Asistencia;
import orm.Colegio;
import orm.Curso;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import javax.xml.transform.TransformerException;
import src.logica.Search;

public class ReporteNotasProfesor {
	/**
	 * Keyed by student through HashMap equality, so a student counts once however many of the
	 * teacher's courses list them.
	 */
	private HashMap<Estudiante, ArrayList<Nota>> lista;
	private Profesor profesor;
	
	public ReporteNotasProfesor(Profesor profesor) {
		this.profesor = profesor;
		lista = new HashMap<Estudiante, ArrayList<Nota>>();
		
		Search search;
		
		for (Curso curso : profesor.getCursos()) {
			search = new Search();
			search.addFilterIn("curso", curso.getCodigo());
			
			for(Estudiante estudiante : curso.getEstudiantes(search)) {
				ArrayList<Nota> notas = lista.getOrDefault(estudiante, new ArrayList<Nota>());
				
				for(Asignatura asignatura : Search.buscarAsignaturas(curso)) {
					// Reassigning search does not touch the student loop, whose list was fetched
					// once when the loop began; each subject gets a fresh filter on this student
					// and subject.
					search = new Search();
					search.addFilterEqual("estudiante", estudiante.getRut());
					search.addFilterEqual("asignatura", asignatura.getCodigo());
					notas.addAll(curso.getNotas(search));
				}
				
				// A student found again in another course adds to the earlier grade list.
				lista.put(estudiante, notas);
			}
		}
	}
	
	public HashMap<String, String> generar(File destino, boolean notas, boolean asistencia, boolean anotaciones, boolean actividades, boolean promedios) {
		HashMap<String, String> archivos = new HashMap<String, String>();
		XStream xstream = new XStream();
		setXStream(xstream);
		PrintWriter out;
		
		// The file name holds the teacher's rut, so a later report for the same teacher in the
		// same folder replaces this one.
		String XMLfilename = "reporte_notas_profesor_" + profesor.getRut() + ".xml";
		try {
			out = new PrintWriter(new File(destino, XMLfilename));
			out.println(xstream.toXML(lista));
			// Closing flushes the writer, which the transform needs because it reads the XML back
			// from disk.
			out.close();
			
			Utilities.transformXMLWithXSLT("res/reporte_profesor.xsl", destino, XMLfilename, destino, "reporte_notas_profesor_" + profesor.getRut() + ".html");
		} catch (FileNotFoundException e) { e.printStackTrace(); return archivos; } catch (TransformerException e) { e.printStackTrace(); return archivos; }
		
		// Named only when writing and transforming succeeded; a failure returns no name.
		archivos.put("principal", "reporte_notas_profesor_" + profesor.getRut() + ".html");
		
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
	}
}
