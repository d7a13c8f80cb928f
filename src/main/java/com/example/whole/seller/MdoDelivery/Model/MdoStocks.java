package com.example.whole.seller.MdoDelivery.Model;

import com.example.whole.seller.Delivery.Model.Stocks;

// One SKU of the current stock
public class MdoStocks extends Stocks {

    public MdoStocks(String id, String skuId, String skuName, String pcs, String ctn) {
        super(id, skuId, skuName, pcs, ctn);
    }
}
