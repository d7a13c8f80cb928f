package com.example.whole.seller.MdoDelivery.Model;

// One SKU of the current stock
public class MdoStocks {

    private final String id;
    private final String skuId;
    private final String skuName;
    private final String pcs;
    private final String ctn;

    public MdoStocks(String id, String skuId, String skuName, String pcs, String ctn) {
        this.id = id;
        this.skuId = skuId;
        this.skuName = skuName;
        this.pcs = pcs;
        this.ctn = ctn;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPcs() {
        return pcs;
    }

    public String getCtn() {
        return ctn;
    }
}
