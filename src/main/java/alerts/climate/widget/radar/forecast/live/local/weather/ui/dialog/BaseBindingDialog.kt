/*
 * Base for full-screen dialogs that build their layout from a supplied view-binding factory and
 * serve as their own lifecycle owner. onCreate keeps the binding, shows it over a clear window
 * background, moves the lifecycle to STARTED, then hands off to the subclass's initViews. cancel
 * and dismiss move the lifecycle back and drop the binding before the framework call.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<ViewBindingType : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> ViewBindingType,
    context: Context,
    themeResId: Int = R.style.Theme_FullScreen_DIALOG
) : Dialog(context, themeResId), LifecycleOwner {

    private var binding: ViewBindingType? = null

    private val registryLazy = lazy { LifecycleRegistry(this) }
    private val lifecycleRegistry: LifecycleRegistry
        get() = registryLazy.value

    // Without a held binding a fresh one is inflated but not kept
    protected val viewBinding: ViewBindingType
        get() = binding ?: bindingFactory.invoke(layoutInflater)

    override fun cancel() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        binding = null
        super.cancel()
    }

    override fun dismiss() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        binding = null
        super.dismiss()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before setContentView and initViews, so both read this kept binding through
        // viewBinding instead of inflating new ones.
        binding = bindingFactory.invoke(layoutInflater)
        setContentView(viewBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sent before initViews, so LiveData observers that subclasses register there with this
        // dialog as owner are active at once; the ON_STOP sent by cancel or dismiss makes them
        // inactive.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        initViews()
    }

    abstract fun initViews()

}
