/*
 * Base fragment that caches its inflated view and loads lazily once its view exists and it is
 * resumed. When destroyed, it reports a result to a parent fragment or to the host activity. Its
 * host must be a BaseActivity, because onCreate and initProgressManager cast to it.
 * FragmentUtils.showFragment sets parentListener when the page it covers is also a ResultListener.
 * Progress dialogs are delegated to ProgressManager and activity launches to
 * ActivityResultDispatcher.
 */
package app.base2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment<Activity> extends Fragment implements
        ResultListener, ActivityResultDispatcher.ActivityResultCallback {
    protected View rootView;
    protected Activity activity;
    private ResultListener parentListener;
    protected final ResultLauncher<Intent, ActivityResult> launcher = ResultLauncher.createForStartActivity(this);
    private ActivityResultDispatcher resultDispatcher;
    private ProgressManager progressManager;
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * detached, resumed and viewCreated mirror lifecycle callbacks; dataLoaded limits lazyLoad's
     * work to one run per instance.
     */
    protected boolean detached;
    protected boolean resumed;
    protected boolean dataLoaded;
    protected boolean viewCreated;

    @Override
    public void onChildResult(int requestCode, int resultCode, Bundle resultBundle) {

    }

    private void deliverRequestResult() {
        if (getArguments() != null) {
            // The request code travels as a string argument. A missing key means no result is
            // reported, and a non-numeric value makes parseInt throw.
            String requestCodeString = getArguments().getString("requestCode");
            if (requestCodeString == null) {
                return;
            }
            if (parentListener != null) {//如果有父监听则传给父监听
                // The requestCode field goes in the result-code position, and the whole argument
                // bundle is sent as the result.
                parentListener.onChildResult(Integer.parseInt(requestCodeString), requestCode, getArguments());
            } else if (activity != null && activity instanceof FragmentResultHandler) {
                ((FragmentResultHandler) activity).onRequestResult(Integer.parseInt(requestCodeString), requestCode, getArguments());
            }
        }
    }

    private int requestCode = 0;

    @Override
    public void onResult(int resultCode, Intent intent) {

    }

    @Override
    public void setParentListener(ResultListener parent) {
        parentListener = parent;
    }

    protected List<ApplicationInfo> installedApps = new ArrayList<>();
    protected PackageManager packageManager;

    protected void onViewReady(@Nullable Bundle savedInstanceState) {
    }

    public void dismissProgress() {
        progressManager.releaseDialog();
    }

    @SuppressLint("QueryPermissionsNeeded")
    protected void initProgressManager(@Nullable Bundle savedInstanceState) {
        progressManager = new ProgressManager((BaseActivity) activity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is unchecked, because the type parameter's bound is Object.
        activity = (Activity) getActivity();
        detached = false;
    }

    @SuppressLint({"QueryPermissionsNeeded"})
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and needs the host to be a BaseActivity; installedApps is
        // refilled on every creation.
        packageManager = ((BaseActivity) activity).getPackageManager();
        installedApps = packageManager.getInstalledApplications(24063);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated once per fragment instance and reused whenever the view is created
        // again, for example on returning from the back stack.
        if (rootView == null) {
            // getLayoutId must be overridden, because this inflates unconditionally and the
            // default 0 is not a layout resource.
            rootView = inflater.inflate(getLayoutId(), null);
            // 初始化控件对象和数据
            onViewReady(savedInstanceState);
            viewCreated = true;
            lazyLoad(savedInstanceState);
        } else {
            // A reused view may still be attached to its old container, and adding a view that
            // already has a parent throws, so it is detached first.
            if (rootView.getParent() != null) {
                ViewGroup vp = (ViewGroup) rootView.getParent();
                vp.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Reporting happens here, so the receiver gets the result when this page is destroyed, for
        // example after it is popped.
        deliverRequestResult();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        detached = true;
        super.onDetach();
    }

    /**
     * 作用跟show/hide一样，详细描述需要查看fragmentTransaction show/hide方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onShown();
        } else {
            onHidden();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // On first display onCreateView runs before onResume, so the load usually happens here.
        // onCreateView sets viewCreated while resumed is still false and skips; onResume then sets
        // resumed, and the load runs with a null bundle.
        lazyLoad(null);
    }

    public void onHidden() {

    }

    /**
     * resumed和viewCreated同时为true后，才会调用。
     */
    protected void lazyLoad(@Nullable Bundle savedInstanceState) {
        // dataLoaded保证只执行一次
        if (resumed && viewCreated && !dataLoaded) {
            dataLoaded = true;
            // progressManager exists only from this point on, so showProgress and dismissProgress
            // need one completed lazy load first.
            initProgressManager(savedInstanceState);
        }
    }

    public void onShown() {

    }

    public int getLayoutId() {
        return 0;
    }

    public void showProgress(String text, String tag, DialogInterface.OnCancelListener... listeners) {
        progressManager.showDialog(text, tag, listeners);
    }

    /**
     * 启动Activity，并通过回调接收返回结果。
     */
    public void startForResult(Intent intent, ActivityResultDispatcher.ActivityResultCallback callback) {
        // Created on first use with this fragment as owner, then reused for later launches.
        if (resultDispatcher == null) resultDispatcher = new ActivityResultDispatcher(this);
        resultDispatcher.startForResult(intent, callback, launcher);
    }
}
