package hr.pelveza.anketa.util;

public class EqualsHelper {
	
	/**
	 * Provjerava da li je other ne-null i iste klase kao instance.
	 * @param instance
	 * @param other
	 * @return vraca true ako je other ista referenca ili iste klase, false ako je null ili druge klase
	 */
	public static boolean checkClassNullAndInstance(Object instance, Object other) {
		if (other == null) { // provjera null-a
			return false;
		}

		if (other == instance) { // ista referenca
			return true;
		}

		if (other.getClass() != instance.getClass()) { // provjera istih klasa
			return false;
		}

		return true;
	}
}
