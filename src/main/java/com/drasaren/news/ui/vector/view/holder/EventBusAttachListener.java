package com.drasaren.news.ui.vector.view.holder;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.function.BooleanSupplier;

/**
 * Keeps a holder on the default EventBus only while its view is attached: on attach it is
 * registered again once it has been bound, on detach it is unregistered.
 */
final class EventBusAttachListener implements View.OnAttachStateChangeListener {
    private final Object subscriber;
    private final BooleanSupplier bound;

    EventBusAttachListener(Object subscriber, BooleanSupplier bound) {
        this.subscriber = subscriber;
        this.bound = bound;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (bound.getAsBoolean() && !EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().register(subscriber);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().unregister(subscriber);
    }
}
