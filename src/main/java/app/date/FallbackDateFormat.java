/*
 * DateFormat that parses by trying a fixed list of strategies in order and keeping the first that
 * succeeds, while always formatting as yyyy-MM-dd HH:mm:ss. The list tries the default pattern
 * first, then epoch milliseconds and yyyy-MM-dd. After those come the default locale's date-time,
 * date-only and time-only styles. DateFormat.parse(String) calls the overridden parse with a
 * position, which is the path DateParser uses.
 */
package app.date;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class FallbackDateFormat extends DateFormat {
    private ArrayList<ParseStrategy> strategies;
    private SimpleDateFormat defaultFormat;

    public FallbackDateFormat() {
        strategies = new ArrayList<ParseStrategy>();
        defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        strategies.add(new FormatParser(defaultFormat));
        // Epoch-milliseconds fallback: "0" gives the epoch instant, and non-numeric text becomes a
        // ParseException so the loop moves on.
        strategies.add(new ParseStrategy() {
            public Date parse(String source) throws ParseException {
                try {
                    return new Date(Long.parseLong(source));
                } catch (NumberFormatException e) {
                    throw new ParseException("Error parsing value", -1);
                }
            }
        });
        strategies.add(new FormatParser("yyyy-MM-dd"));
        strategies.add(new FormatParser(DateFormat.FULL, DateFormat.FULL));
        strategies.add(new FormatParser(DateFormat.LONG, DateFormat.LONG));
        strategies.add(new FormatParser(DateFormat.MEDIUM, DateFormat.MEDIUM));
        strategies.add(new FormatParser(DateFormat.SHORT, DateFormat.SHORT));
        strategies.add(new FormatParser(DateFormat.FULL, -1));
        strategies.add(new FormatParser(DateFormat.LONG, -1));
        strategies.add(new FormatParser(DateFormat.MEDIUM, -1));
        strategies.add(new FormatParser(DateFormat.SHORT, -1));
        strategies.add(new FormatParser(-1, DateFormat.FULL));
        strategies.add(new FormatParser(-1, DateFormat.LONG));
        strategies.add(new FormatParser(-1, DateFormat.MEDIUM));
        strategies.add(new FormatParser(-1, DateFormat.SHORT));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        // Every strategy sees the text from the position onward. DateFormat-based strategies may
        // match a leading part and ignore trailing characters.
        String s = source.substring(pos.getIndex());
        Date ret = null;
        for (ParseStrategy strat : strategies) {
            try {
                ret = strat.parse(s);
            } catch (ParseException e) {
                continue;
            }
            // Reached only when a strategy returned without throwing, so the first success wins.
            break;
        }
        // On failure the index stays where it was and the error index is set to it;
        // DateFormat.parse(String) then throws ParseException.
        if (ret == null) {
            pos.setIndex(pos.getIndex());
            pos.setErrorIndex(pos.getIndex());
        } else {
            // On success the whole remaining string counts as consumed, however much the strategy
            // actually read.
            pos.setIndex(source.length());
        }
        return ret;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        // Formatting always uses the default pattern, so formatted text is parsed back by the
        // first strategy, at second precision.
        return defaultFormat.format(date, toAppendTo, fieldPosition);
    }

    protected interface ParseStrategy {
        public Date parse(String source) throws ParseException;
    }

    protected static class FormatParser implements ParseStrategy {
        private DateFormat format;

        public FormatParser(String pattern) {
            format = new SimpleDateFormat(pattern);
        }

        public FormatParser(DateFormat format) {
            this.format = format;
        }

        /**
         * A negative style picks the date-only or time-only instance; (MEDIUM, -1) gives
         * getDateInstance(MEDIUM) in the default locale.
         */
        public FormatParser(int dateStyle, int timeStyle) {
            if (timeStyle < 0) {
                format = DateFormat.getDateInstance(dateStyle);
            } else if (dateStyle < 0) {
                format = DateFormat.getTimeInstance(timeStyle);
            } else {
                format = DateFormat.getDateTimeInstance(dateStyle, timeStyle);
            }
        }

        public Date parse(String source) throws ParseException {
            return format.parse(source);
        }
    }
}
