/*
 * Carries one row of route or outlet data as strings, through four constructors that each fill a
 * different set of fields, and public getters and setters that read or replace the fields one at a
 * time. A field that a constructor does not take stays null, so a reader cannot assume that any
 * getter returns a value.
 */
package com.example.whole.seller.TodaysRoute.RouteModel;

public class RouteList {

    String column_id;
    String route;
    String market_code;
    String outlet_name;
    String code;
    String nostaus;
    /**
     * pcs and ctn are stored as text, so any arithmetic on them needs parsing first.
     */
    String pcs;
    String ctn;

    /**
     * This is the only constructor that sets all eight fields, and it takes them in declaration
     * order.
     */
    public RouteList(String column_id, String route, String market_code, String outlet_name, String code, String nostaus, String pcs, String ctn) {
        this.column_id = column_id;
        this.route = route;
        this.market_code = market_code;
        this.outlet_name = outlet_name;
        this.code = code;
        this.nostaus = nostaus;
        this.pcs = pcs;
        this.ctn = ctn;
    }

    /**
     * Sets only route and code; the other six fields stay null.
     */
    public RouteList(String route, String code) {
        this.route = route;
        this.code = code;
    }

    /**
     * Same as the two-argument form, plus nostaus.
     */
    public RouteList(String route, String code, String nostaus) {
        this.route = route;
        this.code = code;
        this.nostaus = nostaus;
    }

    /**
     * Fills only the outlet-level fields; column_id, route and market_code stay null.
     */
    public RouteList(String outlet_name, String code, String nostaus, String pcs, String ctn) {
        this.outlet_name = outlet_name;
        this.code = code;
        this.nostaus = nostaus;
        this.pcs = pcs;
        this.ctn = ctn;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getMarket_code() {
        return market_code;
    }

    public void setMarket_code(String market_code) {
        this.market_code = market_code;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public void setOutlet_name(String outlet_name) {
        this.outlet_name = outlet_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNostaus() {
        return nostaus;
    }

    public void setNostaus(String nostaus) {
        this.nostaus = nostaus;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }
}
