package com.example.whole.seller.SyncDone.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SSCalendar {

    // The form of the server's dates and of the date pickers
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
