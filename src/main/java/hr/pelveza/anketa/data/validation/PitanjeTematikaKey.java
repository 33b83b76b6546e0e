/*
 * Immutable pair of a pitanje and a tematika, used as the map key in Errors so that messages for
 * one question under different tematike stay apart. equals and hashCode both use only these two
 * fields, through their own equals and hashCode, which keeps HashMap lookups consistent.
 */
package hr.pelveza.anketa.data.validation;

import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.util.EqualsHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PitanjeTematikaKey implements Serializable
{
	private final Pitanje pitanje;
	private final TematikaAnketaElement tematika;
	
	
	public PitanjeTematikaKey(Pitanje pitanje, TematikaAnketaElement tematika)
	{
		this.pitanje = pitanje;
		this.tematika = tematika;
	}


	public Pitanje getPitanje()
	{
		return pitanje;
	}


	public TematikaAnketaElement getTematika()
	{
		return tematika;
	}

	
	
	@Override
	public boolean equals(Object o)
	{
		// The cast below runs only after EqualsHelper's check passes.
		if (!EqualsHelper.checkClassNullAndInstance(this, o))
		{
			return false;
		}
		
		PitanjeTematikaKey other = (PitanjeTematikaKey) o;
		
		return new EqualsBuilder()
				.append(this.pitanje, other.getPitanje())
				.append(this.tematika, other.getTematika())
				.isEquals();
	}
	
	
	@Override
	public int hashCode()
	{
		// Uses the same two fields as equals, so equal keys share a hash. HashCodeBuilder requires
		// both constructor numbers to be odd, and 1 and 17 are.
		return new HashCodeBuilder(1, 17)
			.append(pitanje)
			.append(tematika)
			.toHashCode();
	}
	
	
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("pitanje", pitanje)
				.append("tematika", tematika)
				.toString();
	}
}
