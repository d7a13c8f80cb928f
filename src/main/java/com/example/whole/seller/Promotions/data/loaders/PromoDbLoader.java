/*
 * Runs one promotion database operation off the main thread and reports its result to an optional
 * listener. The caller passes an operation code from DaoHelper as the first parameter. For insert,
 * delete, search and edit it also passes an argument as the second, and doInBackground casts it to
 * the type that branch expects. Only FETCH_ALL and SEARCH return data; the other branches yield
 * null.
 */
package com.example.whole.seller.Promotions.data.loaders;

import android.content.Context;
import android.os.AsyncTask;

import com.example.whole.seller.Promotions.data.entity.PromotionOrderLineDbModel;
import com.example.whole.seller.Promotions.data.helpers.AppDb;
import com.example.whole.seller.Promotions.data.helpers.DaoHelper;
import com.example.whole.seller.Promotions.data.helpers.DbLoaderInterface;

import java.lang.ref.WeakReference;
import java.util.List;

import static com.example.whole.seller.Promotions.data.helpers.DaoHelper.DELETE;
import static com.example.whole.seller.Promotions.data.helpers.DaoHelper.DELETE_ALL;
import static com.example.whole.seller.Promotions.data.helpers.DaoHelper.EDIT;
import static com.example.whole.seller.Promotions.data.helpers.DaoHelper.FETCH_ALL;
import static com.example.whole.seller.Promotions.data.helpers.DaoHelper.INSERT_ALL;
import static com.example.whole.seller.Promotions.data.helpers.DaoHelper.SEARCH;

public class PromoDbLoader extends AsyncTask<Object, Void, Object> {
    /**
     * Held weakly so a pending task does not keep the caller's Context alive. It is read once at
     * the start of doInBackground.
     */
    private WeakReference<Context> weakContext;
    /**
     * Optional; if it is never set, the result is dropped.
     */
    private DbLoaderInterface dbLoaderInterface;


    public PromoDbLoader(Context context) {
        weakContext = new WeakReference<>(context);
    }

    public void setDbLoaderInterface(DbLoaderInterface dbLoaderInterface) {
        this.dbLoaderInterface = dbLoaderInterface;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DaoHelper appDb=null;
        Context context;
        context = weakContext.get();
        // The code is unboxed from an Integer. An unknown code matches no branch, and the task
        // returns null.
        int op = (int) params[0];
        if (op == INSERT_ALL) {
            List<PromotionOrderLineDbModel> allPromoLines=(List<PromotionOrderLineDbModel>) params[1];
            appDb = AppDb.getAppDb(context);
            appDb.getUserDao().insertAll(allPromoLines);
        }
         else if (op == FETCH_ALL) {
            appDb = AppDb.getAppDb(context);
            return appDb.getUserDao().getAll();
        }
        else if (op== DELETE) {
            PromotionOrderLineDbModel promoLine = (PromotionOrderLineDbModel) params[1];
            appDb = AppDb.getAppDb(context);
            appDb.getUserDao().delete(promoLine);
        }
        else if (op== SEARCH) {
            // The promo id must be passed as an Integer, or the cast throws.
            int promoId = (int) params[1];
            appDb = AppDb.getAppDb(context);

            return appDb.getUserDao().findAllPromoById(promoId);
        }
        else if (op==EDIT){
            PromotionOrderLineDbModel promoOrderLineDbModel=(PromotionOrderLineDbModel) params[1];
            appDb = AppDb.getAppDb(context);
            appDb.getUserDao().update(promoOrderLineDbModel);
        }
        else if (op==DELETE_ALL){
            appDb = AppDb.getAppDb(context);
            appDb.getUserDao().clearAll();
        }



        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so the listener may update the UI.
        if (dbLoaderInterface!=null){
            dbLoaderInterface.onFinished(result);
        }
    }
}
