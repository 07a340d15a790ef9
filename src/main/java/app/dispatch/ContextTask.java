/*
 * Runnable that holds a Context and an opcode and, when run, passes the context to one static
 * routine per opcode. Opcode 3 starts a background thread that runs this class again with opcode 4
 * to write the profile.
 */
package app.dispatch;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.inmobi.media.K9;
import com.inmobi.media.yc;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTask implements Runnable {
    public final int opcode;
    public final Context context;

    public ContextTask(Context c, int op) {
        this.opcode = op;
        this.context = c;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                K9.a(context);
                return;
            case 1:
                yc.b(context);
                return;
            case 2:
                yc.d(context);
                return;
            case 3:
                // A core size of 0, a maximum of 1 and an unbounded queue allow at most one worker
                // thread, and a zero keep-alive lets that thread end once it is idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(
                        0,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>()
                );
                // Opcode 4 falls to the default branch, so the profile write runs on the
                // executor's worker rather than on the calling thread.
                executor.execute(new ContextTask(context, 4));
                return;
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
