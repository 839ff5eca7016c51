/*
 * Holds one data source shown on the provider screen: its provider type, a brand label taken from
 * that type, an activation flag, a logo resource and an id. BY_TYPE_DISPLAY_RANK orders instances
 * by their type's display rank, and equals and hashCode compare all five fields.
 */
package com.zalronor.android.m002_data_sources;

import com.google.common.base.Objects;

import java.util.Comparator;

public class DataSourcesData {
    public static final Comparator<DataSourcesData> BY_TYPE_DISPLAY_RANK = new Comparator<DataSourcesData>()
    {
        @Override
        public int compare(final DataSourcesData o1, final DataSourcesData o2) {
        // Only the sign of the rank difference matters; for ranks 3 and 1 the difference is 2, so
        // the method returns 1 and o1 sorts after o2.
        int a = o1.getType().getDisplayRank() - o2.getType().getDisplayRank();
        if (a < 0) {
            return -1;
        }
        if (a > 0) {
            return 1;
        }
        return 0;
        }
    };
    private int id;
    private String  brand;
    private boolean activated;
    private int     logo;
    private Providers type;

    /**
     * A source built here starts deactivated with logo 0 and, as with every constructor, id 0; the
     * brand is the type's toString text.
     */
    public DataSourcesData(final Providers type){
        this.type = type;
        brand     = type.toString();
        activated = false;
        logo      = 0;
    }
    public DataSourcesData(final Providers type, final boolean activated, final int logoId){
        this.type = type;
        brand     = type.toString();
        this.activated = activated;
        logo      = logoId;
    }
    public String getBrand() {
        return brand;
    }

    public void setBrand(
        final String brand
    ) {
        this.brand = brand;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(
        final boolean activated
    ) {
        this.activated = activated;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(
        final int logo
    ) {
        this.logo = logo;
    }

    public Providers getType() {
        return type;
    }

    public void setType(
        final Providers type
    ) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(
        final int id
    ) {
        this.id = id;
    }

    @Override
    public boolean equals(
        final Object o
    ) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        final DataSourcesData that = (DataSourcesData) o;
        // Providers is an enum, as the fragment's switch on it requires, so == compares the
        // constants directly.
        return  id   == that.id && activated == that.activated && logo == that.logo &&
                Objects.equal(brand, that.brand) && type == that.type;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so every setter changes the hash; an instance changed
        // while held in a hash-based collection is not found under its old hash.
        return Objects.hashCode(id, brand, activated, logo, type);
    }
}
