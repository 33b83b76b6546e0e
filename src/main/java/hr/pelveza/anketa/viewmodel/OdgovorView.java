/*
 * Pairs one Odgovor with the layout data needed to draw it: label texts on four sides, the HTML
 * input type, and the placement and size of an attached free-text field. The answer's stored
 * values are read per theme through the two null-safe getters, which turn a missing OdgovorValue
 * into an empty string or an unselected state. Identity rests on the wrapped Odgovor alone.
 */
package hr.pelveza.anketa.viewmodel;

import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.util.EqualsHelper;
import hr.pelveza.anketa.util.HtmlInputType;
import hr.pelveza.anketa.util.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * Prezentacija odgovora na zaslonu.
 *
 */
public class OdgovorView implements Serializable {

	private Odgovor odgovor;
	private String tekstOdgovorDesno;
	private String tekstOdgovorLijevo;
	private String tekstOdgovorIspod;
	private String tekstOdgovorGore;
	private HtmlInputType htmlInputType;
	private boolean kombiniraniSlobodanTekstDesno;
	private boolean kombiniraniSlobodanTekstIspod;
	/**
	 * Boxed, so either size may be null; callers must check before unboxing.
	 */
	private Double visinaSlobodanTekst;
	private Double sirinaSlobodanTekst;

	/**
	 * Leaves all fields null or false.
	 */
	public OdgovorView() {
	}

	public OdgovorView(
			Odgovor odgovor, 
			String tekstOdgovorDesno, 
			String tekstOdgovorLijevo, 
			String tekstOdgovorIspod, 
			String tekstOdgovorGore, 
			HtmlInputType htmlInputType, 
			boolean kombiniraniSlobodanTekstDesno, 
			boolean kombiniraniSlobodanTekstIspod, 
			Double visinaSlobodanTekst, 
			Double sirinaSlobodanTekst) {
		
		this.odgovor = odgovor;
		this.tekstOdgovorDesno = tekstOdgovorDesno;
		this.tekstOdgovorLijevo = tekstOdgovorLijevo;
		this.tekstOdgovorIspod = tekstOdgovorIspod;
		this.tekstOdgovorGore = tekstOdgovorGore;
		this.htmlInputType = htmlInputType;
		this.kombiniraniSlobodanTekstDesno = kombiniraniSlobodanTekstDesno;
		this.kombiniraniSlobodanTekstIspod = kombiniraniSlobodanTekstIspod;
		this.visinaSlobodanTekst = visinaSlobodanTekst;
		this.sirinaSlobodanTekst = sirinaSlobodanTekst;
	}

	public Double getVisinaSlobodanTekst() {
		return visinaSlobodanTekst;
	}

	public Double getSirinaSlobodanTekst() {
		return sirinaSlobodanTekst;
	}

	public HtmlInputType getHtmlInputType() {
		return htmlInputType;
	}

	public boolean isKombiniraniSlobodanTekstDesno() {
		return kombiniraniSlobodanTekstDesno;
	}

	public boolean isKombiniraniSlobodanTekstIspod() {
		return kombiniraniSlobodanTekstIspod;
	}
	
	/**
	 * True when the free-text field sits either right of or under the answer; for example, right
	 * false and below true gives true.
	 */
	public boolean isKombiniraniOdgovor() {
		return kombiniraniSlobodanTekstDesno || kombiniraniSlobodanTekstIspod;
	}
	
	public Odgovor getOdgovor() {
		return odgovor;
	}

	public String getTekstOdgovorDesno() {
		return tekstOdgovorDesno;
	}

	public String getTekstOdgovorLijevo() {
		return tekstOdgovorLijevo;
	}

	public String getTekstOdgovorIspod() {
		return tekstOdgovorIspod;
	}

	public String getTekstOdgovorGore() {
		return tekstOdgovorGore;
	}

	/**
	 * Looks up the value stored for the given theme; no value yields an empty string, otherwise
	 * the text goes through StringUtils.getNullSafeString.
	 */
	public String getNullSafeTxtValue(TematikaAnketaElement tematika) {
		OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematika);
		if (odgovorValue == null) {
			return "";
		} else {
			return StringUtils.getNullSafeString(odgovorValue.getTxtValue());
		}
	}

	/**
	 * Same lookup as the text variant; an answer with no value for the theme counts as not
	 * selected.
	 */
	public boolean getNullSafeIsSelected(TematikaAnketaElement tematika) {
		OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematika);
		if (odgovorValue == null) {
			return false;
		} else {
			return odgovorValue.isSelected();
		}
	}
	
	/**
	 * Only odgovor is compared, so two views with different labels or sizes over equal answers are
	 * equal; hashCode uses the same field to stay consistent.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!EqualsHelper.checkClassNullAndInstance(this, obj)) {
			return false;
		}
		OdgovorView other = (OdgovorView) obj;

		return new EqualsBuilder().append(this.odgovor, other.getOdgovor()).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(13, 59).append(this.odgovor).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("odgovor", this.odgovor)
		.toString();
	}
	
}
