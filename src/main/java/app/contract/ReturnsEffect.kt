@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/** Base interface for return effect definition.  */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ReturnsEffect : ContractScope
