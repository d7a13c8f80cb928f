package com.example.whole.seller.RetailerDelivery.Model;

import com.example.whole.seller.Delivery.Model.DeliveryItems;

// The id and name of a spinner item
public class RetailerDeliveryItems extends DeliveryItems {

    public RetailerDeliveryItems(String id, String name) {
        super(id, name);
    }
}
