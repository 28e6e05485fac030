/*
 * Plain JUnit tests with hand-written ViewHost and Callback doubles that record each call,
 * checking that ConfigChangeListener passes an event's visibility to the matching host setter and
 * that CallbackRunner reports a failure or completion to every listed callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListenersTest {
    @Test
    public void keyboardAndStatusBarEventsPassTheirVisibility() {
        List<String> calls = new ArrayList<>();
        ViewHost host = new ViewHost() {
            public boolean isAttached() { return true; }
            public void setFullscreen(boolean fullscreen) { }
            public void setBottomAligned(boolean bottomAligned) { }
            public void setKeyboardVisible(boolean visible) { calls.add("keyboard " + visible); }
            public void setStatusBarVisible(boolean visible) { calls.add("status " + visible); }
        };
        new ConfigChangeListener(host, (byte) 2).accept(new KeyboardEvent(true));
        new ConfigChangeListener(host, (byte) 3).accept(new StatusBarEvent(true));
        // Order matters: each listener must have called its own setter exactly once.
        assertEquals(Arrays.asList("keyboard true", "status true"), calls);
    }

    @Test
    public void failureModeHandsTheThrowableToEachCallback() {
        List<Object> calls = new ArrayList<>();
        Callback callback = new Callback() {
            public void onComplete() { calls.add("complete"); }
            public void onFailed(Throwable throwable) { calls.add(throwable); }
        };
        Throwable failure = new IllegalStateException("load failed");
        // The same callback is listed twice, so the failure is recorded twice; the null throwable
        // on the next run takes the completion path.
        new CallbackRunner(Arrays.asList(callback, callback), 2, failure).run();
        new CallbackRunner(Arrays.asList(callback), 1, null).run();
        assertEquals(Arrays.asList(failure, failure, "complete"), calls);
    }
}
