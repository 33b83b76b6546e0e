/*
 * Builds a SkupPitanja from a root element view by collecting the root's questions once and
 * deriving every part of the set from that list. Question views are made first, with their answer
 * views from OdgovorViewFactory, and the visible subset is then filtered from those same view
 * objects, so both lists share instances. A single shared instance serves all callers and holds no
 * state.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.util.AnketaModelHelper;
import hr.pelveza.anketa.util.AnketaViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Kreira skup pitanja za zadani korijenski element
 *
 */
public class SkupPitanjaFactory {

	public static final SkupPitanjaFactory instance = new SkupPitanjaFactory();

	private SkupPitanjaFactory() {
	}

	public SkupPitanja createSkupPitanja(ElementView rootElement) {
		Element element = rootElement.getElement();

		List<Pitanje> _pitanja = AnketaModelHelper.getPitanja(element);
		
		boolean zaMatricniPrikaz = AnketaViewHelper.isZaMatricniPrikazPitanja(element);
		boolean zaTablicniPrikaz = AnketaViewHelper.isZaTablicniPrikazPitanja(element);

		int maxBrojOdgovora = AnketaModelHelper.getMaxBrojOdgovora(_pitanja);

		List<TematikaAnketaElement> tematike = createTematike(_pitanja);
		List<PitanjeView> pitanja = createPitanjaViewList(_pitanja);
		List<PitanjeView> vidljivaPitanja = createVidljivaPitanjaViewList(pitanja);

		SkupPitanja skupPitanja = new SkupPitanja(rootElement, zaMatricniPrikaz, zaTablicniPrikaz, maxBrojOdgovora, tematike, pitanja, vidljivaPitanja);

		return skupPitanja;
	}

	/**
	 * Themes come from the first question only; an empty question list gives an empty list rather
	 * than null, and with several questions only the first one's themes are copied.
	 */
	private List<TematikaAnketaElement> createTematike(List<Pitanje> pitanja) {
		List<TematikaAnketaElement> tematike = new ArrayList<TematikaAnketaElement>();
		if (pitanja.size() > 0) {
			tematike.addAll(pitanja.get(0).getTematike());
		}
		return tematike;
	}

	private List<PitanjeView> createPitanjaViewList(List<Pitanje> pitanja) {
		List<PitanjeView> list = new ArrayList<PitanjeView>();
		for (Pitanje pitanje : pitanja) {
			List<OdgovorView> odgovori = createOdgovorViewList(pitanje);
			// Gap between the set-wide maximum and this question's own answer count, e.g. a
			// maximum of 5 and 3 answers give 2; the maximum is recomputed over all questions on
			// each pass.
			int razlikaMaxBrojOdgovorSkupPitanja = AnketaModelHelper.getMaxBrojOdgovora(pitanja) - pitanje.getOdgovori().size();
			boolean odgovoriDesno = AnketaViewHelper.isOdgovoriDesno(pitanje);
			boolean odgovoriIspod = AnketaViewHelper.isOdgovoriIspod(pitanje);
			PitanjeView pitanjeView = new PitanjeView(pitanje, odgovori, odgovoriDesno, odgovoriIspod, razlikaMaxBrojOdgovorSkupPitanja);
			list.add(pitanjeView);
		}
		return list;
	}

	/**
	 * Keeps input order and reuses the same view objects instead of copying them.
	 */
	private List<PitanjeView> createVidljivaPitanjaViewList(List<PitanjeView> pitanja) {
		List<PitanjeView> list = new ArrayList<PitanjeView>();
		for (PitanjeView pitanjeView : pitanja) {
			if (pitanjeView.isVidljivo()) {
				list.add(pitanjeView);
			}
		}
		return list;
	}

	private List<OdgovorView> createOdgovorViewList(Pitanje pitanje) {
		List<OdgovorView> odgovori = new ArrayList<OdgovorView>();
		for (Odgovor odgovor : pitanje.getOdgovori()) {
			OdgovorView odgovorView = OdgovorViewFactory.instance.createOdgovorView(odgovor);
			odgovori.add(odgovorView);
		}
		return odgovori;
	}

}
