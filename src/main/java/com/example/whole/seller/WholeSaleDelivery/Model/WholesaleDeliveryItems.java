package com.example.whole.seller.WholeSaleDelivery.Model;

import com.example.whole.seller.Delivery.Model.DeliveryItems;

// The id and name of a spinner item
public class WholesaleDeliveryItems extends DeliveryItems {

    public WholesaleDeliveryItems(String id, String name) {
        super(id, name);
    }
}
