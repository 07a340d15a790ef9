/*
 * Holds empty nested layout and id classes whose private constructors prevent any instantiation.
 */
package com.sv.mediation.adapters.max;

public final class ResourceIds {
    
    private ResourceIds() {
    }
    
    public static final class layout {
        private layout() {
        }
    }
    
    public static final class id {
        private id() {
        }
    }
}
