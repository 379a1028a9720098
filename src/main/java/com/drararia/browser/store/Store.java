/*
 * Singleton held in a static field; BrowerseActivity reads the point in onCreate, and null means
 * none has been stored yet.
 */
package com.drararia.browser.store;

import android.graphics.Point;

/**
 * Keeps the floating view's last position for as long as the process lives.
 */
public class Store {
    private static Store store;
    private Point clickPoint;

    public static synchronized Store getStore() {
        if (store == null) {
            store = new Store();
        }
        return store;
    }

    public Point getClickPoint() {
        return clickPoint;
    }

    /**
     * The Point is stored as given, so changing that object afterwards changes what the next read
     * returns.
     */
    public void setClickPoint(Point clickPoint) {
        this.clickPoint = clickPoint;
    }
}
