/*
 * Runs the program from start to finish: it builds the database, prints some lookups, then
 * produces each report with the teacher, guardian and student it found. The guardian is set as
 * session user before any report runs. Reporte works from template.xsl in the working directory,
 * while the other report classes return maps that are printed as they come back.
 */
package src;

import java.io.File;
import java.util.Map;

import com.thoughtworks.xstream.XStream;

import orm.Apoderado;
import orm.Colegio;
import orm.Curso;
import orm.Estudiante;
import orm.Profesor;
import src.logica.ExNihilo;
import src.logica.Search;
import src.logica.Session;
import src.logica.reportes.Reporte;
import src.logica.reportes.ReporteApoderado;
import src.logica.reportes.ReporteApoderadosMasEstudiantes;
import src.logica.reportes.ReporteAsistenciaBajo;
import src.logica.reportes.ReporteAsistenciaYNotas;
import src.logica.reportes.ReporteNotasProfesor;
import src.logica.reportes.ReportePlanificaciones;
import src.logica.reportes.ReporteReprobando;

/**
 * The front end's part, in short: fills the database of hibernate.properties with the sample
 * school, looks a few records up and writes every report into one folder (the first argument, or
 * "reportes").
 */
public class Ejemplo {
	public static void main(String[] args) {
		// The database must be created and filled before any Search call, because every lookup
		// below reads it.
		ExNihilo.createDatabase();
		ExNihilo.fill();

		for (Colegio colegio : Search.buscarColegios())
			System.out.println("Colegio: " + colegio.getNombre());
		// Course number 1, letter A.
		Curso curso = Search.buscarCurso(1, "A");
		for (Estudiante estudiante : Search.buscarEstudiantes(curso))
			System.out.println("Curso 1A: " + estudiante.getNombre() + " " + estudiante.getApellido());
		// The result is used with no null check, so this RUT has to exist in the data just filled.
		Estudiante estudiante = Search.buscarEstudiante("66666666-6");
		System.out.println("RUT 66666666-6: " + estudiante.getNombre() + " " + estudiante.getApellido());

		Apoderado apoderado = Search.buscarApoderado("33333333-3");
		// Sets the guardian's RUT as logged-in user, the way the front end does on log-in.
		Session.setUser(apoderado.getRut());
		Profesor profesor = Search.buscarProfesor("11111111-1");

		// Output folder: the first argument, or else reportes under the working directory.
		File salida = new File(args.length > 0 ? args[0] : "reportes");
		// mkdirs also creates salida itself, so the reports below can write into it.
		new File(salida, "XML").mkdirs();
		new File(salida, "json").mkdirs();

		// The three calls that follow pass the stylesheet's name again, along with two null
		// arguments.
		Reporte reporte = new Reporte(new File("template.xsl"));
		reporte.reporteNotasProfesor(new File(salida, "profesor.xml"), "template.xsl", null, null, profesor);
		reporte.reportePlanificaciones(new File(salida, "planificaciones.xml"), "template.xsl", null, null, apoderado);
		reporte.reporteReprobado(new File(salida, "reprobado.xml"), "template.xsl", null, null);
		imprimir(ReporteApoderado.generar(new File(salida, "apoderado.xml"), true, true, true, true, true));

		ReporteApoderadosMasEstudiantes apoderados = new ReporteApoderadosMasEstudiantes();
		// Each of these three reports gets its XStream before generar, which writes the XML with
		// it.
		apoderados.setXStream(new XStream());
		imprimir(apoderados.generar(salida, true, true, true, true, true));
		ReporteAsistenciaBajo asistencia = new ReporteAsistenciaBajo(60);
		asistencia.setXStream(new XStream());
		imprimir(asistencia.generar(salida, true, true, true, true, true));
		ReporteAsistenciaYNotas ficha = new ReporteAsistenciaYNotas(estudiante);
		ficha.setXStream(new XStream());
		imprimir(ficha.generar(salida, true, true, true, true, true));

		// These three reports take their subject in the constructor and are run without
		// setXStream.
		imprimir(new ReporteNotasProfesor(profesor).generar(salida, true, true, true, true, true));
		imprimir(new ReportePlanificaciones(apoderado).generar(salida, true, true, true, true, true));
		imprimir(new ReporteReprobando().generar(salida, true, true, true, true, true));

		// File::isFile keeps only plain files, so the XML and json folders are not printed as
		// entries of salida.
		for (String carpeta : new String[] { "", "XML", "json" })
			for (File archivo : new File(salida, carpeta).listFiles(File::isFile))
				System.out.println("Escrito: " + archivo.getPath());
	}

	/**
	 * Prints the map that generar returns, through its toString.
	 */
	private static void imprimir(Map<String, String> resultado) {
		System.out.println(resultado);
	}
}
