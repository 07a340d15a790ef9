/*
 * Starts TopService as a foreground service when the message queue it is added to goes idle. The
 * ServiceHelper supplies the context, and the caller's function fills in the intent first. Any
 * Throwable raised while building or starting is caught and logged as a stack trace rather than
 * thrown.
 */
package com.garroria.toolbox.cleaner.helper;

import android.content.Context;
import android.content.Intent;
import android.os.MessageQueue;

import androidx.core.content.ContextCompat;

import com.garroria.toolbox.cleaner.service.TopService;
import com.garroria.toolbox.cleaner.util.LogUtil;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdleServiceStarter implements MessageQueue.IdleHandler {
    /**
     * Receives the new TopService intent before it is sent, so callers can add an action or
     * extras; its Unit result is ignored.
     */
    public final Function1<? super Intent, Unit> intentConfigurer;
    public final ServiceHelper serviceHelper;

    public IdleServiceStarter(ServiceHelper serviceHelper, Function1<? super Intent, Unit> function1) {
        this.serviceHelper = serviceHelper;
        this.intentConfigurer = function1;
    }

    @Override
    public final boolean queueIdle() {
        ServiceHelper serviceHelper = this.serviceHelper;
        Function1<? super Intent, Unit> function1 = this.intentConfigurer;
        Object objA;
        try {
            Context context = serviceHelper.context;
            Intent intent = new Intent(serviceHelper.context, (Class<?>) TopService.class);
            function1.invoke(intent);
            ContextCompat.startForegroundService(context, intent);
            objA = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable, including one from the configurer, is wrapped as a Kotlin Result
            // failure and then unwrapped just below for logging.
            objA = ResultKt.createFailure(th);
        }
        Throwable thA = objA instanceof Result.Failure ? ((Result.Failure) objA).exception : null;
        if (thA != null) {
            LogUtil.INSTANCE.logError(ExceptionsKt.stackTraceToString(thA));
        }
        // Returning false removes this handler from the queue, so each registration tries the
        // start only once.
        return false;
    }
}
