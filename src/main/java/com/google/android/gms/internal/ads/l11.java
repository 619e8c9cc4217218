/*
 * Builds the asynchronous result for a request Bundle by gathering a context, executors and
 * scheduled executors from the eb0 dependencies. Some sources are wrapped in md1 tasks with their
 * own delays, and six more te1 items are collected in an array. All of these go into cw1.s, and a
 * we1 built from that list, an ln1 and a dw0 processes the converted request; a(Object) returns
 * that jz1 directly.
 */
package com.google.android.gms.internal.ads;

import adclient.ClientConfig;
import adclient.ClientRegistry;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

public final class l11 implements ry1 {
    public final eb0 a;

    public l11(eb0 a) {
        this.a = a;
    }

    @Override
    public final jz1 a(Object requestObject) throws JSONException {
        // The argument must be a Bundle; any other type fails this cast with ClassCastException.
        Bundle requestBundle = (Bundle) requestObject;
        eb0 deps = this.a;
        jb0 socialGraph = deps.b;
        ia0 contextHolder = socialGraph.b;
        Context context = (Context) contextHolder.b;
        jl0.g(context);
        a50 executor = b50.a;
        jl0.g(executor);
        mg1 adRequest = deps.a;
        jl0.g(adRequest.a.d);
        eg1 poolProvider = new eg1(executor);
        rj2 schedulerProvider = socialGraph.k;
        // schedulerProvider.f() is called again for each consumer below, and each result is handed
        // to only one of them.
        ScheduledExecutorService scheduler = (ScheduledExecutorService) schedulerProvider.f();

        // Runs with delay 0L, unlike the second md1, whose delay is read from the flag store.
        md1 initWaitTask = new md1(poolProvider, 0L, scheduler);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) schedulerProvider.f();
        jl0.g((Context) contextHolder.b);
        jg1 delayedSource = new jg1(scheduledExecutorService);
        ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) schedulerProvider.f();
        sk delayFlag = bl.t3;
        // The value stored under bl.t3 is cast to Long, so a value of another type fails here with
        // ClassCastException.
        long delay = ((Long) ClientConfig.instance.flagStore.read(delayFlag)).longValue();
        md1 delayedTask = new md1(delayedSource, delay, scheduledExecutorService2);
        q30 signalCollector = new q30();
        Context context3 = (Context) contextHolder.b;
        jl0.g(context3);
        ScheduledExecutorService scheduledExecutorService3 = (ScheduledExecutorService) schedulerProvider.f();
        int networkType = adRequest.b;
        d00 requestInfo = adRequest.a;
        jf1 contextSource = new jf1(signalCollector, context3, scheduledExecutorService3, executor, networkType,
                requestInfo.l, requestInfo.k);
        ScheduledExecutorService scheduledExecutorService4 = (ScheduledExecutorService) schedulerProvider.f();
        md1 contextTask = new md1(contextSource, 0L, scheduledExecutorService4);

        yg1 executorSource = new yg1(executor);
        ScheduledExecutorService scheduledExecutorService5 = (ScheduledExecutorService) schedulerProvider.f();
        md1 executorTask = new md1(executorSource, 0L, scheduledExecutorService5);

        jl0.g((Context) contextHolder.b);
        String str = requestInfo.d;
        jl0.g(str);
        sf1 executorSignal = new sf1(executor);
        // Exactly six slots, filled in order at indices 0 to 5, follow the five items passed to
        // cw1.s before the array.
        te1[] te1Array = new te1[6];
        jl0.g((Context) contextHolder.b);
        ag1 firstSignal = new ag1(executor);
        te1Array[0] = firstSignal;
        jl0.g(executor);
        List ver = adRequest.a.e;
        jl0.g(ver);
        gg1 listSignal = new gg1(executor, ver);
        te1Array[1] = listSignal;
        te1 depsSignal = deps.a();
        te1Array[2] = depsSignal;
        jl0.g((Context) contextHolder.b);
        rj2 network1Provider = socialGraph.Y;
        z30 perfClient = (z30) network1Provider.f();
        ScheduledExecutorService scheduledExecutorService6 = (ScheduledExecutorService) schedulerProvider.f();
        jl0.g(str);
        te1 clientSignal = new zf1(perfClient, scheduledExecutorService6, executor);
        te1Array[3] = clientSignal;
        rj2 enhancerRj2 = socialGraph.y0;
        // Index 4 is taken from the provider as it is, not constructed here.
        te1 enhancer = (te1) enhancerRj2.f();
        te1Array[4] = enhancer;
        jl0.g(str);
        z30 secondClient = (z30) network1Provider.f();
        ScheduledExecutorService scheduled2 = (ScheduledExecutorService) schedulerProvider.f();
        vf1 lastSignal = new vf1(secondClient, scheduled2, executor);
        te1Array[5] = lastSignal;
        cw1 initSpecs = cw1.s(initWaitTask, delayedTask, contextTask, executorTask, executorSignal, te1Array);
        rj2 transformerProvider = deps.c;
        ln1 spec = (ln1) transformerProvider.f();
        rj2 clockProvider = socialGraph.R;
        dw0 clockObj = (dw0) clockProvider.f();
        we1 buildExecutor = new we1(context, executor, initSpecs, spec, clockObj);
        // The Bundle is converted by the registry's bundleConverter before we1.a runs, and that
        // call's return value is the method's result.
        return buildExecutor.a(ClientRegistry.instance.bundleConverter.fromBundle(requestBundle));
    }
}
