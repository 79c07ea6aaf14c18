package retrofit2;

import java.util.concurrent.CompletableFuture;

// Stands in for the future of Retrofit's CompletableFuture call adapter (package-private there,
// here under an R8 name): it carries the call's body, and cancelling it cancels the call.
public final class d<T> extends CompletableFuture<T> {
    private final Call<?> call;

    public d(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
