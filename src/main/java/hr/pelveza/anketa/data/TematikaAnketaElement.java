package hr.pelveza.anketa.data;

import java.io.Serializable;

/**
 * Klasa koju nasljedjuju elementi tematike na anketi
 * 
 */
public abstract class TematikaAnketaElement implements Serializable {


    private Status status;
    private final VrstaObjektProcjeneData vrstaObjektProcjeneData;

    public TematikaAnketaElement(VrstaObjektProcjeneData vrstaObjektProcjeneData)
    {
        this.vrstaObjektProcjeneData = vrstaObjektProcjeneData;
    }

    public Status getStatus()
    {
        return status;
    }

    public void setStatus(Status status)
    {
        this.status = status;
    }


    public VrstaObjektProcjeneData getVrstaObjektProcjeneData()
    {
        return vrstaObjektProcjeneData;
    }

    /**
     * Metoda koja vraca <code>true</code>, ako element tematike anketa moze da
     * se ponavlja (npr. predmet koji se izvodi sa vise nastavnika)
     * 
     * @return vraca <code>true</code>, ako element moze da se ponavlja,
     *         <code>false</code> inace.
     */
    public abstract boolean isZaPonavljanje();


    /**
     * Vraca jedinstveni identifikator elementa
     * 
     * @return jedinstveni identifikator elementa
     */
    public abstract String getId();


    /**
     * Vraca naziv vrste objekta procjene
     * 
     * @return naziv vrste objekta procjene
     */
    public String getDisplayName() {
        return vrstaObjektProcjeneData.getOpisVrObjektProcjenaData();
    }


    /**
     * Vraca tekst koji se prikazuje za element
     * 
     * @return tekst koji se prikazuje
     */
    public abstract String getDisplayText();

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();


}
