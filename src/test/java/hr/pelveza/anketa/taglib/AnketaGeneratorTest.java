/*
 * Renders the sample survey for subject Predmet_2001_1_1 with AnketaGenerator and checks the HTML
 * text. Each test gets a freshly loaded survey, fills some answers with AnketaPrimjer.odgovori and
 * may pass validation errors to the generator. The checks cover input names, ids and escaping,
 * message placement, matrix and table layouts for teacher questions, and the standalone page with
 * CSS and script. They also cover right-aligned answers, OdgovorViewFactory used from several
 * threads, and questions placed directly in the survey.
 */
package hr.pelveza.anketa.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hr.pelveza.anketa.UcitanaAnketa;
import hr.pelveza.anketa.dao.MemorijskiAnketaDao;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PozicijaOdgovorData;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.data.validation.Errors;
import hr.pelveza.anketa.primjer.AnketaPrimjer;
import hr.pelveza.anketa.service.AnketaServiceV2;
import hr.pelveza.anketa.util.AnketaModelHelper;
import hr.pelveza.anketa.util.AnketaValidateUtil;
import hr.pelveza.anketa.util.AnketaViewHelper;
import hr.pelveza.anketa.viewmodel.AnketaViewFactory;
import hr.pelveza.anketa.viewmodel.OdgovorView;
import hr.pelveza.anketa.viewmodel.OdgovorViewFactory;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

public class AnketaGeneratorTest {

	private Anketa anketa;
	/**
	 * The survey's own topic, whose id Predmet_2001_1_1 appears in every generated name and id
	 * below.
	 */
	private TematikaAnketaElement predmet;

	@Before
	public void setUp() throws Exception {
		anketa = UcitanaAnketa.ucitaj();
		predmet = anketa.getTematika();
	}

	private String fragment(Errors errors) throws Exception {
		StringWriter out = new StringWriter();
		new AnketaGenerator(anketa, "mojaAnketa", errors).generirajAnketu(out);
		return out.toString();
	}

	private static int broj(String html, String dio) {
		// Pattern.quote makes the piece a literal, since it holds quotes and commas. Limit -1
		// keeps trailing empty pieces, so an occurrence at the very end still counts. For example,
		// "x<a>" split on "<a>" gives ["x", ""], which is 1 occurrence.
		return html.split(Pattern.quote(dio), -1).length - 1;
	}

	@Test
	public void fragmentNosiUnoseOdgovoreIPoruke() throws Exception {
		AnketaPrimjer.odgovori(anketa, 111, predmet, 4, true, null);
		AnketaPrimjer.odgovori(anketa, 131, predmet, 1, false, "11");
		// The texts "a&b" and the HTML tags check that values are escaped inside value attributes
		// and textarea bodies.
		AnketaPrimjer.odgovori(anketa, 132, predmet, 3, true, "a&b");
		AnketaPrimjer.odgovori(anketa, 142, predmet, 1, false, "Više <b>primjera</b>");
		String html = fragment(AnketaValidateUtil.validate(anketa));

		assertTrue(html.startsWith("<div id=\"mojaAnketa\""));
		// A name has the form obrazacAnketaParams,,type,,question,,topic; an id has the form
		// obrazacAnketa,,type,,topic,,question,,answer. Radio names omit the answer number so that
		// all options form one group.
		assertTrue(html.contains("<input type=\"radio\" name=\"obrazacAnketaParams,,RADIO,,111,,Predmet_2001_1_1\""
				+ " id=\"obrazacAnketa,,RADIO,,Predmet_2001_1_1,,111,,4\" value=\"4\" checked=\"checked\"/>"));
		// Five options for question 111 share the one radio name.
		assertEquals(5, broj(html, "name=\"obrazacAnketaParams,,RADIO,,111,,Predmet_2001_1_1\" id=\"obrazacAnketa,,RADIO,,Predmet_2001_1_1,,111,,"));
		assertTrue(html.contains("<input type=\"text\" class=\"anketa-interval\" name=\"obrazacAnketaParams,,TEXT,,131,,Predmet_2001_1_1,,1\""
				+ " id=\"obrazacAnketa,,TEXT,,Predmet_2001_1_1,,131,,1\" value=\"11\"/>"));
		// Checkbox names carry the answer number, and the value is empty; the typed text travels
		// in the paired TEXT input.
		assertTrue(html.contains("<input type=\"checkbox\" name=\"obrazacAnketaParams,,CHECK,,132,,Predmet_2001_1_1,,3\""
				+ " id=\"obrazacAnketa,,CHECK,,Predmet_2001_1_1,,132,,3\" value=\"\" checked=\"checked\"/>"));
		assertTrue(html.contains("<label for=\"obrazacAnketa,,CHECK,,Predmet_2001_1_1,,132,,3\">Ostalo</label>"));
		assertTrue(html.contains("<input type=\"text\" name=\"obrazacAnketaParams,,TEXT,,132,,Predmet_2001_1_1,,3\""
				+ " id=\"obrazacAnketa,,TEXT,,Predmet_2001_1_1,,132,,3\" value=\"a&amp;b\"/>"));
		assertTrue(html.contains("<textarea name=\"obrazacAnketaParams,,TEXTAREA,,142,,Predmet_2001_1_1,,1\""
				+ " id=\"obrazacAnketa,,TEXTAREA,,Predmet_2001_1_1,,142,,1\" rows=\"4\" cols=\"60\">Više &lt;b&gt;primjera&lt;/b&gt;</textarea>"));
		// Computed question 141 is shown as a span holding "184", not as an input.
		assertTrue(html.contains("<span class=\"anketa-izracunato\" id=\"obrazacAnketa,,SPAN,,Predmet_2001_1_1,,141,,1\">184</span>"));
		assertTrue(html.contains("<li>Vrijednost mora biti broj između 1 i 10. Dozvoljeni broj decimala je 1.</li>"));
		// A missing answer on a teacher question is reported with that teacher's display text as a
		// prefix.
		assertTrue(html.contains("<li>Auditorne vježbe, Ivan Kovač, mag. math., G1 - Odgovor na pitanje je obavezan.</li>"));
		assertEquals(0, broj(html, "Interna napomena"));
		assertEquals(0, broj(html, "<form"));
	}

