/*
 * Connects WordDetailActivity's six view fields to the views in its inflated layout by id, and
 * clears them on unbind. Each lookup goes through Butter Knife's Utils.findRequiredViewAsType,
 * which fails with the field description when a view is missing or has another type, so the layout
 * must contain every id used here.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.tellalia.qipaoxian.R;

import butterknife.internal.Utils;

public class WordDetailActivity_ViewBinding implements Unbinder {
    public WordDetailActivity target;

    public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
        this.target = target;

        target.backBtnIV = Utils.findRequiredViewAsType(source, R.id.aciv_back_btn, "field 'backBtnIV'", AppCompatImageView.class);
        target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_title_content, "field 'titleACTV'", AppCompatTextView.class);
        target.wordNameACTV = Utils.findRequiredViewAsType(source, R.id.actv_word_detail_name, "field 'wordNameACTV'", AppCompatTextView.class);
        target.pronounceBtnACIV = Utils.findRequiredViewAsType(source, R.id.aciv_word_detail_pronounce, "field 'pronounceBtnACIV'", AppCompatImageView.class);
        target.collectBtnACIV = Utils.findRequiredViewAsType(source, R.id.aciv_word_detail_collectStatus, "field 'collectBtnACIV'", AppCompatImageView.class);
        target.translateContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_word_detail_translate, "field 'translateContentACTV'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so calling unbind a second time throws.
        WordDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.backBtnIV = null;
        target.titleACTV = null;
        target.wordNameACTV = null;
        target.pronounceBtnACIV = null;
        target.collectBtnACIV = null;
        target.translateContentACTV = null;
    }
}
