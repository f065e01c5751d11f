package app.display;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanHelper {

    /**
     * The text with every occurrence of part drawn in color; text without part comes back plain.
     */
    public static SpannableString colored(int color, String text, String part) {
        SpannableString span = new SpannableString(text);
        if (part == null || part.isEmpty()) return span;
        int start = text.indexOf(part);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(part, start + part.length());
        }
        return span;
    }
}
