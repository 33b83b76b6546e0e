/*
 * Checks a question with offered choices for one topic. A required question needs at least one
 * selection, and the selection count may not exceed the allowed number. Each combined choice's
 * text is then checked, first for required presence and then against a 255-character limit.
 * Validation stops at the first failure, adds one message and returns false.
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
import java.util.List;

/**
 * Validator za pitanja s ponuđenim odgovorima.
 */
public class PitanjePonudjeniValidator extends BasePitanjeValidator
{
	/**
	 * Upper bound on the text of each combined choice, also inserted into the error message.
	 */
	private final int MAX_DULJINA_TEKST_ODGOVOR = 255;
	
	
	@Override
	public boolean supports(TipOdgovorData tipOdgovorData)
	{
		return tipOdgovorData.equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH));
	}

	
	@Override
	protected boolean doValidate(PitanjeTematikaKey pitanjeTematikaKey, Errors errors)
	{
		Pitanje pitanje = pitanjeTematikaKey.getPitanje();
		TematikaAnketaElement tematika = pitanjeTematikaKey.getTematika();
		
		
		// Counted once up front and used by both the required check and the limit check.
		int selectedCount = ValidationHelper.getSelectedOdgovorValueCount(pitanjeTematikaKey);
		int dozvBrOdgov = pitanje.getDozvBrOdgov();
		
				
		// provjeri da li je odgovor na pitanje obavezan
		if (pitanje.isOdgovorObavezan() && selectedCount == 0)
		{
			errors.addError(pitanjeTematikaKey, Messages.ODGOVOR_OBAVEZAN);
			return false;
		}
		
		// Example: with dozvBrOdgov 2, three selections fail here and the message carries the
		// limit 2.
		if (selectedCount > dozvBrOdgov)
		{
			errors.addError(pitanjeTematikaKey, 
					MessageFormat.format(Messages.ODGOVOR_MAX_BR_ODGOV_FMT, dozvBrOdgov));
			return false;
		}
		
		// provjeri detalje kombiniranog pitanja
		List<StandardniOdgovor> kombiniraniOdgovori = AnketaModelHelper.getKombiniraniOdgovori(pitanje);
		// Each combined answer is checked in order, and the loop exits on its first problem.
		for (StandardniOdgovor odgovor : kombiniraniOdgovori)
		{
			OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematika);
			
			boolean selected = AnketaModelHelper.isOdgovorValueSelected(odgovorValue);
			String odgovorValueTekst = AnketaModelHelper.getOdgovorValueTekst(odgovorValue);
			// Null text becomes empty, so the length check below cannot throw and an unset text
			// counts as missing.
			if (odgovorValueTekst == null)
			{
				odgovorValueTekst = "";
			}
			
			/* slobodan tekst je OBAVEZAN */
			if (selected && Boolean.TRUE.equals(odgovor.getSlobodanTekstObavezan()))
			{
				if (!StringUtils.hasText(odgovorValueTekst))
				{
					String err = MessageFormat.format(Messages.KOMBINIRANI_SLOBODAN_TEXT_OBAVEZAN_FMT, 
							odgovor.getTekstPonudjeniOdgovor());
					errors.addError(pitanjeTematikaKey, err);
					return false;
				}
			}
			
			/* maksimalna duljina uz tekst je 255 */
			if (odgovorValueTekst.length() > MAX_DULJINA_TEKST_ODGOVOR)
			{
				errors.addError(pitanjeTematikaKey, 
						MessageFormat.format(Messages.MAX_DULJINA_TEKST_ODGOVOR_FMT, MAX_DULJINA_TEKST_ODGOVOR));
				return false;
			}
		}
		
		return true;
	}

}
