/*
 * Builds the screen model for one survey: it formats a title line from the survey's theme and
 * semester, then walks the survey's ordered elements and turns them into question sets. Each group
 * yields its own set, and questions attached directly to the survey share one survey-level set.
 * Building each set is handed to the SkupPitanjaFactory singleton.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Grupa;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.util.AnketaModelHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Kreira prezentacijsko okruženje za ankete
 *
 */
public class AnketaViewFactory {

	public static final AnketaViewFactory instance = new AnketaViewFactory();

	private AnketaViewFactory() {
	}

	/**
	 * The "#" number pattern prints the year without grouping separators, and the second year is
	 * computed as akGodina + 1, so the title shows two consecutive academic years.
	 */
	public AnketaView createAnketaView(Anketa anketa) {
		// Prvo stvara obrazacNaslov i potom kreira!
		String obrazacNaslov = MessageFormat.format("{0}: {1} | Ak. godina: {2,number,#}./{3,number,#}. | Semestar: {4}",
				anketa.getTematika().getDisplayName(),
				anketa.getTematika().getDisplayText(),
				anketa.getAnketaSemestar().getAkGodina(),
				anketa.getAnketaSemestar().getAkGodina()+1,
				anketa.getAnketaSemestar().getNazivElUstNast()
		);

		// The question sets are attached only after the view exists, because createSkupoviPitanja
		// reads the survey from the view and passes the view itself when it builds the
		// survey-level set.
		AnketaView anketaView = new AnketaView(anketa, null, obrazacNaslov);

		List<SkupPitanja> skupoviPitanja = createSkupoviPitanja(anketaView);
		anketaView.setSkupoviPitanja(skupoviPitanja);

		return anketaView;
	}

	private List<SkupPitanja> createSkupoviPitanja(AnketaView anketaView) {
		List<SkupPitanja> skupoviPitanja = new ArrayList<SkupPitanja>();

		Anketa anketa = anketaView.getAnketa();

		List<Element> poredaniElementi = AnketaModelHelper.getPoredaniElementi(anketa);
		// This flag keeps the survey-level set to one. It is created at the first direct question,
		// so its place in the list follows that question; for example, the order [P1, G1, P2, G2]
		// yields [survey set, G1 set, G2 set].
		boolean skupAnketeDodan = false;
		
		for (Element element : poredaniElementi) {
			// Only groups and direct questions add sets. Questions whose parent is not this exact
			// survey object (compared with ==) add nothing here.
			if (element.getTipElementData().equals(new TipElementData(TipElementData.GRUPA))) {
				// Anketa & grupa
				GrupaView grupaView = new GrupaView((Grupa) element);
				SkupPitanja skupPitanja = createSkupPitanja(grupaView);
				skupoviPitanja.add(skupPitanja);
				
			} else if (element.getTipElementData().equals(new TipElementData(TipElementData.PITANJE)) && element.getNadElement() == anketa && !skupAnketeDodan) {
				// Anketa & pitanje
				SkupPitanja skupPitanja = createSkupPitanja(anketaView);
				skupoviPitanja.add(skupPitanja);
				skupAnketeDodan = true;
			}
		}

		return skupoviPitanja;
	}

	private SkupPitanja createSkupPitanja(ElementView element) {
		return SkupPitanjaFactory.instance.createSkupPitanja(element);
	}

}
