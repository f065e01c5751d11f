package app.device;

import com.calnorio.hiddroid.database.entity.AppInformation;

/**
 * 选中则对该应用隐藏root: the checked apps are kept as AppInformation rows.
 */
public class RootHideFragment extends AppCheckFragment<AppInformation> {

    public RootHideFragment() {
        super(AppInformation.class, AppInformation::getPackageName,
                (packageName, appName) -> new AppInformation(null, packageName, appName));
    }

    public static RootHideFragment newInstance(String param1, String param2) {
        return new RootHideFragment();
    }
}
