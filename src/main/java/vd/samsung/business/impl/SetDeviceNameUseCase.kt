/*
 * Contract for setting the device name from a string value, returning a String.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.SetGenericParams

interface SetDeviceNameUseCase : BaseUseCase<SetGenericParams, String>
