/*
 * Declares the use case that sends master cabinet IP addresses and returns a list of address
 * strings.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.SetMasterCabinetIpParams

interface SetMasterCabinetIPUseCase: BaseUseCase<SetMasterCabinetIpParams, List<String>>
