/*
 * Fills an in-memory DAO with surveys for one student, then walks a subject survey through every
 * step a user would go through, printing each result. The surveys offered are listed first. Survey
 * 100 is picked and one of its subjects is attached as tematika. The full composition is then
 * fetched and printed as a tree, and an HTML form is written. Two rounds of answers follow: the
 * first is built to fail validation and the second passes. The answers are then saved twice, to
 * show what a repeated save does. UcitanaAnketa and the validator test reuse napuniDao, odgovori,
 * JMBAG and SIF_VU, so changes here change their fixtures.
 */
package hr.pelveza.anketa.primjer;

import hr.pelveza.anketa.dao.MemorijskiAnketaDao;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.AnketaSemestar;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Grupa;
import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PoredakOdgovorData;
import hr.pelveza.anketa.data.PozicijaOdgovorData;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.PozicijaTekstOdgovorData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.Status;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.data.validation.Errors;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.service.AnketaServiceV2;
import hr.pelveza.anketa.taglib.AnketaGenerator;
import hr.pelveza.anketa.util.AnketaModelHelper;
import hr.pelveza.anketa.util.AnketaValidateUtil;
import hr.pelveza.anketa.util.AnketaViewHelper;
import hr.pelveza.anketa.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Primjer: radi ono sto radi portal. Puni zamjenski DAO jednim studentom i
 * anketama, pa korak po korak provjerava, dohvaca, prikazuje, validira i
 * sprema anketu o predmetu.
 */
public class AnketaPrimjer {

	/**
	 * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000. The L makes it a long, so an offset
	 * such as 90 * DAN = 7,776,000,000 is computed in long arithmetic; in int it would overflow.
	 */
	private static final long DAN = 24L * 60 * 60 * 1000;

	/**
	 * The only respondent the DAO is filled for; UcitanaAnketa builds its Ispitanik from this and
	 * SIF_VU, so it finds the same surveys.
	 */
	public static final String JMBAG = "0036512345";

	/**
	 * Passed to every dodajAnketu call together with JMBAG; main and the tests build their
	 * Ispitanik with the same value.
	 */
	public static final int SIF_VU = 36;

	/**
	 * Puni zamjenski DAO: anketa o predmetima (dva predmeta), anketa na
	 * razini ucilista i anketa koja je zavrsila.
	 */
	public static MemorijskiAnketaDao napuniDao(Date danas) {
		// Each call builds a new DAO, so every caller starts with unanswered surveys and nothing
		// saved.
		MemorijskiAnketaDao dao = new MemorijskiAnketaDao();
		// Shared by surveys 100 and 200. Lookups by getAnketaPoSifriISemestru(100, 2026, 1, ...)
		// match its first and third arguments.
		AnketaSemestar zimski = new AnketaSemestar((short) 2026, "ZS", (short) 1, "zimski");

		Anketa anketa = new Anketa(100, "Studentska anketa o predmetu", "Anketa je anonimna.", "Hvala na sudjelovanju.",
				new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET), 0, null);
		anketa.setAnketaSemestar(zimski);
		anketa.setStatus(nijeIspunjena());
		// Open from 7 days before danas to 7 days after, so it is in progress whenever danas is
		// the current time.
		dao.dodajAnketu(anketa, new Date(danas.getTime() - 7 * DAN), new Date(danas.getTime() + 7 * DAN), SIF_VU, JMBAG);
		Predmet matematika = new Predmet(2001, "Matematika 1", (short) 1, (short) 1);
		matematika.setStatus(nijeIspunjena());
		// Both subjects become second-level tematike of survey 100 for this student. Each gets its
		// own not-filled status, which ispisiTematike prints before and after saving.
		dao.dodajTematiku(anketa, JMBAG, matematika);
		Predmet programiranje = new Predmet(2002, "Programiranje", (short) 1, (short) 1);
		programiranje.setStatus(nijeIspunjena());
		dao.dodajTematiku(anketa, JMBAG, programiranje);
		// Teachers are attached only to Matematika 1, the subject main and the tests select.
		// Programiranje has none.
		dao.dodajIzvodjaca(matematika, new VrstaNastaveIzvodjacPredmetData(2001, (short) 1, (short) 1, "P", "Predavanja", "G1", "N01",
				"prof. dr. sc. Ana Horvat"));
		dao.dodajIzvodjaca(matematika, new VrstaNastaveIzvodjacPredmetData(2001, (short) 1, (short) 1, "AV", "Auditorne vježbe", "G1",
				"N02", "Ivan Kovač, mag. math."));

