/*
 * An immutable record built by DbHelper.getSaved from one row of saved, with getters only.
 */
package m4;

/**
 * One record of the saved table: the PDF's name and the district, taluka and village it is for.
 */
public class SavedItem {
    private final int id;
    private final String name;
    private final String dist;
    private final String tah;
    private final String village;

    /**
     * The argument order matches the select order in getSaved. Because dist, tah and village are
     * all strings, swapping two of them would compile silently.
     */
    public SavedItem(int id, String name, String dist, String tah, String village) {
        this.id = id;
        this.name = name;
        this.dist = dist;
        this.tah = tah;
        this.village = village;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDist() {
        return dist;
    }

    public String getTah() {
        return tah;
    }

    public String getVillage() {
        return village;
    }
}
