/*
 * Shared base for answer types that holds the question and a map of answer values per element, and
 * leaves equals and hashCode to each subclass.
 */
package hr.pelveza.anketa.data;

import java.io.Serializable;
import java.util.Hashtable;

public abstract class BaseOdgovor implements Odgovor, Serializable {


	protected Pitanje pitanje;
    /**
     * Hashtable throws NullPointerException on null keys or values. Lookups depend on
     * TematikaAnketaElement's equals and hashCode, and getOdgovorValue returns null for an absent
     * key.
     */
    protected Hashtable<TematikaAnketaElement, OdgovorValue> odgovorValueMap = new Hashtable<TematikaAnketaElement, OdgovorValue>();
    
    public Pitanje getPitanje() {
		return pitanje;
	}

	public void setPitanje(Pitanje pitanje) {
		this.pitanje = pitanje;
	}
	
	public OdgovorValue getOdgovorValue(TematikaAnketaElement tematikaAnketaElement) {
		return odgovorValueMap.get(tematikaAnketaElement);
	}

	public void putOdgovorValue(TematikaAnketaElement tematikaAnketaElement, OdgovorValue odgovorValue) {
		odgovorValueMap.put(tematikaAnketaElement, odgovorValue);
	}

	public abstract boolean equals(Object o);

    public abstract int hashCode();
	
	
}
