/*
 * Builds the MyListViewModel instance that ChannelPickerActivity's lazy field hands out, resolving
 * it through Koin. The instance is stored in the activity's ViewModelStore and looked up in the
 * activity's Koin scope, and the optional qualifier and parameter producer are passed on
 * unchanged.
 */
package com.bradatra.android.mamo.ui.channelpicker;

import kotlin.reflect.KClass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.qualifier.Qualifier;

import mylist.MyListViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ViewModelInitializer extends Lambda implements Function0 {
  public final ComponentActivity activity;
  public final Qualifier qualifier;
  public final Function0 extrasProducer;
  public final Function0 parametersProducer;

  public ViewModelInitializer(final ComponentActivity activity, final Qualifier qualifier, Function0 extrasProducer, Function0 parametersProducer) {
    super(0);
    this.activity = activity;
    this.qualifier = qualifier;
    this.extrasProducer = extrasProducer;
    this.parametersProducer = parametersProducer;
  }

  @Override
  public final ViewModel invoke() {
    final ComponentActivity activity = this.activity;
    final Qualifier qualifier = this.qualifier;
    final Function0 extrasProducer = this.extrasProducer;
    final Function0 parametersProducer = this.parametersProducer;
    // Going through the activity's ViewModelStore means the same instance is returned across
    // configuration changes instead of a new one being built.
    final ViewModelStore viewModelStore = activity.getViewModelStore();
    CreationExtras creationExtras;
    // The producer's extras are used only when a producer exists and returns non-null; otherwise
    // the activity's default creation extras are used.
    if (extrasProducer == null || (creationExtras = (CreationExtras)extrasProducer.invoke()) == null) {
      creationExtras = activity.getDefaultViewModelCreationExtras();
    }
    // Koin resolves by this Kotlin class, so the result is a MyListViewModel whatever the declared
    // ViewModel return type.
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(MyListViewModel.class);
    // The view-model key is left null.
    return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, qualifier, AndroidKoinScopeExtKt.getKoinScope(activity), parametersProducer);
  }
}
