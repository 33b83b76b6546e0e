/*
 * Immutable value pairing a year with an oznElUstNast and rbrElUstNast code and its name, set only
 * through the four-argument constructor since there are no setters. Identity rests on akGodina,
 * oznElUstNast and rbrElUstNast; nazivElUstNast appears in toString but not in equals or hashCode.
 */
package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AnketaSemestar implements Serializable {

	private Short akGodina;
	
	
	private String oznElUstNast;
	private Short rbrElUstNast;
	private String nazivElUstNast;
	
	/**
	 * Leaves every field null; two such instances are equal, because EqualsBuilder treats a pair
	 * of nulls as equal.
	 */
	public AnketaSemestar() {

	}
	
	public AnketaSemestar(Short akGodina, String oznElUstNast, Short rbrElUstNast, String nazivElUstNast) {
		this.akGodina = akGodina;
		this.oznElUstNast = oznElUstNast;
		this.rbrElUstNast = rbrElUstNast;
		this.nazivElUstNast = nazivElUstNast;
	}

	public Short getAkGodina() {
		return akGodina;
	}

	public String getOznElUstNast() {
		return oznElUstNast;
	}

	public Short getRbrElUstNast() {
		return rbrElUstNast;
	}

	public String getNazivElUstNast() {
		return nazivElUstNast;
	}
	
	/**
	 * Objects that differ only in nazivElUstNast are equal, and hashCode hashes the same three
	 * fields to stay consistent with this.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!EqualsHelper.checkClassNullAndInstance(this, obj))
			return false;
		AnketaSemestar other = (AnketaSemestar) obj;

		EqualsBuilder eb = new EqualsBuilder();
		eb.append(akGodina, other.getAkGodina())
		  .append(oznElUstNast, other.getOznElUstNast())
		  .append(rbrElUstNast, other.getRbrElUstNast());

		return eb.isEquals();
	}

	@Override
	public int hashCode() {
		// Commons Lang requires both seeds to be odd and throws IllegalArgumentException
		// otherwise; 3 and 51 meet that rule.
		HashCodeBuilder hcb = new HashCodeBuilder(3, 51);
		hcb.append(akGodina).append(oznElUstNast).append(rbrElUstNast);

		return hcb.toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("akGodina", akGodina )
										.append("oznElUstNast", oznElUstNast)
										.append("nazivElUstNast", nazivElUstNast)
										.append("rbrElUstNast", rbrElUstNast)
										.toString();
	}
}
