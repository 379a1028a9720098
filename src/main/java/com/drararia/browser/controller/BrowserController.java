/*
 * Lets classes change the page through this interface without holding BrowerseActivity.
 */
package com.drararia.browser.controller;

public interface BrowserController {
    void loadUrl(String url);
}
