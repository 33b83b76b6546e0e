/*
 * Validates a whole anketa into one Errors object. It first records a global error when
 * AnketaModelHelper finds no filled answer. It then walks every pitanje gathered recursively and,
 * for each of its tematike, runs every PitanjeValidator whose supports accepts the pitanje's
 * answer type.
 */
package hr.pelveza.anketa.data.validation;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.util.AnketaModelHelper;

import java.util.List;

/**
 * Validator za cjelokupnu anketu.
 * Validira sva pitanja ankete.
 */
public class AnketaValidator
{
	private final Anketa anketa;

	/**
	 * A pitanje whose answer type is accepted by several of these validators is checked by each of
	 * them, and this array order sets the order of their messages.
	 */
	private final PitanjeValidator[] validators = new PitanjeValidator[] 
	{ 
			new PitanjeIntervalValidator(), 
			new PitanjePonudjeniValidator(),
			new PitanjeSlobodanTekstValidator()
	};
	
	
	public AnketaValidator(Anketa anketa)
	{
		this.anketa = anketa;
	}
	
	
	public Errors validate()
	{
		Errors errors = new Errors();
		
		// A missing answer does not stop validation: the per-question checks below still run and
		// add their errors alongside the global one.
		boolean ispunjenOdgovor = AnketaModelHelper.postojiIspunjenOdgovorBezProgramskih(anketa);
		
		if (!ispunjenOdgovor)
		{
			errors.addGlobalError(Messages.ANKETA_BAR_JEDAN_ODGOVOR_OBAVEZAN);
		}
		
		List<Pitanje> pitanja = AnketaModelHelper.getPitanjaRekurzivno(anketa);
		for (Pitanje pitanje : pitanja)
		{
			for (TematikaAnketaElement tematika : pitanje.getTematike())
			{
				// One key per pitanje and tematika pair, so a pitanje with three tematike is
				// validated three times and can collect errors under three separate keys.
				PitanjeTematikaKey pitanjeTematikaKey = new PitanjeTematikaKey(pitanje, tematika);
				// provjeri da li je pitanje ispravno odgovoreno
				for (PitanjeValidator validator : validators)
				{
					// The supports check comes first because validators built on
					// BasePitanjeValidator throw IllegalArgumentException for unsupported types.
					// The boolean returned by validate is ignored; results are read only from
					// errors.
					if (validator.supports(pitanje.getTipOdgovorData()))
					{
						validator.validate(pitanjeTematikaKey, errors);
					}
				}
			}
		}
		
		return errors;
	}

}
