/*
 * SAX handler that turns XML into a list of Bucket records. Each element's text builds up in DATA,
 * which startElement clears. endElement picks a field by the element's local name: an "id" element
 * starts a new Bucket, and later elements fill that Bucket. An endtime element switches on
 * description capture, and a description element adds the finished Bucket to the list. The list is
 * static and is created again at startDocument, so getParsedData returns the result of the most
 * recent parse.
 */
package xint.zimm.bowl;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MyHandler2 extends DefaultHandler {

	private Bucket object;
	private String DATA;
	/**
	 * Shared by every instance and replaced at each startDocument.
	 */
	static ArrayList<Bucket> objects;
	boolean readingDescription=false;

	public void startDocument() throws SAXException {
		objects = new ArrayList<Bucket>();
		Log.v("start","document");
	
	}

	public void endDocument() throws SAXException {
		Log.v("end","document");
	}

	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) throws SAXException {
		// Clearing here keeps DATA to this element's own text only.
		DATA = "";
		Log.v("start","element");
		Log.v("namespaceURI",namespaceURI);
		Log.v("localName",localName);
		Log.v("qName",qName);
		Log.v("atts",atts+"");
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		Log.v("end","element");
		Log.v("DATA",DATA);
		Log.v("localName",localName);
		
		// This is a substring match, so any local name containing "id" starts a new Bucket. The
		// name, starttime, endtime and description elements change the Bucket made by the last
		// such element, so one must come before them.
		if (localName.contains("id")) {
			object = new Bucket();
			Log.v("set","id");
			object.setId(DATA);
		} else if (localName.equalsIgnoreCase("name")) {
			object.setName(DATA);
			Log.v("set","name");
		}
		else if(localName.equalsIgnoreCase("starttime")){
			object.setDate(DATA);
			Log.v("set","date");
		}
		else if(localName.equalsIgnoreCase("endtime")){
			object.setTime(DATA);
			Log.v("set","time");
			// From here until the description element ends, characters passes each chunk of text
			// to addDiscription.
			readingDescription=true;
		}
		else if(localName.equalsIgnoreCase("description")){
			Log.v("set","discription");
			// Only the description element puts a Bucket into the list, so a record with no
			// description is never added.
			objects.add(object);
			readingDescription=false;
		}
		
	}

	public void characters(char[] ch, int start, int length) {
		// DATA gathers the chunks of the element's text. While readingDescription is true, each
		// chunk is also passed to addDiscription.
		DATA += new String(ch, start, length);
		if(readingDescription){
			object.addDiscription(new String(ch, start, length));
		}
		Log.v("data","called");
		Log.v("DATA",DATA);
	}

	public ArrayList<Bucket> getParsedData() {
		return objects;
	}
}
