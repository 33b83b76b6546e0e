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

	private Odgovor odgovor;
	private Pitanje pitanje;

	private OdgovorViewFactory() {
	}

	public synchronized OdgovorView createOdgovorView(Odgovor _odgovor) {
		this.odgovor = _odgovor;
		this.pitanje = _odgovor.getPitanje();

		String tekstOdgovorLijevo = createTextOdgovor(new PozicijaTekstOdgovorData(2));
		String tekstOdgovorDesno = createTextOdgovor(new PozicijaTekstOdgovorData(3));		
		String tekstOdgovorGore = createTextOdgovor(new PozicijaTekstOdgovorData(4));
		String tekstOdgovorIspod = createTextOdgovor(new PozicijaTekstOdgovorData(5));

		HtmlInputType htmlInputType = AnketaViewHelper.getHtmlInputType(pitanje);

		boolean kombiniraniSlobodanTekstDesno = false;
		boolean kombiniraniSlobodanTekstIspod = false;
		Double visinaSlobodanTekst = null;
		Double sirinaSlobodanTekst = null;

		if (isStandardniOdgovor()) {
			StandardniOdgovor standardniOdgovor = getStandardniOdgovor();
			kombiniraniSlobodanTekstDesno = standardniOdgovor.isPonudjeniKombiniraniOdgovor() && standardniOdgovor.getPozicijaSlobodanTekstData().equals(new PozicijaSlobodanTekstData(2));
			kombiniraniSlobodanTekstIspod = standardniOdgovor.isPonudjeniKombiniraniOdgovor() && standardniOdgovor.getPozicijaSlobodanTekstData().equals(new PozicijaSlobodanTekstData(3));
			visinaSlobodanTekst = standardniOdgovor.getVisinaSlobodanTekst();
			sirinaSlobodanTekst = standardniOdgovor.getSirinaSlobodanTekst();
		}
		
		OdgovorView odgovorView = new OdgovorView(_odgovor, tekstOdgovorDesno, tekstOdgovorLijevo, tekstOdgovorIspod, tekstOdgovorGore, htmlInputType, kombiniraniSlobodanTekstDesno, kombiniraniSlobodanTekstIspod,visinaSlobodanTekst, sirinaSlobodanTekst);
		return odgovorView;
	}

	// Tekst ponuđenog odgovora samo za zadanu poziciju teksta pitanja
	private String createTextOdgovor(PozicijaTekstOdgovorData pozicijaTekstOdgovorData) {
		if (!pitanje.getTipOdgovorData().equals(new TipOdgovorData(1))) {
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
