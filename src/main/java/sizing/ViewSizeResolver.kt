/*
 * Size resolver bound to a View, together with its isSubtractPadding flag.
 */
package sizing

import android.view.View

internal interface ViewSizeResolver<out T : View> : SizeResolver {
    val view: T
    val isSubtractPadding: Boolean
}
