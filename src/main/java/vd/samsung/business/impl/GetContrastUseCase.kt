/*
 * Declares the contract that reads a contrast Int from GenericParams.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetContrastUseCase : BaseUseCase<GenericParams, Int>
