package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Elementi ankete koji se ponavaljaju, a odnose se na povezane nastavnike.
 * Odnosi se na predmet, oznaku vrste nastave, rednog broja izvedbe predmeta u grupi, redni broj komponente izvedbe predmeta, oznaku (ucionicke) grupe studenata kojoj se odrzava i
 * nastavnik.
 * 
 */
public class VrstaNastaveIzvodjacPredmetData extends TematikaAnketaElement implements
		Serializable {


	/** sifra predmeta */
	private Integer sifPred;

	/** Redni broj izvedbe u grupi */
	private Short rbrIzvedba;

	/** Redni broj komponente u izvedbi */
	private Short rbrKompIzvPred;

	/** oznaka vrste nastave */
	private String oznakaVrstaNastave;

	/** Naziv vrste nastave */
	private String nazivVrstaNastave;

	/** oznaka (ucionicke) grupe kojoj se ispituje zadovoljstvo */
	private String oznGrupa;

	/** oznaka izvodjaca nastave */
	private String oznOsoba;

	/** Ime i prezime izvodjaca nastave */
	private String imePrezimeTitula;

	/** konstruktor */
	public VrstaNastaveIzvodjacPredmetData() {
		super(new VrstaObjektProcjeneData(
				VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET));
	}

	public VrstaNastaveIzvodjacPredmetData(Integer sifPred, Short rbrIzvedba,
			Short rbrKompIzvPred, String oznakaVrstaNastave, String nazivVrstaNastave, String oznGrupa,
			String oznOsoba, String imePrezimeTitula) {
		super(new VrstaObjektProcjeneData(
				VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET));
		this.sifPred = sifPred;
		this.rbrIzvedba = rbrIzvedba;
		this.rbrKompIzvPred = rbrKompIzvPred;
		this.oznakaVrstaNastave = oznakaVrstaNastave;
		this.nazivVrstaNastave = nazivVrstaNastave;
		this.oznGrupa = oznGrupa;
		this.oznOsoba = oznOsoba;
		this.imePrezimeTitula = imePrezimeTitula;
	}

	public Integer getSifPred() {
		return sifPred;
	}

	public String getOznOsoba() {
		return oznOsoba;
	}

	public String getOznGrupa() {
		return oznGrupa;
	}


	public String getOznakaVrstaNastave() {
		return oznakaVrstaNastave;
	}

	public String getNazivVrstaNastave() {
		return nazivVrstaNastave;
	}

	public Short getRbrIzvedba() {
		return rbrIzvedba;
	}

	public Short getRbrKompIzvPred() {
		return rbrKompIzvPred;
	}

	public String getImePrezimeTitula() {
		return imePrezimeTitula;
	}

	@Override
	public boolean isZaPonavljanje() {
		return true;
	}

	@Override
	public String getId() {
		return "VrstaNastaveIzvodjacPredmet_" + oznOsoba + "_" + oznGrupa + "_" + sifPred + "_"
				+ rbrIzvedba + "_" + rbrKompIzvPred + "_" + oznakaVrstaNastave;
	}

	@Override
	public String getDisplayText() {

		return nazivVrstaNastave + ", " + imePrezimeTitula + ", " + oznGrupa;
	}

	@Override
	public boolean equals(Object o) {
		if (!EqualsHelper.checkClassNullAndInstance(this, o)) {
			return false;
		}
		VrstaNastaveIzvodjacPredmetData other = (VrstaNastaveIzvodjacPredmetData) o;
		return new EqualsBuilder().append(oznOsoba, other.getOznOsoba())
				.append(oznGrupa, other.getOznGrupa()).append(sifPred, other.getSifPred())
				.append(rbrIzvedba, other.rbrIzvedba).append(rbrKompIzvPred, other.rbrKompIzvPred)
				.append(oznakaVrstaNastave, other.getOznakaVrstaNastave())
				.isEquals();
	}

	@Override
	public int hashCode() {

		return new HashCodeBuilder(7, 97).append(oznOsoba).append(oznGrupa).append(sifPred)
				.append(oznakaVrstaNastave).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("oznOsoba", oznOsoba)
				.append("imePrezimeTitula", imePrezimeTitula)
				.append("oznGrupa", oznGrupa).append("sifPred", sifPred)
				.append("oznakaVrstaNastave", oznakaVrstaNastave)
				.append("nazivVrstaNastave", nazivVrstaNastave).toString();
	}
}
