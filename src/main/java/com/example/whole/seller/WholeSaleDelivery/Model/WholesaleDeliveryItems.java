package com.example.whole.seller.WholeSaleDelivery.Model;

// The id and name of a spinner item
public class WholesaleDeliveryItems {

    private final String id;
    private final String name;

    public WholesaleDeliveryItems(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
