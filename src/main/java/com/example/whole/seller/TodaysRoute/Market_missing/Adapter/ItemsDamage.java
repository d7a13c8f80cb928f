/*
 * Mutable pair of a column id and a damage name. CustomSpinnerAdapter shows the name and tags each
 * spinner row with the whole object.
 */
package com.example.whole.seller.TodaysRoute.Market_missing.Adapter;

public class ItemsDamage {

    String Column_id, DamageName;

    public ItemsDamage(String column_id, String damageName) {
        Column_id = column_id;
        DamageName = damageName;
    }

    public String getColumn_id() {
        return Column_id;
    }

    public void setColumn_id(String column_id) {
        Column_id = column_id;
    }

    public String getDamageName() {
        return DamageName;
    }

    public void setDamageName(String damageName) {
        DamageName = damageName;
    }
}
