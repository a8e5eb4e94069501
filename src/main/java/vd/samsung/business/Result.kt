/*
 * Outcome of a use case: a success value, a typed error, or a loading or loaded state.
 * handleResult runs exactly one block for the current case, and any block that is not supplied
 * defaults to a no-op.
 */
package vd.samsung.business

sealed class Result<out T, out R : Any> {

    fun handleResult(
        successBlock: (T) -> Unit = {},
        failureBlock: (R) -> Unit = {},
        stateBlock: (State) -> Unit = {}
    ) {
        when (this) {
            is Success -> successBlock(this.successData)
            is Failure -> failureBlock(this.errorData)
            is State -> stateBlock(this)
        }
    }

    sealed class State : Result<Nothing, Nothing>() {
        object Loading : State()
        object Loaded : State()
    }

    class Success<out T>(val successData: T) : Result<T, Nothing>()
    class Failure<out R : Error>(val errorData: R) : Result<Nothing, R>()
}
