/*
 * Mutable value of one answer for one element: a selection flag that stays false until set, and a
 * text that starts null. Without equals it compares by identity.
 */
package hr.pelveza.anketa.data;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class OdgovorValue implements Serializable {
    private boolean selected = false;
    private String txtValue;
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getTxtValue() {
		return txtValue;
	}
	public void setTxtValue(String txtValue) {
		this.txtValue = txtValue;
	}

	public String toString() {
		return ( new ToStringBuilder(this) ).append("selected", selected)
											.append("txtValue", txtValue)
											.toString();
	}
}
