/*
 * Answer that accepts a numeric range from min to max with a set count of decimals, plus an order
 * and an id that both start at 1. Equality and hashing use only idOdgovor and the inherited
 * pitanje. Two intervals with different bounds but the same id and question are therefore equal.
 */
package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Matematički interval, npr. [0, 2].
 */
public class IntervalOdgovor extends BaseOdgovor implements Serializable {

	private static final long serialVersionUID = 3241004619778452471L;

	private int min;
	
	private int max;
	
	private short brojDecimala;
	
	public void setMin(int min) {
		this.min = min;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setBrojDecimala(short brojDecimala) {
		this.brojDecimala = brojDecimala;
	}
	
	public void setPoredakOdgovor(int poredakOdgovor) {
		this.poredakOdgovor = poredakOdgovor;
	}

	public void setIdOdgovor(int idOdgovor) {
		this.idOdgovor = idOdgovor;
	}

	/**
	 * Poredak odgovora po važnosti u anketi
	 */
	private int poredakOdgovor = 1;

	/**
	 * Šifra odgovora
	 */
	private int idOdgovor = 1;



	/**
	 * Runs only the field initializers, which leaves min, max and brojDecimala at 0 and the order
	 * and id at 1.
	 */
	@SuppressWarnings("unused")
	private IntervalOdgovor() {
	}

	/**
	 * Stores the bounds as given without comparing them; the order and id stay at 1 until their
	 * setters change them.
	 */
	public IntervalOdgovor(int min, int max, short brojDecimala) {
		this.min = min;
		this.max = max;
		this.brojDecimala = brojDecimala;
	}
	
	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}

	public short getBrojDecimala() {
		return brojDecimala;
	}

	public int getPoredakOdgovor() {
		return poredakOdgovor;
	}

	public int getIdOdgovor() {
		return idOdgovor;
	}

	public boolean equals(Object o) {
		if (!EqualsHelper.checkClassNullAndInstance(this, o))
			return false;

		Odgovor other = (IntervalOdgovor) o;

		EqualsBuilder eq = new EqualsBuilder();
		eq.append(idOdgovor, other.getIdOdgovor()).append(pitanje, other.getPitanje());

		return eq.isEquals();
	}

	public int hashCode() {
		// Both seeds are odd, as HashCodeBuilder requires. The hashed fields match those in
		// equals, so equal answers get equal hashes.
		HashCodeBuilder hcb = new HashCodeBuilder(59, 41);
		hcb.append(idOdgovor).append(pitanje);

		return hcb.toHashCode();
	}

	/**
	 * Needs pitanje to be set, because it reads the question's code and name.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("idOdgovor", idOdgovor)
			.append("poredakOdgovor", poredakOdgovor)
			.append("min", min)
			.append("max", max)
			.append("brojDecimala", brojDecimala)
			.append("sifPitanje", pitanje.getSifElement())
			.append("nazivPitanje", pitanje.getNaziv())
			.toString();
	}
}
