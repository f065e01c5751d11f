/*
 * Fills in BaseActivity's two hooks: a fresh TitleToolbarConfig as the default page, and a
 * presenter lambda that copies a config's title onto the support action bar.
 */
package app.base3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.base2.TitleToolbarConfig;
import app.base2.ToolbarConsumer;

/**
 * The concrete host: a default page config, and a presenter that shows each page's title on the
 * toolbar.
 */
public class HostActivity extends BaseActivity<TitleToolbarConfig, ToolbarConsumer> {

    @Override
    public TitleToolbarConfig createDefaultPage() {
        return new TitleToolbarConfig();
    }

    @Override
    public ToolbarConsumer getPresenter() {
        // A new presenter is built on each call, and the support action bar must exist when it
        // runs.
        return config -> getSupportActionBar().setTitle(config.getTitle());
    }

    /**
     * Starts a load behind the progress dialog: the soft keyboard is put away so it does not hide
     * the dialog.
     */
    public void startLoading() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
