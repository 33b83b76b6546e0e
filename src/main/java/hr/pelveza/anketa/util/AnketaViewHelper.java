package hr.pelveza.anketa.util;

import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Grupa;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PoredakOdgovorData;
import hr.pelveza.anketa.data.PozicijaOdgovorData;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.data.validation.Errors;

import java.util.ArrayList;
import java.util.List;

/**
 * Klasa koja sadrzi korisne metode oko rada sa view elementima ankete, za
 * formatiranje ankete u html strukture (tablica, div itd)
 */
public class AnketaViewHelper {

	/**
	 * The first question may have at most this many tematike for matrix display. With 4 it is
	 * shown as a matrix; with 5, a suitable group is shown as a table.
	 */
	private static final int maxBrTematikaMatricni = 4;

	/**
	 * Vraca razinu tekuce grupe. Ukoliko je njena razina veca od max, tada se
	 * vraca max
	 * 
	 * @param grupa
	 *            kojoj je trazena razina
	 * @param max
	 *            najveca moguca razina trazene grupe
	 * @return max ako je razina grupe veca od max. Inace vraca razinu grupe
	 */
	public static int getRazinaGrupeOrMax(Grupa grupa, int max) {
		// Only limits from above: level 5 with max 3 gives 3, and level 1 stays 1.
		int razina = grupa.getRazinaGrupe();
		if (razina > max) {
			razina = max;
		}

		return razina;
	}

	/**
	 * Provjerava da li se grupa prikazuje u tablicnom prikazu pitanja. Grupa
	 * mora zadovoljiti iste uvjete kao i za matricni prikaz, ali se ne smije
	 * prikazivati matricno.
	 * 
	 * @param element
	 * @return vraca true ako je grupa zadovoljavajuca za tablicni prikaz
	 */
	public static boolean isZaTablicniPrikazPitanja(Element element) {
		if (element.getTipElementData().equals(new TipElementData(TipElementData.GRUPA))
				&& provjeriElementDobarZaTablicniIliMatricniPrikaz(element)) {

			boolean matricniPrikaz = isZaMatricniPrikazPitanja(element);
			if (!matricniPrikaz) { // ako jest, prikazuje se matricno
				return true;
			}
		}
		return false;
	}

	/**
	 * Dohvaca tematike prvog pitanja elementa (ili samog elementa ako je
	 * pitanje).
	 * 
	 * @param element
	 * @return tematike prvog pitanja, prazna lista ako nema pitanja
	 */
	private static List<TematikaAnketaElement> getTematikePrvogPitanja(Element element) {
		// For a group this is its first direct child question. A question root comes after its
		// children, so it is the first only when it has no child questions.
		List<Pitanje> pitanja = AnketaModelHelper.getPitanjaOrRootIfJePitanje(element);
		
		List<TematikaAnketaElement> tematike;
		if (pitanja.isEmpty()) {
			tematike = new ArrayList<TematikaAnketaElement>();
		} else {
			tematike = pitanja.get(0).getTematike();
		}
		return tematike;
	}

	/**
	 * Vraca da li se dani element prikazuje u matricnom prikazu pitanja.
	 * 
	 * @param element
	 *            koji se zeli provjeriti
	 * @return true ako je element dobar za prikaz i prvo pitanje nema vise od
	 *         maksimalnog broja tematika
	 */
	public static boolean isZaMatricniPrikazPitanja(Element element) {
		if (provjeriElementDobarZaTablicniIliMatricniPrikaz(element)) {
			List<TematikaAnketaElement> tematikePrvogPitanja = getTematikePrvogPitanja(element);
			if (tematikePrvogPitanja.size() <= maxBrTematikaMatricni) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Provjerava da li je element dobar za tablicni ili matricni prikaz: nije
	 * anketa, nije pitanje unutar grupe, ima barem jedno pitanje, sva pitanja
	 * imaju istu vrstu objekta procjene, iste tematike i isti tip odgovora (1
	 * ili 3), odgovori nisu desno, poredak odgovora je 1 ili nije definiran (za
	 * tip 1) i ne postoji kombinirani odgovor.
	 * 
	 * @param root
	 * @return true ako je element dobar za prikaz
	 */
	public static boolean provjeriElementDobarZaTablicniIliMatricniPrikaz(Element root) {

		if (root.getTipElementData().equals(new TipElementData(TipElementData.ANKETA))) {
			return false;
		}

		// pitanje unutar grupe ne provjerava se samostalno
		if (root.getTipElementData().equals(new TipElementData(TipElementData.PITANJE))
				&& root.getNadElement().getTipElementData().equals(new TipElementData(TipElementData.GRUPA))) {
			return false;
		}

		List<Pitanje> pitanja = AnketaModelHelper.getPitanjaOrRootIfJePitanje(root);
		if (pitanja.size() == 0) {
			return false;
		}

		// The first question sets the answer type and object kind, and every other question must
		// match them.
		TipOdgovorData tipOdgovorData = pitanja.get(0).getTipOdgovorData();
		VrstaObjektProcjeneData vrstaObjektProcjeneData = pitanja.get(0).getVrstaObjektProcjeneData();
		if (!tipOdgovorData.equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))
				&& !tipOdgovorData.equals(new TipOdgovorData(TipOdgovorData.VRIJEDNOST_INTERVAL))) {
			return false;
		}

		List<TematikaAnketaElement> tematike = pitanja.get(0).getTematike();

		for (Pitanje pitanje : pitanja) {
			if (!pitanje.getVrstaObjektProcjeneData().equals(vrstaObjektProcjeneData)) {
				return false;
			}

			// List equality, so every question needs the same tematike in the same order.
			if (!pitanje.getTematike().equals(tematike)) {
				return false;
			}

			if (!pitanje.getTipOdgovorData().equals(tipOdgovorData)) {
				return false;
			}

			if (pitanje.getPozicijaOdgovorData().equals(new PozicijaOdgovorData(PozicijaOdgovorData.DESNO))) {
				return false;
			}

			if (tipOdgovorData.equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))
					&& pitanje.getPoredakOdgovorData() != null // ako nije definirano, ne provjerava se
					&& !pitanje.getPoredakOdgovorData().equals(new PoredakOdgovorData(PoredakOdgovorData.HORIZONTALNO))) {
				return false;
			}

