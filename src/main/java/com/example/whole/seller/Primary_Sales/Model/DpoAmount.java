/*
 * Pairs a name string with an amount string and keeps two int ids beside them. Only the name and
 * amount can be read back, and only the id and amount can be changed after construction.
 */
package com.example.whole.seller.Primary_Sales.Model;

public class DpoAmount {
    private int coulmnId;
    private int id;
    private String dpoName;
    private String amount;

    public DpoAmount(int coulmnId, int id, String dpoName, String amount) {
        this.coulmnId = coulmnId;
        this.id = id;
        this.dpoName = dpoName;
        this.amount = amount;
    }

    /**
     * This constructor leaves coulmnId and id at 0, because each is assigned its own current
     * value.
     */
    public DpoAmount(String dpoName, String amount) {
        this.coulmnId = coulmnId;
        this.id = id;
        this.dpoName = dpoName;
        this.amount = amount;
    }

    /**
     * The amount stays null here until setAmount is called.
     */
    public DpoAmount(int id, String dpoName) {
        this.id = id;
        this.dpoName = dpoName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDpoName() {
        return dpoName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
