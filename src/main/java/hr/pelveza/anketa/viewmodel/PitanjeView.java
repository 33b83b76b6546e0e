/*
 * Wraps a Pitanje for display. It carries the answer views and layout values that the caller
 * supplies, while the other getters derive their values from the underlying question on each call.
 * The layout direction is decided from the answer count and the answer ordering, and the type
 * checks compare against freshly built data objects, so they depend on value equality.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PoredakOdgovorData;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.util.AnketaModelHelper;

import java.util.List;

/**
 * Pitanje na zaslonu - element koji čuva anketno pitanje
 *
 */
public class PitanjeView extends ElementView {

	private final List<OdgovorView> odgovori;
	private final boolean odgovoriPozicijaDesno;
	private final boolean odgovoriPozicijaIspod;
	private final int razlikaMaxBrojOdgovorSkupPitanja;

	/**
	 * The given answer list is stored by reference, and the difference value is kept exactly as
	 * passed, with no check.
	 */
	public PitanjeView(Pitanje pitanje, List<OdgovorView> odgovori, boolean odgovoriPozicijaDesno,
			boolean odgovoriPozicijaIspod, int razlikaMaxBrojOdgovorSkupPitanja) {
		super(pitanje);
		this.odgovori = odgovori;
		this.odgovoriPozicijaDesno = odgovoriPozicijaDesno;
		this.odgovoriPozicijaIspod = odgovoriPozicijaIspod;
		this.razlikaMaxBrojOdgovorSkupPitanja = razlikaMaxBrojOdgovorSkupPitanja;
	}

	public int getRazlikaMaxBrojOdgovorSkupPitanja() {
		return razlikaMaxBrojOdgovorSkupPitanja;
	}

	public Pitanje getPitanje() {
		return (Pitanje) element;
	}

	public List<OdgovorView> getOdgovori() {
		return odgovori;
	}

	public boolean isOdgovoriPozicijaDesno() {
		return odgovoriPozicijaDesno;
	}

	public boolean isOdgovoriPozicijaIspod() {
		return odgovoriPozicijaIspod;
	}

	public boolean isVidljivo() {
		return getPitanje().isVidljivo();
	}

	public TipOdgovorData getTipOdgovorData() {
		return getPitanje().getTipOdgovorData();
	}

	/**
	 * This compares with a new TipOdgovorData, so the result depends on that class comparing by
	 * value rather than by identity.
	 */
	public boolean isPonudjeniOdgovori() {
		return getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH));
	}

	/**
	 * This is always the opposite of isOdgovoriHorizontalno.
	 */
	public boolean isOdgovoriVertikalno() {
		return !isOdgovoriHorizontalno();
	}

	/**
	 * The layout is horizontal when the question has exactly one answer, whatever its ordering, or
	 * when the ordering is explicitly HORIZONTALNO. A null ordering with two or more answers gives
	 * vertical. This uses the model's answer list, not the odgovori views held here.
	 */
	public boolean isOdgovoriHorizontalno() {
		return (getPitanje().getOdgovori().size() == 1) || (getPitanje().getPoredakOdgovorData() != null
				&& getPitanje().getPoredakOdgovorData().equals(new PoredakOdgovorData(PoredakOdgovorData.HORIZONTALNO)));
	}

	public boolean postojiKombiniraniOdgovor() {
		return AnketaModelHelper.postojiKombiniraniOdgovor(getPitanje());
	}
	
	/**
	 * The output includes the answer views and the wrapped element, so its length grows with the
	 * number of answers.
	 */
	@Override
	public String toString() {
		return "PitanjeView [odgovori=" + odgovori + ", odgovoriPozicijaDesno=" + odgovoriPozicijaDesno
				+ ", odgovoriPozicijaIspod=" + odgovoriPozicijaIspod + ", razlikaMaxBrojOdgovorSkupPitanja="
				+ razlikaMaxBrojOdgovorSkupPitanja + ", element=" + element + "]";
	}

}
