package src.logica.reportes;

import java.util.ArrayList;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * Writes an ArrayList as one item element per item, converted by XStream in turn. Nothing reads
 * these files back.
 */
public class MyArrayListAsIntType implements Converter {
	@SuppressWarnings("rawtypes")
	public boolean canConvert(Class tipo) {
		return ArrayList.class.equals(tipo);
	}

	public void marshal(Object lista, HierarchicalStreamWriter writer, MarshallingContext context) {
		for (Object item : (ArrayList<?>) lista) {
			writer.startNode("item");
			context.convertAnother(item);
			writer.endNode();
		}
	}

	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		throw new UnsupportedOperationException();
	}
}
