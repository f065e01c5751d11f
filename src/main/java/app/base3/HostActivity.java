package app.base3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;

import app.base2.TitleToolbarConfig;
import app.base2.ToolbarConsumer;

/**
 * The concrete host: a default page config, and a presenter that shows each page's title on the
 * toolbar.
 */
public class HostActivity extends BaseActivity<TitleToolbarConfig, ToolbarConsumer> {

    private ToolbarConsumer presenter;

    /**
     * Called from BaseActivity's field initializer, before this class's fields are set: it only
     * builds a fresh config (never TitleToolbarConfig's shared instance).
     */
    @Override
    public TitleToolbarConfig createDefaultPage() {
        return new TitleToolbarConfig();
    }

    @Override
    public ToolbarConsumer getPresenter() {
        if (presenter == null) {
            presenter = config -> {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null && config != null) {
                    actionBar.setTitle(config.getTitle());
                }
            };
        }
        return presenter;
    }

    /**
     * Starts a load behind the progress dialog: the soft keyboard of the field that was being
     * typed in is put away, so the dialog is not hidden behind it.
     */
    public void startLoading() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
