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

import sk.p_2;

/**
 * Koin module registering the localization service and repository as singletons.
 */
public abstract class LocalizationModuleKt {
    /**
     * Built once at class load; the lambda runs when the module is evaluated.
     */
    public static final im.a_2 module = nm.b_2.b(false, ModuleDefinition.INSTANCE, 1, null);

    public static final im.a_2 getModule() {
        return module;
    }

    public static final class ModuleDefinition extends Lambda implements Function1 {
        public static final ModuleDefinition INSTANCE = new ModuleDefinition();

        public ModuleDefinition() {
            super(1);
        }

        /**
         * Registers two singletons; the repository is created from the service, so the service
         * must stay registered in this module or another loaded one.
         */
        public final void defineModule(im.a_2 $this$module) {
            ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
            lm.c_2.a_2 registry = lm.c_2.e;
            km.c_2 serviceScopeQualifier = registry.a();
            dm.d_2 kind = dm.d_2.Singleton;
            // Empty secondary type list: each bean is resolvable only by its primary interface.
            List serviceSecondaryTypes = hk.m_2.h();
            dm.a_2 serviceBean = new dm.a_2(serviceScopeQualifier, Reflection.getOrCreateKotlinClass(LocalizationService.class), null, serviceDefinition, kind, serviceSecondaryTypes);
            gm.d_2 serviceFactory = new gm.d_2(serviceBean);
            $this$module.f(serviceFactory);
            // When the module is flagged for eager creation, the factory is also queued to be
            // created at startup.
            if ($this$module.e()) {
                $this$module.g(serviceFactory);
            }
            // Result is unused; constructing it only ties the factory to the module.
            new dm.e_2($this$module, serviceFactory);
            RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
            // Both beans share the same root scope qualifier taken from the registry.
            km.c_2 repositoryScopeQualifier = registry.a();
            List repositorySecondaryTypes = hk.m_2.h();
            dm.a_2 repositoryBean = new dm.a_2(repositoryScopeQualifier, Reflection.getOrCreateKotlinClass(LocalizationRepository.class), null, repositoryDefinition, kind, repositorySecondaryTypes);
            gm.d_2 repositoryFactory = new gm.d_2(repositoryBean);
            $this$module.f(repositoryFactory);
            if ($this$module.e()) {
                $this$module.g(repositoryFactory);
            }
            new dm.e_2($this$module, repositoryFactory);
        }

        @Override
        public Object invoke(Object o) {
            defineModule((im.a_2) o);
            return Unit.INSTANCE;
        }

        public static final class ServiceDefinition extends Lambda implements p_2 {
            public static final ServiceDefinition INSTANCE = new ServiceDefinition();

            public ServiceDefinition() {
                super(2);
            }

            /**
             * Called once per container because the bean kind is Singleton.
             */
            public final LocalizationService create(mm.a_2 $this$single, jm.a_2 it) {
                return new LocalizationServiceImpl();
            }

            @Override
            public Object h(Object o, Object o1) {
                return create((mm.a_2) o, (jm.a_2) o1);
            }
        }

        public static final class RepositoryDefinition extends Lambda implements p_2 {
            public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

            public RepositoryDefinition() {
                super(2);
            }

            /**
             * Pulls the singleton LocalizationService with no qualifier or parameters; resolution
             * fails if none is registered.
             */
            public final LocalizationRepository create(mm.a_2 $this$single, jm.a_2 it) {
                return new LocalizationRepositoryImpl((LocalizationService) $this$single.e(Reflection.getOrCreateKotlinClass(LocalizationService.class), null, null));
            }

            @Override
            public Object h(Object o, Object o1) {
                return create((mm.a_2) o, (jm.a_2) o1);
            }
        }
    }
}
