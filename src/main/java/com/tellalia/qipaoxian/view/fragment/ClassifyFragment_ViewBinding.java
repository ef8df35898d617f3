/*
 * Binds the class list view of ClassifyFragment. The constructor looks up the RecyclerView by id
 * in the inflated layout and stores it in the fragment, and fails if the view is absent or of
 * another type. unbind clears the field, and a second unbind throws.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class ClassifyFragment_ViewBinding implements Unbinder {

    public ClassifyFragment fragment;

    public ClassifyFragment_ViewBinding(ClassifyFragment fragment, View source) {
        this.fragment = fragment;
        fragment.classifyContentRV = Utils.findRequiredViewAsType(source, R.id.rv_classify_content, "field 'classifyContentRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassifyFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.classifyContentRV = null;
    }
}
