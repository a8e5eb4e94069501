/*
 * Declares the use-case contract that maps GenericParams to the last device id.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetLastDeviceIdUseCase : BaseUseCase<GenericParams, Int>
