/*
 * Builds a Koin module that declares two root-scope singletons: LocalizationService, created as
 * LocalizationServiceImpl, and LocalizationRepository, created as LocalizationRepositoryImpl. The
 * repository's factory pulls the service from the same scope when it runs. ModuleDefinition runs
 * once while the static module field is initialised, and registers one factory per type. Each
 * create method runs only when Koin first resolves that type. Later requests get the same
 * instance. Neither definition has a qualifier or secondary types, so both are found by their
 * primary class alone.
 */
package app.localization;

import java.util.List;

import app.data.LocalizationRepository;
import app.data.LocalizationRepositoryImpl;
import app.data.LocalizationService;
import app.data.LocalizationServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

/**
 * Koin module registering the localization service and repository as singletons.
 */
public abstract class LocalizationModuleKt {
    /**
     * The first argument is createdAtStart; with false, the get_createdAtStart checks below are
     * not taken and both singletons are built lazily.
     */
    public static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }

    public static final class ModuleDefinition extends Lambda implements Function1 {
        public static final ModuleDefinition INSTANCE = new ModuleDefinition();

        public ModuleDefinition() {
            super(1);
        }

        /**
         * Both definitions are built the same way: a BeanDefinition, wrapped in a
         * SingleInstanceFactory, then indexed under its primary type.
         */
        public final void defineModule(org.koin.core.module.Module $this$module) {
            ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
            org.koin.core.registry.ScopeRegistry.Companion registry = org.koin.core.registry.ScopeRegistry.Companion;
            org.koin.core.qualifier.StringQualifier serviceScopeQualifier = registry.getRootScopeQualifier();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
            List serviceSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            // The arguments are the root scope qualifier, the primary type LocalizationService, no
            // qualifier, the create lambda, Singleton kind, and no secondary types.
            org.koin.core.definition.BeanDefinition serviceBean = new org.koin.core.definition.BeanDefinition(serviceScopeQualifier, Reflection.getOrCreateKotlinClass(LocalizationService.class), null, serviceDefinition, kind, serviceSecondaryTypes);
            org.koin.core.instance.SingleInstanceFactory serviceFactory = new org.koin.core.instance.SingleInstanceFactory(serviceBean);
            // Indexing is what makes the type resolvable by class; without it, resolving
            // LocalizationService would fail.
            $this$module.indexPrimaryType(serviceFactory);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(serviceFactory);
            }
            // The KoinDefinition is discarded; registration already happened through
            // indexPrimaryType.
            new org.koin.core.definition.KoinDefinition($this$module, serviceFactory);
            RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
            org.koin.core.qualifier.StringQualifier repositoryScopeQualifier = registry.getRootScopeQualifier();
            List repositorySecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition repositoryBean = new org.koin.core.definition.BeanDefinition(repositoryScopeQualifier, Reflection.getOrCreateKotlinClass(LocalizationRepository.class), null, repositoryDefinition, kind, repositorySecondaryTypes);
            org.koin.core.instance.SingleInstanceFactory repositoryFactory = new org.koin.core.instance.SingleInstanceFactory(repositoryBean);
            $this$module.indexPrimaryType(repositoryFactory);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(repositoryFactory);
            }
            new org.koin.core.definition.KoinDefinition($this$module, repositoryFactory);
        }

        @Override
        public Object invoke(Object o) {
            // Koin invokes the module lambda with the module being built; the Unit result is
            // required by Function1.
            defineModule((org.koin.core.module.Module) o);
            return Unit.INSTANCE;
        }

        public static final class ServiceDefinition extends Lambda implements Function2 {
            public static final ServiceDefinition INSTANCE = new ServiceDefinition();

            public ServiceDefinition() {
                super(2);
            }

            /**
             * The injected parameters are ignored; the implementation is created with no
             * dependencies.
             */
            public final LocalizationService create(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
                return new LocalizationServiceImpl();
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((org.koin.core.scope.Scope) o, (org.koin.core.parameter.ParametersHolder) o1);
            }
        }

        public static final class RepositoryDefinition extends Lambda implements Function2 {
            public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

            public RepositoryDefinition() {
                super(2);
            }

            public final LocalizationRepository create(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
                // Resolves LocalizationService with no qualifier or parameters, which yields the
                // singleton defined above; this module or another loaded module must provide it.
                return new LocalizationRepositoryImpl((LocalizationService) $this$single.get(Reflection.getOrCreateKotlinClass(LocalizationService.class), null, null));
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((org.koin.core.scope.Scope) o, (org.koin.core.parameter.ParametersHolder) o1);
            }
        }
    }
}
