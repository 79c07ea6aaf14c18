// Stands in for kotlinx.coroutines' renamed Mutex waiter (a lock request that may be cancelled): f is
// the owner it locks for, which a cancelled request unlocks with.
package kotlinx.coroutines.sync;

public final class b_2 {
    public final Object f;

    public b_2(Object owner) {
        this.f = owner;
    }
}
