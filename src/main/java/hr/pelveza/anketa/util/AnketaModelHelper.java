package hr.pelveza.anketa.util;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Grupa;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Klasa koja sadrzi korisne metode oko rada s podacima ankete (entitetima).
 * Dostupna je i u *.ftl datotekama za razne operacije i provjere.
 */
public class AnketaModelHelper {

	/**
	 * Iz danih tematika trazi se tematika s identifikatorom jednakim danom id-u.
	 * 
	 * @param id
	 *            identifikator trazene tematike
	 * @param tematike
	 *            skup tematika kroz koji se pretrazuje
	 * @return TematikaAnketaElement ukoliko je pronadena. Null, ukoliko nije
	 *         pronadena tematika sa zadanim id-em
	 */
	public static TematikaAnketaElement getTematikaAnketaElementPoIdu(String id,
			Collection<TematikaAnketaElement> tematike) {
		// Returns the first match. A null id never matches, because equals is called on each
		// stored id.
		for (TematikaAnketaElement tematika : tematike) {
			if (tematika.getId().equals(id)) {
				return tematika;
			}
		}

		return null;
	}

	/**
	 * Dohvati poredane elemente ankete ukljucujuci i vrh (anketu ili grupu).
	 * Skup elementa je poredan tako da se taj rezultat ispravno moze koristiti
	 * za prikaz podelemenata (raspodjelu u tr-ove).
	 * 
	 * @param rootElement
	 * @return List
	 */
	public static List<Element> getPoredaniElementiSRootom(Element rootElement) {
		List<Element> poredaniElementi = new ArrayList<Element>();

		createPoredaniElementi(rootElement, poredaniElementi);

		return poredaniElementi;
	}

	/**
	 * Dohvati poredane elemente ankete svim (ostalim) elementima osim vrha
	 * (anketi ili grupi). Skup elementa je poredan tako da se taj rezultat
	 * ispravno moze koristiti za prikaz podelemenata (raspodjelu u tr-ove).
	 * 
	 * @param rootElement
	 * @return List
	 */
	public static List<Element> getPoredaniElementi(Element rootElement) {
		// List.remove drops the root from the front of the list. If the root has a null
		// sub-element list, the list is already empty and nothing is removed.
		List<Element> poredaniElementi = getPoredaniElementiSRootom(rootElement);
		poredaniElementi.remove(rootElement);
		return poredaniElementi;
	}

	/**
	 * Rekurzivno poredaj elemente. Ukljucuje i root element u skup; elementi
	 * bez liste podelemenata (null) se preskacu.
	 * 
	 * @param root
	 * @param poredaniElementi
	 */
	private static void createPoredaniElementi(Element root, List<Element> poredaniElementi) {
		if (root.getPodElementi() == null) {
			return;
		}

		poredaniElementi.add(root);
		for (Element elem : root.getPodElementi()) {
			createPoredaniElementi(elem, poredaniElementi);
		}

	}

	/**
	 * Dohvaca element kojem je sifra elementa (sifElement) jednaka danoj sifri
	 * elementa (sifElement)
	 * 
	 * @param sifElement
	 *            identifikator za element koji se trazi
	 * @param rootElement
	 *            element koji se pretrazuje
	 * @return Element ako je pronaden, null ako nije
	 */
	public static Element getElementBySifElement(int sifElement, Element rootElement) {
		// Only elements present in the pre-ordered list can be found. An element with a null
		// sub-element list is never returned, and the first match in depth-first order wins.
		for (Element element : getPoredaniElementiSRootom(rootElement)) {
			if (element.getSifElement() == sifElement) {
				return element;
			}
		}

		return null;
	}

	/**
	 * Dohvaca sve grupe neposredno ispod elementa
	 * 
	 * @param root
	 *            korjenski (root) element s kojeg se ispisuju sve grupe
	 * @return lista grupa
	 */
	public static List<Grupa> getGrupe(Element root) {
		List<Grupa> grupe = new ArrayList<Grupa>();

		for (Element elem : root.getPodElementi()) {
			if (elem.getTipElementData().equals(new TipElementData(TipElementData.GRUPA))) {
				grupe.add((Grupa) elem);
			}
		}

		return grupe;
	}

