package hr.pelveza.anketa.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Predstavlja vrste entiteta tematike u anketi, mogu biti:<br/>
 * 1. visoko uciliste<br/>
 * 2. studijski program ili smjer<br/>
 * 3. predmet<br/>
 * 4. vrsta nastave, izvodjac nastave i predmet<br/>
 * 
 */
public class VrstaObjektProcjeneData {

	/**
	 * konstante za visoko uciliste
	 */
	public static final int VISOKO_UCILISTE = 1;

	/**
	 * konstante za studij ili smjer
	 */
	public static final int STUDIJ = 2;

	/**
	 * konstante za predmet
	 */
	public static final int PREDMET = 3;

	/**
	 * konstante za vrstu nastave, izvodjaca nastave koja se izvodi u konkretnoj
	 * grupi studenata
	 */
	public static final int VRSTA_NASTAVE_IZVODJAC_PREDMET = 4;

	/**
	 * sifra vrste objekta procjene
	 */
	private int sifVrObjektProcjenaData;

	/**
	 * opis objekta procjene
	 */
	private String opisVrObjektProcjenaData;

	/**
	 * Mapa instanci prema <code>integer</code> sifri
	 */
	private static Map<Integer, VrstaObjektProcjeneData> intKeyMap = new HashMap<Integer, VrstaObjektProcjeneData>();

	/**
	 * Leaves code 0 and no description, and does not register, so valueOf cannot find this
	 * instance.
	 */
	public VrstaObjektProcjeneData() {
		super();
	}

	/**
	 * konstruktor za <code>VrstaObjektProcjeneData</code>
	 * 
	 * @param sifVrObjektProcjenaData
	 *            sifra objekta procjene
	 */
	public VrstaObjektProcjeneData(int sifVrObjektProcjenaData) {
		// Any code outside 1 to 4 is still stored and registered, but its description stays null.
		this.sifVrObjektProcjenaData = sifVrObjektProcjenaData;
		// Opis se postavlja prema sifri vrste objekta procjene
		if (this.sifVrObjektProcjenaData == VrstaObjektProcjeneData.VISOKO_UCILISTE) {
			setOpisVrObjektProcjenaData("Visoko učilište");
		} else if (this.sifVrObjektProcjenaData == VrstaObjektProcjeneData.STUDIJ) {

			setOpisVrObjektProcjenaData("Studij/Smjer/Modul");
		} else if (this.sifVrObjektProcjenaData == VrstaObjektProcjeneData.PREDMET) {
			setOpisVrObjektProcjenaData("Predmet");
		} else if (this.sifVrObjektProcjenaData == VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET) {
			setOpisVrObjektProcjenaData("Izvođač nastave");
		}
		// Registration follows setting the description, so the mapped instance already carries it;
		// a second instance with the same code replaces the first.
		putIntKeyValue(sifVrObjektProcjenaData, this);
	}

	/**
	 * Puni mapu za <code>integer</code> vrijednost odgovarajuce instance
	 * 
	 * @param sifVrObjektProcjenaData
	 * @param vrstaObjektProcjeneData
	 */
	private static void putIntKeyValue(int sifVrObjektProcjenaData,
			VrstaObjektProcjeneData vrstaObjektProcjeneData) {
		if (intKeyMap == null)
			intKeyMap = new HashMap<Integer, VrstaObjektProcjeneData>();
		intKeyMap.put(sifVrObjektProcjenaData, vrstaObjektProcjeneData);
	}

	public int getSifVrObjektProcjenaData() {
		return sifVrObjektProcjenaData;
	}

	public void setSifVrObjektProcjenaData(int sifVrObjektProcjenaData) {
		// The map keeps this instance under its constructor code, and the description is not
		// recomputed.
		this.sifVrObjektProcjenaData = sifVrObjektProcjenaData;
	}

	public String getOpisVrObjektProcjenaData() {
		return opisVrObjektProcjenaData;
	}

	public void setOpisVrObjektProcjenaData(String opisVrObjektProcjenaData) {
		this.opisVrObjektProcjenaData = opisVrObjektProcjenaData;
	}

	/**
	 * Vraca odgovarajucu instancu
	 * <code>VrstaObjektProcjeneData</code> za <code>intValue</code>
	 * 
	 * @param intValue
	 *            sifra vrste objekta procjene
	 * 
	 * @return <code>VrstaObjektProcjeneData</code> ili <code>null</code> ako
	 *         za sifru nema instance
	 */
	public static VrstaObjektProcjeneData valueOf(int intValue) {
		// Null for any code no instance was constructed with.
		return intKeyMap.get(intValue);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses only the code, so instances with different descriptions hash alike; code 2 gives 31
		// + 2 = 33.
		result = prime * result + sifVrObjektProcjenaData;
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
		VrstaObjektProcjeneData other = (VrstaObjektProcjeneData) obj;
		// The description is ignored; only the code decides equality.
		if (sifVrObjektProcjenaData != other.sifVrObjektProcjenaData)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "VrstaObjektProcjeneData [sifVrObjektProcjenaData="
				+ sifVrObjektProcjenaData + ", opisVrObjektProcjenaData="
				+ opisVrObjektProcjenaData + "]";
	}

}
