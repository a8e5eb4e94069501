/*
 * Declares the contract that reads a brightness Int from GenericParams.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetBrightnessUseCase : BaseUseCase<GenericParams, Int>
