/*
 * Shared dialog button listener whose click handler does nothing, so an AlertDialog button given
 * it just closes the dialog.
 */
package com.bradatra.android.player2;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
