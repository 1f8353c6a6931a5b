/*
 * Builds the Koin module once at class load, with created-at-start off, and exposes it.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModule {
	public static final Module module = ModuleDSLKt.module(false, AppModuleBuilder.INSTANCE);

	public static final Module getModule() {
		return module;
	}
}
