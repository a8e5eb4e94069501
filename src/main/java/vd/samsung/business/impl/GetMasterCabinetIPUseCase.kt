/*
 * Declares the use-case contract that maps GenericParams to a list of IP address strings.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetMasterCabinetIPUseCase : BaseUseCase<GenericParams, List<String>>
