package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Vrste ispitanika u anketi
 * 
 */

public enum VrstaIspitanika
{

	/** Studenti */
	STUDENTI(1),

	/** Nastavnici */
	NASTAVNICI(2),

	/** Poslodavci */
	POSLODAVCI(3);


	/**
	 * Mapa instanci enuma prema <code>integer</code> vrijednosti
	 */
	private static Map<Integer, VrstaIspitanika> intKeyMap;

	/**
	 * integer vrijednost prikladna za DB
	 */
	private final int intValue;

	/**
	 * Konstruktor postavlja vrijednost intValue i dodaje novu instancu mapi.
	 * 
	 * @param intValue
	 *            <code>integer</code> vrijednost vrste ispitanika
	 */
	private VrstaIspitanika(int intValue)
	{
		this.intValue = intValue;
		putIntKeyValue(intValue, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param intValue
	 *            <code>integer</code> intValue
	 * @param vrstaIspitanika
	 *            instanca za vrijednost
	 */
	private static void putIntKeyValue(int intValue, VrstaIspitanika vrstaIspitanika)
	{
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, VrstaIspitanika>();
		intKeyMap.put(intValue, vrstaIspitanika);
	}

	/**
	 * Vraca integer vrijednost za nabrajabilni tip
	 * 
	 * @return <code>int</code> pretvara nabrajani tip u intValue.
	 */
	public int intValue()
	{
		return intValue;
	}

	/**
	 * Vraca odgovarajucu instancu <code>VrstaIspitanika</code> za <code>intValue</code>
	 * 
	 * @param intValue
	 *            <code>integer</code> vrijednost vrste ispitanika
	 * 
	 * @return <code>VrstaIspitanika</code> ili <code>null</code> ako vrijednost ne postoji
	 */
	public static VrstaIspitanika valueOf(int intValue)
	{
		VrstaIspitanika retval = intKeyMap.get(intValue);
		return retval;
	}
}
