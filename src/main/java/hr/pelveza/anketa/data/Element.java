package hr.pelveza.anketa.data;

import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Klasa koja predstavlja odredjeni element unutar HIJERARHIJSKE PODJELE NA
 * ELEMENTE ANKETE. Element se u stablu prepoznaje po svom sifElement i
 * sifNadElement atributima.
 * 
 */
public class Element implements Serializable {

	/**
	 * equals and hashCode use only this key, so it must be set before the element goes into a
	 * hashed or sorted collection.
	 */
	private int sifElement;

	
	private TipElementData tipElementData; // svaki element posjeduje jeda tip

	private String naziv;

	private String opisPrije;

	private String opisPoslije;
	
	private String komentar;

	
	private VrstaObjektProcjeneData vrstaObjektProcjeneData;

	
	/**
	 * Starts empty rather than null. getTematika and addTematika rely on this, so
	 * setTematike(null) breaks them.
	 */
	private List<TematikaAnketaElement> tematike  = new ArrayList<TematikaAnketaElement>();
	
	private int sifOrgJed;

	
	private Element nadElement;

	// podelementi poredani po rbrElement
	private SortedSet<Element> podElementi = new TreeSet<Element>(new RbrElementComparator());
	/**
	 * Separate from podElementi. addPodElement does not fill this list and does not set nadElement
	 * for it.
	 */
	private List<Element> podElementLista = new ArrayList<Element>();
	
	 public List<Element> getPodElementLista() {
	 		return podElementLista;
	 }
	 public void setPodElementLista(List<Element> podElementLista) {
	 		this.podElementLista = podElementLista;
	 }
	
	/**
	 * Replaces the set with its own ordering. The nadElement of the new members is not set.
	 */
	public void setPodElementi(SortedSet<Element> podElementi) {
			this.podElementi = podElementi;
	}
    
    /**
     * -1 marks an element built without an rbrElement.
     */
    private int rbrElement = -1;

    private String prefiks;

    /**
     * Leaves tipElementData null. Grupa.getRazinaGrupe calls equals on an ancestor's type and
     * fails if that ancestor was built this way.
     */
    public Element() {
	}
	
	protected Element(TipElementData tipElement) {
		tipElementData = tipElement;
	}

	protected Element(TipElementData tipElement, int sifElement, String naziv, VrstaObjektProcjeneData vrstaObjektProcjeneData) {
		this.tipElementData = tipElement;
		this.sifElement = sifElement;
		this.naziv = naziv;
		this.vrstaObjektProcjeneData = vrstaObjektProcjeneData;
	}

	protected Element(TipElementData tipElement, int sifElement, String naziv, String opisPrije, String opisPoslije, VrstaObjektProcjeneData vrstaObjektProcjeneData, int rbrElement, String prefiks) {
		this.tipElementData = tipElement;
		this.sifElement = sifElement;
		this.naziv = naziv;
		this.opisPrije = opisPrije;
		this.opisPoslije = opisPoslije;
		this.vrstaObjektProcjeneData = vrstaObjektProcjeneData;
		this.rbrElement = rbrElement;
		this.prefiks = prefiks;
	}

	public int getSifElement() {
		return sifElement;
	}

	public void setSifElement(int sifElement) {
		this.sifElement = sifElement;
	}
	
	public String getNaziv() {
		return naziv;
	}

	public void setNaziv(String naziv) {
		this.naziv = naziv;
	}

	public String getOpisPrije() {
		return opisPrije;
	}

	public void setOpisPrije(String opisPrije) {
		this.opisPrije = opisPrije;
	}

	public String getOpisPoslije() {
		return opisPoslije;
	}

	public void setOpisPoslije(String opisPoslije) {
		this.opisPoslije = opisPoslije;
	}
	public String getKomentar() {
			return komentar;
	}
	public void setKomentar(String komentar) {
			this.komentar = komentar;
	}
	
	public Integer getSifOrgJed() {
		return sifOrgJed;
	}

	/**
	 * Unboxes, so passing null throws NullPointerException.
	 */
	public void setSifOrgJed(Integer sifOrgJed) {
		this.sifOrgJed = sifOrgJed;
	}

	public Element getNadElement() {
		return nadElement;
	}

	public void setNadElement(Element nadElement) {
		this.nadElement = nadElement;
	}

	public int getRbrElement() {
		return rbrElement;
	}

	public void setRbrElement(int rbrElement) {
		this.rbrElement = rbrElement;
	}
	
	public String getPrefiks() {
		return prefiks;
	}

	public void setPrefiks(String prefiks) {
		this.prefiks = prefiks;
	}

	public VrstaObjektProcjeneData getVrstaObjektProcjeneData() {
		return vrstaObjektProcjeneData;
	}

	public void setVrstaObjektProcjeneData(VrstaObjektProcjeneData vrstaObjektProcjeneData) {
		this.vrstaObjektProcjeneData = vrstaObjektProcjeneData;
	}

	public List<TematikaAnketaElement> getTematike() {
		return tematike;
	}

	public void setTematike(List<TematikaAnketaElement> tematike) {
		this.tematike = tematike;
	}

	public TipElementData getTipElementData() {
		return tipElementData;
	}

	public void setTipElementData(TipElementData tipElement) {
		this.tipElementData = tipElement;
	}

	/**
	 * Org Jed. kojoj je pripadao element prilikom izrade unesene evaluacije
	 * 
	 * @param sifOrgJed
	 */
	public void setSifOrgJed(int sifOrgJed) {
		this.sifOrgJed = sifOrgJed;
	}

	public SortedSet<Element> getPodElementi() {
		return podElementi;
	}

	/**
	 * The parent is set even when the set rejects the child as a duplicate. A TreeSet treats
	 * children the comparator ranks equal as one element.
	 */
	public void addPodElement(Element element) {
		element.setNadElement(this);
		podElementi.add(element);
	}

	public void addPodElementi(Collection<Element> elementi) {
		for (Element element : elementi) {
			this.addPodElement(element);
		}
	}


	public void addTematika(TematikaAnketaElement tematika) {
		tematike.add(tematika);
	}

	/**
	 * Leaves the removed child's nadElement pointing here. The match is made by the comparator,
	 * not by equals.
	 */
	public void removePodElement(Element element) {
		podElementi.remove(element);
	}

	public void clearTematike() {
		tematike.clear();
	}

	/**
	 * Returns the first tematika, or null when the list is empty.
	 */
	public TematikaAnketaElement getTematika() {
		return getTematike().size() > 0 ? getTematike().get(0) : null;
	}

	public boolean equals(Object obj) {
		if (!EqualsHelper.checkClassNullAndInstance(this, obj))
			return false;
		Element other = (Element) obj;

		EqualsBuilder eq = new EqualsBuilder();
		eq.append(sifElement, other.getSifElement());

		return eq.isEquals();
	}

	public int hashCode() {
		// The library requires both seeds to be odd. Hashing only sifElement keeps this consistent
		// with equals.
		HashCodeBuilder hcb = new HashCodeBuilder(19, 59);
		hcb.append(sifElement);

		return hcb.toHashCode();
	}

	public String toString() {
		// Prints only the parent's key, not the parent or the children, so the output does not
		// walk the tree.
		return new ToStringBuilder(this).append("sifElement", sifElement)
				.append("sifNadElement", nadElement == null ? null : nadElement.getSifElement())
				.append("tipElemenData", tipElementData).append("prefiks", prefiks).append("naziv", naziv)
				.append("vrstaObjektProcjeneData", vrstaObjektProcjeneData).append("rbrElement", rbrElement)
				.toString();
	}
}
