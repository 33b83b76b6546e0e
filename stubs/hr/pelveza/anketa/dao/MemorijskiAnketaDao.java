/*
 * Keeps surveys, their elements, teachers per subject and computed answers in lists and maps
 * filled by the caller. A survey counts as in progress when the date lies within its inclusive
 * range, the institution code matches, and the respondent key, the JMBAG or else oznOsoba, is
 * registered. Saving marks the institution status or the matching topic as filled and returns the
 * next counter value. Each answer is then appended as a row map in fixed column order, readable
 * through getZapisaniOdgovori.
 */
package hr.pelveza.anketa.dao;

/*
 * ZAMJENA (stand-in) za DAO portala nad njegovom bazom podataka. Portal koji
 * ugradjuje biblioteku predaje svoju implementaciju AnketaDaoV2; ova drzi
 * tablice u memoriji koje puni pozivatelj (primjer, testovi) i biljezi ono sto
 * servis sprema. Nije dio biblioteke.
 */

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.AnketaSemestar;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.Status;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.exception.AnketaException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * AnketaDaoV2 nad tablicama u memoriji.
 */
public class MemorijskiAnketaDao implements AnketaDaoV2 {

	/** Status tematike koju ispitanik jos nije ispunio */
	public static final int NIJE_ISPUNJENA = 1;

	/** Status ispunjene tematike */
	public static final int ISPUNJENA = 2;

	private static final String[] STUPCI_ODGOVORA = { "sifPristupnik", "sifVu", "sifAnketa", "akGodina", "oznElUstNast",
			"rbrElUstNast", "sifSmjer", "sifPred", "rbrIzvedba", "rbrKompIzvPred", "oznVrNast", "oznGrupa", "oznOsobaIzvodjac",
			"sifPitanje", "rbrOdgovor", "tekstOdgovor" };

	/** Anketa u ponudi: razdoblje, uciliste, ispitanici i njihove tematike */
	private static class AnketaZapis {
		Anketa anketa;
		Date od;
		Date doDatuma;
		Integer sifVu;
		/** ispitanik (JMBAG ili oznOsoba) -> njegovi predmeti ili smjerovi */
		Map<String, List<TematikaAnketaElement>> tematike = new HashMap<String, List<TematikaAnketaElement>>();
		/** ispitanik -> status ankete na razini ucilista */
		Map<String, Status> statusi = new HashMap<String, Status>();
	}

	private List<AnketaZapis> ankete = new ArrayList<AnketaZapis>();

	/** sifAnketa -> elementi ankete (anketa, grupe, pitanja s odgovorima) */
	private Map<Integer, List<Element>> elementi = new HashMap<Integer, List<Element>>();

	/** sifElement -> sifra nadelementa */
	private Map<Integer, Integer> nadElementi = new HashMap<Integer, Integer>();

	/** sifPitanje -> izracunati odgovor programskog pitanja */
	private Map<Integer, String> izracunatiOdgovori = new HashMap<Integer, String>();

	private Map<Predmet, List<VrstaNastaveIzvodjacPredmetData>> izvodjaci = new HashMap<Predmet, List<VrstaNastaveIzvodjacPredmetData>>();

	private List<Map<String, Object>> zapisaniOdgovori = new ArrayList<Map<String, Object>>();

	private int zadnjaSifPristupnik = 0;

	/**
	 * Dodaje anketu (s semestrom i statusom) koja je u tijeku od..do na
	 * ucilistu za dane ispitanike (JMBAG ili oznOsoba).
	 */
	public void dodajAnketu(Anketa anketa, Date od, Date doDatuma, Integer sifVu, String... ispitanici) {
		AnketaZapis zapis = new AnketaZapis();
		zapis.anketa = anketa;
		zapis.od = od;
		zapis.doDatuma = doDatuma;
		zapis.sifVu = sifVu;
		for (String ispitanik : ispitanici) {
			zapis.tematike.put(ispitanik, new ArrayList<TematikaAnketaElement>());
			zapis.statusi.put(ispitanik, anketa.getStatus());
		}
		ankete.add(zapis);
		if (!elementi.containsKey(anketa.getSifElement())) {
			elementi.put(anketa.getSifElement(), new ArrayList<Element>());
			dodajElement(anketa.getSifElement(), anketa.getSifElement(), anketa);
		}
	}

