package app.di;

import org.koin.core.module.Module;

public abstract class AppModule {
	/**
	 * Built once at class load from AppModuleBuilder; every caller of getModule shares this single
	 * instance.
	 */
	public static final Module module = nm.b_2.b(false, AppModuleBuilder.INSTANCE, 1, null);

	public static final Module getModule() {
		return module;
	}
}
