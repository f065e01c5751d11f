/*
 * Shows the stored HistoryLocation rows in a searchable list and lets the user pick one, mark one
 * as the "moment" location, or delete one or all of them. onCreate first purges rows older than
 * the retention setting, then wires up the search box and the list. records holds the full
 * database list, while LocationAdapter.items holds the reordered copy that is on screen, and every
 * change to records is pushed through filterItems. Selection lives in each row's selected flag and
 * in selectedLocation, and onResume resets both. The confirm menu item returns the selected
 * coordinates to the caller as string extras through setResult.
 */
package com.calnorio.hiddroid.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.entity.HistoryLocationDbDao;

import app.base3.HostActivity;
import app.check.DialogFactory;
import app.check.EnvChecker;
import app.check.MainHandler;
import app.check.PreferenceHelper;
import app.database.DatabaseManager;
import app.display.SpanHelper;

import app.model.HistoryLocation;
import app.model.SelectedLocation;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements MsgHandler so the long-press confirm can post message 1 back to this activity and
 * trigger a reload after the moment flag changes.
 */
public class HistoryActivity extends HostActivity implements MainHandler.MsgHandler {
    /**
     * Built in initViews; it must exist before refreshList, handleMsg or onResume call filterItems
     * on it.
     */
    private LocationAdapter adapter = null;
    /**
     * The full, unfiltered list from the database. queryAllRecords replaces it, the delete paths
     * change it in place, and search always filters against it rather than against the adapter's
     * items.
     */
    private List<HistoryLocation> records = null;
    private RecyclerView recyclerView;
    private TextView noRecordText;
    private LinearLayout searchLinear;
    /**
     * Filled by a row click from that row's displayed coordinate text and cleared in onResume.
     * While null, the confirm item only shows a message.
     */
    private SelectedLocation selectedLocation = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    // 初始化 SearchView
    private void initSearchView() {
        SearchView searchView = findViewById(R.id.searchView);
        // Expands the view so the text field shows at once, then drops focus so the field does not
        // start focused.
        searchView.onActionViewExpanded();
        searchView.setSubmitButtonEnabled(false);
        searchView.setFocusable(false);
        searchView.clearFocus();
        removeSearchPlateBackground(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the default handling; all filtering happens in
                // onQueryTextChange.
                return false;
            }

            // 文本改变时触发，支持实时搜索
            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text filters by a case-sensitive substring match on address. For
                // example, "路" keeps every record whose address contains it. When nothing matches,
                // a message is shown and control falls through to show all records.
                if (!TextUtils.isEmpty(newText)) {
                    List<HistoryLocation> hlist = new ArrayList<>();
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).address.contains(newText)) {
                            hlist.add(records.get(i));
                        }
                    }
                    if (hlist.size() > 0) {
                        adapter.filterItems(newText, hlist);
                        return false;
                    } else {
                        EnvChecker.showMessage(HistoryActivity.this, "未搜索到指定内容");
                    }
                }
                // Reached for empty text or no matches. The full list is shown with the keyword
                // still passed, so highlighting clears for empty text.
                adapter.filterItems(newText, records);
                return false;
            }
        });
    }

    private void deleteExpiredRecords() {
        // The retention period is stored as a string preference and parsed as a double, so
        // fractional days work. A non-numeric value makes Double.parseDouble throw a
        // NumberFormatException out of onCreate.
        String daysText = (String) PreferenceHelper.getSharedValue(activity, "setting_pos_history", getResources().getString(R.string.setting_pos_history_default));
        double days = Double.parseDouble(daysText);

        // 计算保留时长（秒）
        long seconds = (long) (days * 24 * 60 * 60);

        // 查询需要删除的旧记录
        QueryBuilder<HistoryLocation> qb = DatabaseManager.getLazySession().queryBuilder(HistoryLocation.class);
        // Timestamps are compared in seconds. For example, with now at 200000 s and days "1"
        // (86400 s), the cutoff is 113600, and rows whose timestamp is less than that are selected
        // for deletion.
        qb.where(HistoryLocationDbDao.Properties.DB_COLUMN_TIMESTAMP.lt(Long.toString(System.currentTimeMillis() / 1000 - seconds)));
        List<HistoryLocation> oldRecords = DatabaseManager.getLazySession().list(qb);

        // 批量删除
        DatabaseManager.getLazySession().deleteList(oldRecords, HistoryLocation.class);
    }
    // 去除 SearchView 的下划线
    private void removeSearchPlateBackground(SearchView searchView) {
        try {
            // Reads SearchView's private mSearchPlate field by reflection. If the field is absent
            // or not accessible, the exception is only logged and the default background stays.
            Field searchPlateField = searchView.getClass().getDeclaredField("mSearchPlate");
            searchPlateField.setAccessible(true);
            View searchPlateView = (View) searchPlateField.get(searchView);
            searchPlateView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            Log.e("app_log", "setUnderLine: " + e.getMessage());
        }
    }

    private void refreshList() {
        // Loads on the calling thread between showDialog and releaseLoading, so the dialog covers
        // the database read.
        showDialog("正在加载数据,请稍候...", "");
        records = queryAllRecords();
        // An empty table hides the list and the search bar and shows the no-record text; otherwise
        // the reverse.
        if (records.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            searchLinear.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            searchLinear.setVisibility(View.VISIBLE);
            noRecordText.setVisibility(View.GONE);
        }
        // A null keyword turns off highlighting in the adapter.
        adapter.filterItems(null, records);
        releaseLoading();
    }

    private List<HistoryLocation> queryAllRecords() {
        // Assigns the field as well as returning it, so handleMsg can ignore the return value and
        // still see fresh data.
        records = DatabaseManager.getLazySession().loadAll(HistoryLocation.class);
        return records;
    }

    private void cleanExpiredRecords() {
        deleteExpiredRecords();
    }

    private void initViews() {
        noRecordText = findViewById(R.id.record_no_textview);
        searchLinear = findViewById(R.id.search_linear);
        recyclerView = findViewById(R.id.record_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be created before refreshList below, which calls adapter.filterItems. The adapter
        // is attached to the RecyclerView in onResume, not here.
        adapter = new LocationAdapter();  // 初始化适配器并设置列表项

        refreshList();
        // swipeCallback is a field initializer, so it is already built by the time onCreate runs.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void handleMsg(Message msg) {
        // Message 1 comes from the long-press confirm. Reloading moves the newly flagged moment
        // row to the top and refreshes its background; view visibility is left unchanged.
        if (msg.what == 1) {
            queryAllRecords();
            adapter.filterItems(null, records);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The purge runs before initViews so the first load already excludes expired rows.
        cleanExpiredRecords();
        initSearchView();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        MenuItem confirmItem = menu.findItem(R.id.action_right_his);
        // Both action items use expand listeners as tap handlers. Returning false from expand
        // keeps the item from expanding.
        deleteItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(@NonNull MenuItem item) {
                // With no records, no dialog is shown, only a message.
                if (records.size() > 0) {
                    DialogFactory.showWarningDialog(HistoryActivity.this, "确定要删除全部历史记录吗?", "", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The in-memory list and the views change only when deleteAll reports
                            // success. records is cleared in place because the adapter was filled
                            // from it.
                            boolean deleted = DatabaseManager.getLazySession().deleteAll(HistoryLocation.class);
                            if (deleted) {
                                records.clear();
                                adapter.filterItems(null, records);
                                noRecordText.setVisibility(View.VISIBLE);
                                searchLinear.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    EnvChecker.showMessage(HistoryActivity.this, "无历史记录!");
                }
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(@NonNull MenuItem item) {
                return true;
            }
        });
        confirmItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(@NonNull MenuItem item) {
                // The extras are strings cut from the displayed text, so they carry the 11-decimal
                // rounded values rather than the stored ones.
                if (selectedLocation != null) {
                    Intent intent = new Intent();
                    intent.putExtra("bd09Longitude", selectedLocation.getBd09Longitude());
                    intent.putExtra("bd09Latitude", selectedLocation.getBd09Latitude());
                    intent.putExtra("wgs84Longitude", selectedLocation.getWgs84Longitude());
                    intent.putExtra("wgs84Latitude", selectedLocation.getWgs84Latitude());

                    // RESULT_OK together with the four coordinate extras is what the caller
                    // receives.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    EnvChecker.showMessage(HistoryActivity.this, "模板未选中!");
                }
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(@NonNull MenuItem item) {
                return true;
            }
        });
        return true;
    }
    // 返回按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes without setResult, so the caller gets the default cancelled
        // result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears every row's selected flag on each resume so a stale selection cannot be confirmed
        // after returning to this screen.
        recyclerView.setAdapter(adapter);
        for (HistoryLocation location : records) {
            location.selected = false;
        }
        selectedLocation = null;
        adapter.filterItems(null, records);
    }

    /**
     * Drag is disabled (0); a swipe left or right asks before deleting one row.
     */
    ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The position indexes adapter.items, not records, because items is reordered with
            // moment rows first. It is captured now and used later inside the dialog.
            int position = viewHolder.getLayoutPosition();
            DialogFactory.showWarningDialogWithCancel(HistoryActivity.this, "确定要删除该项历史记录吗?", "", "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 位置对应适配器中的列表（可能已排序或过滤）
                            HistoryLocation swiped = adapter.items.get(position);
                            DatabaseManager.getLazySession().delete(swiped);
                            // Removes the same object from records so later searches and the empty
                            // check stay consistent with the database.
                            records.remove(swiped);
                            adapter.items.remove(position);
                            adapter.notifyItemRemoved(position);
                            // The search bar visibility is not changed here, only the no-record
                            // text.
                            if (records.size() > 0)
                                noRecordText.setVisibility(View.GONE);
                            else
                                noRecordText.setVisibility(View.VISIBLE);
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // The swiped row has already slid off screen, so a full rebind brings
                            // it back when the user cancels.
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    };

    /**
     * items is the adapter's own reordered copy of whatever list filterItems received. keyword
     * drives the address highlighting.
     */
    class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {

        private String keyword;
        List<HistoryLocation> items = new ArrayList<>();

        @Override
        @NonNull
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(HistoryActivity.this.activity);
            View itemView = inflater.inflate(R.layout.history_item, parent, false);
            return new LocationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            // Coordinates are stored as strings and rounded to 11 decimals with HALF_UP. For
            // example, 116.123456789012 becomes 116.12345678901 because the dropped digit is 2.
            HistoryLocation location = items.get(position);

            // 展示字段（列表项）
            BigDecimal wgs84LngBD = BigDecimal.valueOf(Double.parseDouble(location.wgs84Longitude));
            BigDecimal wgs84LatBD = BigDecimal.valueOf(Double.parseDouble(location.wgs84Latitude));
            BigDecimal bd09LngBD = BigDecimal.valueOf(Double.parseDouble(location.bd09Longitude));
            BigDecimal bd09LatBD = BigDecimal.valueOf(Double.parseDouble(location.bd09Latitude));

            double wgs84Lng = wgs84LngBD.setScale(11, RoundingMode.HALF_UP).doubleValue();
            double wgs84Lat = wgs84LatBD.setScale(11, RoundingMode.HALF_UP).doubleValue();
            double bd09Lng = bd09LngBD.setScale(11, RoundingMode.HALF_UP).doubleValue();
            double bd09Lat = bd09LatBD.setScale(11, RoundingMode.HALF_UP).doubleValue();

            // With a keyword, the address goes through SpanHelper.colored with a fixed color and
            // the keyword; otherwise it is set as plain text.
            if (!TextUtils.isEmpty(keyword)) {
                holder.locationText.setText(SpanHelper.colored(Color.parseColor("#fa6015"), location.address, keyword));
            } else {
                holder.locationText.setText(location.address);
            }
            holder.locationIdText.setText(location.id + "");
            holder.timeText.setText(EnvChecker.formatTimestamp(location.timestamp));
            String wgs84StrPara = "[经度:" + wgs84Lng + " 纬度:" + wgs84Lat + "]";
            holder.wgsLatLngText.setText(wgs84StrPara);
            String bd09StrPara = "[经度:" + bd09Lng + " 纬度:" + bd09Lat + "]";
            holder.bdLatLngText.setText(bd09StrPara);

            // The moment variant, when set, replaces the plain selected or unselected background
            // that was just applied.
            if (location.selected) {
                holder.itemView.setBackground(HistoryActivity.this.activity.getResources().getDrawable(R.drawable.device_item_bg_off, null));
                if (location.getIsMomentLocal() == 1) {
                    holder.itemView.setBackground(HistoryActivity.this.activity.getResources().getDrawable(R.drawable.device_item_bg_off_moment, null));
                }
            } else {
                holder.itemView.setBackground(HistoryActivity.this.activity.getResources().getDrawable(R.drawable.device_item_bg, null));
                if (location.getIsMomentLocal() == 1) {
                    holder.itemView.setBackground(HistoryActivity.this.activity.getResources().getDrawable(R.drawable.device_item_bg_moment, null));
                }
            }

            // 条目长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.showWarningDialogWithCancel(HistoryActivity.this, "确定要设置为“即刻定位”的地址吗?", "", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 取消其他“即刻定位”的记录
                            QueryBuilder<HistoryLocation> qb = DatabaseManager.getLazySession().queryBuilder(HistoryLocation.class);
                            qb.where(HistoryLocationDbDao.Properties.IS_MOMENT_LOCAL.eq(1));
                            List<HistoryLocation> hlist = DatabaseManager.getLazySession().list(qb);
                            for (HistoryLocation l : hlist) {
                                l.setIsMomentLocal(0);
                                DatabaseManager.getLazySession().update(l);
                            }
                            location.setIsMomentLocal(1);
                            DatabaseManager.getLazySession().update(location);
                            // Posting 1 makes handleMsg reload records and refilter, so the row
                            // moves to the top.
                            MainHandler.postMessage(1, null, HistoryActivity.this);
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    return false;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This loop variable shadows the outer location only inside the loop. The
                    // toggle below acts on the clicked row, which is always false after the loop,
                    // so a click always ends selected.
                    for (HistoryLocation location : items) {
                        location.selected = false;
                    }
                    // 格式: "[经度:x 纬度:y]"
                    String bd09Para = bd09StrPara.substring(bd09StrPara.indexOf('[') + 1, bd09StrPara.indexOf(']'));
                    // bd09 经纬度
                    String bdLng = bd09Para.split(" ")[0].substring(bd09Para.split(" ")[0].indexOf(':') + 1);
                    String bdLat = bd09Para.split(" ")[1].substring(bd09Para.split(" ")[1].indexOf(':') + 1);

                    String wgs84Para = wgs84StrPara.substring(wgs84StrPara.indexOf('[') + 1, wgs84StrPara.indexOf(']'));
                    // wgs84 经纬度
                    String wgsLng = wgs84Para.split(" ")[0].substring(wgs84Para.split(" ")[0].indexOf(':') + 1);
                    String wgsLat = wgs84Para.split(" ")[1].substring(wgs84Para.split(" ")[1].indexOf(':') + 1);

                    selectedLocation = new SelectedLocation();
                    selectedLocation.setBd09Longitude(bdLng);
                    selectedLocation.setBd09Latitude(bdLat);
                    selectedLocation.setWgs84Longitude(wgsLng);
                    selectedLocation.setWgs84Latitude(wgsLat);
                    location.selected = !location.selected;
                    // A full rebind is needed because every row's background may have changed.
                    notifyDataSetChanged();
                }
            });
        }

        // 过滤和更新项目
        public void filterItems(String keyword, List<HistoryLocation> list) {
            this.keyword = keyword;
            items.clear();
            for (HistoryLocation loc : list) {
                if (loc.getIsMomentLocal() == 1) {
                    items.add(0, loc);
                } else {
                    items.add(loc);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        private TextView locationIdText;
        private TextView locationText;
        private TextView wgsLatLngText;
        private TextView bdLatLngText;
        private TextView timeText;
        /**
         * Holds the same view as ViewHolder.itemView, which this field shadows; the bind code
         * writes its background and listeners through it.
         */
        private View itemView;

        public LocationViewHolder(@NonNull View v) {
            super(v);
            itemView = v;
            locationIdText = itemView.findViewById(R.id.LocationID);
            locationText = itemView.findViewById(R.id.LocationText);
            timeText = itemView.findViewById(R.id.TimeText);
            wgsLatLngText = itemView.findViewById(R.id.WGSLatLngText);
            bdLatLngText = itemView.findViewById(R.id.BDLatLngText);
        }
    }
}
