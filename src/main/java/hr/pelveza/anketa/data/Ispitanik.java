/*
 * Immutable respondent record, built through its constructor and without setters. Identity is
 * oznOsoba, jmbag and sifVu; nazivVu is shown by toString but ignored by equals and hashCode.
 */
package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Ispitanik implements Serializable {

	private String jmbag;
	private String oznOsoba;
	private Integer sifVu;
	private String nazivVu;

	
	/**
	 * Leaves all four fields null, and such instances equal one another because EqualsBuilder
	 * treats a pair of nulls as equal.
	 */
	public Ispitanik() {

	}

	public Ispitanik(String jmbag, String oznOsoba, Integer sifVu, String nazivVu) {
		this.jmbag = jmbag;
		this.oznOsoba = oznOsoba;
		this.sifVu = sifVu;
		this.nazivVu = nazivVu;
	}

	public String getJmbag() {
		return jmbag;
	}

	public String getOznOsoba() {
		return oznOsoba;
	}
	public Integer getSifVu() {
		return sifVu;
	}

	public String getNazivVu() {
		return nazivVu;
	}
	

	/**
	 * Compares the same three fields that hashCode hashes. Objects that differ only in nazivVu
	 * therefore count as the same key in hash collections.
	 */
	public boolean equals(Object o) {
		if (!EqualsHelper.checkClassNullAndInstance(this, o))
			return false;

		Ispitanik other = (Ispitanik) o;
		
		EqualsBuilder eq = new EqualsBuilder();
		eq.append(oznOsoba, other.getOznOsoba())
		  .append(jmbag, other.getJmbag())
		  .append(sifVu,  other.sifVu);

		return eq.isEquals();
	}

	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder(5, 23);
		hcb.append(oznOsoba).append(jmbag).append(sifVu);

		return hcb.toHashCode();
	}

	public String toString() {
		return new ToStringBuilder(this).append("oznOsoba", oznOsoba)
										.append("jmbag", jmbag)
										.append("sifVu", sifVu)
										.append("nazivVu", nazivVu)
										.toString();
	}
}
