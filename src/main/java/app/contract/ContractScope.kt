@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/** Simple effect that can be bound to a condition, giving a [ConditionalEffect]. */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractScope : Effect {
    /** Returns a conditional effect that holds when [booleanExpression] is true. */
    @ExperimentalContracts
    @ContractsDsl
    public infix fun implies(booleanExpression: Boolean): ConditionalEffect
}
