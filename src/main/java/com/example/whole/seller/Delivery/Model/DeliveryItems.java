package com.example.whole.seller.Delivery.Model;

// The id and name of a spinner item
public class DeliveryItems {

    private final String id;
    private final String name;

    public DeliveryItems(String id, String name) {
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
