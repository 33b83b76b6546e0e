/*
 * Contract shared by the answer kinds: a link to a question, values stored per
 * TematikaAnketaElement, and the order and id that the comparator and equals rely on.
 */
package hr.pelveza.anketa.data;

import java.io.Serializable;

public interface Odgovor extends Serializable {

	public Pitanje getPitanje();

	public void setPitanje(Pitanje pitanje);

	public OdgovorValue getOdgovorValue(TematikaAnketaElement tematikaAnketaElement);

	public void putOdgovorValue(TematikaAnketaElement tematikaAnketaElement, OdgovorValue odgovorValue);

	/**
	 * Poredak odgovora po važnosti
	 */
	public int getPoredakOdgovor();

	/**
	 * Jedinstvena šifra odgovora unutar ankete
	 */
	public int getIdOdgovor();
	
}
