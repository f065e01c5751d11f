/*
 * Base activity that inflates an optional layout, keeps its launch arguments across recreation and
 * tracks its own destroyed flag. onCreate sets the view before calling super, then registers with
 * ActivityLifecycleHelper and builds the arguments; onDestroy unregisters. Results started with
 * startForResult come back through the launcher. Results reaching onActivityResult are offered to
 * the same dispatcher by request code, and permission results go to PermissionDispatcher.
 */
package app.base2;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import permission.PermissionDispatcher;
import util.ActivityLifecycleHelper;

public class BaseActivity extends AppCompatActivity {
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Built during construction, so registration with the AndroidX result API happens before the
     * activity starts, as that API requires.
     */
    protected final ResultLauncher<Intent, ActivityResult> launcher = ResultLauncher.createForStartActivity(this);
    protected AppCompatActivity activity;

    protected Bundle arguments;

    private ActivityResultDispatcher resultDispatcher;

    /**
     * Returning 0 means no layout is set; subclasses override this to supply one.
     */
    public int getLayoutId() {
        return 0;
    }

    private void initContentView() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    /**
     * Reports the flag set at the start of onDestroy, not the framework state, so it is already
     * true while super.onDestroy runs.
     */
    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    private boolean destroyed;

    /**
     * 在onCreate中调用
     *
     * @param savedInstanceState 用于恢复参数
     */
    protected void initArguments(Bundle savedInstanceState) {
        // Saved state takes priority over intent extras. Because onSaveInstanceState writes the
        // arguments into the saved bundle, values survive recreation. Every key of the saved
        // bundle is copied, not only the argument keys.
        arguments = new Bundle();
        if (savedInstanceState != null) {
            arguments.putAll(savedInstanceState);
        } else if (getIntent() != null && getIntent().getExtras() != null) {

            arguments.putAll(getIntent().getExtras());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultDispatcher != null) {
            // The dispatcher exists only after startForResult has been called once; codes without
            // a stored callback are ignored.
            resultDispatcher.dispatchResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initContentView();
        super.onCreate(savedInstanceState);
        destroyed = false;
        activity = this;
        ActivityLifecycleHelper.register(this);
        initArguments(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        ActivityLifecycleHelper.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to the shared PermissionDispatcher, and the request code is
        // not passed on.
        PermissionDispatcher.get().dispatch(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (arguments != null) {
            outState.putAll(arguments);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 启动Activity，并通过回调接收返回结果。
     */
    public void startForResult(Intent intent, ActivityResultDispatcher.ActivityResultCallback callback) {
        // Created on first use and then reused, so request codes keep increasing across calls.
        if (resultDispatcher == null) resultDispatcher = new ActivityResultDispatcher(this);
        resultDispatcher.startForResult(intent, callback, launcher);
    }
}