	@Test
	public void matricniSkupJeTablicaSRedomPoIzvodjacu() throws Exception {
		String html = fragment(null);
		// Cuts out the teacher group, from its heading to the heading of the next group.
		String nastavnici = html.substring(html.indexOf("Nastavnici</h2>"), html.indexOf("Opći dojam</h2>"));

		// The matrix header has an empty corner cell and one column per option, 1 to 5.
		assertTrue(nastavnici.contains("<table class=\"anketa-matrica\">\n<tr><th></th><th>1</th><th>2</th><th>3</th><th>4</th><th>5</th></tr>"));
		assertEquals(2, broj(nastavnici, "<th class=\"anketa-tematika-naziv\">Predavanja, prof. dr. sc. Ana Horvat, G1</th>"));
		// 20 radio cells = 2 questions (121, 122) × 2 teachers × 5 options. This fits the first
		// teacher's row header appearing twice, once per question.
		assertEquals(20, broj(nastavnici, "<td><input type=\"radio\""));
		assertEquals(0, broj(html, "anketa-poruke"));
	}

	@Test
	public void tablicaNosiPorukeUCelijiSvakogIzvodjaca() throws Exception {
		Date danas = new Date();
		MemorijskiAnketaDao dao = AnketaPrimjer.napuniDao(danas);
		Predmet matematika = new Predmet(2001, "Matematika 1", (short) 1, (short) 1);
		for (int i = 3; i <= 5; i++) {
			// Three more lab teachers, G3 to G5, are added to subject 2001, and with them the
			// teacher group is rendered as anketa-tablica.
			dao.dodajIzvodjaca(matematika, new VrstaNastaveIzvodjacPredmetData(2001, (short) 1, (short) 1, "LV", "Laboratorijske vježbe",
					"G" + i, "N0" + i, "Asistent " + i));
		}
		anketa = UcitanaAnketa.ucitaj(new AnketaServiceV2(dao), danas, "Predmet_2001_1_1");
		List<TematikaAnketaElement> izvodjaci = AnketaModelHelper.getElementBySifElement(121, anketa).getTematike();
		// Only the first teacher answers question 121, so only the second should show the required
		// message in its cell.
		AnketaPrimjer.odgovori(anketa, 121, izvodjaci.get(0), 4, true, null);
		String html = fragment(AnketaValidateUtil.validate(anketa));

		assertTrue(html.contains("<table class=\"anketa-tablica\">"));
		assertEquals(0, broj(celija121(html, izvodjaci.get(0)), "anketa-poruke"));
		assertTrue(celija121(html, izvodjaci.get(1)).contains("<li>Odgovor na pitanje je obavezan.</li>"));
	}

	/** Celija pitanja 121 (prvi stupac) u retku tematike. */
	private static String celija121(String html, TematikaAnketaElement tematika) {
		// Starts at the row header with the topic's display text and returns the text up to the
		// first closing td. This relies on the display text being unique and on question 121 being
		// the first column.
		String red = html.substring(html.indexOf("<th class=\"anketa-tematika-naziv\">" + tematika.getDisplayText() + "</th>"));
		return red.substring(red.indexOf("<td>"), red.indexOf("</td>"));
	}

