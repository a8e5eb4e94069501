/*
 * Contract for reading the SBox FPGA out mode as an SboxFPGAOutMode value.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.SboxFPGAOutMode

interface GetSBoxFPGAOutModeUseCase: BaseUseCase<GenericParams, SboxFPGAOutMode> {
}
