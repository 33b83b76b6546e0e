/*
 * Declares a deprecated data-access contract for surveys. Lookups receive Anketa, Predmet or
 * Ispitanik objects, while the access check and the two inserts receive raw key fields. Every
 * method reports failure through the checked AnketaException.
 */
package hr.pelveza.anketa.dao;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.exception.AnketaException;

import java.util.List;

/**
 * Callers get deprecation warnings. AnketaDaoV2 declares methods of the same names that take key
 * fields and a Date instead of these objects.
 */
@Deprecated
public interface AnketaDao {

	/**
	 * The returned Anketa objects match the Anketa parameter of the two second-level lookups and
	 * of getSastavAnketeDohvatiTematike.
	 */
	public List<Anketa> getAnketeUTijeku(String jmbag, String oznOsoba, Integer sifVu) throws AnketaException;
	
	public List<Predmet> getAnketeUTijekuDrugiNivoPredmet(Anketa anketa)throws AnketaException;
	
	public List<StudijSmjer> getAnketeUTijekuDrugiNivoStudijSmjer(Anketa anketa)throws AnketaException;
	
	/**
	 * Keyed by a primitive int, so no null key can be passed here or to
	 * getSastavAnketeDohvatiPitanja.
	 */
	public List<Element> getSastavAnketeDohvatiElemente(int sifAnketa)throws AnketaException;

	public List<OdgovorPitanjeAnketaData> getSastavAnketeDohvatiPitanja(int sifElement)throws AnketaException;
	
	public List<PodaciVrNastPitanjeAnketaData> getSastavAnketeDohvatiTematike(Anketa anketa, Predmet predmet)throws AnketaException;

	public Integer getImaKorisnikAnketeUTijeku(Ispitanik ispitanik) throws AnketaException;
	
	/**
	 * Returns nothing, so a refused check can only surface as a thrown AnketaException.
	 * insertOdgovorPitanjeAnketa later takes the same key fields plus an Integer
	 * sifPristupnikAnAnketa.
	 */
	public void provjeriMozePristupitiAnketi(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast,
			Short sifSmjer, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred) throws AnketaException;

	//insert 
	
	public Integer insertPristupnikAnketaDoOdgovora(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa,
			Short akGodina, String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred,
			Short rbrIzvedba, Short rbrKompIzvPred) throws AnketaException;
	
	//insert
	public void insertOdgovorPitanjeAnketa(Integer sifPristupnikAnAnketa, Integer sifVu, Integer sifAnketa, Short akGodina,
			String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred, Short rbrIzvedba,
			Short rbrKompIzvPred, String oznVrNast, String oznGrupa, String oznOsobaIzvodjac, Integer sifPitanje,
			Integer rbrOdgovor, String tekstOdgovor) throws AnketaException;
	
}
