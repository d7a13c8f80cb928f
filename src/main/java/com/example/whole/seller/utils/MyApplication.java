/*
 * Application class that installs MultiDex before anything else, keeps a static reference to
 * itself for getInstance, and can delete the contents of the app's data directory except the "lib"
 * entry.
 */
package com.example.whole.seller.utils;

import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;
import android.util.Log;

import java.io.File;

public class MyApplication extends Application {



    private static MyApplication instance;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes from secondary dex files
        // loadable before any application code uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public void clearApplicationData() {
        File cache = getCacheDir();
        // The parent of the cache directory is the app's data directory; every entry in it except
        // "lib" is passed to deleteFile.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteFile(new File(appDir, s));
                    Log.d("gjhfgjhdgf","-> " + s);

                }
            }
        }
    }
    /**
     * Deletes files recursively but never calls delete on a directory, so emptied folders remain.
     * The recursive call comes before the && so that every child is tried even after one fails.
     * The result is true only if every file deletion succeeded, and a null argument returns true.
     */
    public static  boolean deleteFile(File file) {
        boolean deletedAll = true;
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    deletedAll = deleteFile(new File(file, children[i])) && deletedAll;
                }
            } else {
                deletedAll = file.delete();
            }
        }

        return deletedAll;
    }

}
