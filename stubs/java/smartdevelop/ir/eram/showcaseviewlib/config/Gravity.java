// Stand-in for ShowCaseView's Gravity (the guide-popup library; the registry does not serve it).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto, center
}
