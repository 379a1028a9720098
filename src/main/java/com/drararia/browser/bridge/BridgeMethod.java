/*
 * Kept at runtime so JsBridge can read it by reflection; name is the string callers pass to invoke
 * and need not match the Java method's name.
 */
package com.drararia.browser.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an attached object that JsBridge.invoke can call by name. The method takes
 * Object... and may be private.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String name();
}
