/*
 * Holds shared string constants for use as lookup keys; each key's value is the literal text
 * stored or read under it.
 */
package hr.pelveza.anketa.util;

/**
 * ANKETA's value is "ELEMENT" rather than its own name, unlike every other key here, so looking up
 * the text "ANKETA" will not find it.
 */
public class RequestKeys {
	/** Anketa u cijelosti */
	public static final String ANKETA = "ELEMENT";

	public static final String TEMATIKA_PITANJA = "TEMATIKA_PITANJA";

	public static final String ELEMENT_VIEW = "ELEMENT_VIEW";

	public static final String ANKETA_VIEW = "ANKETA_VIEW";

	public static final String PITANJE_VIEW = "PITANJE_VIEW";

	/** Odgovor pitanja */
	public static final String ODGOVOR_VIEW = "ODGOVOR_VIEW";
	
    /** Skup pitanja */
    public static final String SKUP_PITANJA = "SKUP_PITANJA";
    
    /** Greske */
    public static final String ERRORS = "ERRORS";
    
    /** Poruke greske pitanja */
    public static final String PITANJE_ERROR_MSGS = "PITANJE_ERROR_MSGS";

}
