/*
 * Collects validation messages in two places: per-question lists keyed by PitanjeTematikaKey, and
 * a list of global messages about the whole anketa. Validators only append, and callers query by
 * key or overall.
 */
package hr.pelveza.anketa.data.validation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Klasa koja čuva poruke pogrešaka.
 */
public class Errors implements Serializable
{
	/** Greške za svako pitanje i pripadajuću tematiku */
	private Map<PitanjeTematikaKey, List<String>> errors = new HashMap<PitanjeTematikaKey, List<String>>();
	
	/** Greške koje se odnose na anketu u cjelini (minimalno jedno ispunjeno pitanje) */
	private List<String> globalErrors = new ArrayList<String>();
	
	
	public boolean hasErrors()
	{
		// A key enters the map only through addError, together with its message, so any map entry
		// means at least one error.
		return errors.size() > 0 || globalErrors.size() > 0;
	}
	
	
	public boolean hasErrors(PitanjeTematikaKey pitanjeTematikaKey)
	{
		return errors.containsKey(pitanjeTematikaKey);
	}
	
	
	public List<String> getErrors(PitanjeTematikaKey pitanjeTematikaKey)
	{
		List<String> msgs = errors.get(pitanjeTematikaKey);
		// A missing key yields a fresh empty list that is not stored, so adding to it records
		// nothing.
		if (msgs == null)
		{
			msgs = new ArrayList<String>();
		}
		return msgs;
	}
	
	
	public void addError(PitanjeTematikaKey pitanjeTematikaKey, String msg)
	{
		List<String> msgs = errors.get(pitanjeTematikaKey);
		// The first message for a key creates and stores its list; later messages append, and
		// duplicates are kept.
		if (msgs == null)
		{
			msgs = new ArrayList<String>();
			errors.put(pitanjeTematikaKey, msgs);
		}
		msgs.add(msg);
	}

	
	public void addGlobalError(String msg)
	{
		globalErrors.add(msg);
	}

	
	public List<String> getGlobalErrors()
	{
		// Returns the internal list itself, so the caller's changes affect this object.
		return globalErrors;
	}
}
