/*
 * Koin factory creator for MyListViewModel; each request builds a new view model around the
 * DataManager resolved from the scope.
 */
package app.di;

import com.bradatra.android.mamo.api.DataManager;

import org.koin.core.parameter.ParametersHolder;

import mylist.MyListViewModel;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MainViewModelDefinition extends Lambda implements Function2 {
	public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

	public MainViewModelDefinition() {
		super(2);
	}

	public final MyListViewModel create(Scope scope, ParametersHolder parametersHolder) {
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parametersHolder, "it");
		// The DataManager comes from the singleton definition, so every MyListViewModel shares one
		// manager; if none is registered, scope.get throws instead of passing null.
		return new MyListViewModel((DataManager) scope.get(Reflection.getOrCreateKotlinClass(DataManager.class), null, null));
	}

	@Override
	public Object invoke(Object o, Object o1) {
		return create((Scope) o, (ParametersHolder) o1);
	}
}
