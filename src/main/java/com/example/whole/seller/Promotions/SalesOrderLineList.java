/*
 * A mutable list of order lines that can reduce the quantity of a given SKU across all matching
 * lines.
 */
package com.example.whole.seller.Promotions;

import java.util.ArrayList;

public class SalesOrderLineList{

    ArrayList<SalesOrderLine> salesOrderLineArray;

    public SalesOrderLineList(){
        salesOrderLineArray = new ArrayList<>();
    }

    public ArrayList<SalesOrderLine> getSalesOrderLineArray() {
        return salesOrderLineArray;
    }

    public void setSalesOrderLineArray(ArrayList<SalesOrderLine> salesOrderLineArray) {
        this.salesOrderLineArray = salesOrderLineArray;
    }

    public void add(SalesOrderLine salesOrderLine){
        this.salesOrderLineArray.add(salesOrderLine);
    }

    /**
     * Every line with the SKU is reduced by the full qty, so duplicate lines each lose it. A SKU
     * that is not present changes nothing.
     */
    public void subtrackSKU(int skuId, int qty){
        for(SalesOrderLine salesOrderLine : salesOrderLineArray){
            if(salesOrderLine.getSkuId() == skuId){
                salesOrderLine.subQty(qty);
            }
        }
    }
}
