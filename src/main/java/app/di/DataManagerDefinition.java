/*
 * Koin creator for the DataManager singleton: rather than constructing one, it returns the object
 * held by DataManagerHolder, so Koin and direct holder users see the same manager.
 */
package app.di;

import com.bradatra.android.mamo.api.DataManager;

import app.api.DataManagerHolder;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataManagerDefinition extends Lambda implements Function2 {
	public static final DataManagerDefinition INSTANCE = new DataManagerDefinition();

	public DataManagerDefinition() {
		super(2);
	}

	public final DataManager create(Scope scope, ParametersHolder parametersHolder) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parametersHolder, "it");
		// The singleton factory caches this result, so if the holder later returns another object,
		// Koin keeps the first.
		return DataManagerHolder.INSTANCE.getDataManager();
	}

	@Override
	public Object invoke(Object o, Object o1) {
		return create((Scope) o, (ParametersHolder) o1);
	}
}
