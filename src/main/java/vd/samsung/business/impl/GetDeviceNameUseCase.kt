/*
 * Declares the contract that reads a device name String from GenericParams.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetDeviceNameUseCase : BaseUseCase<GenericParams, String>
