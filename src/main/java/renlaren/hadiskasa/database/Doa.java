package renlaren.hadiskasa.database;

/**
 * One row of the hadith: the Arabic text and its Persian translation.
 */
public class Doa {
    private final String arabi;
    private final String farsi;

    public Doa(String arabi, String farsi) {
        this.arabi = arabi;
        this.farsi = farsi;
    }

    public String getarabi() {
        return arabi;
    }

    public String getfarsi() {
        return farsi;
    }
}