	/** Dodaje ispitaniku predmet ili studij/smjer (sa statusom) u anketi. */
	public void dodajTematiku(Anketa anketa, String ispitanik, TematikaAnketaElement tematika) {
		AnketaSemestar semestar = anketa.getAnketaSemestar();
		zapis(anketa.getSifElement(), semestar.getAkGodina(), semestar.getOznElUstNast(), semestar.getRbrElUstNast())
				.tematike.get(ispitanik).add(tematika);
	}

	/** Dodaje grupu ili pitanje (s odgovorima) ispod nadelementa ankete. */
	public void dodajElement(int sifAnketa, int sifNadElement, Element element) {
		elementi.get(sifAnketa).add(element);
		nadElementi.put(element.getSifElement(), sifNadElement);
	}

	public void dodajIzracunatiOdgovor(int sifPitanje, String izracunatiOdgovor) {
		izracunatiOdgovori.put(sifPitanje, izracunatiOdgovor);
	}

	public void dodajIzvodjaca(Predmet predmet, VrstaNastaveIzvodjacPredmetData izvodjac) {
		if (!izvodjaci.containsKey(predmet)) {
			izvodjaci.put(predmet, new ArrayList<VrstaNastaveIzvodjacPredmetData>());
		}
		izvodjaci.get(predmet).add(izvodjac);
	}

	/** @return zapisani odgovori, stupac -> vrijednost */
	public List<Map<String, Object>> getZapisaniOdgovori() {
		return zapisaniOdgovori;
	}

	public Integer getImaKorisnikAnketeUTijeku(String jmbag, String oznOsoba, Integer sifVu, Date datum) throws AnketaException {
		return getAnketeUTijeku(jmbag, oznOsoba, sifVu, datum).size();
	}

	public List<Anketa> getAnketeUTijeku(String jmbag, String oznOsoba, Integer sifVu, Date datum) throws AnketaException {
		List<Anketa> lista = new ArrayList<Anketa>();
		for (AnketaZapis zapis : ankete) {
			if (uTijeku(zapis, jmbag, oznOsoba, sifVu, datum)) {
				Anketa anketa = new Anketa(zapis.anketa.getSifElement(), zapis.anketa.getNaziv(), zapis.anketa.getVrstaObjektProcjeneData());
				anketa.setAnketaSemestar(zapis.anketa.getAnketaSemestar());
				anketa.setStatus(zapis.statusi.get(ispitanik(jmbag, oznOsoba)));
				lista.add(anketa);
			}
		}
		return lista;
	}

	public List<Predmet> getAnketeUTijekuDrugiNivoPredmet(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa,
			Short akGodina, String oznElUstNast, Short rbrElUstNast, Date datum) throws AnketaException {
		return tematike(Predmet.class, jmbag, oznOsoba, sifVu, sifAnketa, akGodina, oznElUstNast, rbrElUstNast, datum);
	}

	public List<StudijSmjer> getAnketeUTijekuDrugiNivoStudijSmjer(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa,
			Short akGodina, String oznElUstNast, Short rbrElUstNast, Date datum) throws AnketaException {
		return tematike(StudijSmjer.class, jmbag, oznOsoba, sifVu, sifAnketa, akGodina, oznElUstNast, rbrElUstNast, datum);
	}

	/**
	 * Redovi elemenata, nadelementi prije podelemenata: svaki red nosi podatke
	 * elementa, nadElement sa sifrom nadelementa i u podElementLista element sa
	 * sifrom samog elementa.
	 */
	public List<Element> getSastavAnketeDohvatiElemente(int sifAnketa) throws AnketaException {
		List<Element> redovi = new ArrayList<Element>();
		dodajRedove(sifAnketa, null, redovi);
		return redovi;
	}

