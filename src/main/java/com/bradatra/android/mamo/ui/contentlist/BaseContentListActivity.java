/*
 * Hosts a content list for one collection, whose ID and title travel as intent extras that the
 * companion's createIntent writes and onCreate reads back. onCreate sets up the toolbar with an up
 * arrow and the layout's own title text. It then asks the subclass, through
 * createContentListFragment, for the list fragment and places it in the content list container.
 * The created or restored fragment is kept in contentFragment.
 */
package com.bradatra.android.mamo.ui.contentlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cast.CastBaseActivity;

import app.databinding.FrameToolbarBinding;

import app.misc.ActivityAwareFragment;

import app.di.LayoutIds;
import app.di.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseContentListActivity extends CastBaseActivity {

	/**
	 * createIntent and onCreate share these keys, so both must use the same strings or the extras
	 * read back as null.
	 */
	private static final String COLLECTION_EXTRA_ID = "extra.collection.id";
	private static final String COLLECTION_EXTRA_TITLE = "extra.collection.title";
	private static final String TAG = "BaseContentListActivity";

	public static final Companion Companion = new Companion(null);
	public ActivityAwareFragment contentFragment;

	/**
	 * Called only when a collection ID is present and no ActivityAwareFragment already fills the
	 * container; a null result throws before the commit.
	 */
	public abstract ActivityAwareFragment createContentListFragment(String title, String collectionId);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameToolbarBinding binding = (FrameToolbarBinding) DataBindingUtil.setContentView(this, LayoutIds.activity_content_list);
		setSupportActionBar(binding.toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			// The system title stays hidden because the title is shown in the layout's own text
			// view.
			actionBar.setDisplayShowTitleEnabled(false);
		}

		String title = getIntent().getStringExtra(COLLECTION_EXTRA_TITLE);
		if (title == null) {
			title = "";
		}

		binding.titleText.setText(title);
		String collectionId = getIntent().getStringExtra(COLLECTION_EXTRA_ID);
		if (collectionId != null) {
			// After a configuration change the fragment manager has already restored the fragment
			// into the container, so it is reused rather than a second copy being added.
			Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.contentListFragment);
			if (fragment == null || !(fragment instanceof ActivityAwareFragment)) {
				contentFragment = createContentListFragment(title, collectionId);
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				int containerId = ViewIds.contentListFragment;
				ActivityAwareFragment newFragment = contentFragment;
				if (newFragment == null) {
					Intrinsics.throwUninitializedPropertyAccessException("fragment");
				}

				transaction.replace(containerId, newFragment).commit();
			} else {
				contentFragment = (ActivityAwareFragment) fragment;
			}
		} else {
			// Without an ID no fragment is created and contentFragment stays null, so the screen
			// shows only the toolbar and title.
			Log.e(TAG, "Need to pass collection ID");
		}

	}


	public static final class Companion {

		public Companion() {
		}

		public final Intent createIntent(Class activityClass, Context context, String collectionId, String title) {
			Intrinsics.checkNotNullParameter(activityClass, "activityClass");
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(collectionId, "collectionId");
			Intrinsics.checkNotNullParameter(title, "title");
			Intent intent = new Intent(context, activityClass);
			intent.putExtra(BaseContentListActivity.COLLECTION_EXTRA_ID, collectionId);
			intent.putExtra(BaseContentListActivity.COLLECTION_EXTRA_TITLE, title);
			return intent;

		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

	}
}
