package hr.pelveza.anketa.util;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.validation.AnketaValidator;
import hr.pelveza.anketa.data.validation.Errors;
import hr.pelveza.anketa.data.validation.PitanjeTematikaKey;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Pomocne metode za validaciju ankete i dohvat poruka validacije.
 */
public class AnketaValidateUtil {

	public static Errors validate(Anketa anketa) {
		AnketaValidator anketaValidator = new AnketaValidator(anketa);
		return anketaValidator.validate();
	}

	/**
	 * Dohvaca poruke za dano pitanje i tematiku.
	 * 
	 * @param pitanje
	 * @param tematika
	 * @param errors
	 *            referenca na sve poruke greski
	 * @return vraca sve poruke koje se odnose na danu tematiku i pitanje
	 */
	public static List<String> getValidationMsgs(Pitanje pitanje, TematikaAnketaElement tematika, Errors errors) {
		PitanjeTematikaKey pitanjeTematikaKey = new PitanjeTematikaKey(pitanje, tematika);
		return errors.getErrors(pitanjeTematikaKey);
	}

	/**
	 * Za sve tematike pitanja dohvaca poruke iz danog errors skupa i vraca ih
	 * s tekstom tematike kao prefiksom
	 * 
	 * @param pitanje
	 *            cije se tematike gledaju
	 * @param errors
	 *            skup poruka greski
	 * @return sve poruke pitanja za sve njegove tematike. Sve poruke imaju
	 *         prefiks oblika: "{tekst tematike} - {poruka}"
	 */
	public static List<String> getValidationMsgsSaTekstomTematike(Pitanje pitanje, Errors errors) {
		List<String> pitanjeMsgs = new ArrayList<String>();
		for (TematikaAnketaElement tematika : pitanje.getTematike()) {
			List<String> msgs = getValidationMsgs(pitanje, tematika, errors);
			for (int i = 0; i < msgs.size(); i++) {
				String newMsg = MessageFormat.format("{0} - {1}", tematika.getDisplayText(), msgs.get(i));
				pitanjeMsgs.add(newMsg);
			}
		}
		return pitanjeMsgs;
	}
}
