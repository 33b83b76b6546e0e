/*
 * Template for validators: validate throws IllegalArgumentException when the key's pitanje has an
 * answer type this validator does not support, and otherwise delegates to doValidate.
 */
package hr.pelveza.anketa.data.validation;

import hr.pelveza.anketa.data.Pitanje;

public abstract class BasePitanjeValidator implements PitanjeValidator
{
	
	@Override
	public boolean validate(PitanjeTematikaKey pitanjeTematikaKey, Errors errors)
	{
		Pitanje pitanje = pitanjeTematikaKey.getPitanje();
		
		if (!supports(pitanje.getTipOdgovorData()))
		{
			throw new IllegalArgumentException(pitanje.toString());
		}
		
		return doValidate(pitanjeTematikaKey, errors);
	}
	
	
	protected abstract boolean doValidate(PitanjeTematikaKey pitanjeTematikaKey, Errors errors);

}
