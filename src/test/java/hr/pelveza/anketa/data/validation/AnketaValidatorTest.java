/*
 * Checks the validator's messages one rule at a time. Each test starts from a freshly loaded
 * survey with the obligatory scale questions answered, so each assertion sees only the messages
 * its own answers cause. Answers are set through AnketaPrimjer.odgovori. The whole survey is
 * validated on every check, but the messages are read for one question and the subject tematika.
 * Intervals, offered answers with free text, free text length, and the survey-wide rule requiring
 * at least one answer are covered.
 */
package hr.pelveza.anketa.data.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hr.pelveza.anketa.UcitanaAnketa;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.primjer.AnketaPrimjer;
import hr.pelveza.anketa.util.AnketaModelHelper;
import hr.pelveza.anketa.util.AnketaValidateUtil;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AnketaValidatorTest {

	private Anketa anketa;
	private TematikaAnketaElement predmet;

	@Before
	public void setUp() throws Exception {
		// Loaded anew before each test, so changes such as setOdgovorObavezan do not carry over
		// between tests.
		anketa = UcitanaAnketa.ucitaj();
		predmet = anketa.getTematika();
		// obavezna pitanja ljestvice odgovorena, da ostanu samo pogreske koje se provjeravaju
		AnketaPrimjer.odgovori(anketa, 111, predmet, 3, true, null);
		AnketaPrimjer.odgovori(anketa, 112, predmet, 3, true, null);
		// Teacher questions are answered once for each teacher tematika.
		for (int sifPitanje : new int[] { 121, 122 }) {
			for (TematikaAnketaElement izvodjac : pitanje(sifPitanje).getTematike()) {
				AnketaPrimjer.odgovori(anketa, sifPitanje, izvodjac, 3, true, null);
			}
		}
	}

	private Pitanje pitanje(int sifPitanje) {
		return (Pitanje) AnketaModelHelper.getElementBySifElement(sifPitanje, anketa);
	}

	private List<String> poruke(int sifPitanje) {
		// Validates again on every call, so it reflects all answers set so far.
		return AnketaValidateUtil.getValidationMsgs(pitanje(sifPitanje), predmet, AnketaValidateUtil.validate(anketa));
	}

	private List<String> porukeIntervala(String vrijednost) {
		AnketaPrimjer.odgovori(anketa, 131, predmet, 1, false, vrijednost);
		return poruke(131);
	}

	@Test
	public void interval() {
		List<String> raspon = Arrays.asList("Vrijednost mora biti broj između 1 i 10. Dozvoljeni broj decimala je 1.");
		assertEquals(raspon, porukeIntervala("osam"));
		assertEquals(raspon, porukeIntervala("8.25"));
		assertEquals(raspon, porukeIntervala("10.5"));
		// Below the minimum of 1; "10" shows the maximum itself is allowed.
		assertEquals(raspon, porukeIntervala("0"));
		assertEquals(Collections.emptyList(), porukeIntervala("10"));
		assertEquals(Collections.emptyList(), porukeIntervala(" 8.5 "));
		// Blank input on an obligatory question gives the obligatory message, not the range
		// message.
		assertEquals(Arrays.asList(Messages.ODGOVOR_OBAVEZAN), porukeIntervala("  "));
		pitanje(131).setOdgovorObavezan(false);
		// Once the question is optional, empty input gives no message.
		assertEquals(Collections.emptyList(), porukeIntervala(""));
	}

	@Test
	public void ponudjeniOdgovori() {
		pitanje(132).setOdgovorObavezan(true);
		assertEquals(Arrays.asList(Messages.ODGOVOR_OBAVEZAN), poruke(132));

		AnketaPrimjer.odgovori(anketa, 132, predmet, 1, true, null);
		AnketaPrimjer.odgovori(anketa, 132, predmet, 2, true, null);
		assertEquals(Collections.emptyList(), poruke(132));
		AnketaPrimjer.odgovori(anketa, 132, predmet, 3, true, "x");
		// A third selection exceeds the limit of two set in napuniDao.
		assertEquals(Arrays.asList("Maksimalan broj odabranih odgovora je 2."), poruke(132));

		// Answer 2 is deselected so only the text rule on answer 3 is tested; a single space
		// counts as empty.
		AnketaPrimjer.odgovori(anketa, 132, predmet, 2, false, null);
		AnketaPrimjer.odgovori(anketa, 132, predmet, 3, true, " ");
		assertEquals(Arrays.asList("Tekst uz odgovor 'Ostalo' ne smije biti prazan."), poruke(132));
		// 256 characters, one over the 255 limit for text beside an offered answer.
		AnketaPrimjer.odgovori(anketa, 132, predmet, 3, true, new String(new char[256]).replace('\0', 'a'));
		assertEquals(Arrays.asList("Tekst odgovora ne smije biti dulji od 255 znakova."), poruke(132));
		// With answer 3 deselected its empty text is not checked; only answer 1 remains selected.
		AnketaPrimjer.odgovori(anketa, 132, predmet, 3, false, "");
		assertEquals(Collections.emptyList(), poruke(132));
	}

	@Test
	public void slobodanTekst() {
		assertEquals(Collections.emptyList(), poruke(142));
		pitanje(142).setOdgovorObavezan(true);
		assertEquals(Arrays.asList(Messages.ODGOVOR_OBAVEZAN), poruke(142));
		// 2049 characters, one over the 2048 limit for a free text answer.
		AnketaPrimjer.odgovori(anketa, 142, predmet, 1, false, new String(new char[2049]).replace('\0', 'a'));
		assertEquals(Arrays.asList(MessageFormat.format(Messages.MAX_DULJINA_TEKST_ODGOVOR_FMT, 2048)), poruke(142));
	}

	@Test
	public void barJedanOdgovorNeRacunajuciProgramske() {
		assertFalse(AnketaValidateUtil.validate(anketa).getGlobalErrors().contains(Messages.ANKETA_BAR_JEDAN_ODGOVOR_OBAVEZAN));
		for (Pitanje pitanje : AnketaModelHelper.getPitanjaRekurzivno(anketa)) {
			// Every answer except those of the programmatic question 141 is reset to an empty
			// value for each of its tematike, so a computed value alone does not count as an
			// answer. Only survey-wide messages are compared.
			for (Odgovor odgovor : pitanje.getSifElement() == 141 ? Collections.<Odgovor> emptyList() : pitanje.getOdgovori()) {
				for (TematikaAnketaElement tematika : pitanje.getTematike()) {
					odgovor.putOdgovorValue(tematika, new OdgovorValue());
				}
			}
		}
		Errors errors = AnketaValidateUtil.validate(anketa);
		assertTrue(errors.hasErrors());
		assertEquals(Arrays.asList(Messages.ANKETA_BAR_JEDAN_ODGOVOR_OBAVEZAN), errors.getGlobalErrors());
	}
}
