package com.samsung.android.mobilelsm.utils.observer;

import androidx.annotation.Nullable;

/**
 * Wraps a value sent through LiveData so that observers act on it only once: the first
 * getContentIfNotHandled() returns it and marks it handled, later calls return null.
 * peekContent() reads it without consuming it.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Also returns null when the wrapped content is null, so callers cannot tell that apart from
     * "already handled".
     */
    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Never marks the event handled, so a later getContentIfNotHandled() still returns the
     * content.
     */
    public T peekContent() {
        return content;
    }
}
