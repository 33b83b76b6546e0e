/*
 * Checks a numeric interval answer to one question for one topic. Empty text is accepted unless an
 * answer is required. Otherwise the text must parse as a double, have no more decimal places than
 * allowed and lie within the inclusive min..max range. Each failing path adds one message to
 * errors and returns false.
 */
package hr.pelveza.anketa.data.validation;

import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.util.AnketaModelHelper;
import hr.pelveza.anketa.util.StringUtils;

import java.text.MessageFormat;

/**
 * Validator za pitanja tipa Interval.
 */
public class PitanjeIntervalValidator extends BasePitanjeValidator
{
	
	/**
	 * Accepts only the interval answer type, compared by equality with a newly built type value.
	 */
	@Override
	public boolean supports(TipOdgovorData tipOdgovorData)
	{
		return tipOdgovorData.equals(new TipOdgovorData(TipOdgovorData.VRIJEDNOST_INTERVAL));
	}

	
	@Override
	protected boolean doValidate(PitanjeTematikaKey pitanjeTematikaKey, Errors errors)
	{
		Pitanje pitanje = pitanjeTematikaKey.getPitanje();
		TematikaAnketaElement tematika = pitanjeTematikaKey.getTematika();
		
		// The cast assumes that questions routed here carry an IntervalOdgovor, which holds min,
		// max and the allowed decimal count.
		IntervalOdgovor odgovor = (IntervalOdgovor) pitanje.getOdgovor();
		OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematika);
		
		String odgovorValueTekst = AnketaModelHelper.getOdgovorValueTekst(odgovorValue);
		if (!StringUtils.hasText(odgovorValueTekst))
		{
			// provjera da li je obavezno odgovoriti ili ne
			if (!pitanje.isOdgovorObavezan())
			{
				return true;
			}
			
			// greska, nije uneseno nista a obavezno je
			errors.addError(pitanjeTematikaKey, Messages.ODGOVOR_OBAVEZAN);
			return false;
		}
		
		// provjera da li je broj, na primjer "aa" i "32aa" nisu brojevi
		if (!canParseDouble(odgovorValueTekst))
		{
			// Unparsable text gets the same interval message as an out-of-range value, so the user
			// is shown the allowed range.
			addError(odgovor, pitanjeTematikaKey, errors);
			return false;
		}
		
		// Double.parseDouble ignores surrounding whitespace and checkBrojDecimala trims, so both
		// checks work on the same number.
		double broj = Double.parseDouble(odgovorValueTekst);
		
		// provjera je li broj decimala ok
		boolean decimalePass = checkBrojDecimala(odgovorValueTekst, odgovor.getBrojDecimala());
		
		// provjera je li broj u rasponu
		boolean rangePass = checkRange(broj, odgovor.getMin(), odgovor.getMax());		
		
		// Both checks run before the decision, so one combined message covers either failure;
		// "NaN" parses but fails the range check because every comparison with NaN is false.
		if (decimalePass && rangePass)
		{
			return true;
		}
		
		// inace prijavi gresku
		addError(odgovor, pitanjeTematikaKey, errors);
		return false;
	}
	
	
	private void addError(IntervalOdgovor odgovor, PitanjeTematikaKey pitanjeTematikaKey, Errors errors)
	{
		String message;
		// With zero allowed decimals the shorter format takes only min and max; otherwise the
		// decimal count is passed as the third format argument.
		if (odgovor.getBrojDecimala() == 0)
		{
			message = MessageFormat.format(Messages.INTERVAL_BR_DECIMALA_0_FMT, 
					odgovor.getMin(), odgovor.getMax() );
		}
		else
		{
			message = MessageFormat.format(Messages.INTERVAL_FMT, 
					odgovor.getMin(), odgovor.getMax(), odgovor.getBrojDecimala());
		}
		errors.addError(pitanjeTematikaKey, message);
	}
	
	
	private boolean checkBrojDecimala(String broj, int maxBrojDecimala)
	{
		String decimale = "";
		// Splitting on a literal dot: "3.14" gives two parts and 2 decimals; "5." gives one part
		// because split drops trailing empty strings, so it counts as 0 decimals; ".5" gives an
		// empty first part and 1 decimal.
		String[] split = broj.trim().split("\\.");
		
		if (split.length == 2)
		{
			decimale = split[1];
		}
		else if (split.length == 1)
		{
			decimale = "";
		}
		else
		{
			// Text with more than one dot is rejected outright.
			return false;
		}
		
		// Example: "2.345" with maxBrojDecimala 2 has 3 decimals and fails; exponent forms such as
		// "1e5" have no dot and count as 0 decimals.
		return decimale.length() <= maxBrojDecimala;
	}

	
	private boolean canParseDouble(String str)
	{
		try
		{
			Double.parseDouble(str);
			return true;
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
	}
	
	
	private boolean checkRange(double broj, int min, int max)
	{
		// Both bounds are inclusive and the int bounds widen to double: with min 1 and max 5, 5.0
		// passes and 5.01 fails.
		return (broj >= min && broj <= max);
	}

}
