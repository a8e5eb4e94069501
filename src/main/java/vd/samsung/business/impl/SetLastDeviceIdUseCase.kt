/*
 * Declares the use case that takes GenericParams and yields an Int read back from the device.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface SetLastDeviceIdUseCase: BaseUseCase<GenericParams, Int>
