package app.device;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.calnorio.hiddroid.R;

import app.base2.BaseFragment;
import app.base3.HostActivity;
import app.check.HostBlocker;

/**
 * A page showing a web address (or a downloaded file) in a WebView. Requests to the hosts on
 * HostBlocker's list get its empty response.
 */
public class WebViewFragment extends BaseFragment<HostActivity> {

    private static final String ARG_URL = "url";
    private static final String ARG_CLEAR_CACHE = "clearCache";

    /**
     * @param clearCache whether the WebView's cache is cleared before the page loads
     */
    public static WebViewFragment newInstance(String url, boolean clearCache) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_CLEAR_CACHE, clearCache);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        WebView webView = rootView.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The privacy policy is shown from the downloaded file.
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (HostBlocker.isBlocked(request.getUrl())) {
                    return HostBlocker.emptyResponse();
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        Bundle args = requireArguments();
        if (args.getBoolean(ARG_CLEAR_CACHE)) {
            webView.clearCache(true);
        }
        webView.loadUrl(args.getString(ARG_URL));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }
}
