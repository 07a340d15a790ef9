// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl;

public class ub {
    public interface b<T> {
        void a(T value);
    }
}
