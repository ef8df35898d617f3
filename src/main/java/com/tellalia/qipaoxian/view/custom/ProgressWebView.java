/*
 * Shows a WebView with a thin horizontal progress bar across its top. The constructor adds the bar
 * as a child view and installs an inner chrome client that drives the bar from page-load progress.
 * onScrollChanged moves the bar with each scroll so it stays at the top of the visible area.
 */
package com.tellalia.qipaoxian.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tellalia.qipaoxian.R;

/**
 * ProgressWebView
 * <pre>
 *     顶部带加载进度条的 WebView。
 * </pre>
 */
public class ProgressWebView extends WebView {

    public ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8);
        progressBar.setLayoutParams(params);
        Drawable d = context.getResources().getDrawable(R.drawable.draw_settingview_progressbar);
        progressBar.setProgressDrawable(d);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast holds because addView replaced the bar's LinearLayout params with
        // AbsoluteLayout ones, the child params WebView uses. Setting x and y to the scroll offset
        // keeps the bar at the top of what is on screen: after scrolling 300 px down, t is 300 and
        // the bar is drawn at content y 300.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and any lower value shows it again, so a new page load
            // brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