	private void dodajRedove(int sifAnketa, Integer sifNadElement, List<Element> redovi) {
		for (Element element : elementi.get(sifAnketa)) {
			boolean korijen = element.getSifElement() == sifAnketa;
			if (sifNadElement == null ? korijen : !korijen && nadElementi.get(element.getSifElement()).equals(sifNadElement)) {
				Element red = new Element();
				red.setTipElementData(element.getTipElementData());
				red.setNaziv(element.getNaziv());
				red.setOpisPrije(element.getOpisPrije());
				red.setOpisPoslije(element.getOpisPoslije());
				red.setPrefiks(element.getPrefiks());
				red.setRbrElement(element.getRbrElement());
				red.setVrstaObjektProcjeneData(element.getVrstaObjektProcjeneData());
				red.setNadElement(new Element());
				red.getNadElement().setSifElement(nadElementi.get(element.getSifElement()));
				red.getPodElementLista().add(new Element());
				red.getPodElementLista().get(0).setSifElement(element.getSifElement());
				redovi.add(red);
				dodajRedove(sifAnketa, element.getSifElement(), redovi);
			}
		}
	}

	/** Jedan red po pitanju i odgovoru. */
	public List<OdgovorPitanjeAnketaData> getSastavAnketeDohvatiPitanja(int sifAnketa) throws AnketaException {
		List<OdgovorPitanjeAnketaData> redovi = new ArrayList<OdgovorPitanjeAnketaData>();
		for (Pitanje pitanje : pitanja(sifAnketa)) {
			for (Odgovor odgovor : pitanje.getOdgovori()) {
				OdgovorPitanjeAnketaData red = new OdgovorPitanjeAnketaData();
				red.setPitanje(pitanje);
				if (odgovor instanceof IntervalOdgovor) {
					red.setIntervalOdgovor((IntervalOdgovor) odgovor);
				} else {
					red.setStandardniOdgovor((StandardniOdgovor) odgovor);
				}
				red.setIzracunatiOdgovor(izracunatiOdgovori.get(pitanje.getSifElement()));
				redovi.add(red);
			}
		}
		return redovi;
	}

