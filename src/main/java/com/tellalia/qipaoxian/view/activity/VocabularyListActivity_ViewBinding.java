/*
 * Connects VocabularyListActivity's three view fields to the views in its inflated layout by id,
 * and clears them again on unbind. Each lookup goes through Butter Knife's
 * Utils.findRequiredViewAsType, which fails with the given field description when a view is
 * missing or has the wrong type.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tellalia.qipaoxian.R;

import butterknife.internal.Utils;

public class VocabularyListActivity_ViewBinding implements Unbinder {
    public VocabularyListActivity target;

    public VocabularyListActivity_ViewBinding(VocabularyListActivity target, View source) {
        this.target = target;

        target.backBtnIV = Utils.findRequiredViewAsType(source, R.id.aciv_back_btn, "field 'backBtnIV'", AppCompatImageView.class);
        target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_title_content, "field 'titleACTV'", AppCompatTextView.class);
        target.vocabularyContentRV = Utils.findRequiredViewAsType(source, R.id.rv_vocabulary_content, "field 'vocabularyContentRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        VocabularyListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backBtnIV = null;
        target.titleACTV = null;
        target.vocabularyContentRV = null;
    }
}
