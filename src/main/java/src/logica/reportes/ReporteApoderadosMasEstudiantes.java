/*
 * Builds a report of guardians whose name comes up more than once across the students' guardian
 * links. It maps each such guardian to the students found for it and writes that map as HTML, XML
 * and JSON under a chosen folder. The constructor does all lookups once, and generar only renders
 * the stored map, so data changed afterwards is not reflected. setXStream registers element
 * aliases on the serializer that generar then uses, and those aliases stay on the XStream instance
 * passed in.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map.Entry;

public class ReporteApoderadosMasEstudiantes extends Reportes {
    /**
     * Maps each guardian to the students returned by Search.buscarEstudiantes for that guardian.
     * Only the constructor fills it, and it stays empty when no name passes the count test.
     */
    private HashMap<Apoderado, ArrayList<Estudiante>> apoderadosDuplicados;

    public ReporteApoderadosMasEstudiantes() {
        apoderadosDuplicados = new HashMap<>();
        // group the guardians of all students by name
        HashMap<String, ArrayList<Apoderado>> aux = new HashMap<>();
        // One list entry is added per student, so a guardian with two students adds two entries
        // under its name. The count below is therefore of students per guardian name, not of
        // distinct guardians.
        for (Estudiante est : Search.buscarEstudiantes()) {
            Apoderado apo = est.getApoderado();
            if (!aux.containsKey(apo.getNombre()))
                aux.put(apo.getNombre(), new ArrayList<>());
            aux.get(apo.getNombre()).add(apo);
        }
        // keep only names shared by more than one guardian
        for (Entry<String, ArrayList<Apoderado>> entry : aux.entrySet()) {
            // Example: name A holds [g1] and name B holds [g2, g2] (one guardian, two students).
            // Only B passes, and g2 is stored.
            if (entry.getValue().size()>1){
                for (Apoderado a : entry.getValue()){
                    // A guardian repeated in the same list is put repeatedly. Each put looks up
                    // its students again and replaces the earlier value for an equal key.
                    apoderadosDuplicados.put(a, new ArrayList<>(Arrays.asList(Search.buscarEstudiantes(a))));
                }
            }
        }
    }

    /**
     * The five flags go unchanged to imprimirTablaAnotacion. The three outputs are written in
     * separate try blocks, so a failure in one does not stop the others. Every failure writes to
     * the same Respuestas.ERROR key, so only the last error message survives.
     */
    public HashMap<String, String> generar(File ruta, boolean dato1, boolean dato2, boolean dato3, boolean dato4, boolean dato5) {
        HashMap<String, String> resultados = new HashMap<>();

        // Returns under the literal key "Error" before any file is created.
        if (apoderadosDuplicados.isEmpty()){
            resultados.put("Error", "No se encontraron apoderados duplicados en el sistema.");
            return resultados;
        }
        resultados.put(Respuestas.TITULO1, Respuestas.Reportes.APODERADOS_DUPLICADOS);

        try {
            // Only opening the file can throw IOException here. PrintWriter does not throw on
            // later write errors; it records them for checkError.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(new File(ruta, "Apoderados duplicados.html"))));
            html.imprimirInicio(pw);
            String pre = Respuestas.Reportes.APODERADOS_DUPLICADOS;
            html.imprimirHead(pw,pre);
            html.apoderadosduplicados(pw,apoderadosDuplicados);
            html.imprimirTablaAnotacion(pw,dato1,dato2,dato3,dato4,dato5);
            html.cerrarTabla(pw);

            pw.close();
            resultados.put(Respuestas.TITULO2, "Apoderados duplicados.html");
        } catch (IOException ioe) {
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR);
            ioe.printStackTrace();
        }

        try{
            // The XML subfolder of ruta must already exist. Otherwise FileOutputStream throws, and
            // only the error entry is recorded.
            File archivo = new File(new File(ruta, "XML"), "Apoderados;!duplicados.xml");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(archivo));
            PrintWriter pw;
            xStream.alias("Apoderado", Apoderado.class);
            xStream.alias("Anotacion", Anotacion.class);
            xStream.alias("Asignatura", Asignatura.class);
            pw = new PrintWriter(bos);
            pw.println(xStream.toXML(apoderadosDuplicados));
            pw.close();
            resultados.put(Respuestas.TITULO3, "Apoderados;!duplicados.xml");
        }
        catch(IOException ioe) {
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR2);
            ioe.printStackTrace();
        }

        try{
            // The JSON path is joined by string concatenation and needs an existing json
            // subfolder. toString(4) indents the array by four spaces.
            File f = new File(ruta+"/json/apoderados;!duplicados.json");
            BufferedWriter bf = new BufferedWriter(new FileWriter(f));
            JSONArray contjson = cjson.transapo(apoderadosDuplicados);
            bf.write(contjson.toString(4));
            bf.close();
            resultados.put(Respuestas.TITULO4, "apoderados;!duplicados.json");
        }
        catch (IOException ioe3){
            resultados.put(Respuestas.ERROR,Respuestas.Reportes.ERROR_AL_ESCRIBIR3);
            ioe3.printStackTrace();
        }

        return resultados;
    }

    /**
     * Stores the given instance and registers aliases on that same object, so anything else using
     * it sees them too. Repeating an alias for the same class leaves the mapping unchanged.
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
        this.xStream.alias("Asignatura", Asignatura.class);
        this.xStream.alias("Estudiante", Estudiante.class);
    }
}
