package src.logica.reportes;

import com.thoughtworks.xstream.XStream;

/**
 * Base of the reports written as HTML, XML and JSON files: setXStream sets the XStream that generar
 * writes the XML with.
 */
public abstract class Reportes {
    protected XStream xStream;
    protected Html html = new Html();
    protected CJson cjson = new CJson();
}
