package app.device;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.entity.AppInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base2.BaseFragment;
import app.base3.HostActivity;
import app.database.DatabaseManager;

/**
 * 选中则对该应用隐藏root: the installed apps with a check each; a checked app is kept as an
 * AppInformation row, so it shows checked when the page opens again.
 */
public class RootHideFragment extends BaseFragment<HostActivity> implements CheckListAdapter.OnRowClickListener {

    private String param1;
    private String param2;
    private CheckListAdapter adapter;
    /** The stored rows by package name. */
    private final Map<String, AppInformation> chosen = new HashMap<>();

    public static RootHideFragment newInstance(String param1, String param2) {
        RootHideFragment fragment = new RootHideFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CheckListAdapter(true, this);
        recyclerView.setAdapter(adapter);

        for (AppInformation app : DatabaseManager.getLazySession().loadAll(AppInformation.class)) {
            chosen.put(app.getPackageName(), app);
        }
        List<CheckListAdapter.Row> rows = new ArrayList<>();
        for (ApplicationInfo app : installedApps) {
            rows.add(new CheckListAdapter.Row(packageManager.getApplicationLabel(app).toString(), app.packageName,
                    app, chosen.containsKey(app.packageName)));
        }
        adapter.setRows(rows);
        TextView emptyText = rootView.findViewById(R.id.tv_list_empty);
        emptyText.setText(R.string.page_apps_empty);
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRowClick(CheckListAdapter.Row row, int position) {
        String packageName = ((ApplicationInfo) row.tag).packageName;
        AppInformation stored = chosen.remove(packageName);
        if (stored != null) {
            DatabaseManager.getLazySession().delete(stored);
        } else {
            AppInformation app = new AppInformation(null, packageName, row.title);
            DatabaseManager.getLazySession().insert(app);
            chosen.put(packageName, app);
        }
        row.checked = stored == null;
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_list;
    }
}
