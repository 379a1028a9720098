/*
 * Dialog click listener whose onClick ignores both the dialog and the button id.
 */
package com.drararia.browser.utils;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // Do nothing.
    }
}
