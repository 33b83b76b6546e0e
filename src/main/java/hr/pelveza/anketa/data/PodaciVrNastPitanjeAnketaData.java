/*
 * Mutable holder that pairs a question code with a VrstaNastaveIzvodjacPredmetData value and a
 * computed answer string. It has only getters and setters, and every field starts as null and
 * accepts any value without checks.
 */
package hr.pelveza.anketa.data;

public class PodaciVrNastPitanjeAnketaData {
	
	private Integer sifPitanje;
	private VrstaNastaveIzvodjacPredmetData vrstaNastaveIzvodjacPredmetData;
	private String izracunatiOdgovor;
	
	public Integer getSifPitanje() {
		return sifPitanje;
	}
	public void setSifPitanje(Integer sifPitanje) {
		this.sifPitanje = sifPitanje;
	}
	public VrstaNastaveIzvodjacPredmetData getVrstaNastaveIzvodjacPredmetData() {
		return vrstaNastaveIzvodjacPredmetData;
	}
	public void setVrstaNastaveIzvodjacPredmetData(VrstaNastaveIzvodjacPredmetData vrstaNastaveIzvodjacPredmetData) {
		this.vrstaNastaveIzvodjacPredmetData = vrstaNastaveIzvodjacPredmetData;
	}
	public String getIzracunatiOdgovor() {
		return izracunatiOdgovor;
	}
	public void setIzracunatiOdgovor(String izracunatiOdgovor) {
		this.izracunatiOdgovor = izracunatiOdgovor;
	}

}
