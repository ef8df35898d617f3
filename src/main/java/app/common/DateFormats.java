/*
 * One shared formatter for 14-digit local-time stamps: year, month, day, 24-hour hour, minute,
 * second.
 */
package app.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    public static DateFormat TIMESTAMP_FORMAT;

    static {
        TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    }

}
