/*
 * Runs three report classes over the fill data in a temporary folder and reads back the files they
 * write. generar returns a map keyed by Respuestas constants, holding a title, an error message or
 * a file name. The TITULO2 file is in the folder root, TITULO3 is under XML and TITULO4 is under
 * json. sinCarpetaXML removes the XML folder to check that a failed XML write is reported while
 * the JSON file is still written.
 */
package src.logica.reportes;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.thoughtworks.xstream.XStream;

import orm.Estudiante;
import src.logica.ExNihilo;
import src.logica.Search;

/**
 * The reports written as HTML, XML and JSON, over fill's school: Tomas and Camila are Maria's
 * pupils; Camila attends 3 of 3 days, Tomas 1 of 3 and Sofia 2 of 3.
 */
public class ReportesTest {
	/**
	 * JUnit gives each test a new empty folder and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	private File ruta;

	@Before
	public void llenar() throws Exception {
		ExNihilo.createDatabase();
		ExNihilo.fill();
		ruta = carpeta.getRoot();
		// The report writers put their XML and JSON files in these subfolders.
		new File(ruta, "XML").mkdir();
		new File(ruta, "json").mkdir();
	}

	@Test
	public void apoderadosMasEstudiantes() throws Exception {
		ReporteApoderadosMasEstudiantes reporte = new ReporteApoderadosMasEstudiantes();
		reporte.setXStream(new XStream());
		HashMap<String, String> resultado = reporte.generar(ruta, true, false, true, false, false);
		assertEquals(Respuestas.Reportes.APODERADOS_DUPLICADOS, resultado.get(Respuestas.TITULO1));
		assertNull(resultado.get(Respuestas.ERROR));
		String html = leer(resultado.get(Respuestas.TITULO2));
		// Both pupils share one cell, joined by ", ".
		assertTrue(html.contains("<td>Maria Gonzalez</td><td>Camila Gonzalez, Tomas Gonzalez</td>"));
		assertFalse(html.contains("Pedro"));
		assertTrue(leer("XML/" + resultado.get(Respuestas.TITULO3)).contains("<nombre>Tomas</nombre>"));
		JSONArray json = new JSONArray(leer("json/" + resultado.get(Respuestas.TITULO4)));
		assertEquals(1, json.length());
		// The JSON lists one guardian, 33333333-3, with both pupils in pupilos.
		assertEquals("33333333-3", json.getJSONObject(0).getString("rut"));
		assertEquals(2, json.getJSONObject(0).getJSONArray("pupilos").length());
	}

	@Test
	public void asistenciaBajo() throws Exception {
		// A student with no attendance records, whose absence from the report is checked below.
		ExNihilo.crearEstudiante("Sin", "Registros", Search.buscarCursos()[0], Search.buscarApoderados()[1]);
		// With threshold 67, Tomas (1 of 3 days, 33) and Sofia (2 of 3, 66.7 shown as 67) are
		// listed, and Camila (100) is not. So a value equal to the threshold counts.
		ReporteAsistenciaBajo reporte = new ReporteAsistenciaBajo(67);
		reporte.setXStream(new XStream());
		HashMap<String, String> resultado = reporte.generar(ruta, false, true, false, false, false);
		assertEquals(Respuestas.Reportes.REPORTE_ASISTENCIAS_BAJAS, resultado.get(Respuestas.TITULO1));
		String html = leer(resultado.get(Respuestas.TITULO2));
		assertTrue(html.contains("<td>Tomas Gonzalez</td><td>33</td>"));
		assertTrue(html.contains("<td>Sofia Munoz</td><td>67</td>"));
		assertFalse(html.contains("Camila") || html.contains("Registros"));
		assertTrue(leer("XML/" + resultado.get(Respuestas.TITULO3)).contains("<Estudiante>67</Estudiante>"));
		JSONArray json = new JSONArray(leer("json/" + resultado.get(Respuestas.TITULO4)));
		assertEquals(2, json.length());
		// 33 + 67 = 100, whatever order the two entries come in.
		assertEquals(100, json.getJSONObject(0).getInt("asistencia") + json.getJSONObject(1).getInt("asistencia"));
	}

	@Test
	public void asistenciaYNotas() throws Exception {
		ReporteAsistenciaYNotas reporte = new ReporteAsistenciaYNotas(Search.buscarEstudiante("66666666-6"));
		reporte.setXStream(new XStream());
		HashMap<String, String> resultado = reporte.generar(ruta, true, true, false, false, true);
		assertEquals(Respuestas.Reportes.REPORTE_ASISTENCIAS_Y_NOTAS, resultado.get(Respuestas.TITULO1));
		String html = leer(resultado.get(Respuestas.TITULO2));
		assertTrue(html.contains("<td>Historia</td><td>3.5</td>"));
		assertTrue(html.contains("<td>Ciencias</td><td>3.8</td>"));
		// 1 of 3 days is shown with one decimal, 33.3%.
		assertTrue(html.contains("<td>Asistencia</td><td>33.3%</td>"));
		assertFalse(html.contains("Matematicas"));
		assertTrue(leer("XML/" + resultado.get(Respuestas.TITULO3)).contains("<rut>66666666-6</rut>"));
		JSONArray json = new JSONArray(leer("json/" + resultado.get(Respuestas.TITULO4)));
		assertEquals("2B", json.getJSONObject(0).getString("curso"));
	}

	@Test
	public void sinDatos() {
		// No student is at or below 0%, so only an error comes back.
		assertEquals("No se encontraron aistencias bajas en el sistema.",
				new ReporteAsistenciaBajo(0).generar(ruta, false, false, false, false, false).get("Error"));
		// Deleting 66666666-6 leaves Maria with one pupil, so no guardian qualifies.
		ExNihilo.eliminarEstudiante(Search.buscarEstudiante("66666666-6"));
		assertEquals("No se encontraron apoderados duplicados en el sistema.",
				new ReporteApoderadosMasEstudiantes().generar(ruta, false, false, false, false, false).get("Error"));
		ExNihilo.crearEstudiante("Sin", "Notas", Search.buscarCursos()[0], Search.buscarApoderados()[1]);
		// After the deletion, two of fill's students remain, so the new one is at index 2.
		Estudiante sinNotas = Search.buscarEstudiantes()[2];
		assertEquals("No se encontraron datos de notas para este estudiante",
				new ReporteAsistenciaYNotas(sinNotas).generar(ruta, false, false, false, false, false).get("Error"));
		// None of the three error cases wrote a file into the root folder.
		assertEquals(0, ruta.listFiles(File::isFile).length);
	}

	@Test
	public void sinCarpetaXML() throws Exception {
		// The folder is still empty here, so delete removes it.
		new File(ruta, "XML").delete();
		ReporteApoderadosMasEstudiantes reporte = new ReporteApoderadosMasEstudiantes();
		reporte.setXStream(new XStream());
		HashMap<String, String> resultado = reporte.generar(ruta, false, false, false, false, false);
		assertEquals(Respuestas.Reportes.ERROR_AL_ESCRIBIR2, resultado.get(Respuestas.ERROR));
		assertNull(resultado.get(Respuestas.TITULO3));
		// The JSON file is still written and holds one guardian.
		assertEquals(1, new JSONArray(leer("json/" + resultado.get(Respuestas.TITULO4))).length());
	}

	private String leer(String nombre) throws Exception {
		return Files.readString(new File(ruta, nombre).toPath());
	}
}
