/*
 * Contract for reading pitch, resolution and module layout as one ProductInfo.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.ProductInfo

interface GetProductInfoUseCase: BaseUseCase<GenericParams, ProductInfo> {
}
