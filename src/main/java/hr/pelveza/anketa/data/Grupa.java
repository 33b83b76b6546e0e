/*
 * Models a group element whose type is fixed to TipElementData.GRUPA and reports how deeply it is
 * nested.
 */
package hr.pelveza.anketa.data;

import java.io.Serializable;

public class Grupa extends Element implements Serializable {

	public Grupa() {
		super(new TipElementData(TipElementData.GRUPA));
	}

	public Grupa(int sifElement, String naziv, String opisPrije, String opisPoslije, VrstaObjektProcjeneData vrstaObjektProcjeneData,
			int rbrElement, String prefiks) {
		super(new TipElementData(TipElementData.GRUPA), sifElement, naziv, opisPrije, opisPoslije, vrstaObjektProcjeneData, rbrElement, prefiks);
	}
	
	/**
	 * Starts at 1 and adds one for each consecutive GRUPA ancestor, stopping at a null or
	 * non-group parent. For example, a group inside a group inside an Anketa yields 2.
	 */
	public int getRazinaGrupe() {
		int razina = 1;
		Element element = getNadElement();
		while(null != element && element.getTipElementData().equals(new TipElementData(TipElementData.GRUPA))) {
			element = element.getNadElement();
			razina++;
		}
		
		return razina;
	}
	

}
