/*
 * Renders a survey to a Writer through a FreeMarker template. The two public entry points pick a
 * template name and whether CSS and JS are embedded. The private generirajAnketu then builds an
 * AnketaView from the survey, gets the shared configuration from FreemarkerConfig, fills a data
 * map with the view, the errors, the HTML id and helper class models, and processes the template.
 * The setters let the survey, the errors and the id change between renderings.
 */
package hr.pelveza.anketa.taglib;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateHashModel;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.validation.Errors;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.service.FreemarkerService;
import hr.pelveza.anketa.util.AnketaModelHelper;
import hr.pelveza.anketa.util.AnketaViewHelper;
import hr.pelveza.anketa.util.HtmlInputType;
import hr.pelveza.anketa.viewmodel.AnketaView;
import hr.pelveza.anketa.viewmodel.AnketaViewFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public class AnketaGenerator implements Serializable {
	private static final long serialVersionUID = -8257970472132696628L;

	private Anketa anketa;

	/**
	 * The default is kept unless the first constructor gets a non-empty id.
	 */
	private String htmlId = "obrazacAnketa";

	/**
	 * This stays null when the one-argument constructor is used, and is then put into the template
	 * data as null.
	 */
	private Errors errors;

	public AnketaGenerator(Anketa anketa, String htmlId, Errors errors) {
		this.anketa = anketa;

		// A null or "" id leaves the default in place.
		if (htmlId != null && !htmlId.equals("")) {
			this.htmlId = htmlId;
		}
		this.errors = errors;

	}

	public AnketaGenerator(Anketa anketa, Errors errors) {
		this.anketa = anketa;
		this.errors = errors;
	}

	public AnketaGenerator(Anketa anketa) {
		this.anketa = anketa;
	}

	/**
	 * Uses the standalone template and embeds anketa.css and anketa.js read from the classpath.
	 */
	public void generirajStandaloneAnketu(Writer out) throws AnketaException {
		String templateName = "obrazacAnketaStandalone.ftl";
		Boolean ukljucitiCssIJs = true;
		generirajAnketu(out, templateName, ukljucitiCssIJs);
	}

	/**
	 * Uses the template without embedded assets, so the surrounding page must supply the CSS and
	 * JS.
	 */
	public void generirajAnketu(Writer out) throws AnketaException {
		String templateName = "obrazacAnketa.ftl";
		Boolean ukljucitiCssIJs = false;
		generirajAnketu(out, templateName, ukljucitiCssIJs);
	}

	/**
	 * Generira anketu. Potrebno je definirati gdje ce se pisati kroz Writer out
	 * kao i koji je template (templateName) potrebno dohvatiti.
	 * 
	 * @param out
	 *            Writer koji prihvaca anketu
	 * @param templateName
	 *            naziv templatea
	 * @param ukljucitiCssIJs
	 *            false: ne ukljucuje css i js u generiranu anketu, true:
	 *            ukljucuje CSS i Js
	 * @throws AnketaException
	 */
	private void generirajAnketu(Writer out, String templateName, Boolean ukljucitiCssIJs) throws AnketaException {
		// This runs outside the try, so exceptions from the factory reach the caller unwrapped.
		AnketaView anketaView = AnketaViewFactory.instance.createAnketaView(anketa);

		// The configuration is created lazily once and shared across all generators.
		Configuration conf = FreemarkerConfig.getConfiguration();
		try {
			Template template = conf.getTemplate(templateName);

			Map<String, Object> data = new HashMap<String, Object>();

			data.put("anketaView", anketaView);
			data.put("errors", errors);
			data.put("htmlId", htmlId);

			// staticne klase i enumi dostupni u templateu preko BeansWrappera
			BeansWrapper beansWrapper = BeansWrapper.getDefaultInstance();
			// The static models let the template call static methods by fully qualified class
			// name.
			TemplateHashModel staticModels = beansWrapper.getStaticModels();
			data.put("static", staticModels);

			// Helper classes are also exposed under short keys, for example FreemarkerService as
			// "AnketaService".
			TemplateHashModel freemarkerService = (TemplateHashModel) staticModels.get(FreemarkerService.class
					.getName());
			data.put("AnketaService", freemarkerService);

			TemplateHashModel anketaModelHelper = (TemplateHashModel) staticModels.get(AnketaModelHelper.class.getName());
			data.put("AnketaModelHelper", anketaModelHelper);

			TemplateHashModel anketaViewHelper = (TemplateHashModel) staticModels.get(AnketaViewHelper.class.getName());
			data.put("AnketaViewHelper", anketaViewHelper);

			TemplateHashModel enumModels = beansWrapper.getEnumModels();
			data.put("enum", enumModels);
			TemplateHashModel tipElementData = (TemplateHashModel) staticModels.get(TipElementData.class.getName());
			data.put("TipElementData", tipElementData);
			// HtmlInputType is an enum, so it comes from enumModels, while TipElementData comes
			// from staticModels.
			TemplateHashModel htmlInputType = (TemplateHashModel) enumModels.get(HtmlInputType.class.getName());
			data.put("HtmlInputType", htmlInputType);

			if (ukljucitiCssIJs) { // procitaj css i js podatke ako su potrebni
									// u anketi
				BufferedReader cssBr = new BufferedReader(new InputStreamReader(getClass()
						.getResourceAsStream("/assets/css/anketa.css")));
				BufferedReader jsBr = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(
						"/assets/js/anketa.js")));
				String css = bufferedReaderToString(cssBr);
				data.put("css", css);
				String js = bufferedReaderToString(jsBr);
				data.put("js", js);
			}

			// The template writes into out, which is neither flushed nor closed here.
			template.process(data, out);
		} catch (TemplateException e) {
			throw new AnketaException("Freemarker Template Exception: " + e.getMessage(), e);
		} catch (IOException e) {
			// IOException covers both template loading and the asset reads above.
			throw new AnketaException("Greska kod citanja datoteke: " + e.getMessage(), e);
		}
	}

	/**
	 * Appends "\n" after every line, so "a\r\nb" becomes "a\nb\n", and it closes the reader when
	 * done.
	 */
	private String bufferedReaderToString(BufferedReader reader) throws IOException {
		String line = "";
		String result = "";

		while ((line = reader.readLine()) != null) {
			result += line + "\n";
		}

		reader.close();

		return result;
	}

	public void setAnketa(Anketa anketa) {
		this.anketa = anketa;
	}

	public void setErrors(Errors errors) {
		this.errors = errors;
	}

	/**
	 * Unlike the constructor, this does not check for null or "", so either value replaces the
	 * default.
	 */
	public void setHtmlId(String htmlId) {
		this.htmlId = htmlId;
	}

	public Anketa getAnketa() {
		return anketa;
	}

	public String getHtmlId() {
		return htmlId;
	}

	public Errors getErrors() {
		return errors;
	}
}
