/*
 * Each value is delivered only once. setValue raises the pending flag, and the wrapping observer
 * clears it as it passes the value on, so a redelivery to a returning observer finds the flag down
 * and is dropped.
 */
package com.velvolix.autodraw.styletran_java;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData that delivers each new value once, not again to an observer that comes back
 * (e.g. after a rotation).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Only the first wrapped observer to see the flag receives the value. With several
                // observers, the others get nothing.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue, because super.setValue calls the observers
        // straight away.
        pending.set(true);
        super.setValue(t);
    }
}
