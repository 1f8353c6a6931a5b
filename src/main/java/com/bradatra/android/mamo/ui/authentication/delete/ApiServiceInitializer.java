/*
 * Supplies an ApiService on demand. invoke looks up the Koin scope tied to the given
 * ComponentCallbacks and fetches the ApiService bound there, passing the stored qualifier and
 * parameter supplier through unchanged. It serves as a lazy value's initializer, so the lookup
 * runs only when that value is first read.
 */
package com.bradatra.android.mamo.ui.authentication.delete;

import android.content.ComponentCallbacks;

import app.ui.binding.ApiService;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiServiceInitializer extends Lambda implements Function0 {
  public final ComponentCallbacks callbacks;
  public final Qualifier qualifier;
  public final Function0 parameters;


  public ApiServiceInitializer(ComponentCallbacks callbacks, Qualifier qualifier,
                           Function0 parameters) {
    super(0);
    this.callbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final Object invoke() {
    ComponentCallbacks componentCallbacks = callbacks;
    Qualifier qualifier1 = qualifier;
    Function0 function0 = parameters;
    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks)
        .get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier1, function0);
  }
}
