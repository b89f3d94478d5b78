/*
 * Builds org.json arrays from report data. Each person becomes an object with rut, nombre and
 * apellido, made by the shared persona helper and then extended with the report's own field.
 * Entries come out in the HashMap's iteration order, which is not fixed.
 */
package src.logica.reportes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import orm.Apoderado;
import orm.Estudiante;
import orm.Persona;

/**
 * Turns the data of the reports into JSON.
 */
public class CJson {
    public JSONArray transapo(HashMap<Apoderado, ArrayList<Estudiante>> apoderados) {
        JSONArray arreglo = new JSONArray();
        for (Map.Entry<Apoderado, ArrayList<Estudiante>> entrada : apoderados.entrySet()) {
            JSONArray pupilos = new JSONArray();
            for (Estudiante estudiante : entrada.getValue())
                pupilos.put(persona(estudiante));
            // put returns the same JSONObject, so the chain adds the "pupilos" array of the
            // guardian's students in place.
            arreglo.put(persona(entrada.getKey()).put("pupilos", pupilos));
        }
        return arreglo;
    }

    public JSONArray transasist(HashMap<Estudiante, Integer> asistencias) {
        JSONArray arreglo = new JSONArray();
        for (Map.Entry<Estudiante, Integer> entrada : asistencias.entrySet())
            arreglo.put(persona(entrada.getKey()).put("asistencia", entrada.getValue()));
        return arreglo;
    }

    public JSONArray transestud(Estudiante estudiante) {
        // curso joins the course's number and letter: 1 and "A" give "1A"; the student must have a
        // course.
        return new JSONArray().put(persona(estudiante).put("curso",
                estudiante.getCurso().getNumeroCurso() + estudiante.getCurso().getLetraCurso()));
    }

    private static JSONObject persona(Persona persona) {
        return new JSONObject().put("rut", persona.getRut()).put("nombre", persona.getNombre())
                .put("apellido", persona.getApellido());
    }
}
