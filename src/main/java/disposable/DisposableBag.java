package disposable;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.Disposable;

/**
 * A set of running requests that can be disposed together. The chat page takes the set out
 * (resources = null) and disposes it with disposeAll, so the bag itself stays usable.
 */
public final class DisposableBag {

    public volatile boolean disposed;
    public Set<Disposable> resources = new HashSet<>();

    public synchronized void add(Disposable disposable) {
        if (disposed) {
            disposable.dispose();
            return;
        }
        if (resources == null) resources = new HashSet<>();
        resources.add(disposable);
    }

    public void dispose() {
        Set<Disposable> set;
        synchronized (this) {
            if (disposed) return;
            disposed = true;
            set = resources;
            resources = null;
        }
        disposeAll(set);
    }

    public static void disposeAll(Set<Disposable> set) {
        if (set == null) return;
        for (Disposable d : set) {
            if (d != null && !d.isDisposed()) d.dispose();
        }
    }
}