	/**
	 * Dohvaca sva pitanja ispod elementa [bez rekurzije]
	 * 
	 * @param root
	 * @return lista pitanja
	 */
	public static List<Pitanje> getPitanja(Element root) {
		List<Pitanje> pitanja = new ArrayList<Pitanje>();

		for (Element elem : root.getPodElementi()) {
			if (elem.getTipElementData().equals(new TipElementData(TipElementData.PITANJE))) {
				pitanja.add((Pitanje) elem);
			}
		}

		return pitanja;
	}

	/**
	 * Dohvaca sva pitanja [rekurzivno] iz danog elementa ako postoje
	 * 
	 * @param root
	 * @return lista pitanja
	 */
	public static List<Pitanje> getPitanjaRekurzivno(Element root) {
		List<Pitanje> pitanja = new ArrayList<Pitanje>();

		for (Element elem : AnketaModelHelper.getPoredaniElementi(root)) {
			if (AnketaModelHelper.isPitanje(elem)) {
				pitanja.add((Pitanje) elem);
			}
		}

		return pitanja;
	}

	/**
	 * Dohvaca pitanja neposredno ispod elementa. Ukoliko je root i sam pitanje,
	 * dodaje se i on u listu.
	 * 
	 * @param root
	 * @return lista pitanja
	 */
	public static List<Pitanje> getPitanjaOrRootIfJePitanje(Element root) {
		List<Pitanje> pitanja = getPitanja(root);
		if (isPitanje(root)) {
			pitanja.add((Pitanje) root);
		}

		return pitanja;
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
	 * Provjerava da li postoji kombinirani odgovor u danom pitanju
	 * 
	 * @param pitanje
	 * @return true ako postoji, false ako ne postoji
	 */
	public static boolean postojiKombiniraniOdgovor(Pitanje pitanje) {
		return getKombiniraniOdgovori(pitanje).size() > 0;
	}

	/**
	 * Dohvaca sve kombinirane odgovore u pitanju.
	 * 
	 * @param pitanje
	 * @return lista kombiniranih odgovora
	 */
	public static List<StandardniOdgovor> getKombiniraniOdgovori(Pitanje pitanje) {
		List<StandardniOdgovor> odgovori = new ArrayList<StandardniOdgovor>();

		for (Odgovor odgovor : pitanje.getOdgovori()) {
			if (isKombiniraniOdgovor(odgovor)) {
				odgovori.add((StandardniOdgovor) odgovor);
			}
		}

		return odgovori;
	}

	/**
	 * Provjerava da li je zadani odgovor kombinirani
	 * 
	 * @param odgovor
	 * @return true ako je kombinirani
	 */
	public static boolean isKombiniraniOdgovor(Odgovor odgovor) {
		if (odgovor.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))) {
			StandardniOdgovor standardniOdgovor = (StandardniOdgovor) odgovor;
			return standardniOdgovor.isPonudjeniKombiniraniOdgovor();
		}

