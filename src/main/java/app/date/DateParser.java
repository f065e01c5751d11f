/*
 * Adapts FallbackDateFormat to ValueParser<Date>, turning unparsable text into a ValueException
 * that keeps the ParseException as its cause.
 */
package app.date;

import app.error.ValueException;

import java.text.ParseException;
import java.util.Date;

public class DateParser implements ValueParser<Date> {

    private FallbackDateFormat fallbackFormat = new FallbackDateFormat();

    @Override
    public Date parse(String value) throws ValueException {
        try {
            return fallbackFormat.parse(value);
        } catch (ParseException e) {
            throw new ValueException("Invalid date: " + value, e);
        }
    }
}
