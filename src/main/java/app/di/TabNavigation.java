package app.di;

import app.partnerconfig.RootTabs;

import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.ui.root.TabFragmentFactory;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Every member delegates to the RootTabs default implementations, so only the tab key is specific
 * to this class.
 */
public final class TabNavigation implements RootTabs {
	public static final TabNavigation INSTANCE = new TabNavigation();

	@Override
	public String getPhoneTabKey() {
		// The same key is returned for tablets, since getTabletTabKey reuses this value; changing
		// it moves both layouts.
		return "7b592700-b94a-475f-a27e-457c74c543da";
	}

	@Override
	public String getTabletTabKey() {
		// Delegating keeps phone and tablet on one tab key.
		return getPhoneTabKey();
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
