package hr.pelveza.anketa.data;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Poredak podelemenata po rednom broju elementa (rbrElement), a za isti redni
 * broj po sifri elementa.
 */
public class RbrElementComparator implements Comparator<Element>, Serializable {

	public int compare(Element e1, Element e2) {
		int usporedba = Integer.compare(e1.getRbrElement(), e2.getRbrElement());
		if (usporedba != 0) {
			return usporedba;
		}

		return Integer.compare(e1.getSifElement(), e2.getSifElement());
	}
}
