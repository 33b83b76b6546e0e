/*
 * Wraps an Anketa as an ElementView and adds the question sets shown for it and a form title;
 * everything else is read through the wrapped element.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.TematikaAnketaElement;

import java.util.List;

/**
 * Prezentacija ankete na zaslonu
 *
 */
public class AnketaView extends ElementView {

	private List<SkupPitanja> skupoviPitanja;
	private final String obrazacNaslov;
	
	public AnketaView(Anketa anketa, List<SkupPitanja> skupoviPitanja, String obrazacNaslov) {
		super(anketa);
		this.skupoviPitanja = skupoviPitanja;
		this.obrazacNaslov = obrazacNaslov;
	}
	
	/**
	 * Lets a subclass swap the question sets after construction; the title cannot change because
	 * its field is final.
	 */
	protected void setSkupoviPitanja(List<SkupPitanja> skupoviPitanja) {
		this.skupoviPitanja = skupoviPitanja;
	}

	public Anketa getAnketa() {
		return (Anketa) element;
	}

	public String getObrazacNaslov() {
		return obrazacNaslov;
	}

	public List<SkupPitanja> getSkupoviPitanja() {
		return skupoviPitanja;
	}
	
	public TematikaAnketaElement getTematika() {
		return element.getTematika();
	}

}
