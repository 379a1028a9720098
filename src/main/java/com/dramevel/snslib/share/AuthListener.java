/*
 * The handlers report each sign-in through one of these two callbacks; the map's keys differ by
 * service, such as uid, userName or error_message.
 */
package com.dramevel.snslib.share;

import com.dramevel.snslib.common.SnsType;

import java.util.Map;

/**
 * Hears the end of a sign-in: the user's data, or what went wrong, with the service it came from.
 */
public interface AuthListener {
	void onAuthComplete(Map<String, Object> data, SnsType type);

	void onAuthError(Map<String, Object> data, SnsType type);
}
