package com.sv.mediation.adapters.admob;

public final class R {
    private R() {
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
