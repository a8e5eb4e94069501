/*
 * Contract that takes GetModuleParams and yields a Boolean for the RGB gradation reset.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GetModuleParams

interface ResetGradationRGBUseCase: BaseUseCase<GetModuleParams, Boolean> {
}
