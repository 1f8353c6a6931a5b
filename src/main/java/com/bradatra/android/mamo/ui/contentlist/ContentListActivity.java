/*
 * Concrete content list screen that supplies ContentListFragment as the list, built from a tab
 * item carrying the given title and collection ID. It also exposes an intent builder that names
 * this class, so the base activity's onCreate reads the extras it writes.
 */
package com.bradatra.android.mamo.ui.contentlist;

import android.content.Context;
import android.content.Intent;

import com.bradatra.android.mamo.api.model.TabItem;

import app.misc.ActivityAwareFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentListActivity extends BaseContentListActivity {

	public static final Companion Companion = new Companion(null);

	@Override
	public ActivityAwareFragment createContentListFragment(String title, String collectionId) {
		// No page url, link target or web navigation, and no deep link
		return ContentListFragment.Companion.newInstance(
				new TabItem(
						title,
						"content-list",
						"",
						collectionId,
						null,
						null,
						null
				), null
		);
	}

	/** The companion's builder, static for callers that cannot reach the companion instance. */
	public static Intent createIntent(Context context, String collectionId, String title) {
		return Companion.createIntent(context, collectionId, title);
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final Intent createIntent(Context context, String collectionId, String title) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(collectionId, "collectionId");
			Intrinsics.checkNotNullParameter(title, "title");
			// Passing ContentListActivity.class makes the intent open this subclass; each argument
			// is checked first, and a null one throws before any intent is built.
			return BaseContentListActivity.Companion.createIntent(ContentListActivity.class, context, collectionId, title);

		}

	}

}
