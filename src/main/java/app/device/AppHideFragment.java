package app.device;

import com.calnorio.hiddroid.database.entity.AppHideInformation;

/**
 * 选中则隐藏该应用: the checked apps are kept as AppHideInformation rows.
 */
public class AppHideFragment extends AppCheckFragment<AppHideInformation> {

    public AppHideFragment() {
        super(AppHideInformation.class, AppHideInformation::getPackageName,
                (packageName, appName) -> new AppHideInformation(null, packageName, appName));
    }

    public static AppHideFragment newInstance(String param1, String param2) {
        return new AppHideFragment();
    }
}
