/*
 * Declares the contract that reads a backlight Int from GenericParams.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetBacklightUseCase : BaseUseCase<GenericParams, Int>
