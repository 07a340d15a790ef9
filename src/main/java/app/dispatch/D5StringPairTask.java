/*
 * Runnable that defers a call on a D5 that carries a key string and a value string. The opcode
 * picks which of five static D5 methods receives (target, key, value): opcodes 0 to 3 map to a, c,
 * d and e, and any other value, not only 4, falls to b.
 */
package app.dispatch;

import com.inmobi.media.D5;

public final class D5StringPairTask implements Runnable {
    public final int opcode;
    public final D5 target;
    public final String key;
    public final String value;

    /**
     * The parameters come as key then value, with the opcode last, so swapping the two strings at
     * a call site compiles and silently reverses them.
     */
    public D5StringPairTask(D5 t, String key, String value, int op) {
        this.opcode = op;
        this.target = t;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                String key0 = this.key;
                String val0 = this.value;
                D5.a(target, key0, val0);
                return;
            case 1:
                String key1 = this.key;
                String val1 = this.value;
                D5.c(target, key1, val1);
                return;
            case 2:
                String key2 = this.key;
                String val2 = this.value;
                D5.d(target, key2, val2);
                return;
            case 3:
                String key3 = this.key;
                String val3 = this.value;
                D5.e(target, key3, val3);
                return;
            default:
                String key4 = this.key;
                String val4 = this.value;
                D5.b(target, key4, val4);
                return;
        }
    }
}
