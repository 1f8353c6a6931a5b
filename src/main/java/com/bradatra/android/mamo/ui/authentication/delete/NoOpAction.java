/*
 * Provides a shared Function0 that does nothing and returns Unit, used as the final callback of
 * slideIn.
 */
package com.bradatra.android.mamo.ui.authentication.delete;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {

  public static final NoOpAction Instance = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;
  }
}
