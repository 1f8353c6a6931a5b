/*
 * Koin factory creator for BrandingViewModel: each request gets a new view model holding the
 * shared DataManager and the partner theme that ConfigProvider returns for the resolved Context.
 */
package app.di;

import android.content.Context;

import com.bradatra.android.mamo.api.DataManager;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import branding.BrandingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.binding.ConfigProvider;

public final class SearchViewModelDefinition extends Lambda implements Function2 {
	public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

	public SearchViewModelDefinition() {
		super(2);
	}

	public final BrandingViewModel create(Scope scope, ParametersHolder parametersHolder) {
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parametersHolder, "it");
		// Unlike the ViewableViewModel creator, this passes no Application; only DataManager and
		// Context are resolved, both unqualified, and a missing definition makes scope.get throw.
		return new BrandingViewModel((DataManager) scope.get(Reflection.getOrCreateKotlinClass(DataManager.class), null, null), ConfigProvider.getPartnerTheme((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
	}

	@Override
	public Object invoke(Object o, Object o1) {
		return create((Scope) o, (ParametersHolder) o1);
	}
}
