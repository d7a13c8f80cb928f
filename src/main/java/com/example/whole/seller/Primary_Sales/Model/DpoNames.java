/*
 * Holds an int id and a name string; the constructor sets both, and the getters and setters read
 * or replace them.
 */
package com.example.whole.seller.Primary_Sales.Model;

public class DpoNames {
    private int id;
    private String dpoName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDpoName() {
        return dpoName;
    }

    public void setDpoName(String dpoName) {
        this.dpoName = dpoName;
    }

    public DpoNames(int id, String dpoName) {
        this.id = id;
        this.dpoName = dpoName;
    }
}
