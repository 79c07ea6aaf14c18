// Stands in for an R8-merged Executor that landed in androidx.arch.core.executor under this name; the
// one kind the app uses (2) runs each task at once on the calling thread.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