	/** Za svako pitanje o izvodjacima (vrsta 4) po jedan red za svakog izvodjaca odabranog predmeta. */
	public List<PodaciVrNastPitanjeAnketaData> getSastavAnketeDohvatiTematike(String jmbag, String oznOsoba, Integer sifVu,
			Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast, Integer sifPred, Short rbrIzvedba,
			Short rbrKompIzvPred, Date datum) throws AnketaException {
		List<PodaciVrNastPitanjeAnketaData> redovi = new ArrayList<PodaciVrNastPitanjeAnketaData>();
		Predmet predmet = new Predmet(sifPred, null, rbrIzvedba, rbrKompIzvPred);
		if (!tematike(Predmet.class, jmbag, oznOsoba, sifVu, sifAnketa, akGodina, oznElUstNast, rbrElUstNast, datum).contains(predmet)
				|| !izvodjaci.containsKey(predmet)) {
			return redovi;
		}
		for (Pitanje pitanje : pitanja(sifAnketa)) {
			if (pitanje.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET))) {
				for (VrstaNastaveIzvodjacPredmetData izvodjac : izvodjaci.get(predmet)) {
					PodaciVrNastPitanjeAnketaData red = new PodaciVrNastPitanjeAnketaData();
					red.setSifPitanje(pitanje.getSifElement());
					red.setVrstaNastaveIzvodjacPredmetData(izvodjac);
					red.setIzracunatiOdgovor(izracunatiOdgovori.get(pitanje.getSifElement()));
					redovi.add(red);
				}
			}
		}
		return redovi;
	}

	public void provjeriMozePristupitiAnketi(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa, Short akGodina,
			String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred,
			Date datum) throws AnketaException {
		AnketaZapis zapis = zapis(sifAnketa, akGodina, oznElUstNast, rbrElUstNast);
		if (zapis == null || !uTijeku(zapis, jmbag, oznOsoba, sifVu, datum)) {
			throw new AnketaException("Anketa nije u tijeku za ispitanika.");
		}
		String ispitanik = ispitanik(jmbag, oznOsoba);
		Status status = sifPred == null && sifSmjer == null ? zapis.statusi.get(ispitanik)
				: tematika(zapis, ispitanik, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred).getStatus();
		if (status != null && Integer.valueOf(ISPUNJENA).equals(status.getStatus())) {
			throw new AnketaException("Ispitanik je vec ispunio anketu za tu tematiku.");
		}
	}

	/** Oznacava anketu (tematiku) ispunjenom i vraca novu sifru pristupnika, bez veze s ispitanikom. */
	public Integer insertPristupnikAnketaDoOdgovora(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa, Short akGodina,
			String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred)
			throws AnketaException {
		AnketaZapis zapis = zapis(sifAnketa, akGodina, oznElUstNast, rbrElUstNast);
		String ispitanik = ispitanik(jmbag, oznOsoba);
		Status ispunjena = new Status(ISPUNJENA, "Ispunjena");
		if (sifPred == null && sifSmjer == null) {
			zapis.statusi.put(ispitanik, ispunjena);
		} else {
			tematika(zapis, ispitanik, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred).setStatus(ispunjena);
		}
		return ++zadnjaSifPristupnik;
	}

	public void insertOdgovorPitanjeAnketa(Integer sifPristupnik, Integer sifVu, Integer sifAnketa, Short akGodina,
			String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred,
			String oznVrNast, String oznGrupa, String oznOsobaIzvodjac, Integer sifPitanje, Integer rbrOdgovor, String tekstOdgovor)
			throws AnketaException {
		Object[] vrijednosti = { sifPristupnik, sifVu, sifAnketa, akGodina, oznElUstNast, rbrElUstNast, sifSmjer, sifPred,
				rbrIzvedba, rbrKompIzvPred, oznVrNast, oznGrupa, oznOsobaIzvodjac, sifPitanje, rbrOdgovor, tekstOdgovor };
		Map<String, Object> red = new LinkedHashMap<String, Object>();
		for (int i = 0; i < STUPCI_ODGOVORA.length; i++) {
			red.put(STUPCI_ODGOVORA[i], vrijednosti[i]);
		}
		zapisaniOdgovori.add(red);
	}

	private static String ispitanik(String jmbag, String oznOsoba) {
		return jmbag != null ? jmbag : oznOsoba;
	}

	private static boolean uTijeku(AnketaZapis zapis, String jmbag, String oznOsoba, Integer sifVu, Date datum) {
		return !datum.before(zapis.od) && !datum.after(zapis.doDatuma) && zapis.sifVu.equals(sifVu)
				&& zapis.tematike.containsKey(ispitanik(jmbag, oznOsoba));
	}

	private AnketaZapis zapis(Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast) {
		AnketaSemestar semestar = new AnketaSemestar(akGodina, oznElUstNast, rbrElUstNast, null);
		for (AnketaZapis zapis : ankete) {
			if (zapis.anketa.getSifElement() == sifAnketa && semestar.equals(zapis.anketa.getAnketaSemestar())) {
				return zapis;
			}
		}
		return null;
	}

	private <T extends TematikaAnketaElement> List<T> tematike(Class<T> klasa, String jmbag, String oznOsoba, Integer sifVu,
			Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast, Date datum) {
		List<T> lista = new ArrayList<T>();
		AnketaZapis zapis = zapis(sifAnketa, akGodina, oznElUstNast, rbrElUstNast);
		if (zapis != null && uTijeku(zapis, jmbag, oznOsoba, sifVu, datum)) {
			for (TematikaAnketaElement tematika : zapis.tematike.get(ispitanik(jmbag, oznOsoba))) {
				if (klasa.isInstance(tematika)) {
					lista.add(klasa.cast(tematika));
				}
			}
		}
		return lista;
	}

	private static TematikaAnketaElement tematika(AnketaZapis zapis, String ispitanik, Short sifSmjer, Integer sifPred,
			Short rbrIzvedba, Short rbrKompIzvPred) throws AnketaException {
		TematikaAnketaElement trazena = sifPred != null ? new Predmet(sifPred, null, rbrIzvedba, rbrKompIzvPred)
				: new StudijSmjer(sifSmjer, null);
		for (TematikaAnketaElement tematika : zapis.tematike.get(ispitanik)) {
			if (tematika.equals(trazena)) {
				return tematika;
			}
		}
		throw new AnketaException("Tematika ankete ne pripada ispitaniku.");
	}

	private List<Pitanje> pitanja(int sifAnketa) {
		List<Pitanje> pitanja = new ArrayList<Pitanje>();
		for (Element element : elementi.get(sifAnketa)) {
			if (element.getTipElementData().equals(new TipElementData(TipElementData.PITANJE))) {
				pitanja.add((Pitanje) element);
			}
		}
		return pitanja;
	}
}
