/*
 * String constants for the map that generar returns: the TITULO and ERROR keys, and in the nested
 * class the report titles and the write-failure texts for HTML, XML and JSON.
 */
package src.logica.reportes;

/**
 * Keys and texts of the map that generar returns.
 */
public class Respuestas {
    public static final String TITULO1 = "Reporte";
    public static final String TITULO2 = "Archivo HTML";
    public static final String TITULO3 = "Archivo XML";
    public static final String TITULO4 = "Archivo JSON";
    public static final String ERROR = "Error";

    /**
     * Its simple name matches the package's Reportes base class, so code in this package reaches
     * it as Respuestas.Reportes.
     */
    public static class Reportes {
        public static final String APODERADOS_DUPLICADOS = "Apoderados con mas de un estudiante";
        public static final String REPORTE_ASISTENCIAS_BAJAS = "Estudiantes con asistencia baja";
        public static final String REPORTE_ASISTENCIAS_Y_NOTAS = "Ficha de asistencia y notas del estudiante";
        public static final String ERROR_AL_ESCRIBIR = "No se pudo escribir el archivo HTML.";
        public static final String ERROR_AL_ESCRIBIR2 = "No se pudo escribir el archivo XML.";
        public static final String ERROR_AL_ESCRIBIR3 = "No se pudo escribir el archivo JSON.";
    }
}
