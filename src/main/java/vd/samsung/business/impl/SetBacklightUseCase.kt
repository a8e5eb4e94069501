/*
 * Contract for applying a SetBrightnessParam value as backlight, returning nothing.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.SetBrightnessParam

interface SetBacklightUseCase : BaseUseCase<SetBrightnessParam, Unit>
