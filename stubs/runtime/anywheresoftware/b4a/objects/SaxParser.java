// Stand-in for the runtime library's SaxParser, written from its callers.
package anywheresoftware.b4a.objects;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

/**
 * Parses XML and raises &lt;prefix&gt;_EndElement(uri, name, text) on the module of its BA once per
 * closing element, in document order, before Parse returns.
 */
public class SaxParser {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	public void Parse(InputStream in, final String prefix) throws Exception {
		SAXParserFactory f = SAXParserFactory.newInstance();
		f.setNamespaceAware(true);
		f.newSAXParser().parse(in, new DefaultHandler() {
			private StringBuilder text = new StringBuilder();

			// The library also raises prefix_StartElement(uri, name, attributes) here and keeps a
			// Parents list; this stub only starts a fresh text buffer.
			@Override
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				text = new StringBuilder();
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.append(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				StringBuilderWrapper t = new StringBuilderWrapper();
				t.setObject(text);
				text = new StringBuilder();
				ba.raiseEvent(null, prefix + "_endelement", uri, localName.length() > 0 ? localName : qName, t);
			}
		});
	}
}
