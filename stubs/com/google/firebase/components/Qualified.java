// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.components;

public final class Qualified<T> {
}
