package hr.pelveza.anketa.dao;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.exception.AnketaException;

import java.util.Date;
import java.util.List;

public interface AnketaDaoV2 {

	public Integer getImaKorisnikAnketeUTijeku(String jmbag, String oznOsoba, Integer sifVu,Date datum) throws AnketaException;
	
	public List<Anketa> getAnketeUTijeku(String jmbag, String oznOsoba, Integer sifVu, Date datum) throws AnketaException;
	
	public List<Predmet> getAnketeUTijekuDrugiNivoPredmet(String oznOsoba, String jmbag, Integer sifVu,Integer akGodina, Short sifStatus, String oznVrstaIspit, Short rbrVrstaIspit, Date datum)throws AnketaException;
	
	public List<StudijSmjer> getAnketeUTijekuDrugiNivoStudijSmjer(String oznOsoba, String jmbag, Integer sifVu,Integer akGodina, Short sifStatus, String oznVrstaIspit, Short rbrVrstaIspit, Date datum)throws AnketaException;
	
	public List<Element> getSastavAnketeDohvatiElemente(int sifAnketa)throws AnketaException;

	public List<OdgovorPitanjeAnketaData> getSastavAnketeDohvatiPitanja(int sifElement)throws AnketaException;
	
	public List<PodaciVrNastPitanjeAnketaData> getSastavAnketeDohvatiTematike(String jmbag,  String oznOsoba, Integer sifVu, Integer akGodina, Short sifStatus, String oznVrstaIspit, Short rbrVrstaIspit,  Integer predmetSifPredmet, Short tipVrstaIspitanika, Short sifVrstaIspitanika, Date datum )throws AnketaException;

	public void provjeriMozePristupitiAnketi(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstnast,
			Short rbrVrstaIspitanika, Integer sifStudijSmjer, Short sifVrstaIspitanika, Short sifStatus, Date datum) throws AnketaException;

	//insert 
	
	public Integer insertPristupnikAnketaDoOdgovora(String jmbag,  String oznOsoba, Integer sifVu, Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast, Short rbrVrstaIspitanika, Integer sifStudijSmjer, Short sifVrstaIspitanika, Short sifStatus)
			throws AnketaException;

	//insert
	public void insertOdgovorPitanjeAnketa(Integer sifPristupnika, Integer sifAnketa, Integer sifPitanja, Short rbrPitanja,
			String oznTipPitanja, Short rbrOdgovora, Short tipOdgovora, Integer sifOdgovora, Short rbrStavke,
			Short rbrPodstavke, String tekstOdgovora, String vrijednostOdgovora, String napomena, Integer sifPredmeta,
			Integer sifNastavnika, String oznNastavnika) throws AnketaException;

}
