package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Pozicija slobodnog teksta odgovora: desno ili ispod; za ostale sifre ponudjeni odgovor nema slobodan tekst
 * 
 */
public class PozicijaSlobodanTekstData {

	/**
	 * Konstanta: slobodan tekst desno
	 */
	public static final int DESNO = 2;

	/**
	 * Konstanta: slobodan tekst ispod
	 */
	public static final int ISPOD = 3;

	/**
	 * Mapa instanci prema <code>integer</code> sifri
	 */
	private static Map<Integer, PozicijaSlobodanTekstData> intKeyMap = new HashMap<Integer, PozicijaSlobodanTekstData>();

	/**
	 * Sifra
	 */
	private int sifPozicijaSlobodanTekstData;

	/**
	 * Konstruktor postavlja sifru i dodaje novu instancu mapi.
	 * 
	 * @param sifPozicijaSlobodanTekstData
	 *            sifra
	 */
	public PozicijaSlobodanTekstData(int sifPozicijaSlobodanTekstData)
	{
		// Registering replaces any earlier instance with this code. Code 0, as the example's
		// helper uses, is registered just like DESNO or ISPOD.
		this.sifPozicijaSlobodanTekstData = sifPozicijaSlobodanTekstData;
		putIntKeyValue(sifPozicijaSlobodanTekstData, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param sifPozicijaSlobodanTekstData
	 *            sifra
	 * @param instanca
	 *            instanca za sifru
	 */
	private static void putIntKeyValue(int sifPozicijaSlobodanTekstData, PozicijaSlobodanTekstData instanca)
	{
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, PozicijaSlobodanTekstData>();
		intKeyMap.put(sifPozicijaSlobodanTekstData, instanca);
	}

	public int getSifPozicijaSlobodanTekstData() {
		return sifPozicijaSlobodanTekstData;
	}

	/**
	 * Vraca odgovarajucu instancu <code>PozicijaSlobodanTekstData</code> za zadanu sifru
	 * 
	 * @param sif
	 *            sifra
	 * 
	 * @return <code>PozicijaSlobodanTekstData</code> ili <code>null</code> ako za sifru nema instance
	 */
	public static PozicijaSlobodanTekstData valueOf(int sif)
	{
		// Returns null for a code no instance has been built with, even if a constant exists for
		// it.
		PozicijaSlobodanTekstData retval = intKeyMap.get(sif);
		return retval;
	}

	/**
	 * Only the code counts. Two instances built from ISPOD (3) are equal and both hash to 31 + 3 =
	 * 34.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + sifPozicijaSlobodanTekstData;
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
		PozicijaSlobodanTekstData other = (PozicijaSlobodanTekstData) obj;
		if (sifPozicijaSlobodanTekstData != other.sifPozicijaSlobodanTekstData)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PozicijaSlobodanTekstData [sifPozicijaSlobodanTekstData=" + sifPozicijaSlobodanTekstData + "]";
	}

}
