/*
 * Prints a report as an HTML page to a PrintWriter in separate pieces. The page is well formed
 * only when they run in order: imprimirInicio, then imprimirHead (which opens body), then content
 * blocks, then cerrarTabla. cerrarTabla closes the table that imprimirTablaAnotacion leaves open,
 * and then the page. Every content row goes through fila as two cells, and people appear as first
 * name plus last name.
 */
package src.logica.reportes;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import orm.Asignatura;
import orm.Estudiante;
import orm.Nota;
import orm.Persona;

/**
 * Writes the parts of a report's HTML page, in the order generar calls them.
 */
public class Html {
    public void imprimirInicio(PrintWriter pw) {
        pw.println("<!DOCTYPE html>");
        pw.println("<html>");
    }

    public void imprimirHead(PrintWriter pw, String titulo) {
        // The title is written twice, once as the window title and once as the top heading; body
        // stays open for the later parts.
        pw.println("<head><title>" + titulo + "</title></head>");
        pw.println("<body>");
        pw.println("<h1>" + titulo + "</h1>");
    }

    /**
     * One row per entry: the person's name, then the value (the pupils' names, or a percentage).
     */
    public void apoderadosduplicados(PrintWriter pw, Map<? extends Persona, ?> mapa) {
        pw.println("<table>");
        // Rows follow the map's iteration order.
        for (Map.Entry<? extends Persona, ?> entrada : mapa.entrySet()) {
            Object valor = entrada.getValue();
            // A collection value becomes its members' names joined by ", ", and each member is
            // cast to Persona, so any other element type throws ClassCastException; other values
            // are printed through toString.
            if (valor instanceof Collection) {
                StringJoiner nombres = new StringJoiner(", ");
                for (Object persona : (Collection<?>) valor)
                    nombres.add(nombre((Persona) persona));
                valor = nombres;
            }
            fila(pw, nombre(entrada.getKey()), valor);
        }
        pw.println("</table>");
    }

    public void datosestudiante(PrintWriter pw, Estudiante estudiante) {
        // The course shows as number then letter: 2 and "B" give 2B; the student must have a
        // course.
        pw.println("<p>" + nombre(estudiante) + ", RUT " + estudiante.getRut() + ", curso "
                + estudiante.getCurso().getNumeroCurso() + estudiante.getCurso().getLetraCurso() + "</p>");
    }

    public void notasyasistencia(PrintWriter pw, Map<Asignatura, ? extends List<Nota>> notas, float porcentaje) {
        pw.println("<table>");
        for (Map.Entry<Asignatura, ? extends List<Nota>> entrada : notas.entrySet()) {
            // A subject's marks are joined by spaces in list order: 5.0 and 6.5 give "5.0 6.5".
            StringJoiner valores = new StringJoiner(" ");
            for (Nota nota : entrada.getValue())
                valores.add(String.valueOf(nota.getValor()));
            fila(pw, entrada.getKey().getNombreMateria(), valores);
        }
        // Locale.ROOT keeps a dot as the decimal mark, so 87.5f prints as 87.5%.
        fila(pw, "Asistencia", String.format(Locale.ROOT, "%.1f%%", porcentaje));
        pw.println("</table>");
    }

    /**
     * Opens the table of the five flags, which cerrarTabla closes with the page.
     */
    public void imprimirTablaAnotacion(PrintWriter pw, boolean notas, boolean asistencia, boolean anotaciones,
            boolean actividades, boolean promedios) {
        // No closing tag here; cerrarTabla ends the table.
        pw.println("<table>");
        fila(pw, "Notas", notas ? "Si" : "No");
        fila(pw, "Asistencia", asistencia ? "Si" : "No");
        fila(pw, "Anotaciones", anotaciones ? "Si" : "No");
        fila(pw, "Actividades", actividades ? "Si" : "No");
        fila(pw, "Promedios", promedios ? "Si" : "No");
    }

    public void cerrarTabla(PrintWriter pw) {
        pw.println("</table>");
        pw.println("</body>");
        pw.println("</html>");
    }

    private static void fila(PrintWriter pw, String titulo, Object valor) {
        // valor is written through its toString, which is how a StringJoiner turns into text.
        pw.println("<tr><td>" + titulo + "</td><td>" + valor + "</td></tr>");
    }

    private static String nombre(Persona persona) {
        return persona.getNombre() + " " + persona.getApellido();
    }
}
