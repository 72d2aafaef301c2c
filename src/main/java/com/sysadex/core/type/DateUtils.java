package com.sysadex.core.type;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting helpers
 *
 */
public class DateUtils {

    /**
     * The short date pattern, such as 31/12/2026
     */
    private static final String SHORT_DATE_PATTERN = "dd/MM/yyyy";

    /**
     * Format the date in the short date pattern
     *
     * @param date
     * @return
     */
    public static String formatShortDate(Date date) {
        // SimpleDateFormat is not thread safe, so each call takes its own
        return new SimpleDateFormat(SHORT_DATE_PATTERN).format(date);
    }
}
