package vd.samsung.business.entity

import vd.samsung.mce.layout.Common

/**
 * Value is the integer form of the state, OFF 0 and ON 1. The enum is declared in
 * vd.samsung.mce.layout.Common, where the layout code reaches it as Common.SpotActiveType.
 */
typealias SpotActiveType = Common.SpotActiveType
