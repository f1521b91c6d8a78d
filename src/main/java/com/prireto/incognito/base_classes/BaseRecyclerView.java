/*
 * A RecyclerView that supplies a vertical, top-to-bottom LinearLayoutManager when none was set,
 * and returns its adapter already cast to BaseRecyclerViewAdapter.
 */
package com.prireto.incognito.base_classes;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical list for a BaseRecyclerViewAdapter. It lays its rows out one under the other unless
 * the layout names another layout manager.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        super(context);
        Init(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Init(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Init(context);
    }

    /**
     * All three constructors end here after super, so both a list built in code and a list
     * inflated from XML end up with a layout manager.
     */
    private void Init(Context context) {
        // app:layoutManager, when given, has already been applied by RecyclerView
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * The adapter set with setAdapter, or null before one is set.
     */
    public BaseRecyclerViewAdapter GetAdapter() {
        // The cast is unchecked. If an adapter that is not a BaseRecyclerViewAdapter was set, this
        // throws ClassCastException.
        return (BaseRecyclerViewAdapter) getAdapter();
    }
}
