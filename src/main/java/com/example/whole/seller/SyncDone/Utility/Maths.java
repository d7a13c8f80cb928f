/*
 * Static helpers for prices, unique numbers and integer checks.
 */
package com.example.whole.seller.SyncDone.Utility;

import java.util.Locale;

public class Maths {

    private static long lastNumber;

    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    // A number from the clock, never the same twice in one run
    public static synchronized String getUniqueNumber() {
        // If the clock still reads 1000 after 1000 was returned, the next result is 1001.
        lastNumber = Math.max(System.currentTimeMillis(), lastNumber + 1);
        return String.valueOf(lastNumber);
    }

    public static boolean isInteger(String value) {
        try {
            // Null, decimals such as "1.5" and values beyond the int range all give false.
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
