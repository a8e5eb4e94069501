/*
 * Declares the use case that takes SetPatternParams and reports a Boolean result.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.SetPatternParams

interface SetPatternUseCase: BaseUseCase<SetPatternParams, Boolean>
