/*
 * Checks a free-text answer to one question for one topic. Blank text fails only when an answer is
 * required. Any text that passes that check, blank or not, then goes through the length check
 * against 2048 characters. The first failure adds one message and returns false.
 */
package hr.pelveza.anketa.data.validation;

import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.util.AnketaModelHelper;
import hr.pelveza.anketa.util.StringUtils;

import java.text.MessageFormat;

/**
 * Validator za pitanja tipa SlobodanTekst.
 */
public class PitanjeSlobodanTekstValidator extends BasePitanjeValidator
{
	/**
	 * Limit for free text, passed both to the length check and to the error message.
	 */
	private final int MAX_DULJINA_TEKST_ODGOVOR = 2048;
	
	
	@Override
	public boolean supports(TipOdgovorData tipOdgovorData)
	{
		return tipOdgovorData.equals(new TipOdgovorData(TipOdgovorData.SLOBODNI_TEKST));
	}

	
	@Override
	protected boolean doValidate(PitanjeTematikaKey pitanjeTematikaKey, Errors errors)
	{
		Pitanje pitanje = pitanjeTematikaKey.getPitanje();
		TematikaAnketaElement tematika = pitanjeTematikaKey.getTematika();
		
		// The cast assumes that questions routed here carry a StandardniOdgovor.
		StandardniOdgovor odgovor = (StandardniOdgovor) pitanje.getOdgovor();
		OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematika);
		
		String odgovorValueTekst = AnketaModelHelper.getOdgovorValueTekst(odgovorValue);
		// Null becomes empty so that the StringUtils calls below receive a string rather than
		// null.
		if (odgovorValueTekst == null)
		{
			odgovorValueTekst = "";
		}
		
		// prazan odgovor je greska samo ako je odgovor obavezan
		if (!StringUtils.hasText(odgovorValueTekst) && pitanje.isOdgovorObavezan())
		{
			errors.addError(pitanjeTematikaKey, Messages.ODGOVOR_OBAVEZAN);
			return false;
		}
		
		// Blank optional answers also reach this check; the comparison against the limit is
		// delegated to StringUtils.checkMaxLength.
		if (!StringUtils.checkMaxLength(odgovorValueTekst, MAX_DULJINA_TEKST_ODGOVOR))
		{
			errors.addError(pitanjeTematikaKey, 
					MessageFormat.format(Messages.MAX_DULJINA_TEKST_ODGOVOR_FMT, MAX_DULJINA_TEKST_ODGOVOR));
			return false;
		}
		
		return true;
	}

}
