// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.unity3d.ironsourceads;

public final class InitRequest {
}
