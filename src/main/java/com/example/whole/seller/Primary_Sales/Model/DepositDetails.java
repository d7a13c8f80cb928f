/*
 * Holds one deposit record as plain mutable fields: the payment date, a database id, a payment
 * type id, the amount as text, a bank id and name, a cheque number and a cheque image string. It
 * can be created empty and filled through the setters, or filled in one step through the
 * eight-argument constructor. Nothing here validates, parses or converts a value; each setter
 * stores exactly what it is given.
 */
package com.example.whole.seller.Primary_Sales.Model;

public class DepositDetails {
    private String paymentDate;
    private int dbId;
    private int paymentTypeId;
    /**
     * The amount is held as text, so any parsing or arithmetic has to happen in the caller, and an
     * empty or non-numeric string is stored unchanged.
     */
    private String paymentAmount;
    private int bankId;
    private String bankName;
    private String chequeNo;
    private String chequeImage;

    /**
     * The int fields start at 0 and the String fields start at null until their setters are
     * called.
     */
    public DepositDetails() {

    }

    /**
     * Arguments are assigned in the order they are declared. Several neighbouring parameters share
     * a type (int, int or String, String), so swapping two of them would still compile.
     */
    public DepositDetails(String paymentDate, int dbId, int paymentTypeId, String paymentAmount, int bankId, String bankName, String chequeNo, String chequeImage) {
        this.paymentDate = paymentDate;
        this.dbId = dbId;
        this.paymentTypeId = paymentTypeId;
        this.paymentAmount = paymentAmount;
        this.bankId = bankId;
        this.bankName = bankName;
        this.chequeNo = chequeNo;
        this.chequeImage = chequeImage;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getChequeImage() {
        return chequeImage;
    }

    public void setChequeImage(String chequeImage) {
        this.chequeImage = chequeImage;
    }
}
