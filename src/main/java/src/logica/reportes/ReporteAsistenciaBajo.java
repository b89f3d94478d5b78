/*
 * Finds students whose attendance percentage is below a limit given at construction and writes
 * them, each with the rounded percentage, as HTML, XML and JSON files under a chosen folder. The
 * constructor computes the map once from Search. generar only renders it and returns a map of
 * titles and file names, or an error entry. setXStream installs aliases on the serializer that
 * generar uses, and generar adds more aliases and a map converter to it.
 */
package src.logica.reportes;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.extended.NamedMapConverter;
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

public class ReporteAsistenciaBajo extends Reportes {
    /**
     * Maps each student to the attendance percentage rounded to a whole number. Only students
     * strictly under the limit are present.
     */
    private HashMap<Estudiante, Integer> bajoAsistencia;

    public ReporteAsistenciaBajo(int limite) {
        bajoAsistencia = new HashMap<Estudiante, Integer>();
        // check the attendance of every student
        for (Estudiante est : Search.buscarEstudiantes()) {
            // Each student's records are counted together, whatever the subject or date.
            Asistencia[] asistencias = Search.buscarAsistencias(est);
            int aux = 0;
            for (Asistencia asst : asistencias) {
                if (asst.isPresente())
                    aux++;
            }
            // The cast to double avoids integer division: 7 present of 9 gives 77.78. The
            // comparison uses the unrounded value, so 199 of 250 (79.6) with limite 80 is listed
            // with the stored value 80. With no records the result is 0/0 = NaN, and NaN < limite
            // is false, so such a student is never listed.
            double porcentaje = 100 * (double) aux / asistencias.length;
            // keep the students below the limit
            if (porcentaje < limite)
                bajoAsistencia.put(est, (int) Math.round(porcentaje));
        }
    }

    /**
     * The five flags go unchanged to imprimirTablaAnotacion. The HTML, XML and JSON writes sit in
     * separate try blocks, so one failure does not stop the rest. Failures share the
     * Respuestas.ERROR key, so a later one replaces an earlier message.
     */
    public HashMap<String, String> generar(File ruta, boolean dato1, boolean dato2, boolean dato3, boolean dato4, boolean dato5) {
        HashMap<String, String> resultados = new HashMap<>();



        // Returns under the literal key "Error" before any file is created.
        if (bajoAsistencia.isEmpty()){
            resultados.put("Error", "No se encontraron aistencias bajas en el sistema.");
            return resultados;
        }
        resultados.put(Respuestas.TITULO1, Respuestas.Reportes.REPORTE_ASISTENCIAS_BAJAS);

        try {
            // Only opening the file can throw IOException here. PrintWriter does not throw on
            // later writes; it records errors for checkError.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(new File(ruta, "Asistencia baja.html"))));

            html.imprimirInicio(pw);
            String pre = Respuestas.Reportes.REPORTE_ASISTENCIAS_BAJAS;
            html.imprimirHead(pw,pre);
            html.apoderadosduplicados(pw,bajoAsistencia);
            html.imprimirTablaAnotacion(pw,dato1,dato2,dato3,dato4,dato5);
            html.cerrarTabla(pw);
            pw.close();
            resultados.put(Respuestas.TITULO2, "Asistencia baja.html");
        }
        catch(IOException ioe) {
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR);
            ioe.printStackTrace();
        }

        try{
            // Requires an existing XML subfolder of ruta. A missing one makes FileOutputStream
            // throw, which is caught below.
            File archivo = new File(new File(ruta, "XML"), "Asistencia baja.xml");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(archivo));
            PrintWriter pw;
            xStream.alias("Estudiante", Estudiante.class);
            xStream.alias("Asignaturas", ArrayList.class);
            xStream.alias("Notas", ArrayList.class);
            xStream.alias("Asistencia", Asistencia.class);
            xStream.alias("Actividad", Actividad.class);
            xStream.alias("Anotacion", Anotacion.class);
            xStream.alias("Apoderado", Apoderado.class);
            // Each map entry is written as an element named Estudiante, with a child base64
            // holding the student and a child Estudiante holding the Integer percentage, both as
            // nested elements rather than attributes. The converter is registered on the held
            // instance on every call, so it stays there for later serializations with that
            // instance.
            xStream.registerConverter(new NamedMapConverter(xStream.getMapper(), "Estudiante","base64", Estudiante.class, "Estudiante", Integer.class,
                    false, false, xStream.getConverterLookup()));

            pw = new PrintWriter(bos);
            pw.println(xStream.toXML(bajoAsistencia));
            pw.close();
            resultados.put(Respuestas.TITULO3, "Asistencia baja.xml");
        }
        catch(IOException ioe) {
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR2);
            ioe.printStackTrace();
        }

        try{
            // The JSON path is joined by string concatenation and needs an existing json
            // subfolder. The array is indented four spaces.
            File f = new File(ruta+"/json/asistencia baja.json");
            BufferedWriter bf = new BufferedWriter(new FileWriter(f));
            JSONArray contjson = cjson.transasist(bajoAsistencia);
            bf.write(contjson.toString(4));
            bf.close();
            resultados.put(Respuestas.TITULO4, "asistencia baja.json");
        }
        catch (IOException ioe3){
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR3);
            ioe3.printStackTrace();
        }

        return resultados;
    }
    /**
     * Stores the given instance and registers aliases on that same object. Repeated aliases for
     * the same class register again without changing the mapping.
     */
    public void setXStream(XStream xStream) {
        this.xStream = xStream;
        this.xStream.alias("Estudiante", Estudiante.class);
        this.xStream.alias("Actividad", Actividad.class);
        this.xStream.alias("Anotacion", Anotacion.class);
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Curso", Curso.class);
        this.xStream.alias("Asistencia", Asistencia.class);
        this.xStream.alias("Colegio", Colegio.class);
        this.xStream.alias("Curso", Curso.class);
        this.xStream.alias("Nota", Nota.class);
        this.xStream.alias("Colegio", Colegio.class);
        this.xStream.alias("Profesor", Profesor.class);
        this.xStream.alias("Actividad", Actividad.class);
        this.xStream.alias("Anotacion", Anotacion.class);
        this.xStream.alias("Anotacion", Anotacion.class);
        this.xStream.alias("Apoderado", Apoderado.class);
        this.xStream.alias("Apoderado", Apoderado.class);
        this.xStream.alias("Apoderado", Apoderado.class);
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Apoderado", Apoderado.class);
        this.xStream.alias("Colegio", Colegio.class);
        this.xStream.alias("Colegio", Colegio.class);
        this.xStream.alias("Anotacion", Anotacion.class);
        this.xStream.alias("Anotacion", Anotacion.class);
    }
}
