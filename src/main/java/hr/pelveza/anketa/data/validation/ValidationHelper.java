/*
 * Static helpers that read a question's answers for one tematika. getOdgovorValues collects one
 * OdgovorValue per odgovor of the pitanje, in order. The two counters build on that list to count
 * selected choices and values that have text.
 */
package hr.pelveza.anketa.data.validation;

import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ValidationHelper
{
	
	/**
	 * Ulančava i vraća OdgovorValue-ove specificnog pitanja.
	 */
	public static List<OdgovorValue> getOdgovorValues(PitanjeTematikaKey pitanjeTematikaKey)
	{
		List<OdgovorValue> values = new ArrayList<OdgovorValue>();
		Pitanje pitanje = pitanjeTematikaKey.getPitanje();
		TematikaAnketaElement tematika = pitanjeTematikaKey.getTematika();
		
		for (Odgovor odgovor : pitanje.getOdgovori())
		{
			// A null value is added as returned, so the list keeps the length and order of
			// getOdgovori and callers must skip nulls.
			OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematika);
			values.add(odgovorValue);
		}
		
		return values;
	}
	
	
	/**
	 * Vraća broj odgovora odabranih u odgovoru.
	 */
	public static int getSelectedOdgovorValueCount(PitanjeTematikaKey pitanjeTematikaKey)
	{
		List<OdgovorValue> values = getOdgovorValues(pitanjeTematikaKey);
		int count = 0;
		for (OdgovorValue odgovorValue : values)
		{
			// Example: values [selected, null, not selected, selected] give a count of 2.
			if (odgovorValue != null && odgovorValue.isSelected())
			{
				count++;
			}
		}
		return count;
	}
	
	
	/**
	 * Vraća broj tekstualnih odgovora koje je korisnik popunio.
	 */
	public static int getIspunjenTekstOdgovorValueCount(PitanjeTematikaKey pitanjeTematikaKey)
	{
		List<OdgovorValue> values = getOdgovorValues(pitanjeTematikaKey);
		int count = 0;
		for (OdgovorValue odgovorValue : values)
		{
			// A value is counted here whether or not it is selected, so one value can count in
			// both helpers.
			if (odgovorValue != null && StringUtils.hasText(odgovorValue.getTxtValue()))
			{
				count++;
			}
		}
		return count;
	}
	
}
