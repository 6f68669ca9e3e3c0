/*
 * Robolectric tests checking that WindowAttachLayout relays window attach, visibility,
 * temporary-detach and detach events to its listener in order, and that a replaced or cleared
 * listener gets nothing more. Each test puts the layout in an activity, drives it, then compares a
 * recorded call string.
 */
package com.qq.e.comm.plugin.attach;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WindowAttachLayoutTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity and layout.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
    private final WindowAttachLayout layout = new WindowAttachLayout(controller.get());

    private static class Recorder implements WindowAttachLayout.AttachListener {
        String calls = "";
        public void onAttach() { calls += "attach "; }
        /**
         * No trailing space here, so an expected string ends exactly at "detach".
         */
        public void onDetach() { calls += "detach"; }
        public void onFinishTemporaryDetach2() { calls += "finish "; }
        public void onStartTemporaryDetach2() { calls += "start "; }
        public void onWindowVisibilityChanged2(int i) { calls += "visibility" + i + " "; }
    }

    @Test
    public void forwardsEachCallbackInOrder() {
        Recorder recorder = new Recorder();
        layout.setListener(recorder);
        controller.get().setContentView(layout);
        controller.setup();
        // View.INVISIBLE is 4, which records "visibility4".
        layout.dispatchWindowVisibilityChanged(View.INVISIBLE);
        layout.dispatchStartTemporaryDetach();
        layout.dispatchFinishTemporaryDetach();
        controller.destroy();
        assertEquals("attach visibility4 start finish detach", recorder.calls);
    }

    @Test
    public void replacedOrClearedListenerHearsNothingMore() {
        Recorder old = new Recorder(), current = new Recorder();
        layout.setListener(old);
        layout.setListener(current);
        controller.get().setContentView(layout);
        controller.setup();
        // Cleared after setup, so current keeps only "attach " and later events go unrecorded.
        layout.setListener(null);
        layout.dispatchWindowVisibilityChanged(View.GONE);
        controller.destroy();
        assertEquals("", old.calls);
        assertEquals("attach ", current.calls);
    }
}
