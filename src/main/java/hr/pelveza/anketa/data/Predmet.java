/*
 * Course offering component used as a survey subject. Its evaluation object type is always
 * PREDMET. The triple sifPred, rbrIzvedba and rbrKompIzvPred is its identity for getId, equals and
 * hashCode, while nazPred serves only as display text. There are no setters, so the fields keep
 * their constructor values.
 */
package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Predmet (izvedba i komponenta izvedbe predmeta) kao tematika ankete.
 */
public class Predmet extends TematikaAnketaElement implements Serializable {

	/** sifra predmeta */
	private Integer sifPred;

	/** naziv predmeta */
	private String nazPred;

	/** Redni broj izvedbe u grupi */
	private Short rbrIzvedba;

	/** Redni broj komponente u izvedbi */
	private Short rbrKompIzvPred;

	public Predmet(Integer sifPred, String nazPred, Short rbrIzvedba, Short rbrKompIzvPred) {
		// The evaluation object type is set here, so callers cannot give a Predmet any type other
		// than PREDMET.
		super(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET));
		this.sifPred = sifPred;
		this.nazPred = nazPred;
		this.rbrIzvedba = rbrIzvedba;
		this.rbrKompIzvPred = rbrKompIzvPred;
	}

	public Integer getSifPred() {
		return sifPred;
	}

	public String getNazPred() {
		return nazPred;
	}

	public Short getRbrIzvedba() {
		return rbrIzvedba;
	}

	public Short getRbrKompIzvPred() {
		return rbrKompIzvPred;
	}

	@Override
	public boolean isZaPonavljanje() {
		return false;
	}

	@Override
	public String getId() {
		// Example: sifPred 120, rbrIzvedba 1, rbrKompIzvPred 2 gives "Predmet_120_1_2". A null
		// part appears as "null" in the id.
		return "Predmet_" + sifPred + "_" + rbrIzvedba + "_" + rbrKompIzvPred;
	}

	@Override
	public String getDisplayText() {
		return nazPred;
	}

	@Override
	public boolean equals(Object o) {
		if (!EqualsHelper.checkClassNullAndInstance(this, o)) {
			return false;
		}
		Predmet other = (Predmet) o;
		// nazPred is left out, so two instances with the same triple and different names are
		// equal.
		return new EqualsBuilder().append(sifPred, other.getSifPred()).append(rbrIzvedba, other.getRbrIzvedba())
				.append(rbrKompIzvPred, other.getRbrKompIzvPred()).isEquals();
	}

	@Override
	public int hashCode() {

		// Uses exactly the fields compared in equals, so equal objects get equal hash codes.
		return new HashCodeBuilder(11, 83).append(sifPred).append(rbrIzvedba).append(rbrKompIzvPred).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("sifPred", sifPred).append("nazPred", nazPred)
				.append("rbrIzvedba", rbrIzvedba).append("rbrKompIzvPred", rbrKompIzvPred).toString();
	}
}
