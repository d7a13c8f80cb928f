/*
 * Holds one route row as plain mutable fields with getters and setters and no logic of its own.
 * Each constructor fills a different subset of fields, so any field a caller did not pass stays
 * null, or zero for count.
 */
package com.example.whole.seller.TodaysRoute.RouteModel;

public class Route {

    String column_id;
    String route;
    int count;
    String market_code;
    String outlet_name;

    /**
     * Only route and count are set; column_id, market_code and outlet_name stay null.
     */
    public Route(String route, int count) {
        this.route = route;
        this.count = count;
    }

    public Route(String route, int count, String market_code) {
        this.route = route;
        this.count = count;
        this.market_code = market_code;
    }

    /**
     * Sets every field except count, which stays 0.
     */
    public Route(String column_id, String route, String market_code, String outlet_name) {
        this.column_id = column_id;
        this.route = route;
        this.market_code = market_code;
        this.outlet_name = outlet_name;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
