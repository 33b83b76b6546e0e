/*
 * Loads the surveys a respondent may take, builds the full structure of one survey, and saves the
 * respondent's answers, with every database call going to the AnketaDao. Reading a survey runs in
 * two stages: getAnketeUTijeku lists the surveys, and getAnketeUTijekuDrugiNivo lists the courses
 * or study tracks one survey can be taken for. dohvatiSastavAnkete then fills an Anketa in a fixed
 * order: elements build the tree, questions are filled into that tree, and, for course surveys,
 * teaching-type/lecturer topics are added to questions. spremiOdgovoreAnkete runs the access
 * check, inserts one respondent record and then writes one row per filled answer and topic, all
 * under that record's key.
 */
package hr.pelveza.anketa.service;

import hr.pelveza.anketa.dao.AnketaDao;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.AnketaSemestar;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Grupa;
import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.Odgovor;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.OdgovorValue;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.PoredakOdgovorData;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.PozicijaTekstOdgovorData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.Status;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VisokoUciliste;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.util.AnketaModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

@Deprecated
public class AnketaService {
    /**
     * Holds the single data-access object behind every query and insert here; it is set by the
     * constructor and can be replaced later through setAnketaDao.
     */
    private AnketaDao anketaDao;
    /**
     * Shared by all instances; every debug message is guarded by isDebugEnabled, so the message
     * strings are built only when debug logging is on.
     */
    private static Logger logger = Logger.getLogger(AnketaService.class);


    public AnketaService(AnketaDao anketaDao) {
        this.anketaDao = anketaDao;
    }

    /**
     *
     * imaKorisnikAnketeUTijeku
     * pomoću ove funkcije provjerava se postoji li makar jedna anketa u tijeku za danog korisnika
     *
     * @param ispitanik
     * @return true ako postoji barem jedna anketa u tijeku, false ako ne postoji
     * @throws AnketaException
     */
    public boolean getImaKorisnikAnketeUTijeku(Ispitanik ispitanik) throws AnketaException{
        // Gets the count from the DAO and maps any value above zero to true; zero or a negative
        // count gives false.
        Integer postojiAnketa = null;
        if(logger.isDebugEnabled()){
            logger.debug("Sad sam u AnketaService.imaKorisnikAnketeUTijeku()");
        }
        postojiAnketa=anketaDao.getImaKorisnikAnketeUTijeku(ispitanik);
        if(postojiAnketa>0){
            return true;
        } else {
            return false;
        }
    }

