package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Pozicija odgovora u odnosu na tekst pitanja: desno, inace ispod
 * 
 */
public class PozicijaOdgovorData {

	/**
	 * Konstanta: odgovori desno od pitanja
	 */
	public static final int DESNO = 2;

	/**
	 * Mapa instanci prema <code>integer</code> sifri
	 */
	private static Map<Integer, PozicijaOdgovorData> intKeyMap = new HashMap<Integer, PozicijaOdgovorData>();

	/**
	 * Sifra
	 */
	private int sifPozicijaOdgovorData;

	/**
	 * Konstruktor postavlja sifru i dodaje novu instancu mapi.
	 * 
	 * @param sifPozicijaOdgovorData
	 *            sifra
	 */
	public PozicijaOdgovorData(int sifPozicijaOdgovorData)
	{
		// Every construction registers in the static map, so valueOf returns the most recently
		// built instance for a code.
		this.sifPozicijaOdgovorData = sifPozicijaOdgovorData;
		putIntKeyValue(sifPozicijaOdgovorData, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param sifPozicijaOdgovorData
	 *            sifra
	 * @param instanca
	 *            instanca za sifru
	 */
	private static void putIntKeyValue(int sifPozicijaOdgovorData, PozicijaOdgovorData instanca)
	{
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, PozicijaOdgovorData>();
		intKeyMap.put(sifPozicijaOdgovorData, instanca);
	}

	public int getSifPozicijaOdgovorData() {
		return sifPozicijaOdgovorData;
	}

	/**
	 * Vraca odgovarajucu instancu <code>PozicijaOdgovorData</code> za zadanu sifru
	 * 
	 * @param sif
	 *            sifra
	 * 
	 * @return <code>PozicijaOdgovorData</code> ili <code>null</code> ako za sifru nema instance
	 */
	public static PozicijaOdgovorData valueOf(int sif)
	{
		// Returns null for any code never constructed, including 3, which has no constant.
		PozicijaOdgovorData retval = intKeyMap.get(sif);
		return retval;
	}

	/**
	 * Hash and equality use only the code. For example, DESNO (2) hashes to 31 + 2 = 33, the same
	 * for every instance.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + sifPozicijaOdgovorData;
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
		PozicijaOdgovorData other = (PozicijaOdgovorData) obj;
		if (sifPozicijaOdgovorData != other.sifPozicijaOdgovorData)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PozicijaOdgovorData [sifPozicijaOdgovorData=" + sifPozicijaOdgovorData + "]";
	}

}
