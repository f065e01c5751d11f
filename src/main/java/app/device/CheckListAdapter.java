package app.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.hiddroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list that the drawer's feature pages show: a title and a detail per row, with a check box
 * where the page lets rows be chosen. A tap on a row goes to the page's listener.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.RowHolder> {

    public static class Row {
        public final String title;
        public final String detail;
        /** What the row stands for (scan result, device, sensor, app), read back on a tap. */
        public final Object tag;
        public boolean checked;

        public Row(String title, String detail, Object tag, boolean checked) {
            this.title = title;
            this.detail = detail;
            this.tag = tag;
            this.checked = checked;
        }
    }

    public interface OnRowClickListener {
        void onRowClick(Row row, int position);
    }

    final List<Row> rows = new ArrayList<>();
    private final boolean checkable;
    private final OnRowClickListener listener;

    public CheckListAdapter(boolean checkable, OnRowClickListener listener) {
        this.checkable = checkable;
        this.listener = listener;
    }

    public void setRows(List<Row> newRows) {
        rows.clear();
        rows.addAll(newRows);
        notifyDataSetChanged();
    }

    /** Checks the one chosen row and unchecks the others. */
    public void checkOnly(Row chosen) {
        for (Row row : rows) {
            row.checked = row == chosen;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row, parent, false);
        return new RowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Row row = rows.get(position);
        holder.titleText.setText(row.title);
        holder.detailText.setText(row.detail);
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(row.checked);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onRowClick(rows.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView detailText;
        private final CheckBox checkBox;

        RowHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_row_title);
            detailText = itemView.findViewById(R.id.tv_row_detail);
            checkBox = itemView.findViewById(R.id.cb_row_check);
        }
    }
}
