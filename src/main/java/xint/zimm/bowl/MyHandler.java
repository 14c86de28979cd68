/*
 * Turns a flat XML stream of records into a list of Bucket objects with a SAX handler. Each
 * element's text builds up in DATA, and when the element ends, its name picks the Bucket field to
 * set. An id element must open each record, since it creates the Bucket, and description must
 * close it, since that adds the Bucket to the list.
 */
package xint.zimm.bowl;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MyHandler extends DefaultHandler {
		/**
		 * Static and replaced at each startDocument, so getParsedData returns the list from the
		 * latest parse.
		 */
		static ArrayList<Bucket> objects;
		private Bucket object ;
		private String DATA;
		boolean readingDescription = false;
	    @Override
	    public void startDocument() throws SAXException {
	        objects = new ArrayList<Bucket>();
	        Log.v("start", "document");
	    }
	     
	    @Override
	    public void endDocument() throws SAXException {
	    	Log.v("end", "document");
	    }
	    @Override
		public void startElement(String namespaceURI, String localName,
	            String qName, Attributes atts) throws SAXException {
	    	DATA = "";
	    	Log.v("start", "element");
	    	Log.v("namespaceURI", namespaceURI);
	    	Log.v("localName", localName);
	    	Log.v("qName", qName);
	    	Log.v("atts", ""+atts);
	    }
	    @Override
	    public void endElement(String namespaceURI, String localName, String qName)
	            throws SAXException {
	    	Log.v("end", "element");
	    	Log.v("DATA", DATA);
	    	Log.v("localName", localName);
	        // Matches any element name that contains "id", so such a tag always starts a new
	        // Bucket and drops any unfinished one.
	        if (localName.contains("id")) {
	        	object = new Bucket();
	        	Log.v("set", "id");
	        	object.setId(DATA);
	        }
	        else if (localName.equalsIgnoreCase("name")) {
	        	object.setName(DATA);
	        	Log.v("set", "name");
	        }else if (localName.equalsIgnoreCase("date")) {
	        	object.setDate(DATA);
	        	Log.v("set", "date");
	        }else if (localName.equalsIgnoreCase("time")) {
	        	object.setTime(DATA);
	        	Log.v("set", "time");
	        	// From here until description ends, every characters call is also appended to the
	        	// description, including any whitespace between the two tags.
	        	readingDescription = true;
	        	}else if (localName.equalsIgnoreCase("description")) {
		        	Log.v("set", "discription");
		        	objects.add(object);
		        	readingDescription = false;
		        }
	    }
	    @Override
	    public void characters(char ch[], int start, int length) {
	    	DATA += new String(ch, start, length);
	    	if(readingDescription)
	    	{
	    	// characters may deliver one element's text in several pieces, so the description is
	    	// appended piece by piece.
	    	object.addDiscription(new String(ch, start, length));
	    	}
	        Log.v("data", "called");
	        Log.v("DATA", DATA);
	    }
	     
	    public ArrayList<Bucket> getParsedData() {
	        return objects;
	    }
	}
