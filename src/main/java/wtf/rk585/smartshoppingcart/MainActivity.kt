/*
 * Inflates the main layout through view binding and makes its toolbar the action bar, with the
 * toolbar's built-in title hidden.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import wtf.rk585.smartshoppingcart.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the inflated views use this theme.
        setTheme(R.style.Theme_SmartShoppingCart)

        val binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setSupportActionBar(binding.mainToolbar)

        // Screens write their titles into main_toolbar_title instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
