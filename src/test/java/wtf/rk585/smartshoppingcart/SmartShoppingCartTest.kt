/*
 * Drives MainActivity end to end under Robolectric, against an in-memory database read from a
 * temporary JSON file. The tests check navigation, the toolbar title, cart rows and totals, error
 * messages, view bindings and navigation argument bundles. launch writes the data and sets the
 * database file setting before building the activity. The helpers then type, click and idle the
 * main looper, so that posted database callbacks and navigation have run before each assertion.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.database.DATABASE_FILE_SETTING
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wtf.rk585.smartshoppingcart.databinding.ActivityMainBinding
import wtf.rk585.smartshoppingcart.databinding.CartItemsBinding
import wtf.rk585.smartshoppingcart.databinding.FragmentCartSelectableBinding
import wtf.rk585.smartshoppingcart.databinding.FragmentCartViewBinding
import wtf.rk585.smartshoppingcart.databinding.FragmentPaymentBinding
import wtf.rk585.smartshoppingcart.model.Items

/** A tall screen, so that every row of a test's cart is laid out. */
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class SmartShoppingCartTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Cart 7 holds items a and b with every field a string, so the totals are 2×30=60 and 3×25=75,
     * 135 in all.
     */
    private val cart = """{"7": {
        "a": {"product_index": "1", "product_name": "Apple", "product_price": "30", "product_quantity": "2"},
        "b": {"product_index": "2", "product_name": "Soap", "product_price": "25", "product_quantity": "3"}}}"""

    private fun launch(data: String = cart): MainActivity {
        // Each call writes a new file, so the setting's path changes and getInstance builds a
        // fresh database instead of reusing the one a previous test wrote to.
        System.setProperty(DATABASE_FILE_SETTING, folder.newFile().apply { writeText(data) }.path)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The database posts its deliveries to the main looper, so data reaches the views only after
     * this runs.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    /**
     * The nav host's primary navigation fragment is the destination currently shown.
     */
    private fun MainActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Idles after each click so that the navigation or snackbar it starts is in place before the
     * caller asserts.
     */
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun MainActivity.chooseCart(number: String) = apply {
        findViewById<TextInputLayout>(R.id.cart_number).editText!!.setText(number)
        click(R.id.cart_selection_button)
    }

    /**
     * Only rows that the RecyclerView has laid out as children are read, which is why the class
     * asks for a tall screen. Each row becomes name|quantity|price|total.
     */
    private fun MainActivity.rows() = findViewById<RecyclerView>(R.id.items_recycler_view).let { list ->
        (0 until list.childCount).map { CartItemsBinding.bind(list.getChildAt(it)) }
            .map { "${it.cartItemName.text}|${it.cartItemQuantity.text}|${it.cartItemPrice.text}|${it.cartItemTotalPrice.text}" }
    }

    /**
     * Uses Material's own ID for the snackbar message; with no snackbar shown, findViewById gives
     * null and this throws.
     */
    private fun MainActivity.snackbar() = text(com.google.android.material.R.id.snackbar_text)

    @Test
    fun startOpensCartSelectionUnderTheToolbar() {
        val activity = launch()
        assertTrue(activity.screen() is CartSelectableFragment)
        assertEquals(activity.getString(R.string.app_name), activity.text(R.id.main_toolbar_title))
        // The action bar's own title is switched off, so the app name shows only through the
        // custom title view.
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)
    }

    @Test
    fun choosingACartOpensItAndBackResetsTheTitle() {
        val activity = launch().chooseCart("7")
        assertEquals("7", (activity.screen() as CartViewFragment).requireArguments().getString("cartNumber"))
        // Back must return to the selection screen and restore the app name that the cart screen
        // replaced.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.screen() is CartSelectableFragment)
        assertEquals(activity.getString(R.string.app_name), activity.text(R.id.main_toolbar_title))
    }

    @Test
    fun emptyCartNumberShowsAnErrorUntilTheNextPress() {
        val activity = launch().chooseCart("")
        val field = activity.findViewById<TextInputLayout>(R.id.cart_number)
        // An empty number keeps the user on the selection screen with the field's error set.
        assertEquals("Cart Number cannot be empty", field.error)
        assertTrue(activity.screen() is CartSelectableFragment)
        activity.chooseCart("7")
        // The next valid press clears the error.
        assertNull(field.error)
    }

    @Test
    fun cartShowsItsRowsAndTotal() {
        val activity = launch().chooseCart("7")
        assertEquals("Cart ID - 7", activity.text(R.id.main_toolbar_title))
        assertEquals(
            listOf("Apple|Quantity : 2|Price : 30|Total : 60 INR", "Soap|Quantity : 3|Price : 25|Total : 75 INR"),
            activity.rows()
        )
        // 60 + 75 = 135.
        assertEquals("Rs. 135", activity.text(R.id.total_amount_sum))
    }

    @Test
    fun changesToTheCartRedrawItsRowsAndTotal() {
        val activity = launch().chooseCart("7")
        val reference = FirebaseDatabase.getInstance().getReference("7")
        // a goes from 2 to 4 (4×30=120) and c is added at 1×50, so the rows total 120, 75 and 50
        // and the sum is 245. The idle below is needed because writes are delivered by posting to
        // the main looper.
        reference.child("a").child("product_quantity").setValue("4")
        reference.child("c").setValue(Items("3", "Rice", "50", "1"))
        idle()
        assertEquals(
            listOf("Total : 120 INR", "Total : 75 INR", "Total : 50 INR"),
            activity.rows().map { it.substringAfterLast('|') }
        )
        assertEquals("Rs. 245", activity.text(R.id.total_amount_sum))
        // A change while the cart screen's view is gone, then coming back to it.
        activity.click(R.id.pay_now_fab)
        // b drops from 3 to 1 (1×25=25), so once the cart screen is shown again the sum must read
        // 120+25+50=195. That proves the change made while away was picked up.
        reference.child("b").child("product_quantity").setValue("1")
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Rs. 195", activity.text(R.id.total_amount_sum))
    }

    @Test
    fun databaseFailureShowsSomethingWentWrong() {
        // "not json" makes the database fail to parse its file, so the cart's listener is
        // cancelled and the error snackbar shows.
        val activity = launch("not json").chooseCart("7")
        assertEquals("Something went wrong", activity.snackbar())
    }

    @Test
    fun payNowOpensPaymentForTheCartTotal() {
        val activity = launch().chooseCart("7")
        activity.click(R.id.pay_now_fab)
        assertTrue(activity.screen() is PaymentFragment)
        assertEquals("Payment For 7", activity.text(R.id.main_toolbar_title))
        // The cart's total of 135 is carried into the payment screen's button text.
        assertEquals("Complete Payment of Rs. 135", activity.text(R.id.complete_payment_button))
    }

    @Test
    fun completingPaymentShowsPaymentSuccessful() {
        val activity = launch().chooseCart("7")
        activity.click(R.id.pay_now_fab)
        activity.click(R.id.complete_payment_button)
        assertEquals("Payment Successful", activity.snackbar())
    }

    @Test
    fun viewBindingsBindTheirLayouts() {
        val activity = launch()
        val inflater = LayoutInflater.from(activity)
        // bind is given the toolbar's parent, which is the activity layout's root, and must find
        // the title the activity already set.
        assertEquals(activity.getString(R.string.app_name), ActivityMainBinding.bind(activity.findViewById<View>(R.id.main_toolbar).parent as View).mainToolbarTitle.text)
        ActivityMainBinding.inflate(inflater)
        CartItemsBinding.inflate(inflater)
        FragmentCartSelectableBinding.inflate(inflater)
        FragmentCartViewBinding.inflate(inflater)
        FragmentPaymentBinding.inflate(inflater)
        // An empty FrameLayout has none of the payment layout's views, and the message names
        // card_cvv as the one missing.
        val missing = assertThrows(NullPointerException::class.java) { FragmentPaymentBinding.bind(FrameLayout(activity)) }
        assertEquals("Missing required view with ID: wtf.rk585.smartshoppingcart:id/card_cvv", missing.message)
    }

    @Test
    fun navigationArgumentsTravelThroughBundles() {
        // The round trips compare with equals, so a value lost in toBundle or fromBundle fails the
        // test.
        assertEquals(CartViewFragmentArgs("7"), CartViewFragmentArgs.fromBundle(CartViewFragmentArgs("7").toBundle()))
        assertEquals(PaymentFragmentArgs("7", "135"), PaymentFragmentArgs.fromBundle(PaymentFragmentArgs("7", "135").toBundle()))
    }

    @Test
    fun missingOrNullNavigationArgumentsAreRefused() {
        fun refusal(read: () -> Unit) = assertThrows(IllegalArgumentException::class.java) { read() }.message
        // nullCart holds totalAmount, so both readers fail on cartNumber's null alone rather than
        // on a missing key.
        val nullCart = Bundle().apply { putString("cartNumber", null); putString("totalAmount", "1") }
        assertEquals(
            "Required argument \"cartNumber\" is missing and does not have an android:defaultValue",
            refusal { CartViewFragmentArgs.fromBundle(Bundle()) }
        )
        assertEquals(
            "Argument \"cartNumber\" is marked as non-null but was passed a null value.",
            refusal { CartViewFragmentArgs.fromBundle(nullCart) }
        )
        assertEquals(
            "Required argument \"totalAmount\" is missing and does not have an android:defaultValue",
            refusal { PaymentFragmentArgs.fromBundle(Bundle().apply { putString("cartNumber", "7") }) }
        )
        assertEquals(
            "Argument \"cartNumber\" is marked as non-null but was passed a null value.",
            refusal { PaymentFragmentArgs.fromBundle(nullCart) }
        )
    }
}
