/*
 * Koin factory creator for ViewableViewModel: each call builds a new view model from the Android
 * application, the shared DataManager and a partner theme looked up from the Context resolved in
 * the scope.
 */
package app.di;

import android.content.Context;

import com.bradatra.android.mamo.api.DataManager;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewable.ViewableViewModel;

import app.ui.binding.ConfigProvider;

public final class HomeViewModelDefinition extends Lambda implements Function2 {
	public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

	public HomeViewModelDefinition() {
		super(2);
	}

	public final ViewableViewModel create(Scope scope, ParametersHolder parametersHolder) {
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parametersHolder, "it");
		// DataManager and Context are resolved with a null qualifier and no parameters; Koin
		// throws if either lacks a definition, and androidApplication fails if no Android context
		// was registered.
		return new ViewableViewModel(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (DataManager) scope.get(Reflection.getOrCreateKotlinClass(DataManager.class), null, null), ConfigProvider.getPartnerTheme((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
	}

	@Override
	public Object invoke(Object o, Object o1) {
		return create((Scope) o, (ParametersHolder) o1);
	}
}