    /**
     *
     * dohvatiAnketeUTijeku
     * pomoću ove funkcije dohvaćamo sve ankete u tijeku za danog korisnika
     *
     * @param ispitanik
     * @return Listu anketa koje su u tijeku za dane parametre
     * @throws AnketaException
     */
    public List<Anketa> getAnketeUTijeku(Ispitanik ispitanik) throws AnketaException {
        // listaAnketa holds the DAO rows, and konacnaListaAnketa gets each of them after it has
        // been filled in, in the same order.
        List<Anketa> listaAnketa = new ArrayList<Anketa>();
        List<Anketa> konacnaListaAnketa = new ArrayList<Anketa>();
        if(logger.isDebugEnabled()){
            logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijeku()");
        }
        // Only the respondent's jmbag, person mark and institution code are sent to the DAO, not
        // the Ispitanik object itself.
        listaAnketa = anketaDao.getAnketeUTijeku(ispitanik.getJmbag(), ispitanik.getOznOsoba(), ispitanik.getSifVu());
        for(Anketa anketa : listaAnketa){
            // Each returned survey keeps a reference to the respondent, and spremiOdgovoreAnkete
            // later reads the jmbag, person mark and institution code from it.
            anketa.setIspitanik(ispitanik);
            // Replaces the survey's object-of-evaluation type with a new instance built only from
            // its code, so any other data the DAO row carried on that object is dropped.
            anketa.setVrstaObjektProcjeneData(new VrstaObjektProcjeneData(anketa.getVrstaObjektProcjeneData().getSifVrObjektProcjenaData()));
            // For institution-wide surveys there is no second level to choose, so the respondent's
            // own institution (code and name) becomes the survey's topic and inherits the survey's
            // status.
            if (anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VISOKO_UCILISTE))) {
                VisokoUciliste visokoUciliste = new VisokoUciliste(ispitanik.getSifVu(), ispitanik.getNazivVu());
                visokoUciliste.setStatus(anketa.getStatus());
                anketa.addTematika(visokoUciliste);
            }
            konacnaListaAnketa.add(anketa);
        }
        return konacnaListaAnketa;
    }

    /**
     *
     * dohvatiAnketeUTijekuDrugiNivo
     * funkcija koja ažurira drugi nivo prilikom prikaza ankete
     *
     * @param anketa
     * @return Listu tematikaAnketaElementa
     * @throws AnketaException
     */
    public List<TematikaAnketaElement> getAnketeUTijekuDrugiNivo(Anketa anketa) throws AnketaException{
        List<TematikaAnketaElement> tematikaAnketaElement = new ArrayList<TematikaAnketaElement>();
        if (logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijekuDrugiNivo()");
        }
        // Branches on the object-of-evaluation type: courses for course surveys, study tracks for
        // study surveys.
        if (anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
            tematikaAnketaElement=getAnketeUTijekuDrugiNivoPredmeti(anketa);
        } else if (anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ))) {
            tematikaAnketaElement=getAnketeUTijekuDrugiNivoSmjerovi(anketa);
        } else {
            // Any other type, including institution surveys, yields null rather than an empty
            // list, so callers must check for null.
            tematikaAnketaElement = null;
        }
        return tematikaAnketaElement;
    }

    /**
     *
     * dohvatiAnketeUTijekuDrugiNivoPredmeti
     * pomoću ove funkcije dohvaćamo listu predmeta za koje se pojedina anketa može ispunjavati
     *
     * @param anketa
     * @return Listu tematikaAnketaElementa
     * @throws AnketaException
     */
    public List<TematikaAnketaElement> getAnketeUTijekuDrugiNivoPredmeti(Anketa anketa) throws AnketaException{
        List<TematikaAnketaElement> tematikaAnketaElementList = new ArrayList<TematikaAnketaElement>();
        List<Predmet> predmetLista = new ArrayList<Predmet>();
        if (logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijekuDrugiNivoPredmeti()");
        }
        // The whole survey is passed, so the DAO chooses the filter fields it needs.
        predmetLista = anketaDao.getAnketeUTijekuDrugiNivoPredmet(anketa);
        for(Predmet p : predmetLista){

            Status status = p.getStatus();
            // Copies only the course code, name, delivery number and delivery-component number
            // into a new Predmet, then carries the row's status over on the next line.
            Predmet predmet = new Predmet(p.getSifPred(), p.getNazPred(), p.getRbrIzvedba(), p.getRbrKompIzvPred());
            predmet.setStatus(status);
            tematikaAnketaElementList.add(predmet);
        }
        return tematikaAnketaElementList;
    }

    /**
     *
     * dohvatiAnketeUTijekuDrugiNivoSmjerovi
     * pomoću ove funkcije dohvaćamo listu smjerova za koje se pojedina anketa može ispunjavati
     *
     * @param anketa
     * @return Listu tematikaAnketaElementa
     * @throws AnketaException
     */
    public List<TematikaAnketaElement> getAnketeUTijekuDrugiNivoSmjerovi(Anketa anketa) throws AnketaException{
        List<TematikaAnketaElement> tematikaAnketaElementList = new ArrayList<TematikaAnketaElement>();
        List<StudijSmjer> studijSmjerLista = new ArrayList<StudijSmjer>();
        if (logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.dohvatiAnketeUTijekuDrugiNivoSmjerovi()");
        }
        // Each row becomes a new StudijSmjer holding only the track code, the name and the row's
        // status.
        studijSmjerLista = anketaDao.getAnketeUTijekuDrugiNivoStudijSmjer(anketa);
        for(StudijSmjer ss : studijSmjerLista){
            Status status = ss.getStatus();
            StudijSmjer studijSmjer = new StudijSmjer(ss.getSifSmjer(), ss.getNazSmjer());
            studijSmjer.setStatus(status);
            tematikaAnketaElementList.add(studijSmjer);
        }
        return tematikaAnketaElementList;
    }

    /**
     *
     * dohvatiSastavAnkete
     * pomoću ove funkcije se dohvaćaju elementi ankete, pitanja i tematike
     *
     * @param anketa
     * @return Dohvaćeni elementi ankete, pitanja i tematike jedne ankete
     * @throws AnketaException
     */
    public Anketa dohvatiSastavAnkete(Anketa anketa) throws AnketaException {
        if (logger.isDebugEnabled()){
            logger.debug("Sad sam u AnketaService.dohvatiSastavAnkete()");
        }
        // Order matters: getPitanja looks up Pitanje objects that getElemente placed in the tree,
        // and getTematike reads the answer type and answer that getPitanja set.
        getElemente(anketa);
        getPitanja(anketa);
        // Teaching-type/lecturer topics exist only for course surveys; for other types, questions
        // keep only what getPitanja gave them.
        if (anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
            getTematike(anketa);
        }
        // The helper's result replaces the local reference, so the caller must use the returned
        // Anketa and not the one it passed in.
        anketa = (Anketa) AnketaModelHelper.ukloniSveElementeZaKojeNijePostavljenaTematika(anketa);
        return anketa;
    }

    /**
     *
     * dohvatiElemente
     * pomoću ove funkcije dohvaćaju se elementi ankete smješteni na bilo kojoj razini
     *
     * @param anketa
     * @throws AnketaException
     */
    private void getElemente(Anketa anketa) throws AnketaException{
        List<Element> elementLista = new ArrayList<Element>();
        Element element;
        if (logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.dohvatiElemente()");
        }
        // Fetches all element rows under the survey's key, and each row describes one element
        // together with its sub-elements.
        elementLista = anketaDao.getSastavAnketeDohvatiElemente(anketa.getSifElement());
        for(Element e : elementLista){
            // Resolves the row's parent inside the survey as built so far by earlier rows; for the
            // survey row itself the found element is not used.
            element = AnketaModelHelper.getElementBySifElement(e.getNadElement().getSifElement(), anketa);
            // The survey's own row only copies prefix and before/after descriptions onto the
            // Anketa and adds no children.
            if (e.getTipElementData().equals(new TipElementData(TipElementData.ANKETA))) {
                anketa.setPrefiks(e.getPrefiks());
                anketa.setOpisPrije(e.getOpisPrije());
                anketa.setOpisPoslije(e.getOpisPoslije());
            } else if (e.getTipElementData().equals(new TipElementData(TipElementData.GRUPA))) {
                for (Element pe : e.getPodElementLista()) {
                    // Each sub-element becomes a Grupa that uses the sub-element's key together
                    // with the parent row's name, descriptions, evaluation type, ordinal and
                    // prefix, and it is attached under the resolved parent.
                    Grupa grupa = new Grupa(pe.getSifElement(),e.getNaziv(),e.getOpisPrije(),e.getOpisPoslije(), e.getVrstaObjektProcjeneData(),
                                                e.getRbrElement(), e.getPrefiks());
                    element.addPodElement(grupa);
                }
            } else if (e.getTipElementData().equals(new TipElementData(TipElementData.PITANJE))) {
                for (Element pe : e.getPodElementLista()) {
                    // Questions are created the same way, as Pitanje objects keyed by the
                    // sub-element with the row's text and metadata, so that getPitanja can find
                    // them later by key.
                    Pitanje pitanje = new Pitanje(pe.getSifElement(), e.getNaziv(), e.getOpisPrije(), e.getOpisPoslije(), e.getVrstaObjektProcjeneData(),
                                e.getRbrElement(), e.getPrefiks());
                    element.addPodElement(pitanje);
                }
            }
        }
    }

    /**
     *
     * dohvatiPitanja
     * uz pitanja dohvaćamo sve odgovore koji su im pridruženi
     *
     * @param anketa
     * @throws AnketaException
     */
    private void getPitanja(Anketa anketa) throws AnketaException{
        List<OdgovorPitanjeAnketaData> odgovorPitanjeAnketaDataLista = new ArrayList<OdgovorPitanjeAnketaData>();
        if (logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.dohvatiPitanja()");
        }
        // Each row pairs one question with one of its answers, so a question with several offered
        // options appears in several rows and receives several answers.
        odgovorPitanjeAnketaDataLista = anketaDao.getSastavAnketeDohvatiPitanja(anketa.getSifElement());
        for(OdgovorPitanjeAnketaData e : odgovorPitanjeAnketaDataLista){
            Integer sifPoredakOdgovorData = null;
            PoredakOdgovorData pod = null;
            // The answer ordering is optional and stays null when the row has none, whereas the
            // text-position code is read without a check.
            if (e.getPitanje().getPoredakOdgovorData() != null) {
                sifPoredakOdgovorData = e.getPitanje().getPoredakOdgovorData().getSifPoredakOdgovorData();
                pod = new PoredakOdgovorData(sifPoredakOdgovorData);
            }

            Integer sifPozicijaTekstOdgovorData = e.getPitanje().getPozicijaTekstOdgovorData().getSifPozicijaTekstOdgovorData();
            PozicijaTekstOdgovorData ptod = new PozicijaTekstOdgovorData(sifPozicijaTekstOdgovorData);
            // The cast requires that the key in this row was created as a Pitanje by getElemente.
            Pitanje pitanje = (Pitanje) AnketaModelHelper.getElementBySifElement(e.getPitanje().getSifElement(), anketa);
            pitanje.setTipOdgovorData(e.getPitanje().getTipOdgovorData());
            // Flags are stored as strings, and only exactly "D" gives true; any other value gives
            // false. The same rule applies to visibility and to whether free text is required.
            pitanje.setOdgovorObavezan(e.getPitanje().getOdgovorObavezanString().equals("D") ? true : false);
            pitanje.setPozicijaOdgovorData(e.getPitanje().getPozicijaOdgovorData());
            pitanje.setPoredakOdgovorData(pod);
            pitanje.setPozicijaTekstOdgovorData(ptod);
            pitanje.setDozvBrOdgov(e.getPitanje().getDozvBrOdgov());
            pitanje.setVidljivo(e.getPitanje().getVidljivoString().equals("D") ? true : false);
            // A question whose evaluation type matches the survey's type takes the survey's
            // topics. Any other question starts with none, and for course surveys getTematike then
            // adds teaching-type/lecturer topics.
            if (pitanje.getVrstaObjektProcjeneData().equals(anketa.getVrstaObjektProcjeneData())) {
                pitanje.setTematike(anketa.getTematike());
            } else {
                pitanje.clearTematike();
            }

            // Offered-choice, free-text and computed questions all get a StandardniOdgovor built
            // from the row's standard-answer part. Interval questions get an IntervalOdgovor, and
            // any other type gets no answer at all.
            if (e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH)) ||
                    e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.SLOBODNI_TEKST)) ||
                    e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI))) {
                //dodaj standardni
                Integer sifPozicijaSlobodanTekst = e.getStandardniOdgovor().getPozicijaSlobodanTekstData().getSifPozicijaSlobodanTekstData();
                PozicijaSlobodanTekstData pstd = new PozicijaSlobodanTekstData(sifPozicijaSlobodanTekst);
                StandardniOdgovor standardniOdgovor = new StandardniOdgovor(e.getStandardniOdgovor().getRbrOdgovor(),
                                                                             e.getStandardniOdgovor().getTekstPonudjeniOdgovor(),
                                                                             pstd, e.getStandardniOdgovor().getSlobodanTekstObavezanString().equals("D") ? true : false,
                                                                             e.getStandardniOdgovor().getSirinaSlobodanTekst(),
                                                                             e.getStandardniOdgovor().getVisinaSlobodanTekst(),
                                                                             e.getStandardniOdgovor().getRbrUListi());
                // A computed answer is preset only when the question evaluates the survey's own
                // topic, and the DAO's precomputed text is stored under that topic as the answer
                // value.
                if (e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI))
                        && pitanje.getVrstaObjektProcjeneData().equals(anketa.getVrstaObjektProcjeneData())) {
                    OdgovorValue odgovorValue = new OdgovorValue();
                    odgovorValue.setTxtValue(e.getIzracunatiOdgovor());
                    standardniOdgovor.putOdgovorValue(anketa.getTematika(), odgovorValue);
                }
                pitanje.addOdgovor(standardniOdgovor);
            } else if (e.getPitanje().getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.VRIJEDNOST_INTERVAL))) {
                //dodaj intervalni odgovor
                IntervalOdgovor intervalOdgovor = new IntervalOdgovor(e.getIntervalOdgovor().getMin(),
                                                                        e.getIntervalOdgovor().getMax(),
                                                                        e.getIntervalOdgovor().getBrojDecimala());
                pitanje.addOdgovor(intervalOdgovor);
            }
        }
    }

    /**
     *
     * dohvatiTematike
     * pomoću ove funkcije dohvaćaju se tematike koje su pridružene pitanju
     *
     * @param anketa
     * @throws AnketaException
     */
    private void getTematike(Anketa anketa) throws AnketaException {
        // The cast relies on this method being called only for course surveys, whose topic is a
        // Predmet.
        Predmet predmet = (Predmet) anketa.getTematika();
        List<PodaciVrNastPitanjeAnketaData> podaciVrNastPitanjeAnketaDataLista = new ArrayList<PodaciVrNastPitanjeAnketaData>();
        if (logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.dohvatiTematike()");
        }
        podaciVrNastPitanjeAnketaDataLista = anketaDao.getSastavAnketeDohvatiTematike(anketa, predmet);
        for(PodaciVrNastPitanjeAnketaData e : podaciVrNastPitanjeAnketaDataLista) {
            Pitanje pitanje = (Pitanje) AnketaModelHelper.getElementBySifElement(e.getSifPitanje(), anketa);
            // The topic key joins the survey's course identifiers (code, delivery, component) with
            // the row's teaching type, group, lecturer mark and display name.
            VrstaNastaveIzvodjacPredmetData vrstaNastaveIzvodjacPredmetData = new VrstaNastaveIzvodjacPredmetData(predmet.getSifPred(), predmet.getRbrIzvedba(), predmet.getRbrKompIzvPred(),
                    e.getVrstaNastaveIzvodjacPredmetData().getOznakaVrstaNastave(), e.getVrstaNastaveIzvodjacPredmetData().getNazivVrstaNastave(),
                    e.getVrstaNastaveIzvodjacPredmetData().getOznGrupa(), e.getVrstaNastaveIzvodjacPredmetData().getOznOsoba(), e.getVrstaNastaveIzvodjacPredmetData().getImePrezimeTitula());
            // Each row adds one topic to its question, so one question evaluated for three
            // lecturers ends up with three topics and, later, up to three saved answers.
            pitanje.addTematika(vrstaNastaveIzvodjacPredmetData);
            if (pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.PROGRAMSKI))) {
                OdgovorValue odgovorValue = new OdgovorValue();
                odgovorValue.setTxtValue(e.getIzracunatiOdgovor());
                // For computed questions, the precomputed text is stored per lecturer topic on the
                // question's answer, which getPitanja must already have created.
                pitanje.getOdgovor().putOdgovorValue(vrstaNastaveIzvodjacPredmetData, odgovorValue);
            }
        }
    }

    /**
     *
     * spremiOdgovoreAnkete
     * pomoću ove funkcije spremaju se svi odgovori jedne ankete
     *
     * @param anketa
     * @throws AnketaException
     */
    public void spremiOdgovoreAnkete(Anketa anketa) throws AnketaException {
        if(logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.spremiOdgovoreAnkete()");
        }

        //prvo ocitati sve potrebne objekte
        Ispitanik ispitanik = anketa.getIspitanik();
        // Term data (academic year, teaching element mark and ordinal) comes from the survey,
        // while identity comes from the respondent attached in getAnketeUTijeku.
        AnketaSemestar anketaSemestar = anketa.getAnketaSemestar();
        TematikaAnketaElement tematikaAnkete = anketa.getTematika();
        String jmbag = ispitanik.getJmbag();
        String oznOsoba = ispitanik.getOznOsoba();
        Integer sifVU = ispitanik.getSifVu();
        Integer sifAnketa = anketa.getSifElement();
        Short akGodina = anketaSemestar.getAkGodina();
        String oznElUstNast = anketaSemestar.getOznElUstNast();
        Short rbrElUstNast = anketaSemestar.getRbrElUstNast();
        // These stay null unless the survey type fills them: courses fill the three course fields,
        // study tracks fill sifSmjer, and institution surveys fill none.
        Short sifSmjer = null;
        Integer sifPred = null;
        Short rbrIzvedba = null;
        Short rbrKompIzvPred = null;
        if (anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
            Predmet predmet = (Predmet) tematikaAnkete;
            sifPred = predmet.getSifPred();
            rbrIzvedba = predmet.getRbrIzvedba();
            rbrKompIzvPred = predmet.getRbrKompIzvPred();
        } else if (anketa.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ))) {
            StudijSmjer studijSmjer = (StudijSmjer) tematikaAnkete;
            sifSmjer = studijSmjer.getSifSmjer();
        }
        // The access check runs before any insert, and it receives the same eleven values that the
        // respondent record is inserted with.
        this.provjeriMozePristupitiAnketi(jmbag, oznOsoba, sifVU, sifAnketa, akGodina, oznElUstNast, rbrElUstNast,
                                sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred);
        // The DAO returns the new respondent record's key, and every answer row written below
        // refers to it.
        Integer sifPristupnikAnAnketa = anketaDao.insertPristupnikAnketaDoOdgovora(jmbag, oznOsoba, sifVU, sifAnketa, akGodina,
                                                oznElUstNast, rbrElUstNast, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred);

        // Every question found by the helper is saved under the same respondent key, whatever
        // depth it sits at in the group tree.
        for (Pitanje pitanje : AnketaModelHelper.getPitanjaRekurzivno(anketa)) { //dohvati rekurzivno sva pitanja
            this.spremiOdgovor(sifPristupnikAnAnketa, pitanje, sifVU, sifAnketa, akGodina, oznElUstNast, rbrElUstNast);
        }
    }

    /**
     *
     * provjeriMozePristupitiAnketi
     * provjera se može li korisnik s informacijama iz parametara funkcije pristupiti anketi
     *
     * @param jmbag
     * @param oznOsoba
     * @param sifVu
     * @param sifAnketa
     * @param akGodina
     * @param oznElUstNast
     * @param rbrElUstNast
     * @param sifSmjer
     * @param sifPred
     * @param rbrIzvedba
     * @param rbrKompIzvPred
     * @throws AnketaException
     */
    private void provjeriMozePristupitiAnketi(String jmbag, String oznOsoba, Integer sifVu, Integer sifAnketa, Short akGodina,
                                              String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred, Short rbrIzvedba,
                                              Short rbrKompIzvPred) throws AnketaException{
        if(logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.provjeriMozePristupitiAnketi()");
        }
        // Only forwards the arguments to the DAO and returns nothing, so the outcome of the check
        // can surface here only as an AnketaException.
        anketaDao.provjeriMozePristupitiAnketi(jmbag, oznOsoba, sifVu, sifAnketa, akGodina, oznElUstNast, rbrElUstNast,
                                            sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred);
    }

    /**
     *
     * spremiOdgovor
     * pomoću ove funkcije se provjerava jesu li svi potrebni podaci ispunjeni
     * a zatim se pokreće spremanje odgovor u bazu podataka
     *
     * @param sifPristupnikAnAnketa
     * @param pitanje
     * @param sifVU
     * @param sifAnketa
     * @param akGodina
     * @param oznElUstNast
     * @param rbrElUstNast
     * @throws AnketaException
     */
    private void spremiOdgovor(Integer sifPristupnikAnAnketa, Pitanje pitanje, Integer sifVU, Integer sifAnketa, Short akGodina,
                                String oznElUstNast, Short rbrElUstNast) throws AnketaException{
        if (logger.isDebugEnabled()) {
            logger.debug("Sad sam u AnketaService.spremiOdgovor()");
        }
        // Loops over every answer and every topic of the question, for example two offered options
        // and three lecturers give up to six insert attempts.
        for (Odgovor odgovor : pitanje.getOdgovori()) {
            for (TematikaAnketaElement tematikaPitanja : pitanje.getTematike()) {
                OdgovorValue odgovorValue = odgovor.getOdgovorValue(tematikaPitanja);
                // Answers the helper reports as not filled for this topic are skipped, so nothing
                // is written for them.
                if (!AnketaModelHelper.isOdgovorIspunjen(odgovor, tematikaPitanja)) {
                    continue;
                }
                // Reset on every pass so that key fields from the previous topic never leak into
                // the next row.
                Short sifSmjer = null;
                Integer sifPred = null;
                Short rbrIzvedba = null;
                Short rbrKompIzvPred = null;
                String oznVrNast = null;
                String oznGrupa = null;
                String oznOsobaI = null;
                Integer sifPitanje = null;
                Integer rbrOdgovor = null;
                String tekstOdgovor = null;
                // The question's evaluation type, not the survey's, decides how the topic is cast
                // and which key fields are filled; only the teaching-type/lecturer case also fills
                // teaching type, group and person.
                if (pitanje.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.PREDMET))) {
                    //objekt procjene je Predmet
                    Predmet predmet = (Predmet) tematikaPitanja;
                    sifPred = predmet.getSifPred();
                    rbrIzvedba = predmet.getRbrIzvedba();
                    rbrKompIzvPred = predmet.getRbrKompIzvPred();
                } else if (pitanje.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.STUDIJ))) {
                    //objekt procjene je StudijSmjer
                    StudijSmjer studijSmjer = (StudijSmjer) tematikaPitanja;
                    sifSmjer = studijSmjer.getSifSmjer();
                } else if (pitanje.getVrstaObjektProcjeneData().equals(new VrstaObjektProcjeneData(VrstaObjektProcjeneData.VRSTA_NASTAVE_IZVODJAC_PREDMET))) {
                    //objekt procjene je VrstaNastaveIzvodjacPredmetData
                    VrstaNastaveIzvodjacPredmetData izvodjacNastave = (VrstaNastaveIzvodjacPredmetData) tematikaPitanja;
                    sifPred = izvodjacNastave.getSifPred();
                    rbrIzvedba = izvodjacNastave.getRbrIzvedba();
                    rbrKompIzvPred = izvodjacNastave.getRbrKompIzvPred();
                    oznVrNast = izvodjacNastave.getOznakaVrstaNastave();
                    oznGrupa = izvodjacNastave.getOznGrupa();
                    oznOsobaI = izvodjacNastave.getOznOsoba();
                }
                // An option number is sent only for offered-choice questions, where each
                // StandardniOdgovor stands for one option; other types send a null rbrOdgovor.
                if (pitanje.getTipOdgovorData().equals(new TipOdgovorData(TipOdgovorData.IZBOR_PONUDJENIH))) {
                    StandardniOdgovor standardniOdgovor = (StandardniOdgovor) odgovor;
                    rbrOdgovor = standardniOdgovor.getRbrOdgovor();
                }
                // Any text value is sent as well, so a chosen option that also has free text is
                // stored with both the option number and the text.
                if (odgovorValue.getTxtValue() != null){
                    tekstOdgovor = odgovorValue.getTxtValue();
                }
                // The question key comes from the question itself, and every other argument is
                // either shared by the whole survey or filled in for this one topic above.
                anketaDao.insertOdgovorPitanjeAnketa(sifPristupnikAnAnketa, sifVU, sifAnketa, akGodina, oznElUstNast,
                        rbrElUstNast, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred, oznVrNast, oznGrupa, oznOsobaI,
                        pitanje.getSifElement(), rbrOdgovor, tekstOdgovor);
            }
        }
    }

    /**
     *
     * setAnketaDao
     * setter funkcija za DAO anketu
     *
     * @param anketaDao
     */
    public void setAnketaDao(AnketaDao anketaDao) {
        // Replaces the DAO for all later calls on this instance.
        this.anketaDao = anketaDao;
    }
}
