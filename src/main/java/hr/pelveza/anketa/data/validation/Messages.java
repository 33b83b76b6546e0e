/*
 * Holds fixed texts and MessageFormat-style patterns whose {n} placeholders are filled in before
 * the messages are added to Errors.
 */
package hr.pelveza.anketa.data.validation;

public class Messages
{
	public static final String ODGOVOR_OBAVEZAN = "Odgovor na pitanje je obavezan.";
	
	
	// interval
	public static final String INTERVAL_FMT = "Vrijednost mora biti broj između {0} i {1}. Dozvoljeni broj decimala je {2}.";
	/**
	 * Takes only {0} and {1}, unlike INTERVAL_FMT, which also needs {2}.
	 */
	public static final String INTERVAL_BR_DECIMALA_0_FMT = "Vrijednost mora biti cijeli broj između {0} i {1}.";

	
	// ponuđeni odgovor
	public static final String ODGOVOR_MAX_BR_ODGOV_FMT = "Maksimalan broj odabranih odgovora je {0}.";
	public static final String MAX_DULJINA_TEKST_ODGOVOR_FMT = "Tekst odgovora ne smije biti dulji od {0} znakova.";
	/**
	 * In MessageFormat syntax each doubled apostrophe prints as one. A single apostrophe would
	 * quote {0} and stop it from being replaced.
	 */
	public static final String KOMBINIRANI_SLOBODAN_TEXT_OBAVEZAN_FMT = "Tekst uz odgovor ''{0}'' ne smije biti prazan.";
	
	
	// globalne (anketa)
	public static final String ANKETA_BAR_JEDAN_ODGOVOR_OBAVEZAN = "Morate odgovoriti na barem jedno pitanje.";
	
}
