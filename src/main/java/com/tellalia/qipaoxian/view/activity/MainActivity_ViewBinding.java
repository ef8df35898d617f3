/*
 * Connects MainActivity to its layout: the constructor looks up the content layout, pager and tab
 * bar by ID in the given root view and writes them into the activity's public fields, and unbind
 * later sets those fields to null. A missing view or a view of the wrong type makes the lookup
 * fail, with the quoted field name in the error.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalia.qipaoxian.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'mainContentLayout'", LinearLayout.class);
    target.containerVP2 = Utils.findRequiredViewAsType(source, R.id.vp2_main_content, "field 'containerVP2'", ViewPager2.class);
    target.indicatorTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_main_bottom_bar, "field 'indicatorTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContentLayout = null;
    target.containerVP2 = null;
    target.indicatorTabLayout = null;
  }
}
