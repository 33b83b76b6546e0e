package hr.pelveza.anketa.taglib;

import freemarker.template.Configuration;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateExceptionHandler;

import java.util.Locale;

/**
 * Holds the one FreeMarker Configuration shared by all renderings. Anything changed on it affects
 * every later template.
 */
public class FreemarkerConfig {
	private static Configuration cfg;
	private static String TEMPLATES_DIR = "template";

	/**
	 * Konfigurira, inicijalizira Freemarker.
	 */
	private static void createConfiguration() {
		// Templates are read from the "template" directory, relative to this class's package on
		// the classpath.
		cfg = new Configuration();

		// Templatei se ucitavaju s classpatha, relativno na ovu klasu
		cfg.setClassForTemplateLoading(FreemarkerConfig.class, TEMPLATES_DIR);

		// Set update delay to 0
		cfg.setTemplateUpdateDelay(0);

		// Sets how errors will appear.
		cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);

		// Use beans wrapper
		cfg.setObjectWrapper(ObjectWrapper.BEANS_WRAPPER);

		// Template files are decoded as ISO-8859-2. The output encoding is only a setting and does
		// not re-encode the writer.
		cfg.setDefaultEncoding("ISO-8859-2");
		cfg.setOutputEncoding("UTF-8");
		
		// Set the default locale
		cfg.setLocale(new Locale("HR"));

		// Missing or null values render as empty text instead of failing the template.
		cfg.setClassicCompatible(true);
	}

	/**
	 * Vraca Freemarker konfiguraciju. Konfiguraciju stvara ukoliko vec nije
	 * stvorena.
	 * 
	 * @return Configuration
	 */
	public static synchronized Configuration getConfiguration() {
		if (cfg == null) {
			createConfiguration();
		}

		return cfg;
	}
}
