/*
 * Models a study programme as a survey topic element of the study assessment-object kind, with a
 * numeric code and a display name. Identity rests on the code alone: it drives getId, equals and
 * hashCode, while the name only feeds getDisplayText and toString.
 */
package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class StudijSmjer extends TematikaAnketaElement implements Serializable {

	private Short sifSmjer;
	private String nazSmjer;


	public StudijSmjer() {
		super(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ));
	}

	public StudijSmjer(Short sifSmjer, String nazSmjer) {
		super(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ));
		this.sifSmjer = sifSmjer;
		this.nazSmjer = nazSmjer;
	}

	@Override
	public boolean isZaPonavljanje() {
		return false;
	}

	@Override
	public String getId() {
		// Concatenates a prefix with the code and no separator, so code 5 gives "StudijSmjer5"; a
		// null code yields "StudijSmjernull".
		return "StudijSmjer" + sifSmjer;
	}


	public Short getSifSmjer() {
		return sifSmjer;
	}

	public void setSifSmjer(Short sifSmjer) {
		this.sifSmjer = sifSmjer;
	}

	public String getNazSmjer() {
		return nazSmjer;
	}

	public void setNazSmjer(String nazSmjer) {
		this.nazSmjer = nazSmjer;
	}

	@Override
	public String getDisplayText() {
		return nazSmjer;
	}

	@Override
	public boolean equals(Object o) {
		// The helper check runs first so that the cast below cannot fail on a null or foreign
		// object.
		if (!EqualsHelper.checkClassNullAndInstance(this, o)) {
			return false;
		}
		StudijSmjer other = (StudijSmjer) o;
		// Only the code is compared, so two instances with different names but the same code are
		// equal.
		return new EqualsBuilder().append(sifSmjer, other.getSifSmjer()).isEquals();
	}

	@Override
	public int hashCode() {

		// Hashes the same single field that equals compares, so equal objects share a hash code.
		return new HashCodeBuilder(37, 97).append(sifSmjer).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("sifSmjer", sifSmjer)
				.append("nazSmjer", nazSmjer).toString();
	}
}
