package hr.pelveza.anketa.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pitanje ankete (tip elementa 3) s odgovorima poredanim po poretku odgovora.
 */
public class Pitanje extends Element implements Serializable {

	private TipOdgovorData tipOdgovorData;

	private PozicijaOdgovorData pozicijaOdgovorData;

	/** poredak odgovora, moze biti null */
	private PoredakOdgovorData poredakOdgovorData;

	private PozicijaTekstOdgovorData pozicijaTekstOdgovorData;

	/** dozvoljeni broj odabranih odgovora */
	private int dozvBrOdgov;

	private boolean odgovorObavezan;

	private boolean vidljivo;

	private List<Odgovor> odgovori = new ArrayList<Odgovor>();

	public Pitanje(int sifElement, String naziv, String opisPrije, String opisPoslije, VrstaObjektProcjeneData vrstaObjektProcjeneData,
			int rbrElement, String prefiks) {
		// The element type is always PITANJE.
		super(new TipElementData(TipElementData.PITANJE), sifElement, naziv, opisPrije, opisPoslije, vrstaObjektProcjeneData, rbrElement, prefiks);
	}

	public TipOdgovorData getTipOdgovorData() {
		return tipOdgovorData;
	}

	public void setTipOdgovorData(TipOdgovorData tipOdgovorData) {
		this.tipOdgovorData = tipOdgovorData;
	}

	public PozicijaOdgovorData getPozicijaOdgovorData() {
		return pozicijaOdgovorData;
	}

	public void setPozicijaOdgovorData(PozicijaOdgovorData pozicijaOdgovorData) {
		this.pozicijaOdgovorData = pozicijaOdgovorData;
	}

	public PoredakOdgovorData getPoredakOdgovorData() {
		return poredakOdgovorData;
	}

	public void setPoredakOdgovorData(PoredakOdgovorData poredakOdgovorData) {
		this.poredakOdgovorData = poredakOdgovorData;
	}

	public PozicijaTekstOdgovorData getPozicijaTekstOdgovorData() {
		return pozicijaTekstOdgovorData;
	}

	public void setPozicijaTekstOdgovorData(PozicijaTekstOdgovorData pozicijaTekstOdgovorData) {
		this.pozicijaTekstOdgovorData = pozicijaTekstOdgovorData;
	}

	public int getDozvBrOdgov() {
		return dozvBrOdgov;
	}

	public void setDozvBrOdgov(int dozvBrOdgov) {
		this.dozvBrOdgov = dozvBrOdgov;
	}

	public boolean isOdgovorObavezan() {
		return odgovorObavezan;
	}

	public void setOdgovorObavezan(boolean odgovorObavezan) {
		this.odgovorObavezan = odgovorObavezan;
	}

	/**
	 * @return "D" ako je odgovor obavezan, inace "N"
	 */
	public String getOdgovorObavezanString() {
		// This is the flag as "D" or "N", not a boolean.
		return odgovorObavezan ? "D" : "N";
	}

	public boolean isVidljivo() {
		return vidljivo;
	}

	public void setVidljivo(boolean vidljivo) {
		this.vidljivo = vidljivo;
	}

	/**
	 * @return "D" ako je pitanje vidljivo, inace "N"
	 */
	public String getVidljivoString() {
		return vidljivo ? "D" : "N";
	}

	/**
	 * Dodaje odgovor pitanju i postavlja mu pitanje.
	 * 
	 * @param odgovor
	 */
	public void addOdgovor(Odgovor odgovor) {
		// The back-reference is set before adding. The list is re-sorted on every add, so it stays
		// ordered no matter what order the answers arrive in.
		odgovor.setPitanje(this);
		odgovori.add(odgovor);
		Collections.sort(odgovori, new IndexOdgovorComparator());
	}

	/**
	 * @return odgovori poredani po poretku odgovora
	 */
	public List<Odgovor> getOdgovori() {
		// This returns the live list. Anything added through it directly skips setPitanje and the
		// sort.
		return odgovori;
	}

	/**
	 * Prvi odgovor pitanja (pitanja s intervalom, slobodnim tekstom i
	 * programskim unosom imaju samo jedan).
	 * 
	 * @return prvi odgovor, null ako ga nema
	 */
	public Odgovor getOdgovor() {
		// This is the first answer in sorted order, not the first one added.
		return odgovori.isEmpty() ? null : odgovori.get(0);
	}
}
