/*
 * Answer option of a question, where pitanje is inherited and names the owning question. It
 * carries the offered text, optional free-text box placement, size and mandatory flag, and its
 * position in the question's answer list. Fields are set only by the constructor. Equality and
 * hashing use rbrOdgovor together with the owning question, so the same answer number under two
 * questions gives two different answers.
 */
package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Ponudjeni odgovor, slobodan tekst ili programski unos.
 */
public class StandardniOdgovor extends BaseOdgovor implements Serializable {

	/** Redni broj (sifra) odgovora */
	private Integer rbrOdgovor;

	private String tekstPonudjeniOdgovor;

	private PozicijaSlobodanTekstData pozicijaSlobodanTekstData;

	private Boolean slobodanTekstObavezan;

	private Double sirinaSlobodanTekst;

	private Double visinaSlobodanTekst;

	/** Poredak odgovora u listi odgovora pitanja */
	private Integer rbrUListi;

	public StandardniOdgovor(Integer rbrOdgovor, String tekstPonudjeniOdgovor, PozicijaSlobodanTekstData pozicijaSlobodanTekstData,
			Boolean slobodanTekstObavezan, Double sirinaSlobodanTekst, Double visinaSlobodanTekst, Integer rbrUListi) {
		this.rbrOdgovor = rbrOdgovor;
		this.tekstPonudjeniOdgovor = tekstPonudjeniOdgovor;
		this.pozicijaSlobodanTekstData = pozicijaSlobodanTekstData;
		this.slobodanTekstObavezan = slobodanTekstObavezan;
		this.sirinaSlobodanTekst = sirinaSlobodanTekst;
		this.visinaSlobodanTekst = visinaSlobodanTekst;
		this.rbrUListi = rbrUListi;
	}

	public Integer getRbrOdgovor() {
		return rbrOdgovor;
	}

	public String getTekstPonudjeniOdgovor() {
		return tekstPonudjeniOdgovor;
	}

	public PozicijaSlobodanTekstData getPozicijaSlobodanTekstData() {
		return pozicijaSlobodanTekstData;
	}

	public Boolean getSlobodanTekstObavezan() {
		return slobodanTekstObavezan;
	}

	/**
	 * @return "D" ako je slobodan tekst obavezan, inace "N"
	 */
	public String getSlobodanTekstObavezanString() {
		// A null flag counts as not mandatory and yields "N".
		return Boolean.TRUE.equals(slobodanTekstObavezan) ? "D" : "N";
	}

	public Double getSirinaSlobodanTekst() {
		return sirinaSlobodanTekst;
	}

	public Double getVisinaSlobodanTekst() {
		return visinaSlobodanTekst;
	}

	public Integer getRbrUListi() {
		return rbrUListi;
	}

	/**
	 * Auto-unboxing: a null rbrOdgovor throws NullPointerException here.
	 */
	public int getIdOdgovor() {
		return rbrOdgovor;
	}

	/**
	 * Auto-unboxing as above: a null rbrUListi throws NullPointerException.
	 */
	public int getPoredakOdgovor() {
		return rbrUListi;
	}

	/**
	 * Kombinirani odgovor je ponudjeni odgovor uz koji se upisuje slobodan
	 * tekst, desno od njega ili ispod njega.
	 * 
	 * @return true ako je odgovor kombinirani
	 */
	public boolean isPonudjeniKombiniraniOdgovor() {
		// True only when the question type is IZBOR_PONUDJENIH and the position is DESNO or ISPOD.
		// Any other position, including null, gives false. The constants are compared first so a
		// null position is never dereferenced. pitanje and its answer type must be set, or this
		// throws.
		return pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))
				&& (new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.DESNO).equals(pozicijaSlobodanTekstData)
						|| new PozicijaSlobodanTekstData(PozicijaSlobodanTekstData.ISPOD).equals(pozicijaSlobodanTekstData));
	}

	public boolean equals(Object o) {
		if (!EqualsHelper.checkClassNullAndInstance(this, o))
			return false;

		Odgovor other = (StandardniOdgovor) o;

		EqualsBuilder eq = new EqualsBuilder();
		// Compares the answer id and the owning question, which are the same fields hashed in
		// hashCode.
		eq.append(getIdOdgovor(), other.getIdOdgovor()).append(pitanje, other.getPitanje());

		return eq.isEquals();
	}

	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder(61, 43);
		hcb.append(rbrOdgovor).append(pitanje);

		return hcb.toHashCode();
	}

	/**
	 * Reads the question's code and name, so pitanje must be set before this is called.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("rbrOdgovor", rbrOdgovor)
			.append("rbrUListi", rbrUListi)
			.append("tekstPonudjeniOdgovor", tekstPonudjeniOdgovor)
			.append("pozicijaSlobodanTekstData", pozicijaSlobodanTekstData)
			.append("slobodanTekstObavezan", slobodanTekstObavezan)
			.append("sifPitanje", pitanje.getSifElement())
			.append("nazivPitanje", pitanje.getNaziv())
			.toString();
	}
}
