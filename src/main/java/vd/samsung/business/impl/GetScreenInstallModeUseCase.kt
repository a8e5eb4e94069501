/*
 * Contract for reading the screen install mode as a ScreenInstallMode value.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.ScreenInstallMode

interface GetScreenInstallModeUseCase: BaseUseCase<GenericParams, ScreenInstallMode> {
}
