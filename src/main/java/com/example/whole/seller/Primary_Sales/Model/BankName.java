/*
 * Pairs a numeric bank id with its name; both are fixed at construction and can only be read
 * afterwards.
 */
package com.example.whole.seller.Primary_Sales.Model;

public class BankName {
    private int id;
    private String bank_name;

    public BankName(int id, String bankName) {
        this.id = id;
        this.bank_name = bankName;
    }

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
