/*
 * Koin creator for the ApiService singleton; it builds a ServiceImpl with no arguments and needs
 * nothing else from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.ApiService;
import app.ui.binding.ServiceImpl;

public final class ServiceDefinition extends Lambda implements Function2 {
	public static final ServiceDefinition INSTANCE = new ServiceDefinition();

	public ServiceDefinition() {
		super(2);
	}

	public final ApiService create(Scope scope, ParametersHolder parametersHolder) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parametersHolder, "it");
		// Runs once under the singleton factory, so every ApiService request gets this same
		// ServiceImpl; parametersHolder is checked but unused.
		return new ServiceImpl();
	}

	@Override
	public Object invoke(Object o, Object o1) {
		return create((Scope) o, (ParametersHolder) o1);
	}
}
