/*
 * Reads the package name and launcher label of the app that a given Context belongs to.
 */
package ads;

import android.content.Context;

public class PackageNameUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The application's label as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
