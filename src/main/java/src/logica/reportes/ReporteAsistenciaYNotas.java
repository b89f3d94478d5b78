/*
 * Gathers one student's attendance records and grades at construction. It keeps the attendance
 * percentage and, for each subject of the student's course, the grades that belong to that
 * student. generar writes an HTML card from those values, plus XML and JSON files built from the
 * student object, and returns titles and file names or an error entry. setXStream installs aliases
 * on the serializer that generar uses.
 */
package src.logica.reportes;

import com.thoughtworks.xstream.XStream;
import org.json.JSONArray;
import orm.Actividad;
import orm.Anotacion;
import orm.Apoderado;
import orm.Asignatura;
import orm.Asistencia;
import orm.Colegio;
import orm.Curso;
import orm.Estudiante;
import orm.Nota;
import orm.Profesor;
import src.logica.Search;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Report card for one student: the attendance percentage over the student's records, plus grades
 * grouped by subject.
 */
public class ReporteAsistenciaYNotas extends Reportes {
    private Estudiante estudiante;
    private Asistencia[] asistencia;
    /**
     * Only subjects with at least one grade for this student become keys. An empty map means no
     * grades and makes generar stop early.
     */
    private HashMap<Asignatura, ArrayList<Nota>> notas;
    /**
     * Ranges from 0 to 100, or is NaN when the student has no attendance records.
     */
    private float porcentajeAsistencia;

    public ReporteAsistenciaYNotas(Estudiante estudiante) {
        this.estudiante = estudiante;
        notas = new HashMap<Asignatura, ArrayList<Nota>>();
        // count the days the student attended
        int aux, diasTotales;
        aux = diasTotales = 0;
        Curso cur = this.estudiante.getCurso();
        // Snapshot of the student's attendance records, taken at construction.
        asistencia = Search.buscarAsistencias(this.estudiante);
        for (Asistencia asist : asistencia) {
            diasTotales++;
            if (asist.isPresente())
                aux++;
        }
        // 100 * aux is integer multiplication, and the cast then makes the division floating
        // point: 17 present of 19 gives 1700/19 = 89.47. With diasTotales 0 the result is NaN, not
        // an exception.
        porcentajeAsistencia = (float) (100 * aux) / diasTotales;
        // collect the student's grades per subject
        for (Asignatura asig : Search.buscarAsignaturas(cur)) {
            ArrayList<Nota> notasAsig = new ArrayList<Nota>();
            for (Nota nota : Search.buscarNotas(asig)) {
                if (nota.getEstudiante().getIDEstudiante() == estudiante.getIDEstudiante())
                    notasAsig.add(nota);
            }
            if (!notasAsig.isEmpty())
                notas.put(asig, notasAsig);
        }
    }

    /**
     * The flags pass unchanged to imprimirTablaAnotacion. The three outputs are written
     * independently and share the Respuestas.ERROR key, so the last failure's message is kept.
     */
    public HashMap<String, String> generar(File ruta, boolean dato1, boolean dato2, boolean dato3, boolean dato4, boolean dato5) {
        HashMap<String, String> resultados = new HashMap<>();

        // Attendance alone does not produce a report: a student with records but no grades gets
        // only the error entry.
        if (notas.isEmpty()) {
            resultados.put("Error", "No se encontraron datos de notas para este estudiante");
            return resultados;
        }
        resultados.put(Respuestas.TITULO1, Respuestas.Reportes.REPORTE_ASISTENCIAS_Y_NOTAS);

        try {
            // Only creating the writer can throw IOException. PrintWriter keeps later write errors
            // for checkError instead of throwing.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(new File(ruta, "Ficha estudiante.html"))));

            html.imprimirInicio(pw);
            String pre = Respuestas.Reportes.REPORTE_ASISTENCIAS_Y_NOTAS;
            html.imprimirHead(pw,pre);
            html.datosestudiante(pw,estudiante);
            html.notasyasistencia(pw,notas,porcentajeAsistencia);
            html.imprimirTablaAnotacion(pw,dato1,dato2,dato3,dato4,dato5);
            html.cerrarTabla(pw);
            pw.close();
            resultados.put(Respuestas.TITULO2,"Ficha estudiante.html");
        }
        catch(IOException ioe) {
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR);
            ioe.printStackTrace();
        }

        try{
            // The XML subfolder must exist beforehand, or the caught IOException leaves the XML
            // title out and records an error.
            File archivo = new File(new File(ruta, "XML"), "Ficha estudiante.xml");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(archivo));
            PrintWriter pw;
            xStream.alias("Estudiante", Estudiante.class);
            xStream.alias("Asignaturas", ArrayList.class);
            xStream.alias("Notas", ArrayList.class);
            xStream.alias("Asistencia", Asistencia.class);
            xStream.alias("Actividad", Actividad.class);
            xStream.alias("Anotacion", Anotacion.class);
            xStream.alias("Apoderado", Apoderado.class);
            pw = new PrintWriter(bos);
            // Only the student object is serialized. The grade map and percentage computed in the
            // constructor appear only in the HTML.
            pw.println(xStream.toXML(estudiante));
            pw.close();
            resultados.put(Respuestas.TITULO3, "Ficha estudiante.xml");
        }
        catch(IOException ioe) {
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR2);
            ioe.printStackTrace();
        }

        try{
            // The path is joined by string concatenation into an existing json subfolder. The
            // array from transestud is indented four spaces.
            File f = new File(ruta+"/json/ficha estudiante.json");
            BufferedWriter bf = new BufferedWriter(new FileWriter(f));
            JSONArray contjson = cjson.transestud(estudiante);
            bf.write(contjson.toString(4));
            bf.close();
            resultados.put(Respuestas.TITULO4, "ficha estudiante.json");
        }
        catch (IOException ioe3){
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR3);
            ioe3.printStackTrace();
        }

        return resultados;
    }
    /**
     * Registers aliases on the given instance, which generar later serializes with. Repeating an
     * alias for the same class leaves the mapping unchanged.
     */
    public void setXStream(XStream xStream) {
        this.xStream = xStream;
        this.xStream.alias("Estudiante", Estudiante.class);
        this.xStream.alias("Actividad", Actividad.class);
        this.xStream.alias("Anotacion", Anotacion.class);
        this.xStream.alias("Apoderado", Apoderado.class);
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Asistencia", Asistencia.class);
        this.xStream.alias("Colegio", Colegio.class);
        this.xStream.alias("Curso", Curso.class);
        this.xStream.alias("Estudiante", Estudiante.class);
        this.xStream.alias("Nota", Nota.class);
        this.xStream.alias("Profesor", Profesor.class);
        this.xStream.alias("Actividad", Actividad.class);
        this.xStream.alias("Actividad", Actividad.class);
    }
}
