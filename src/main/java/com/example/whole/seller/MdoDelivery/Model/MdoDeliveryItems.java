package com.example.whole.seller.MdoDelivery.Model;

// The id and name of a spinner item
public class MdoDeliveryItems {

    private final String id;
    private final String name;

    public MdoDeliveryItems(String id, String name) {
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
