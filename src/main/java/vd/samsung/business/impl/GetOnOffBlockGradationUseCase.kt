/*
 * Contract for reading the block gradation on/off value as an Int.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetOnOffBlockGradationUseCase: BaseUseCase<GenericParams, Int> {
}
