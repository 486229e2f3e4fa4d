/*
 * Callback that receives a changed GradientLinearRadial through onGradientChanged.
 */
package poster.touch;

import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;

public interface GradientListener {
    void onGradientChanged(GradientLinearRadial tleft);
}
