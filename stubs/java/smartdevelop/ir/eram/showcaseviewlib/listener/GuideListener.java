// Stand-in for ShowCaseView's GuideListener (the guide-popup library; the registry does not serve it).
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