	@Test
	public void samostalnaStranicaNosiCssIJs() throws Exception {
		StringWriter out = new StringWriter();
		new AnketaGenerator(anketa).generirajStandaloneAnketu(out);
		String html = out.toString();

		assertTrue(html.contains("<style type=\"text/css\">/* Izgled obrasca ankete"));
		assertTrue(html.contains(".anketa-matrica, .anketa-tablica { border-collapse: collapse; margin: 0.5em 0; }\n.anketa-matrica th"));
		assertTrue(html.contains("<script type=\"text/javascript\">/* Skripte obrasca ankete"));
		assertTrue(html.contains("<div id=\"obrazacAnketa\" class=\"anketa\">"));
		assertTrue(html.trim().endsWith("</html>"));
	}

	@Test
	public void odgovoriDesnoNisuUMatrici() throws Exception {
		// With both subject-group questions set to answers on the right, the group must not be
		// drawn as a matrix table.
		for (int sif : new int[] { 111, 112 }) {
			((Pitanje) AnketaModelHelper.getElementBySifElement(sif, anketa)).setPozicijaOdgovorData(new PozicijaOdgovorData(PozicijaOdgovorData.DESNO));
		}
		String html = fragment(null);
		String skup = html.substring(html.indexOf("Predmet</h2>"), html.indexOf("Nastavnici</h2>"));

		assertEquals(0, broj(skup, "<table"));
		assertEquals(2, broj(skup, "anketa-pitanje anketa-desno"));
	}

	@Test
	public void pogledOdgovoraIzViseNitiNosiSvojTekst() throws Exception {
		// A copy of the answers of 111 and 132, read by all threads.
		final List<Odgovor> odgovori = new ArrayList<Odgovor>(((Pitanje) AnketaModelHelper.getElementBySifElement(111, anketa)).getOdgovori());
		odgovori.addAll(((Pitanje) AnketaModelHelper.getElementBySifElement(132, anketa)).getOdgovori());
		ExecutorService niti = Executors.newFixedThreadPool(4);
		List<Future<Integer>> krivi = new ArrayList<Future<Integer>>();
		for (int n = 0; n < 4; n++) {
			final int pomak = n;
			// Four tasks use the shared factory instance at the same time. Each runs 5000 views,
			// starting at a different offset, and counts views whose text, top or right, differs
			// from the offered answer text.
			krivi.add(niti.submit(() -> {
				int krivih = 0;
				for (int i = 0; i < 5000; i++) {
					StandardniOdgovor odgovor = (StandardniOdgovor) odgovori.get((i + pomak) % odgovori.size());
					OdgovorView ov = OdgovorViewFactory.instance.createOdgovorView(odgovor);
					String tekst = ov.getTekstOdgovorGore() != null ? ov.getTekstOdgovorGore() : ov.getTekstOdgovorDesno();
					krivih += odgovor.getTekstPonudjeniOdgovor().equals(tekst) ? 0 : 1;
				}
				return krivih;
			}));
		}
		// shutdown still lets the submitted tasks finish. f.get waits for each task and rethrows
		// any exception it threw.
		niti.shutdown();
		for (Future<Integer> f : krivi) {
			assertEquals(0, f.get().intValue());
		}
	}

	@Test
	public void pitanjaIzravnoUAnketiJednomUJednomSkupu() throws Exception {
		// Groups 110, 120 and 130 plus one set for questions 141 and 142 placed directly in the
		// survey. Each of those two questions must be rendered once, not duplicated.
		assertEquals(4, AnketaViewFactory.instance.createAnketaView(anketa).getSkupoviPitanja().size());
		String html = fragment(null);
		assertEquals(1, broj(html, "Broj studenata upisanih na predmet"));
		assertEquals(1, broj(html, "Vaši komentari i prijedlozi"));
	}

	@Test
	public void slobodanTekstDesnoOstajeDesnoUzKasnijiKombiniraniOdgovor() {
		Pitanje pitanje = new Pitanje(1, "Komentar", null, null, new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET), 1, null);
		pitanje.setTipOdgovorData(new TipOdgovorData(TipOdgovorData.SLOBODNI_TEKST));
		// A free-text question whose only added answer is positioned on the right, so
		// isOdgovoriDesno must report true.
		pitanje.addOdgovor(new StandardniOdgovor(1, null, new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.DESNO), false, 40.0, 3.0, 1));
		new StandardniOdgovor(2, "Ostalo", new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.DESNO), true, 20.0, 1.0, 2);

		assertTrue(AnketaViewHelper.isOdgovoriDesno(pitanje));
	}
}
