package util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Where a cancelled progress dialog goes: its tag names what was cancelled and is shown to the
 * user; an empty tag goes nowhere.
 */
public class DialogRouter {

    public static void route(Context context, Object data, String tag) {
        if (TextUtils.isEmpty(tag)) return;
        Toast.makeText(context, tag, Toast.LENGTH_SHORT).show();
    }
}
