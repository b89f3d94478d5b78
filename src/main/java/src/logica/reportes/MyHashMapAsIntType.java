package src.logica.reportes;

import java.util.HashMap;
import java.util.Map;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * Writes a HashMap as one entry element per entry, holding its key and then its value, each in an
 * element named after its class and converted by XStream in turn. Nothing reads these files back.
 */
public class MyHashMapAsIntType implements Converter {
	@SuppressWarnings("rawtypes")
	public boolean canConvert(Class tipo) {
		return HashMap.class.equals(tipo);
	}

	public void marshal(Object mapa, HierarchicalStreamWriter writer, MarshallingContext context) {
		for (Map.Entry<?, ?> entrada : ((Map<?, ?>) mapa).entrySet()) {
			writer.startNode("entry");
			escribir(entrada.getKey(), writer, context);
			escribir(entrada.getValue(), writer, context);
			writer.endNode();
		}
	}

	private static void escribir(Object objeto, HierarchicalStreamWriter writer, MarshallingContext context) {
		writer.startNode(objeto.getClass().getSimpleName());
		context.convertAnother(objeto);
		writer.endNode();
	}

	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		throw new UnsupportedOperationException();
	}
}
