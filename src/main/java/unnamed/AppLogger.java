/*
 * Keeps every line in memory, copies it to Android's log and then tells each listener, all on the
 * caller's thread.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Keeps the app's log lines and tells its listeners of each new one. */
public final class AppLogger {
    private final List<String> lines = new ArrayList<>();
    /**
     * Copy-on-write, so listeners can be added or removed while a line is being delivered.
     */
    private final List<Consumer<String>> listeners = new CopyOnWriteArrayList<>();

    public void add(String line) {
        // Only the append is locked. Listeners run outside the lock, so a listener can call lines
        // without waiting.
        synchronized (lines) {
            lines.add(line);
        }
        Log.i("AppLog", line);
        for (Consumer<String> listener : listeners) {
            listener.accept(line);
        }
    }

    public List<String> lines() {
        synchronized (lines) {
            // Returns a copy, so the caller can read it while new lines keep arriving.
            return new ArrayList<>(lines);
        }
    }

    public void addListener(Consumer<String> listener) {
        listeners.add(listener);
    }

    public void removeListener(Consumer<String> listener) {
        listeners.remove(listener);
    }
}
