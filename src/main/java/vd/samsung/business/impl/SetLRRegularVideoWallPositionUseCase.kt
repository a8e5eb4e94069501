/*
 * Declares the use case that takes SetLRRegularVideoWallPosition and yields an
 * LRRegularVideoWallPosition.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.business.entity.SetLRRegularVideoWallPosition

interface SetLRRegularVideoWallPositionUseCase : BaseUseCase<SetLRRegularVideoWallPosition, LRRegularVideoWallPosition>
