@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/** Effect stating that a lambda parameter is called in place, see [ContractBuilder.callsInPlace]. */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface CallsInPlaceEffect : Effect
