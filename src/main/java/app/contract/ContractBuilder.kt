@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.internal.ContractsDsl

/** The base type for the builder scope of contract function.  */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractBuilder {
    /**
     * Returns contract effect instance meaning that the corresponding function returns normally (without an exception).
     */
    @ContractsDsl
    public fun returnsAny(): ReturnsEffect

    /**
     * Returns contract effect instance meaning that the corresponding function returns normally with the given [value].
     */
    @ContractsDsl
    public fun returnsValue(value: Any?): ReturnsEffect

    /**
     * Returns contract effect instance meaning that the corresponding function returns normally and returns non-null value.
     */
    @ContractsDsl
    public fun returnsNotNull(): ReturnsNotNullEffect

    /**
     * Returns contract effect instance meaning that the corresponding function calls the [lambda] in place,
     * as often as [kind] describes.
     */
    @ContractsDsl
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlaceEffect
}
