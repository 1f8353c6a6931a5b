/*
 * Fills a Koin module with six root-scope definitions: three singletons (DataManager,
 * NielsenSdkManager, ApiService) and three factories (MyListViewModel, ViewableViewModel,
 * BrandingViewModel). Each definition pairs a type with a creator lambda from this package, wraps
 * it in a BeanDefinition, places that in an instance factory and indexes it by primary type so
 * that scope lookups find it. AppModule passes INSTANCE to Koin's module builder, which calls
 * invoke, which casts its argument and runs configure. Definitions are only registered here; with
 * AppModule's created-at-start off, each creator runs only when a scope first asks for its type.
 */
package app.di;

import com.bradatra.android.mamo.api.DataManager;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import java.util.List;

import org.koin.core.qualifier.StringQualifier;

import kotlin.Unit;

import org.koin.core.registry.ScopeRegistry;

import mylist.MyListViewModel;

import nielsen.NielsenSdkManager;

import kotlin.jvm.functions.Function1;

import branding.BrandingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewable.ViewableViewModel;

import app.ui.binding.ApiService;

public final class AppModuleBuilder extends Lambda implements Function1 {
	/**
	 * Stateless shared instance, which AppModule passes to the module builder.
	 */
	public static final AppModuleBuilder INSTANCE = new AppModuleBuilder();

	public AppModuleBuilder() {
		// Arity 1 matches Function1, because the module receiver is the only argument.
		super(1);
	}

	public final void configure(Module module) {
		// Throws NullPointerException naming the receiver if module is null, before any definition
		// is added.
		Intrinsics.checkNotNullParameter(module, "$this$module");
		// DataManager singleton
		DataManagerDefinition dataManagerDefinition = DataManagerDefinition.INSTANCE;
		ScopeRegistry.Companion companion = ScopeRegistry.Companion;
		StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
		Kind singleton = Kind.Singleton;
		// No secondary types, so a bean is found only by its primary class; for example, a request
		// for ServiceImpl would not match the ApiService bean.
		List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
		// Null qualifier makes this the unnamed DataManager definition; the view model creators
		// also fetch it with a null qualifier.
		BeanDefinition dataManagerBean = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DataManager.class), null, dataManagerDefinition, singleton, secondaryTypes);
		// SingleInstanceFactory creates the DataManager on first request and returns that same
		// object afterwards, so every view model below shares it.
		SingleInstanceFactory dataManagerFactory = new SingleInstanceFactory(dataManagerBean);
		// Indexes the factory under its type, null-qualifier and root-scope key; without this,
		// scope.get for DataManager would find no definition.
		module.indexPrimaryType(dataManagerFactory);
		// Singletons are handed to module.prepareForCreationAtStart only when module.get_createdAtStart() is true; factory beans below
		// never take this step.
		if (module.get_createdAtStart()) {
			// Under AppModule's module, built with created-at-start false, this branch is skipped
			// and the DataManager is made lazily on first request.
			module.prepareForCreationAtStart(dataManagerFactory);
		}
		// The KoinDefinition result is dropped; it exists only for further options such as binds,
		// and none are set here.
		new KoinDefinition(module, dataManagerFactory);
		// view model factories
		MainViewModelDefinition mainViewModelDefinition = MainViewModelDefinition.INSTANCE;
		StringQualifier rootScopeQualifier2 = companion.getRootScopeQualifier();
		// Factory kind: every request builds a new instance, so the view models below are never
		// shared between callers.
		Kind factory = Kind.Factory;
		List secondaryTypes2 = kotlin.collections.CollectionsKt.emptyList();
		// The MyListViewModel bean uses MainViewModelDefinition as its creator.
		BeanDefinition myListBean = new BeanDefinition(rootScopeQualifier2, Reflection.getOrCreateKotlinClass(MyListViewModel.class), null, mainViewModelDefinition, factory, secondaryTypes2);
		FactoryInstanceFactory myListFactory = new FactoryInstanceFactory(myListBean);
		module.indexPrimaryType(myListFactory);
		new KoinDefinition(module, myListFactory);
		HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
		StringQualifier rootScopeQualifier3 = companion.getRootScopeQualifier();
		List secondaryTypes3 = kotlin.collections.CollectionsKt.emptyList();
		// ViewableViewModel is created by HomeViewModelDefinition and reuses the Factory kind set
		// above.
		BeanDefinition viewableBean = new BeanDefinition(rootScopeQualifier3, Reflection.getOrCreateKotlinClass(ViewableViewModel.class), null, homeViewModelDefinition, factory, secondaryTypes3);
		FactoryInstanceFactory viewableFactory = new FactoryInstanceFactory(viewableBean);
		module.indexPrimaryType(viewableFactory);
		new KoinDefinition(module, viewableFactory);
		SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.INSTANCE;
		StringQualifier rootScopeQualifier4 = companion.getRootScopeQualifier();
		List secondaryTypes4 = kotlin.collections.CollectionsKt.emptyList();
		// BrandingViewModel is paired with SearchViewModelDefinition as its creator.
		BeanDefinition brandingBean = new BeanDefinition(rootScopeQualifier4, Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, searchViewModelDefinition, factory, secondaryTypes4);
		FactoryInstanceFactory brandingFactory = new FactoryInstanceFactory(brandingBean);
		module.indexPrimaryType(brandingFactory);
		new KoinDefinition(module, brandingFactory);
		// remaining singletons
		RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
		StringQualifier rootScopeQualifier5 = companion.getRootScopeQualifier();
		List secondaryTypes5 = kotlin.collections.CollectionsKt.emptyList();
		// NielsenSdkManager is created by RepositoryDefinition under the Singleton kind, so its
		// initSdk call runs only on the first request.
		BeanDefinition nielsenBean = new BeanDefinition(rootScopeQualifier5, Reflection.getOrCreateKotlinClass(NielsenSdkManager.class), null, repositoryDefinition, singleton, secondaryTypes5);
		SingleInstanceFactory nielsenFactory = new SingleInstanceFactory(nielsenBean);
		module.indexPrimaryType(nielsenFactory);
		if (module.get_createdAtStart()) {
			module.prepareForCreationAtStart(nielsenFactory);
		}
		new KoinDefinition(module, nielsenFactory);
		ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
		StringQualifier rootScopeQualifier6 = companion.getRootScopeQualifier();
		List secondaryTypes6 = kotlin.collections.CollectionsKt.emptyList();
		// The primary type is the ApiService interface while the creator returns ServiceImpl, so
		// lookups must ask for ApiService.
		BeanDefinition serviceBean = new BeanDefinition(rootScopeQualifier6, Reflection.getOrCreateKotlinClass(ApiService.class), null, serviceDefinition, singleton, secondaryTypes6);
		SingleInstanceFactory serviceFactory = new SingleInstanceFactory(serviceBean);
		module.indexPrimaryType(serviceFactory);
		if (module.get_createdAtStart()) {
			module.prepareForCreationAtStart(serviceFactory);
		}
		new KoinDefinition(module, serviceFactory);
	}

	@Override
	public Object invoke(Object o) {
		// The cast throws ClassCastException if anything other than a Module arrives; returning
		// Unit satisfies Function1.
		configure((Module) o);
		return Unit.INSTANCE;
	}
}
