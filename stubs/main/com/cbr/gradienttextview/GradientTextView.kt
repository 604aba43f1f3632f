// Stand-in for GradientTextView (com.cbr.gradienttextview, not on Maven Central): a plain TextView;
// the gradient fill of the text is not drawn.
package com.cbr.gradienttextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
