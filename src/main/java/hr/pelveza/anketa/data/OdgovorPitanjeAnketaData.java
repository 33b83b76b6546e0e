/*
 * Mutable holder that pairs a question with a standard answer, an interval answer and a computed
 * answer text. Each is filled on its own through a setter and stays null until set. The class
 * defines no equals or hashCode, so instances compare by identity. Unlike the other classes here,
 * it is not Serializable.
 */
package hr.pelveza.anketa.data;

public class OdgovorPitanjeAnketaData {
	
	private Pitanje pitanje;
	private StandardniOdgovor standardniOdgovor;
	private IntervalOdgovor intervalOdgovor;
	private String izracunatiOdgovor;
	
	public void setPitanje(Pitanje pitanje) {
		this.pitanje = pitanje;
	}
	public StandardniOdgovor getStandardniOdgovor() {
		return standardniOdgovor;
	}
	public void setStandardniOdgovor(StandardniOdgovor standardniOdgovor) {
		this.standardniOdgovor = standardniOdgovor;
	}
	public Pitanje getPitanje() {
		return pitanje;
	}
	public IntervalOdgovor getIntervalOdgovor() {
		return intervalOdgovor;
	}
	public void setIntervalOdgovor(IntervalOdgovor intervalOdgovor) {
		this.intervalOdgovor = intervalOdgovor;
	}
	public String getIzracunatiOdgovor() {
		return izracunatiOdgovor;
	}
	public void setIzracunatiOdgovor(String izracunatiOdgovor) {
		this.izracunatiOdgovor = izracunatiOdgovor;
	}
	

}