			if (AnketaModelHelper.postojiKombiniraniOdgovor(pitanje)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Provjerava da li se odgovori prikazuju desno. Za pitanje s tipom odgovora
	 * 2 gleda se pozicija slobodnog teksta odgovora, a inace pozicija odgovora
	 * pitanja.
	 * 
	 * @param pitanje
	 *            koje se provjerava
	 * @return true ako se odgovori prikazuju desno
	 */
	public static boolean isOdgovoriDesno(Pitanje pitanje) {
		if (pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.SLOBODNI_TEKST))) {
			return getPozicijaSlobodanTekstData(pitanje).equals(new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.DESNO));
		}
		return pitanje.getPozicijaOdgovorData().equals(new PozicijaOdgovorData(PozicijaOdgovorData.DESNO));
	}

	/**
	 * Provjerava da li se odgovori prikazuju ispod.
	 * 
	 * @param pitanje
	 * @return true ako, i samo ako nisu desno
	 */
	public static boolean isOdgovoriIspod(Pitanje pitanje) {
		return !isOdgovoriDesno(pitanje);
	}

	/**
	 * Dohvaca poziciju slobodnog teksta odgovora pitanja
	 * 
	 * @param pitanje
	 * @return pozicija slobodnog teksta
	 */
	private static PozicijaSlobodanTekstData getPozicijaSlobodanTekstData(Pitanje pitanje) {
		StandardniOdgovor odgovor = (StandardniOdgovor) pitanje.getOdgovor();
		return odgovor.getPozicijaSlobodanTekstData();
	}

	/**
	 * Za zadanu listu pitanja, dohvaca najveci broj odgovora nekog pitanja
	 * 
	 * @param pitanja
	 * @return najveci broj odgovora
	 */
	public static int getMaxBrojOdgovora(List<Pitanje> pitanja) {
		int max = 0;
		for (Pitanje pitanje : pitanja) {
			if (pitanje.getOdgovori().size() > max) {
				max = pitanje.getOdgovori().size();
			}
		}

		return max;
	}

	/**
	 * Dohvaca tip html inputa ovisno o tipu odgovora pitanja.
	 * 
	 * @param pitanje
	 * @return tip html inputa, null za nepoznati tip odgovora
	 */
	public static HtmlInputType getHtmlInputType(Pitanje pitanje) {
		if (pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))) {
			// More than one allowed answer gives checkboxes. One, zero or fewer gives radio
			// buttons.
			return pitanje.getDozvBrOdgov() > 1 ? HtmlInputType.CHECK : HtmlInputType.RADIO;
		} 
		
		if (pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.SLOBODNI_TEKST))) {
			return HtmlInputType.TEXTAREA;
		}
		
		if (pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.VRIJEDNOST_INTERVAL))) { 
			return HtmlInputType.TEXT;
		}
		
		if (pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI))) { 
			return HtmlInputType.SPAN;
		}
	
		// Templates must handle null for any other answer type.
		return null;
	}

	/**
	 * Dohvati formatirane poruke validacije pitanja.
	 * 
	 * @param pitanje
	 * @param errors
	 * @return lista poruka. Ako je pitanje u matricnom prikazu i ima vise
	 *         tematika, poruke se prefiksiraju tekstom tematike. Inace se
	 *         vracaju poruke za tematiku pitanja bez prefiksa
	 */
	public static List<String> getFormattedValidationMsgs(Pitanje pitanje, Errors errors) {
		// A question inside a group never passes its own check, so for it only the parent decides.
		// A question needs a non-null parent.
		boolean uMatricnomPrikazu = isZaMatricniPrikazPitanja(pitanje.getNadElement())
				|| isZaMatricniPrikazPitanja(pitanje);

		List<String> msgs;
		// With one tematika, messages are not prefixed, even in matrix display.
		if (uMatricnomPrikazu && pitanje.getTematike().size() > 1) {
			msgs = AnketaValidateUtil.getValidationMsgsSaTekstomTematike(pitanje, errors);
		} else {
			msgs = AnketaValidateUtil.getValidationMsgs(pitanje, pitanje.getTematika(), errors);
		}
		return msgs;

	}

}
