@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

/** Declares the contract of the enclosing function; the [builder] is not invoked. */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
@InlineOnly
public inline fun contract(builder: ContractBuilder.() -> Unit) {}
