package app.di;

import app.partnerconfig.RootTabs;

import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.ui.root.TabFragmentFactory;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Every member delegates to the RootTabs default implementations, so only the client key is
 * specific to this class.
 */
public final class TabNavigation implements RootTabs {
	public static final TabNavigation INSTANCE = new TabNavigation();

	@Override
	public String getClientKey() {
		// The same key is used for the test API, since getTestClientKey reuses this value.
		return "7b592700-b94a-475f-a27e-457c74c543da";
	}

	@Override
	public String getTestClientKey() {
		// Delegating keeps the production and test API on one client key.
		return getClientKey();
	}

	public String getTitle() {
		return RootTabs.DefaultImpls.resolveTabKey(this);
	}

	public List getTabs() {
		return RootTabs.DefaultImpls.getTabKeys(this);
	}

	public Function1 getNavigationAction() {
		return RootTabs.DefaultImpls.getHeaderView(this);
	}

	public Function1 getPromptAction() {
		return RootTabs.DefaultImpls.getFloatingView(this);
	}

	public int getPosition() {
		return RootTabs.DefaultImpls.getRequestCode(this);
	}

	public TabFragmentFactory createScreen(TabItem tabItem) {
		return RootTabs.DefaultImpls.getFragmentForTab(this, tabItem);
	}
}
