/*
 * Supplies a NielsenSdkManager on demand by asking the Koin container behind the stored
 * KoinComponent, forwarding the qualifier and parameter supplier given at construction.
 * PlayerMediaSelectionView wraps it in a Kotlin Lazy, so the lookup runs when the manager is first
 * needed rather than when the view is built.
 */
package com.bradatra.android.mamo.ui.views.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import nielsen.NielsenSdkManager;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the NielsenSdkManager from the root Koin scope for PlayerMediaSelectionView.
 */
public final class NielsenSdkProvider extends Lambda
    implements Function0 {

  public final KoinComponent koinOwner;
  public final Qualifier qualifier;
  public final Function0 parametersProvider;

  public NielsenSdkProvider(KoinComponent koinOwner, Qualifier qualifier, Function0 parametersProvider) {
    super(0);
    this.koinOwner = koinOwner;
    this.qualifier = qualifier;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public final Object invoke() {
    KClass type;

    type = Reflection.getOrCreateKotlinClass(NielsenSdkManager.class);

    // Each invoke repeats the lookup against the root scope; a null qualifier and null parameters
    // ask for the unqualified definition with no injected parameters.
    return koinOwner.getKoin().getScopeRegistry().getRootScope().get(type, qualifier, parametersProvider);
  }
}
