/*
 * Reads the active SKUs for a pack size and brand from the content provider's brand table and
 * turns each row into a Sku. The resolver comes from the Application, so the view model holds no
 * activity reference.
 */
package com.example.whole.seller.WholeSeller;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import android.content.ContentResolver;
import android.database.Cursor;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.WholeSeller.Model.Sku;

import java.util.ArrayList;
import java.util.List;

public class SkuViewModel extends AndroidViewModel {
    private final ContentResolver resolver;

    public SkuViewModel(Application application) {
        super(application);
        resolver = application.getContentResolver();

    }

    /**
     * Returns an empty list when nothing matches. Example: packId "3" and brandId "7" return only
     * the rows with pack_size_id 3, brand_id 7 and status 1.
     */
    public List<Sku> getSkuList(String packId, String brandId) {
       List<Sku> skuList = new ArrayList<>();
       // The DISTINCT keyword travels inside the first column name, and the order of this array
       // fixes the cursor indexes 0 to 5 read below.
       String[] projection = {"DISTINCT sku_id", "sku_name",
       "sku_price", "brand_id", "pack_size_id", "sku_ctn_size"};

        String where = "pack_size_id = ?"
                + " AND brand_id = ? AND status = 1";
        String[] selectionArgs = {packId, brandId};

        Cursor cursor = resolver.query(DataContract.tblBrand.CONTENT_URI, projection, where, selectionArgs, null);
        if(cursor.moveToFirst()) {
            do {
                String skuId = cursor.getString(0);
                String skuName = cursor.getString(1);
                String skuPrice = cursor.getString(2);
                String brId = cursor.getString(3);
                String packIds = cursor.getString(4);
                String ctnSize = cursor.getString(5);

                // The Sku constructor takes the name before the id, which is the reverse of the
                // cursor order.
                Sku sku = new Sku(skuName, skuId, skuPrice, brId, packIds, ctnSize);
                skuList.add(sku);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return skuList;
    }
}
