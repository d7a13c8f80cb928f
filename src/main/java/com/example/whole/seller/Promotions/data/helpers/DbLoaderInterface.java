/*
 * Receives the result of a PromoDbLoader operation once it finishes.
 */
package com.example.whole.seller.Promotions.data.helpers;

public interface DbLoaderInterface {
    void onFinished(Object result);
}
