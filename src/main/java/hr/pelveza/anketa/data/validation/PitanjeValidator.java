/*
 * Contract for per-question validators: supports selects by answer type, and validate adds
 * messages for one key to Errors.
 */
package hr.pelveza.anketa.data.validation;

import hr.pelveza.anketa.data.TipOdgovorData;

/**
 * Validator odgovora za specificno pitanje.
 */
public interface PitanjeValidator
{
	boolean validate(PitanjeTematikaKey pitanjeTematikaKey, Errors errors);
	
	boolean supports(TipOdgovorData tipOdgovorData);
	

}
