package quamelio.bengalitext.bengalionphoto;

import java.util.Objects;

/**
 * One list item: a quote's text and its view type (1 is an ad row, 2 a text row). Two items are
 * equal when both match, so a favourite read back from JSON is found with List.contains.
 */
public class Datum {
    private String shayari;
    private int viewType;

    public String getShayari() {
        return shayari;
    }

    public void setShayari(String shayari) {
        this.shayari = shayari;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Datum)) return false;
        Datum other = (Datum) o;
        return viewType == other.viewType && Objects.equals(shayari, other.shayari);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shayari, viewType);
    }
}
