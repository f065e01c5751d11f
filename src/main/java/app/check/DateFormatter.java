/*
 * Formats an epoch time in milliseconds with a SimpleDateFormat the caller supplies, so the
 * pattern and locale stay the caller's choice.
 */
package app.check;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    /**
     * @param millis time in milliseconds
     */
    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