		// Group 120 and its questions use the teacher kind, and main and the tests answer those
		// questions once per tematika from getTematike. All other elements use the subject kind
		// and are answered for the chosen subject.
		VrstaObjektProcjeneData predmet = new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET);
		VrstaObjektProcjeneData izvodjac = new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET);
		// The first argument is always survey 100. The second is the parent: 100 for top-level
		// elements, or a group's code (110, 120, 130) for the questions inside it. Groups carry
		// prefixes A., B. and C. and order values 1 to 3.
		dao.dodajElement(100, 100, new Grupa(110, "Predmet", "Ocijenite tvrdnje od 1 (uopće se ne slažem) do 5 (potpuno se slažem).",
				null, predmet, 1, "A."));
		dao.dodajElement(100, 110, skala(111, "Ciljevi i sadržaj predmeta jasno su opisani.", predmet, 1));
		dao.dodajElement(100, 110, skala(112, "Literatura je dostupna i korisna.", predmet, 2));
		dao.dodajElement(100, 100, new Grupa(120, "Nastavnici", null, null, izvodjac, 2, "B."));
		dao.dodajElement(100, 120, skala(121, "Nastavnik jasno izlaže gradivo.", izvodjac, 1));
		dao.dodajElement(100, 120, skala(122, "Nastavnik je dostupan za konzultacije.", izvodjac, 2));
		dao.dodajElement(100, 100, new Grupa(130, "Opći dojam", null, null, predmet, 3, "C."));
		// Obligatory interval answer from 1 to 10 with at most one decimal. The validator test
		// shows "8.25", "10.5" and "0" rejected and "10" and " 8.5 " accepted.
		Pitanje ocjena = pitanje(131, "Ukupna ocjena predmeta (1-10, jedna decimala)", predmet, 1, TipOdgovorData.VRIJEDNOST_INTERVAL);
		ocjena.setOdgovorObavezan(true);
		ocjena.addOdgovor(new IntervalOdgovor(1, 10, (short) 1));
		dao.dodajElement(100, 130, ocjena);
		// Overrides the helper's limit of one selection with two. Answer 3 is the only one that
		// requires free text, placed to its right.
		Pitanje izvor = pitanje(132, "Kako ste pratili nastavu? (najviše dva odgovora)", predmet, 2, TipOdgovorData.IZBOR_PONUDJENIH);
		izvor.setDozvBrOdgov(2);
		izvor.addOdgovor(odgovor(1, "Na predavanjima", 0, false, 1));
		izvor.addOdgovor(odgovor(2, "Iz materijala na webu", 0, false, 2));
		izvor.addOdgovor(odgovor(3, "Ostalo", PozicijaSlobodanTekstData.DESNO, true, 3));
		dao.dodajElement(100, 130, izvor);
		// Built like the other questions but marked not visible; ispisiStablo flags it as
		// nevidljivo.
		Pitanje interno = pitanje(133, "Interna napomena", predmet, 3, TipOdgovorData.SLOBODNI_TEKST);
		interno.setVidljivo(false);
		interno.addOdgovor(odgovor(1, null, PozicijaSlobodanTekstData.ISPOD, false, 1));
		dao.dodajElement(100, 130, interno);
		// Programmatic question placed directly under the survey. Its single answer gets the value
		// "184" from dodajIzracunatiOdgovor rather than from the student, and the validator test
		// leaves it out when clearing answers.
		Pitanje upisani = pitanje(141, "Broj studenata upisanih na predmet", predmet, 4, TipOdgovorData.PROGRAMSKI);
		upisani.addOdgovor(odgovor(1, null, 0, false, 1));
		dao.dodajElement(100, 100, upisani);
		dao.dodajIzracunatiOdgovor(141, "184");
		// Built with StandardniOdgovor directly, so it can pass 60.0 and 4.0 instead of the
		// helper's fixed 30.0 and 1.0. The validator test shows 2049 characters rejected against a
		// 2048 limit.
		Pitanje komentar = pitanje(142, "Vaši komentari i prijedlozi", predmet, 5, TipOdgovorData.SLOBODNI_TEKST);
		komentar.addOdgovor(new StandardniOdgovor(1, null, new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.ISPOD), false,
				60.0, 4.0, 1));
		dao.dodajElement(100, 100, komentar);

		// Institution-level survey, open from 3 days before danas to 30 days after; no elements
		// are added to it.
		Anketa ucilisna = new Anketa(200, "Anketa o zadovoljstvu studijem", new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VISOKO_UCILISTE));
		ucilisna.setAnketaSemestar(zimski);
		ucilisna.setStatus(nijeIspunjena());
		dao.dodajAnketu(ucilisna, new Date(danas.getTime() - 3 * DAN), new Date(danas.getTime() + 30 * DAN), SIF_VU, JMBAG);

		// Its window ends 60 days before danas, so it has closed, and it belongs to an earlier
		// semester (2025, second).
		Anketa zavrsena = new Anketa(300, "Studentska anketa o predmetu (ljetni semestar)", predmet);
		zavrsena.setAnketaSemestar(new AnketaSemestar((short) 2025, "LJS", (short) 2, "ljetni"));
		zavrsena.setStatus(nijeIspunjena());
		dao.dodajAnketu(zavrsena, new Date(danas.getTime() - 90 * DAN), new Date(danas.getTime() - 60 * DAN), SIF_VU, JMBAG);
		return dao;
	}

	/**
	 * Returns a new instance on each call, so the status objects of surveys and subjects are never
	 * shared.
	 */
	private static Status nijeIspunjena() {
		return new Status(MemorijskiAnketaDao.NIJE_ISPUNJENA, "Nije ispunjena");
	}

	/**
	 * Shared defaults for every question: one allowed selection, visible, answer text to the
	 * right, not obligatory. Callers change these afterwards where needed.
	 */
	private static Pitanje pitanje(int sif, String naziv, VrstaObjektProcjeneData vrsta, int rbr, int tipOdgovor) {
		Pitanje pitanje = new Pitanje(sif, naziv, null, null, vrsta, rbr, null);
		pitanje.setTipOdgovorData(new TipOdgovorData(tipOdgovor));
		pitanje.setPozicijaOdgovorData(new PozicijaOdgovorData(3));
		pitanje.setPozicijaTekstOdgovorData(new PozicijaTekstOdgovorData(PozicijaTekstOdgovorData.DESNO));
		pitanje.setDozvBrOdgov(1);
		pitanje.setVidljivo(true);
		return pitanje;
	}

	/** Obavezno pitanje s ljestvicom 1-5, odgovori vodoravno, tekst iznad. */
	private static Pitanje skala(int sif, String naziv, VrstaObjektProcjeneData vrsta, int rbr) {
		// Starts from the defaults and replaces the text position DESNO with GORE. Answer id,
		// label and list order are all i, so answer id 4 is the option labelled "4".
		Pitanje pitanje = pitanje(sif, naziv, vrsta, rbr, TipOdgovorData.IZBOR_PONUDJENIH);
		pitanje.setOdgovorObavezan(true);
		pitanje.setPoredakOdgovorData(new PoredakOdgovorData(PoredakOdgovorData.HORIZONTALNO));
		pitanje.setPozicijaTekstOdgovorData(new PozicijaTekstOdgovorData(PozicijaTekstOdgovorData.GORE));
		for (int i = 1; i <= 5; i++) {
			pitanje.addOdgovor(odgovor(i, String.valueOf(i), 0, false, i));
		}
		return pitanje;
	}

	/**
	 * Code 0 is used for answers with no free text. Each new PozicijaSlobodanTekstData registers
	 * itself in that class's static map, replacing the previous entry for the same code.
	 */
	private static StandardniOdgovor odgovor(int rbr, String tekst, int pozicijaSlobodanTekst, boolean slobodanTekstObavezan, int rbrUListi) {
		return new StandardniOdgovor(rbr, tekst, new PozicijaSlobodanTekstData(pozicijaSlobodanTekst), slobodanTekstObavezan, 30.0, 1.0,
				rbrUListi);
	}

	/** Postavlja odgovor kao sto ga portal cita iz poslanog obrasca. */
	public static void odgovori(Anketa anketa, int sifPitanje, TematikaAnketaElement tematika, int idOdgovor, boolean odabran, String tekst) {
		// The cast assumes sifPitanje names a question, not a group. Each call stores a new
		// OdgovorValue, so selection and text are always set together; the validator test
		// deselects an answer by calling again with odabran false.
		Pitanje pitanje = (Pitanje) AnketaModelHelper.getElementBySifElement(sifPitanje, anketa);
		for (Odgovor odgovor : pitanje.getOdgovori()) {
			// If no answer has this id, nothing is stored and no error is raised.
			if (odgovor.getIdOdgovor() == idOdgovor) {
				OdgovorValue odgovorValue = new OdgovorValue();
				odgovorValue.setSelected(odabran);
				odgovorValue.setTxtValue(tekst);
				odgovor.putOdgovorValue(tematika, odgovorValue);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Date danas = new Date();
		MemorijskiAnketaDao dao = napuniDao(danas);
		AnketaServiceV2 service = new AnketaServiceV2(dao);
		Ispitanik student = new Ispitanik(JMBAG, null, SIF_VU, "Fakultet primjera");

		System.out.println("== ima li ispitanik anketa u tijeku");
		// Compared with an unknown student who appears in no dodajAnketu call.
		System.out.println("student " + JMBAG + ": " + service.getImaKorisnikAnketeUTijeku(student, danas));
		System.out.println("nepoznati student 0000000000: "
				+ service.getImaKorisnikAnketeUTijeku(new Ispitanik("0000000000", null, SIF_VU, "Fakultet primjera"), danas));

		System.out.println("\n== ankete u tijeku");
		List<Anketa> ankete = service.getAnketeUTijeku(student, danas);
		for (Anketa a : ankete) {
			System.out.println(a.getSifElement() + " " + a.getNaziv() + " | " + a.getVrstaObjektProcjeneData().getOpisVrObjektProcjenaData()
					+ " | " + a.getAnketaSemestar().getAkGodina() + " " + a.getAnketaSemestar().getNazivElUstNast() + " | "
					+ a.getStatus().getOpisStatus() + (a.getTematika() == null ? "" : " | tematika: " + a.getTematika().getDisplayText()));
		}

		// Picks survey 100 of the 2026 semester numbered 1 from the in-progress list.
		Anketa anketa = AnketaModelHelper.getAnketaPoSifriISemestru(100, 2026, 1, ankete);
		System.out.println("\n== predmeti ankete " + anketa.getSifElement());
		ispisiTematike(service.getAnketeUTijekuDrugiNivo(anketa, danas));

		// The subject is chosen from the second-level list and attached to the same anketa object
		// before it is passed to dohvatiSastavAnkete.
		TematikaAnketaElement odabrani = AnketaModelHelper.getTematikaAnketaElementPoIdu("Predmet_2001_1_1",
				service.getAnketeUTijekuDrugiNivo(anketa, danas));
		anketa.addTematika(odabrani);
		System.out.println("odabran: " + odabrani.getDisplayText());

		System.out.println("\n== sastav ankete");
		// From here on the returned object is used; the later steps look questions up in it by
		// code.
		anketa = service.dohvatiSastavAnkete(anketa, danas);
		ispisiStablo(anketa, "");

		System.out.println("\n== obrazac");
		// Written before any answers exist, with no Errors object.
		zapisiObrazac(anketa, null, "anketa-primjer.html");

		System.out.println("\n== validacija s pogreškama");
		TematikaAnketaElement predmet = anketa.getTematika();
		// This round is built to fail. Obligatory 111 and 122 stay unanswered. "11.25" for 131 is
		// above 10 and has two decimals. Answer 3 of 132 is selected with empty text although that
		// answer requires text.
		odgovori(anketa, 112, predmet, 5, true, null);
		Pitanje nastavnik = (Pitanje) AnketaModelHelper.getElementBySifElement(121, anketa);
		// Teacher questions carry one tematika per teacher, so each teacher gets an answer.
		for (TematikaAnketaElement izvodjac : nastavnik.getTematike()) {
			odgovori(anketa, 121, izvodjac, 4, true, null);
		}
		odgovori(anketa, 131, predmet, 1, false, "11.25");
		odgovori(anketa, 132, predmet, 3, true, "");
		odgovori(anketa, 142, predmet, 1, false, "Više primjera na vježbama.");
		Errors errors = AnketaValidateUtil.validate(anketa);
		ispisiPogreske(anketa, errors);
		// Same form, now given the validation result.
		zapisiObrazac(anketa, errors, "anketa-primjer-pogreske.html");

		System.out.println("\n== ispravljeno");
		// This round fills the gaps. "8.5" is within 1 to 10 with one decimal, and answer 3 of 132
		// gets non-empty text. Answers to 112, 121 and 142 keep their earlier values.
		odgovori(anketa, 111, predmet, 4, true, null);
		for (TematikaAnketaElement izvodjac : nastavnik.getTematike()) {
			odgovori(anketa, 122, izvodjac, 3, true, null);
		}
		odgovori(anketa, 131, predmet, 1, false, "8.5");
		odgovori(anketa, 132, predmet, 3, true, "konzultacije");
		errors = AnketaValidateUtil.validate(anketa);
		System.out.println(errors.hasErrors() ? "pogreške:" : "bez pogrešaka");
		ispisiPogreske(anketa, errors);

		System.out.println("\n== spremanje");
		// Saves, then prints the rows the DAO recorded and lists the subjects again to show their
		// status after saving.
		service.spremiOdgovoreAnkete(anketa, danas);
		for (Map<String, Object> red : dao.getZapisaniOdgovori()) {
			System.out.println(red);
		}
		System.out.println("predmeti nakon spremanja:");
		ispisiTematike(service.getAnketeUTijekuDrugiNivo(anketa, danas));
		// The same survey is saved a second time; an AnketaException is caught and its message
		// printed, so either outcome is shown.
		try {
			service.spremiOdgovoreAnkete(anketa, danas);
			System.out.println("drugo spremanje prihvaćeno");
		} catch (AnketaException e) {
			System.out.println("drugo spremanje odbijeno: " + e.getMessage());
		}
	}

	/**
	 * One line per tematika: id, display text and status description.
	 */
	private static void ispisiTematike(List<TematikaAnketaElement> tematike) {
		for (TematikaAnketaElement tematika : tematike) {
			System.out.println(tematika.getId() + " " + tematika.getDisplayText() + " | " + tematika.getStatus().getOpisStatus());
		}
	}

	/**
	 * Groups are printed and then descended into with two more spaces of indent; all other
	 * sub-elements are treated as questions.
	 */
	private static void ispisiStablo(Element element, String uvlaka) {
		for (Element pod : element.getPodElementi()) {
			if (AnketaModelHelper.isGrupa(pod)) {
				System.out.println(uvlaka + "grupa " + pod.getPrefiks() + " " + pod.getNaziv());
				ispisiStablo(pod, uvlaka + "  ");
				continue;
			}
			Pitanje pitanje = (Pitanje) pod;
			System.out.println(uvlaka + "pitanje " + pitanje.getSifElement() + " " + pitanje.getNaziv() + " | tip odgovora "
					+ pitanje.getTipOdgovorData().getSifTipOdgovorData() + (pitanje.isOdgovorObavezan() ? " | obavezno" : "")
					+ (pitanje.isVidljivo() ? "" : " | nevidljivo"));
			for (Odgovor odgovor : pitanje.getOdgovori()) {
				// An IntervalOdgovor prints its range and allowed decimals. Any other answer is
				// treated as a StandardniOdgovor; its label is printed with a note if it also
				// takes free text.
				String opis = odgovor instanceof IntervalOdgovor ? "[" + ((IntervalOdgovor) odgovor).getMin() + ", "
						+ ((IntervalOdgovor) odgovor).getMax() + "], decimala " + ((IntervalOdgovor) odgovor).getBrojDecimala()
						: StringUtils.getNullSafeString(((StandardniOdgovor) odgovor).getTekstPonudjeniOdgovor())
								+ (AnketaModelHelper.isKombiniraniOdgovor(odgovor) ? " + slobodan tekst" : "");
				System.out.println(uvlaka + "    odgovor " + odgovor.getIdOdgovor() + ": " + opis);
			}
			for (TematikaAnketaElement tematika : pitanje.getTematike()) {
				// getOdgovor returns the first answer; every question napuniDao builds has at
				// least one. For question 141 this shows the value supplied by
				// dodajIzracunatiOdgovor.
				String izracunati = AnketaModelHelper.getOdgovorValueTekst(pitanje.getOdgovor().getOdgovorValue(tematika));
				System.out.println(uvlaka + "    tematika: " + tematika.getDisplayText() + (izracunati == null ? "" : " = " + izracunati));
			}
		}
	}

	private static void ispisiPogreske(Anketa anketa, Errors errors) {
		// Survey-wide messages come first, then each question's messages in the order
		// getPitanjaRekurzivno returns them.
		for (String poruka : errors.getGlobalErrors()) {
			System.out.println("anketa: " + poruka);
		}
		for (Pitanje pitanje : AnketaModelHelper.getPitanjaRekurzivno(anketa)) {
			for (String poruka : AnketaViewHelper.getFormattedValidationMsgs(pitanje, errors)) {
				System.out.println(pitanje.getNaziv() + ": " + poruka);
			}
		}
	}

	private static void zapisiObrazac(Anketa anketa, Errors errors, String datoteka) throws Exception {
		// Resolved against the working directory; mkdirs creates target if it is missing.
		File file = new File("target", datoteka);
		file.getParentFile().mkdirs();
		// The encoding is set explicitly, so Croatian letters are written the same way whatever
		// the platform default is.
		Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		new AnketaGenerator(anketa, errors).generirajStandaloneAnketu(out);
		// Closing flushes the writer; before this the file may be incomplete.
		out.close();
		System.out.println("zapisano: " + file.getAbsolutePath());
	}
}
