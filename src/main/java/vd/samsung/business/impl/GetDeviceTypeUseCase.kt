/*
 * Declares the contract that reads a device type String from GenericParams.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetDeviceTypeUseCase : BaseUseCase<GenericParams, String>
