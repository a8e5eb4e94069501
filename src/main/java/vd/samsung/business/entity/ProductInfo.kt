/*
 * Bundles pitch, width, height and module column and row counts; all default to zero.
 */
package vd.samsung.business.entity

data class ProductInfo (
    val pitch: Double = 0.0,
    val width: Int = 0,
    val height: Int = 0,
    val moduleColumn: Int = 0,
    val moduleRow: Int = 0
)
