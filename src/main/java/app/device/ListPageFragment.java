package app.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.hiddroid.R;

import app.base2.BaseFragment;
import app.base3.HostActivity;

/**
 * A drawer page listing CheckListAdapter rows, with a text shown when there is nothing to list.
 */
abstract class ListPageFragment extends BaseFragment<HostActivity> implements CheckListAdapter.OnRowClickListener {

    protected CheckListAdapter adapter;
    protected TextView emptyText;

    protected void setUpList(boolean checkable) {
        emptyText = rootView.findViewById(R.id.tv_list_empty);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CheckListAdapter(checkable, this);
        recyclerView.setAdapter(adapter);
    }

    protected void showEmpty(int textId) {
        emptyText.setText(textId);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_list;
    }
}