		return false;
	}

	/**
	 * Provjerava da li je zadani element grupa
	 * 
	 * @param element
	 * @return true ako je grupa
	 */
	public static boolean isGrupa(Element element) {
		return element.getTipElementData().equals(new TipElementData(TipElementData.GRUPA));
	}

	/**
	 * Provjerava da li je zadani element Pitanje
	 * 
	 * @param element
	 * @return true ako je pitanje
	 */
	public static boolean isPitanje(Element element) {
		return element.getTipElementData().equals(new TipElementData(TipElementData.PITANJE));
	}

	/**
	 * Dohvaca tekst odgovor vrijednosti.
	 * 
	 * @param odgovorValue
	 * @return tekst odgovor vrijednosti, null ako vrijednost ne postoji
	 */
	public static String getOdgovorValueTekst(OdgovorValue odgovorValue) {
		if (odgovorValue == null) {
			return null;
		}

		return odgovorValue.getTxtValue();
	}

	/**
	 * Provjeri da li je odgovor vrijednost oznacena kao selected
	 * 
	 * @param odgovorValue
	 * @return true ako je selected, false ako nije selected/nije pronaden
	 */
	public static boolean isOdgovorValueSelected(OdgovorValue odgovorValue) {
		if (odgovorValue == null) {
			return false;
		}

		return odgovorValue.isSelected();
	}

	/**
	 * Provjerava da li je odgovor ispunjen (oznacen ili s unesenim tekstom) za
	 * danu tematiku, gledajuci pripadnu odgovor vrijednost (ukoliko postoji)
	 * 
	 * @param odgovor
	 * @param tematika
	 *            koja se trazi
	 * @return true: ako je odgovor ispunjen, false inace
	 */
	public static boolean isOdgovorIspunjen(Odgovor odgovor, TematikaAnketaElement tematika) {
		// Filled means selected, or carrying text that passes StringUtils.hasText.
		OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematika);
		return isOdgovorValueSelected(odgovorValue) || StringUtils.hasText(getOdgovorValueTekst(odgovorValue));
	}

	/**
	 * Provjerava da li postoji bilo koji ispunjen odgovor u anketi na pitanje
	 * koje nije programskog tipa (da li je korisnik odgovorio na anketu)
	 * 
	 * @param anketa
	 *            koja se provjerava
	 * @return true: Korisnik je ispunio barem jedan bilo koji podatak u anketi,
	 *         false: Niti jedan odgovor nije ispunjen
	 */
	public static boolean postojiIspunjenOdgovorBezProgramskih(Anketa anketa) {
		// Stops at the first filled answer. PROGRAMSKI questions never count, and neither do
		// questions without tematike.
		for (Pitanje pitanje : getPitanjaRekurzivno(anketa)) {
			for (Odgovor odgovor : pitanje.getOdgovori()) {
				for (TematikaAnketaElement tematika : pitanje.getTematike()) {
					if (!pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI))) {
						if (isOdgovorIspunjen(odgovor, tematika)) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Rekurzivno uklanja iz roota pitanja vrste objekta procjene 4 bez
	 * postavljenih tematika, te grupe koje su ostale bez podelemenata.
	 * 
	 * @param root
	 *            element iz kojeg se uklanjaju podelementi
	 * @return root
	 */
	public static Element ukloniSveElementeZaKojeNijePostavljenaTematika(Element root) {
		SortedSet<Element> podElementi = new TreeSet<Element>(root.getPodElementi());

		for (Element elem : podElementi) {
			// Children are cleaned first, so a group emptied by this recursion is removed in the
			// same pass.
			ukloniSveElementeZaKojeNijePostavljenaTematika(elem);

			if ((isPitanje(elem) && elem.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET)) && elem
					.getTematike().isEmpty()) || (isGrupa(elem) && elem.getPodElementi().isEmpty())) {
				root.removePodElement(elem);
			}

		}

		return root;
	}

	/**
	 * Pretvara element u grupu
	 * 
	 * @param element
	 *            koji je kastan u grupu
	 * @return kastana grupa
	 */
	public static Grupa toGrupa(Element element) {
		return (Grupa) element;
	}

	/**
	 * Pretvara element u anketu
	 * 
	 * @param element
	 *            koji je prebacen (castan) u metodi
	 * @return anketa
	 */
	public static Anketa toAnketa(Element element) {
		return (Anketa) element;
	}

	/**
	 * Pretvara element u pitanje
	 * 
	 * @param element
	 *            koji je kastan u pitanje
	 * @return pitanje
	 */
	public static Pitanje toPitanje(Element element) {
		return (Pitanje) element;
	}

	/**
	 * Flat search with no recursion. Returns the first element with that sifElement.
	 */
	public static Element getElementBySifElement(int sifElement, Collection<? extends Element> elementi) {
		for (Element element : elementi) {
			if (element.getSifElement() == sifElement) {
				return element;
			}
		}

		return null;
	}

	/**
	 * Iz skupa anketa dohvaca anketu koja odgovara danim parametrima
	 * (sifAnketa, akademska godina i redni broj elementa semestra ankete)
	 * 
	 * @param sifAnketa
	 *            sifra ankete koja se trazi
	 * @param akGodina
	 *            akademska godina semestra ankete
	 * @param rbrElUstNast
	 *            redni broj elementa semestra ankete
	 * @param ankete
	 *            skup anketa u kojem se trazi
	 * @return pronadena anketa, null ako nije pronadena
	 */
	public static Anketa getAnketaPoSifriISemestru(int sifAnketa, int akGodina, int rbrElUstNast,
			Collection<Anketa> ankete) {
		// All three values must match, and the first match is returned.
		for (Anketa anketa : ankete) {
			if (anketa.getSifElement() == sifAnketa && anketa.getAnketaSemestar().getAkGodina() == akGodina
					&& anketa.getAnketaSemestar().getRbrElUstNast() == rbrElUstNast) {
				return anketa;
			}
		}

		return null;
	}

}
