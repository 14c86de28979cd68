/*
 * SAX callbacks that gather the text of the element being read and copy it into one data object
 * when a name or detail element ends. Text of other elements is gathered and then dropped.
 */
package xint.zimm.bowl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads getphone.php: name holds the phone number, its parts joined by '-', and detail a note.
 */
public class DataHandler extends DefaultHandler {
	private data phone = new data();
	private String DATA;

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
			throws SAXException {
		// Clearing the buffer at every start tag means that, for elements without children, the
		// buffer holds only that element's own text.
		DATA = "";
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("name")) {
			phone.name = DATA;
		} else if (localName.equalsIgnoreCase("detail")) {
			phone.detail = DATA;
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// Appends because SAX may split one element's text over several calls.
		DATA += new String(ch, start, length);
	}

	public data getData() {
		return phone;
	}
}
