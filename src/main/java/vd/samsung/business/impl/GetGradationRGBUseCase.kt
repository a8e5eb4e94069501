/*
 * Declares the contract that reads a GradationRGB value for GetModuleParams.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GetModuleParams
import vd.samsung.business.entity.GradationRGB

interface GetGradationRGBUseCase : BaseUseCase<GetModuleParams, GradationRGB>
