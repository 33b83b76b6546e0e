/*
 * Models a survey as an Element whose type is fixed to TipElementData.ANKETA. Each constructor
 * builds a new TipElementData(ANKETA) and forwards it, with its arguments, to the matching Element
 * constructor. The class adds VrstaIspitanika, Ispitanik, AnketaSemestar and Status references and
 * an explanatory text, all of which stay null until their setters run.
 */
package hr.pelveza.anketa.data;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Anketa extends Element implements Serializable {
	
	private VrstaIspitanika vrstaIspitanika;
	private Ispitanik ispitanik;
	private AnketaSemestar anketaSemestar;
	private Status status;

    
	private String tekstObjasnjenjeUzAnketu;
	
	
	public Anketa() {
		super(new TipElementData(TipElementData.ANKETA));
	}

	public Anketa(int sifElement, String naziv,
			VrstaObjektProcjeneData vrstaObjektProcjeneData) {
		super(new TipElementData(TipElementData.ANKETA), sifElement, naziv, vrstaObjektProcjeneData);
	}

	public Anketa(int sifElement, String naziv, String opisPrije,
			String opisPoslije, VrstaObjektProcjeneData vrstaObjektProcjeneData,
			int rbrElement, String prefiks) {
		super(new TipElementData(TipElementData.ANKETA), sifElement, naziv, opisPrije, opisPoslije,
				vrstaObjektProcjeneData, rbrElement, prefiks);
	}

	public VrstaIspitanika getVrstaIspitanika() {
		return vrstaIspitanika;
	}

	public void setVrstaIspitanika(VrstaIspitanika vrstaIspitanika) {
		this.vrstaIspitanika = vrstaIspitanika;
	}

	public Ispitanik getIspitanik() {
		return ispitanik;
	}

	public void setIspitanik(Ispitanik ispitanik) {
		this.ispitanik = ispitanik;
	}

	public AnketaSemestar getAnketaSemestar() {
		return anketaSemestar;
	}

	public void setAnketaSemestar(AnketaSemestar anketaSemestar) {
		this.anketaSemestar = anketaSemestar;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getTekstObjasnjenjeUzAnketu() {
		return tekstObjasnjenjeUzAnketu;
	}

	/**
	 * The parameter name differs from the field, but the value is stored unchanged in
	 * tekstObjasnjenjeUzAnketu.
	 */
	public void setTekstObjasnjenjeUzAnketu(String tekstOAnonimnosti) {
		this.tekstObjasnjenjeUzAnketu = tekstOAnonimnosti;
	}

	/**
	 * Only Element's toString output is appended, so none of the five fields declared here appear
	 * in the result.
	 */
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString()).toString();
	}
}
