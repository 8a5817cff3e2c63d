/*
 * Gives subclasses overridable hooks to attach a suppressed exception to a cause and to supply a
 * Random, defaulting to Random.Default.
 */
package app.throwable

import java.lang.reflect.Method
import kotlin.random.Random

abstract class SuppressionStrategy {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = Random.Default

    // Methods of Throwable resolved by reflection, null when unavailable
    private object SuppressedMethods {

        /**
         * The lookup runs once, when the object is first used; when no match exists, the ?. in
         * addSuppressed skips the call.
         */
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods
                .firstOrNull {
                    it.name == "addSuppressed" &&
                    it.parameterTypes.single() == Throwable::class.java
                }

        val getSuppressedMethod: Method? =
            Throwable::class.java.methods
                .firstOrNull { it.name == "getSuppressed" }

    }
}
