/*
 * Reads and saves a respondent's surveys through the DAO held in anketaDao, the service's only
 * instance state. It lists the surveys currently in progress for an Ispitanik, then the
 * second-level topics (courses or study tracks) for a chosen survey. dohvatiSastavAnkete then
 * fills the passed Anketa with its element tree, questions, answer options and per-lecturer
 * topics. spremiOdgovoreAnkete writes the answers back. Data moves between these calls inside the
 * Anketa object: the respondent, the semester and the chosen topic set by one step are read by the
 * next.
 */
package hr.pelveza.anketa.service;

import hr.pelveza.anketa.dao.AnketaDaoV2;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.AnketaSemestar;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Grupa;
import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.PoredakOdgovorData;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.PozicijaTekstOdgovorData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.Status;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VisokoUciliste;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.util.AnketaModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class AnketaServiceV2 {
	
	/**
	 * Every public method sends its queries and inserts to this DAO; it is set by the constructor
	 * and may be replaced through setAnketaDao.
	 */
	private AnketaDaoV2 anketaDao;
	
	private static Logger logger = Logger.getLogger(AnketaServiceV2.class);
	
	public AnketaServiceV2(AnketaDaoV2 anketaDao){
		this.anketaDao = anketaDao;
	}
	
	/**
	 * Asks the DAO for a count of the respondent's surveys in progress at the given date, keyed by
	 * jmbag, oznOsoba and sifVu; a null count would throw NullPointerException when unboxed in the
	 * comparison below.
	 */
	public boolean getImaKorisnikAnketeUTijeku(Ispitanik ispitanik, Date today) throws AnketaException {
		Integer postojiAnketa = null;
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.imaKorisnikAnketeUTijeku()");
		
		postojiAnketa = anketaDao.getImaKorisnikAnketeUTijeku(
				ispitanik.getJmbag(),
				ispitanik.getOznOsoba(),
				ispitanik.getSifVu(),
				today);
		
		// Any positive count means at least one survey, so a count of 3 gives true and 0 gives
		// false.
		if(postojiAnketa > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Attaches the respondent to each returned survey, because the second-level lookups,
	 * dohvatiSastavAnkete and spremiOdgovoreAnkete later read jmbag, oznOsoba and sifVu through
	 * anketa.getIspitanik().
	 */
	public List<Anketa> getAnketeUTijeku(Ispitanik ispitanik, Date today) throws AnketaException {
		List<Anketa> listaAnketa = new ArrayList<Anketa>();
		List<Anketa> konacnaListaAnketa = new ArrayList<Anketa>();
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijeku()");
		
		listaAnketa = anketaDao.getAnketeUTijeku(
				ispitanik.getJmbag(),
				ispitanik.getOznOsoba(),
				ispitanik.getSifVu(),
				today);
		
		for(Anketa anketa : listaAnketa) {
			anketa.setIspitanik(ispitanik);
			// Rebuilds the evaluation-object type from its code alone, the same form in which the
			// comparisons here and in later methods construct their constants.
			anketa.setVrstaObjektProcjeneData(new VrstaObjektProcjeneData(anketa.getVrstaObjektProcjeneData().getSifVrObjektProcjenaData()));
			// A survey about the institution has no second-level choice, so the institution built
			// from the respondent's sifVu and name is added as its topic and carries the survey's
			// status.
			if(anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VISOKO_UCILISTE))) {
				VisokoUciliste visokoUciliste = new VisokoUciliste(
						ispitanik.getSifVu(),
						ispitanik.getNazivVu());
				visokoUciliste.setStatus(anketa.getStatus());
				anketa.addTematika(visokoUciliste);
			}
			konacnaListaAnketa.add(anketa);
		}
		
		return konacnaListaAnketa;
	}
	
	/**
	 * Dispatches on the survey's evaluation type; for any type other than PREDMET or STUDIJ it
	 * returns null rather than an empty list, so callers must handle null.
	 */
	public List<TematikaAnketaElement> getAnketeUTijekuDrugiNivo(Anketa anketa, Date today) throws AnketaException {
		List<TematikaAnketaElement> tematikaAnketaElement = new ArrayList<TematikaAnketaElement>();
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijekuDrugiNivo()");
		
		if(anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
			tematikaAnketaElement = getAnketeUTijekuDrugiNivoPredmeti(anketa, today);
		} else if(anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ))) {
			tematikaAnketaElement = getAnketeUTijekuDrugiNivoSmjerovi(anketa, today);
		} else {
			tematikaAnketaElement = null;
		}
		
		return tematikaAnketaElement;
	}
	
	/**
	 * Fetches the courses for this respondent, survey element and semester (akGodina,
	 * oznElUstNast, rbrElUstNast). Each DAO row is copied into a new Predmet holding only the four
	 * identifying fields and the status, so no other field of the row reaches the caller.
	 */
	public List<TematikaAnketaElement> getAnketeUTijekuDrugiNivoPredmeti(Anketa anketa, Date today) throws AnketaException {
		List<TematikaAnketaElement> tematikaAnketaElementList = new ArrayList<TematikaAnketaElement>();
		List<Predmet> predmetLista = new ArrayList<Predmet>();
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijekuDrugiNivoPredmeti()");
		
		predmetLista = anketaDao.getAnketeUTijekuDrugiNivoPredmet(
				anketa.getIspitanik().getJmbag(),
				anketa.getIspitanik().getOznOsoba(),
				anketa.getIspitanik().getSifVu(),
				anketa.getSifElement(),
				anketa.getAnketaSemestar().getAkGodina(),
				anketa.getAnketaSemestar().getOznElUstNast(),
				anketa.getAnketaSemestar().getRbrElUstNast(),
				today);
		
		for(Predmet p : predmetLista) {
			Status status = p.getStatus();
			Predmet predmet = new Predmet(p.getSifPred(), p.getNazPred(), p.getRbrIzvedba(), p.getRbrKompIzvPred());
			predmet.setStatus(status);
			tematikaAnketaElementList.add(predmet);
		}
		
		return tematikaAnketaElementList;
	}
	
	
	/**
	 * Same flow as the course variant, but for study tracks: each row is copied into a new
	 * StudijSmjer holding only sifSmjer, nazSmjer and the status.
	 */
	public List<TematikaAnketaElement> getAnketeUTijekuDrugiNivoSmjerovi(Anketa anketa, Date today) throws AnketaException  {
		List<TematikaAnketaElement> tematikaAnketaElementList = new ArrayList<TematikaAnketaElement>();
		List<StudijSmjer> studijSmjerLista = new ArrayList<StudijSmjer>();
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijekuDrugiNivoSmjerovi()");
		
		studijSmjerLista = anketaDao.getAnketeUTijekuDrugiNivoStudijSmjer(
				anketa.getIspitanik().getJmbag(),
				anketa.getIspitanik().getOznOsoba(),
				anketa.getIspitanik().getSifVu(),
				anketa.getSifElement(),
				anketa.getAnketaSemestar().getAkGodina(),
				anketa.getAnketaSemestar().getOznElUstNast(),
				anketa.getAnketaSemestar().getRbrElUstNast(),
				today);
		
		for(StudijSmjer ss : studijSmjerLista) {
			Status status = ss.getStatus();
			StudijSmjer studijSmjer = new StudijSmjer(ss.getSifSmjer(), ss.getNazSmjer());
			studijSmjer.setStatus(status);
			tematikaAnketaElementList.add(studijSmjer);
		}
		
		return tematikaAnketaElementList;
	}
	
	/**
	 * Order matters. getElemente builds the group and question tree, and getPitanja looks those
	 * questions up by code, so it must run second. getTematike, only for PREDMET surveys, adds
	 * topics to questions already in the tree and casts anketa.getTematika() to Predmet, so the
	 * caller must have set a Predmet as the topic.
	 */
	public Anketa dohvatiSastavAnkete(Anketa anketa, Date today) throws AnketaException {
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiSastavAnkete()");
		
		getElemente(anketa);
		getPitanja(anketa);
		if(anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
			getTematike(anketa, today);
		}
		// The pruned model the helper returns replaces the reference, and that object is what the
		// caller gets back.
		anketa = (Anketa) AnketaModelHelper.ukloniSveElementeZaKojeNijePostavljenaTematika(anketa);
		
		return anketa;
	}
	
	/**
	 * For each element row the parent is searched for in the tree built so far. An ANKETA row
	 * copies its prefix and descriptions onto the survey itself. GRUPA and PITANJE rows add one
	 * child to that parent for each sub-element.
	 */
	private void getElemente(Anketa anketa) throws AnketaException {
		List<Element> elementLista = new ArrayList<Element>();
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiElemente()");
		
		elementLista = anketaDao.getSastavAnketeDohvatiElemente(anketa.getSifElement());
		
		for(Element e : elementLista) {
			// The lookup runs for every row, including ANKETA rows, where its result goes unused.
			Element element = AnketaModelHelper.getElementBySifElement(e.getNadElement().getSifElement(), anketa);
			if(e.getTipElementData().equals(new TipElementData(TipElementData.ANKETA))) {
				anketa.setPrefiks(e.getPrefiks());
				anketa.setOpisPrije(e.getOpisPrije());
				anketa.setOpisPoslije(e.getOpisPoslije());
			} else if(e.getTipElementData().equals(new TipElementData(TipElementData.GRUPA))) {
				// Each Grupa takes the sub-element's code, while its name, descriptions,
				// evaluation type, ordinal and prefix come from the row e itself.
				for(Element pe : e.getPodElementLista()) {
					Grupa grupa = new Grupa(
							pe.getSifElement(),
							e.getNaziv(),
							e.getOpisPrije(),
							e.getOpisPoslije(),
							e.getVrstaObjektProcjeneData(),
							e.getRbrElement(),
							e.getPrefiks());
					element.addPodElement(grupa);
				}
			} else if(e.getTipElementData().equals(new TipElementData(TipElementData.PITANJE))) {
				// Built like Grupa above: the code comes from the sub-element and every other
				// field from the row.
				for(Element pe : e.getPodElementLista()) {
					Pitanje pitanje = new Pitanje(
							pe.getSifElement(),
							e.getNaziv(),
							e.getOpisPrije(),
							e.getOpisPoslije(),
							e.getVrstaObjektProcjeneData(),
							e.getRbrElement(),
							e.getPrefiks());
					element.addPodElement(pitanje);
				}
			}
		}
	}
	
	/**
	 * Each row names one question and adds one answer to it. Several rows for the same question
	 * therefore give it several answers, and each of those rows resets the question's attributes.
	 */
	private void getPitanja(Anketa anketa) throws AnketaException {
		List<OdgovorPitanjeAnketaData> odgovorPitanjeAnketaDataLista = new ArrayList<OdgovorPitanjeAnketaData>();
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiPitanja()");
		
		odgovorPitanjeAnketaDataLista = anketaDao.getSastavAnketeDohvatiPitanja(anketa.getSifElement());
		
		for(OdgovorPitanjeAnketaData e : odgovorPitanjeAnketaDataLista) {
			// Inicira poredak odgovora
			Integer sifPoredakOdgovorData = null;
			PoredakOdgovorData pod = null;
			// Answer order is optional and stays null when the row has none; the text position
			// below is read without a null check, so every row must carry it.
			if(e.getPitanje().getPoredakOdgovorData() != null) {
				sifPoredakOdgovorData = e.getPitanje().getPoredakOdgovorData().getSifPoredakOdgovorData();
				pod = new PoredakOdgovorData(sifPoredakOdgovorData);
			}
			// Inicira poziciju teksta odgovora
			Integer sifPozicijaTekstOdgovorData = e.getPitanje().getPozicijaTekstOdgovorData().getSifPozicijaTekstOdgovorData();
			PozicijaTekstOdgovorData ptod = new PozicijaTekstOdgovorData(sifPozicijaTekstOdgovorData);
			// Dohvati pitanje koje je dio ankete
			Pitanje pitanje = (Pitanje) AnketaModelHelper.getElementBySifElement(e.getPitanje().getSifElement(), anketa);
			pitanje.setTipOdgovorData(e.getPitanje().getTipOdgovorData());
			// Only the flag "D" maps to TRUE and any other string to FALSE; a null flag would
			// throw when equals is called on it.
			pitanje.setOdgovorObavezan(e.getPitanje().getOdgovorObavezanString().equals("D") ?  Boolean.TRUE : Boolean.FALSE);
			pitanje.setPozicijaOdgovorData(e.getPitanje().getPozicijaOdgovorData());
			pitanje.setPoredakOdgovorData(pod);
			pitanje.setPozicijaTekstOdgovorData(ptod);
			pitanje.setDozvBrOdgov(e.getPitanje().getDozvBrOdgov());
			pitanje.setVidljivo(e.getPitanje().getVidljivoString().equals("D") ? Boolean.TRUE : Boolean.FALSE);
			// A question that evaluates the same kind of object as the survey shares the survey's
			// topics, for example the chosen course in a PREDMET survey. Any other question starts
			// with none, and for PREDMET surveys getTematike then adds per-lecturer topics to it.
			if(pitanje.getVrstaObjektProcjeneData().equals(anketa.getVrstaObjektProcjeneData())) {
				pitanje.setTematike(anketa.getTematike());
			} else {
				pitanje.clearTematike();
			}
			// Inicira ostale podatke za pitanje ako njegov tip zahtijeva drugačije tipove odgovora
			if(e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH)) ||
					e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.SLOBODNI_TEKST)) ||
					e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI))) {
				// The offered-choice, free-text and programmatic types share one StandardniOdgovor
				// built from the row's standard answer, and its free-text flag uses the same "D"
				// rule as above.
				Integer sifPozicijaSlobodanTekst = e.getStandardniOdgovor().getPozicijaSlobodanTekstData().getSifPozicijaSlobodanTekstData();
				PozicijaSlobodanTekstData pstd = new PozicijaSlobodanTekstData(sifPozicijaSlobodanTekst);
				StandardniOdgovor standardniOdgovor = new StandardniOdgovor(
						e.getStandardniOdgovor().getRbrOdgovor(),
						e.getStandardniOdgovor().getTekstPonudjeniOdgovor(),
						pstd,
						e.getStandardniOdgovor().getSlobodanTekstObavezanString().equals("D") ? Boolean.TRUE : Boolean.FALSE,
						e.getStandardniOdgovor().getSirinaSlobodanTekst(),
						e.getStandardniOdgovor().getVisinaSlobodanTekst(),
						e.getStandardniOdgovor().getRbrUListi());
				// For programmatic questions the DAO supplies a precomputed answer. When the
				// question evaluates the survey's own object, that value is stored under the
				// survey's topic, so the answer is already filled for it.
				if(e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI)) &&
					pitanje.getVrstaObjektProcjeneData().equals(anketa.getVrstaObjektProcjeneData())) {
					OdgovorValue odgovorValue = new OdgovorValue();
					odgovorValue.setTxtValue(e.getIzracunatiOdgovor());
					standardniOdgovor.putOdgovorValue(anketa.getTematika(), odgovorValue);
				}
				pitanje.addOdgovor(standardniOdgovor);
			} else if(e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.VRIJEDNOST_INTERVAL))) {
				IntervalOdgovor intervalOdgovor = new IntervalOdgovor(
						e.getIntervalOdgovor().getMin(),
						e.getIntervalOdgovor().getMax(),
						e.getIntervalOdgovor().getBrojDecimala());
				pitanje.addOdgovor(intervalOdgovor);
			}
		}
	}
	
	/**
	 * Each row names a question by sifPitanje and gives it a topic built from the chosen course's
	 * three identifiers plus the row's teaching type, group and lecturer. For a course with two
	 * lecturers, a question gets two such topics, and each later receives its own saved answer.
	 */
	private void getTematike(Anketa anketa, Date today) throws AnketaException {
		Predmet predmet = (Predmet) anketa.getTematika();
		List<PodaciVrNastPitanjeAnketaData> podaciVrNastPitanjeAnketaDataLista = new ArrayList<PodaciVrNastPitanjeAnketaData>();
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.dohvatiTematike()");
		
		podaciVrNastPitanjeAnketaDataLista = anketaDao.getSastavAnketeDohvatiTematike(
				anketa.getIspitanik().getJmbag(),
				anketa.getIspitanik().getOznOsoba(),
				anketa.getIspitanik().getSifVu(),
				anketa.getSifElement(),
				anketa.getAnketaSemestar().getAkGodina(),
				anketa.getAnketaSemestar().getOznElUstNast(),
				anketa.getAnketaSemestar().getRbrElUstNast(),
				predmet.getSifPred(),
				predmet.getRbrIzvedba(),
				predmet.getRbrKompIzvPred(),
				today);
		
		for(PodaciVrNastPitanjeAnketaData e : podaciVrNastPitanjeAnketaDataLista) {
			Pitanje pitanje = (Pitanje) AnketaModelHelper.getElementBySifElement(e.getSifPitanje(), anketa);
			VrstaNastaveIzvodjacPredmetData vrstaNastaveIzvodjacPredmetData =
					new VrstaNastaveIzvodjacPredmetData(
							predmet.getSifPred(),
							predmet.getRbrIzvedba(),
							predmet.getRbrKompIzvPred(),
							e.getVrstaNastaveIzvodjacPredmetData().getOznakaVrstaNastave(),
							e.getVrstaNastaveIzvodjacPredmetData().getNazivVrstaNastave(),
							e.getVrstaNastaveIzvodjacPredmetData().getOznGrupa(),
							e.getVrstaNastaveIzvodjacPredmetData().getOznOsoba(),
							e.getVrstaNastaveIzvodjacPredmetData().getImePrezimeTitula());
			pitanje.addTematika(vrstaNastaveIzvodjacPredmetData);
			// A programmatic question stores the computed value under this lecturer topic, on the
			// answer that getOdgovor() returns.
			if(pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI))) {
				OdgovorValue odgovorValue = new OdgovorValue();
				odgovorValue.setTxtValue(e.getIzracunatiOdgovor());
				pitanje.getOdgovor().putOdgovorValue(vrstaNastaveIzvodjacPredmetData, odgovorValue);
			}
		}
	}
	
	/**
	 * Only the identifiers matching the survey's type are filled in: sifPred, rbrIzvedba and
	 * rbrKompIzvPred for PREDMET, sifSmjer for STUDIJ. The rest stay null and reach the DAO as
	 * null. The access check runs before any insert, so if it throws, this method writes nothing.
	 */
	public void spremiOdgovoreAnkete(Anketa anketa, Date today) throws AnketaException {	
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.spremiOdgovoreAnkete()");
		
		Ispitanik ispitanik = anketa.getIspitanik();
		AnketaSemestar anketaSemestar = anketa.getAnketaSemestar();
		TematikaAnketaElement tematikaAnkete = anketa.getTematika();
		String jmbag = ispitanik.getJmbag();
		String oznOsoba = ispitanik.getOznOsoba();
		Integer sifVU = ispitanik.getSifVu();
		Integer sifAnketa = anketa.getSifElement();
		Short akGodina = anketaSemestar.getAkGodina();
		String oznElUstNast = anketaSemestar.getOznElUstNast();
		Short rbrElUstNast = anketaSemestar.getRbrElUstNast();
		Short sifSmjer = null;
		Integer sifPred = null;
		Short rbrIzvedba = null;
		Short rbrKompIzvPred = null;
		
		if(anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
			Predmet predmet = (Predmet) tematikaAnkete;
			sifPred = predmet.getSifPred();
			rbrIzvedba = predmet.getRbrIzvedba();
			rbrKompIzvPred = predmet.getRbrKompIzvPred();
		} else if(anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ))) {
			StudijSmjer studijSmjer = (StudijSmjer) tematikaAnkete;
			sifSmjer = studijSmjer.getSifSmjer();
		}
		
		provjeriMozePristupitiAnketi(jmbag, oznOsoba, sifVU, sifAnketa, akGodina,
				oznElUstNast, rbrElUstNast, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred,
				today);
		
		// dohvati redni broj unosa odgovora
		Integer sifPristupnikAnAnketa = anketaDao.insertPristupnikAnketaDoOdgovora(jmbag, oznOsoba, sifVU, sifAnketa,
						akGodina, oznElUstNast, rbrElUstNast, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred);
		
		// spremi odgovore
		for(Pitanje pitanje : AnketaModelHelper.getPitanjaRekurzivno(anketa)) {
			// Every answer row is tied to the key returned by the respondent insert, and the
			// questions come from the whole tree, found recursively.
			spremiOdgovor(sifPristupnikAnAnketa, pitanje, sifVU, sifAnketa, akGodina,
					oznElUstNast, rbrElUstNast);
		}
		
	}
	
	/**
	 * Passes all identifiers through to the DAO; the call returns nothing that is used, so a
	 * refusal can only surface as an AnketaException.
	 */
	private void provjeriMozePristupitiAnketi(String jmbag, String oznOsoba, Integer sifVU,
			Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast,
			Short sifSmjer, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred,
			Date today) throws AnketaException {
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.provjeriMozePristupitiAnketi()");
		
		anketaDao.provjeriMozePristupitiAnketi(
				jmbag,
				oznOsoba,
				sifVU,
				sifAnketa,
				akGodina,
				oznElUstNast,
				rbrElUstNast,
				sifSmjer,
				sifPred,
				rbrIzvedba,
				rbrKompIzvPred,
				today);
	}
	
	/**
	 * Tries every answer against every topic of the question and skips the pairs the helper
	 * reports as unfilled. The identifiers are chosen by the question's own evaluation type, not
	 * the survey's. Example: two offered options and three lecturer topics give six pairs; if
	 * option 1 is chosen for two lecturers, two rows are inserted.
	 */
	private void spremiOdgovor(Integer sifPristupnikAnAnketa, Pitanje pitanje, Integer sifVU, Integer sifAnketa, Short akGodina,
			String oznElUstNast, Short rbrElUstNast) throws AnketaException {
		
		if(logger.isDebugEnabled()) logger.debug("Sad sam u AnketaService.spremiOdgovor()");
		
		for(Odgovor odgovor : pitanje.getOdgovori()) {
			for(TematikaAnketaElement tematikaPitanja : pitanje.getTematike()) {
				// The value is read before the filled check and may be absent for an unfilled
				// pair; it is used only after that check passes.
				OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematikaPitanja);
			
				if(!AnketaModelHelper.isOdgovorIspunjen(odgovor, tematikaPitanja))
					continue;
					
				Short sifSmjer = null;
				Integer sifPred = null;
				Short rbrIzvedba = null;
				Short rbrKompIzvPred = null;
				String oznVrNast = null;
				String oznGrupa = null;
				String oznOsobaI = null;
				Integer rbrOdgovor = null;
				String tekstOdgovor = null;
				
				if(pitanje.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
					Predmet predmet = (Predmet) tematikaPitanja;
					sifPred = predmet.getSifPred();
					rbrIzvedba = predmet.getRbrIzvedba();
					rbrKompIzvPred = predmet.getRbrKompIzvPred();
				} else if(pitanje.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ))) {
					StudijSmjer studijSmjer = (StudijSmjer) tematikaPitanja;
					sifSmjer = studijSmjer.getSifSmjer();
				} else if(pitanje.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET))) {
					// A lecturer topic fills the course identifiers as well as the teaching type,
					// group and lecturer, so its answer row is tied to both.
					VrstaNastaveIzvodjacPredmetData izvodjacNastave = (VrstaNastaveIzvodjacPredmetData) tematikaPitanja;
					sifPred = izvodjacNastave.getSifPred();
					rbrIzvedba = izvodjacNastave.getRbrIzvedba();
					rbrKompIzvPred = izvodjacNastave.getRbrKompIzvPred();
					oznVrNast = izvodjacNastave.getOznakaVrstaNastave();
					oznGrupa = izvodjacNastave.getOznGrupa();
					oznOsobaI = izvodjacNastave.getOznOsoba();
				}
			
				// Only offered-choice answers record which option was picked, by its ordinal;
				// every other type leaves rbrOdgovor null.
				if(pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))) {
					StandardniOdgovor standardniOdgovor = (StandardniOdgovor) odgovor;
					rbrOdgovor = standardniOdgovor.getRbrOdgovor();
				}
				// Text is stored whenever the value has any, so an offered option that also has
				// free text saves both the option ordinal and the text.
				if(odgovorValue.getTxtValue() != null) {
					tekstOdgovor = odgovorValue.getTxtValue();
				}
				anketaDao.insertOdgovorPitanjeAnketa(sifPristupnikAnAnketa, sifVU, sifAnketa, akGodina, oznElUstNast, rbrElUstNast,
						sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred, oznVrNast, oznGrupa, oznOsobaI, pitanje.getSifElement(),
						rbrOdgovor, tekstOdgovor);
			}
		}
	}
	
	/**
	 * Replaces the DAO set by the constructor; later calls to any method use the new one.
	 */
	public void setAnketaDao(AnketaDaoV2 anketaDao) {
		this.anketaDao = anketaDao;
	}
}
