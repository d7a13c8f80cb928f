/*
 * Robolectric tests that need no server. One writes, updates and reads message rows through the
 * app's content provider using the ContentResolver; the other checks the date and number helpers.
 */
package com.example.whole.seller.SyncDone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    @Test
    public void rowsGoInThroughTheProviderAndComeBackUpdated() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Both message rows start with read_flag put as the string "1". The cursor below reads it
        // back with getInt as 1.
        for (String[] msg : new String[][]{{"1", "Stock arrives Monday"}, {"2", "New promotion"}}) {
            ContentValues values = new ContentValues();
            values.put("column_id", msg[0]);
            values.put("subject", msg[1]);
            values.put("read_flag", "1");
            resolver.insert(DataContract.tbldMessage.CONTENT_URI, values);
        }
        ContentValues read = new ContentValues();
        read.put("read_flag", 2);
        // The selection matches only column_id 2, so the update reports exactly one changed row.
        assertEquals(1, resolver.update(DataContract.tbldMessage.CONTENT_URI, read, "column_id=?", new String[]{"2"}));

        // Sorting by column_id puts message 1 first, which keeps flag 1, and message 2 second,
        // which now reads 2.
        Cursor cursor = resolver.query(DataContract.tbldMessage.CONTENT_URI, new String[]{"subject", "read_flag"},
                null, null, "column_id");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Stock arrives Monday", cursor.getString(0));
        assertEquals(1, cursor.getInt(1));
        cursor.moveToNext();
        assertEquals(2, cursor.getInt(1));
        cursor.close();
    }

    @Test
    public void helpersKeepTheirRules() {
        // The current date is formatted as a four-digit year, then two-digit month and day, joined
        // by hyphens.
        assertTrue(SSCalendar.getCurrentDate().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertNotEquals(Maths.getUniqueNumber(), Maths.getUniqueNumber());
        assertTrue(Maths.isInteger("2"));
        assertFalse(Maths.isInteger("2.5"));
        // isInteger accepts "2" and rejects both a decimal and the empty string.
        assertFalse(Maths.isInteger(""));
    }
}
