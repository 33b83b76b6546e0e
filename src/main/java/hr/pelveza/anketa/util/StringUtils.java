package hr.pelveza.anketa.util;

public class StringUtils {
	/**
	 * Provjerava da li tekst sadrzi barem jedan znak koji nije bjelina. <br>
	 * primjer: <br>
	 * "" -> F <br>
	 * null -> F  <br>
	 * " " -> F <br>
	 * "abc" -> T <br>
	 * @param str
	 * @return true ako tekst nije null, prazan ni samo bjeline
	 */
	public static boolean hasText(String str) {
		return str != null && !str.trim().equals("");
	}
	
	/**
	 * Vraca prazan string ukoliko je dani string null, inace sam string.
	 * @param str
	 * @return str ili "" ako je str null
	 */
	public static String getNullSafeString(String str) {
		return (str == null) ? "" : str;
	}
	
	/**
	 * Provjerava da li je broj znakova u parametru manji ili jednak od danog maksimalnog
	 * 
	 * @param str tekst koji se provjerava
	 * @param maxDozvolMaxLength maksimalni dozvoljeni broj znakova
	 * @return true: broj znakova je manji ili jednak dopustenom, false inace
	 */
	public static boolean checkMaxLength(String str, int maxDozvolMaxLength) {
		return str.length() <= maxDozvolMaxLength;
	}
}
