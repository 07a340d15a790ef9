/*
 * Click listener that pairs a target with one item. On a click it either calls a static N7 handler
 * or reads a Kotlin callback from an adapter and invokes it with the item. The opcode fixes both
 * the expected target type and the expected item type, so they must be supplied together; a
 * mismatch fails with ClassCastException at click time.
 */
package app.dispatch;

import android.view.View;

import com.garroria.toolbox.cleaner.model.AppInfo;
import com.garroria.toolbox.cleaner.type.FuncType;
import com.garroria.toolbox.cleaner.ui.adas.DailyTasksAdapter;
import com.garroria.toolbox.cleaner.ui.adas.FunctionsAdapter;
import com.garroria.toolbox.cleaner.ui.adas.RunningBackgroundAppsAdapter;
import com.inmobi.media.N7;
import com.inmobi.media.m7;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int opcode;
    public final Object target;
    public final Object item;

    public ItemClickListener(int op, Object target, Object item) {
        this.opcode = op;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (opcode) {
            case 0:
                N7.a((N7) target, (m7) item, view);
                return;
            case 1:
                FuncType funcType = (FuncType) item;
                DailyTasksAdapter adapter = (DailyTasksAdapter) target;
                ((Function1) adapter.getOnItemClickListener())
                        .invoke(funcType);
                return;
            case 2:
                FuncType funcType2 = (FuncType) item;
                FunctionsAdapter adapter2 = (FunctionsAdapter) target;
                ((Function1) adapter2.getOnItemClick())
                        .invoke(funcType2);
                return;
            default:
                AppInfo info = (AppInfo) item;
                RunningBackgroundAppsAdapter adapter3 = (RunningBackgroundAppsAdapter) target;
                ((Function1) adapter3.getOnStopClick())
                        .invoke(info.getPackageName());
        }
    }
}
