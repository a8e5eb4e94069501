/*
 * Contract for setting brightness from a SetBrightnessParam, yielding an Int.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.SetBrightnessParam

interface SetBrightnessUseCase : BaseUseCase<SetBrightnessParam, Int>
