package app.di;

import android.content.Context;

import com.bradatra.android.mamo.api.DataManager;

import jm.ParametersHolder;

import mm.Scope;

import sk.p_2;

import branding.BrandingViewModel;

import tk.Intrinsics;
import tk.Lambda;
import tk.Reflection;

import app.ui.binding.ConfigProvider;

/**
 * Builds BrandingViewModel from DataManager and the partner theme taken from the scope's Context.
 */
public final class SearchViewModelDefinition extends Lambda implements p_2 {
	public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

	public SearchViewModelDefinition() {
		super(2);
	}

	public final BrandingViewModel create(Scope scope, ParametersHolder parametersHolder) {
		Intrinsics.f(scope, "$this$viewModel");
		Intrinsics.f(parametersHolder, "it");
		// Both dependencies are resolved at creation time; a missing Context binding fails here.
		return new BrandingViewModel((DataManager) scope.e(Reflection.b(DataManager.class), null, null), ConfigProvider.getPartnerTheme((Context) scope.e(Reflection.b(Context.class), null, null)));
	}

	@Override
	public Object h(Object o, Object o1) {
		return create((Scope) o, (ParametersHolder) o1);
	}
}
