/*
 * Reuses the Delivery stock adapter for MDO rows. Since MdoStocks extends Stocks, the list is
 * copied into a new ArrayList of Stocks to fit the parent constructor.
 */
package com.example.whole.seller.MdoDelivery.Adapters;

import android.content.Context;

import com.example.whole.seller.Delivery.Adapters.stockClass;
import com.example.whole.seller.Delivery.Model.Stocks;
import com.example.whole.seller.MdoDelivery.Model.MdoStocks;

import java.util.ArrayList;
import java.util.List;

// The rows of the current stock: SKU, cases, pieces
public class MdostockClass extends stockClass {

    public MdostockClass(Context context, int resource, List<MdoStocks> objects) {
        super(context, resource, new ArrayList<Stocks>(objects));
    }
}
