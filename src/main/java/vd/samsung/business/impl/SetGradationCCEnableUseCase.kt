/*
 * Contract for switching block gradation on or off, returning a Boolean.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.OnOffParams

interface SetGradationCCEnableUseCase : BaseUseCase<OnOffParams, Boolean>
