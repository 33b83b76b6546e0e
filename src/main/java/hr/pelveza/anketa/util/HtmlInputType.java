package hr.pelveza.anketa.util;

/**
 * Vrste html input-a za pitanje
 */
public enum HtmlInputType {
	RADIO, CHECK, TEXT,
	/** Html textarea element */
	TEXTAREA,
	/** Tekst se jednostavno ubacuje u span element. Za programski tip odgovora */
	SPAN
}
