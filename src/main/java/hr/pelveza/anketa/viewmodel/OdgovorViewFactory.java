/*
 * Builds the display model for a single answer: the offered text for each of four positions, the
 * HTML input type taken from the question, and, for a StandardniOdgovor, the combined free-text
 * flags and size. The shared instance keeps the current answer and its question in fields that the
 * helper methods read. createOdgovorView is synchronized so that concurrent calls cannot overwrite
 * those fields while a view is being built. The fields must be set before any helper runs.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.PozicijaTekstOdgovorData;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.util.AnketaViewHelper;
import hr.pelveza.anketa.util.HtmlInputType;

/**
 * Kreira prezentaciju odgovora
 *
 */
public class OdgovorViewFactory {

	public static final OdgovorViewFactory instance = new OdgovorViewFactory();

	/**
	 * These hold the answer being built during one createOdgovorView call, and they keep their
	 * last values after it returns.
	 */
	private Odgovor odgovor;
	private Pitanje pitanje;

	private OdgovorViewFactory() {
	}

	public synchronized OdgovorView createOdgovorView(Odgovor _odgovor) {
		this.odgovor = _odgovor;
		this.pitanje = _odgovor.getPitanje();

		// At most one of these four texts is non-null. It is the one whose position equals the
		// question's answer-text position, and only when the question type is IZBOR_PONUDJENIH.
		// For example, if the question's position is DESNO, only tekstOdgovorDesno is set.
		String tekstOdgovorLijevo = createTextOdgovor(new PozicijaTekstOdgovorData(PozicijaTekstOdgovorData.LIJEVO));
		String tekstOdgovorDesno = createTextOdgovor(new PozicijaTekstOdgovorData(PozicijaTekstOdgovorData.DESNO));		
		String tekstOdgovorGore = createTextOdgovor(new PozicijaTekstOdgovorData(PozicijaTekstOdgovorData.GORE));
		String tekstOdgovorIspod = createTextOdgovor(new PozicijaTekstOdgovorData(PozicijaTekstOdgovorData.ISPOD));

		HtmlInputType htmlInputType = AnketaViewHelper.getHtmlInputType(pitanje);

		// These defaults stay as they are (flags false, sizes null) for any answer that is not a
		// StandardniOdgovor.
		boolean kombiniraniSlobodanTekstDesno = false;
		boolean kombiniraniSlobodanTekstIspod = false;
		Double visinaSlobodanTekst = null;
		Double sirinaSlobodanTekst = null;

		if (isStandardniOdgovor()) {
			StandardniOdgovor standardniOdgovor = getStandardniOdgovor();
			// Both flags require an offered combined answer. Because they compare against
			// different position values, at most one can be true.
			kombiniraniSlobodanTekstDesno = standardniOdgovor.isPonudjeniKombiniraniOdgovor() && standardniOdgovor.getPozicijaSlobodanTekstData().equals(new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.DESNO));
			kombiniraniSlobodanTekstIspod = standardniOdgovor.isPonudjeniKombiniraniOdgovor() && standardniOdgovor.getPozicijaSlobodanTekstData().equals(new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.ISPOD));
			visinaSlobodanTekst = standardniOdgovor.getVisinaSlobodanTekst();
			sirinaSlobodanTekst = standardniOdgovor.getSirinaSlobodanTekst();
		}
		
		// The texts are passed in the order right, left, below, top, which differs from the order
		// in which they were computed above.
		OdgovorView odgovorView = new OdgovorView(_odgovor, tekstOdgovorDesno, tekstOdgovorLijevo, tekstOdgovorIspod, tekstOdgovorGore, htmlInputType, kombiniraniSlobodanTekstDesno, kombiniraniSlobodanTekstIspod,visinaSlobodanTekst, sirinaSlobodanTekst);
		return odgovorView;
	}

	// Tekst ponuđenog odgovora samo za zadanu poziciju teksta pitanja
	private String createTextOdgovor(PozicijaTekstOdgovorData pozicijaTekstOdgovorData) {
		// For an IZBOR_PONUDJENIH question whose position matches, the text is read through a cast
		// of the current answer to StandardniOdgovor.
		if (!pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))) {
			return null;
		} else if (pozicijaTekstOdgovorData.equals(pitanje.getPozicijaTekstOdgovorData())) {
			return getStandardniOdgovor().getTekstPonudjeniOdgovor();
		} else {
			return null;
		}
	}

	private boolean isStandardniOdgovor() {
		return odgovor instanceof StandardniOdgovor;
	}

	private StandardniOdgovor getStandardniOdgovor() {
		return (StandardniOdgovor) odgovor;
	}

}
