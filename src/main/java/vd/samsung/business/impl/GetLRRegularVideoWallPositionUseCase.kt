/*
 * Declares the use-case contract that maps GenericParams to an LRRegularVideoWallPosition.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.LRRegularVideoWallPosition

interface GetLRRegularVideoWallPositionUseCase :
    BaseUseCase<GenericParams, LRRegularVideoWallPosition>
