/*
 * Orders answers by ascending getPoredakOdgovor, so 1 comes before 3. Comparing the boxed values
 * avoids the overflow that subtracting them could cause.
 */
package hr.pelveza.anketa.data;

import java.io.Serializable;
import java.util.Comparator;

public class IndexOdgovorComparator implements Comparator<Odgovor>, Serializable {

	public int compare(Odgovor o1, Odgovor o2) {

		Integer indeks1 = o1.getPoredakOdgovor();
		Integer indeks2 = o2.getPoredakOdgovor();

		return indeks1.compareTo(indeks2);
	}
}
