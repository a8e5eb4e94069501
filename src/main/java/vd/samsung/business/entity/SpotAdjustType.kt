package vd.samsung.business.entity

import vd.samsung.mce.layout.Common

/**
 * Value is the integer form of the mode, None 0 and Target 1. The enum is declared in
 * vd.samsung.mce.layout.Common, where the layout code reaches it as Common.SpotAdjustType.
 */
typealias SpotAdjustType = Common.SpotAdjustType
