package com.example.whole.seller.Outlet.Model;

// One outlet of a list: its name and code
public class OutletDetails {

    private final String outletName;
    private final String outletCode;

    public OutletDetails(String outletName, String outletCode) {
        this.outletName = outletName;
        this.outletCode = outletCode;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getOutletCode() {
        return outletCode;
    }
}
