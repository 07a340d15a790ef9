/*
 * Runnable that holds an opcode, two untyped slots and a boolean. When it runs, it casts the slots
 * to the types its opcode expects and passes them with the flag to one static method. The three
 * constructors differ only in how their arguments map to slots, so the caller must use the one
 * that puts each value where its opcode reads it.
 */
package app.dispatch;

import com.applovin.impl.fc;
import com.applovin.impl.x1;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.L6;
import com.inmobi.media.N4;
import com.inmobi.media.N6;
import com.inmobi.media.h2;

public final class MultiArgTask implements Runnable {
    /**
     * Fixes the opcode at 0, the only case that reads an L6 from first and an N6 from second.
     */
    public MultiArgTask(L6 t, N6 view, boolean b) { this.opcode = 0; this.first = t; this.second = view; this.flag = b; }

    public MultiArgTask(Object t, boolean b, Object o, int op) {
        this.opcode = op;
        this.first = t;
        this.flag = b;
        this.second = o;
    }

    /**
     * Fills the same slots as the constructor above, but takes the flag first in its argument
     * list.
     */
    public MultiArgTask(boolean b, Object o, Object p, int op) {
        this.opcode = op;
        this.flag = b;
        this.first = o;
        this.second = p;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                N6 view = (N6) this.second;
                boolean f = this.flag;
                L6.a((L6) this.first, view, f);
                return;
            case 1:
                boolean fi = this.flag;
                N4 req = (N4) this.second;
                // For opcode 1 the first slot holds a String id and the second the N4 request;
                // h2.c takes them as id, flag, request.
                String sid = (String) this.first;
                h2.c(sid, fi, req);
                return;
            case 2:
                boolean revenueFlag = this.flag;
                MaxAdRevenueListener revenueListener = (MaxAdRevenueListener) this.first;
                MaxAd ad = (MaxAd) this.second;
                fc.z(revenueFlag, revenueListener, ad);
                return;
            case 3:
                boolean requestFlag = this.flag;
                MaxAdRequestListener requestListener = (MaxAdRequestListener) this.first;
                String tag = (String) this.second;
                fc.k(requestFlag, requestListener, tag);
                return;
            case 4:
                x1.a((x1) this.first, this.flag, (Runnable) this.second);
                return;
            default:
                com.ironsource.sdk.controller.v.r.b((com.ironsource.sdk.controller.v.r) this.first, this.flag, (String) this.second);
        }
    }

    public final int opcode;
    public final Object first;
    public final Object second;
    public final boolean flag;
}
