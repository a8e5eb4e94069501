/*
 * Contract for setting gradation RGB from a SetGradationRGB request, yielding a GradationRGB.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GradationRGB
import vd.samsung.business.entity.SetGradationRGB

interface SetGradationRGBUseCase : BaseUseCase<SetGradationRGB, GradationRGB>
