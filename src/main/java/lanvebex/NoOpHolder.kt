/*
 * Exposes two do-nothing methods, static on the JVM via @JvmStatic.
 */
package lanvebex

object NoOpHolder {
    // Intentionally empty.
    @SinceKotlin("1.2")
    @JvmStatic
    fun noOpFirst() {
    }

    // Intentionally empty.
    @SinceKotlin("1.2")
    @JvmStatic
    fun noOpSecond() {
    }
}
