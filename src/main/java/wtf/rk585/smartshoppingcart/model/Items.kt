/*
 * Holds one product line as four strings; the no-argument constructor leaves all four empty.
 */
package wtf.rk585.smartshoppingcart.model

data class Items(
  val product_index: String,
  val product_name: String,
  val product_price: String,
  val product_quantity: String
) {
  constructor(): this("", "", "", "")
}
