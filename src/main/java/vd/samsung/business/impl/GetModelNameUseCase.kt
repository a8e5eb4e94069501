/*
 * Declares the use-case contract that maps GenericParams to a model name String.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.GenericParams

interface GetModelNameUseCase : BaseUseCase<GenericParams, String>
