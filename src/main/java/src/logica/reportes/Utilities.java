package src.logica.reportes;

import java.io.File;
import java.io.FileNotFoundException;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Turns the reports' XML files into HTML with an XSL stylesheet.
 */
public class Utilities {
	public static void transformXMLWithXSLT(String xsl, File xmlDir, String xmlName, File outDir, String outName)
			throws TransformerException {
		transformar(new File(xsl), new File(xmlDir, xmlName), new File(outDir, outName));
	}

	/**
	 * Writes the HTML beside xml, under xml's name with .html in place of .xml.
	 */
	public static void write2(File xml, File xsl) throws FileNotFoundException, TransformerException {
		transformar(xsl, xml, new File(xml.getParentFile(), xml.getName().replaceFirst("\\.xml$", "") + ".html"));
	}

	private static void transformar(File xsl, File xml, File html) throws TransformerException {
		TransformerFactory.newInstance().newTransformer(new StreamSource(xsl))
				.transform(new StreamSource(xml), new StreamResult(html));
	}
}
