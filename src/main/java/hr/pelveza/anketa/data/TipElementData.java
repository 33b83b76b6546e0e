package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Tip elementa anketnog upitnika: anketa, grupa, pitanje.
 */
public class TipElementData {

	/**
	 * Konstanta za anketu.
	 */
	public static final int ANKETA = 1;

	/**
	 * Konstanta za grupu unutar ankete
	 */
	public static final int GRUPA = 2;

	/**
	 * Konstanta za tip elementa <code>pitanje</code>
	 */
	public static final int PITANJE = 3;

	/**
	 * Mapa instanci prema <code>integer</code> sifri
	 */
	private static Map<Integer, TipElementData> intKeyMap = new HashMap<Integer, TipElementData>();

	/**
	 * Sifra tipa elementa
	 */
	private int sifTipElementData;

	/**
	 * Leaves the code at 0 and does not register the instance, so valueOf never returns it.
	 */
	public TipElementData()
	{
	}

	/**
	 * Konstruktor postavlja sifru i dodaje novu instancu mapi.
	 * 
	 * @param sifTipElementData
	 *            sifra tipa elementa
	 */
	public TipElementData(int sifTipElementData)
	{
		this.sifTipElementData = sifTipElementData;
		// Registers this instance; a later instance built with the same code replaces it in the
		// map.
		putIntKeyValue(sifTipElementData, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param sifTipElementData
	 *            sifra tipa elementa
	 * @param tipElementData
	 *            instanca za sifru
	 */
	private static void putIntKeyValue(int sifTipElementData,
			TipElementData tipElementData)
	{
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, TipElementData>();
		intKeyMap.put(sifTipElementData, tipElementData);
	}

    /**
     * The map entry stays under the constructor's code; changing the code here does not move it.
     */
    public void setSifTipElementData(int sifTipElementData) {
        this.sifTipElementData = sifTipElementData;
    }

    public int getSifTipElementData() {
		return sifTipElementData;
	}
	
	/**
	 * Vraca odgovarajucu instancu tipa elementa <code>TipElementData</code> za zadanu sifru
	 * 
	 * @param sifTipElementData
	 *            sifra tipa elementa
	 * 
	 * @return <code>TipElementData</code> ili <code>null</code> ako za sifru nema instance
	 */
	public static TipElementData valueOf(int sifTipElementData)
	{
		// Null for any code no instance was constructed with.
		TipElementData retval = intKeyMap.get(sifTipElementData);
		return retval;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Depends only on the code, matching equals; code 3 gives 31 + 3 = 34.
		result = prime * result + sifTipElementData;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TipElementData other = (TipElementData) obj;
		if (sifTipElementData != other.sifTipElementData)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TipElementData [sifTipElementData=" + sifTipElementData + "]";
	}
	


}
