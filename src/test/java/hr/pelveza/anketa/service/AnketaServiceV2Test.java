/*
 * Tests AnketaServiceV2 against a MemorijskiAnketaDao that AnketaPrimjer.napuniDao fills with
 * sample surveys around today's date. setUp builds a fresh DAO and service before every test. The
 * tests check which surveys are in progress for the sample student and the topics one level below
 * them. They also check the order and pruning of elements when a survey is loaded for one subject.
 * The last test checks that saving answers writes answer rows, marks the topic filled and rejects
 * a second save.
 */
package hr.pelveza.anketa.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hr.pelveza.anketa.UcitanaAnketa;
import hr.pelveza.anketa.dao.MemorijskiAnketaDao;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.AnketaSemestar;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.Status;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.VisokoUciliste;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.primjer.AnketaPrimjer;
import hr.pelveza.anketa.util.AnketaModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class AnketaServiceV2Test {

	/**
	 * One date per test instance, passed both to napuniDao and to every service call, so the
	 * seeded date ranges contain it.
	 */
	private final Date danas = new Date();
	private final Ispitanik student = UcitanaAnketa.STUDENT;
	private MemorijskiAnketaDao dao;
	private AnketaServiceV2 service;

	@Before
	public void setUp() {
		// Runs before each test, so a survey added with dodajAnketu or rows saved in one test
		// never reach another.
		dao = AnketaPrimjer.napuniDao(danas);
		service = new AnketaServiceV2(dao);
	}

	/**
	 * Loads the full survey for the given subject id string through UcitanaAnketa, using this
	 * test's service and date.
	 */
	private Anketa ucitaj(String idPredmeta) throws AnketaException {
		return UcitanaAnketa.ucitaj(service, danas, idPredmeta);
	}

	@Test
	public void imaKorisnikAnketeUTijekuSamoZaSvogIspitanikaIDatum() throws AnketaException {
		assertTrue(service.getImaKorisnikAnketeUTijeku(student, danas));
		// Each assertFalse changes one input: an unknown JMBAG, an institution code of 99 instead
		// of SIF_VU, or a date outside the survey period.
		assertFalse(service.getImaKorisnikAnketeUTijeku(new Ispitanik("0000000000", null, AnketaPrimjer.SIF_VU, null), danas));
		assertFalse(service.getImaKorisnikAnketeUTijeku(new Ispitanik(AnketaPrimjer.JMBAG, null, 99, null), danas));
		// 365L makes the product a long. 365*24*3600*1000 = 31,536,000,000 would overflow int,
		// whose maximum is 2,147,483,647.
		assertFalse(service.getImaKorisnikAnketeUTijeku(student, new Date(danas.getTime() + 365L * 24 * 3600 * 1000)));
	}

	@Test
	public void anketeUTijekuIAnketaUcilistaDobivaUcilisteKaoTematiku() throws AnketaException {
		List<Anketa> ankete = service.getAnketeUTijeku(student, danas);

		// Only surveys 100 (per subject) and 200 (per institution) are in progress; survey 300,
		// semester 2025/2, is not among them.
		assertEquals(2, ankete.size());
		Anketa predmetna = AnketaModelHelper.getAnketaPoSifriISemestru(100, 2026, 1, ankete);
		assertTrue(predmetna.getTematike().isEmpty());
		Anketa ucilisna = AnketaModelHelper.getAnketaPoSifriISemestru(200, 2026, 1, ankete);
		assertEquals(new VisokoUciliste(AnketaPrimjer.SIF_VU, null), ucilisna.getTematika());
		assertEquals("Fakultet primjera", ucilisna.getTematika().getDisplayText());
		// The institution topic must carry the same status object value as its survey.
		assertEquals(ucilisna.getStatus(), ucilisna.getTematika().getStatus());
		assertNull(AnketaModelHelper.getAnketaPoSifriISemestru(300, 2025, 2, ankete));
	}

	@Test
	public void drugiNivoPredmetiSmjeroviIliNista() throws AnketaException {
		// Survey 400 evaluates a study programme and is open from one second before to one second
		// after danas, for the sample student only.
		Anketa smjerovi = new Anketa(400, "Anketa o studiju", new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ));
		smjerovi.setAnketaSemestar(new AnketaSemestar((short) 2026, "ZS", (short) 1, "zimski"));
		dao.dodajAnketu(smjerovi, new Date(danas.getTime() - 1000), new Date(danas.getTime() + 1000), AnketaPrimjer.SIF_VU, AnketaPrimjer.JMBAG);
		StudijSmjer smjer = new StudijSmjer((short) 7, "Računarstvo");
		smjer.setStatus(new Status(MemorijskiAnketaDao.NIJE_ISPUNJENA, "Nije ispunjena"));
		dao.dodajTematiku(smjerovi, AnketaPrimjer.JMBAG, smjer);
		List<Anketa> ankete = service.getAnketeUTijeku(student, danas);

		// Second level of survey 100 is the student's subjects; index 1 is subject 2002, still
		// unfilled.
		List<TematikaAnketaElement> predmeti = service.getAnketeUTijekuDrugiNivo(AnketaModelHelper.getAnketaPoSifriISemestru(100, 2026, 1, ankete), danas);
		assertEquals(2, predmeti.size());
		assertEquals("Predmet_2002_1_1", predmeti.get(1).getId());
		assertEquals(Integer.valueOf(MemorijskiAnketaDao.NIJE_ISPUNJENA), predmeti.get(1).getStatus().getStatus());
		List<TematikaAnketaElement> studiji = service.getAnketeUTijekuDrugiNivo(AnketaModelHelper.getAnketaPoSifriISemestru(400, 2026, 1, ankete), danas);
		assertEquals(1, studiji.size());
		assertEquals(smjer, AnketaModelHelper.getTematikaAnketaElementPoIdu(smjer.getId(), studiji));
		// A survey evaluated at institution level has no second level: the service returns null,
		// not an empty list.
		assertNull(service.getAnketeUTijekuDrugiNivo(AnketaModelHelper.getAnketaPoSifriISemestru(200, 2026, 1, ankete), danas));
	}

	@Test
	public void sastavAnketePoRedu() throws AnketaException {
		Anketa anketa = ucitaj("Predmet_2001_1_1");

		List<Integer> redoslijed = new ArrayList<Integer>();
		for (Element element : AnketaModelHelper.getPoredaniElementi(anketa)) {
			redoslijed.add(element.getSifElement());
		}
		// Groups 110, 120 and 130 each precede their own questions. Questions 141 and 142 follow
		// with no group code before them.
		assertEquals("[110, 111, 112, 120, 121, 122, 130, 131, 132, 133, 141, 142]", redoslijed.toString());
		assertEquals("Anketa je anonimna.", anketa.getOpisPrije());
		Pitanje nastavnik = (Pitanje) AnketaModelHelper.getElementBySifElement(121, anketa);
		assertEquals(2, nastavnik.getTematike().size());
		// Question 121 is asked once per teacher of the subject; the second teacher topic has
		// person mark N02.
		assertEquals("N02", ((VrstaNastaveIzvodjacPredmetData) nastavnik.getTematike().get(1)).getOznOsoba());
		Pitanje programsko = (Pitanje) AnketaModelHelper.getElementBySifElement(141, anketa);
		// Question 141 is computed: its answer text "184" comes from the DAO, not from the
		// student.
		assertEquals("184", programsko.getOdgovor().getOdgovorValue(anketa.getTematika()).getTxtValue());
		Pitanje kombinirano = (Pitanje) AnketaModelHelper.getElementBySifElement(132, anketa);
		assertEquals(3, kombinirano.getOdgovori().size());
		// The third answer of 132 is combined, pairing a choice with a text field.
		assertTrue(AnketaModelHelper.isKombiniraniOdgovor(kombinirano.getOdgovori().get(2)));
		assertFalse(((Pitanje) AnketaModelHelper.getElementBySifElement(133, anketa)).isVidljivo());
	}

	@Test
	public void sastavBezIzvodjacaUklanjaPitanjaONastavnicimaIPraznuGrupu() throws AnketaException {
		Anketa anketa = ucitaj("Predmet_2002_1_1");

		// Subject 2002 has no teachers in the sample data, so question 121 is dropped and group
		// 120, left empty, is dropped too.
		assertNull(AnketaModelHelper.getElementBySifElement(121, anketa));
		assertNull(AnketaModelHelper.getElementBySifElement(120, anketa));
		// Two groups remain, 110 and 130.
		assertEquals(2, AnketaModelHelper.getGrupe(anketa).size());
	}

	@Test
	public void spremanjeZapisujeIspunjeneOdgovoreIZatvaraTematiku() throws AnketaException {
		Anketa anketa = ucitaj("Predmet_2001_1_1");
		TematikaAnketaElement predmet = anketa.getTematika();
		TematikaAnketaElement izvodjac = ((Pitanje) AnketaModelHelper.getElementBySifElement(121, anketa)).getTematike().get(1);
		// Answer 4 for question 111 on the subject, 5 for 121 on teacher N02, and 3 with text for
		// 132.
		AnketaPrimjer.odgovori(anketa, 111, predmet, 4, true, null);
		AnketaPrimjer.odgovori(anketa, 121, izvodjac, 5, true, null);
		AnketaPrimjer.odgovori(anketa, 132, predmet, 3, true, "konzultacije");

		service.spremiOdgovoreAnkete(anketa, danas);

		List<Map<String, Object>> redovi = dao.getZapisaniOdgovori();
		// Three answered questions plus one row for computed question 141. Rows follow element
		// order: 111, 121, 132, 141.
		assertEquals(4, redovi.size());
		assertEquals(111, redovi.get(0).get("sifPitanje"));
		assertEquals(4, redovi.get(0).get("rbrOdgovor"));
		assertEquals(2001, redovi.get(0).get("sifPred"));
		assertEquals("N02", redovi.get(1).get("oznOsobaIzvodjac"));
		assertEquals("AV", redovi.get(1).get("oznVrNast"));
		assertEquals("konzultacije", redovi.get(2).get("tekstOdgovor"));
		assertEquals("184", redovi.get(3).get("tekstOdgovor"));
		// 1 is the first number the DAO counter issues. The rows hold no JMBAG column.
		assertEquals(1, redovi.get(3).get("sifPristupnik"));
		List<TematikaAnketaElement> predmeti = service.getAnketeUTijekuDrugiNivo(anketa, danas);
		// Only the saved subject 2001 becomes filled; subject 2002 keeps its unfilled status.
		assertEquals(Integer.valueOf(MemorijskiAnketaDao.ISPUNJENA), predmeti.get(0).getStatus().getStatus());
		assertEquals(Integer.valueOf(MemorijskiAnketaDao.NIJE_ISPUNJENA), predmeti.get(1).getStatus().getStatus());
		try {
			service.spremiOdgovoreAnkete(anketa, danas);
			fail("druga predaja iste tematike");
		} catch (AnketaException e) {
			// The rejected second save must not add rows, so the count stays at 4.
			assertEquals(4, dao.getZapisaniOdgovori().size());
		}
	}
}
