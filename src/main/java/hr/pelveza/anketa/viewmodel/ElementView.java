/*
 * Holds one data Element and exposes its fields through delegating getters, so views built over an
 * Anketa or other elements share one read interface. Equality, hash and text form depend only on
 * the wrapped element, so two views over equal elements are interchangeable in sets and maps.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Osnovni element u stablu <code>SkupPitanja</code>
 *
 */
public class ElementView implements Serializable {

	/**
	 * Protected so subclasses such as AnketaView can read it and cast it to their own element
	 * type.
	 */
	protected Element element;

	public ElementView(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}

	public String getNaziv() {
		return element.getNaziv();
	}

	public String getOpisPoslije() {
		return element.getOpisPoslije();
	}

	public String getOpisPrije() {
		return element.getOpisPrije();
	}

	public String getPrefiks() {
		return element.getPrefiks();
	}

	public int getSifElement() {
		return element.getSifElement();
	}

	public TipElementData getTipElementData() {
		return element.getTipElementData();
	}

	@Override
	public boolean equals(Object obj) {
		if (!EqualsHelper.checkClassNullAndInstance(this, obj)) {
			return false;
		}
		ElementView other = (ElementView) obj;

		return new EqualsBuilder().append(this.element, other.getElement()).isEquals();
	}

	@Override
	public int hashCode() {
		// Both seeds are odd, as HashCodeBuilder requires.
		return new HashCodeBuilder(13, 43).append(this.element).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("element", this.element).toString();
	}

}
