/*
 * Inflates the settings separator layout straight into this FrameLayout and drops the binding,
 * since nothing in it is updated afterwards.
 */
package com.bradatra.android.mamo.ui.settings.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.di.LayoutIds;

public final class SettingsSeparatorView extends FrameLayout {
    public SettingsSeparatorView(Context context) {
        super(context);
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.view_settings_separator, this, true);
    }
}
