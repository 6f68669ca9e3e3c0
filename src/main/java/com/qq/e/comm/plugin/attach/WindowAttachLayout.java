/*
 * A FrameLayout that forwards its window attach, detach, temporary-detach and window-visibility
 * callbacks to one optional listener, after letting the framework handle each first.
 */
package com.qq.e.comm.plugin.attach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

public class WindowAttachLayout extends FrameLayout {
    /**
     * May be null, in which case every callback only runs the framework's handling; replacing it
     * redirects later callbacks only.
     */
    private AttachListener listener;

    public WindowAttachLayout(@NonNull Context context) {
        super(context);
    }

    public void setListener(AttachListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field is read once into a local so the null check and the call use the same listener
        // even if setListener runs in between.
        AttachListener attachListener = listener;
        if (attachListener != null) {
            attachListener.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AttachListener attachListener = listener;
        if (attachListener != null) {
            attachListener.onDetach();
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        AttachListener attachListener = listener;
        if (attachListener != null) {
            attachListener.onFinishTemporaryDetach2();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        AttachListener attachListener = listener;
        if (attachListener != null) {
            attachListener.onStartTemporaryDetach2();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The visibility passed on is the framework's value, such as View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        super.onWindowVisibilityChanged(visibility);
        AttachListener attachListener = listener;
        if (attachListener != null) {
            attachListener.onWindowVisibilityChanged2(visibility);
        }
    }

    /**
     * Each method runs after the matching FrameLayout handler has returned.
     */
    public interface AttachListener {
        void onAttach();

        void onDetach();

        void onFinishTemporaryDetach2();

        void onStartTemporaryDetach2();

        void onWindowVisibilityChanged2(int visibility);
    }
}
