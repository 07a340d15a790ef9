// Stand-in for an IronSource SDK internal (not served) that com.garroria.toolbox.cleaner.ad.CallbackFunction hands a value to.
package com.ironsource;

public class ih {
}
