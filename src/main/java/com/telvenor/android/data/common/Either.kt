/*
 * Holds either a failure in Left or a result in Right, and fold runs the matching function.
 */
package com.telvenor.android.data.common

sealed class Either<out L, out R>{

   data class Left<out L>(val a: L): Either<L, Nothing>()
   data class Right<out R>(val b: R): Either<Nothing, R>()

    inline fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any =
        when (this) {
            is Left -> fnL(this.a)
            is Right -> fnR(this.b)
        }
}
