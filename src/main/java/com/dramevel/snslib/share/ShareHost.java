/*
 * Gives callers the Activity that hosts the handler's screens.
 */
package com.dramevel.snslib.share;

import android.app.Activity;

public interface ShareHost {
	Activity getActivity();
}
