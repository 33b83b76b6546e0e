package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Tip odgovora na pitanje upitnika 
 * 
 */
public class TipOdgovorData {

	/**
	 * Konstanta za izbor ponudjenih odgovora
	 */
	public static final int IZBOR_PONUDJENIH = 1;

	/**
	 * Konstanta za slobodni tekst
	 */
	public static final int SLOBODNI_TEKST = 2;

	/**
	 * Konstanta za vrijednost u intervalu
	 */
	public static final int VRIJEDNOST_INTERVAL = 3;


    /**
     * Konstanta za programski unos
     */
    public static final int PROGRAMSKI = 4;

	/**
	 * Mapa instanci prema <code>integer</code> sifri
	 */
	private static Map<Integer, TipOdgovorData> intKeyMap = new HashMap<Integer, TipOdgovorData>();

	/**
	 * Sifra tipa odgovora
	 */
	private int sifTipOdgovorData;

	/**
	 * Postavlja sifru tipa odgovora
	 * 
	 * @param sifTipOdgovorData - sifra
	 */
    public void setSifTipOdgovorData(int sifTipOdgovorData) {
        // Only the field changes; valueOf keeps finding this instance under the code it was
        // constructed with.
        this.sifTipOdgovorData = sifTipOdgovorData;
    }

    /**
     * Leaves the code at 0 and skips registration, so valueOf never returns this instance.
     */
    public TipOdgovorData()
	{
	}

	/**
	 * Konstruktor postavlja sifru i dodaje novu instancu mapi.
	 * 
	 * @param sifTipOdgovorData
	 *            sifra tipa odgovora
	 */
	public TipOdgovorData(int sifTipOdgovorData)
	{
		this.sifTipOdgovorData = sifTipOdgovorData;
		// Registering under an existing code replaces the earlier instance in the map.
		putIntKeyValue(sifTipOdgovorData, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param sifTipOdgovorData
	 *            sifra tipa odgovora
	 * @param tipOdgovorData
	 *            instanca za sifru
	 */
	private static void putIntKeyValue(int sifTipOdgovorData,
			TipOdgovorData tipOdgovorData)
	{
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, TipOdgovorData>();
		intKeyMap.put(sifTipOdgovorData, tipOdgovorData);
	}

    public int getSifTipOdgovorData() {
        return sifTipOdgovorData;
    }

	/**
	 * Vraca odgovarajucu instancu tipa odgovora <code>TipOdgovorData</code> za zadanu sifru
	 * 
	 * @param sifTipOdgovor
	 *            sifra tipa odgovora
	 * 
	 * @return <code>TipOdgovorData</code> ili <code>null</code> ako za sifru nema instance
	 */
	public static TipOdgovorData valueOf(int sifTipOdgovor)
	{
		// Null unless an instance was constructed with this code; the constants alone register
		// nothing.
		TipOdgovorData retval = intKeyMap.get(sifTipOdgovor);
		return retval;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Derived from the code only, as in equals; code 4 gives 31 + 4 = 35.
		result = prime * result + sifTipOdgovorData;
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
		TipOdgovorData other = (TipOdgovorData) obj;
		// Instances with the same code are equal even when they are different objects.
		if (sifTipOdgovorData != other.sifTipOdgovorData)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TipOdgovorData [sifTipOdgovorData=" + sifTipOdgovorData + "]";
	}
	
}
