/*
 * Precomputes double constants from ln 2 and the ulp of 1.0, once on first access.
 */
package lanvebex

import kotlin.jvm.JvmField
import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

object MathConstants {
    /**
     * Natural logarithm of 2.
     */
    @JvmField
    val ln2 = ln(2.0)
    /**
     * The ulp of 1.0 is 2^-52, about 2.22e-16.
     */
    @JvmField
    val epsilon = 1.0.ulp
    @JvmField
    val sqrtEpsilon = sqrt(epsilon)
    @JvmField
    val fourthRootEpsilon = sqrt(sqrtEpsilon)
    @JvmField
    val inverseSqrtEpsilon = 1.0 / sqrtEpsilon
    @JvmField
    val inverseFourthRootEpsilon = 1.0 / fourthRootEpsilon
}
