package com.bradatra.android.mamo.api.model;

/** Present when settings offer to restore in-app purchases. */
public class IAPRestoreButton {
}
