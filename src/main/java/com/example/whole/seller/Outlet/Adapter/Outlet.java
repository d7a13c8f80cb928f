/*
 * Holds one outlet category as three strings, an id, a name and a code, with getters only;
 * CustomSpinnerForOutlet shows its name.
 */
package com.example.whole.seller.Outlet.Adapter;

public class Outlet
{
    String cat_id,cat_name,cat_code;

    /**
     * Arguments go id, name, code; OutletChannel and OutletGrade take the code before the name.
     */
    public Outlet(String cat_id,String cat_name,String cat_code) {

        this.cat_id = cat_id;
        this.cat_name = cat_name;
        this.cat_code = cat_code;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_code() {
        return cat_code;
    }
}
