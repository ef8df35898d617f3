/*
 * Connects WordSearchActivity's search box, cancel button and result list to the views in its
 * inflated layout by id, and clears them on unbind. Butter Knife's Utils.findRequiredViewAsType
 * fails with the field description when a view is missing or has another type.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tellalia.qipaoxian.R;

import butterknife.internal.Utils;

public class WordSearchActivity_ViewBinding implements Unbinder {
    public WordSearchActivity target;

    public WordSearchActivity_ViewBinding(WordSearchActivity target, View source) {
        this.target = target;

        target.searchContentEACET = Utils.findRequiredViewAsType(source, R.id.acet_top_searchBar_searchContent, "field 'searchContentEACET'", AppCompatEditText.class);
        target.cancelBtnACTV = Utils.findRequiredViewAsType(source, R.id.actv_top_searchBar_cancelBtn, "field 'cancelBtnACTV'", AppCompatTextView.class);
        target.vocabularyContentRV = Utils.findRequiredViewAsType(source, R.id.rv_word_search_content, "field 'vocabularyContentRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        WordSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchContentEACET = null;
        target.cancelBtnACTV = null;
        target.vocabularyContentRV = null;
    }
}
