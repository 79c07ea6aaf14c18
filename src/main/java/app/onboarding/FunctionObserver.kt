/*
 * Wraps a one-argument Kotlin function as a LiveData observer, passing each emitted value straight
 * to it.
 */
package app.onboarding

class FunctionObserver(val function: Function1<Any?,Unit>, val mode: Int = 0) : androidx.lifecycle.Observer<Any?>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equal to any observer that is also a FunctionAdapter over the same function; hashCode agrees
     * by hashing that function.
     */
    override fun equals(p0: Any?): Boolean {
        return p0 is androidx.lifecycle.Observer<*> && p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.getFunctionDelegate()
    }
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
