package com.example.whole.seller.RetailerDelivery.Model;

// The id and name of a spinner item
public class RetailerDeliveryItems {

    private final String id;
    private final String name;

    public RetailerDeliveryItems(String id, String name) {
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
