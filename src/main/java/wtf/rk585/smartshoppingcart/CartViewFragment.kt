/*
 * Shows the contents of one cart and its running total, both read live from the Firebase Realtime
 * Database node named by the cart number argument. onViewCreated sets databaseReference first. It
 * then starts a FirebaseRecyclerAdapter over that node's children and a value listener that sums
 * price times quantity, and onDestroyView stops both. The pay button passes the latest sum, with
 * the cart number, to the payment screen.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import wtf.rk585.smartshoppingcart.model.Items

class CartViewFragment : Fragment(R.layout.fragment_cart_view) {
    /**
     * Set in onViewCreated before setupRecyclerView and showTotalAmount run, since both read it.
     */
    private lateinit var databaseReference: DatabaseReference

    /** The total's listener and the list's adapter, both released with the view. */
    private lateinit var totalAmountListener: ValueEventListener
    private lateinit var itemsAdapter: FirebaseRecyclerAdapter<Items, ItemsViewHolder>

    private val args: CartViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cartNumber = args.cartNumber

        requireActivity().findViewById<MaterialTextView>(R.id.main_toolbar_title).text =
            "Cart ID - $cartNumber"


        // The cart number is used directly as a top-level path, so each child under that node is
        // read as one cart item.
        databaseReference = FirebaseDatabase.getInstance().getReference(cartNumber)

        with(requireView().findViewById<RecyclerView>(R.id.items_recycler_view)) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        setupRecyclerView()

        showTotalAmount()
    }

    override fun onDestroyView() {
        // Both were started in onViewCreated; if they were left running, later updates would call
        // requireView() after the view is gone, which throws.
        databaseReference.removeEventListener(totalAmountListener)
        itemsAdapter.stopListening()
        super.onDestroyView()
    }


    private fun showTotalAmount() {
        // A local captured by both the value listener and the pay button's lambda, so a tap sends
        // whatever sum the latest snapshot produced, or 0 if no snapshot has arrived yet.
        var totalAmount = 0

        totalAmountListener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Each snapshot holds the whole cart, so recount from zero
                totalAmount = 0
                for (item in snapshot.children) {
                    val items = item.getValue(Items::class.java)!!

                    // Example: items priced 50 with quantity 2 and 30 with quantity 1 give 100 +
                    // 30, so the view shows Rs. 130.
                    totalAmount += (items.product_price.toInt() * items.product_quantity.toInt())
                }

                // addValueEventListener keeps listening until the view is destroyed, so the total is
                // redrawn after every change to the cart.
                requireView().findViewById<MaterialTextView>(R.id.total_amount_sum).text =
                    "Rs. $totalAmount"
            }

            // On a failed read only a message is shown; the last computed total stays on screen
            // and is what the pay button sends.
            override fun onCancelled(error: DatabaseError) {
                Snackbar.make(requireView(), "Something went wrong", Snackbar.LENGTH_SHORT).show()
            }

        })

        requireView().findViewById<ExtendedFloatingActionButton>(R.id.pay_now_fab)
            .setOnClickListener {

                // The amount travels as a string argument, matching the String totalAmount field
                // of the action.
                findNavController().navigate(
                    CartViewFragmentDirections.actionCartViewFragmentToPaymentFragment(
                        args.cartNumber, totalAmount.toString()
                    )
                )

            }

    }

    private fun setupRecyclerView() {

        // The query is the cart node itself, so the adapter lists every child and refreshes as
        // children change.
        val options = FirebaseRecyclerOptions.Builder<Items>()
            .setQuery(databaseReference, Items::class.java)
            .build()
        val adapter = object : FirebaseRecyclerAdapter<Items, ItemsViewHolder>(options) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsViewHolder {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.cart_items, parent, false)
                return ItemsViewHolder(view)
            }

            override fun onBindViewHolder(holder: ItemsViewHolder, position: Int, model: Items) {
                holder.bind(model)
            }
        }

        with(requireView().findViewById<RecyclerView>(R.id.items_recycler_view)) {
            this.adapter = adapter
        }

        // Stored so onDestroyView can stop it; the adapter receives no data until startListening
        // is called.
        itemsAdapter = adapter
        adapter.startListening()
    }

    class ItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills one row; the row total uses the same price-times-quantity product as
         * showTotalAmount, so the rows add up to the shown sum.
         */
        fun bind(items: Items) {
            itemView.findViewById<MaterialTextView>(R.id.cart_item_name).text = items.product_name
            itemView.findViewById<MaterialTextView>(R.id.cart_item_quantity).text =
                "Quantity : ${items.product_quantity}"
            itemView.findViewById<MaterialTextView>(R.id.cart_item_price).text =
                "Price : ${items.product_price}"

            val total = items.product_price.toInt() * items.product_quantity.toInt()

            itemView.findViewById<MaterialTextView>(R.id.cart_item_total_price).text =
                "Total : $total INR"

        }
    }

}
