/*
 * Builds the name, id and value strings for survey form inputs by joining a fixed prefix, the
 * input type, the question's element code, the topic id and the answer id with a separator.
 */
package hr.pelveza.anketa.service;

import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.util.HtmlInputType;

/**
 * Klasa s pomoćnim metodama za freemarker template-ove.
 */
public class FreemarkerService {
	
	/**
	 * Two commas mark where one part ends and the next begins, so no part should itself contain
	 * ",,".
	 */
	private final static String SEPARATOR = ",,";
	
	public static String getSeparator() {
		return SEPARATOR;
	}
	
	public static String generateHtmlName(TematikaAnketaElement tematika, Odgovor odgovor, HtmlInputType htmlInputType) {
		String name = "";
		String rbrOdgovor = "";
		// Radio answers to one question and topic share a name, so the browser lets only one be
		// chosen. Other types end with ",,<answerId>".
		if(htmlInputType != HtmlInputType.RADIO)
			rbrOdgovor = SEPARATOR + odgovor.getIdOdgovor();
		name = "obrazacAnketaParams" + SEPARATOR + htmlInputType + SEPARATOR +
				odgovor.getPitanje().getSifElement() + SEPARATOR + tematika.getId() + rbrOdgovor;
		return name;
	}
	
	/**
	 * Unlike the name, the id always ends with the answer id and puts the topic id before the
	 * element code.
	 */
	public static String generateHtmlId(TematikaAnketaElement tematika, Odgovor odgovor, HtmlInputType htmlInputType) {
		Pitanje pitanje = odgovor.getPitanje();
		String id = "obrazacAnketa" + SEPARATOR + htmlInputType + SEPARATOR +
				tematika.getId() + SEPARATOR + pitanje.getSifElement() + SEPARATOR + odgovor.getIdOdgovor();
		return id;
	}
	
	public static String generateHtmlValue(Odgovor odgovor, HtmlInputType htmlInputType) {
		String value = "";
		// Only radio inputs carry the answer id as their value. Other types get an empty string.
		if(htmlInputType == HtmlInputType.RADIO)
			value = String.valueOf(odgovor.getIdOdgovor());
		return value;
	}
	
	
}
