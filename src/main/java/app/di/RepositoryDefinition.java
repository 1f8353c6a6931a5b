package app.di;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import nielsen.NielsenSdkManager;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton definition for NielsenSdkManager, built from the value vl.b_2.a derives from the
 * scope.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
	public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

	public RepositoryDefinition() {
		super(2);
	}

	public final NielsenSdkManager create(Scope scope, ParametersHolder parametersHolder) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parametersHolder, "it");
		// Created once per scope by the singleton factory, not per request, with its AppSdk (as the
		// cast's NielsenMetadataThread creates its own manager's).
		NielsenSdkManager manager = new NielsenSdkManager(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope));
		manager.initSdk();
		return manager;
	}

	@Override
	public Object invoke(Object o, Object o1) {
		return create((Scope) o, (ParametersHolder) o1);
	}
}
