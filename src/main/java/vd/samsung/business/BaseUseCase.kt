/*
 * Suspending operation that maps params to a Result carrying Error failures.
 */
package vd.samsung.business

interface BaseUseCase<in Params, out T> {
    suspend fun run(params: Params): Result<T, Error>
}
