package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Poredak ponudjenih odgovora pitanja: vodoravno, inace okomito
 * 
 */
public class PoredakOdgovorData {

	/**
	 * Konstanta: odgovori vodoravno, u retku
	 */
	public static final int HORIZONTALNO = 1;

	/**
	 * Mapa instanci prema <code>integer</code> sifri
	 */
	private static Map<Integer, PoredakOdgovorData> intKeyMap = new HashMap<Integer, PoredakOdgovorData>();

	/**
	 * Sifra
	 */
	private int sifPoredakOdgovorData;

	/**
	 * Konstruktor postavlja sifru i dodaje novu instancu mapi.
	 * 
	 * @param sifPoredakOdgovorData
	 *            sifra
	 */
	public PoredakOdgovorData(int sifPoredakOdgovorData)
	{
		// Every construction registers in the static map. A later instance with the same code
		// replaces the earlier one for valueOf.
		this.sifPoredakOdgovorData = sifPoredakOdgovorData;
		putIntKeyValue(sifPoredakOdgovorData, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param sifPoredakOdgovorData
	 *            sifra
	 * @param instanca
	 *            instanca za sifru
	 */
	private static void putIntKeyValue(int sifPoredakOdgovorData, PoredakOdgovorData instanca)
	{
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, PoredakOdgovorData>();
		intKeyMap.put(sifPoredakOdgovorData, instanca);
	}

	public int getSifPoredakOdgovorData() {
		return sifPoredakOdgovorData;
	}

	/**
	 * Vraca odgovarajucu instancu <code>PoredakOdgovorData</code> za zadanu sifru
	 * 
	 * @param sif
	 *            sifra
	 * 
	 * @return <code>PoredakOdgovorData</code> ili <code>null</code> ako za sifru nema instance
	 */
	public static PoredakOdgovorData valueOf(int sif)
	{
		// Only codes that have already been constructed are found, so HORIZONTALNO alone gives
		// null until someone creates an instance for it.
		PoredakOdgovorData retval = intKeyMap.get(sif);
		return retval;
	}

	/**
	 * Equality and hash depend only on the code, so separately built instances with the same code
	 * are equal. For example, code 1 hashes to 31 + 1 = 32.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + sifPoredakOdgovorData;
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
		PoredakOdgovorData other = (PoredakOdgovorData) obj;
		if (sifPoredakOdgovorData != other.sifPoredakOdgovorData)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PoredakOdgovorData [sifPoredakOdgovorData=" + sifPoredakOdgovorData + "]";
	}

}
