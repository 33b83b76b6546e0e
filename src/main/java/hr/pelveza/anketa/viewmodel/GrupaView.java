package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Grupa;

/**
 * Grupa na ekranu - element koji čuva grupu anketnih pitanja
 *
 */
public class GrupaView extends ElementView {

	public GrupaView(Grupa grupa) {
		super(grupa);
	}
	
	public Grupa getGrupa() {
		return (Grupa) element;
	}
	
}
