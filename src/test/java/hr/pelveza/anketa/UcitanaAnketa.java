/*
 * Loads survey 100 with one subject attached, in the same order main in AnketaPrimjer uses. It
 * lists the in-progress surveys, takes 100 for 2026 and 1, attaches the subject picked by id from
 * the second level, and fetches the full composition.
 */
package hr.pelveza.anketa;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.primjer.AnketaPrimjer;
import hr.pelveza.anketa.service.AnketaServiceV2;
import hr.pelveza.anketa.util.AnketaModelHelper;

import java.util.Date;

/**
 * Anketa o predmetu iz primjera, ucitana kroz servis kao sto to radi portal.
 */
public class UcitanaAnketa {

	public static final Ispitanik STUDENT = new Ispitanik(AnketaPrimjer.JMBAG, null, AnketaPrimjer.SIF_VU, "Fakultet primjera");

	/** Anketa za Matematiku 1, iz novog zamjenskog DAO-a. */
	public static Anketa ucitaj() throws AnketaException {
		Date danas = new Date();
		// A new DAO on each call, so every caller gets unanswered questions.
		return ucitaj(new AnketaServiceV2(AnketaPrimjer.napuniDao(danas)), danas, "Predmet_2001_1_1");
	}

	/**
	 * Lets a caller pass its own service and date, for example to reuse one DAO; the object
	 * returned by dohvatiSastavAnkete is the one to use.
	 */
	public static Anketa ucitaj(AnketaServiceV2 service, Date danas, String idPredmeta) throws AnketaException {
		Anketa anketa = AnketaModelHelper.getAnketaPoSifriISemestru(100, 2026, 1, service.getAnketeUTijeku(STUDENT, danas));
		anketa.addTematika(AnketaModelHelper.getTematikaAnketaElementPoIdu(idPredmeta, service.getAnketeUTijekuDrugiNivo(anketa, danas)));
		return service.dohvatiSastavAnkete(anketa, danas);
	}
}
