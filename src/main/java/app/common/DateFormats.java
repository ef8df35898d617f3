package app.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    public static DateFormat TIMESTAMP_FORMAT;

    static {
        // Only TIMESTAMP_FORMAT is kept; the other formats are created and dropped.
        new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        // Yields 14 digits, year through seconds, with no separators.
        TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
    }

}
