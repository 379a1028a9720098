/*
 * Handles clicks from the activity's dialog buttons: any click dismisses the dialog, and the OK
 * button also closes the activity.
 */
package com.drararia.browser;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final BrowerseActivity activity;

    DialogCloseListener(BrowerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // The dialog is dismissed first for every button, so finishing on OK does not leave it
        // showing over a closing activity.
        if (v.getId() == R.id.bt_ok) {
            activity.finish();
        }
    }
}
