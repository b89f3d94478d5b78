/*
 * Tests the reports that turn XML into HTML with a stylesheet. The Reporte methods and
 * ReporteApoderado write an XML file and an HTML file with the same base name. The report classes
 * return a map whose "principal" entry names the main file, and their XML is checked with XPath.
 * Each test starts from fill's data, with Ana and Maria looked up by rut. ReporteApoderado takes
 * the guardian from Session's user, so the test sets that user before each call.
 */
package src.logica.reportes;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.xml.xpath.XPathFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

import orm.*;
import src.logica.ExNihilo;
import src.logica.Search;
import src.logica.Session;

/**
 * The reports turned into HTML by a stylesheet, over fill's school: Ana teaches Matematicas (1A)
 * and Historia (2B); Tomas (2B) averages 3.7; Laboratorio (Ciencias, 2B) falls on a Friday.
 */
public class ReportesXslTest {
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	private File destino;
	private Profesor ana;
	private Apoderado maria;

	@Before
	public void llenar() {
		ExNihilo.createDatabase();
		ExNihilo.fill();
		destino = carpeta.getRoot();
		ana = Search.buscarProfesor("11111111-1");
		maria = Search.buscarApoderado("33333333-3");
	}

	/**
	 * The stylesheet path is relative to the working directory; JUnit makes a new instance, and so
	 * a new Reporte, for each test.
	 */
	private Reporte reporte = new Reporte(new File("template.xsl"));

	@Test
	public void reporteNotasProfesor() throws Exception {
		reporte.reporteNotasProfesor(new File(destino, "profesor.xml"), "template.xsl", null, null, ana);
		assertTrue(leer("profesor.xml").contains("Rojas"));
		// The .html file is written next to the .xml file under the same base name.
		assertTrue(leer("profesor.html").contains("<h1>Reporte</h1>"));
	}

	@Test
	public void reportePlanificaciones() throws Exception {
		reporte.reportePlanificaciones(new File(destino, "apoderado.xml"), "template.xsl", null, null, maria);
		assertTrue(leer("apoderado.xml").contains("<nombre>Maria</nombre>"));
		assertTrue(leer("apoderado.html").contains("33333333-3"));
	}

	@Test
	public void reporteReprobado() throws Exception {
		reporte.reporteReprobado(new File(destino, "reprobado.xml"), "template.xsl", null, null);
		String xml = leer("reprobado.xml");
		assertTrue(xml.contains("66666666-6"));
		// 66666666-6 appears in the report and 55555555-5 does not.
		assertFalse(xml.contains("55555555-5"));
		assertTrue(leer("reprobado.html").contains("66666666-6"));
	}

	@Test
	public void reporteApoderado() throws Exception {
		File out = new File(destino, "apoderado.xml");
		Session.setUser("33333333-3");
		// An empty map means success. For an unknown user the map has the key "Usuario Inválido"
		// and no file is written; out is deleted first so that this check means something.
		assertTrue(ReporteApoderado.generar(out, true, true, true, true, true).isEmpty());
		assertTrue(leer("apoderado.xml").contains("<nombre>Maria</nombre>"));
		assertTrue(leer("apoderado.html").contains("Maria"));
		out.delete();
		Session.setUser("nadie");
		assertTrue(ReporteApoderado.generar(out, true, true, true, true, true).containsKey("Usuario Inválido"));
		assertFalse(out.exists());
	}

	@Test
	public void notasProfesor() throws Exception {
		HashMap<String, String> archivos = new ReporteNotasProfesor(ana).generar(destino, true, false, false, false, false);
		assertTrue(leer(archivos.get("principal")).contains("Notas de los estudiantes del profesor"));
		File xml = new File(destino, "reporte_notas_profesor_11111111-1.xml");
		// Three map entries, one per student of Ana's. The student 55555555-5 has two grades that
		// sum to 12.5.
		assertEquals("3", xpath(xml, "count(/map/entry)"));
		assertEquals("2", xpath(xml, "count(/map/entry[orm.Estudiante/rut='55555555-5']/list/orm.Nota)"));
		assertEquals("12.5", xpath(xml, "sum(/map/entry[orm.Estudiante/rut='55555555-5']/list/orm.Nota/valor)"));
	}

	@Test
	public void planificaciones() throws Exception {
		HashMap<String, String> archivos = new ReportePlanificaciones(maria).generar(destino, false, false, false, true, false);
		assertTrue(leer(archivos.get("principal")).contains("Laboratorio"));
		File xml = new File(destino, "reporte_planificaciones_apoderado_33333333-3.xml");
		assertEquals("2", xpath(xml, "count(/map/entry)"));
		// In the Ciencias array, Laboratorio is the fifth element (XPath counts from 1) and the
		// other four are null. This fits one slot per weekday, with Friday in the fifth.
		assertEquals("Laboratorio", xpath(xml, "//entry[orm.Asignatura/nombreMateria='Ciencias']/orm.Actividad-array/*[5]/nombre"));
		assertEquals("4", xpath(xml, "count(//entry[orm.Asignatura/nombreMateria='Ciencias']/orm.Actividad-array/null)"));
	}

	@Test
	public void reprobando() throws Exception {
		Curso curso = Search.buscarCurso(1, "A");
		ExNihilo.crearEstudiante("Sin", "Notas", curso, maria);
		ExNihilo.crearEstudiante("Luz", "Diaz", curso, maria);
		// fill makes three students, so the second of the two added here, Luz, is at index 4.
		Estudiante luz = Search.buscarEstudiantes()[4];
		luz.setRut("88888888-8");
		// Stores the rut set directly above; the null arguments keep the other fields.
		ExNihilo.modificarEstudiante(luz, null, null, null, null);
		Asignatura[] asignaturas = Search.buscarAsignaturas(curso);
		ExNihilo.crearNota(3.5, asignaturas[0], luz);
		ExNihilo.crearNota(4.0, asignaturas[1], luz);
		ExNihilo.crearNota(3.8, asignaturas[0], luz);
		HashMap<String, String> archivos = new ReporteReprobando().generar(destino, true, false, false, false, true);
		assertTrue(leer(archivos.get("principal")).contains("Estudiantes reprobando"));
		File xml = new File(destino, "reporte_reprobando.xml");
		// Luz and 66666666-6 are listed; "Sin Notas", who has no grades, is not. This entry is
		// matched on an rut attribute, unlike the element path used for notasProfesor.
		assertEquals("2", xpath(xml, "count(/map/entry)"));
		assertEquals("3.8", xpath(xml, "/map/entry[Estudiante/@rut='88888888-8']/Float"));
		assertEquals("1", xpath(xml, "count(/map/entry[Estudiante/@rut='66666666-6'])"));
	}

	private String leer(String nombre) throws Exception {
		return Files.readString(new File(destino, nombre).toPath());
	}

	/**
	 * The result is returned as a string, so counts come back as "3" and sums as "12.5".
	 */
	private static String xpath(File xml, String expresion) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(expresion, new InputSource(xml.getPath()));
	}
}
