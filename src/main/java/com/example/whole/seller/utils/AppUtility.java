package com.example.whole.seller.utils;

import java.text.DecimalFormat;

public class AppUtility {

    // Report figures: thousands grouped, at most two decimals
    public static String formatNumber(double number) {
        return new DecimalFormat("#,##0.##").format(number);
    }
}
