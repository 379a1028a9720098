/*
 * Prefixes a key with mapped_, e.g. theme becomes mapped_theme.
 */
package com.drararia.browser.utils;

/**
 * Gives the name under which PreferenceStore's Mapped methods store a setting.
 */
public class KeyMapper {
    public static String mapKey(String key) {
        return "mapped_" + key;
    }
}
