package com.example.whole.seller.MdoDelivery.Model;

import com.example.whole.seller.Delivery.Model.DeliveryItems;

// The id and name of a spinner item
public class MdoDeliveryItems extends DeliveryItems {

    public MdoDeliveryItems(String id, String name) {
        super(id, name);
    }
}
