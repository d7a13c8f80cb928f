/*
 * Holds one outlet grade as id, code and name strings with getters only; CustomSpinnerForGrade
 * displays its name.
 */
package com.example.whole.seller.Outlet.Adapter;

public class OutletGrade {

    String grade_code,grade_name,grade_id;

    public String getGrade_id() {
        return grade_id;
    }

    /**
     * The constructor takes the id first, even though the fields are declared in code, name, id
     * order.
     */
    public OutletGrade(String grade_id,String grade_code,String grade_name)
    {

        this.grade_code = grade_code;
        this.grade_name = grade_name;
        this.grade_id = grade_id;

    }
    public String getGrade_code() {
        return grade_code;
    }

    public String getGrade_name() {
        return grade_name;
    }
}
