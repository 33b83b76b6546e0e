package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Pozicija teksta ponudjenog odgovora u odnosu na njegov unos
 * 
 */
public class PozicijaTekstOdgovorData {

	/**
	 * Konstanta: tekst lijevo
	 */
	public static final int LIJEVO = 2;

	/**
	 * Konstanta: tekst desno
	 */
	public static final int DESNO = 3;

	/**
	 * Konstanta: tekst iznad
	 */
	public static final int GORE = 4;

	/**
	 * Konstanta: tekst ispod
	 */
	public static final int ISPOD = 5;

	/**
	 * Mapa instanci prema <code>integer</code> sifri
	 */
	private static Map<Integer, PozicijaTekstOdgovorData> intKeyMap = new HashMap<Integer, PozicijaTekstOdgovorData>();

	/**
	 * Sifra
	 */
	private int sifPozicijaTekstOdgovorData;

	/**
	 * Konstruktor postavlja sifru i dodaje novu instancu mapi.
	 * 
	 * @param sifPozicijaTekstOdgovorData
	 *            sifra
	 */
	public PozicijaTekstOdgovorData(int sifPozicijaTekstOdgovorData)
	{
		// Registering replaces any earlier instance with this code. There is no constant for 1;
		// the constants run from LIJEVO 2 to ISPOD 5.
		this.sifPozicijaTekstOdgovorData = sifPozicijaTekstOdgovorData;
		putIntKeyValue(sifPozicijaTekstOdgovorData, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param sifPozicijaTekstOdgovorData
	 *            sifra
	 * @param instanca
	 *            instanca za sifru
	 */
	private static void putIntKeyValue(int sifPozicijaTekstOdgovorData, PozicijaTekstOdgovorData instanca)
	{
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, PozicijaTekstOdgovorData>();
		intKeyMap.put(sifPozicijaTekstOdgovorData, instanca);
	}

	public int getSifPozicijaTekstOdgovorData() {
		return sifPozicijaTekstOdgovorData;
	}

	/**
	 * Vraca odgovarajucu instancu <code>PozicijaTekstOdgovorData</code> za zadanu sifru
	 * 
	 * @param sif
	 *            sifra
	 * 
	 * @return <code>PozicijaTekstOdgovorData</code> ili <code>null</code> ako za sifru nema instance
	 */
	public static PozicijaTekstOdgovorData valueOf(int sif)
	{
		// Returns null for codes never constructed, so a constant only becomes findable after an
		// instance is built with it.
		PozicijaTekstOdgovorData retval = intKeyMap.get(sif);
		return retval;
	}

	/**
	 * Only the code counts. For example, GORE (4) hashes to 31 + 4 = 35 for every instance.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + sifPozicijaTekstOdgovorData;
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
		PozicijaTekstOdgovorData other = (PozicijaTekstOdgovorData) obj;
		if (sifPozicijaTekstOdgovorData != other.sifPozicijaTekstOdgovorData)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PozicijaTekstOdgovorData [sifPozicijaTekstOdgovorData=" + sifPozicijaTekstOdgovorData + "]";
	}

}
