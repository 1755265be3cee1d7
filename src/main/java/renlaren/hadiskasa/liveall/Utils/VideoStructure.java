/*
 * Holds one video entry as a mutable record: an int id, an int imgres, a text string, and three
 * link strings for high, medium and low, all set by the constructor and then read or replaced one
 * at a time.
 */
package renlaren.hadiskasa.liveall.Utils;

public class VideoStructure {
    /**
     * Fields are package-private, so other classes in this package can read or change them without
     * the getters and setters.
     */
    int id;
    int imgres;
    String text;

    String link_high;
    String link_medium;
    String link_low;

    /**
     * Stores each argument as given, with no checks, so null or empty strings are kept as they
     * are.
     */
    public VideoStructure(int id, int imgres, String text, String link_high, String link_medium, String link_low) {
        this.id = id;
        this.imgres = imgres;
        this.text = text;
        this.link_high = link_high;
        this.link_medium = link_medium;
        this.link_low = link_low;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgres() {
        return imgres;
    }

    public void setImgres(int imgres) {
        this.imgres = imgres;
    }

    public String getLink_high() {
        return link_high;
    }

    public void setLink_high(String link_high) {
        this.link_high = link_high;
    }

    public String getLink_low() {
        return link_low;
    }

    public void setLink_low(String link_low) {
        this.link_low = link_low;
    }

    public String getLink_medium() {
        return link_medium;
    }

    public void setLink_medium(String link_medium) {
        this.link_medium = link_medium;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
