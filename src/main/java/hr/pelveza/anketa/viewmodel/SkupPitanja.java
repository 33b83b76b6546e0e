/*
 * Holds one group of questions under a root element: every question view, the visible subset, the
 * themes taken from the questions, the matrix and table layout flags and a maximum answer count.
 * Instances are filled in one step by the full constructor, as SkupPitanjaFactory does, and expose
 * no setters.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Grupa pitanja u jednoj grani stabla Anketa/Grupa/Pitanje.
 *
 */
public class SkupPitanja implements Serializable {

	private ElementView rootElement;
	private boolean zaMatricniPrikaz;
	private boolean zaTablicniPrikaz;
	private int maxBrojOdgovora;
	private List<TematikaAnketaElement> tematike;
	private List<PitanjeView> pitanja;
	private List<PitanjeView> vidljivaPitanja;

	/**
	 * Leaves the root and all lists null, the flags false and the maximum zero.
	 */
	public SkupPitanja() {
	}

	public SkupPitanja(ElementView rootElement, boolean zaMatricniPrikaz, boolean zaTablicniPrikaz,
			int maxBrojOdgovora, List<TematikaAnketaElement> tematike, List<PitanjeView> pitanja,
			List<PitanjeView> vidljivaPitanja) {
		this.rootElement = rootElement;
		this.pitanja = pitanja;
		this.vidljivaPitanja = vidljivaPitanja;
		this.zaMatricniPrikaz = zaMatricniPrikaz;
		this.zaTablicniPrikaz = zaTablicniPrikaz;
		this.maxBrojOdgovora = maxBrojOdgovora;
		this.tematike = tematike;
	}

	public ElementView getRootElement() {
		return rootElement;
	}
	
	public List<TematikaAnketaElement> getTematike() {
		return tematike;
	}

	public List<PitanjeView> getPitanja() {
		return pitanja;
	}

	public List<PitanjeView> getVidljivaPitanja() {
		return vidljivaPitanja;
	}

	public boolean isZaMatricniPrikaz() {
		return zaMatricniPrikaz;
	}

	public boolean isZaTablicniPrikaz() {
		return zaTablicniPrikaz;
	}

	public int getMaxBrojOdgovora() {
		return maxBrojOdgovora;
	}

	/**
	 * Compares only the root and the full question list; layout flags, themes, the maximum and the
	 * visible subset are ignored, and hashCode mixes in the same two fields so equal sets hash
	 * alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!EqualsHelper.checkClassNullAndInstance(this, obj)) {
			return false;
		}
		SkupPitanja other = (SkupPitanja) obj;

		return new EqualsBuilder().append(this.rootElement, other.getRootElement()).append(this.pitanja, other.getPitanja()).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 47).append(this.rootElement).append(this.pitanja).toHashCode();
	}

	/**
	 * Lists every field, including the nested root and question views, so the output can be long
	 * for large sets.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("rootElement", this.rootElement)
		.append("zaMatricniPrikaz", this.zaMatricniPrikaz)
		.append("zaTablicniPrikaz", this.zaTablicniPrikaz)
		.append("maxBrojOdgovora", this.maxBrojOdgovora)
		.append("tematike", this.tematike)
		.append("pitanja", this.pitanja)
		.append("vidljivaPitanja", this.vidljivaPitanja)
		.toString();
	}
	
}
