/*
 * Models a higher-education institution as a survey topic element of the institution
 * assessment-object kind. Its code and name are set only through the two-argument constructor; the
 * no-argument constructor leaves both null. Identity rests on the code alone: it drives getId,
 * equals and hashCode, while the name only feeds getDisplayText and toString.
 */
package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Predstavlja podatke o visokom ucilistu
 * 
 */
public class VisokoUciliste extends TematikaAnketaElement implements Serializable {

	/** Sifra visoke skole/fakulteta */
	private Integer sifVu;

	/** Naziv visokog ucilista */
	private String nazVu;

	public VisokoUciliste() {
		super(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VISOKO_UCILISTE));
	}

	public VisokoUciliste(Integer sifVu, String nazVu) {
		super(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VISOKO_UCILISTE));
		this.sifVu = sifVu;
		this.nazVu = nazVu;
	}


	public Integer getSifVu() {
		return sifVu;
	}

	public String getNazVu() {
		return nazVu;
	}

	@Override
	public boolean isZaPonavljanje() {
		return false;
	}

	@Override
	public String getId() {

		// The prefix ends with an underscore, so code 12 gives "VisokoUciliste_12".
		return "VisokoUciliste_" + sifVu;
	}

	@Override
	public String getDisplayText() {
		return nazVu;
	}

	@Override
	public boolean equals(Object o) {
		if (!EqualsHelper.checkClassNullAndInstance(this, o)) {
			return false;
		}
		VisokoUciliste other = (VisokoUciliste) o;
		// Compares only the code and ignores the name, after the helper has screened out null and
		// other objects.
		return new EqualsBuilder().append(sifVu, other.getSifVu()).isEquals();
	}

	@Override
	public int hashCode() {

		// Uses just the code, matching equals, so equal objects always hash alike.
		return new HashCodeBuilder(7, 39).append(sifVu).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("sifVu", sifVu).append("nazVu", nazVu)
				.toString();
	}
}
