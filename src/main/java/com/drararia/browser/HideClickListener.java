/*
 * Hides the clicked view on click, keeping its layout space because it uses INVISIBLE rather than
 * GONE.
 */
package com.drararia.browser;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final BrowerseActivity activity;

    HideClickListener(BrowerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.INVISIBLE);
    }
}
