/*
 * Builds the app's SQLite schema from an XML asset instead of fixed SQL. Each <table> element's
 * tablename attribute names a table, and its text supplies the column definitions. onUpgrade drops
 * every listed table and then rebuilds them with onCreate, so an upgrade loses their rows.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class DBHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "whole_seller.db";
    /**
     * Raising this number runs onUpgrade on existing installs.
     */
    private static final int DATABASE_VERSION = 1;
    // The same file lists the tables that Day End empties
    private static final String TABLE_FILE = "create_table.xml";

    private final Context context;

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        NodeList tables = readTables();
        for (int i = 0; i < tables.getLength(); i++) {
            Element table = (Element) tables.item(i);
            // A local _id key always comes first: <table tablename="t">qty TEXT</table> gives
            // CREATE TABLE IF NOT EXISTS t (_id INTEGER PRIMARY KEY AUTOINCREMENT, qty TEXT).
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table.getAttribute("tablename")
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + table.getTextContent().trim() + ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NodeList tables = readTables();
        for (int i = 0; i < tables.getLength(); i++) {
            db.execSQL("DROP TABLE IF EXISTS " + ((Element) tables.item(i)).getAttribute("tablename"));
        }
        onCreate(db);
    }

    private NodeList readTables() {
        try (InputStream is = context.getAssets().open(TABLE_FILE)) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            return doc.getElementsByTagName("table");
        } catch (Exception e) {
            // A missing or malformed file stops the database from opening, rather than leaving it
            // without tables.
            throw new IllegalStateException("Cannot read " + TABLE_FILE, e);
        }
    }
}
