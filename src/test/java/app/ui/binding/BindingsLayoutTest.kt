/*
 * Checks the binding classes against the real layouts under Robolectric. One test compares every
 * id pinned in public_bindings.xml with the value in R. The other lists each Binding class file
 * beside ComplexScreenBinding and gets an instance through a three-argument inflate or
 * inflateWithParent. When neither exists, it calls bind on the layout that bindOnly names. Each
 * binding's public fields are then walked by checkViews, which recurses into nested bindings and
 * uses isInside to place their roots.
 */
package app.ui.binding

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every binding class in the build inflates its layout (through its own inflate, or bind on the
 * layout its caller inflates), and each of its views is the one the layout carries under the id
 * the binding looks up; the numbers in public_bindings.xml are those that aapt gave.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsLayoutTest {

    // Bindings with bind only: the layout their caller inflates (or includes).
    private val bindOnly = mapOf(
        "AppBarBinding" to R.layout.app_bar,
        "ArcProgressBinding" to R.layout.arc_progress,
        "ArcProgressBinding2" to R.layout.container_main_air_pollution,
        "DualCardBinding" to R.layout.dual_card,
        "FrameHolderBinding" to R.layout.frame_holder,
        "HeaderRowBinding" to R.layout.header_row,
        "HourlyListBinding" to R.layout.container_main_daily,
        "InfoRowBinding" to R.layout.item_today,
        "RecyclerListBinding" to R.layout.recycler_list,
        "ShimmerPlaceholderBinding" to R.layout.shimmer_placeholder,
        "TitleRowBinding" to R.layout.title_row,
    )

    @Test
    fun pinnedNumbersAreTheTablesOnes() {
        // The two literal values tie the check to R itself, apart from whatever the XML file says.
        assertEquals(2131361934, R.id.banner_ad)
        assertEquals(2131558447, R.layout.complex_screen)
        // Each <public> entry yields type, name and hex id; parsing through toLong(16) and then
        // toInt lets a value above Int.MAX_VALUE wrap to its Int instead of throwing.
        val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x(\w+)"/>""")
            .findAll(File("src/main/res/values/public_bindings.xml").readText()).toList()
        assertTrue(pins.size > 200)
        for (pin in pins) {
            val (type, name, hex) = pin.destructured
            // Any type other than "id" is looked up in R.layout, and getField throws for a name
            // that R lacks, which fails the test.
            val rClass = if (type == "id") R.id::class.java else R.layout::class.java
            assertEquals("$type/$name", hex.toLong(16).toInt(), rClass.getField(name).getInt(null))
        }
    }

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        // an activity's inflater: layouts with a <fragment> (the radar map) inflate only there
        val context = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = LayoutInflater.from(context)
        // Finds the compiled binding classes by turning ComplexScreenBinding.class into a file and
        // listing its directory, which works only while classes sit on disk rather than in a jar.
        val dir = File(ComplexScreenBinding::class.java.getResource("ComplexScreenBinding.class")!!.toURI()).parentFile
        // The regex accepts names ending in Binding or Binding plus one digit
        // (ArcProgressBinding2); the count check catches a listing that found far too few.
        val names = dir.list()!!.filter { Regex("Binding\\d?\\.class$").containsMatchIn(it) }.map { it.removeSuffix(".class") }
        assertTrue(names.size >= 55)
        for (name in names) {
            val cls = Class.forName("app.ui.binding.$name")
            val parent = FrameLayout(context)
            // The three-argument methods are called as (inflater, parent, false). Otherwise
            // bind(View) gets the layout named in bindOnly, and getValue throws for a bind-only
            // binding missing from that map.
            val binding = (cls.methods.firstOrNull {
                (it.name == "inflate" || it.name == "inflateWithParent") && it.parameterCount == 3
            }?.invoke(null, inflater, parent, false)
                ?: cls.getMethod("bind", View::class.java)
                    .invoke(null, inflater.inflate(bindOnly.getValue(name), parent, false))) as ViewBinding
            checkViews(name, binding)
        }
    }

    /**
     * A View field must be the root or the view that findViewById returns for its id, so a wrong
     * or shared id fails assertSame. A nested binding must sit below this root and is checked
     * recursively under a dotted name; any other field must be non-null.
     */
    private fun checkViews(name: String, binding: ViewBinding) {
        val root = binding.root
        for (field in binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }) {
            when (val value = field.get(binding)) {
                is View -> {
                    val found = if (value === root) root else root.findViewById<View>(value.id)
                    assertSame("$name.${field.name}", value, found)
                }
                is ViewBinding -> {
                    assertTrue("$name.${field.name}", (value.root.parent as? ViewGroup)?.let { isInside(it, root) } == true)
                    checkViews("$name.${field.name}", value)
                }
                else -> assertNotNull("$name.${field.name}", value)
            }
        }
    }

    /**
     * Climbs the parent chain by identity; it ends false once a parent is not a View, at the top
     * of the tree.
     */
    private fun isInside(view: View, root: View): Boolean =
        view === root || (view.parent as? View)?.let { isInside(it, root) } == true
}
